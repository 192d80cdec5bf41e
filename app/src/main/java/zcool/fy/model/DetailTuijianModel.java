package zcool.fy.model;

import java.util.List;

/**
 * Reply of mblVf/getRecommendListByVfTag and mblVf/getVfInfoByCpId: the recommended titles.
 */
public class DetailTuijianModel {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        private List<TypeListBean> typeList;

        public List<TypeListBean> getTypeList() {
            return typeList;
        }

        public void setTypeList(List<TypeListBean> typeList) {
            this.typeList = typeList;
        }

        public static class TypeListBean {

            private String vfinfo_id;
            private String name;
            private String hengImg;
            private int typeId;
            private int hit;

            public String getVfinfo_id() {
                return vfinfo_id;
            }

            public void setVfinfo_id(String vfinfo_id) {
                this.vfinfo_id = vfinfo_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHengImg() {
                return hengImg;
            }

            public void setHengImg(String hengImg) {
                this.hengImg = hengImg;
            }

            public int getTypeId() {
                return typeId;
            }

            public void setTypeId(int typeId) {
                this.typeId = typeId;
            }

            public int getHit() {
                return hit;
            }

            public void setHit(int hit) {
                this.hit = hit;
            }
        }
    }
}
