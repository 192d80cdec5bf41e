package zcool.fy.model;

/**
 * Reply of mblVf/getVfInfo: the title shown on the detail page.
 */
public class DetailInfoModel {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        private VfinfoBean vfinfo;

        public VfinfoBean getVfinfo() {
            return vfinfo;
        }

        public void setVfinfo(VfinfoBean vfinfo) {
            this.vfinfo = vfinfo;
        }

        public static class VfinfoBean {

            private String id;
            private String name;
            private String img;
            private String hImg;
            private String dq;
            private int typeId;
            private int hit;
            private int commcount;
            private int isZan;
            private int isBullshit;
            private int isCollect;
            private String isfree;
            private String mediaType;
            private String cpId;
            private String stars;
            private String area;
            private String showtime;
            private String tag;
            private String introduction;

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

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getHImg() {
                return hImg;
            }

            public void setHImg(String hImg) {
                this.hImg = hImg;
            }

            public String getDq() {
                return dq;
            }

            public void setDq(String dq) {
                this.dq = dq;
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

            public int getCommcount() {
                return commcount;
            }

            public void setCommcount(int commcount) {
                this.commcount = commcount;
            }

            public int getIsZan() {
                return isZan;
            }

            public void setIsZan(int isZan) {
                this.isZan = isZan;
            }

            public int getIsBullshit() {
                return isBullshit;
            }

            public void setIsBullshit(int isBullshit) {
                this.isBullshit = isBullshit;
            }

            public int getIsCollect() {
                return isCollect;
            }

            public void setIsCollect(int isCollect) {
                this.isCollect = isCollect;
            }

            public String getIsfree() {
                return isfree;
            }

            public void setIsfree(String isfree) {
                this.isfree = isfree;
            }

            public String getMediaType() {
                return mediaType;
            }

            public void setMediaType(String mediaType) {
                this.mediaType = mediaType;
            }

            public String getCpId() {
                return cpId;
            }

            public void setCpId(String cpId) {
                this.cpId = cpId;
            }

            public String getStars() {
                return stars;
            }

            public void setStars(String stars) {
                this.stars = stars;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getShowtime() {
                return showtime;
            }

            public void setShowtime(String showtime) {
                this.showtime = showtime;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }
        }
    }
}
