/*
 * Reads only the head section of a JSON reply with Gson, so callers can check the status without a
 * full model.
 */
package zcool.fy.model;

import android.util.Log;

import com.google.gson.Gson;

/**
 * 用于获取返回的状态码
 */
public class CommonRspModel {

    private static final String TAG = "CommonRspModel";
    private HeadBean head;

    public HeadBean getHead() {
        return head;
    }

    public void setHead(HeadBean head) {
        this.head = head;
    }


    /**
     * Returns null instead of throwing when parsing fails and only logs the cause, so callers must
     * null-check.
     */
    public static CommonRspModel fromJson(String json) {
        CommonRspModel commonRspModel = null;
        try {
            Gson gson = new Gson();
            commonRspModel = gson.fromJson(json, CommonRspModel.class);
        } catch (Exception e) {
            Log.d(TAG, "CommonRspModel.fromJson:失败: " + e.getMessage());
        }
        return commonRspModel;
    }
}
