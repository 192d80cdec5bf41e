/*
 * Sends a GET request for a comment on a play item and logs the server's reply. Errors are
 * ignored, and a single shared instance comes from getInstance.
 */
package zcool.fy.utils;

import android.util.Log;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ZanUtils {
    /**
     * userid is appended straight after HttpConstants.GET_DETAIL_COMMENT_ZAN, followed by type,
     * source and vfplayId as query pairs. The values are not encoded here.
     */
    public void setComentZan(String userid, final String vfplayId, final String type, int source){
        OkHttpUtils.get()
                .url(HttpConstants.GET_DETAIL_COMMENT_ZAN+userid+"&type="+type+"&source="+source+"&vfplayId="+vfplayId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                               Log.e("点赞了吗",response);
                    }
                });

    }
    private static class ZanUtilsHolder{
        static ZanUtils INSTANCE = new ZanUtils();
    }

    public static ZanUtils getInstance(){
        return ZanUtilsHolder.INSTANCE;
    }
}
