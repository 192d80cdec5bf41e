/*
 * Shows one row per page of hot content, each filled from the first recommendation of that page
 * using VideoAdapter's holder and the list_item_video layout. The like area calls ShortVideoUtils
 * and flips the icon state kept in the view's tag. The share area opens a UMeng share panel for QQ
 * and WeChat. A tap on the video frame posts a PlayInViewEvent on RxBus, and a tap on the row
 * starts PlayActivity. A pop-up of five reasons posts a ShortVideoEvent with the row position on
 * EventBus.
 */
package zcool.fy.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.x;

import zcool.fy.R;
import zcool.fy.activity.PlayActivity;
import zcool.fy.bean.HotDataBean;
import zcool.fy.bean.ShortVideoEvent;
import zcool.fy.fragment.hot.HotVideoPlayManager;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.Preferences;
import zcool.fy.utils.ShortVideoUtils;
import zcool.fy.utils.listplay.RxBus;
import zcool.fy.widget.MyPopWindow;

public class MyHotAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
    private List<HotDataBean.BodyBean.MoudleDicTypeBean> videoPage;
    private Activity context;
    private MyPopWindow mPopWindow;
    private boolean iscollect = true;
    List<HotDataBean.BodyBean.MoudleDicTypeBean.RecommendationBean> list = new ArrayList<>();
    /**
     * One listener instance serves every row; it keeps no fields, so rows differ only by the item
     * passed to it.
     */
    VideoClickListener videoClickListener = new VideoClickListener();

    public MyHotAdapter(List<HotDataBean.BodyBean.MoudleDicTypeBean> videoPage, Activity context) {
        this.videoPage = videoPage;
        this.context = context;
    }

    @Override
    public VideoAdapter.VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false takes the layout params from the
        // RecyclerView and leaves attaching the view to it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_video, parent ,false);
        return new VideoAdapter.VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final VideoAdapter.VideoViewHolder holder, final int position) {


        final List<HotDataBean.BodyBean.MoudleDicTypeBean.RecommendationBean> recommendation = videoPage.get(position).getRecommendation();
        list.addAll(recommendation);
        Log.e("list",list.toString());

        // Row data is read from this page's own recommendations. A page with none shows no row.
        if (recommendation.isEmpty()) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        // Visibility is set back because a recycled holder may have been hidden earlier by an
        // empty page.
        holder.itemView.setVisibility(View.VISIBLE);
        // Only the first recommendation of the page fills the row.
        final HotDataBean.BodyBean.MoudleDicTypeBean.RecommendationBean item = recommendation.get(0);
        holder.tv_title.setText(item.getName());
        x.image().bind(holder.iv_video, HttpConstants.getRealImgUrl(item.getHengImg()));
        holder.layout_holder.setTag(item);
        // The tag carries the like state as a Boolean, and a non-null isZan counts as liked. For
        // example, a null isZan gives tag false and icon short_zan2; the first tap sets
        // short_zan_y2 and tag true, and a second tap reverts both.
        holder.zanstate.setTag(item.getIsZan()!=null);
        if(item.getIsZan()!=null){
            holder.zanstate.setBackgroundResource(R.mipmap.short_zan_y2);
        }else{
            holder.zanstate.setBackgroundResource(R.mipmap.short_zan2);
        }
        holder.zan.setOnClickListener(v -> {
            // The same zan call is sent on every tap, whatever the current state; only the icon
            // and the tag alternate.
            ShortVideoUtils.getInstance().zan(Preferences.INSTANCE.getUserId(),item.getId(),"");
            // The like toggle state is kept on each row's own icon view.
            if (!Boolean.TRUE.equals(holder.zanstate.getTag())) {
                holder.zanstate.setBackgroundResource(R.mipmap.short_zan_y2);
                holder.zanstate.setTag(true);
            } else {
                holder.zanstate.setBackgroundResource(R.mipmap.short_zan2);

                holder.zanstate.setTag(false);
            }

        });

        holder.share.setOnClickListener(v -> {
            UMWeb web = new UMWeb("https://download.example/app");
            // The share title comes from this row's item.
            web.setTitle(item.getName());
            new ShareAction(context)
                    .withMedia(web)
                    .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                    .setCallback(shareListener).open();

        });

        // An empty click listener still makes the bar clickable, so taps on it are consumed there
        // and do not reach the itemView listener below.
        holder.bars.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The posted bean is this row's item.
        holder.layout_holder.setOnClickListener(v -> RxBus.getDefault().post(new HotVideoPlayManager.PlayInViewEvent(holder.layout_holder, item, true)));
        // The row view's own context is used to start PlayActivity through the shared listener.
        holder.itemView.setOnClickListener(v -> videoClickListener.onVideoClick(holder.itemView.getContext(), item));

    }

    @Override
    public int getItemCount() {
        // Counts pages, not recommendations, so a page with an empty list still takes a position
        // and is bound as a GONE row.
        Log.e("**videopagesize",""+videoPage.size());
        return videoPage.size();
    }


    /**
     * Opens the fullscreen activity on the passed bean's video.
     */
    public static class VideoClickListener {
        /**
         * The video address is passed as the "fileUrl" intent extra.
         */
        public void onVideoClick(Context context, HotDataBean.BodyBean.MoudleDicTypeBean.RecommendationBean recommendationBean) {
            Intent intent = new Intent(context, PlayActivity.class);
            intent.putExtra("fileUrl", recommendationBean.getShortVideoUrl());
            context.startActivity(intent);
        }
    }


    public class VideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_short_name_item)
        TextView tv_title;
        @BindView(R.id.iv_video)
        ImageView iv_video;
        @BindView(R.id.layout_video_holder)
        FrameLayout layout_holder;

        @BindView(R.id.ll_short_bars_item)
        RelativeLayout bars;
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

        public VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Builds a full-width, wrap-height, focusable pop-up below the given like icon, and gives each
     * of its five options a listener that carries the row position. The background drawable
     * together with setOutsideTouchable lets a tap outside the pop-up dismiss it.
     */
    private void showPopEt(ImageView islike, final int position) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.islike_pop, null);
        mPopWindow = new MyPopWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        contentView.measure(0, 0);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setFocusable(true);
        contentView.findViewById(R.id.pop_a).setOnClickListener(new MyPopClickListener(position));
        contentView.findViewById(R.id.pop_b).setOnClickListener(new MyPopClickListener(position));
        contentView.findViewById(R.id.pop_c).setOnClickListener(new MyPopClickListener(position));
        contentView.findViewById(R.id.pop_d).setOnClickListener(new MyPopClickListener(position));
        contentView.findViewById(R.id.pop_e).setOnClickListener(new MyPopClickListener(position));
        mPopWindow.showAsDropDown(islike);
    }

    /**
     * Maps the clicked option's id to its reason label; an id other than the five leaves the
     * pop-up open and posts nothing.
     */
    private class MyPopClickListener implements View.OnClickListener {
        private int position;

        public MyPopClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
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
     * Requires showPopEt to have created mPopWindow first. The pop-up is dismissed if still
     * showing, then the row position is posted so a subscriber can act on that row.
     */
    private void setInter(String reason, int position) {
        if (mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        }
        EventBus.getDefault().post(new ShortVideoEvent(position));
    }

    /**
     * Every callback is empty, so share success, error and cancel have no effect in this adapter.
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
