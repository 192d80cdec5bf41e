/*
 * Supplies one ViewPager page for each recommendation in the list. Each page is inflated fresh and
 * shows the item's image and name. A click on the page opens the details screen. The list and the
 * isPpq flag come from the constructor and are read again on each getCount, instantiateItem and
 * click.
 */
package zcool.fy.adapter.home;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import zcool.fy.R;
import zcool.fy.bean.MoudleDicTypeBean;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.Navigator;
import zcool.fy.widget.RoundImageView;

/**
 * provide the view to GarreryViewPager
 *
 * 画廊的适配器
 */

public class GalleryViewPagerAdapter extends PagerAdapter {

    List<MoudleDicTypeBean.RecommendationBean> recommendation;
    Context context;


    /**
     * These hold the views of whichever page was built most recently. Each instantiateItem call
     * overwrites them.
     */
    private RoundImageView img;
    private TextView name;
    private ImageView imgvip;
    private boolean isPpq;

    public GalleryViewPagerAdapter(List<MoudleDicTypeBean.RecommendationBean> recommendation,Context context,boolean isPpq) {
        this.recommendation=recommendation;
        this.context=context;
        this.isPpq=isPpq;
    }

    @Override
    public int getCount() {
        // The page count comes straight from the list size, so the list passed in must not be
        // null.
        return recommendation.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is keyed by its own root view: instantiateItem returns it and destroyItem
        // removes it.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // The view is inflated with a null parent and then attached to the container by hand
        // below.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.moview_garrery_item, null);
        name = (TextView) view.findViewById(R.id.tv_name_garrery_item);
        imgvip = (ImageView) view.findViewById(R.id.iv_vip_9);
        img = (RoundImageView) view.findViewById(R.id.iv_movie_garrery_item);
        // The image path is first resolved through HttpConstants.getRealImgUrl, and Picasso then
        // loads it into the image view.
        Picasso.with(context).load(HttpConstants.getRealImgUrl(recommendation.get(position).getHengImg())).into(img);
        name.setText(recommendation.get(position).getName());

        container.addView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is captured at creation, and the list is read only at click time.
                // The item opened is whatever sits at that index when the user taps.
                Navigator.getInstance().startDetailsActivity(context,recommendation.get(position).getId(),recommendation.get(position).getTypeId(),recommendation.get(position).getName(),isPpq);
            }
        });


        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
