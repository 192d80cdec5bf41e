/*
 * Sends an up-vote or down-vote for a play item as a GET request, through a lazily created
 * singleton. The query string is appended to GET_DETAIL_COMMENT_ZAN, which already ends in
 * "userId=". The response is only logged, and errors are ignored.
 */
package zcool.fy.utils;

import android.util.Log;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class CaiUtils {
    public void setCai(String userid, final String vfplayId, String type, int source,final String vfId,String mediaType) {
        // userid is placed directly after the endpoint's "userId=", and the other values follow as
        // extra parameters in this order.
        OkHttpUtils
                .get()
                .url(HttpConstants.GET_DETAIL_COMMENT_ZAN + userid
                        + "&type="+type//1.顶一下 2：踩一下
                        + "&source="+source
                        + "&vfplayId="+vfplayId
                        + "&vfId="+vfId
                        + "&mediaType="+mediaType)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("点踩了吗",response);


                    }
                });
    }

    /**
     * Holder idiom: INSTANCE is built the first time getInstance touches this class, and JVM class
     * initialization makes that creation happen once even across threads.
     */
    private static class CaiUtilsHolder {
        static CaiUtils INSTANCE = new CaiUtils();
    }

    public static CaiUtils getInstance() {
        return CaiUtilsHolder.INSTANCE;
    }
}
