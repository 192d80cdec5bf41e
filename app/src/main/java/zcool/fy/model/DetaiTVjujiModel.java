/*
 * Holds a detail reply made of a head of status strings and a body that lists playable entries,
 * each with many URL and metadata fields. Apart from plain getters and setters, the only logic is
 * in the entry type, which lazily builds and caches a list of available quality levels from its
 * four cdn-prefixed URL fields. Set those URLs before the quality list is first requested, because
 * the list is built once and reused afterwards.
 */
package zcool.fy.model;

import com.netease.nim.uikit.common.util.string.StringUtil;

import java.util.ArrayList;
import java.util.List;

import zcool.fy.bean.VideoQuality;

public class DetaiTVjujiModel {


    private HeadBean head;
    /**
     * Head and body start null and stay so unless set, so a read such as getBody().getPlaysList()
     * must check each step.
     */
    private BodyBean body;

    /**
     * Concatenates head and body; HeadBean has no toString of its own, so the head prints as its
     * class name and hash, while the body expands through BodyBean.toString.
     */
    @Override
    public String toString() {
        return "DetaiTVjujiModel{" +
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

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Status block in which every field, appVersion, dataVersion and msgCount included, is a plain
     * string with no parsing or checks.
     */
    public static class HeadBean {

        private String rspCode;
        private String rspMsg;
        private String appVersion;
        private String dataVersion;
        private String msgCount;
        private String deployVersion;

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
     * Wraps the entry list only; it holds no count or paging fields.
     */
    public static class BodyBean {

        /**
         * Prints the list through List.toString, which calls each entry's own toString in order.
         */
        @Override
        public String toString() {
            return "BodyBean{" +
                    "playsList=" + playsList +
                    '}';
        }

        /**
         * Null until set, and the getter returns it unchanged, so a missing list must be
         * null-checked before iterating.
         */
        private List<PlaysListBean> playsList;

        public List<PlaysListBean> getPlaysList() {
            return playsList;
        }

        public void setPlaysList(List<PlaysListBean> playsList) {
            this.playsList = playsList;
        }

        /**
         * One playable entry; apart from getValidQualitys, every method is a plain accessor over
         * the fields below.
         */
        public static class PlaysListBean {
            /**
             * Reads the validQualitys field directly rather than through its getter, so it prints
             * null until getValidQualitys has run once and prints the cached levels afterwards.
             */
            @Override
            public String toString() {
                return "PlaysListBean{" +
                        "img='" + img + '\'' +
                        ", hitCount=" + hitCount +
                        ", timeLong='" + timeLong + '\'' +
                        ", contentId='" + contentId + '\'' +
                        ", cdnStandardUrl='" + cdnStandardUrl + '\'' +
                        ", bullshit=" + bullshit +
                        ", cdnSmoothUrl='" + cdnSmoothUrl + '\'' +
                        ", rid='" + rid + '\'' +
                        ", ultraUrl='" + ultraUrl + '\'' +
                        ", ctime=" + ctime +
                        ", id='" + id + '\'' +
                        ", vfId='" + vfId + '\'' +
                        ", introduction='" + introduction + '\'' +
                        ", cb='" + cb + '\'' +
                        ", cdnUltraUrl='" + cdnUltraUrl + '\'' +
                        ", fkUrl='" + fkUrl + '\'' +
                        ", utime=" + utime +
                        ", zan=" + zan +
                        ", isfree='" + isfree + '\'' +
                        ", index=" + index +
                        ", fluentUrl='" + fluentUrl + '\'' +
                        ", cdnHighUrl='" + cdnHighUrl + '\'' +
                        ", standardUrl='" + standardUrl + '\'' +
                        ", size='" + size + '\'' +
                        ", superUrl='" + superUrl + '\'' +
                        ", name='" + name + '\'' +
                        ", blueUrl='" + blueUrl + '\'' +
                        ", highUrl='" + highUrl + '\'' +
                        ", validQualitys=" + validQualitys +
                        '}';
            }

            private String img;
            /**
             * hitCount, bullshit, zan and index are ints that read 0 when unset, so 0 cannot be
             * told apart from an absent value.
             */
            private int hitCount;
            /**
             * timeLong and size are kept as text; nothing here parses them into numbers.
             */
            private String timeLong;
            private String contentId;
            /**
             * 标清
             */
            private String cdnStandardUrl;
            private int bullshit;
            /**
             * 流畅
             */
            private String cdnSmoothUrl;
            private String rid;

            /**
             * ultraUrl, fluentUrl, standardUrl, highUrl, superUrl and blueUrl are stored values
             * only; getValidQualitys never reads them and uses just the four cdn-prefixed URLs.
             */
            private String ultraUrl;
            /**
             * ctime and utime are longs, unlike the int counters, and no conversion is applied to
             * them.
             */
            private long ctime;
            private String id;
            private String vfId;
            private String introduction;
            private String cb;
            /**
             * Source of level 4, labelled 超清, in getValidQualitys, which skips this level when
             * StringUtil.isEmpty reports the URL empty.
             */
            private String cdnUltraUrl;
            private String fkUrl;
            private long utime;
            private int zan;
            /**
             * isfree is a string rather than a boolean, so any test on it must compare text.
             */
            private String isfree;
            private int index;
            private String fluentUrl;
            /**
             * 高清
             */
            private String cdnHighUrl;
            private String standardUrl;
            private String size;
            private String superUrl;
            private String name;
            private String blueUrl;
            private String highUrl;
            /**
             * Lazy cache for getValidQualitys: null means not yet built, and once built it is
             * never reset, not even by the URL setters.
             */
            private List<VideoQuality> validQualitys = null;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getHitCount() {
                return hitCount;
            }

            public void setHitCount(int hitCount) {
                this.hitCount = hitCount;
            }



            public String getTimeLong() {
                return timeLong;
            }

            public void setTimeLong(String timeLong) {
                this.timeLong = timeLong;
            }

            public String getContentId() {
                return contentId;
            }

            public void setContentId(String contentId) {
                this.contentId = contentId;
            }

            public String getCdnStandardUrl() {
                return cdnStandardUrl;
            }

            /**
             * Like the other three cdn URL setters, this changes getValidQualitys only if it is
             * called before that method first builds its list.
             */
            public void setCdnStandardUrl(String cdnStandardUrl) {
                this.cdnStandardUrl = cdnStandardUrl;
            }

            public int getBullshit() {
                return bullshit;
            }

            public void setBullshit(int bullshit) {
                this.bullshit = bullshit;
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



            public String getUltraUrl() {
                return ultraUrl;
            }

            public void setUltraUrl(String ultraUrl) {
                this.ultraUrl = ultraUrl;
            }

            public long getCtime() {
                return ctime;
            }

            public void setCtime(long ctime) {
                this.ctime = ctime;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getVfId() {
                return vfId;
            }

            public void setVfId(String vfId) {
                this.vfId = vfId;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getCb() {
                return cb;
            }

            public void setCb(String cb) {
                this.cb = cb;
            }

            public String getCdnUltraUrl() {
                return cdnUltraUrl;
            }

            public void setCdnUltraUrl(String cdnUltraUrl) {
                this.cdnUltraUrl = cdnUltraUrl;
            }

            public String getFkUrl() {
                return fkUrl;
            }

            public void setFkUrl(String fkUrl) {
                this.fkUrl = fkUrl;
            }

            public long getUtime() {
                return utime;
            }

            public void setUtime(long utime) {
                this.utime = utime;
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

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public String getFluentUrl() {
                return fluentUrl;
            }

            public void setFluentUrl(String fluentUrl) {
                this.fluentUrl = fluentUrl;
            }

            public String getCdnHighUrl() {
                return cdnHighUrl;
            }

            public void setCdnHighUrl(String cdnHighUrl) {
                this.cdnHighUrl = cdnHighUrl;
            }

            public String getStandardUrl() {
                return standardUrl;
            }

            public void setStandardUrl(String standardUrl) {
                this.standardUrl = standardUrl;
            }

            public String getSize() {
                return size;
            }

            public void setSize(String size) {
                this.size = size;
            }

            public String getSuperUrl() {
                return superUrl;
            }

            public void setSuperUrl(String superUrl) {
                this.superUrl = superUrl;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getBlueUrl() {
                return blueUrl;
            }

            public void setBlueUrl(String blueUrl) {
                this.blueUrl = blueUrl;
            }

            public String getHighUrl() {
                return highUrl;
            }

            public void setHighUrl(String highUrl) {
                this.highUrl = highUrl;
            }
             /*  流畅 标清 高清 超清  */
            public List<VideoQuality> getValidQualitys() {
                // Builds the list only on the first call; later calls return the same instance
                // even if the cdn URLs have changed since.
                if (validQualitys == null) {
                    // An entry with no usable cdn URL yields an empty list, not null, and that
                    // empty list is cached as well.
                    validQualitys = new ArrayList<VideoQuality>();
                    // Checks run from level 1 to 4, so the list stays in ascending level order and
                    // skips absent levels; for example, with only the standard and high URLs set
                    // it holds levels 2 and 3 at positions 0 and 1, so a list position is not a
                    // level number.
                    if (!StringUtil.isEmpty(this.cdnSmoothUrl)) {
                        validQualitys.add(new VideoQuality(1, "流畅", this.cdnSmoothUrl));
                    }
                    // Level 2 reads cdnStandardUrl only; the plain standardUrl field is not
                    // consulted even when the cdn one is empty.
                    if (!StringUtil.isEmpty(this.cdnStandardUrl)) {
                        validQualitys.add(new VideoQuality(2, "标清", this.cdnStandardUrl));
                    }
                    if (!StringUtil.isEmpty(this.cdnHighUrl)) {
                        validQualitys.add(new VideoQuality(3, "高清", this.cdnHighUrl));
                    }
                    // The ultra level is checked last, so when present it is always the final
                    // element.
                    if (!StringUtil.isEmpty(this.cdnUltraUrl)) {
                        validQualitys.add(new VideoQuality(4, "超清", this.cdnUltraUrl));
                    }
                }
                // Returns the cached list itself, so a caller that adds or removes items changes
                // what every later call sees.
                return validQualitys;
            }


        }
    }
}
