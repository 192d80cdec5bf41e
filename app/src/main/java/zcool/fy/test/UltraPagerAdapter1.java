/*
 * Supplies the pager with one full-size image view per picture in a fixed array of three. Pages
 * are built on demand and removed when the pager drops them, so no view is kept by the adapter.
 */
package zcool.fy.test;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import zcool.fy.R;

/**
 * Test pages for LoopActivity: a few fixed local pictures, one per page, nothing to tap.
 */
public class UltraPagerAdapter1 extends PagerAdapter {

    private final Context context;
    /**
     * The page count follows this array, so adding or removing a picture changes the number of
     * pages.
     */
    private final int[] images = {R.mipmap.home_banner, R.mipmap.img_2, R.mipmap.movie_v_2};

    public UltraPagerAdapter1(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its own view, which is what instantiateItem returns.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new image view is made for each page the pager asks for, cropped to fill the page.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(images[position]);
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added and returned.
        container.removeView((View) object);
    }
}
