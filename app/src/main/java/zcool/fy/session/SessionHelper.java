package zcool.fy.session;

import android.content.Context;

import com.netease.nim.uikit.session.P2PSessionActivity;

/**
 * Opens a one-to-one chat with a friend's account: the NIM UI kit's session screen.
 */
public class SessionHelper {

    public static void startP2PSession(Context context, String account) {
        // account is the friend's NIM account, passed on as given.
        P2PSessionActivity.start(context, account);
    }
}
