/*
 * Holds one page of a module as a head with a response code and a body pairing a page count with
 * the list of content items on that page.
 */
package zcool.fy.bean;

import java.util.List;

/**
 * Reply of mblIndex/changeByModule: one page of a module's content and the page count.
 */
public class ModelDData {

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
         * Only pageCount is mapped, so any other paging keys in the reply are dropped.
         */
        private PageBean page;
        private List<ContentBean> content;

        public PageBean getPage() {
            return page;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public static class PageBean {

            /**
             * An absent key reads as 0, so a caller that pages while current < pageCount gets no
             * pages in that case.
             */
            private int pageCount;

            public int getPageCount() {
                return pageCount;
            }
        }

        public static class ContentBean {

            /**
             * id is a String while typeId is an int, so the two compare differently; an absent
             * typeId reads as 0.
             */
            private String id;
            private int typeId;
            private String name;
            private String img;
            /**
             * Both img and hengImg are kept, so a layout can pick whichever image field it needs.
             */
            private String hengImg;
            private String subtitle;
            /**
             * An int, so a missing value reads as 0 rather than null.
             */
            private int jjs;
            /**
             * Kept as the raw string from the reply; nothing here turns it into a boolean.
             */
            private String isfree;
            private String shortVideoUrl;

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

            public String getSubtitle() {
                return subtitle;
            }

            public int getJjs() {
                return jjs;
            }

            public String getIsfree() {
                return isfree;
            }

            public String getShortVideoUrl() {
                return shortVideoUrl;
            }
        }
    }
}
