package zcool.fy.utils;

import android.content.Context;

/**
 * Screen size and unit conversion helpers.
 */
public class AppUtil {

    /** Screen width in pixels. */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Converts dp to pixels, rounded. */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds the result: 3dp at density 1.5 is 4.5, giving 5.
        return (int) (dpValue * scale + 0.5f);
    }
}
