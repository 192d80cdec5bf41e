/*
 * Sends a GET request that saves a play record for a user, and logs the server's reply.
 */
package zcool.fy.utils;

import android.util.Log;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class SaveRecord {
    /**
     * userid is appended straight after HttpConstants.SAVE_RECORD, and mediaType and playsId
     * follow as query pairs. The values go into the URL exactly as given; this code does not
     * encode them.
     */
    public void savaRecord(final String userid, final String mediaType, final String playsId){
        OkHttpUtils.get()
                .url(HttpConstants.SAVE_RECORD+userid+"&mediaType="+mediaType+"&playsId="+playsId)
                .build()
                .execute(new StringCallback() {
                    // Failures are dropped here, so the caller never learns that a record was not
                    // saved.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }



                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("SAVE_RECORD",HttpConstants.SAVE_RECORD+userid+"&mediaType="+mediaType+"&playsId="+playsId);
                                Log.e("存记录了",response);
                    }
                });

    }
    /**
     * The holder creates the single SaveRecord the first time getInstance is called.
     */
    private static class SaveRecordHolder{
        static SaveRecord INSTANCE = new SaveRecord();
    }

    public static SaveRecord getInstance(){
        return SaveRecordHolder.INSTANCE;
    }

}
