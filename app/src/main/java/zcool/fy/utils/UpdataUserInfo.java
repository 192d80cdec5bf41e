/*
 * Fetches the current user's profile and hands it to a subclass, and offers static checks of login
 * state. A subclass supplies getUserInfo(LoginModel); calling the three-argument getUserInfo
 * starts the request, and the result arrives later through the one-argument override. Both isLogIn
 * methods decide by whether HttpConstants.CURRENT_USER is null.
 */
package zcool.fy.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import zcool.fy.activity.LoginActivity;
import zcool.fy.model.LoginModel;

//实现更新用户信息的方法
//通过getUserInfo（）方法提供的用户信息进行修改，在各自的页面中

public abstract class UpdataUserInfo {


    /**
     * Fetches user info, stores the raw response, then hands the parsed model to the subclass; a
     * reply that carries no user (a refused login) reaches it as null, as a network failure does.
     */
    public  void getUserInfo(Context ctx, String userId, String phone) {
        Log.e("更新用户信息","---》");
        OkHttpUtils.get()
                .url(HttpConstants.GET_USER_INFO)
                .addParams("userId", userId)
                .addParams("phone", phone)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error the subclass is still called back, with null, so it
                        // receives exactly one callback per request.
                        getUserInfo(null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                                Log.e("更新的信息", response);
                                // The raw text is saved before parsing, so even a reply that fails
                                // to parse replaces the stored user info.
                                Preferences.INSTANCE.putUserInfo(response);
                                LoginModel loginModel = null;
                                try {
                                    loginModel = new Gson().fromJson(response, LoginModel.class);
                                } catch (JsonParseException e) {
                                    // A reply that does not parse reaches the subclass as a null model.
                                }
                                boolean hasUser = loginModel != null && loginModel.getBody() != null
                                        && loginModel.getBody().getUser() != null;
                                getUserInfo(hasUser ? loginModel : null);
                }

                });
    }

    /**
     * Implementations must accept null, which stands for a failed request, an unparseable reply or
     * a reply without a user.
     */
    public abstract void getUserInfo(LoginModel info);

    public static Boolean isLogIn(){
           if (HttpConstants.CURRENT_USER==null)
               return false;
        return true;
    }
    /**
     * If isLogin is true and no user is set, LoginActivity is opened, carrying intentclass under
     * the "intentclass" extra when it is non-null. The return value only tells whether a user
     * exists: with isLogin true and no user, login opens and false is returned; with isLogin false
     * and no user, nothing opens and false is returned.
     */
    public static Boolean isLogIn(Context ctx,Boolean isLogin, Intent intentclass){
        if (isLogin&&HttpConstants.CURRENT_USER == null) {
            Intent intent = new Intent(ctx, LoginActivity.class);
            if (intentclass!=null)
                intent.putExtra("intentclass",intentclass);
            ctx.startActivity(intent);
        }
        if (HttpConstants.CURRENT_USER != null)
            return true;
        return false;
    }

}
