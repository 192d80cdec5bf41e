/*
 * Maps the status head and a body whose collList holds the subscribed items, each with an iid, an
 * image address and a name.
 */
package zcool.fy.model;

import java.util.List;

/**
 * Reply of mblCollection/collList with type 1: the live subscriptions.
 */
public class LiveCollectModel {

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
         * Null, not empty, when collList is absent from the reply.
         */
        private List<CollListBean> collList;

        public List<CollListBean> getCollList() {
            return collList;
        }

        public static class CollListBean {

            /**
             * iid is kept as a string, whatever type the reply uses for it.
             */
            private String iid;
            private String img;
            private String name;

            public String getIid() {
                return iid;
            }

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }
        }
    }
}
