/*
 * Shows video tag names as a list in which each label reports taps through BaseQuickAdapter's
 * child-click callback.
 */
package zcool.fy.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zcool.fy.R;
import zcool.fy.bean.MoudleDicTypeBean;

public class ModelOAdapter extends BaseQuickAdapter<MoudleDicTypeBean.VideoTag, BaseViewHolder> {
    public ModelOAdapter(@LayoutRes int layoutResId, @Nullable List<MoudleDicTypeBean.VideoTag> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoudleDicTypeBean.VideoTag item) {
        helper.setText(R.id.tv_model_o_item, item.getName());
        // Without this registration, taps on the label would not reach the item-child click
        // listener.
        helper.addOnClickListener(R.id.tv_model_o_item);
    }

}
