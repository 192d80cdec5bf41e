/*
 * Binds one short-video row to its first recommendation and wires the row's buttons. onBind shows
 * the cover and title, registers the cover with the base holder's listVideoUtil, and sets
 * listeners for play, like, collect, share and a feedback popup. The play tap first resolves a CDN
 * address over HTTP, then starts playback and hides the title. The like and collect icons flip
 * local flags seeded at each bind. A popup choice dismisses the popup and posts a ShortVideoEvent
 * with the row position.
 */
package zcool.fy.utils.holder;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dou361.dialogui.DialogUIUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.xutils.x;

import zcool.fy.R;
import zcool.fy.bean.MoudleDicTypeBean;
import zcool.fy.bean.ShortVideoEvent;
import zcool.fy.model.CdnUrlRspModel;
import zcool.fy.utils.CollectUtils;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.Preferences;
import zcool.fy.utils.ShortVideoUtils;
import zcool.fy.widget.MyPopWindow;

/***
 * RecyclerView的item的ViewHolder
 */
public class RecyclerItemViewHolder extends RecyclerItemBaseHolder {
    public static final String TAG = "RecyclerView2List";
    @BindView(R.id.list_item_container)
    FrameLayout listItemContainer;
    @BindView(R.id.list_item_btn)
    ImageView listItemBtn;
    @BindView(R.id.tv_short_name_item)
    TextView name;
    @BindView(R.id.iv_zan_short)
    ImageView zanstate;
    @BindView(R.id.iv_collect_short)
    ImageView collectstate;
    @BindView(R.id.ll_short_zan_item)
    LinearLayout zan;
    @BindView(R.id.ll_short_collect_item)
    LinearLayout collect;
    @BindView(R.id.ll_short_share_item)
    LinearLayout share;
    @BindView(R.id.iv_short_islike_item)
    ImageView islike;
    /**
     * One cover view per holder, created once in the constructor and rebound on every onBind, so a
     * recycled holder reuses it.
     */
    private ImageView imageView;

    /**
     * Used for toasts, inflating the popup and opening the share panel.
     */
    protected Activity context = null;
    /**
     * Holds only the latest popup; each islike tap replaces it, and setInter dismisses this one.
     */
    private MyPopWindow mPopWindow;
    private boolean iszan = true;
    private boolean iscollect = true;

    public RecyclerItemViewHolder(Activity context, View v) {
        super(v);
        this.context = context;
        ButterKnife.bind(this, v);
        imageView = new ImageView(context);
    }

    public void onBind(final int position, MoudleDicTypeBean videoModel) {
        // Only the first recommendation is used; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        final MoudleDicTypeBean.RecommendationBean bean = videoModel.getRecommendation().get(0);

        //load
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        //default pic
        imageView.setImageResource(R.mipmap.img_2);
        //对资源进行绑定，第一个参数是ImageView的实例，第二个参数是可以是字符串URL或者资源id
        x.image().bind(imageView, HttpConstants.getRealImgUrl(bean.getImg()));

        // Registers the cover, container and play button under this position and TAG, the same
        // pair later passed to setPlayPositionAndTag.
        listVideoUtil.addVideoPlayer(position, imageView, TAG, listItemContainer, listItemBtn);

        name.setText(bean.getName());
        name.setVisibility(View.VISIBLE);

        //播放点击
        listItemBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty short-video URL shows a toast and skips the network lookup.
                if (bean.getShortVideoUrl() == null || bean.getShortVideoUrl().equals("")) {
                    Toast.makeText(context, "获取地址失败", Toast.LENGTH_SHORT).show();
                } else {
                    //在每次播放Video之前，都必须通知RecyclerView刷新所有数据
                    getRecyclerBaseAdapter().notifyDataSetChanged();
                    //然后才设置播放的位置和Tag
                    listVideoUtil.setPlayPositionAndTag(position, TAG);
                    //准备就绪，开始播放
                    setPlayUrl(listVideoUtil, bean.getShortVideoUrl());
                }
            }
        });
        // Any nonzero flag counts as liked, and the same rule applies to collected below.
        if (bean.getIsZan() != 0)
            zanstate.setBackgroundResource(R.mipmap.short_zan_y2);
        else zanstate.setBackgroundResource(R.mipmap.short_zan2);
        if (bean.getIsCollect() != 0)
            collectstate.setImageResource(R.mipmap.short_collect_y2);
        else collectstate.setImageResource(R.mipmap.short_collect_n2);
        // True means "not yet liked", so the next tap shows the liked icon. For example, isZan=1
        // gives false, and a tap then shows short_zan2 and sets the flag to true.
        iszan = bean.getIsZan() == 0;
        iscollect = bean.getIsCollect() == 0;

        zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same request is sent for like and unlike. The icon flips locally afterwards,
                // not from any result the call returns.
                ShortVideoUtils.getInstance().zan(Preferences.INSTANCE.getUserId(), bean.getId(), "");
                // iszan is seeded from bean.getIsZan() at bind time, so the first tap flips the
                // shown state.
                if (iszan) {
                    zanstate.setBackgroundResource(R.mipmap.short_zan_y2);
                    iszan = false;
                } else {
                    zanstate.setBackgroundResource(R.mipmap.short_zan2);
                    iszan = true;
                }
            }
        });
        collectstate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The arguments "0003" and 0 are passed unchanged on every tap. The icon then
                // flips the same way as the like toggle.
                CollectUtils.getInstance().collect(bean.getId(), Preferences.INSTANCE.getUserId(),
                        "0003", 0);
                // iscollect is also seeded from bean.getIsCollect() at bind time, so a reused
                // holder starts from the bound row's state.
                if (iscollect) {
                    collectstate.setImageResource(R.mipmap.short_collect_y2);
                    iscollect = false;
                } else {
                    iscollect = true;
                    collectstate.setImageResource(R.mipmap.short_collect_n2);
                }
            }
        });
        // Opens the share panel limited to QQ and WeChat, with the row name as the page title. The
        // callback, shareListener, ignores every outcome.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UMWeb web = new UMWeb("https://download.example/app");
                web.setTitle(bean.getName());//标题
                new ShareAction(context)
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener).open();
            }
        });
        islike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopEt(islike, position);
            }
        });
    }

    /**
     * Builds a fresh popup on every call, full width and wrap-content height, anchored under the
     * islike icon. Each option carries the row position for setInter.
     */
    private void showPopEt(ImageView islike, final int position) {
        //填充islike_pop.xml布局文件
        View contentView = LayoutInflater.from(context).inflate(R.layout.islike_pop,
                null);
        mPopWindow = new MyPopWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Passing 0 for both specs measures the content with UNSPECIFIED constraints.
        contentView.measure(0, 0);
        // Gives the popup a background so the outside-touch setting below can dismiss it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setFocusable(true);

        //设置里面的view的监听器
        contentView.findViewById(R.id.pop_a).setOnClickListener(new MyPopClickListener(position));
        contentView.findViewById(R.id.pop_b).setOnClickListener(new MyPopClickListener(position));
        contentView.findViewById(R.id.pop_c).setOnClickListener(new MyPopClickListener(position));
        contentView.findViewById(R.id.pop_d).setOnClickListener(new MyPopClickListener(position));
        contentView.findViewById(R.id.pop_e).setOnClickListener(new MyPopClickListener(position));

        mPopWindow.showAsDropDown(islike);
    }

    /**
     * Only reached from listeners created in showPopEt after mPopWindow is assigned, so mPopWindow
     * is non-null here. The posted event carries only the row position.
     */
    private void setInter(String reason, int position) {
        if (mPopWindow.isShowing())
            mPopWindow.dismiss();
        EventBus.getDefault().post(new ShortVideoEvent(position));
    }

    /**
     * 获取地址并开始播放
     */
    private void setPlayUrl(final ListVideoUtils lvu, String cdnurl) {
        // Appends the raw video source URL as the last query parameter of the CDN lookup.
        String url = HttpConstants.GET_CDN_URL + "?cellphone=13000000000&freetag=1&videoSourceURL=" + cdnurl;
        Log.e(TAG, "setPlayUrl: " + url);
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        DialogUIUtils.showToast("获取地址失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("获取地址", response);
                        // The parsed body's URL is the address actually played, not the original
                        // short-video URL.
                        CdnUrlRspModel cdnUrlRspModel = CdnUrlRspModel.fromJson(response);

                        // A response with no body shows a toast instead of starting playback.
                        if (cdnUrlRspModel.getBody() == null) {
                            DialogUIUtils.showToast("获取地址失败");
                            return;
                        }
                        // Plays the resolved address through the util passed in. It then hides the
                        // title so it does not cover the video; onBind makes it visible again.
                        lvu.startPlay(cdnUrlRspModel.getBody().getUrl());
                        name.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Keeps the row position captured when the popup was built, because the popup is created per
     * tap.
     */
    private class MyPopClickListener implements View.OnClickListener {
        private int position;

        public MyPopClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Any id other than the five options falls through and does nothing.
            switch (view.getId()) {
                case R.id.pop_a:
                    setInter("不感兴趣", position);
                    break;
                case R.id.pop_b:
                    setInter("内容质量差", position);
                    break;
                case R.id.pop_c:
                    setInter("演员", position);
                    break;
                case R.id.pop_d:
                    setInter("八卦", position);
                    break;
                case R.id.pop_e:
                    setInter("重复", position);
                    break;
            }
        }
    }

    /**
     * Passed to every share action; all four callbacks are empty, so share results produce no
     * feedback.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };
}
