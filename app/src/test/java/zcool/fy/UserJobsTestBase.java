package zcool.fy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.shadows.ShadowToast;

import zcool.fy.activity.MainActivity;
import zcool.fy.utils.MD5Util;

/** Shared steps of the user-page job tests (jobs 35-44): the Me tab, fresh accounts, a screen coming back. */
public abstract class UserJobsTestBase extends FyTestBase {

    /**
     * Taps a view as the user does, one frame after the last tap: the bound click handlers ignore a
     * second tap until the main looper has run.
     */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Types a text into a field, as the user does. */
    static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** Taps a button that sends a request, and waits for the toast its reply shows. */
    static String reply(Activity screen, int button) {
        // The count is taken before the tap, so an older toast is not mistaken for this reply.
        int toasts = ShadowToast.shownToastCount();
        tap(screen.findViewById(button));
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        return lastToast();
    }

    /** Taps the bottom tab "我的". */
    static void meTab(MainActivity main) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_main_fy)).getChildAt(0);
        tabs.getChildAt(4).performClick();
    }

    /** The user comes back to a screen another one covered: it pauses and resumes. */
    static void comeBack(Activity activity) {
        // Only onPause and onResume run here, not onStop or onStart, so only code in those two is
        // exercised.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
    }

    /**
     * Makes an account on the server stand-in directly (SMS code, then register), so that a test may change
     * it without touching the seed users other tests log in as; returns its user id.
     */
    static String newAccount(String phone, String password) {
        // Requests a code first so the server has one to hand back for the registration.
        standIn("mblUser/code?type=1&phone=" + phone, null);
        // The password goes as its MD5Util hash, the form the server stores.
        String reply = standIn("mblUser/register", "{\"phone\":\"" + phone + "\",\"type\":1,\"auth\":\""
                + server.smsCode(phone) + "\",\"passWord\":\"" + MD5Util.md5Code(password) + "\"}");
        // rspCode "0" marks success. The whole reply is the failure message.
        assertTrue(reply, reply.contains("\"rspCode\":\"0\""));
        // The 6 skips the characters "id":" in the reply. The id runs up to the next quote, and
        // the first "id" key in the reply is the one taken.
        int id = reply.indexOf("\"id\":\"") + 6;
        return reply.substring(id, reply.indexOf('"', id));
    }

    /** The first view of a type in a view tree. */
    static <V> V find(View view, Class<V> type) {
        // Depth-first, the view itself before its children. Returns null when nothing in the tree
        // matches.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
