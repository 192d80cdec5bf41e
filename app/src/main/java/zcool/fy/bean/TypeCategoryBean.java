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

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        private List<CateTypeItemBean> category;
        private List<CateTypeItemBean> dq;
        private List<CateTypeItemBean> lx;
        private List<CateTypeItemBean> nd;
        private PbBean pb;

        public List<CateTypeItemBean> getCategory() {
            return category;
        }

        public void setCategory(List<CateTypeItemBean> category) {
            this.category = category;
        }

        public List<CateTypeItemBean> getDq() {
            return dq;
        }

        public void setDq(List<CateTypeItemBean> dq) {
            this.dq = dq;
        }

        public List<CateTypeItemBean> getLx() {
            return lx;
        }

        public void setLx(List<CateTypeItemBean> lx) {
            this.lx = lx;
        }

        public List<CateTypeItemBean> getNd() {
            return nd;
        }

        public void setNd(List<CateTypeItemBean> nd) {
            this.nd = nd;
        }

        public PbBean getPb() {
            return pb;
        }

        public void setPb(PbBean pb) {
            this.pb = pb;
        }

        public static class PbBean {

            private int pageCount;
            private List<RecordListBean> recordList;

            public int getPageCount() {
                return pageCount;
            }

            public void setPageCount(int pageCount) {
                this.pageCount = pageCount;
            }

            public List<RecordListBean> getRecordList() {
                return recordList;
            }

            public void setRecordList(List<RecordListBean> recordList) {
                this.recordList = recordList;
            }

            public static class RecordListBean {

                private String id;
                private int typeId;
                private String name;
                private String img;
                private String hengImg;
                private int jjs;
                private String introduction;
                private int vip;
                private double score;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public int getTypeId() {
                    return typeId;
                }

                public void setTypeId(int typeId) {
                    this.typeId = typeId;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getHengImg() {
                    return hengImg;
                }

                public void setHengImg(String hengImg) {
                    this.hengImg = hengImg;
                }

                public int getJjs() {
                    return jjs;
                }

                public void setJjs(int jjs) {
                    this.jjs = jjs;
                }

                public String getIntroduction() {
                    return introduction;
                }

                public void setIntroduction(String introduction) {
                    this.introduction = introduction;
                }

                public int getVip() {
                    return vip;
                }

                public void setVip(int vip) {
                    this.vip = vip;
                }

                public double getScore() {
                    return score;
                }

                public void setScore(double score) {
                    this.score = score;
                }
            }
        }
    }
}
