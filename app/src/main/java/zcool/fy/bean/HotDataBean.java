/*
 * Holds the hot short-video reply as a body, then a list of modules, then each module's
 * recommendations, read only through getters.
 */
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

    public static class BodyBean {

        private List<MoudleDicTypeBean> moudleDicType;

        public List<MoudleDicTypeBean> getMoudleDicType() {
            return moudleDicType;
        }

        /**
         * This nested MoudleDicTypeBean is a separate type from the top-level one of the same name
         * in this package, so the two cannot be swapped.
         */
        public static class MoudleDicTypeBean {

            private List<RecommendationBean> recommendation;

            public List<RecommendationBean> getRecommendation() {
                return recommendation;
            }

            public static class RecommendationBean {

                /**
                 * Every field here is a String, including id, unlike the int ids of the tab beans.
                 */
                private String id;
                private String name;
                private String hengImg;
                /**
                 * Kept as the raw string the reply sends; no flag conversion happens here.
                 */
                private String isZan;
                /**
                 * Read as-is with no checks, so an empty or null address reaches whoever plays it.
                 */
                private String shortVideoUrl;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getHengImg() {
                    return hengImg;
                }

                public String getIsZan() {
                    return isZan;
                }

                public String getShortVideoUrl() {
                    return shortVideoUrl;
                }
            }
        }
    }
}
