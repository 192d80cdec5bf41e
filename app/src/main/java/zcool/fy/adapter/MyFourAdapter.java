/*
 * Binds recommendation items into BaseQuickAdapter rows: name, cover image, an optional subtitle,
 * and either a score or a live-state badge, chosen by the style string set through setStyle. Each
 * bind also writes a free flag into the shared Preferences singleton, so the stored value follows
 * whichever item was bound last. Cover taps are registered as child clicks, so they go to the
 * adapter's item-child click listener, not to a handler in this class.
 */
package zcool.fy.adapter;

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
import zcool.fy.utils.Preferences;

public class MyFourAdapter extends BaseQuickAdapter<MoudleDicTypeBean.RecommendationBean, BaseViewHolder> {
    private ImageOptions options;

    /**
     * Starts empty, so until setStyle is called no row takes the live branch at the style check
     * below.
     */
    private String style = "";

    public MyFourAdapter(@LayoutRes int layoutResId, List<MoudleDicTypeBean.RecommendationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoudleDicTypeBean.RecommendationBean item) {
        helper.setText(R.id.tv_name_item, item.getName());

        // Only "0" and "2" store true; any other value, including null, stores false. For example,
        // "1" stores false.
        String isfree = item.getIsfree();
        if (isfree == null)
            Preferences.INSTANCE.putIsFree(false);
        else {
            if ("0".equals(isfree) || "2".equals(isfree)) {
                Preferences.INSTANCE.putIsFree(true);
            } else {
                Preferences.INSTANCE.putIsFree(false);
            }
        }
        x.image().bind((ImageView) helper.getView(R.id.iv_cover_item), HttpConstants.getRealImgUrl(item.getHengImg()));
        // A null or empty subtitle hides the detail text rather than showing a blank line.
        if (item.getSubtitle() == null || item.getSubtitle().equals("")) {
            helper.setVisible(R.id.tv_detail_item, false);
        } else {
            helper.setVisible(R.id.tv_detail_item, true);
            helper.setText(R.id.tv_detail_item, item.getSubtitle());
        }
        if (style.contains("直播")) {
            helper.setVisible(R.id.tv_score_item, false);
            helper.setVisible(R.id.tv_live_state, true);

            // Codes 0, 1 and 2 each set a label and a background; any other code sets neither, so
            // the badge keeps whatever the recycled row last showed.
            switch (item.getIsLive()) {
                case 0:
                    stateInfo(helper, "直播中", R.mipmap.live_living2);
                    break;
                case 1:
                    stateInfo(helper, "可预约", R.mipmap.live_kyy2);
                    break;
                case 2:
                    stateInfo(helper, "回看", R.mipmap.live_review2);
                    break;
            }
        } else {
            // Outside the live style the score is shown in place of the live badge.
            helper.setVisible(R.id.tv_score_item, true);
            helper.setVisible(R.id.tv_live_state, false);
            helper.setText(R.id.tv_score_item, "" + item.getScore());
        }
        helper.addOnClickListener(R.id.iv_cover_item);
    }

    private void stateInfo(BaseViewHolder helper, String state, int bg) {
        helper.setText(R.id.tv_live_state, state);
        helper.setBackgroundRes(R.id.tv_live_state, bg);
    }

    /**
     * notifyDataSetChanged rebinds every row, so each row switches between score and badge at
     * once.
     */
    public void setStyle(String style) {
        this.style = style;
        notifyDataSetChanged();
    }
}
