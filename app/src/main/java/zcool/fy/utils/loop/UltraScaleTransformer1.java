package zcool.fy.utils.loop;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page transformer of the banner and gallery pagers: the centred page is full size, and the pages
 * beside it shrink to 85% as they move out.
 */
public class UltraScaleTransformer1 implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        // 0 is centred and ±1 is one page away. Farther pages are clamped, so they stay at 85%. At
        // 0.5, the scale is 1 - 0.15 * 0.5 = 0.925.
        float offset = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
