/*
 * Holds a head carrying rspCode and a body object that wraps collList. Each favourite carries an
 * iid, an img and a name. Reaching the list takes getBody().getCollList(), and either step can
 * return null.
 */
package zcool.fy.bean;

import java.util.List;

/**
 * Reply of mblCollection/collList with type 0: the VOD favourites.
 */
public class CollectBean {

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

        private List<CollListBean> collList;

        public List<CollListBean> getCollList() {
            return collList;
        }

        public static class CollListBean {

            /**
             * The favourite's id, kept as a String.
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
