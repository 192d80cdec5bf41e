/*
 * Fills a search result row with a cover image and a name through BaseQuickAdapter's convert
 * callback. It also registers the cover as a child click target, so the owner's item-child
 * listener receives cover taps.
 */
package zcool.fy.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

import zcool.fy.R;
import zcool.fy.bean.SearchResultBean;
import zcool.fy.utils.HttpConstants;

/**
 * 搜索结果底部
 *
 */

public class SearchBottomAdapter extends BaseQuickAdapter<SearchResultBean.BodyBean.ListBean, BaseViewHolder> {

    private ImageOptions options;

    public SearchBottomAdapter(@LayoutRes int layoutResId, @Nullable List<SearchResultBean.BodyBean.ListBean> data) {
        super(layoutResId, data);
        options = new ImageOptions.Builder().setLoadingDrawableId(R.mipmap.loading_a).setFailureDrawableId(
                R.mipmap.loading_a).setUseMemCache(true).build();
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultBean.BodyBean.ListBean item) {
        x.image().bind((ImageView) helper.getView(R.id.search_result_cover),
                HttpConstants.getRealImgUrl(item.getImg()), options);
        helper.setText(R.id.tv_search_result_name,item.getName());
        // SearchResultAdapter matches on this same cover id in its item-child click listener, so
        // the two ids must stay the same.
        helper.addOnClickListener(R.id.search_result_cover);
    }
}
