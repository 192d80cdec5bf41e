// Stands in for Umeng's UMShareAPI (the Umeng share SDK is not served here). No share or sign-in screen is ever
// opened, so no activity result comes back to it. A sign-in is granted at once: the platform's user is this app's
// own account there, an id and a name made from the app and the platform, the same on each sign-in.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {

    private static UMShareAPI sInstance;

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * The config is ignored here, unlike Umeng, which applies it.
     */
    public void setShareConfig(UMShareConfig config) {
    }

    /** Signs in on the platform and hands its user's profile (uid, name, gender, iconurl) to the listener. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String uid = UUID.nameUUIDFromBytes((activity.getPackageName() + "/" + platform).getBytes()).toString();
        Map<String, String> user = new HashMap<>();
        user.put("uid", uid);
        user.put("name", platform.name().toLowerCase(Locale.ROOT) + "_" + uid.substring(0, 6));
        user.put("gender", "");
        user.put("iconurl", "");
        listener.onComplete(platform, 0, user);
    }
}
