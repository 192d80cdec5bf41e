/*
 * Holds a head carrying rspCode and a body list of matching rooms, each with id, name, headImg and
 * isClose. All values are exposed through getters only.
 */
package zcool.fy.bean;

import java.util.List;

/**
 * Reply of mblRoom/searchRoom: the rooms found; isClose 0 means open.
 */
public class BaoJianSearchBean {

    /**
     * Callers check rspCode here separately from reading the body.
     */
    private HeadBean head;
    private List<BodyBean> body;

    public HeadBean getHead() {
        return head;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public static class HeadBean {

        private String rspCode;

        public String getRspCode() {
            return rspCode;
        }
    }

    public static class BodyBean {

        private int id;
        private String name;
        private String headImg;
        /**
         * Defaults to 0 when unset, which reads as open under the rule above.
         */
        private int isClose;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getIsClose() {
            return isClose;
        }
    }
}
