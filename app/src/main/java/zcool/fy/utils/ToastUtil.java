package zcool.fy.utils;

import android.widget.Toast;

import org.xutils.x;

/**
 * Short toasts shown with the application context, which x.Ext.init sets when the app starts.
 */
public class ToastUtil {

    private static class ToastUtilHolder {
        static ToastUtil INSTANCE = new ToastUtil();
    }

    public static ToastUtil getInstance() {
        return ToastUtilHolder.INSTANCE;
    }

    /**
     * Call this from the main thread, as with any Toast. x.app() is available only after
     * x.Ext.init has run.
     */
    public void showToast(String text) {
        Toast.makeText(x.app(), text, Toast.LENGTH_SHORT).show();
    }
}
