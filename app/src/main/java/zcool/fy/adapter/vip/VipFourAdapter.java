/*
 * Binds recommendation items into a BaseQuickAdapter row layout. Each row shows a name, a cover
 * loaded through xUtils, and an optional subtitle. Depending on whether the style text contains
 * "直播", the row also shows either a live-state badge or a score. setStyle changes that mode and
 * redraws all rows.
 */
package zcool.fy.adapter.vip;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

import zcool.fy.R;
import zcool.fy.bean.MoudleDicTypeBean;
import zcool.fy.utils.HttpConstants;

public class VipFourAdapter extends BaseQuickAdapter<MoudleDicTypeBean.RecommendationBean, BaseViewHolder> {
    /**
     * Starts empty, and an empty string contains no "直播", so rows show scores until setStyle is
     * called.
     */
    private String style = "";
    private   ImageOptions options;
    public VipFourAdapter(@LayoutRes int layoutResId, List<MoudleDicTypeBean.RecommendationBean> data) {
        super(layoutResId, data);

        // The same drawable serves while loading and on failure. Images are kept in the memory
        // cache.
        options = new ImageOptions.Builder().setLoadingDrawableId(R.mipmap.loading_a).setFailureDrawableId(R.mipmap.loading_a)
                        .setUseMemCache(true).build();
    }

    @Override
    protected void convert(BaseViewHolder helper, MoudleDicTypeBean.RecommendationBean item) {
        helper.setText(R.id.tv_name_item, item.getName());
        x.image().bind((ImageView) helper.getView(R.id.iv_cover_item), HttpConstants.getRealImgUrl(item.getHengImg()),options);

        // A null or empty subtitle hides the detail view; otherwise the view is made visible and
        // filled with the text.
        if (item.getSubtitle() != null && !item.getSubtitle().equals("")) {
            helper.setVisible(R.id.tv_detail_item, true);
            helper.setText(R.id.tv_detail_item, item.getSubtitle());
        } else {
            helper.setVisible(R.id.tv_detail_item, false);
        }

        if (style.contains("直播")) {
            helper.setVisible(R.id.tv_score_item, false);
            helper.setVisible(R.id.tv_live_state, true);

            // getIsLive() picks the live state. Any value other than 0 to 2 leaves
            // the badge text and background from the row the holder showed before.
            switch (item.getIsLive()) {
                case 0:
                    //直播中
                    stateInfo(helper, "直播中", R.mipmap.live_living2);
                    break;
                case 1:
                    //可预约
                    stateInfo(helper, "可预约", R.mipmap.live_kyy2);
                    break;
                case 2:
                    //回看
                    stateInfo(helper, "回看", R.mipmap.live_review2);
                    break;
                default:
                    break;
            }
        } else {
            // Outside the live style the score is shown in place of the live badge.
            helper.setVisible(R.id.tv_score_item, true);
            helper.setVisible(R.id.tv_live_state, false);
            // Concatenating with "" turns whatever getScore returns into text.
            helper.setText(R.id.tv_score_item, ""+item.getScore());
        }
        // Registers the cover as a child-click target, so taps on it reach the adapter's
        // item-child click listener and not only the row.
        helper.addOnClickListener(R.id.iv_cover_item);
    }

    private void stateInfo(BaseViewHolder helper, String state, int bg) {
        helper.setText(R.id.tv_live_state, state);
        helper.setBackgroundRes(R.id.tv_live_state, bg);
    }

    public void setStyle(String style) {
        // Redraws every row, because the style decides the layout of each one.
        this.style = style;
        notifyDataSetChanged();
    }
}
