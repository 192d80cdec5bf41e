package zcool.fy.model;

import java.util.List;

/**
 * Reply of mblVf/getMemberVf: the titles of a zone.
 */
public class ZhuanQuModel {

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

        private PbBean pb;

        public PbBean getPb() {
            return pb;
        }

        public void setPb(PbBean pb) {
            this.pb = pb;
        }

        public static class PbBean {

            private List<RecordListBean> recordList;

            public List<RecordListBean> getRecordList() {
                return recordList;
            }

            public void setRecordList(List<RecordListBean> recordList) {
                this.recordList = recordList;
            }

            public static class RecordListBean {

                private String img;
                private String name;
                private String shortVideoUrl;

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

                public String getShortVideoUrl() {
                    return shortVideoUrl;
                }

                public void setShortVideoUrl(String shortVideoUrl) {
                    this.shortVideoUrl = shortVideoUrl;
                }
            }
        }
    }
}
