package zcool.fy.session;

import android.content.Context;
import android.widget.Toast;

/**
 * Opens a one-to-one chat with a friend's account. The app carries no chat screen, so it says so.
 */
public class SessionHelper {

    public static void startP2PSession(Context context, String account) {
        Toast.makeText(context, "暂无私信功能", Toast.LENGTH_SHORT).show();
    }
}
