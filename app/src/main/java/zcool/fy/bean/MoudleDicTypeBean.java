/*
 * Holds one module record: six scalar descriptors, an action string and four lists of nested item
 * types. Every field has a getter and setter that store and return values and references
 * unchanged. The nested static classes VideoTag, RecommendationBean, DownBannerBean and
 * UpBannerBean follow the same plain accessor style. Each overrides toString, so printing the
 * outer object prints every list element field by field. No method validates or derives anything
 * and no call order is required; an unset field keeps its Java default, null for strings, lists
 * and objects, 0 for numbers.
 */
package zcool.fy.bean;

import java.util.List;

public class MoudleDicTypeBean {

    /**
     * The string descriptors all start null and toString wraps each in single quotes, so an unset
     * title prints as title='null' rather than being left out.
     */
    private String descS;
    /**
     * This id is a primitive int while every nested item type keeps its id as a String, so an
     * unset value reads as 0 and cannot be told apart from a real id of 0.
     */
    private int id;
    private String moudletype;
    private String name;
    private String style;
    private String title;
    /**
     * action is printed right after title in toString even though its accessors sit at the end of
     * the class, so the printed order follows this declaration block, not the method order.
     */
    private String action;
    /**
     * The four lists are held by reference: setters keep the caller's list object and getters hand
     * that same object back, so changing a returned list changes this bean, and a list never set
     * stays null and must be checked before iterating.
     */
    private List<DownBannerBean> downBanner;
    private List<UpBannerBean> upBanner;
    private List<RecommendationBean> recommendation;
    private List<VideoTag> videoTag;

    @Override
    public String toString() {
        // Builds a one-line dump by plain concatenation: strings are quoted, numbers are not, a
        // null list prints as null, and each list prints through List.toString, which calls the
        // element beans' own toString, e.g. downBanner=[DownBannerBean{gxzt='null', id='5', ...}].
        return "MoudleDicTypeBean{" +
                "descS='" + descS + '\'' +
                ", id=" + id +
                ", moudletype='" + moudletype + '\'' +
                ", name='" + name + '\'' +
                ", style='" + style + '\'' +
                ", title='" + title + '\'' +
                ", action='" + action + '\'' +
                ", downBanner=" + downBanner +
                ", upBanner=" + upBanner +
                ", recommendation=" + recommendation +
                ", videoTag=" + videoTag +
                '}';
    }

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
     * Returns the stored list itself, not a copy, so a caller that sorts or clears it alters what
     * toString and later getter calls see.
     */
    public List<UpBannerBean> getUpBanner() {
        return upBanner;
    }

    /**
     * Accepts null, which drops the current list; toString then prints upBanner=null.
     */
    public void setUpBanner(List<UpBannerBean> upBanner) {
        this.upBanner = upBanner;
    }

    public List<RecommendationBean> getRecommendation() {
        return recommendation;
    }

    public void setRecommendation(List<RecommendationBean> recommendation) {
        this.recommendation = recommendation;
    }

    /**
     * Same reference semantics as the other list getters; an empty list and a null one print
     * differently, as [] and null.
     */
    public List<DownBannerBean> getDownBanner() {
        return downBanner;
    }

    public void setDownBanner(List<DownBannerBean> downBanner) {
        this.downBanner = downBanner;
    }

    /**
     * Returns null until setVideoTag has been called with a list.
     */
    public List<VideoTag> getVideoTag() {
        return videoTag;
    }

    public void setVideoTag(List<VideoTag> videoTag) {
        this.videoTag = videoTag;
    }

    /**
     * Plain accessor; no value of action is checked or interpreted anywhere in this class.
     */
    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Tag entry whose fields are independent of each other; utime is typed Object so it can hold a
     * boxed number, a String or null, while ctime is a primitive long.
     */
    public static class VideoTag {

        /**
         * parent and seq are plain ints with no link checked here: parent is not resolved to
         * another VideoTag, and seq imposes no order on the videoTag list.
         */
        private int parent;
        private String code;
        /**
         * Because utime is an Object, toString prints it through that object's own toString, and
         * callers must check its runtime type before using it.
         */
        private Object utime;
        private String name;
        private long ctime;
        private int id;
        private int seq;

        @Override
        public String toString() {
            // Uses the same quoting rule as the outer toString: code and name are quoted but utime
            // is not, so a String utime of "5" prints as utime=5 and a null one as utime=null.
            return "VideoTag{" +
                    "parent=" + parent +
                    ", code='" + code + '\'' +
                    ", utime=" + utime +
                    ", name='" + name + '\'' +
                    ", ctime=" + ctime +
                    ", id=" + id +
                    ", seq=" + seq +
                    '}';
        }

        public int getParent() {
            return parent;
        }

        public void setParent(int parent) {
            this.parent = parent;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * Callers get an Object back and must cast it themselves; a wrong cast fails with
         * ClassCastException at the call site.
         */
        public Object getUtime() {
            return utime;
        }

        public void setUtime(Object utime) {
            this.utime = utime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * ctime reads 0 when never set, whereas utime reads null.
         */
        public long getCtime() {
            return ctime;
        }

        public void setCtime(long ctime) {
            this.ctime = ctime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSeq() {
            return seq;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }
    }

    /**
     * Item type with the same fields as DownBannerBean and UpBannerBean plus an int vip; the three
     * classes share no supertype, so code handling all of them must treat each separately or copy
     * fields across by hand.
     */
    public static class RecommendationBean {

        private String gxzt;
        private String id;
        private String img;
        /**
         * isCollect, isLive, isOrder and isZan are ints rather than booleans, so any int value is
         * accepted; isfree, by contrast, is a String.
         */
        private int isCollect;
        private int isLive;
        private int isOrder;
        private int isZan;
        private String isfree;
        private int jjs;
        private String name;
        /**
         * score is a float here but an int in the item types of ThemeMoudlesBean, so moving a
         * value like 8.5 into those types needs a cast and truncates it to 8.
         */
        private float score;
        private String shortVideoUrl;
        private String subtitle;
        private String timelong;
        private int typeId;
        /**
         * Only RecommendationBean has vip; toString prints it between typeId and hengImg.
         */
        private int vip;
        private String hengImg;
        private int epgId;

        @Override
        public String toString() {
            // Same layout as the banner toString methods apart from the prefix and the extra vip
            // entry.
            return "RecommendationBean{" +
                    "gxzt='" + gxzt + '\'' +
                    ", id='" + id + '\'' +
                    ", img='" + img + '\'' +
                    ", isCollect=" + isCollect +
                    ", isLive=" + isLive +
                    ", isOrder=" + isOrder +
                    ", isZan=" + isZan +
                    ", isfree='" + isfree + '\'' +
                    ", jjs=" + jjs +
                    ", name='" + name + '\'' +
                    ", score=" + score +
                    ", shortVideoUrl='" + shortVideoUrl + '\'' +
                    ", subtitle='" + subtitle + '\'' +
                    ", timelong='" + timelong + '\'' +
                    ", typeId=" + typeId +
                    ", vip=" + vip +
                    ", hengImg='" + hengImg + '\'' +
                    ", epgId=" + epgId +
                    '}';
        }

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

        /**
         * Returns the raw float; no rounding or range check is applied.
         */
        public float getScore() {
            return score;
        }

        public void setScore(float score) {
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

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public String getHengImg() {
            return hengImg;
        }

        public void setHengImg(String hengImg) {
            this.hengImg = hengImg;
        }

        public int getEpgId() {
            return epgId;
        }

        public void setEpgId(int epgId) {
            this.epgId = epgId;
        }
    }

    /**
     * Same fields, accessors and toString layout as UpBannerBean; only the toString prefix
     * differs, which is the only way to tell the two apart in printed output.
     */
    public static class DownBannerBean {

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
        private float score;
        private String shortVideoUrl;
        private String subtitle;
        private String timelong;
        private int typeId;
        private String hengImg;
        private int epgId;

        @Override
        public String toString() {
            // Prefix DownBannerBean{ marks these entries when the outer toString prints the
            // downBanner list.
            return "DownBannerBean{" +
                    "gxzt='" + gxzt + '\'' +
                    ", id='" + id + '\'' +
                    ", img='" + img + '\'' +
                    ", isCollect=" + isCollect +
                    ", isLive=" + isLive +
                    ", isOrder=" + isOrder +
                    ", isZan=" + isZan +
                    ", isfree='" + isfree + '\'' +
                    ", jjs=" + jjs +
                    ", name='" + name + '\'' +
                    ", score=" + score +
                    ", shortVideoUrl='" + shortVideoUrl + '\'' +
                    ", subtitle='" + subtitle + '\'' +
                    ", timelong='" + timelong + '\'' +
                    ", typeId=" + typeId +
                    ", hengImg='" + hengImg + '\'' +
                    ", epgId=" + epgId +
                    '}';
        }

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

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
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

        public String getHengImg() {
            return hengImg;
        }

        public void setHengImg(String hengImg) {
            this.hengImg = hengImg;
        }

        public int getEpgId() {
            return epgId;
        }

        public void setEpgId(int epgId) {
            this.epgId = epgId;
        }
    }

    /**
     * Separate from the UpBannerBean nested in ThemeMoudlesBean despite the shared simple name; a
     * file using both must qualify one, e.g. MoudleDicTypeBean.UpBannerBean, and this one adds
     * hengImg, epgId, a float score and a toString override.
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
        private float score;
        private String shortVideoUrl;
        private String subtitle;
        private String timelong;
        private int typeId;
        private String hengImg;
        private int epgId;

        @Override
        public String toString() {
            // Prefix UpBannerBean{ marks these entries in the outer dump.
            return "UpBannerBean{" +
                    "gxzt='" + gxzt + '\'' +
                    ", id='" + id + '\'' +
                    ", img='" + img + '\'' +
                    ", isCollect=" + isCollect +
                    ", isLive=" + isLive +
                    ", isOrder=" + isOrder +
                    ", isZan=" + isZan +
                    ", isfree='" + isfree + '\'' +
                    ", jjs=" + jjs +
                    ", name='" + name + '\'' +
                    ", score=" + score +
                    ", shortVideoUrl='" + shortVideoUrl + '\'' +
                    ", subtitle='" + subtitle + '\'' +
                    ", timelong='" + timelong + '\'' +
                    ", typeId=" + typeId +
                    ", hengImg='" + hengImg + '\'' +
                    ", epgId=" + epgId +
                    '}';
        }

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

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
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

        /**
         * hengImg and epgId exist only in this file's item types, not in those of
         * ThemeMoudlesBean.
         */
        public String getHengImg() {
            return hengImg;
        }

        public void setHengImg(String hengImg) {
            this.hengImg = hengImg;
        }

        public int getEpgId() {
            return epgId;
        }

        public void setEpgId(int epgId) {
            this.epgId = epgId;
        }
    }
}
