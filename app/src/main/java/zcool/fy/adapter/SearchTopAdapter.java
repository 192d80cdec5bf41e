/*
 * Fills each search-result row with a cover image and up to five text fields from one list item.
 * For every text view, the item's value decides visibility: a present value is written and shown,
 * and a missing one hides the view. This way a recycled row never keeps text from the item it
 * showed before. Taps on the cover reach the owner through the base adapter's child-click
 * mechanism, not through a listener set here.
 */
package zcool.fy.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

import zcool.fy.R;
import zcool.fy.bean.SearchResultBean;
import zcool.fy.utils.HttpConstants;

public class SearchTopAdapter extends BaseQuickAdapter<SearchResultBean.BodyBean.ListBean, BaseViewHolder> {
    /**
     * Shared by all rows: the same placeholder shows while loading and on failure, and decoded
     * images are kept in the memory cache.
     */
    private ImageOptions options = new ImageOptions
            .Builder()
            .setLoadingDrawableId(R.mipmap.loading_a)
            .setFailureDrawableId(R.mipmap.loading_a)
            .setUseMemCache(true)
            .build();

    public SearchTopAdapter(@LayoutRes int layoutResId, @Nullable List<SearchResultBean.BodyBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultBean.BodyBean.ListBean item) {
        Log.e("SearchTopAdapteritem", item.toString());
        // HttpConstants turns the stored image path into a full address before xUtils loads it
        // into the cover.
        x.image().bind((ImageView) helper.getView(R.id.search_result_cover_top), HttpConstants.getRealImgUrl(item.getImg()), options);

        if (item.getName() != null) {
            helper.setText(R.id.tv_search_result_name_top, item.getName());
            helper.getView(R.id.tv_search_result_name_top).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_search_result_name_top).setVisibility(View.GONE);
        }

        if (item.getDirector() != null) {
            helper.setText(R.id.daoyan, "导演:" + item.getDirector());
            helper.getView(R.id.daoyan).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.daoyan).setVisibility(View.GONE);
        }

        if (item.getStars() != null) {
            helper.setText(R.id.zhuyan, "主演:" + item.getStars());
            helper.getView(R.id.zhuyan).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.zhuyan).setVisibility(View.GONE);
        }

        // Only a count above zero is shown, so zero or a negative count hides the field.
        if (item.getHit() != 0 && item.getHit() > 0) {
            helper.setText(R.id.bofangnum, "播放量:" + item.getHit());
            helper.getView(R.id.bofangnum).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.bofangnum).setVisibility(View.GONE);
        }

        // Both values are required, and they are joined with no separator between them.
        if (item.getShowtime() != null && item.getLanguage() != null) {
            helper.setText(R.id.time, item.getShowtime() + item.getLanguage());
            helper.getView(R.id.time).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.time).setVisibility(View.GONE);
        }

        // Registers the cover so the owner's child-click listener receives taps on it, along with
        // the row's position.
        helper.addOnClickListener(R.id.search_result_cover_top);


    }
}
