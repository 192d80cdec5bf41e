/*
 * Holds the parsed home reply as a head with a response code and a body with two lists, the tab
 * list and the module list, each reached through getters only.
 */
package zcool.fy.bean;

import java.util.List;

/**
 * Reply of mblIndex/getVfDicType (the tabs in body.type); a refreshed tab feed is read through it
 * too (body.moudleDicType).
 */
public class HomeDataBean {

    /**
     * Has no setter, so only code that writes fields directly, such as a reflective JSON reader,
     * fills it; otherwise it stays null.
     */
    private HeadBean head;
    private BodyBean body;

    public HeadBean getHead() {
        return head;
    }

    public BodyBean getBody() {
        return body;
    }

    /**
     * Carries only the response code; nothing here checks its value.
     */
    public static class HeadBean {

        private String rspCode;

        public String getRspCode() {
            return rspCode;
        }
    }

    public static class BodyBean {

        /**
         * Each tab pairs an int id with its label; a reply without this key leaves the list null
         * rather than empty.
         */
        private List<TypeBean> type;
        /**
         * Uses the shared top-level MoudleDicTypeBean of this package, not a nested class.
         */
        private List<MoudleDicTypeBean> moudleDicType;

        public List<TypeBean> getType() {
            return type;
        }

        public List<MoudleDicTypeBean> getMoudleDicType() {
            return moudleDicType;
        }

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
