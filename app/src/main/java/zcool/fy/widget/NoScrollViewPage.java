package zcool.fy.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that pages only when told to: swipes are ignored, and page changes jump without the
 * scroll animation.
 */
public class NoScrollViewPage extends ViewPager {

    public NoScrollViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false drops every touch, so a swipe never pages.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepts, so children get their touches.
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Always jumps without animation. Only the two-argument overload can still animate.
        super.setCurrentItem(item, false);
    }
}
