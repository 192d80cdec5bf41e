/*
 * Holds one response of a live channel listing as plain mutable data: a header of string metadata
 * and a list of channel entries, each filled through setters and read through getters. The only
 * logic is in the entry type. On first request it turns its four CDN stream URLs into a list of
 * VideoQuality choices and keeps that list afterwards. The outer toString prints the header and
 * every entry, so an entry's quality list appears only if it was already built.
 */
package zcool.fy.model;

import com.netease.nim.uikit.common.util.string.StringUtil;

import java.util.ArrayList;
import java.util.List;

import zcool.fy.bean.VideoQuality;

/**
 * Fields start null until set, and nothing here checks that head or body were filled, so callers
 * of getHead or getBody must handle null.
 */
public class TestLiveChannelModel {

    private HeadBean head;

    /**
     * Holds whatever list setBody received, which may be null or empty; the model itself never
     * creates one.
     */
    private List<BodyBean> body;

    @Override
    public String toString() {
        // HeadBean does not override toString, so the header prints in the default
        // class-name-and-hash form, while each BodyBean in the list prints all its fields.
        return "TestLiveChannelModel{" +
                "head=" + head +
                ", body=" + body +
                '}';
    }

    public HeadBean getHead() {
        return head;
    }

    public void setHead(HeadBean head) {
        this.head = head;
    }

    /**
     * Returns the same list that was passed to setBody, not a copy, so changes made through either
     * reference are seen by both.
     */
    public List<BodyBean> getBody() {
        return body;
    }

    /**
     * Replacing the list leaves every entry's cached quality list alone, since each entry keeps
     * its own.
     */
    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    /**
     * Response metadata kept entirely as strings, including the code, message and message count,
     * so any numeric comparison needs parsing by the caller.
     */
    public static class HeadBean {

        private String appVersion;
        private String dataVersion;
        private String deployVersion;
        private String msgCount;
        private String rspCode;
        private String rspMsg;

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public String getRspCode() {
            return rspCode;
        }

        public void setRspCode(String rspCode) {
            this.rspCode = rspCode;
        }

        public String getRspMsg() {
            return rspMsg;
        }

        public void setRspMsg(String rspMsg) {
            this.rspMsg = rspMsg;
        }

        public String getDataVersion() {
            return dataVersion;
        }

        public void setDataVersion(String dataVersion) {
            this.dataVersion = dataVersion;
        }

        public String getDeployVersion() {
            return deployVersion;
        }

        public void setDeployVersion(String deployVersion) {
            this.deployVersion = deployVersion;
        }

        public String getMsgCount() {
            return msgCount;
        }

        public void setMsgCount(String msgCount) {
            this.msgCount = msgCount;
        }
    }

    /**
     * One channel entry with its images, stream URLs and flags. ctime and utime are longs and id
     * and isCollect are ints, so they read as 0 when never set, while every other field reads as
     * null.
     */
    public static class BodyBean {
        private String img;
        private String listBigPicture;
        private String city;
        private String goodsId;
        private String listSmallPicture;
        /**
         * This is one of the four CDN fields that getValidQualitys reads, along with cdnSmoothUrl,
         * cdnHighUrl and cdnUltraUrl; the non-CDN url fields such as standardUrl are never
         * consulted there.
         */
        private String cdnStandardUrl;
        private String screenshot;
        private String cdnSmoothUrl;
        private String rid;
        private String rectangleLogo;
        private String smoothUrl;
        private String smallPoster;
        private String ultraUrl;
        private String isFree;
        private String property;
        /**
         * Kept as a long, unlike endtime, which stays a String; nothing in this class converts
         * between them.
         */
        private long ctime;
        private String logo;
        private int id;
        private String state;
        private String ext2;
        private String ext1;
        private String cdnUltraUrl;
        private long utime;
        private String bigPoster;
        /**
         * An int, while the similar flags isFree and isCharging are Strings, so checks on them use
         * different types.
         */
        private int isCollect;
        private String endtime;
        private String isCharging;
        private String cdnHighUrl;
        private String userId;
        private String url;
        private String standardUrl;
        private String videoStatus;
        private String tvName;
        private String highUrl;
        private String poster;

        @Override
        public String toString() {
            // Prints validQualitys as the field stands and does not call getValidQualitys, so
            // before the first call it shows null rather than the available qualities.
            return "BodyBean{" +
                    "img='" + img + '\'' +
                    ", listBigPicture='" + listBigPicture + '\'' +
                    ", city='" + city + '\'' +
                    ", goodsId='" + goodsId + '\'' +
                    ", listSmallPicture='" + listSmallPicture + '\'' +
                    ", cdnStandardUrl='" + cdnStandardUrl + '\'' +
                    ", screenshot='" + screenshot + '\'' +
                    ", cdnSmoothUrl='" + cdnSmoothUrl + '\'' +
                    ", rid='" + rid + '\'' +
                    ", rectangleLogo='" + rectangleLogo + '\'' +
                    ", smoothUrl='" + smoothUrl + '\'' +
                    ", smallPoster='" + smallPoster + '\'' +
                    ", ultraUrl='" + ultraUrl + '\'' +
                    ", isFree='" + isFree + '\'' +
                    ", property='" + property + '\'' +
                    ", ctime=" + ctime +
                    ", logo='" + logo + '\'' +
                    ", id=" + id +
                    ", state='" + state + '\'' +
                    ", ext2='" + ext2 + '\'' +
                    ", ext1='" + ext1 + '\'' +
                    ", cdnUltraUrl='" + cdnUltraUrl + '\'' +
                    ", utime=" + utime +
                    ", bigPoster='" + bigPoster + '\'' +
                    ", isCollect=" + isCollect +
                    ", endtime='" + endtime + '\'' +
                    ", isCharging='" + isCharging + '\'' +
                    ", cdnHighUrl='" + cdnHighUrl + '\'' +
                    ", userId='" + userId + '\'' +
                    ", url='" + url + '\'' +
                    ", standardUrl='" + standardUrl + '\'' +
                    ", videoStatus='" + videoStatus + '\'' +
                    ", tvName='" + tvName + '\'' +
                    ", highUrl='" + highUrl + '\'' +
                    ", poster='" + poster + '\'' +
                    ", validQualitys=" + validQualitys +
                    '}';
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getListBigPicture() {
            return listBigPicture;
        }

        public void setListBigPicture(String listBigPicture) {
            this.listBigPicture = listBigPicture;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getListSmallPicture() {
            return listSmallPicture;
        }

        public void setListSmallPicture(String listSmallPicture) {
            this.listSmallPicture = listSmallPicture;
        }

        public String getCdnStandardUrl() {
            return cdnStandardUrl;
        }

        /**
         * Changing any of the four CDN URLs after getValidQualitys has run leaves the cached list
         * as it was, because the list is only built while validQualitys is null.
         */
        public void setCdnStandardUrl(String cdnStandardUrl) {
            this.cdnStandardUrl = cdnStandardUrl;
        }

        public String getScreenshot() {
            return screenshot;
        }

        public void setScreenshot(String screenshot) {
            this.screenshot = screenshot;
        }

        public String getCdnSmoothUrl() {
            return cdnSmoothUrl;
        }

        public void setCdnSmoothUrl(String cdnSmoothUrl) {
            this.cdnSmoothUrl = cdnSmoothUrl;
        }

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getRectangleLogo() {
            return rectangleLogo;
        }

        public void setRectangleLogo(String rectangleLogo) {
            this.rectangleLogo = rectangleLogo;
        }

        public String getSmoothUrl() {
            return smoothUrl;
        }

        public void setSmoothUrl(String smoothUrl) {
            this.smoothUrl = smoothUrl;
        }

        public String getSmallPoster() {
            return smallPoster;
        }

        public void setSmallPoster(String smallPoster) {
            this.smallPoster = smallPoster;
        }

        public String getUltraUrl() {
            return ultraUrl;
        }

        public void setUltraUrl(String ultraUrl) {
            this.ultraUrl = ultraUrl;
        }

        public String getIsFree() {
            return isFree;
        }

        public void setIsFree(String isFree) {
            this.isFree = isFree;
        }

        public String getProperty() {
            return property;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public long getCtime() {
            return ctime;
        }

        public void setCtime(long ctime) {
            this.ctime = ctime;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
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

        public String getCdnUltraUrl() {
            return cdnUltraUrl;
        }

        public void setCdnUltraUrl(String cdnUltraUrl) {
            this.cdnUltraUrl = cdnUltraUrl;
        }

        public long getUtime() {
            return utime;
        }

        public void setUtime(long utime) {
            this.utime = utime;
        }

        public String getBigPoster() {
            return bigPoster;
        }

        public void setBigPoster(String bigPoster) {
            this.bigPoster = bigPoster;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getIsCharging() {
            return isCharging;
        }

        public void setIsCharging(String isCharging) {
            this.isCharging = isCharging;
        }

        public String getCdnHighUrl() {
            return cdnHighUrl;
        }

        public void setCdnHighUrl(String cdnHighUrl) {
            this.cdnHighUrl = cdnHighUrl;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getStandardUrl() {
            return standardUrl;
        }

        public void setStandardUrl(String standardUrl) {
            this.standardUrl = standardUrl;
        }

        public String getVideoStatus() {
            return videoStatus;
        }

        public void setVideoStatus(String videoStatus) {
            this.videoStatus = videoStatus;
        }

        public String getTvName() {
            return tvName;
        }

        public void setTvName(String tvName) {
            this.tvName = tvName;
        }

        public String getHighUrl() {
            return highUrl;
        }

        public void setHighUrl(String highUrl) {
            this.highUrl = highUrl;
        }

        public String getPoster() {
            return poster;
        }

        public void setPoster(String poster) {
            this.poster = poster;
        }

        /**
         * Cache for getValidQualitys. Null means not built yet. An empty list means it was built
         * with no CDN URL present, and it stays empty on later calls.
         */
        private List<VideoQuality> validQualitys =  null;

        // Built once from the non-empty CDN urls, lowest quality first
        public List<VideoQuality> getValidQualitys() {
            // The null check means the list is built on the first call only. Every later call
            // returns the same list object, so a caller that edits it changes what others get.
            if (null == validQualitys) {
                // The new list is stored in the field before it is filled, so the adds below go
                // straight into the cache.
                validQualitys = new ArrayList<VideoQuality>();
                // Each quality is added only if its URL passes the StringUtil.isEmpty check, with
                // ranks 1 to 4 and fixed Chinese labels in fixed order, so a gap keeps its rank.
                // For example, with only cdnSmoothUrl and cdnHighUrl set, the list is [rank 1,
                // rank 3], and list position 1 holds rank 3. List index and rank must not be mixed
                // up.
                if (!StringUtil.isEmpty(cdnSmoothUrl)) {
                    validQualitys.add(new VideoQuality(1, "流畅", cdnSmoothUrl));
                }
                if (!StringUtil.isEmpty(cdnStandardUrl)) {
                    validQualitys.add(new VideoQuality(2, "标清", cdnStandardUrl));
                }
                if (!StringUtil.isEmpty(cdnHighUrl)) {
                    validQualitys.add(new VideoQuality(3, "高清", cdnHighUrl));
                }
                if (!StringUtil.isEmpty(cdnUltraUrl)) {
                    // Ultra is checked last, so when all four URLs are present it sits at the end
                    // of the list, at index 3 with rank 4.
                    validQualitys.add(new VideoQuality(4, "超清", cdnUltraUrl));
                }
            }
            // Never returns null; at worst it returns an empty list when all four CDN URLs are
            // empty.
            return validQualitys;
        }
    }
}
