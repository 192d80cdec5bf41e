/*
 * Holds the category page reply: four lists of CateTypeItemBean filter chips and a pb object with
 * the page count and that page's records. All values are read through getters only, and any part
 * the reply omits reads as null.
 */
package zcool.fy.bean;

import java.util.List;

/**
 * Reply of mblDictionary/getVfDict: the filter chips and one page of titles.
 */
public class TypeCategoryBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        /**
         * category, dq, lx and nd share one item type, so one chip adapter can serve all four
         * rows; only their key tells them apart.
         */
        private List<CateTypeItemBean> category;
        private List<CateTypeItemBean> dq;
        private List<CateTypeItemBean> lx;
        private List<CateTypeItemBean> nd;
        /**
         * Pairs the page count with that page's records, so paging and content always come from
         * the same reply.
         */
        private PbBean pb;

        public List<CateTypeItemBean> getCategory() {
            return category;
        }

        public List<CateTypeItemBean> getDq() {
            return dq;
        }

        public List<CateTypeItemBean> getLx() {
            return lx;
        }

        public List<CateTypeItemBean> getNd() {
            return nd;
        }

        public PbBean getPb() {
            return pb;
        }

        public static class PbBean {

            /**
             * Reads as 0 when absent, which means no further pages to a caller that compares
             * against it.
             */
            private int pageCount;
            private List<RecordListBean> recordList;

            public int getPageCount() {
                return pageCount;
            }

            public List<RecordListBean> getRecordList() {
                return recordList;
            }

            public static class RecordListBean {

                /**
                 * id is a String while typeId is an int, as in the other content beans of this
                 * package.
                 */
                private String id;
                private int typeId;
                private String name;
                private String img;
                private String hengImg;
                /**
                 * An int, so a missing value reads as 0.
                 */
                private int jjs;
                private String introduction;
                /**
                 * Kept as the raw int from the reply; no meaning is attached to its values here.
                 */
                private int vip;
                /**
                 * A double, so a score such as 8.5 keeps its fraction; it reads as 0.0 when
                 * absent.
                 */
                private double score;

                public String getId() {
                    return id;
                }

                public int getTypeId() {
                    return typeId;
                }

                public String getName() {
                    return name;
                }

                public String getImg() {
                    return img;
                }

                public String getHengImg() {
                    return hengImg;
                }

                public int getJjs() {
                    return jjs;
                }

                public String getIntroduction() {
                    return introduction;
                }

                public int getVip() {
                    return vip;
                }

                public double getScore() {
                    return score;
                }
            }
        }
    }
}
