/*
 * Saves a program to the user's collection with a GET request to COLLECT_SOURCE, through a lazily
 * created singleton. userId follows the endpoint's "userId=", and vfid, mediaType and type are
 * appended as further parameters. The response is only logged, and errors are ignored.
 */
package zcool.fy.utils;

import android.util.Log;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import zcool.fy.model.CollectModel;

/**
 * 收藏
 */

public class CollectUtils {
    private CollectModel collectModel;

    public void collect(String vfid, String userId, String mediaType,int type) {
        OkHttpUtils
                .get()
                .url(HttpConstants.COLLECT_SOURCE + userId
                        + "&vfid=" + vfid
                        + "&mediaType=" + mediaType
                        + "&type="+type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("收藏了吗",response);

                    }
                });
    }

    /**
     * INSTANCE is created on the first getInstance call, and class initialization keeps it single
     * across threads.
     */
    private static class CollectUtilsHolder {
        static CollectUtils INSTANCE = new CollectUtils();
    }

    public static CollectUtils getInstance() {
        return CollectUtilsHolder.INSTANCE;
    }
}
