/*
 * Binds live-program items: two name lines, a rounded poster loaded with shared placeholder
 * options, and an appointment button. When a user id is stored, the button label and color follow
 * the item's isOrder. Tapping the button flips the label and the item state at once and sends a
 * GET to the appointment endpoint, with opt 1 to book or opt 0 to cancel, without waiting for or
 * reading the reply. Each bind also overwrites the free flag in Preferences.
 */
package zcool.fy.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.xutils.image.ImageOptions;
import org.xutils.x;

import zcool.fy.R;
import zcool.fy.bean.MoudleDicTypeBean;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.Preferences;
import zcool.fy.widget.RoundImageView;

public class MyLiveAdapter  extends BaseQuickAdapter<MoudleDicTypeBean.RecommendationBean, BaseViewHolder> {
    private  ImageOptions options ;
    public MyLiveAdapter(int item, List<MoudleDicTypeBean.RecommendationBean> testItemBeen8) {
        super(item, testItemBeen8);
        // Built once here and reused for every poster; loading_a shows while an image loads and
        // also when loading fails.
        options = new ImageOptions.Builder()
                .setLoadingDrawableId(R.mipmap.loading_a)
                .setFailureDrawableId(R.mipmap.loading_a)
                .setUseMemCache(true).build();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MoudleDicTypeBean.RecommendationBean item) {
        helper.setText(R.id.live_name1, item.getName());
        helper.setText(R.id.live_name2, item.getSubtitle());

        String isfree = item.getIsfree();
        // Only "0" and "2" store true; any other value, including null, stores false.
        if (isfree == null)
            Preferences.INSTANCE.putIsFree(false);
        else {
            if ("0".equals(isfree) || "2".equals(isfree)) {
                Preferences.INSTANCE.putIsFree(true);
            } else {
                Preferences.INSTANCE.putIsFree(false);
            }
        }
        // Logged-out users keep the label the layout or the recycled row already had; isOrder
        // values other than 0 and 1 also leave it unchanged.
        if(Preferences.INSTANCE.getUserId()!=null){
            if(item.getIsOrder()==0){
                helper.setText(R.id.tv_live_appoint,"预约");
                helper.setTextColor(R.id.tv_live_appoint, Color.parseColor("#FF6700"));
            }else if(item.getIsOrder()==1){
                helper.setText(R.id.tv_live_appoint,"已预约");
                helper.setTextColor(R.id.tv_live_appoint, Color.parseColor("#ffffff"));
            }
        }
        // A new listener is set on each bind so it closes over the current item and holder.
        helper.getView(R.id.tv_live_appoint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Preferences.INSTANCE.getUserId() == null) {
                    Toast.makeText(MyLiveAdapter.this.mContext, "请登录", Toast.LENGTH_SHORT).show();

                } else {
                    // For example, with isOrder 0 the label becomes "已预约" in white, the request is
                    // sent with opt=1 and the item is set to 1; the next tap takes the else
                    // branch, which treats every non-zero value as a cancel.
                    if(item.getIsOrder()==0){
                        helper.setText(R.id.tv_live_appoint,"已预约");
                        helper.setTextColor(R.id.tv_live_appoint, Color.parseColor("#ffffff"));
                        OkHttpUtils.get()
                                .url(HttpConstants.IS_APPOINT + "epgId=" + item.getEpgId() + "&userId=" + Preferences.INSTANCE.getUserId() + "&opt="+1)
                                .build()
                                .execute(new StringCallback() {
                                    // The reply and any error are ignored, so the label stays
                                    // flipped even if the request fails.
                                    @Override
                                    public void onError(Call call, Exception e, int id) {

                                    }

                                    @Override
                                    public void onResponse(String response, int id) {

                                    }
                                });
                        // Updating the item keeps the label consistent when the row is rebound
                        // after scrolling.
                        item.setIsOrder(1);

                    }else{
                        helper.setText(R.id.tv_live_appoint,"预约");
                        helper.setTextColor(R.id.tv_live_appoint, Color.parseColor("#FF6700"));
                        OkHttpUtils.get()
                                .url(HttpConstants.IS_APPOINT + "epgId=" + item.getEpgId() + "&userId=" + Preferences.INSTANCE.getUserId() + "&opt="+0)
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {

                                    }

                                    @Override
                                    public void onResponse(String response, int id) {

                                    }
                                });
                        item.setIsOrder(0);

                    }

                }
            }
        });


        x.image().bind((RoundImageView) helper.getView(R.id.iv_live), HttpConstants.getRealImgUrl(item.getImg()),options);
    }
}
