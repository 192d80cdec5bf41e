/*
 * Fills a BaseQuickAdapter list with banner entries. Each row loads the wide image through xUtils,
 * shows the name, and shows the subtitle only when it is non-empty. Taps on the cover go to the
 * adapter's item-child click listener.
 */
package zcool.fy.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.xutils.x;

import zcool.fy.R;
import zcool.fy.bean.MoudleDicTypeBean;
import zcool.fy.utils.HttpConstants;

public class BannerRecommendAdapter extends BaseQuickAdapter<MoudleDicTypeBean.DownBannerBean,
    BaseViewHolder> {
    public BannerRecommendAdapter(int layoutResId, List<MoudleDicTypeBean.DownBannerBean> mImg) {
        super(layoutResId, mImg);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoudleDicTypeBean.DownBannerBean item) {
        x.image().bind((ImageView) helper.itemView.findViewById(R.id.iv_cover_item_bd),
            HttpConstants.getRealImgUrl(item.getHengImg()));
        helper.setText(R.id.tv_name_bd_item,item.getName());
        // The subtitle must be non-null. An empty one hides the detail text. A non-empty one makes
        // it visible again, which a recycled row that was hidden before needs.
        if(item.getSubtitle().equals("")){
            helper.setVisible(R.id.tv_detail_bd_item,false);
        }else{
            helper.setVisible(R.id.tv_detail_bd_item,true);
            helper.setText(R.id.tv_detail_bd_item,item.getSubtitle());
        }

        helper.addOnClickListener(R.id.iv_cover_item_bd);
    }
}
