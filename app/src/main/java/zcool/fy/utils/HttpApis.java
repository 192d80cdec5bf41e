/*
 * Offers two ways to POST behind a singleton. getModelDContent sends a map as a form to the
 * module-change path via HttpConstants.formPost. post serializes any object with Gson and sends it
 * as a UTF-8 JSON string body. Both pass the reply to the caller's StringCallback.
 */
package zcool.fy.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.MediaType;

public class HttpApis {

    public void getModelDContent( Map<String, Object> maps,  StringCallback callback){
        Log.e("****maps",maps.toString());
        // The path is relative; formPost prefixes FY_BASE_URL and drops map entries whose values
        // are null or empty.
        HttpConstants.formPost("/mblIndex/changeByModule",maps,callback);
    }

    public void post(String url, Object body, StringCallback stringCallback){
        Gson gson = new Gson();
        String strBody =gson.toJson(body);
        OkHttpUtils.postString()
                .url(url)
                .content(strBody)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(stringCallback);

    }

    private static class HttpApiHolder{
        private static final HttpApis INSTANCE = new HttpApis();
    }


    public static HttpApis getInstance(){
        return HttpApiHolder.INSTANCE;
    }
}
