package zcool.fy.model;

import android.util.Log;

import com.google.gson.Gson;

/**
 * Reply of mblIndex/getPlayVideoURL: the playable address in body.url.
 */
public class CdnUrlRspModel {
    private static final String TAG = "CdnUrlRspModel";

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    /**
     * Returns null instead of throwing when parsing fails, like CommonRspModel.fromJson.
     */
    public static CdnUrlRspModel fromJson(String json) {
        CdnUrlRspModel model = null;
        try {
            // Gson also returns null for empty input, so callers must check the result either way.
            model = new Gson().fromJson(json, CdnUrlRspModel.class);
        } catch (Exception e) {
            Log.d(TAG, "CdnUrlRspModel.fromJson:失败: " + e.getMessage());
        }
        return model;
    }

    public static class BodyBean {

        /**
         * Null when the reply has no url key.
         */
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
