package zcool.fy.bean;

import java.util.List;

/**
 * Reply of mblVf/getVfByName: matching series (listTvs) and other titles (list).
 */
public class SearchResultBean {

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

        private List<ListBean> listTvs;
        private List<ListBean> list;

        public List<ListBean> getListTvs() {
            return listTvs;
        }

        public void setListTvs(List<ListBean> listTvs) {
            this.listTvs = listTvs;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String vfinfo_id;
            private int typeId;
            private String name;
            private String img;
            private String director;
            private String stars;
            private int hit;
            private String showtime;
            private String language;

            public String getVfinfo_id() {
                return vfinfo_id;
            }

            public void setVfinfo_id(String vfinfo_id) {
                this.vfinfo_id = vfinfo_id;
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

            public String getDirector() {
                return director;
            }

            public void setDirector(String director) {
                this.director = director;
            }

            public String getStars() {
                return stars;
            }

            public void setStars(String stars) {
                this.stars = stars;
            }

            public int getHit() {
                return hit;
            }

            public void setHit(int hit) {
                this.hit = hit;
            }

            public String getShowtime() {
                return showtime;
            }

            public void setShowtime(String showtime) {
                this.showtime = showtime;
            }

            public String getLanguage() {
                return language;
            }

            public void setLanguage(String language) {
                this.language = language;
            }
        }
    }
}
