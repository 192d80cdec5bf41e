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

        private PageBean page;
        private List<ContentBean> content;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class PageBean {

            private int pageCount;

            public int getPageCount() {
                return pageCount;
            }

            public void setPageCount(int pageCount) {
                this.pageCount = pageCount;
            }
        }

        public static class ContentBean {

            private String id;
            private int typeId;
            private String name;
            private String img;
            private String hengImg;
            private String subtitle;
            private int jjs;
            private String isfree;
            private String shortVideoUrl;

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

            public String getSubtitle() {
                return subtitle;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public int getJjs() {
                return jjs;
            }

            public void setJjs(int jjs) {
                this.jjs = jjs;
            }

            public String getIsfree() {
                return isfree;
            }

            public void setIsfree(String isfree) {
                this.isfree = isfree;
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
