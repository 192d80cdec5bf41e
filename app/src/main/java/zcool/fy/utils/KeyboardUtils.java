package zcool.fy.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows the soft keyboard for an edit field, and hides it when a touch lands outside the focused
 * field.
 */
public class KeyboardUtils {

    /** Focuses the field and asks for the soft keyboard. */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        // requestFocus does nothing on a view that is not focusable, so both flags are set before
        // it.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * On a touch down outside the focused EditText, hides the soft keyboard.
     */
    public static void touchEvent(MotionEvent ev, Activity activity, View focus) {
        // Only the down event is checked, so one gesture hides the keyboard at most once. Focus on
        // anything other than an EditText is ignored.
        if (ev.getAction() != MotionEvent.ACTION_DOWN || !(focus instanceof EditText)) {
            return;
        }
        Rect rect = new Rect();
        focus.getGlobalVisibleRect(rect);
        // The raw touch point is tested against the field's global visible rect. A touch inside
        // the field keeps the keyboard up.
        if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }
}
