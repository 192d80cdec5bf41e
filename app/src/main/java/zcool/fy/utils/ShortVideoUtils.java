/*
 * Sends a like for a short video as an asynchronous GET through OkHttpUtils, appending the query
 * parameters to the like address after the user id. The class is a lazily created singleton.
 */
package zcool.fy.utils;

import android.util.Log;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Likes a short video through the same clickZan service as the detail page (type 0, source 0);
 * the reply is only logged.
 */
public class ShortVideoUtils {

    /**
     * The same vfId is sent both as vfplayId and as vfId.
     */
    public void zan(String userid, String vfId, String mediaType) {
        OkHttpUtils.get()
                .url(HttpConstants.GET_DETAIL_COMMENT_ZAN + userid
                        + "&type=0"
                        + "&source=0"
                        + "&vfplayId=" + vfId
                        + "&vfId=" + vfId
                        + "&mediaType=" + mediaType)
                .build()
                .execute(new StringCallback() {
                    // Failures are dropped, so the caller is never told whether the like was
                    // recorded.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("短视频点赞", response);
                    }
                });
    }

    /**
     * The holder class is initialised on the first getInstance call, and the JVM's class
     * initialisation makes that creation happen only once, even across threads.
     */
    private static class ShortVideoUtilsHolder {
        static ShortVideoUtils INSTANCE = new ShortVideoUtils();
    }

    public static ShortVideoUtils getInstance() {
        return ShortVideoUtilsHolder.INSTANCE;
    }
}
