/*
 * Binds play-history entries into rows showing a name and a rounded cover image, and registers the
 * cover for the base adapter's child-click callback.
 */
package zcool.fy.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

import zcool.fy.R;
import zcool.fy.bean.YTLHistoryListBean;
import zcool.fy.utils.HttpConstants;
import zcool.fy.widget.RoundImageView;

public class UserPlayHistoryAdapter extends BaseQuickAdapter<YTLHistoryListBean, BaseViewHolder> {

    private ImageOptions options = new ImageOptions
            .Builder()
            .setLoadingDrawableId(R.mipmap.loading_a)
            .setFailureDrawableId(R.mipmap.loading_a)
            .setUseMemCache(true)
            .build();

    public UserPlayHistoryAdapter(@LayoutRes int layoutResId, @Nullable List<YTLHistoryListBean> data) {
        super(layoutResId, data);
    }


    /**
     * Starts with no data, so items are supplied through the base adapter later. The given options
     * replace the default set in the field.
     */
    public UserPlayHistoryAdapter(@LayoutRes int layoutResId, ImageOptions options) {
        super(layoutResId);
        this.options = options;

    }

    @Override
    protected void convert(BaseViewHolder helper, YTLHistoryListBean item) {
        helper.setText(R.id.user_play_history_name, item.getName());
        // HttpConstants expands the stored image path into a full address before xUtils loads it
        // into the cover.
        x.image().bind((RoundImageView) helper.getView(R.id.user_play_history_cover), HttpConstants.getRealImgUrl(item.getHImg()));
        helper.addOnClickListener(R.id.user_play_history_cover);//绑定数据之后可以添加点击事件id
    }
}
