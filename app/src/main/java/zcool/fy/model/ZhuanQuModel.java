/*
 * Holds a zone's titles as a nested reply: a head with the response code and a body whose records,
 * each with an image, a name and a short video url, sit two levels down.
 */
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
         * The records are reached as body, then pb, then recordList; each level is its own getter,
         * so a caller must step through all three.
         */
        private PbBean pb;

        public PbBean getPb() {
            return pb;
        }

        public static class PbBean {

            private List<RecordListBean> recordList;

            public List<RecordListBean> getRecordList() {
                return recordList;
            }

            public static class RecordListBean {

                /**
                 * Each record carries just what a list row needs: a picture, a title and the short
                 * video address that can be played in the row.
                 */
                private String img;
                private String name;
                private String shortVideoUrl;

                public String getImg() {
                    return img;
                }

                public String getName() {
                    return name;
                }

                public String getShortVideoUrl() {
                    return shortVideoUrl;
                }
            }
        }
    }
}
