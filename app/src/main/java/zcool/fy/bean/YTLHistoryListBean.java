/*
 * Plain data holder for one history list entry: private fields with matching getter and setter
 * pairs and no logic, so each getter returns exactly what was last stored. Nothing is validated or
 * derived. Object fields start as null and numeric fields start as zero until they are set, so
 * readers of a new or partly filled instance must handle both.
 */
package zcool.fy.bean;

public class YTLHistoryListBean {

    private String ext5;
    /**
     * ctime and utime are long, so values beyond the int range, such as the millisecond count
     * 1500000000000, are held without overflow; an unset value reads as 0L.
     */
    private long ctime;
    private long utime;
    /**
     * zan, isCollect, isZan, hit and commcount are primitive ints, so a value that was never set
     * cannot be told apart from a real 0.
     */
    private int zan;
    /**
     * isfree is a String rather than a boolean or int, like isCharging, so its setter accepts any
     * text and checks must compare string content.
     */
    private String isfree;
    private int isCollect;
    /**
     * bullshit is a separate field from isBullshit below and has its own accessors; setting one
     * leaves the other unchanged.
     */
    private int bullshit;
    private String dq;
    /**
     * score is a double, so fractional values such as 8.5 are kept as given; an unset value reads
     * as 0.0.
     */
    private double score;
    private String fname;
    private int hit;
    /**
     * streamType is typed Object, so whatever value is stored comes back unchanged and untyped,
     * and callers must check its runtime type before casting.
     */
    private Object streamType;
    private String showtime;
    private String state;
    private String timeLong;
    private String img;
    private String director;
    private String style;
    private String dataSource;
    private String typeName;
    private String gxzt;
    private String introduction;
    private int commcount;
    private int isZan;
    private String sx;
    private String isCharging;

    /**
     * Accessors may come before the field they use, because Java resolves fields across the whole
     * class body, so declaration order here has no effect.
     */
    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public int getIsBullshit() {
        return isBullshit;
    }

    public void setIsBullshit(int isBullshit) {
        this.isBullshit = isBullshit;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * hImg's accessors are named getHImg and setHImg, so anything that maps by JavaBeans accessors
     * sees the property as HImg, while anything that reads fields sees hImg; renaming either side
     * changes which key matches.
     */
    private String hImg;
    private String keywords;
    private int isBullshit;
    private String language;

    public String getHImg() {
        return hImg;
    }

    public void setHImg(String hImg) {
        this.hImg = hImg;
    }

    public int getBullshit() {
        return bullshit;
    }

    public void setBullshit(int bullshit) {
        this.bullshit = bullshit;
    }

    /**
     * ext1 to ext5 are independent String slots with plain accessors; nothing in this class gives
     * them a meaning or ties one to another.
     */
    private String ext2;
    private String area;


    private String ext3;
    private String producer;


    private String mediaType;

    private String lx;
    private String rid;

    public String getLx() {
        return lx;
    }

    public void setLx(String lx) {
        this.lx = lx;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String type;


    public String getDq() {
        return dq;
    }

    public void setDq(String dq) {
        this.dq = dq;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getHit() {
        return hit;
    }

    public void setHit(int hit) {
        this.hit = hit;
    }

    /**
     * Returns the same reference that was stored, with no copy or conversion.
     */
    public Object getStreamType() {
        return streamType;
    }

    public void setStreamType(Object streamType) {
        this.streamType = streamType;
    }

    public String getShowtime() {
        return showtime;
    }

    public void setShowtime(String showtime) {
        this.showtime = showtime;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public String getExt5() {
        return ext5;
    }

    public void setExt5(String ext5) {
        this.ext5 = ext5;
    }


    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * id is a String rather than a number, so identifiers compare as text, and leading zeros or
     * non-digit characters are kept as given.
     */
    private String id;
    private String tag;
    private String ext4;
    /**
     * vip is an int, and like the other primitive fields it reads 0 when it was never set.
     */
    private int vip;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getExt4() {
        return ext4;
    }

    public void setExt4(String ext4) {
        this.ext4 = ext4;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }


    public String getExt3() {
        return ext3;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    private String ext1;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }


    public int getZan() {
        return zan;
    }

    public void setZan(int zan) {
        this.zan = zan;
    }

    public String getIsfree() {
        return isfree;
    }

    public void setIsfree(String isfree) {
        this.isfree = isfree;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }


    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }


    /**
     * jjs is an int, unlike most neighbouring fields, so its setter takes only whole numbers.
     */
    private int jjs;
    private String cpname;

    public int getJjs() {
        return jjs;
    }

    public void setJjs(int jjs) {
        this.jjs = jjs;
    }

    public String getCpname() {
        return cpname;
    }

    public void setCpname(String cpname) {
        this.cpname = cpname;
    }

    private String nd;
    private String name;

    public String getNd() {
        return nd;
    }

    public void setNd(String nd) {
        this.nd = nd;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProducer() {
        return producer;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }


    public String getCopyrightImg() {
        return copyrightImg;
    }

    public void setCopyrightImg(String copyrightImg) {
        this.copyrightImg = copyrightImg;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }


    public String getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(String timeLong) {
        this.timeLong = timeLong;
    }

    private String cpId;
    private String copyrightImg;


    public String getCpId() {
        return cpId;
    }

    public void setCpId(String cpId) {
        this.cpId = cpId;
    }

    /**
     * typeId is an int kept apart from the String type and from typeName; each has its own
     * accessors, and setting one does not update the others.
     */
    private int typeId;



    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }


    public int getCommcount() {
        return commcount;
    }

    public void setCommcount(int commcount) {
        this.commcount = commcount;
    }

    public String getGxzt() {
        return gxzt;
    }

    public void setGxzt(String gxzt) {
        this.gxzt = gxzt;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getIsZan() {
        return isZan;
    }

    public void setIsZan(int isZan) {
        this.isZan = isZan;
    }

    public String getSx() {
        return sx;
    }

    public void setSx(String sx) {
        this.sx = sx;
    }

    public long getUtime() {
        return utime;
    }

    public void setUtime(long utime) {
        this.utime = utime;
    }

    public String getIsCharging() {
        return isCharging;
    }

    public void setIsCharging(String isCharging) {
        this.isCharging = isCharging;
    }



    /**
     * stars is a String, so any parsing or formatting of its content is left to the reader.
     */
    private String stars;

    public String getStars() {
        return stars;
    }

    public void setStars(String stars) {
        this.stars = stars;
    }
}
