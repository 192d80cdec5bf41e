package zcool.fy.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

/**
 * Device identity sent with a password reset.
 */
public class GetPhoneState {

    /**
     * The device id, or "" when the phone-state permission is missing or the system refuses it.
     */
    @SuppressWarnings("deprecation")
    public static String getIMEI(Context context) {
        // The grant is checked first, so a missing permission returns "" without ever calling
        // getDeviceId.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getDeviceId may still throw SecurityException. That exception and a null id both give
        // "", matching the no-permission result.
        try {
            String id = tm == null ? null : tm.getDeviceId();
            return id == null ? "" : id;
        } catch (SecurityException e) {
            return "";
        }
    }

    /** The device brand. */
    public static String getBrand() {
        return Build.BRAND;
    }
}
