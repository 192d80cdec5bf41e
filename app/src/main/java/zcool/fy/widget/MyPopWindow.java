package zcool.fy.widget;

import android.view.View;
import android.widget.PopupWindow;

/**
 * The "not interested" popup of the short-video rows.
 */
public class MyPopWindow extends PopupWindow {

    /**
     * Passes through to PopupWindow. focusable true lets the popup take key input.
     */
    public MyPopWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }
}
