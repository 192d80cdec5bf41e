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

    public void setHead(HeadBean head) {
        this.head = head;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class HeadBean {

        private String rspCode;

        public String getRspCode() {
            return rspCode;
        }

        public void setRspCode(String rspCode) {
            this.rspCode = rspCode;
        }
    }

    public static class BodyBean {

        private List<CollListBean> collList;

        public List<CollListBean> getCollList() {
            return collList;
        }

        public void setCollList(List<CollListBean> collList) {
            this.collList = collList;
        }

        public static class CollListBean {

            private String iid;
            private String img;
            private String name;

            public String getIid() {
                return iid;
            }

            public void setIid(String iid) {
                this.iid = iid;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
