/*
 * Builds the banner pager's pages from a list of banner entries. Each page is a centre-cropped
 * ImageView loaded through xUtils from the resolved image address. A tap opens that entry's
 * details, and the isPpq flag is passed along. The ImageView itself is the page key, so
 * isViewFromObject compares identity and destroyItem removes that same view from the container.
 */
package zcool.fy.utils.loop;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.xutils.x;

import java.util.List;

import zcool.fy.bean.MoudleDicTypeBean;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.Navigator;

/**
 * Pages of the top banner of a feed: one picture per banner entry (the wide picture, or the
 * plain one when there is no wide one). A tap opens the entry's detail page.
 */
public class UltraPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<MoudleDicTypeBean.UpBannerBean> upBanner;
    private final boolean isPpq;

    public UltraPagerAdapter(Context context, List<MoudleDicTypeBean.UpBannerBean> upBanner, boolean isPpq) {
        this.context = context;
        this.upBanner = upBanner;
        this.isPpq = isPpq;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager instead of failing.
        return upBanner == null ? 0 : upBanner.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Final so that the click listener below reads this page's entry.
        final MoudleDicTypeBean.UpBannerBean banner = upBanner.get(position);
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to getImg().
        String img = TextUtils.isEmpty(banner.getHengImg()) ? banner.getImg() : banner.getHengImg();
        x.image().bind(imageView, HttpConstants.getRealImgUrl(img));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.getInstance().startDetailsActivity(context, banner.getId(), banner.getTypeId(), banner.getName(), isPpq);
            }
        });
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The returned view is the key that isViewFromObject and destroyItem get back later.
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
