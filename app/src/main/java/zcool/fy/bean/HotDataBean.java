package zcool.fy.bean;

import java.util.List;

/**
 * Reply of mblVf/getVfListByType/v2 for the hot short videos: modules and their recommendations.
 */
public class HotDataBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        private List<MoudleDicTypeBean> moudleDicType;

        public List<MoudleDicTypeBean> getMoudleDicType() {
            return moudleDicType;
        }

        public void setMoudleDicType(List<MoudleDicTypeBean> moudleDicType) {
            this.moudleDicType = moudleDicType;
        }

        public static class MoudleDicTypeBean {

            private List<RecommendationBean> recommendation;

            public List<RecommendationBean> getRecommendation() {
                return recommendation;
            }

            public void setRecommendation(List<RecommendationBean> recommendation) {
                this.recommendation = recommendation;
            }

            public static class RecommendationBean {

                private String id;
                private String name;
                private String hengImg;
                private String isZan;
                private String shortVideoUrl;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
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

                public String getIsZan() {
                    return isZan;
                }

                public void setIsZan(String isZan) {
                    this.isZan = isZan;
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
