/*
 * Holds one live channel reply: a head with the response code and message, and a body with the
 * channel name, its collect flag, a main url and four CDN urls. The body turns those four CDN urls
 * into a list of VideoQuality entries for the player's quality popup, built lazily on the first
 * call and then reused.
 */
package zcool.fy.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import zcool.fy.bean.VideoQuality;

/**
 * Reply of mblLive/getLivesByTvId: one live channel.
 */
public class QuizLiveURLModel {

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
        private String rspMsg;

        public String getRspCode() {
            return rspCode;
        }

        public String getRspMsg() {
            return rspMsg;
        }
    }

    public static class BodyBean {

        private String tvName;
        private int isCollect;
        private String url;
        private String cdnSmoothUrl;
        private String cdnStandardUrl;
        private String cdnHighUrl;
        private String cdnUltraUrl;

        public String getTvName() {
            return tvName;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Cache for getValidQualitys(); a validQualitys array in the reply fills it directly.
         */
        private List<VideoQuality> validQualitys = null;

        // Built once from the non-empty CDN urls, lowest quality first, as in TestLiveChannelModel
        public List<VideoQuality> getValidQualitys() {
            // Builds only while the cache is null, so changes to the CDN fields after the first
            // call are not reflected; when all four urls are empty the cached result is an empty
            // list, not null.
            if (null == validQualitys) {
                validQualitys = new ArrayList<VideoQuality>();
                // Each quality keeps a fixed number from 1 to 4 whatever its position: with only
                // the standard and ultra urls set, the list is [2, 4] at positions 0 and 1.
                if (!TextUtils.isEmpty(cdnSmoothUrl)) {
                    validQualitys.add(new VideoQuality(1, "流畅", cdnSmoothUrl));
                }
                if (!TextUtils.isEmpty(cdnStandardUrl)) {
                    validQualitys.add(new VideoQuality(2, "标清", cdnStandardUrl));
                }
                if (!TextUtils.isEmpty(cdnHighUrl)) {
                    validQualitys.add(new VideoQuality(3, "高清", cdnHighUrl));
                }
                if (!TextUtils.isEmpty(cdnUltraUrl)) {
                    validQualitys.add(new VideoQuality(4, "超清", cdnUltraUrl));
                }
            }
            return validQualitys;
        }
    }
}
