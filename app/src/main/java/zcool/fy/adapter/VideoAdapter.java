/*
 * Feeds a RecyclerView in which each row shows the first recommendation of one MoudleDicTypeBean,
 * with like, collect, share and play controls. onBindViewHolder wires every control for that item.
 * Like and collect send a request on each tap and flip their icon according to whether the item is
 * in zanItems or collectItems, sets that outlive row recycling and are shared by all rows. Share
 * starts a CDN lookup through initcdn and opens a popup whose two buttons send a WeChat webpage
 * message to a chat or to the timeline. Tapping the video frame posts a play event on RxBus, and
 * tapping the rest of the row starts PlayActivity.
 */
package zcool.fy.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

import zcool.fy.R;
import zcool.fy.activity.PlayActivity;
import zcool.fy.activity.LoginActivity;
import zcool.fy.bean.MoudleDicTypeBean;
import zcool.fy.model.CdnUrlRspModel;
import zcool.fy.player.VideoPlayManager;
import zcool.fy.utils.CollectUtils;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.Preferences;
import zcool.fy.utils.ShortVideoUtils;
import zcool.fy.utils.listplay.RxBus;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
    private static final String TAG = "VideoList";
    /**
     * Pages of recommendations, one row per page; null is tolerated and gives zero rows.
     */
    private List<MoudleDicTypeBean> list;
    private ImageView friends;
    private ImageView circleoffriends;
    /**
     * Written on every bind with the bound item's URL; share passes its current value to initcdn.
     */
    private String shortVideoUrl;
    /**
     * Needs to be an Activity because share calls getWindowManager and starts screens from it.
     */
    private Activity context;
    private String img;
    /**
     * Created and registered again on each share tap, then read by the popup's two send handlers.
     */
    private IWXAPI api;
    /**
     * Set from the CDN response body in initcdn when one arrives.
     */
    private String url1;
    private String name;

    /**
     * Set on each like tap from whether the tapped item is in zanItems.
     */
    private boolean iszan = true;
    /**
     * Set on each collect tap from whether the tapped item is in collectItems.
     */
    private boolean iscollect = true;
    /**
     * Items liked during this adapter's life; the next like tap shows liked or unliked by
     * membership here, which uses the bean's equals and hashCode.
     */
    private final Set<MoudleDicTypeBean.RecommendationBean> zanItems = new HashSet<>();
    /**
     * Same role as zanItems for the collect control.
     */
    private final Set<MoudleDicTypeBean.RecommendationBean> collectItems = new HashSet<>();


    public VideoAdapter(Activity mContext, List<MoudleDicTypeBean> videoPage) {
        this.list = videoPage;
        this.context = mContext;
    }

    /**
     * One shared instance serves every row's itemView tap.
     */
    VideoClickListener videoClickListener = new VideoClickListener();


    /**
     * Fields are filled by ButterKnife.bind in the constructor through the generated binding
     * class, so they are non-null once construction returns.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {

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

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //这个view是每一个条目
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_video, parent, false);
        // The row was inflated with attachToRoot false because the RecyclerView attaches it
        // itself, while passing parent still lets the layout's params resolve.
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, final int position) {
        // With a null list nothing is bound, though getItemCount already returns 0 in that case.
        if (list != null) {
            // Rows with no recommendation are cleared so a recycled holder shows nothing stale.
            List<MoudleDicTypeBean.RecommendationBean> recommendation = list.get(position).getRecommendation();
            if (recommendation != null && !recommendation.isEmpty()) {
                // Only the first recommendation of each page is shown; a page with three
                // recommendations yields one row for its first.
                MoudleDicTypeBean.RecommendationBean videoItem = recommendation.get(0);
                Log.e("position**",position+"");
                Log.e("videoItem**",videoItem.toString());
                String name = videoItem.getName();
                Log.e("videonames", String.valueOf(name));
                shortVideoUrl = videoItem.getShortVideoUrl();
                Log.e("videourls", String.valueOf(shortVideoUrl));
                img = videoItem.getImg();
                holder.tv_title.setText(name);
                // The image comes from getHengImg resolved through HttpConstants.getRealImgUrl,
                // not from the img field stored just above.
                Picasso.with(context).load(HttpConstants.getRealImgUrl(videoItem.getHengImg())).into(holder.iv_video);
                // The tag carries the item along with the frame; empty rows reset it to null.
                holder.layout_holder.setTag(videoItem);
                holder.zan.setOnClickListener(v -> {
                    boolean isLogin = Preferences.INSTANCE.getIsLogin();
                    Log.e("videoisLogin", Preferences.INSTANCE.getIsLogin() + "");
                    // Without a login the tap only opens LoginActivity, and no request or icon
                    // change happens.
                    if (!isLogin) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    } else {
                        // The request goes out before the local state is checked, so like and
                        // unlike send the same call. Trace: a first tap on an item not in zanItems
                        // sets iszan true, shows the like icon and adds the item; a second tap
                        // finds it, sets iszan false, shows zan_unselected and removes it.
                        ShortVideoUtils.getInstance().zan(Preferences.INSTANCE.getUserId(), videoItem.getId(), "");
                        iszan = !zanItems.contains(videoItem);
                        if (iszan) {
                            Picasso.with(context).load(R.mipmap.like).into(holder.zanstate);
                            Toast.makeText(context, "点赞成功", Toast.LENGTH_SHORT).show();
                            zanItems.add(videoItem);
                        } else {
                            if (!iszan) {
                                Picasso.with(context).load(R.mipmap.zan_unselected).into(holder.zanstate);
                                Toast.makeText(context, "取消点赞", Toast.LENGTH_SHORT).show();
                                zanItems.remove(videoItem);
                            }
                        }
                    }
                });

                // Like zan, the collect request goes out on each tap while the icon alternates
                // using the item's entry in collectItems.
                holder.collect.setOnClickListener(v -> {
                    boolean isLogin = Preferences.INSTANCE.getIsLogin();

                    if (!isLogin) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    } else {
                        CollectUtils.getInstance().collect(videoItem.getId(), Preferences.INSTANCE.getUserId(), "0003", 0);
                        // Same flip as for zan: the first tap adds the item and shows
                        // shouc_selected, and the next removes it and shows unshou.
                        iscollect = !collectItems.contains(videoItem);
                        if (iscollect) {
                            Picasso.with(context).load(R.mipmap.shouc_selected).into(holder.collectstate);
                            Toast.makeText(context, "收藏成功", Toast.LENGTH_SHORT).show();
                            collectItems.add(videoItem);
                        } else {
                            if (!iscollect) {
                                collectItems.remove(videoItem);
                                Picasso.with(context).load(R.mipmap.unshou).into(holder.collectstate);
                                Toast.makeText(context, "取消收藏", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

                holder.share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The CDN lookup is asynchronous, so the popup opens without waiting for
                        // it.
                        initcdn(shortVideoUrl);
                        // The api field is replaced on each tap, and the send handlers below read
                        // whichever instance is current when they run.
                        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
                        api.registerApp("YOUR_WX_APP_ID");
                        View inflate = LayoutInflater.from(context).inflate(R.layout.pull_new_shape, null);
                        // 构造一个PopupWindow
                        final PopupWindow popWindow = new PopupWindow();
                        context.getWindowManager();
                        int width = context.getResources().getDisplayMetrics().widthPixels;
                        int height = context.getResources().getDisplayMetrics().heightPixels;
                        popWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置PopupWindow的宽
                        // The popup spans the full width with a fixed height of 400 pixels, and
                        // showAtLocation places it at the bottom of the window holding the collect
                        // view.
                        popWindow.setHeight(400); // 设置PopupWindow的高
                        popWindow.setOutsideTouchable(true); // 从外部点击取消
                        popWindow.setContentView(inflate);
                        popWindow.showAtLocation(holder.collect, Gravity.BOTTOM, 0, 0);
                        // These lookups work after showing because the content view was inflated
                        // before the popup opened.
                        friends = (ImageView) inflate.findViewById(R.id.wx_friends);
                        circleoffriends = (ImageView) inflate.findViewById(R.id.wx_circleoffriends);
                        friends.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                WXWebpageObject webpage = new WXWebpageObject();
                                webpage.webpageUrl = "http://www.app.example/";
                                WXMediaMessage msg = new WXMediaMessage(webpage);
                                msg.title = "星海影视客户端，给你不一样的视听体验";
                                msg.description = "院线热门片库给您独特视觉享受，免流服务让您随时随地畅看无忧 ";
                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                // The transaction is "webpage" plus the current time in
                                // milliseconds, so each request gets its own id.
                                req.transaction = buildTransaction("webpage");
                                req.message = msg;
                                // WXSceneSession targets a single chat; the second handler differs
                                // only by using WXSceneTimeline.
                                req.scene = SendMessageToWX.Req.WXSceneSession;

                                api.sendReq(req);
                                // The popup closes right after the request is handed to the SDK,
                                // whatever the outcome.
                                popWindow.dismiss();
                            }
                        });

                        circleoffriends.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WXWebpageObject webpage = new WXWebpageObject();
                                webpage.webpageUrl = "http://www.app.example/";
                                WXMediaMessage msg = new WXMediaMessage(webpage);
                                msg.title = "星海影视客户端，给你不一样的视听体验";
                                msg.description = "院线热门片库给您独特视觉享受，免流服务让您随时随地畅看无忧 ";
                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.transaction = buildTransaction("webpage");
                                req.message = msg;
                                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                api.sendReq(req);
                                popWindow.dismiss();
                            }
                        });
                    }

                });

                // A listener, even an empty one, makes the bar clickable, so taps on it are
                // consumed and do not reach itemView to open PlayActivity.
                holder.bars.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });


                //播放
                holder.layout_holder.setOnClickListener(v -> {

                    // Playback stays inside the row: whatever subscribes on RxBus receives the
                    // frame to play in and the item.
                    RxBus.getDefault().post(new VideoPlayManager.PlayInViewEvent(holder.layout_holder, videoItem, true));
                });
                // Any tap elsewhere on the row opens the fullscreen screen with the item's video.
                holder.itemView.setOnClickListener(v -> videoClickListener.onVideoClick(holder.itemView.getContext(), videoItem));
            } else {
                holder.tv_title.setText("");
                // Cancelling the Picasso request first keeps a late load for an earlier item from
                // landing in this reused row.
                Picasso.with(context).cancelRequest(holder.iv_video);
                holder.iv_video.setImageDrawable(null);
                holder.layout_holder.setTag(null);
                holder.zan.setOnClickListener(null);
                holder.collect.setOnClickListener(null);
                holder.share.setOnClickListener(null);
                holder.layout_holder.setOnClickListener(null);
                holder.itemView.setOnClickListener(null);
            }
        }
    }


    /**
     * Swaps the list reference and redraws all rows; zanItems and collectItems are kept, so
     * earlier like and collect states still drive the next taps.
     */
    public void setListData(List<MoudleDicTypeBean> moudleDicType) {
        this.list = moudleDicType;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows.
        return (list != null && list.size() > 0) ? list.size() : 0;

    }

    /**
     * Starts PlayActivity with the item's short video URL under the key "fileUrl".
     */
    public static class VideoClickListener {
        public void onVideoClick(Context context, MoudleDicTypeBean.RecommendationBean item) {
            Intent intent = new Intent(context, PlayActivity.class);
            intent.putExtra("fileUrl", item.getShortVideoUrl());
            context.startActivity(intent);
        }
    }


    private void initcdn(String url) {
        // The lookup URL is GET_CDN_URL with fixed query parameters, and the video URL is appended
        // as the last parameter.
        String cdnurl = HttpConstants.GET_CDN_URL + "?cellphone=13000000000&freetag=1&videoSourceURL=" + url;
        OkHttpUtils.get().url(cdnurl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("获取地址",response);
                CdnUrlRspModel cdnUrlRspModel = CdnUrlRspModel.fromJson(response);
                // Skipped if the response has no body; the callback is on the main thread through
                // OkHttpUtils.
                if (cdnUrlRspModel.getBody() != null) {
                    url1 = cdnUrlRspModel.getBody().getUrl();
                }

            }
        });

    }

    private String buildTransaction(final String type) {
        // A null type gives only the timestamp; "webpage" at time 123 gives "webpage123".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
