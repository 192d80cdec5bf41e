/*
 * Maps a body list of recommended titles, each with its vfinfo_id, name, wide image, type and hit
 * count. The reply head is not mapped.
 */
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

    public static class BodyBean {

        private List<TypeListBean> typeList;

        public List<TypeListBean> getTypeList() {
            return typeList;
        }

        public static class TypeListBean {

            /**
             * The underscored name mirrors the reply key so name-based parsing fills it; renaming
             * the field would leave it null.
             */
            private String vfinfo_id;
            private String name;
            private String hengImg;
            /**
             * typeId and hit are ints, so an absent key reads as 0.
             */
            private int typeId;
            private int hit;

            public String getVfinfo_id() {
                return vfinfo_id;
            }

            public String getName() {
                return name;
            }

            public String getHengImg() {
                return hengImg;
            }

            public int getTypeId() {
                return typeId;
            }

            public int getHit() {
                return hit;
            }
        }
    }
}
