/*
 * Runs a video detail screen: it reads the video id, episode name and brand-zone flag from the
 * launching intent, fetches the detail record, and from that response chains the recommendation
 * request and the episode request. The episode request picks an episode, then setPlayUrl asks a
 * CDN endpoint for a playable address and hands it to the MyPlayer view. Player overlays and
 * popups report back through EventBus events handled by the @Subscribe methods (quality, VIP,
 * traffic, episode and multi-picture windows, screenshots, casting). detailInfoModel,
 * detaiTVjujiModel and vfplayid are shared by these paths, so most handlers assume the detail
 * response has already arrived.
 */
package zcool.fy.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NotificationCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidyuan.lib.screenshot.CapScreenEvent;
import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mellavan.UcCast;
import com.mellavan.model.SCVideo;
import com.mellavan.model.upnp.CallableRendererFilter;
import com.mellavan.model.upnp.IRendererCommand;
import com.yanzhenjie.sofia.Sofia;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import git.dzc.downloadmanagerlib.download.DownloadManager;
import git.dzc.downloadmanagerlib.download.DownloadTask;
import git.dzc.downloadmanagerlib.download.DownloadTaskListener;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.Callable;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import zcool.fy.R;
import zcool.fy.activity.ppq.PpqBuyListActivity;
import zcool.fy.adapter.detail.DetailHLiveChannelAdapter;
import zcool.fy.adapter.detail.DetailTuijianAdapter;
import zcool.fy.adapter.detail.DetailjujiAdapter;
import zcool.fy.base.BaseActivity;
import zcool.fy.bean.VIPDingGou;
import zcool.fy.dialog.JiepingDialog;
import zcool.fy.dialog.RendererDialog;
import zcool.fy.dialog.popupwindow.CommnetPopWindow;
import zcool.fy.dialog.popupwindow.DetailBreifPopupWindow;
import zcool.fy.dialog.popupwindow.DownloadPopupWIndow;
import zcool.fy.dialog.popupwindow.HDuohuaPopupWindow;
import zcool.fy.dialog.popupwindow.HJujiPopupWindow;
import zcool.fy.dialog.popupwindow.JujiPopupWindow;
import zcool.fy.listener.DownloadCallback;
import zcool.fy.listener.ShareImg;
import zcool.fy.model.CdnUrlRspModel;
import zcool.fy.model.ChangeQuality;
import zcool.fy.model.ClickShare;
import zcool.fy.model.DetaiTVjujiModel;
import zcool.fy.model.DetailInfoModel;
import zcool.fy.model.DetailTuijianModel;
import zcool.fy.model.Jieping;
import zcool.fy.model.PpqCheckBuyModel;
import zcool.fy.model.ShowDuohuaWindow;
import zcool.fy.model.ShowJujiHWindow;
import zcool.fy.model.ShowTraffic;
import zcool.fy.model.ShowVip;
import zcool.fy.model.Touping;
import zcool.fy.player.MyPlayer;
import zcool.fy.utils.CaiUtils;
import zcool.fy.utils.CollectUtils;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.NetWorkUtils;
import zcool.fy.utils.PhoneUtils;
import zcool.fy.utils.Preferences;
import zcool.fy.utils.SaveRecord;
import zcool.fy.utils.UpdataUserInfo;

/**
 * Passes itself as the callback for the cache popup (dowloadVideo), the multi-picture popup
 * (HDuohuaPopupWindow is built with this as its listener, and pipBtnCallBack receives its result)
 * and the screenshot dialog (JiepingDialog.Instance receives this activity).
 */
public class DetailHorizalActivity extends BaseActivity implements DetailHLiveChannelAdapter.onChannelClickListener, DownloadCallback, ShareImg {

    /**
     * Bundle key under which pipBtnCallBack hands the chosen stream URLs to DuohuaActivity.
     */
    public static final String PIP_URLS = "pip_urls";

    @BindView(R.id.back_img_detail)
    ImageView backImgDetail;
    @BindView(R.id.detail_player)
    MyPlayer detailPlayer;
    @BindView(R.id.detail_title)
    TextView detailTitle;
    @BindView(R.id.detail_card)
    TextView detailCard;
    @BindView(R.id.detail_cai)
    ImageView detailCai;
    @BindView(R.id.detail_zan)
    ImageView detailZan;
    @BindView(R.id.detail_collect)
    ImageView detailCollect;
    @BindView(R.id.detail_brief)
    TextView detailBrief;
    @BindView(R.id.detail_play_count)
    TextView detailPlayCount;
    @BindView(R.id.hot_comment)
    TextView hotComment;
    @BindView(R.id.detail_share)
    ImageView detailShare;
    @BindView(R.id.detail_cache)
    ImageView detailCache;
    @BindView(R.id.tuijian_1)
    TextView tuijian1;
    @BindView(R.id.detail_tuijian_list)
    XRecyclerView detailTuijianList;
    @BindView(R.id.play_layout)
    RelativeLayout playLayout;
    @BindView(R.id.details_tv_count)
    TextView detailsTvCount;
    @BindView(R.id.details_tv_count_rv)
    RecyclerView detailsTvCountRv;
    /**
     * Parsed detail response, assigned only in initData's callback; click and event handlers
     * dereference it without null checks, so they rely on that request having completed.
     */
    private DetailInfoModel detailInfoModel;
    /**
     * Episode list from the latest getJuji or toShowCacheDialog response; the cache popup, the
     * episode popup and the horizontal episode window are all built from its plays list.
     */
    private DetaiTVjujiModel detaiTVjujiModel;
    /**
     * Set true only in onPrepared and not cleared anywhere in this class; with isPause it gates
     * the rotation-to-fullscreen logic in onConfigurationChanged.
     */
    private boolean isPlay;
    /**
     * Toggled by onPause and onResume so a rotation while the screen is in the background does not
     * force fullscreen.
     */
    private boolean isPause;
    /**
     * Created in initPlayer, which only runs after a signed-in user taps start, so it stays null
     * until then; that is why onBackPressed, onDestroy, onConfigurationChanged and the lock
     * listener check it first.
     */
    private OrientationUtils orientationUtils;
    private static final String TAG = "DetailHorizalActivity";
    @BindView(R.id.juji_juji)
    LinearLayout jujiJuji;
    private DetailTuijianModel detailTuijianModel;

    private DetailTuijianAdapter detailTuijianAdapter;
    /**
     * Video id from the intent; appended to the detail, episode, purchase-check and comment
     * requests and passed to the adapters.
     */
    private String vfid;
    /**
     * Mirror the collect and like icons; setDetailUI seeds them from the server flags and the
     * click handlers flip them before sending the request.
     */
    private boolean isCollect = true;
    private boolean isZan = true;
    private IWXAPI api;
    private ImageView friends;
    private ImageView imgno;
    private ImageView imgok;
    private Dialog dialog = null;
    private PopupWindow popupWindow;
    private ImageView circleoffriends;
    /**
     * Id of the episode currently loaded; set whenever an episode is chosen and sent with the like
     * and dislike requests.
     */
    private String vfplayid;
    /**
     * First quality URL of the default episode, kept from the last getJuji response.
     */
    private String uelss;
    private HDuohuaPopupWindow hDuohuaPopupWindow;
    /**
     * Created on the thread that builds the activity, and created again in initView; the download
     * listener posts its notification work through it so the builders are touched on that thread.
     */
    Handler handler = new Handler();
    private String name;
    @BindView(R.id.ll_details_jj_count)
    LinearLayout llDetailsJjCount;
    /********** 下载管理器 *******/
    private DownloadManager downloadManager;
    /**
     * Notification builders keyed by the hash of the download task id; setNotification stores a
     * builder, and updateNotification and finishedDownload fetch it, so the onPrepare post must
     * have run before them. Runnables posted to one Handler run in posting order, which keeps that
     * sequence.
     */
    HashMap<Integer, NotificationCompat.Builder> notificationHashMap = new HashMap<>();
    NotificationManager mNotificationManager;

    /**
     * File names of every download started from this screen, appended in download().
     */
    private List<String> taskIds = new ArrayList<>();
    /**
     * Reassigned by getTuijianData to the recommendation request address; initData and getJuji
     * build their own local url instead.
     */
    private String url = "http://baobab.wdjcdn.com/14564977406580.mp4";
    /**
     * Index of the episode whose name equals the name extra, found in setJujiAdapter; it is never
     * reset, so with no match it keeps its previous value (0 at start).
     */
    private int defSelectIndex = 0;
    /**
     * Brand-zone flag from the intent; decides whether caching first checks the purchase, and is
     * forwarded to the detail screens opened from recommendations.
     */
    private boolean isPpq = false;

    @Override
    public void initView() {

        // Black status bar with light text, reapplied in onConfigurationChanged when returning to
        // portrait.
        Sofia.with(this).statusBarBackground(Color.BLACK)
                .statusBarLightFont();

        // Keys match the extras written by createIntent.
        name = getIntent().getStringExtra("name");
        vfid = getIntent().getStringExtra("vfid");
        isPpq = getIntent().getBooleanExtra("isPpq", false);
        Log.e(TAG, "zsjname:" + name);
        Log.e(TAG, "vfid:" + vfid);
        Log.e(TAG, "isPpq:" + isPpq);
        DialogUIUtils.init(this);
        // Registers the @Subscribe handlers below; onDestroy unregisters, so events posted after
        // that no longer reach this screen.
        EventBus.getDefault().register(this);

        handler = new Handler();
        // The download manager and notification service are obtained here, before any download can
        // be started from the cache popup.
        downloadManager = DownloadManager.getInstance(this);

        // 获取系统通知管理器
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Starts the request chain; the rest of the screen is filled from its response.
        initData();

    }

    @Override
    protected int createView() {
        return R.layout.activity_detail;
    }

    /**
     * 点播详情推荐
     *
     * @param cpId
     */
    private void getTuijianData(String cpId) {

        // The cpId is appended directly to the constant, with no query key added here.
        url = HttpConstants.PPQ_DETAIL_TUIJIAN + cpId;

        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Log.e("点播详情推荐", response);
                        Gson gson = new Gson();
                        Log.e("response", response.toString());
                        // getBody().getTypeList() is dereferenced unchecked, so a response without
                        // a body throws inside this callback and the list stays empty; onError
                        // likewise leaves it empty.
                        detailTuijianModel = gson.fromJson(response, DetailTuijianModel.class);
                        setTuiJianAdapter(detailTuijianModel.getBody().getTypeList());
                    }
                });

    }


    /**
     * Builds a fresh adapter on each call, with pull-to-refresh turned off. Tapping a recommended
     * item opens a new detail screen for that item with the same isPpq flag and finishes this one,
     * so stacked detail screens do not pile up.
     */
    private void setTuiJianAdapter(List<DetailTuijianModel.BodyBean.TypeListBean> typeList) {


        detailTuijianAdapter = new DetailTuijianAdapter(this, vfid);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        detailTuijianList.setLayoutManager(linearLayoutManager);
        detailTuijianList.setPullRefreshEnabled(false);
        detailTuijianAdapter.setData(typeList, true);

        detailTuijianList.setAdapter(detailTuijianAdapter);

        if (detailTuijianAdapter != null) {
            detailTuijianAdapter.setOnImgClickListener(bean -> {
                DetailHorizalActivity.this.startActivity(createIntent(DetailHorizalActivity.this, bean.getVfinfo_id(), bean.getName(), isPpq));
                finish();
            });
        }

    }

    private void initData() {

        String url;
        // userId is appended only when a user is signed in; the per-user flags later read by
        // setDetailUI (like, collect, dislike) come from this response.
        if (HttpConstants.CURRENT_USER != null) {
            url = HttpConstants.GET_DETAIL_IFO + "?vfid=" + vfid + "&userId=" + HttpConstants.CURRENT_USER.getBody().getUser().getId();
        } else {
            url = HttpConstants.GET_DETAIL_IFO + "?vfid=" + vfid;
        }
        Log.e("点播详情地址", url);
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("获取点播详情错误", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("点播详情", response);
                        Gson gson = new Gson();
                        // Must be assigned before getJuji runs, because getJuji's callback reads
                        // detailInfoModel for the record call and the player title.
                        detailInfoModel = gson.fromJson(response, DetailInfoModel.class);
                        getTuijianData(detailInfoModel.getBody().getVfinfo().getCpId());
                        // false means the stream address is resolved and set up without starting
                        // playback.
                        getJuji(false);
                        // Gives the player a source right away; getJuji's later setPlayUrl call
                        // replaces it with the resolved address. Both callbacks run on the main
                        // thread, so this one always finishes first.
                        detailPlayer.setUp("http://www.baidu.com", false, "temp");
                        // The first tap by a signed-in user runs initUiData, and initPlayer then
                        // replaces this listener with the play/pause/resume one, so the login gate
                        // only applies until the detail UI is filled.
                        detailPlayer.getStartButton().setOnClickListener(v -> {

                            boolean isLogIn = UpdataUserInfo.isLogIn(DetailHorizalActivity.this, true, null);
                            if (isLogIn) {
                                initUiData();
                            } else {
                                Toast.makeText(DetailHorizalActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                            }

                        });
                        detailPlayer.getBackButton().setOnClickListener(v -> DetailHorizalActivity.this.onBackPressed());
                        detailPlayer.liveSetting();

                    }
                });
    }

    /**
     * Requires a signed-in user, since CURRENT_USER is dereferenced without a check. rspCode "1"
     * loads episodes with auto-play, "0" opens the purchase list for this cpId, and "2" fills the
     * UI as for a free video; any other code does nothing.
     */
    private void filterPpq() {

        String url = HttpConstants.PPQ_CUBS_URL + "?cp_id_mz=" + detailInfoModel.getBody().getVfinfo().getCpId() + "&userId=" + HttpConstants.CURRENT_USER.getBody().getUser().getId() +
                "&vf_id=" + vfid;
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        Log.e("校验用户是否订购品牌区视频资源错误", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Log.e("校验用户是否订购品牌区视频资源返回数据", response);
                        Gson gson = new Gson();
                        // Only the head is parsed first; the full model is parsed again only on
                        // the "0" path, where cp_name is needed.
                        PpqCheckBuyModel.Head head = gson.fromJson(response, PpqCheckBuyModel.Head.class);
                        Log.e("66666", head.getHead().getRspCode().toString());
                        if (head.getHead().getRspCode().equals("1")) {

                            //已经订购
                            getJuji(true);

                        } else if (head.getHead().getRspCode().equals("0")) {
                            PpqCheckBuyModel model = gson.fromJson(response, PpqCheckBuyModel.class);
                            Intent intent = new Intent(DetailHorizalActivity.this, PpqBuyListActivity.class);
                            intent.putExtra("cpId", detailInfoModel.getBody().getVfinfo().getCpId());
                            intent.putExtra("cpName", model.getBody().getCp_name());
                            intent.putExtra("vfid", vfid);
                            startActivity(intent);
                        }

                        if (head.getHead().getRspCode().equals("2")) {
                            initUiData();
                        }
                    }
                });
    }

    /**
     * 初始化数据
     */
    private void initUiData() {

        // Header first, then player setup, which replaces the start-button listener set in
        // initData.
        setDetailUI(detailInfoModel.getBody().getVfinfo());
        initPlayer(detailInfoModel.getBody().getVfinfo());
        String isfree = detailInfoModel.getBody().getVfinfo().getIsfree();
        // isfree "0" or "2" (after trimming) marks the video as not free; null or any other value
        // marks it free. For example " 2 " trims to "2" and stores false.
        // onTouchScreenSeekPosition reads this preference to decide whether seeking past the
        // preview is allowed.
        if (isfree != null && isfree != "" && ("0".equals(isfree.trim()) || "2".equals(isfree.trim()))) {
            Preferences.INSTANCE.putIsFree(false);
        } else {
            Preferences.INSTANCE.putIsFree(true);
        }

    }

    //设置详情UI
    private void setDetailUI(DetailInfoModel.BodyBean.VfinfoBean vfinfo) {

        // 设置标题
        detailTitle.setText(vfinfo.getName());
        // 设置类型
        detailCard.setText(vfinfo.getDq());
        // 设置踩
        if (vfinfo.getIsBullshit() == 0) {
            // getIsBullshit 0 shows the plain dislike icon; any other value shows the selected
            // one. The dislike click handler never changes this icon locally.
            detailCai.setImageResource(R.mipmap.badreview);
        } else {
            detailCai.setImageResource(R.mipmap.click_cai);
        }

        if (vfinfo.getIsZan() == 0) {
            Picasso.with(this).load(R.mipmap.zan_unselected).into(detailZan);
            isZan = false;
        } else {
            Picasso.with(this).load(R.mipmap.like).into(detailZan);
            isZan = true;
        }

        //设置是否收藏
        if (vfinfo.getIsCollect() == 0) {

            Picasso.with(this).load(R.mipmap.shouc_unselected).into(detailCollect);
            isCollect = false;
        } else {

            Picasso.with(this).load(R.mipmap.shouc_selected).into(detailCollect);
            isCollect = true;
        }
        // 设置详情相关
        detailPlayCount.setText(" | " + vfinfo.getHit()  + "次播放");

        hotComment.setText(vfinfo.getCommcount()  + "热评");

        // Type 1 hides the episode section; types 2 to 4 show it and type 2 gets a different
        // section title. Types 5 and 6 only change the label and leave visibility and title as the
        // layout set them; any other value keeps the region text set from getDq() above.
        switch (vfinfo.getTypeId()) {
            case 1:

                detailCard.setText("电影");
                tuijian1.setText("精彩推荐");
                jujiJuji.setVisibility(View.GONE);
                break;
            case 2:

                detailCard.setText("电视剧");
                tuijian1.setText("精彩片花");
                jujiJuji.setVisibility(View.VISIBLE);
                break;
            case 3:

                detailCard.setText("综艺");
                tuijian1.setText("精彩推荐");
                jujiJuji.setVisibility(View.VISIBLE);
                break;
            case 4:

                detailCard.setText("体育");
                tuijian1.setText("精彩推荐");
                jujiJuji.setVisibility(View.VISIBLE);
                break;
            case 5:

                detailCard.setText("短剧");
                break;
            case 6:

                detailCard.setText("直播");
                break;

        }


    }

    private void initPlayer(DetailInfoModel.BodyBean.VfinfoBean vfinfo) {
        detailPlayer.getBackButton().setOnClickListener(v -> onBackPressed());

        // Currently playing pauses; a position above zero resumes; otherwise playback starts from
        // the beginning via startPlayLogic.
        detailPlayer.getStartButton().setOnClickListener(v -> {
            if (GSYVideoManager.instance().getCurPlayerManager().isPlaying()) {
                detailPlayer.onVideoPause();
            } else if (GSYVideoManager.instance().getCurPlayerManager().getCurrentPosition() != 0 && GSYVideoManager.instance().getCurPlayerManager().getCurrentPosition() > 0) {
                detailPlayer.onVideoResume();
            } else {
                detailPlayer.startPlayLogic();
            }
        });
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover is loaded asynchronously into a new ImageView that becomes the player's
        // thumbnail.
        Picasso.with(this).load(HttpConstants.getRealImgUrl(vfinfo.getImg())).into(imageView);

        detailPlayer.setThumbImageView(imageView);

        //设置旋转
        orientationUtils = new OrientationUtils(this, detailPlayer);

        // Rotation stays off until onPrepared enables it, so turning the device before the stream
        // is ready does not switch orientation.
        orientationUtils.setEnable(false);

        //是否可以滑动调整
        detailPlayer.setIsTouchWiget(true);
        detailPlayer.setRotateViewAuto(false);
        detailPlayer.setLockLand(false);
        detailPlayer.setShowFullAnimation(false);
        detailPlayer.setNeedLockFull(true);

        //设置全屏按键功能
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rotates to landscape first, then opens the fullscreen window with the video name
                // as its title.
                orientationUtils.resolveByClick();
                detailPlayer.setTitle(vfinfo.getName());

                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                detailPlayer.startWindowFullscreen(DetailHorizalActivity.this, false, false);
            }
        });

        //设置播放过程中的回调
        detailPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {

            }

            @Override
            public void onPrepared(String url, Object... objects) {
                Log.e("onPrepared: ", url);
                // Stream is ready: rotation is enabled and isPlay lets onConfigurationChanged
                // enter fullscreen.
                orientationUtils.setEnable(true);
                isPlay = true;

            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {

            }

            @Override
            public void onClickStartError(String url, Object... objects) {

            }

            @Override
            public void onClickStop(String url, Object... objects) {

            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickResume(String url, Object... objects) {

            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {

            }

            @Override
            public void onAutoComplete(String url, Object... objects) {

            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                // Restores portrait when fullscreen is left, then hides the overlay that
                // hideTjping controls.
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
                detailPlayer.hideTjping();
            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekVolume(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekPosition(String url, Object... objects) {
                // Relies on the player being passed at index 1 of objects; a different argument
                // layout would throw here.
                MyPlayer player = (MyPlayer) objects[1];
                long duration = GSYVideoManager.instance().getCurPlayerManager().getDuration();
                long currentPositions = GSYVideoManager.instance().getCurPlayerManager().getCurrentPosition();
                boolean isVip = Preferences.INSTANCE.getIsVip();
                boolean isFree = Preferences.INSTANCE.getIsFree();
                // Preview rule: past 5% of the duration, a user who is neither free nor VIP is
                // stopped and shown the VIP layout. Example: duration 600000 ms gives a limit of
                // 30000 ms, so a seek landing at 45000 ms with both flags false resets the player.
                if ((currentPositions > duration * 0.05) && !isFree && !isVip) {
                    player.onVideoReset();
                    player.showViplayout();
                }
            }

            @Override
            public void onTouchScreenSeekLight(String url, Object... objects) {

            }

            @Override
            public void onPlayError(String url, Object... objects) {

            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {

            }

            @Override
            public void onClickBlank(String url, Object... objects) {

            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {

            }
        });

        detailPlayer.setNeedShowWifiTip(false);

        // While the screen is locked, rotation is disabled; unlocking turns it back on.
        detailPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    orientationUtils.setEnable(!lock);
                }
            }
        });
    }

    private void getJuji(boolean isAutoPlay) {

        String url;
        if (HttpConstants.CURRENT_USER != null) {
            // Signed-in users send their id and phone; otherwise the same keys go out with empty
            // values. freetag=1 is always sent.
            url = "?userId=" + HttpConstants.CURRENT_USER.getBody().getUser().getId() + "&cellphone=" + HttpConstants.CURRENT_USER.getBody().getUser().getPhoneNo() +
                    "&freetag=1" + "&vfid=" + vfid;
        } else {
            url = "?userId=" + "&cellphone=" + "&freetag=1" + "&vfid=" + vfid;
        }

        Log.e("jujiurl", url);

        OkHttpUtils
                .get()
                .url(HttpConstants.GET_DETAIL_TV_JUJI + url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Log.e("电视剧集1111", response);
                        Gson gson = new Gson();
                        detaiTVjujiModel = gson.fromJson(response, DetaiTVjujiModel.class);
                        // An empty plays list does nothing, so the player keeps the source set in
                        // initData.
                        if (detaiTVjujiModel.getBody().getPlaysList().size() != 0) {

                            if (HttpConstants.CURRENT_USER != null) {
                                //存储播放记录
                                SaveRecord.getInstance().savaRecord(HttpConstants.CURRENT_USER.getBody().getUser().getId(), detailInfoModel.getBody().getVfinfo().getMediaType(),
                                        detaiTVjujiModel.getBody().getPlaysList().get(0).getId());
                            } else {
                                //存储播放记录
                                SaveRecord.getInstance().savaRecord("", detailInfoModel.getBody().getVfinfo().getMediaType(),
                                        detaiTVjujiModel.getBody().getPlaysList().get(0).getId());
                            }


                            //默认取第一个集数播放
                            vfplayid = detaiTVjujiModel.getBody().getPlaysList().get(0).getId();
                            // Must run before the next lines, because it computes defSelectIndex
                            // from the name extra.
                            setJujiAdapter(detaiTVjujiModel.getBody().getPlaysList());

                            // Qualities and the player's own episode list come from the
                            // default-selected episode, and its first quality is the one that gets
                            // resolved.
                            DetaiTVjujiModel.BodyBean.PlaysListBean playsListBean = detaiTVjujiModel.getBody().getPlaysList().get(defSelectIndex);
                            detailPlayer.setQualitys(playsListBean.getValidQualitys());
                            detailPlayer.setHJujiList(detaiTVjujiModel.getBody().getPlaysList());
                            Log.e("playsListBean", playsListBean.toString());
                            Log.e("validQualitys", playsListBean.getValidQualitys().toString());
                            uelss = playsListBean.getValidQualitys().get(0).getUrl();

                            Log.e("detailInfoModel", detailInfoModel.toString());
                            Log.e("detailInfoModels", detailInfoModel.getBody().getVfinfo().getName());
                            // isAutoPlay is false when called from initData and true from
                            // filterPpq.
                            setPlayUrl(uelss, detailInfoModel.getBody().getVfinfo().getName(), isAutoPlay);
                        }
                    }
                });
    }

    private void setJujiAdapter(List<DetaiTVjujiModel.BodyBean.PlaysListBean> playsList) {
        // Shows the episode count, for example "更新至12集" for 12 entries.
        detailsTvCount.setText("更新至" + playsList.size() + "集");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        detailsTvCountRv.setLayoutManager(linearLayoutManager);
        String text = (String) detailTitle.getText();
        DetailjujiAdapter myDetailsTvAdapter = new DetailjujiAdapter(this, vfid, name);

        myDetailsTvAdapter.setData(playsList);
        // Picks the first episode whose name equals the name extra. A null extra matches nothing,
        // since equals(null) is false.
        for (int i = 0; i < playsList.size(); i++) {
            String playsListname = playsList.get(i).getName();
            if (playsListname.equals(name)) {
                defSelectIndex = i;
                break;
            }
        }
        myDetailsTvAdapter.setDefSelect(defSelectIndex);
        detailsTvCountRv.setAdapter(myDetailsTvAdapter);
        myDetailsTvAdapter.setOnChannelClickListener(new DetailjujiAdapter.onJujiClickListener() {
            @Override
            public void clickChannel(DetaiTVjujiModel.BodyBean.PlaysListBean bean, int position) {
                // Marks the tapped episode, records it as watched, updates vfplayid and plays its
                // first quality with autoplay, titled for example "第3集" when its index is 3.
                myDetailsTvAdapter.setCurrent(position);
                detailTitle.setText(bean.getName());
                if (HttpConstants.CURRENT_USER != null) {
                    //存储播放记录
                    SaveRecord.getInstance().savaRecord(HttpConstants.CURRENT_USER.getBody().getUser().getId(), detailInfoModel.getBody().getVfinfo().getMediaType(),
                            bean.getId());
                } else {
                    //存储播放记录
                    SaveRecord.getInstance().savaRecord("", detailInfoModel.getBody().getVfinfo().getMediaType(),
                            bean.getId());
                }

                vfplayid = bean.getId();
                setPlayUrl(bean.getValidQualitys().get(0).getUrl(), "第" + bean.getIndex() + "集", true);
                myDetailsTvAdapter.setDefSelect(position);
            }
        });
    }


    /**
     * 解析cdn地址
     *
     * @param cdnurl
     */
    private void setPlayUrl(String cdnurl, String vfname, boolean isAutoPlay) {

        String phoneNum;
        if ((HttpConstants.CURRENT_USER == null) || StringUtil.isEmpty(HttpConstants.CURRENT_USER.getBody().getUser().getPhoneNo())) {
            phoneNum = PhoneUtils.getRandomPhoneNo();
        } else {
            phoneNum = HttpConstants.CURRENT_USER.getBody().getUser().getPhoneNo();
        }
        // The source URL is appended unencoded, so any query string it carries becomes part of
        // this request's query.
        String cdnRequestUrl = HttpConstants.GET_CDN_URL + "?cellphone=" + PhoneUtils.getRandomPhoneNo() + "&freetag=1&videoSourceURL=" + cdnurl;
        Log.e("cdn解析请求==>", cdnRequestUrl);

        OkHttpUtils
                .get()
                .url(cdnRequestUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("获取地址00", e.toString());
                        // A failed resolution only shows a toast; the player keeps whatever source
                        // it had.
                        DialogUIUtils.showToast("获取地址失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("获取地址1111", response);
                        CdnUrlRspModel cdnUrlRspModel = CdnUrlRspModel.fromJson(response);
                        // setUp returning false skips everything. On Wi-Fi playback starts only
                        // when isAutoPlay is set. On other networks it starts only if the user
                        // already agreed to mobile data (getshowwifi, stored by
                        // showTrafficLayout); otherwise the player pauses and shows the network
                        // prompt, even when isAutoPlay is false.
                        if (detailPlayer.setUp(cdnUrlRspModel.getBody().getUrl(), false, null, vfname)) {
                            if (NetWorkUtils.isWifiConnected(DetailHorizalActivity.this)) {
                                if (isAutoPlay) {
                                    detailPlayer.startPlayLogic();
                                }
                            } else {
                                if (Preferences.INSTANCE.getshowwifi()) {
                                    if (isAutoPlay) {
                                        detailPlayer.startPlayLogic();
                                    }
                                } else {
                                    detailPlayer.onVideoPause();
                                    detailPlayer.showWifi();
                                }

                            }
                        }

                    }
                });

    }

    private void showBrief() {
        // The brief popup is built from the loaded detail record and dropped below the player
        // area.
        DetailBreifPopupWindow detailBreifPopupWindow = new DetailBreifPopupWindow(this, detailInfoModel.getBody().getVfinfo());
        detailBreifPopupWindow.showAsDropDown(playLayout);
    }

    /**
     * One dispatcher for the header buttons; collect, dislike and like each require login and show
     * a toast otherwise.
     */
    @OnClick({R.id.back_img_detail, R.id.detail_collect, R.id.detail_cai, R.id.detail_zan, R.id.details_tv_count, R.id.detail_brief, R.id.hot_comment, R.id.detail_share, R.id.detail_cache})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img_detail:

                onBackPressed();

                break;
            case R.id.detail_brief:

                showBrief();

                break;
            case R.id.hot_comment:

                showCommnetDialog();

                break;
            case R.id.detail_share:

                showShare();

                break;
            case R.id.detail_cache:
                showCacheDialog();

                break;
            case R.id.detail_collect:

                boolean isLogIn = UpdataUserInfo.isLogIn(DetailHorizalActivity.this, true, null);
                if (isLogIn) {
                    // The icon and flag flip locally before the request, and the same collect call
                    // is sent in both directions, whatever the request's result.
                    if (isCollect) {
                        Picasso.with(DetailHorizalActivity.this).load(R.mipmap.shouc_unselected).into(detailCollect);
                        isCollect = false;
                        DialogUIUtils.showToast("取消收藏");
                    } else {
                        Picasso.with(DetailHorizalActivity.this).load(R.mipmap.shouc_selected).into(detailCollect);
                        isCollect = true;
                        DialogUIUtils.showToast("收藏成功");
                    }


                    CollectUtils.getInstance().collect(detailInfoModel.getBody().getVfinfo().getId(), HttpConstants.CURRENT_USER.getBody().getUser().getId(), detailInfoModel.getBody().getVfinfo().getMediaType(), 0);

                } else {
                    Toast.makeText(DetailHorizalActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.detail_cai:

                boolean isLogIn2 = UpdataUserInfo.isLogIn(DetailHorizalActivity.this, true, null);
                if (isLogIn2) {
                    // Dislike is sent with "1" and like with "0", both carrying the current
                    // episode id in vfplayid.
                    CaiUtils.getInstance().setCai(HttpConstants.CURRENT_USER.getBody().getUser().getId(), vfplayid, "1", 0,
                            detailInfoModel.getBody().getVfinfo().getId(), detailInfoModel.getBody().getVfinfo().getMediaType());
                } else {
                    Toast.makeText(DetailHorizalActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.detail_zan:

                boolean isLogIn3 = UpdataUserInfo.isLogIn(DetailHorizalActivity.this, true, null);
                if (isLogIn3) {
                    // Like flips the icon and flag locally like collect, then sends the "0"
                    // action.
                    if (isZan) {
                        Picasso.with(this).load(R.mipmap.zan_unselected).into(detailZan);
                        DialogUIUtils.showToast("取消点赞");
                        isZan = false;
                    } else {
                        Picasso.with(this).load(R.mipmap.like).into(detailZan);
                        DialogUIUtils.showToast("点赞成功");
                        isZan = true;
                    }

                    CaiUtils.getInstance().setCai(HttpConstants.CURRENT_USER.getBody().getUser().getId(), vfplayid, "0", 0,
                            detailInfoModel.getBody().getVfinfo().getId(), detailInfoModel.getBody().getVfinfo().getMediaType());
                } else {
                    Toast.makeText(DetailHorizalActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.details_tv_count:

                showJujiDialog();

                break;
        }
    }


    /**
     * Root view that anchors the share popups at the bottom of the screen.
     */
    @BindView(R.id.rell)
    RelativeLayout rell;


    /**
     * Creates and registers the WX API on every call, then shows a 400px-high, full-width popup at
     * the bottom. The friends button sends a fixed webpage card to a chat (WXSceneSession) and the
     * moments button to the timeline (WXSceneTimeline); each closes the popup after sending.
     */
    private void showShare() {
        final String text = (String) detailTitle.getText();
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        //        第一步：先将你的App注册到微信中。registerApp(String appId):
        api.registerApp("YOUR_WX_APP_ID");

        final View inflate = LayoutInflater.from(this).inflate(R.layout.pull_new_shape, null);
        final PopupWindow popupWindow = new PopupWindow();
        WindowManager windowManager = getWindowManager();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(400);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(inflate);

        popupWindow.showAtLocation(rell, Gravity.BOTTOM, 0, 0);
        friends = inflate.findViewById(R.id.wx_friends);
        circleoffriends = inflate.findViewById(R.id.wx_circleoffriends);

        //        微信好友的点击事件
        friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                WXWebpageObject webpageObject = new WXWebpageObject();
                webpageObject.webpageUrl = "http://www.app.example/";

                WXMediaMessage msg = new WXMediaMessage(webpageObject);
                msg.title = "畅视互娱客户端，给你不一样的视听体验";
                msg.description = "院线热门片库给您独特视觉享受，免流服务让您随时随地畅看无忧 ";
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // A unique transaction string lets the response be matched to this request.
                req.transaction = buildTransaction("webpage");
                req.message = msg;

                req.scene = SendMessageToWX.Req.WXSceneSession;
                //                        调用api接口，发送数据到微信
                api.sendReq(req);

                popupWindow.dismiss();

            }
        });
        //        朋友圈的点击事件
        circleoffriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WXWebpageObject webpageObject = new WXWebpageObject();
                webpageObject.webpageUrl = "http://www.app.example";
                WXMediaMessage msg = new WXMediaMessage(webpageObject);
                msg.title = "畅视互娱客户端，给你不一样的视听体验";
                msg.description = "院线热门片库给您独特视觉享受，免流服务让您随时随地畅看无忧 ";
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                //                        调用api接口，发送数据到微信
                api.sendReq(req);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Appends the millisecond clock to the type, so "webpage" yields "webpage" followed by the
     * current millis; a null type yields the digits alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void showCacheDialog() {

        boolean isLogIn = UpdataUserInfo.isLogIn(DetailHorizalActivity.this, true, null);
        if (isLogIn) {
            // For brand-zone videos the purchase is checked first: code "1" continues to the cache
            // popup and every other code opens the purchase list. Other videos go straight to
            // showCache with the episode list already loaded.
            if (isPpq) {
                String url = HttpConstants.PPQ_CUBS_URL + "?cp_id_mz=" + detailInfoModel.getBody().getVfinfo().getCpId() + "&userId=" + HttpConstants.CURRENT_USER.getBody().getUser().getId() +
                        "&vf_id=" + vfid;
                OkHttpUtils
                        .get()
                        .url(url)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {

                                Log.e("校验用户是否订购品牌区视频资源错误", e.toString());
                            }

                            @Override
                            public void onResponse(String response, int id) {

                                Log.e("校验用户是否订购品牌区视频资源返回数据", response);
                                Gson gson = new Gson();
                                PpqCheckBuyModel.Head head = gson.fromJson(response, PpqCheckBuyModel.Head.class);

                                if (head.getHead().getRspCode().equals("1")) {

                                    toShowCacheDialog();

                                } else {
                                    PpqCheckBuyModel model = gson.fromJson(response, PpqCheckBuyModel.class);
                                    Intent intent = new Intent(DetailHorizalActivity.this, PpqBuyListActivity.class);
                                    intent.putExtra("cpId", detailInfoModel.getBody().getVfinfo().getCpId());
                                    intent.putExtra("cpName", model.getBody().getCp_name());
                                    intent.putExtra("vfid", vfid);
                                    startActivity(intent);
                                }
                            }
                        });
            } else {
                showCache();
            }
        } else {
            Toast.makeText(DetailHorizalActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 缓存显示
     */
    private void toShowCacheDialog() {
        String url;
        if (HttpConstants.CURRENT_USER != null) {
            url = "?userId=" + HttpConstants.CURRENT_USER.getBody().getUser().getId() + "&cellphone=" + HttpConstants.CURRENT_USER.getBody().getUser().getPhoneNo() +
                    "&freetag=1" + "&vfid=" + vfid;
        } else {
            url = "?userId=" + "&cellphone=" + "&freetag=1" + "&vfid=" + vfid;
        }

        Log.e("jujiurl", url);

        OkHttpUtils
                .get()
                .url(HttpConstants.GET_DETAIL_TV_JUJI + url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Log.e("电视剧集1111", response);
                        Gson gson = new Gson();
                        detaiTVjujiModel = gson.fromJson(response, DetaiTVjujiModel.class);
                        if (detaiTVjujiModel.getBody().getPlaysList().size() != 0) {
                            showCache();
                        }
                    }
                });
    }

    /**
     * 显示缓存
     */
    private void showCache() {
        final boolean wifiConnected = NetWorkUtils.isWifiConnected(this);
        Log.e("******wifiConnected", wifiConnected + "");
        // On Wi-Fi the popup opens at once with this activity as its callback. Otherwise a
        // confirmation dialog comes first, and continuing opens the same popup with a callback
        // that forwards to dowloadVideo, so both paths start downloads the same way.
        if (wifiConnected) {

            DownloadPopupWIndow pWindow = new DownloadPopupWIndow(this, detaiTVjujiModel.getBody().getPlaysList(), this);
            pWindow.showAsDropDown(playLayout);
        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setMessage("非WiFi网络缓存会消耗流量，是否继续?");
            alertDialog.setCancelable(true);
            alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertDialog.setPositiveButton("继续缓存", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    DownloadPopupWIndow pWindow = new DownloadPopupWIndow(DetailHorizalActivity.this, detaiTVjujiModel.getBody().getPlaysList(), new DownloadCallback() {
                        @Override
                        public void dowloadVideo(DetaiTVjujiModel.BodyBean.PlaysListBean bean, View v) {
                            DetailHorizalActivity.this.dowloadVideo(bean, v);
                        }
                    });
                    pWindow.showAsDropDown(playLayout);


                }
            });
            alertDialog.show();
        }
    }

    /**
     * 显示剧集
     */
    private void showJujiDialog() {

        // Relies on detaiTVjujiModel having been loaded by getJuji; before that a tap does nothing.
        if (detaiTVjujiModel == null) {
            return;
        }
        // Each pick in the episode popup sets the title, records the episode, updates vfplayid and
        // plays its first quality. Unlike the inline list's handler, it does not move the inline
        // list's selection.
        JujiPopupWindow pWindow = new JujiPopupWindow(this, detaiTVjujiModel.getBody().getPlaysList(), vfid, name) {
            @Override
            public void onJujiItemClick(DetaiTVjujiModel.BodyBean.PlaysListBean bean, int position) {
                detailTitle.setText(bean.getName());
                detailTitle.setText(bean.getName());
                if (HttpConstants.CURRENT_USER != null) {
                    //存储播放记录
                    SaveRecord.getInstance().savaRecord(HttpConstants.CURRENT_USER.getBody().getUser().getId(), detailInfoModel.getBody().getVfinfo().getMediaType(),
                            bean.getId());
                } else {
                    //存储播放记录
                    SaveRecord.getInstance().savaRecord("", detailInfoModel.getBody().getVfinfo().getMediaType(),
                            bean.getId());
                }


                vfplayid = bean.getId();
                setPlayUrl(bean.getValidQualitys().get(0).getUrl(), "第" + bean.getIndex() + "集", true);
            }
        };


        pWindow.showAsDropDown(playLayout);


    }

    /**
     * 显示评论界面
     */
    private void showCommnetDialog() {

        // Each time the popup reports a new comment count, the header text is updated, for example
        // "5热评" for 5.
        CommnetPopWindow mCommnetPopWindow = new CommnetPopWindow(DetailHorizalActivity.this, vfid) {
            @Override
            public void onRefreshNum(int count) {
                hotComment.setText(count + "热评");
            }


        };
        mCommnetPopWindow.showAsDropDown(playLayout);
    }

    @Override
    public void onBackPressed() {
        // Returns to portrait before the default back handling, then finishes explicitly.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
        detailPlayer.onVideoPause();
        // Pauses the casting controller and invokes onServiceDisconnected(null) on its service
        // connection directly; onResume resumes the controller.
        UcCast.upnpServiceController.pause();
        UcCast.upnpServiceController.getServiceListener().getServiceConnexion().onServiceDisconnected(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;

        UcCast.upnpServiceController.resume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering matches the register call in initView. The release call acts on the shared
        // GSYVideoManager instance, not just this screen's player.
        EventBus.getDefault().unregister(this);
        ImmersionBar.with(this).destroy();
        //释放所有
        GSYVideoManager.instance().releaseMediaPlayer();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (!detailPlayer.isIfCurrentIsFullscreen()) {
                    detailPlayer.startWindowFullscreen(this, false, false);
                }
            } else {

                Sofia.with(this).statusBarBackground(Color.BLACK)
                        .statusBarLightFont();
                if (orientationUtils != null)
                    orientationUtils.setEnable(true);

            }
        }
    }

    /**
     * Writes the three extras that initView reads; used by the recommendation click, which
     * finishes the current screen afterwards.
     */
    public static Intent createIntent(Context mContext, String id, String name, boolean isPpq) {
        Intent intent = new Intent(mContext, DetailHorizalActivity.class);
        intent.putExtra("vfid", id);
        intent.putExtra("name", name);
        intent.putExtra("isPpq", isPpq);
        return intent;
    }

    @Override
    public void dowloadVideo(DetaiTVjujiModel.BodyBean.PlaysListBean bean, View v) {
        // The view from the popup is cast to TextView, so callers must pass one or the cast
        // throws.
        download(bean, (TextView) v);
    }

    @Override
    public void pipBtnCallBack(ArrayList<String> urls) {
        if (urls != null && urls.size() > 0) {
            Log.e(TAG, "pipBtnCallBack: " + urls.toString());
            hDuohuaPopupWindow.dismiss();

            Intent intent = new Intent(this, DuohuaActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList(PIP_URLS, urls);
            bundle.putString("LIVE_ID", vfid);
            bundle.putInt("TYPE_ID", 0);
            intent.putExtras(bundle);
            startActivity(intent);

            finish();
        } else {
            Toast.makeText(this, "请至少选择一个", Toast.LENGTH_SHORT).show();
        }
    }

    //                计费界面的展示
    private void showVipwindow() {
        detailPlayer.onVideoPause();
        if (detailPlayer.isIfCurrentIsFullscreen()) {
            detailPlayer.showViplayout();
        } else {
            detailPlayer.showViplayout();
        }
    }

    // 开通vip
    private void openvipok() {
        String userPhone = Preferences.INSTANCE.getUserPhone();
        boolean chinaUnicomPhoneNum = PhoneUtils.isChinaUnicomPhoneNum(userPhone);
        Log.e("chinaUnicomPhoneNum", chinaUnicomPhoneNum + "");

        if (!chinaUnicomPhoneNum) {
            Toast.makeText(this, "目前只支持联通用户开通会员", Toast.LENGTH_LONG).show();
        } else {
            OkHttpUtils
                    .get()
                    .url(HttpConstants.VIP_DINGGOU + "?userId=" + HttpConstants.CURRENT_USER.getBody().getUser().getId() + "&operType=1")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {

                            Log.e("789456", response.toString());
                            Gson gson = new Gson();
                            VIPDingGou openVipBean = gson.fromJson(response, VIPDingGou.class);
                            String rspMsg = openVipBean.getHead().getRspMsg();
                            String rspCode = openVipBean.getHead().getRspCode();
                            int code = Integer.parseInt(rspCode);
                            switch (code) {
                                case -1:

                                    Preferences.INSTANCE.putIsVIP(true);
                                    detailPlayer.hideViplayout();
                                    detailPlayer.onVideoResume();
                                    break;
                                case 0:

                                    Preferences.INSTANCE.putIsVIP(true);
                                    detailPlayer.hideViplayout();
                                    detailPlayer.onVideoResume();
                                    break;
                                case 1:

                                    Preferences.INSTANCE.putIsVIP(false);
                                    break;
                            }

                        }
                    });
        }


    }


    /**
     * The episode name is the file name and the task id joins the episode id, "_csimg_" and its
     * image path; that id's hashCode is the notification id, so tasks whose ids hash alike share
     * one notification. The listener posts notification work to the handler: onPrepare creates it,
     * onDownloading updates progress, onCompleted marks it finished.
     */
    private void download(DetaiTVjujiModel.BodyBean.PlaysListBean bean, final TextView tv) {
        Log.e("创建任务", "？？");
        // 创建实例
        DownloadTask task = new DownloadTask();
        String fileName = bean.getName();

        task.setFileName(fileName);

        taskIds.add(fileName);

        task.setId(bean.getId() + "_csimg_" + bean.getImg());

        task.setSaveDirPath(getExternalCacheDir() + "/");
        task.setUrl(getDownloadUrl(bean.getId()));
        Log.e("创建任务", task.getUrl());
        downloadManager.addDownloadTask(task, new DownloadTaskListener() {
            @Override
            public void onPrepare(final DownloadTask downloadTask) {

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The builder stored here is what updateNotification and finishedDownload
                        // look up later.
                        setNotification(downloadTask.getFileName(), "Will start to download counter ", downloadTask.getId().hashCode());
                    }
                });
                Log.e("创建任务", "准备开始");
            }

            @Override
            public void onStart(DownloadTask downloadTask) {

                Log.e("创建任务", "开始");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                DialogUIUtils.showToast("开始下载");
            }

            @Override
            public void onDownloading(final DownloadTask downloadTask) {
                Log.e("创建任务", "正在");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The percent is truncated to an int before it drives the text, title and
                        // progress bar.
                        updateNotification(downloadTask.getFileName(), (int) downloadTask.getPercent(), downloadTask.getToolSize(), downloadTask.getId().hashCode());
                    }
                });
            }

            @Override
            public void onPause(DownloadTask downloadTask) {
                Log.e("创建任务", "暂停");
            }

            @Override
            public void onCancel(DownloadTask downloadTask) {
                Log.e("创建任务", "取消");

            }

            @Override
            public void onCompleted(final DownloadTask downloadTask) {
                Log.e("创建任务", "完成");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        finishedDownload(downloadTask.getId().hashCode());
                    }
                });
            }

            @Override
            public void onError(DownloadTask downloadTask, int errorCode) {
                Log.e("创建任务", "出错" + errorCode);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });


    }

    private String getDownloadUrl(String vfplayid) {

        // Eight fixed paths under the image base URL; the download address is taken from this
        // list.
        String[] list = {HttpConstants.BASE_IMG_URL + "/vedio/cong_ming_de_shun_liu/6.mp4"
                , HttpConstants.BASE_IMG_URL + "/vedio/cong_ming_de_shun_liu/15.mp4"
                , HttpConstants.BASE_IMG_URL + "/vedio/cong_ming_de_shun_liu/20.mp4"
                , HttpConstants.BASE_IMG_URL + "/vedio/invention_story/1.mp4"
                , HttpConstants.BASE_IMG_URL + "/vedio/le_bi/6.mp4"
                , HttpConstants.BASE_IMG_URL + "/vedio/xiao_long/3.mp4"
                , HttpConstants.BASE_IMG_URL + "/vedio/xing_ji_biao_che_wang/2.mp4"
                , HttpConstants.BASE_IMG_URL + "/vedio/zhen_he/7.mp4"};

        Random rand = new Random();

        // nextInt(8) returns 0 to 7, exactly the array's indexes; the bound must change if entries
        // are added or removed.
        return list[rand.nextInt(8)];
    }

    /**
     * Reuses the stored builder, swapping text and icon, and notifies with the same id so the
     * progress notification is replaced.
     */
    private void finishedDownload(int notifyId) {
        notificationHashMap.get(notifyId).setContentText("Finished.");
        notificationHashMap.get(notifyId).setSmallIcon(android.R.drawable.stat_sys_download_done);
        mNotificationManager.notify(notifyId, notificationHashMap.get(notifyId).build());

    }

    /**
     * Example: progress 42 of 5000000 bytes gives text "2.1/5.0 MB", title "42% | name" and a bar
     * at 42 of 100.
     */
    private void updateNotification(String fileTitle, int progress, long totalBytes, int notifyId) {
        notificationHashMap.get(notifyId).setContentText(getBytesDownloaded(progress, totalBytes));
        notificationHashMap.get(notifyId).setContentTitle(progress + "% | " + fileTitle);
        notificationHashMap.get(notifyId).setProgress(100, progress, false);
        mNotificationManager.notify(notifyId, notificationHashMap.get(notifyId).build());

    }

    /**
     * Posts the first notification and keeps the builder so later updates reuse the same id and
     * title.
     */
    private void setNotification(String title, String content, int notifyId) {
        NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(this)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(android.R.drawable.stat_sys_download);
        mNotificationManager.notify(notifyId, mNotifyBuilder.build());
        notificationHashMap.put(notifyId, mNotifyBuilder);
    }

    /**
     * Units are decimal (1000 and 1000000), not 1024. progress times totalBytes is computed as a
     * long, so large files do not overflow int. Example: progress 50 of 2500 bytes gives 1250
     * completed and "1.3/2.5 Kb"; 25 of 800 gives "200/800" with no unit.
     */
    private String getBytesDownloaded(int progress, long totalBytes) {
        //Greater than 1 MB
        long bytesCompleted = (progress * totalBytes) / 100;
        if (totalBytes >= 1000000) {
            return ("" + (String.format(Locale.ENGLISH, "%.1f", (float) bytesCompleted / 1000000)) + "/" + (String.format(Locale.ENGLISH, "%.1f", (float) totalBytes / 1000000)) + " MB");
        }
        if (totalBytes >= 1000) {
            return ("" + (String.format(Locale.ENGLISH, "%.1f", (float) bytesCompleted / 1000)) + "/" + (String.format(Locale.ENGLISH, "%.1f", (float) totalBytes / 1000)) + " Kb");

        } else {
            return ("" + bytesCompleted + "/" + totalBytes);
        }
    }

    @Subscribe
    public void onQualityChanged(ChangeQuality changeQuality) {
        if (changeQuality != null) {
            setPlayUrl(changeQuality.url, changeQuality.qname, true);
        }
    }

    @Subscribe
    public void shareh(MyPlayer.ShareH share) {
        if (share.getShare().equals("1")) {

        }
    }

    @Subscribe
    public void Jieping(Jieping jieping) {
        if (jieping.message.equals("1")) {
            final FragmentManager fm = getSupportFragmentManager();
            final DetailHorizalActivity ap = this;
            new Thread() {
                @Override
                public void run() {
                    try {
                        Bitmap bitmap = Picasso.with(ap)
                                .load(HttpConstants.getRealImgUrl(detailInfoModel.getBody().getVfinfo().getHImg()))
                                .get();
                        JiepingDialog jieping = JiepingDialog.Instance(bitmap, DetailHorizalActivity.this);
                        jieping.show(fm, "Jieping");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }.start();

        }
    }

    @Subscribe
    public void OnCapScreenEvent(CapScreenEvent event) {
        try {
            FragmentManager fm = getSupportFragmentManager();
            JiepingDialog jieping = JiepingDialog.Instance(event.bmp, DetailHorizalActivity.this);
            jieping.show(fm, "Jieping");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    private void shareImg(ClickShare clickShare) {
        if (clickShare.message.equals("1")) {
        }
    }

    @Subscribe
    public void Touping(Touping touping) {
        if (touping.message.equals("1")) {
            Log.d(TAG, "Touping: ===============>ok");
            final String url = touping.url;
            // 模拟测试
            String ss = "{\"mAlbumID\":\"10036884\",\"mHorPic\":\"http://i3.letvimg.com/lc04_isvrs/201705/27/16/01/a6c9d185-6bf5-4c90-bdf8-7eb28e21eaa1/thumb/2_200_150.jpg\",\"mSCSite\":{\"mSiteID\":1,\"mSiteName\":\"乐视视频\"},\"mSeqInAlbum\":1,\"mVideoID\":\"29621310\",\"mVideoMID\":\"64993304\",\"mVideoTitle\":\"长城\"}";

            Gson gson = new Gson();
            final SCVideo video = gson.fromJson(ss,SCVideo.class);

            UcCast.upnpServiceController.getServiceListener().getFilteredDeviceList(new CallableRendererFilter());

            FragmentManager fm = getSupportFragmentManager();
            RendererDialog dialog = new RendererDialog();
            dialog.setCallback(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    launchRenderer(video, url);
                    return null;
                }
            });

            dialog.show(fm, "Render");
        }

    }

    /**
     * Each launch builds a new renderer command from a fresh renderer state.
     */
    private void launchRenderer(SCVideo video, String url) {
        IRendererCommand rendererCommand = UcCast.factory.createRendererCommand(UcCast.factory.createRendererState());
        rendererCommand.launchSCVideo(video, url);
    }

    @Subscribe
    public void showVip(ShowVip showVip) {
        if (showVip.message.equals("1")) {
            //                    关闭计费页面  开始播放视频
            detailPlayer.hideViplayout();
            detailPlayer.onVideoReset();
            detailPlayer.setSeekOnStart(0);
            detailPlayer.startPlayLogic();
        } else if (showVip.message.equals("2")) {
            //                   第二个字段表示  页面会显示的开通vip弹窗
            if (Preferences.INSTANCE.getIsLogin()) {
                View view = LayoutInflater.from(this).inflate(R.layout.openvip, null);
                imgok = view.findViewById(R.id.okvip);
                imgno = view.findViewById(R.id.novip);
                // The popupWindow field is replaced on each "2" event, so the decline button
                // closes only the newest popup.
                popupWindow = new PopupWindow(this);
                WindowManager windowManager = getWindowManager();
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                int screenWidth = displayMetrics.widthPixels;
                int screenHeight = displayMetrics.heightPixels;
                popupWindow.setHeight(screenHeight);
                popupWindow.setWidth(screenWidth);
                popupWindow.setContentView(view);
                popupWindow.showAtLocation(playLayout, Gravity.CENTER, 0, 0);
                imgok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openvipok();
                    }
                });
                // 不开通vip
                imgno.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        popupWindow.dismiss();
                    }
                });

            } else {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
            }

        } else if (showVip.message.equals("3")) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }

    }

    @Subscribe
    public void showTrafficLayout(ShowTraffic showTraffic) {
        if (showTraffic.message.equals("1")) {
            detailPlayer.onVideoPause();
            Log.e("showTrafficLayout", 147258369 + "");
        } else if (showTraffic.message.equals("2")) {
            detailPlayer.hiddenWifi();
            detailPlayer.startPlayLogic();
            Preferences.INSTANCE.putshowwifi(true);
        }
    }

    @Subscribe
    public void showJujiHWindow(ShowJujiHWindow showJujiHWindow) {
        if (showJujiHWindow.message.equals("1")) {
            // The horizontal episode window only switches the stream and vfplayid; unlike the
            // other episode pickers it does not update the title or save a watch record.
            HJujiPopupWindow pop = new HJujiPopupWindow(this, detaiTVjujiModel.getBody().getPlaysList()) {
                @Override
                public void onHJujiItemClick(DetaiTVjujiModel.BodyBean.PlaysListBean bean, int position) {

                    vfplayid = bean.getId();
                    Log.d("onHJujiItemClick: ", bean.toString());
                    setPlayUrl(bean.getValidQualitys().get(0).getUrl(), "第" + bean.getIndex() + "集", true);
                }
            };
            pop.showAtLocation(detailPlayer, Gravity.RIGHT, 120, 100);
        }
    }

    @Subscribe
    public void showDuohua(ShowDuohuaWindow showDuohuaWindow) {
        if (showDuohuaWindow.message.equals("1")) {
            // Kept in a field so pipBtnCallBack can dismiss it once URLs are chosen.
            hDuohuaPopupWindow = new HDuohuaPopupWindow(this, this);
            hDuohuaPopupWindow.showAtLocation(playLayout, Gravity.RIGHT, 0, 0);
        }
    }


    @OnClick(R.id.detail_cache)
    public void onClick() {
    }

    @Override
    public void sharePicture(final Bitmap bmp) {
        api = WXAPIFactory.createWXAPI(DetailHorizalActivity.this, "YOUR_WX_APP_ID");
        // 将该app注册到微信
        api.registerApp("YOUR_WX_APP_ID");
        Toast.makeText(this, "截屏分享", Toast.LENGTH_SHORT).show();
        final View inflate = LayoutInflater.from(this).inflate(R.layout.pull_new_shape, null);
        final PopupWindow popupWindow = new PopupWindow();
        WindowManager windowManager = getWindowManager();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(400);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(inflate);

        popupWindow.showAtLocation(rell, Gravity.BOTTOM, 0, 0);
        friends = inflate.findViewById(R.id.wx_friends);
        circleoffriends = inflate.findViewById(R.id.wx_circleoffriends);

        //        微信好友的点击事件
        friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WXImageObject imageObject = new WXImageObject(bmp);

                WXMediaMessage msg = new WXMediaMessage(imageObject);
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                thumbBmp.compress(Bitmap.CompressFormat.JPEG, 100,output);
                byte[] data = output.toByteArray();
                msg.thumbData = data;


                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("img");
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);

            }
        });
        //        朋友圈的点击事件
        circleoffriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WXImageObject imageObject = new WXImageObject(bmp);

                WXMediaMessage msg = new WXMediaMessage(imageObject);

                msg.mediaObject = imageObject;
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);

                ByteArrayOutputStream output = new ByteArrayOutputStream();

                thumbBmp.compress(Bitmap.CompressFormat.JPEG, 100,output);

                byte[] data = output.toByteArray();

                msg.thumbData = data;
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("img");
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                api.sendReq(req);

            }
        });

    }


}
