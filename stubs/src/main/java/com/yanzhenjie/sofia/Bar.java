// Stands in for Sofia's Bar (the library is not served here). Each call does what one window call can: bar colours,
// light or dark status-bar icons, and laying the content out under a bar.
package com.yanzhenjie.sofia;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class Bar {

    private final Window window;

    Bar(Activity activity) {
        this.window = activity.getWindow();
    }

    public Bar statusBarBackground(int color) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(color);
        return this;
    }

    public Bar navigationBarBackground(int color) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setNavigationBarColor(color);
        return this;
    }

    /** Dark icons, for a light status bar. */
    public Bar statusBarDarkFont() {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return this;
    }

    /** Light icons, for a dark status bar. */
    public Bar statusBarLightFont() {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return this;
    }

    /** Lays the content out under the status bar. */
    public Bar invasionStatusBar() {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        return this;
    }

    /** Lays the content out under the navigation bar. */
    public Bar invasionNavigationBar() {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        return this;
    }
}
