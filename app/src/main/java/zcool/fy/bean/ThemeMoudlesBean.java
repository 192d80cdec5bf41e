/*
 * Holds one module record: six scalar descriptors and two lists of nested item types,
 * VfInfoVo2Bean and UpBannerBean. Plain getters and setters store and return the values and
 * references unchanged. The two nested classes declare identical fields and accessors but are
 * separate types, so a list of one cannot be assigned to the other. None of the classes here
 * overrides toString, so printing them gives the default class-name-and-hash form rather than
 * field values.
 */
package zcool.fy.bean;

import java.util.List;

public class ThemeMoudlesBean {

    private String descS;
    /**
     * A primitive int, unlike the String ids of the nested items, so an unset id reads as 0.
     */
    private int id;
    private String moudletype;
    private String name;
    private String style;
    private String title;
    /**
     * Both lists start null and are handed out as the same objects that were set, so a caller
     * clearing the result of getVfInfoVo2 empties this bean's list too.
     */
    private List<VfInfoVo2Bean> vfInfoVo2;
    private List<UpBannerBean> upBanner;

    public String getDescS() {
        return descS;
    }

    public void setDescS(String descS) {
        this.descS = descS;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMoudletype() {
        return moudletype;
    }

    public void setMoudletype(String moudletype) {
        this.moudletype = moudletype;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns null until setVfInfoVo2 has been called with a list; callers must check before
     * iterating.
     */
    public List<VfInfoVo2Bean> getVfInfoVo2() {
        return vfInfoVo2;
    }

    public void setVfInfoVo2(List<VfInfoVo2Bean> vfInfoVo2) {
        this.vfInfoVo2 = vfInfoVo2;
    }

    /**
     * Typed with this file's UpBannerBean, so a list of MoudleDicTypeBean.UpBannerBean is rejected
     * at compile time.
     */
    public List<UpBannerBean> getUpBanner() {
        return upBanner;
    }

    public void setUpBanner(List<UpBannerBean> upBanner) {
        this.upBanner = upBanner;
    }

    /**
     * Same shape as the item types of MoudleDicTypeBean but without hengImg and epgId, and with
     * score as an int; copying from those types needs an explicit cast on score, e.g. (int) 7.9f
     * gives 7.
     */
    public static class VfInfoVo2Bean {

        private String gxzt;
        private String id;
        private String img;
        private int isCollect;
        private int isLive;
        private int isOrder;
        private int isZan;
        /**
         * isfree is a String while the other is-prefixed fields are ints, so the two kinds cannot
         * be compared or set interchangeably.
         */
        private String isfree;
        private int jjs;
        private String name;
        /**
         * An int score holds no fractional part, and 0 is both the default and a possible real
         * value.
         */
        private int score;
        private String shortVideoUrl;
        private String subtitle;
        private String timelong;
        private int typeId;

        public String getGxzt() {
            return gxzt;
        }

        public void setGxzt(String gxzt) {
            this.gxzt = gxzt;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public int getIsLive() {
            return isLive;
        }

        public void setIsLive(int isLive) {
            this.isLive = isLive;
        }

        public int getIsOrder() {
            return isOrder;
        }

        public void setIsOrder(int isOrder) {
            this.isOrder = isOrder;
        }

        public int getIsZan() {
            return isZan;
        }

        public void setIsZan(int isZan) {
            this.isZan = isZan;
        }

        public String getIsfree() {
            return isfree;
        }

        public void setIsfree(String isfree) {
            this.isfree = isfree;
        }

        public int getJjs() {
            return jjs;
        }

        public void setJjs(int jjs) {
            this.jjs = jjs;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getShortVideoUrl() {
            return shortVideoUrl;
        }

        public void setShortVideoUrl(String shortVideoUrl) {
            this.shortVideoUrl = shortVideoUrl;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getTimelong() {
            return timelong;
        }

        public void setTimelong(String timelong) {
            this.timelong = timelong;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }
    }

    /**
     * Shares its simple name with MoudleDicTypeBean.UpBannerBean but is a different class with
     * fewer fields; code that imports one must qualify the other, and an instance of one is not
     * accepted where the other is expected.
     */
    public static class UpBannerBean {

        private String gxzt;
        private String id;
        private String img;
        private int isCollect;
        private int isLive;
        private int isOrder;
        private int isZan;
        private String isfree;
        private int jjs;
        private String name;
        /**
         * int here, float in the MoudleDicTypeBean item types.
         */
        private int score;
        private String shortVideoUrl;
        private String subtitle;
        private String timelong;
        private int typeId;

        public String getGxzt() {
            return gxzt;
        }

        public void setGxzt(String gxzt) {
            this.gxzt = gxzt;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public int getIsLive() {
            return isLive;
        }

        public void setIsLive(int isLive) {
            this.isLive = isLive;
        }

        public int getIsOrder() {
            return isOrder;
        }

        public void setIsOrder(int isOrder) {
            this.isOrder = isOrder;
        }

        public int getIsZan() {
            return isZan;
        }

        public void setIsZan(int isZan) {
            this.isZan = isZan;
        }

        public String getIsfree() {
            return isfree;
        }

        public void setIsfree(String isfree) {
            this.isfree = isfree;
        }

        public int getJjs() {
            return jjs;
        }

        public void setJjs(int jjs) {
            this.jjs = jjs;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getShortVideoUrl() {
            return shortVideoUrl;
        }

        public void setShortVideoUrl(String shortVideoUrl) {
            this.shortVideoUrl = shortVideoUrl;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getTimelong() {
            return timelong;
        }

        public void setTimelong(String timelong) {
            this.timelong = timelong;
        }

        /**
         * Last accessor of the class; there is no toString, equals or hashCode, so two beans with
         * equal fields are still unequal under equals.
         */
        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }
    }
}
