/*
 * Checks one runtime permission and, when it is not yet granted, opens the system prompt under a
 * request code of its own. The callback hears only the state at the moment of the check. The
 * user's later answer reaches the activity's onRequestPermissionsResult under that code, not the
 * callback.
 */
package zcool.fy.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permission checks: the callback hears whether the permission is already granted; when
 * it is not, the system prompt is shown.
 */
public class PermissionInfoTools {

    /**
     * The request codes let onRequestPermissionsResult tell the two prompts apart.
     */
    private static final int REQUEST_READ_PHONE_STATE = 201;
    private static final int REQUEST_WRITE_STORAGE = 202;

    public interface SetPermissionCallBack {
        void IPsermission(boolean isPermsion);
    }

    public static void getReadPhoneStatePermission(Activity activity, SetPermissionCallBack callBack) {
        check(activity, Manifest.permission.READ_PHONE_STATE, REQUEST_READ_PHONE_STATE, callBack);
    }

    public static void getWritePermission(Activity activity, SetPermissionCallBack callBack) {
        check(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_WRITE_STORAGE, callBack);
    }

    /**
     * The prompt is started before the callback runs, so on a denied check the callback hears
     * false at once, even if the user then grants the permission. A null callback is allowed.
     */
    private static void check(Activity activity, String permission, int requestCode, SetPermissionCallBack callBack) {
        boolean granted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
        if (callBack != null) {
            callBack.IPsermission(granted);
        }
    }
}
