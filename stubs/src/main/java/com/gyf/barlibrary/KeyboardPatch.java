// Stands in for ImmersionBar 2.x's KeyboardPatch (the library is not served here): keeps input fields above the
// soft keyboard by letting the window resize for it.
package com.gyf.barlibrary;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

public class KeyboardPatch {

    private final Activity activity;

    private KeyboardPatch(Activity activity) {
        this.activity = activity;
    }

    public static KeyboardPatch patch(Activity activity, View contentView) {
        return new KeyboardPatch(activity);
    }

    public void enable() {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
