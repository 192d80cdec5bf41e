/*
 * Maps the status head and a body list of products, each with a name, a logo address, a link and a
 * numeric state.
 */
package zcool.fy.model;

import java.util.List;

/**
 * Reply of mblOrder/getList: the partner products; state 1 and 3 can be activated.
 */
public class CsProductModel {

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
         * Null rather than empty when the reply has no list key, so check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String name;
            private String logo;
            private String url;
            /**
             * An int, so an absent state reads as 0, which is not one of the activatable values.
             */
            private int state;

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getUrl() {
                return url;
            }

            public int getState() {
                return state;
            }
        }
    }
}
