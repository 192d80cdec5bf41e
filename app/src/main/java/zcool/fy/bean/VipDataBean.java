/*
 * Holds the VIP zone tab reply as a head with a response code and a body whose type list gives
 * each tab's id and label.
 */
package zcool.fy.bean;

import java.util.List;

/**
 * Reply of mblIndex/getVfDicType for the VIP zone: its tabs.
 */
public class VipDataBean {

    private HeadBean head;
    private BodyBean body;

    public HeadBean getHead() {
        return head;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class HeadBean {

        private String rspCode;

        public String getRspCode() {
            return rspCode;
        }
    }

    public static class BodyBean {

        /**
         * Null when the reply omits it, so callers must check it before counting tabs.
         */
        private List<TypeBean> type;

        public List<TypeBean> getType() {
            return type;
        }

        /**
         * Same shape as HomeDataBean's TypeBean, but a separate class, so lists of one cannot be
         * assigned to the other.
         */
        public static class TypeBean {

            private int id;
            private String typeName;

            public int getId() {
                return id;
            }

            public String getTypeName() {
                return typeName;
            }
        }
    }
}
