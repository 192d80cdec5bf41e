/*
 * Shows room entries in a BaseQuickAdapter list, each with a name and a cover image loaded by
 * xUtils from the resolved image URL. The build_room_item view is registered for child clicks, so
 * taps on it reach the item-child click listener with the row's position.
 */
package zcool.fy.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.xutils.x;

import zcool.fy.R;
import zcool.fy.bean.BuildRoomBean;
import zcool.fy.utils.HttpConstants;

public class BuildRoomAdapter extends BaseQuickAdapter<BuildRoomBean.BodyBean,BaseViewHolder> {
    public BuildRoomAdapter(@LayoutRes int layoutResId, @Nullable List<BuildRoomBean.BodyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildRoomBean.BodyBean item) {
        helper.setText(R.id.tv_build_room_name,item.getTvName());
        x.image().bind(helper.<ImageView>getView(R.id.build_room_cover),
            HttpConstants.getRealImgUrl(item.getImg()));
        helper.addOnClickListener(R.id.build_room_item);

    }
}
