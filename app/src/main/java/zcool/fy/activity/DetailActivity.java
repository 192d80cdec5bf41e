/*
 * Shows the detail screen for one video item, identified by the "vfid" extra, and plays it in the
 * embedded MyPlayer. initView leads to initData, which fetches the item's info, fills the header
 * through setDetailUI and initPlayer, requests recommendations, and then loads the episode list
 * with getJuji. In Ppq mode the episode load waits until the user is logged in and filterPpq
 * confirms a purchase. Each episode URL is first resolved through the CDN endpoint in setPlayUrl
 * before MyPlayer.setUp is called. The fields detailInfoModel, detaiTVjujiModel and vfplayid hold
 * the state that the click handlers, the download and share popups and the EventBus subscribers
 * all read.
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
 * Serves as the listener for the multi-picture channel popup (pipBtnCallBack), for the download
 * popup (dowloadVideo) and for screenshot sharing (sharePicture), so these popups can call
 * straight back into this activity.
 */
public class DetailActivity extends BaseActivity implements DetailHLiveChannelAdapter.onChannelClickListener, DownloadCallback, ShareImg {

    private static final String TAG = "DetailActivity";

    @BindView(R.id.back_img_detail)
    ImageView backImgDetail;
    @BindView(R.id.detail_title)
    TextView detailTitle;
    @BindView(R.id.detail_player)
    MyPlayer detailPlayer;
    @BindView(R.id.detail_play_count)
    TextView detailPlayCount;
    @BindView(R.id.detail_brief)
    TextView detailBrief;
    @BindView(R.id.detail_share)
    ImageView detailShare;
    @BindView(R.id.detail_cache)
    ImageView detailCache;
    @BindView(R.id.detail_collect)
    ImageView detailCollect;
    @BindView(R.id.hot_comment)
    TextView hotComment;
    @BindView(R.id.detail_card)
    TextView detailCard;
    @BindView(R.id.detail_zan)
    ImageView detailZan;
    @BindView(R.id.detail_cai)
    ImageView detailCai;
    @BindView(R.id.details_tv_count)
    TextView detailsTvCount;
    @BindView(R.id.details_tv_count_rv)
    RecyclerView detailsTvCountRv;
    @BindView(R.id.detail_tuijian_list)
    XRecyclerView detailTuijianList;
    @BindView(R.id.play_layout)
    RelativeLayout playLayout;
    @BindView(R.id.tuijian_1)
    TextView tuijian1;
    @BindView(R.id.juji_juji)
    LinearLayout jujiJuji;
    @BindView(R.id.ll_details_jj_count)
    LinearLayout llDetailsJjCount;
    @BindView(R.id.rell)
    RelativeLayout rell;
    /**
     * Item id taken from the launching intent; it is sent with the info, episode, purchase and
     * comment requests and passed on to child screens.
     */
    private String vfid;
    /**
     * Parsed response of the detail info request; it is null until initData's callback runs, and
     * most click handlers dereference it.
     */
    private DetailInfoModel detailInfoModel;
    /**
     * Episode list from the most recent getJuji or toShowCacheDialog response; showJujiDialog
     * checks it for null, but the cache and landscape episode popups assume it is already loaded.
     */
    private DetaiTVjujiModel detaiTVjujiModel;
    private String name;
    private DetailTuijianModel detailTuijianModel;
    /**
     * Local like and collect flags; setDetailUI seeds them from the server's isZan and isCollect
     * values, and onClick flips them together with their icons.
     */
    private boolean isCollect = true, isZan = true;
    private OrientationUtils orientationUtils;
    private Dialog dialog = null;
    private DetailTuijianAdapter detailTuijianAdapter;
    /**
     * Created on the thread that runs the field initializers and replaced in initView; download
     * listener callbacks post through it so that all notification updates run on that thread.
     */
    Handler handler = new Handler();
    /**
     * isPlay becomes true in onPrepared and isPause follows onPause and onResume;
     * onConfigurationChanged reacts to rotation only while isPlay is true and isPause is false.
     */
    private boolean isPlay, isPause;
    /**
     * Notification builders keyed by the hashCode of the download task id, so later progress and
     * completion updates can change the same notification.
     */
    HashMap<Integer, NotificationCompat.Builder> notificationHashMap = new HashMap<>();
    NotificationManager mNotificationManager;
    private List<String> taskIds = new ArrayList<>();
    private String url = "http://baobab.wdjcdn.com/14564977406580.mp4";
    /**
     * URL of the first valid quality of the episode that getJuji selected, which getJuji passes to
     * setPlayUrl.
     */
    private String uelss;

    private PopupWindow popupWindow;
    private ImageView imgok;
    private ImageView imgno;

    @Override
    public void initView() {
        // Paints the status bar black with light icons; onConfigurationChanged repeats this when
        // the screen returns to portrait.
        Sofia.with(this).statusBarBackground(Color.BLACK).statusBarLightFont();

        name = getIntent().getStringExtra("name");
        vfid = getIntent().getStringExtra("vfid");
        // Ppq mode changes the recommendation URL, holds back playback and caching until a
        // purchase check passes, and skips saving watch records.
        isPpq = getIntent().getBooleanExtra("isPpq", false);

        Log.e(TAG, "zsjname:" + name);
        Log.e(TAG, "vfid:" + vfid);
        Log.e(TAG, "isPpq:" + isPpq);

        DialogUIUtils.init(DetailActivity.this);
        // Registration is required for the @Subscribe handlers below to receive player and popup
        // events; onDestroy unregisters.
        EventBus.getDefault().register(this);

        handler = new Handler();
        // The download manager and notification manager have to exist before download() runs,
        // because its listener writes progress into notifications.
        downloadManager = DownloadManager.getInstance(this);
        mNotificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);

        // Starts the request chain. Everything that depends on the server data runs later, inside
        // network callbacks.
        initData();
    }

    @Override
    protected int createView() {
        return R.layout.activity_detail;
    }


    /**
     * Loads the recommendation list. Ppq items use a provider-specific URL with cpId appended,
     * while other items use the base URL unchanged.
     */
    private void getTuijianData(String cpId) {

        String url = HttpConstants.GET_DETAIL_TUIJIAN;
        if (isPpq) {
            url = HttpConstants.PPQ_DETAIL_TUIJIAN + cpId;
        }
        OkHttpUtils.get()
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
                        // Nothing is shown on a request error, and getBody() is dereferenced
                        // without a null check, so the response is expected to contain a body.
                        detailTuijianModel = gson.fromJson(response, DetailTuijianModel.class);
                        setTuiJianAdapter(detailTuijianModel.getBody().getTypeList());


                    }
                });

    }

    //推荐列表
    private void setTuiJianAdapter(List<DetailTuijianModel.BodyBean.TypeListBean> typeList) {

        // Builds a new adapter and vertical layout on every call, with pull-to-refresh turned off
        // because the list is loaded only once.
        detailTuijianAdapter = new DetailTuijianAdapter(DetailActivity.this, vfid);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DetailActivity.this);
        detailTuijianList.setLayoutManager(linearLayoutManager);
        detailTuijianList.setPullRefreshEnabled(false);
        detailTuijianAdapter.setData(typeList, true);
        detailTuijianList.setAdapter(detailTuijianAdapter);

        if (detailTuijianAdapter != null) {
            // Opening a recommendation starts a fresh DetailActivity for the chosen item in the
            // same Ppq mode and closes this one, so related items replace each other instead of
            // stacking up.
            detailTuijianAdapter.setOnImgClickListener((bean) -> {
                startActivity(createIntent(this, bean.getVfinfo_id(), bean.getName(), isPpq));
                finish();

            });
        }
    }

    private boolean isPpq = false;

    //获取接口数据
    private void initData() {
        // The userId parameter is added only when a user is logged in; it lets the server report
        // this user's like, collect and dislike state, which setDetailUI then reads.
        String url;
        if (HttpConstants.CURRENT_USER != null) {
            url = HttpConstants.GET_DETAIL_IFO + "?vfid=" + vfid + "&userId=" + HttpConstants.CURRENT_USER.getBody().getUser().getId();
        } else {
            url = HttpConstants.GET_DETAIL_IFO + "?vfid=" + vfid;
        }
        Log.e("点播详情地址", url);
        OkHttpUtils.get()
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
                        detailInfoModel = gson.fromJson(response, DetailInfoModel.class);
                        // Order matters here: initUiData binds the player before either branch
                        // below calls setUp, and the cpId sent for recommendations comes from the
                        // info that was just parsed.
                        initUiData();

                        //获取推荐列表数据
                        getTuijianData(detailInfoModel.getBody().getVfinfo().getCpId());

                        // For a normal item the episode list loads immediately but does not
                        // auto-play (getJuji(false)), so the user has to press start.
                        if (!isPpq) {
                            getJuji(false);
                        } else {

                            // Binds the player to a fixed address and title so its controls
                            // appear, then redirects the start button so that pressing it runs the
                            // login and purchase checks instead of playing.
                            detailPlayer.setUp("http://www.baidu.com", false, "temp");

                            detailPlayer.getStartButton().setOnClickListener(v -> {

                                if (!UpdataUserInfo.isLogIn(DetailActivity.this, true, null)) {
                                    Toast.makeText(DetailActivity.this, "请先登录", Toast.LENGTH_SHORT).show();

                                } else {
                                    filterPpq();
                                }

                            });

                            detailPlayer.getBackButton().setOnClickListener(v -> onBackPressed());
                            //屏幕适配
                            detailPlayer.liveSetting();

                        }

                    }
                });


    }

    /**
     * Checks whether the logged-in user has bought this Ppq item. It reads CURRENT_USER without a
     * null check, so callers must confirm login first, as the start-button listener does.
     */
    private void filterPpq() {

        String url = HttpConstants.PPQ_CUBS_URL + "?cp_id_mz=" + detailInfoModel.getBody().getVfinfo().getCpId() + "&userId=" + HttpConstants.CURRENT_USER.getBody().getUser().getId() + "&vf_id=" + vfid;

        OkHttpUtils.get()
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

                        // The response is first parsed only for its head; the full model is parsed
                        // just on the failure path, where the provider name is needed.
                        PpqCheckBuyModel.Head head = new Gson().fromJson(response, PpqCheckBuyModel.Head.class);

                        // Response code "1" means bought: the episode list loads and then
                        // auto-plays. Any other code sends the user to the purchase list for this
                        // cpId.
                        if (head.getHead().getRspCode().equals("1")) {
                            getJuji(true);

                        } else {

                            PpqCheckBuyModel model = new Gson().fromJson(response, PpqCheckBuyModel.class);

                            Intent intent = new Intent(DetailActivity.this, PpqBuyListActivity.class);
                            intent.putExtra("cpId", detailInfoModel.getBody().getVfinfo().getCpId());
                            intent.putExtra("cpName", model.getBody().getCp_name());
                            intent.putExtra("vfid", vfid);
                            startActivity(intent);

                        }

                    }
                });
    }

    /**
     * Fills the header and sets up the player, then records in Preferences whether the item is
     * free. The seek handler in initPlayer reads that flag.
     */
    private void initUiData() {

        setDetailUI(detailInfoModel.getBody().getVfinfo());
        initPlayer(detailInfoModel.getBody().getVfinfo());

        // After trimming, "0" and "2" mark the item as not free; null or any other value marks it
        // as free.
        String isfree = detailInfoModel.getBody().getVfinfo().getIsfree();
        if (isfree != null && isfree != "") {
            if ("0".equals(isfree.trim())) {
                Preferences.INSTANCE.putIsFree(false);
            } else if ("2".equals(isfree.trim())) {
                Preferences.INSTANCE.putIsFree(false);
            } else {
                Preferences.INSTANCE.putIsFree(true);
            }
        } else {
            Preferences.INSTANCE.putIsFree(true);
        }
    }

    /**
     * Applies the item info to the header widgets. The "cai" (dislike) icon follows isBullshit,
     * while isZan and isCollect set both the icons and the local toggle flags.
     */
    private void setDetailUI(DetailInfoModel.BodyBean.VfinfoBean vfinfo) {
        detailTitle.setText(vfinfo.getName());
        detailCard.setText(vfinfo.getDq());

        if (vfinfo.getIsBullshit() == 0) {
            detailCai.setImageResource(R.mipmap.badreview);
        } else {
            detailCai.setImageResource(R.mipmap.click_cai);
        }
        if (vfinfo.getIsZan() == 0) {
            Picasso.with(DetailActivity.this).load(R.mipmap.zan_unselected).into(detailZan);
            isZan = false;

        } else {
            Picasso.with(DetailActivity.this).load(R.mipmap.like).into(detailZan);
            isZan = true;
        }

        if (vfinfo.getIsCollect() == 0) {
            Picasso.with(DetailActivity.this).load(R.mipmap.shouc_unselected).into(detailCollect);
            isCollect = false;
        } else {
            Picasso.with(DetailActivity.this).load(R.mipmap.shouc_selected).into(detailCollect);
            isCollect = true;
        }


        // Formats the counters, for example a hit count of 1200 shows " | 1200次播放" and a commcount
        // of 35 shows "35热评".
        detailPlayCount.setText(" | " + vfinfo.getHit() + "次播放");
        hotComment.setText(vfinfo.getCommcount() + "热评");

        // typeId sets the category label. Type 1 hides the episode section, types 2 to 4 show it,
        // types 5 and 6 only change the label, and any other value keeps the getDq text set above.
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

    /**
     * Configures MyPlayer for this item: a custom start and pause toggle, the cover thumbnail,
     * fullscreen handling, a paywall check during seeking, and orientation locking.
     */
    private void initPlayer(DetailInfoModel.BodyBean.VfinfoBean vfinfo) {


        detailPlayer.getBackButton().setOnClickListener(v -> onBackPressed());
        // Manual start toggle. A playing video pauses; a video with position 0 or less starts from
        // scratch through startPlayLogic; any other position resumes.
        detailPlayer.getStartButton().setOnClickListener(v -> {
            if (GSYVideoManager.instance().getCurPlayerManager().isPlaying()) {
                detailPlayer.onVideoPause();
            } else {
                if (GSYVideoManager.instance().getCurPlayerManager().getCurrentPosition() == 0 || GSYVideoManager.instance().getCurPlayerManager().getCurrentPosition() <= 0) {
                    detailPlayer.startPlayLogic();
                } else {
                    detailPlayer.onVideoResume();
                }
            }

        });
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Picasso.with(DetailActivity.this).load(HttpConstants.getRealImgUrl(vfinfo.getImg())).into(imageView);
        detailPlayer.setThumbImageView(imageView);

        // Orientation following starts disabled and is turned on in onPrepared, so the device
        // cannot rotate into fullscreen before a video has loaded.
        orientationUtils = new OrientationUtils(this, detailPlayer);
        orientationUtils.setEnable(false);

        // Turns on touch gestures, turns off automatic rotation and landscape lock, and skips the
        // fullscreen animation; setNeedLockFull shows the lock button in fullscreen.
        detailPlayer.setIsTouchWiget(true);
        detailPlayer.setRotateViewAuto(false);
        detailPlayer.setLockLand(false);
        detailPlayer.setShowFullAnimation(false);
        detailPlayer.setNeedLockFull(true);

        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rotation is resolved before the player enters window fullscreen, and the
                // title is set first so the fullscreen bar shows the item name.
                orientationUtils.resolveByClick();
                detailPlayer.setTitle(vfinfo.getName());
                detailPlayer.startWindowFullscreen(DetailActivity.this, false, false);
            }
        });

        detailPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {

            }

            @Override
            public void onPrepared(String url, Object... objects) {
                Log.e("onPrepared: ", url);
                // The first successful prepare turns on orientation following and sets isPlay,
                // which onConfigurationChanged requires.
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
                if (orientationUtils != null) {

                    // Leaving fullscreen returns the screen to portrait and hides the player's
                    // tjping overlay.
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
                // Reads the player from objects[1] of the callback arguments rather than using
                // detailPlayer, so the reset hits whichever player view reported the seek.
                MyPlayer player = (MyPlayer) objects[1];

                long duration = GSYVideoManager.instance().getCurPlayerManager().getDuration();
                long currentPositions = GSYVideoManager.instance().getCurPlayerManager().getCurrentPosition();

                boolean isVip = Preferences.INSTANCE.getIsVip();
                boolean isFree = Preferences.INSTANCE.getIsFree();
                //非免费且非会员时，拖动超过5%即重置播放并提示开通会员
                if (currentPositions > duration * 0.05) {
                    if (isFree || isVip) {

                    } else {
                        player.onVideoReset();
                        player.showViplayout();
                    }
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

        // The player's own Wi-Fi prompt is off because setPlayUrl decides for itself when to show
        // the data-usage warning.
        detailPlayer.setNeedShowWifiTip(false);
        detailPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        });

    }

    /**
     * Fetches the episode list, records the first episode, builds the episode strip, hands the
     * quality and landscape episode lists to the player, and resolves a play URL. isAutoPlay is
     * passed unchanged to setPlayUrl.
     */
    private void getJuji(boolean isAutoPlay) {

        String url;
        if (HttpConstants.CURRENT_USER != null) {

            // Logged-in users send their id and phone number; guests send both parameters empty.
            // freetag=1 is always included.
            url = "?userId=" + HttpConstants.CURRENT_USER.getBody().getUser().getId() + "&cellphone="
                    + HttpConstants.CURRENT_USER.getBody().getUser().getPhoneNo() + "&freetag=1&vfid=" + vfid;

        } else {

            url = "?userId=&cellphone=&freetag=1&vfid=" + vfid;
        }
        Log.e("jujiurl", url);

        OkHttpUtils.get()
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

                        // An empty playlist leaves the player unbound and the episode strip empty;
                        // no error is shown.
                        if (detaiTVjujiModel.getBody().getPlaysList().size() != 0) {

                            // Watch records are saved only outside Ppq mode. Guests are recorded
                            // under an empty user id.
                            if (!isPpq) {
                                if (HttpConstants.CURRENT_USER != null) {
                                    SaveRecord.getInstance().savaRecord(HttpConstants.CURRENT_USER.getBody().getUser().getId(),
                                            detailInfoModel.getBody().getVfinfo().getMediaType(),
                                            detaiTVjujiModel.getBody().getPlaysList().get(0).getId());
                                } else {
                                    SaveRecord.getInstance().savaRecord("",
                                            detailInfoModel.getBody().getVfinfo().getMediaType(),
                                            detaiTVjujiModel.getBody().getPlaysList().get(0).getId());
                                }
                            }

                            // vfplayid starts as the first episode's id and changes with every
                            // episode pick; the like and dislike requests send it.
                            vfplayid = detaiTVjujiModel.getBody().getPlaysList().get(0).getId();
                            setJujiAdapter(detaiTVjujiModel.getBody().getPlaysList());

                            // The quality list for the player comes from the playlist entry at the
                            // index given by the callback's id argument, and that entry's first
                            // quality URL is the one resolved below.
                            DetaiTVjujiModel.BodyBean.PlaysListBean playsListBean = detaiTVjujiModel.getBody().getPlaysList().get(id);
                            detailPlayer.setQualitys(playsListBean.getValidQualitys());
                            detailPlayer.setHJujiList(detaiTVjujiModel.getBody().getPlaysList());
                            Log.e("playsListBean", playsListBean.toString());
                            Log.e("validQualitys", playsListBean.getValidQualitys().toString());

                            uelss = playsListBean.getValidQualitys().get(0).getUrl();
                            Log.e("detailInfoModel", detailInfoModel.toString());
                            Log.e("detailInfoModels", detailInfoModel.getBody().getVfinfo().getName());

                            setPlayUrl(uelss, detailInfoModel.getBody().getVfinfo().getName(), isAutoPlay);

                        }
                    }
                });

    }

    //集数列表
    private String vfplayid;

    /**
     * Builds the horizontal episode strip. The header shows the playlist size, for example 24
     * entries give "更新至24集".
     */
    private void setJujiAdapter(List<DetaiTVjujiModel.BodyBean.PlaysListBean> playsList) {

        detailsTvCount.setText("更新至" + playsList.size() + "集");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        detailsTvCountRv.setLayoutManager(linearLayoutManager);

        String text = (String) detailTitle.getText();

        final DetailjujiAdapter myDetailsTvAdapter = new DetailjujiAdapter(DetailActivity.this, vfid, name);

        myDetailsTvAdapter.setData(playsList);

        // Preselects the episode whose name equals the "name" extra. If no name matches,
        // selectedIndex keeps its previous value, which starts at 0.
        for (int i = 0; i < playsList.size(); i++) {
            String playsListname = playsList.get(i).getName();
            if (playsListname.equals(name)) {
                selectedIndex = i;
                break;
            }
        }
        myDetailsTvAdapter.setDefSelect(selectedIndex);

        detailsTvCountRv.setAdapter(myDetailsTvAdapter);
        myDetailsTvAdapter.setOnChannelClickListener(new DetailjujiAdapter.onJujiClickListener() {
            @Override
            public void clickChannel(DetaiTVjujiModel.BodyBean.PlaysListBean bean, int position) {

                // Marks the tapped position, retitles the header, records it outside Ppq mode and
                // stores its id. It then resolves the first quality URL with an auto-play title
                // such as "第3集" and moves the default selection to the tapped position.
                myDetailsTvAdapter.setCurrent(position);
                detailTitle.setText(bean.getName());

                if (!isPpq) {

                    if (HttpConstants.CURRENT_USER != null) {
                        SaveRecord.getInstance().savaRecord(HttpConstants.CURRENT_USER.getBody().getUser().getId(),
                                detailInfoModel.getBody().getVfinfo().getMediaType(), bean.getId());
                    } else {
                        SaveRecord.getInstance().savaRecord("",
                                detailInfoModel.getBody().getVfinfo().getMediaType(), bean.getId());
                    }
                }
                vfplayid = bean.getId();

                setPlayUrl(bean.getValidQualitys().get(0).getUrl(), "第" + bean.getIndex() + "集", true);
                myDetailsTvAdapter.setDefSelect(position);

            }
        });

    }

    private int selectedIndex = 0;

    //播放链接解析
    private void setPlayUrl(String cdnurl, String vfname, final boolean isAutoPlay) {

        String phoneNo = "";
        if (HttpConstants.CURRENT_USER != null && !StringUtil.isEmpty(HttpConstants.CURRENT_USER.getBody().getUser().getPhoneNo())) {
            phoneNo = HttpConstants.CURRENT_USER.getBody().getUser().getPhoneNo();
        } else {
            //随机一个手机号做临时用户
            phoneNo = PhoneUtils.getRandomPhoneNo();
        }

        // The request sends a freshly generated random phone number together with the raw source
        // URL, which is appended as-is after videoSourceURL=.
        String s = HttpConstants.GET_CDN_URL + "?cellphone=" + PhoneUtils.getRandomPhoneNo() + "&freetag=1&videoSourceURL=" + cdnurl;
        Log.e("cdn解析请求==>", s);
        OkHttpUtils.get()
                .url(s)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("获取地址00", e.toString());
                        DialogUIUtils.showToast("获取地址失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("获取地址1111", response);


                        CdnUrlRspModel cdnUrlRspModel = CdnUrlRspModel.fromJson(response);

                        // Playback logic runs only when setUp returns true. On Wi-Fi, playback
                        // starts if isAutoPlay is set.
                        if (detailPlayer.setUp(cdnUrlRspModel.getBody().getUrl(), false, null, vfname)) {

                            if (NetWorkUtils.isWifiConnected(DetailActivity.this)) {
                                if (isAutoPlay) {
                                    detailPlayer.startPlayLogic();
                                }

                            } else {
                                // On mobile data, playback proceeds only if the user has accepted
                                // data use before (putshowwifi is set by showTrafficLayout).
                                // Otherwise the player pauses and shows its data warning, even
                                // when isAutoPlay is false.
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

    /**
     * Opens the synopsis popup for the loaded item below the player area; detailInfoModel has to
     * be loaded first.
     */
    private void showBrief() {
        DetailBreifPopupWindow detailBreifPopupWindow = new DetailBreifPopupWindow(this, detailInfoModel.getBody().getVfinfo());

        detailBreifPopupWindow.showAsDropDown(playLayout);
    }

    /**
     * One handler serves the header buttons. Collect, dislike and like first require login, and
     * return with a toast if the user is not logged in.
     */
    @OnClick({R.id.back_img_detail, R.id.detail_brief, R.id.hot_comment, R.id.detail_share, R.id.detail_cache, R.id.detail_collect, R.id.detail_cai, R.id.detail_zan, R.id.details_tv_count})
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

                if (!UpdataUserInfo.isLogIn(this, true, null)) {
                    Toast.makeText(DetailActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The icon and flag change right away, before the server call. The same collect
                // request, with a last argument of 0, is sent in both directions.
                if (isCollect) {
                    Picasso.with(DetailActivity.this).load(R.mipmap.shouc_unselected).into(detailCollect);
                    isCollect = false;
                    DialogUIUtils.showToast("取消收藏");
                } else {
                    Picasso.with(DetailActivity.this).load(R.mipmap.shouc_selected).into(detailCollect);
                    isCollect = true;
                    DialogUIUtils.showToast("收藏成功");
                }
                CollectUtils.getInstance().collect(detailInfoModel.getBody().getVfinfo().getId(), HttpConstants.CURRENT_USER.getBody().getUser().getId(),
                        detailInfoModel.getBody().getVfinfo().getMediaType(), 0);
                break;
            case R.id.detail_cai:

                if (!UpdataUserInfo.isLogIn(this, true, null)) {
                    Toast.makeText(DetailActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Sends "1" for a dislike on the current episode (vfplayid) together with the item
                // id and media type; the like branch sends "0".
                CaiUtils.getInstance().setCai(HttpConstants.CURRENT_USER.getBody().getUser().getId(),
                        vfplayid, "1", 0,
                        detailInfoModel.getBody().getVfinfo().getId(),
                        detailInfoModel.getBody().getVfinfo().getMediaType());
                break;
            case R.id.detail_zan:
                if (!UpdataUserInfo.isLogIn(this, true, null)) {
                    Toast.makeText(DetailActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The like icon and flag toggle locally like collect; the setCai request is sent
                // the same way whether liking or unliking.
                if (isZan) {
                    Picasso.with(DetailActivity.this).load(R.mipmap.zan_unselected).into(detailZan);
                    DialogUIUtils.showToast("取消点赞");
                    isZan = false;
                } else {
                    Picasso.with(DetailActivity.this).load(R.mipmap.like).into(detailZan);
                    DialogUIUtils.showToast("点赞成功");
                    isZan = true;
                }

                CaiUtils.getInstance().setCai(HttpConstants.CURRENT_USER.getBody().getUser().getId(),
                        vfplayid, "0", 0,
                        detailInfoModel.getBody().getVfinfo().getId(),
                        detailInfoModel.getBody().getVfinfo().getMediaType());
                break;
            case R.id.details_tv_count:
                showJujiDialog();
                break;
        }
    }


    /**
     * The WeChat API handle is created on demand by showShare and sharePicture, and the share
     * buttons' listeners use the most recent one.
     */
    private IWXAPI api;
    private ImageView circleoffriends, friends;

    /**
     * Shows a bottom popup 400 px tall. Its two buttons share the same web page card, one to a
     * single chat (WXSceneSession) and one to the timeline (WXSceneTimeline), and each closes the
     * popup after sending.
     */
    private void showShare() {
        String name = (String) detailTitle.getText();

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // The app has to be registered with the SDK before sendReq can deliver a request.
        api.registerApp("YOUR_WECHAT_APP_ID");


        View view = LayoutInflater.from(this).inflate(R.layout.pull_new_shape, null);

        PopupWindow pw = new PopupWindow();
        WindowManager wm = getWindowManager();
        int jjscreenWidth = getResources().getDisplayMetrics().widthPixels;
        int jjscreenHigh = getResources().getDisplayMetrics().heightPixels;

        pw.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pw.setHeight(400);

        pw.setOutsideTouchable(true);  //设置点击外部可取消popwindow
        pw.setContentView(view);
        pw.showAtLocation(rell, Gravity.BOTTOM, 0, 0);

        friends = (ImageView) view.findViewById(R.id.wx_friends);

        circleoffriends = (ImageView) view.findViewById(R.id.wx_circleoffriends);
        friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = "http://www.share.example/";
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = "星光视频客户端，给你不一样的视听体验";
                msg.description = "院线热门片库给您独特视觉享受，免流服务让您随时随地畅看无忧 ";

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
                pw.dismiss();
            }
        });

        circleoffriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = "http://www.share.example";
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = "星光视频客户端，给你不一样的视听体验";
                msg.description = "院线热门片库给您独特视觉享受，免流服务让您随时随地畅看无忧 ";

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                api.sendReq(req);
                pw.dismiss();
            }
        });

    }

    /**
     * Builds a unique transaction tag by appending the current epoch milliseconds to the type, for
     * example "webpage" and 123456 give "webpage123456"; a null type gives only the digits.
     */
    private String buildTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    //弹出缓存Dialog
    private void showCacheDialog() {


        if (!UpdataUserInfo.isLogIn(this, true, null)) {
            Toast.makeText(DetailActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }

        if (isPpq) {

            String url = HttpConstants.PPQ_CUBS_URL + "?cp_id_mz=" + detailInfoModel.getBody().getVfinfo().getCpId() + "&userId=" + HttpConstants.CURRENT_USER.getBody().getUser().getId() + "&vf_id=" + vfid;

            OkHttpUtils.get()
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

                            PpqCheckBuyModel.Head head = new Gson().fromJson(response, PpqCheckBuyModel.Head.class);


                            // A purchased Ppq item goes through toShowCacheDialog, which refetches
                            // the episode list. In Ppq mode, getJuji runs only after a
                            // play-triggered purchase check, so detaiTVjujiModel may not be filled
                            // yet.
                            if (head.getHead().getRspCode().equals("1")) {

                                toShowCacheDialog();

                            } else {

                                PpqCheckBuyModel model = new Gson().fromJson(response, PpqCheckBuyModel.class);

                                Intent intent = new Intent(DetailActivity.this, PpqBuyListActivity.class);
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

    }

    /**
     * Repeats getJuji's episode request with the same query, but only stores the model and opens
     * the cache popup; it neither plays nor records anything.
     */
    private void toShowCacheDialog() {

        String url;
        if (HttpConstants.CURRENT_USER != null) {
            url = "?userId=" + HttpConstants.CURRENT_USER.getBody().getUser().getId() + "&cellphone="
                    + HttpConstants.CURRENT_USER.getBody().getUser().getPhoneNo() + "&freetag=1&vfid=" + vfid;
        } else {
            url = "?userId=&cellphone=&freetag=1&vfid=" + vfid;
        }
        Log.e("jujiurl", url);

        OkHttpUtils.get()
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
     * Opens the episode download popup. It reads detaiTVjujiModel without a null check, so the
     * episode list must already be loaded.
     */
    private void showCache() {


        boolean wifiConnected = NetWorkUtils.isWifiConnected(DetailActivity.this);
        Log.e("******wifiConnected", wifiConnected + "");
        // Off Wi-Fi, a cancelable confirmation comes first because downloading uses mobile data;
        // only "继续缓存" opens the popup.
        if (!wifiConnected) {  //不是wifi

            //是否显示,出现提示框

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(DetailActivity.this);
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

                    // The anonymous callback forwards to the activity's own dowloadVideo, so both
                    // network branches end up in the same download() path.
                    DownloadPopupWIndow downloadPopupWIndow = new DownloadPopupWIndow(DetailActivity.this, detaiTVjujiModel.getBody().getPlaysList(),
                            new DownloadCallback() {
                                @Override
                                public void dowloadVideo(DetaiTVjujiModel.BodyBean.PlaysListBean bean, View v) {
                                    DetailActivity.this.dowloadVideo(bean, v);
                                }
                            });
                    downloadPopupWIndow.showAsDropDown(playLayout);

                }
            });

            alertDialog.show();

        } else {//is wifi

            DownloadPopupWIndow downloadPopupWIndow = new DownloadPopupWIndow(DetailActivity.this, detaiTVjujiModel.getBody().getPlaysList(), this);
            downloadPopupWIndow.showAsDropDown(playLayout);

        }
    }

    //弹出集数Dialog
    private void showJujiDialog() {

        if (detaiTVjujiModel == null) {
            return;
        }
        JujiPopupWindow jujiPopupWindow = new JujiPopupWindow(this, detaiTVjujiModel.getBody().getPlaysList(), vfid, name) {
            @Override
            public void onJujiItemClick(DetaiTVjujiModel.BodyBean.PlaysListBean bean, int position) {
                detailTitle.setText(bean.getName());

                detailTitle.setText(bean.getName());
                // Picking an episode here records it (outside Ppq mode), updates vfplayid and
                // auto-plays its first quality like the strip does, but it does not move the
                // strip's highlight.
                if (!isPpq) {
                    if (HttpConstants.CURRENT_USER != null) {
                        SaveRecord.getInstance().savaRecord(HttpConstants.CURRENT_USER.getBody().getUser().getId(),
                                detailInfoModel.getBody().getVfinfo().getMediaType(), bean.getId());
                    } else {
                        SaveRecord.getInstance().savaRecord("",
                                detailInfoModel.getBody().getVfinfo().getMediaType(), bean.getId());
                    }
                }
                vfplayid = bean.getId();

                setPlayUrl(bean.getValidQualitys().get(0).getUrl(), "第" + bean.getIndex() + "集", true);
            }
        };
        jujiPopupWindow.showAsDropDown(playLayout);
    }

    //弹出评论Dialog
    private void showCommnetDialog() {

        CommnetPopWindow popCammentDialog = new CommnetPopWindow(this, vfid) {
            CommnetPopWindow popWindow = this;

            @Override
            public void onRefreshNum(int num) {
                // For example, a count of 12 shows "12热评".
                hotComment.setText(num + "热评");
            }
        };
        popCammentDialog.showAsDropDown(playLayout);

    }


    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            // Returns the screen to portrait before leaving, so the previous screen does not open
            // in a landscape left by fullscreen playback.
            orientationUtils.backToProtVideo();

        }

        super.onBackPressed();
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the video and the casting controller and reports the service connection as lost
        // when the screen leaves the foreground; onResume resumes only the controller.
        isPause = true;
        detailPlayer.onVideoPause();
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
        // Unregisters from EventBus to pair with initView's registration, then releases the shared
        // GSY media player and the orientation listener.
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        ImmersionBar.with(this).destroy();
        GSYVideoManager.instance().releaseMediaPlayer();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Rotation is handled only while a prepared video is playing and the activity is in the
        // foreground. Landscape opens window fullscreen if it is not already open; portrait
        // restores the status bar and turns orientation following back on.
        if (isPlay && !isPause) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (!detailPlayer.isIfCurrentIsFullscreen()) {
                    detailPlayer.startWindowFullscreen(this, false, false);
                }
            } else {
                Sofia.with(DetailActivity.this).statusBarBackground(Color.BLACK).statusBarLightFont();
                if (orientationUtils != null) {
                    orientationUtils.setEnable(true);
                }
            }
        }
    }

    /**
     * The extras written here, "vfid", "name" and "isPpq", are the keys initView reads; the
     * recommendation list uses this to open another item.
     */
    public static Intent createIntent(Context mContext, String id, String name, boolean isPpq) {
        Intent intent = new Intent(mContext, DetailActivity.class);
        intent.putExtra("vfid", id);
        intent.putExtra("name", name);
        intent.putExtra("isPpq", isPpq);
        return intent;
    }

    /**
     * Bundle key for the chosen URLs passed to DuohuaActivity; it is public so the receiving
     * screen can read the same key.
     */
    public static final String PIP_URLS = "pip_urls";

    /**
     * Set by showDuohua and dismissed in pipBtnCallBack; the popup must have been opened through
     * showDuohua before that callback fires.
     */
    private   HDuohuaPopupWindow hDuohuaPopupWindow;

    @Override
    public void pipBtnCallBack(ArrayList<String> urls) {
        // With at least one URL, the activity closes the popup, starts DuohuaActivity with the
        // URLs, this vfid as LIVE_ID and TYPE_ID 0, and finishes itself. A null or empty list only
        // shows a toast.
        if (urls != null && urls.size() > 0) {
            Log.e(TAG, "pipBtnCallBack: " + urls.toString());
            hDuohuaPopupWindow.dismiss();
            Intent intent = new Intent(DetailActivity.this, DuohuaActivity.class);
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

    /**
     * Pauses playback and shows the player's VIP layout; the fullscreen and windowed branches make
     * the same call.
     */
    private void showVipwindow() {
        detailPlayer.onVideoPause();
        if (detailPlayer.isIfCurrentIsFullscreen()) {
            detailPlayer.showViplayout();
        } else {
            detailPlayer.showViplayout();
        }
    }

    /**
     * Orders VIP for the logged-in user. It first requires PhoneUtils.isChinaUnicomPhoneNum to
     * accept the stored phone number, then sends operType=1 and updates the VIP flag from the
     * response code.
     */
    private void openvipok() {

        String userPhone = Preferences.INSTANCE.getUserPhone();

        boolean chinaUnicomPhoneNum = PhoneUtils.isChinaUnicomPhoneNum(userPhone);
        Log.e("chinaUnicomPhoneNum", chinaUnicomPhoneNum + "");

        if (chinaUnicomPhoneNum == false) {
            Toast.makeText(DetailActivity.this, "目前只支持联通用户开通会员", Toast.LENGTH_LONG).show();
            return;
        }

        OkHttpUtils.get().url(HttpConstants.VIP_DINGGOU + "?userId=" + HttpConstants.CURRENT_USER.getBody().getUser().getId() + "&operType=1").build().execute(new StringCallback() {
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
                // Codes -1 and 0 store VIP status, hide the VIP layout and resume playback; code 1
                // stores non-VIP; any other number changes nothing. A non-numeric code makes
                // parseInt throw.
                int i1 = Integer.parseInt(rspCode);

                switch (i1) {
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


    //downloadcallback
    @Override
    public void dowloadVideo(DetaiTVjujiModel.BodyBean.PlaysListBean bean, View v) {
        // The download popup is expected to pass the clicked TextView; the cast throws for any
        // other view.
        TextView tv = (TextView) v;
        download(bean, tv);
    }

    private DownloadManager downloadManager;

    /**
     * Queues one episode download into the external cache directory and reports its progress
     * through a system notification keyed by the task id's hash.
     */
    private void download(DetaiTVjujiModel.BodyBean.PlaysListBean bean, final TextView tv) {
        Log.e("创建任务", "？？");
        DownloadTask task = new DownloadTask();
        String fileName = bean.getName();
        task.setFileName(fileName);
        // The file name, which is the episode name, is also kept in taskIds.
        taskIds.add(fileName);
        // 文件和图片保存路径
        task.setId(bean.getId() + "_csimg_" + bean.getImg());
        task.setSaveDirPath(this.getExternalCacheDir() + "/");
        task.setUrl(getDownloadUrl(bean.getId()));
        Log.e("创建任务", task.getUrl());
        downloadManager.addDownloadTask(task, new DownloadTaskListener() {
            @Override
            public void onPrepare(final DownloadTask task) {

                // The preparing notification has to be posted before any progress update, because
                // updateNotification and finishedDownload look up the builder that setNotification
                // stores under the same id.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        setNotification(task.getFileName(), "Will start to download counter ", task.getId().hashCode());

                    }
                });

                Log.e("创建任务", "准备开始");

            }

            @Override
            public void onStart(DownloadTask task) {
                Log.e("创建任务", "开始");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });

                DialogUIUtils.showToast("开始下载");

            }

            @Override
            public void onDownloading(final DownloadTask task) {
                Log.e("创建任务", "正在");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Progress goes into the notification as a whole percentage along with the
                        // total size; getBytesDownloaded turns the two into the text line.
                        updateNotification(task.getFileName(), (int) task.getPercent(), task.getToolSize(), task.getId().hashCode());
                    }
                });

            }

            @Override
            public void onPause(DownloadTask task) {
                Log.e("创建任务", "暂停");

            }

            @Override
            public void onCancel(DownloadTask task) {
                Log.e("创建任务", "取消");

            }

            @Override
            public void onCompleted(final DownloadTask task) {
                Log.e("创建任务", "完成");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        finishedDownload(task.getId().hashCode());
                    }
                });

            }

            @Override
            public void onError(DownloadTask task, int e) {
                Log.e("创建任务", "出错" + e);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

        });

    }

    //不使用vfplayid，随机返回一个示例视频地址
    private String getDownloadUrl(String vfplayid) {
        String[] list = new String[]{HttpConstants.BASE_IMG_URL + "/vedio/cong_ming_de_shun_liu/6.mp4"
                , HttpConstants.BASE_IMG_URL + "/vedio/cong_ming_de_shun_liu/15.mp4"
                , HttpConstants.BASE_IMG_URL + "/vedio/cong_ming_de_shun_liu/20.mp4"
                , HttpConstants.BASE_IMG_URL + "/vedio/invention_story/1.mp4"
                , HttpConstants.BASE_IMG_URL + "/vedio/le_bi/6.mp4"
                , HttpConstants.BASE_IMG_URL + "/vedio/xiao_long/3.mp4"
                , HttpConstants.BASE_IMG_URL + "/vedio/xing_ji_biao_che_wang/2.mp4"
                , HttpConstants.BASE_IMG_URL + "/vedio/zhen_he/7.mp4"};
        Random r = new Random();
        // nextInt(8) returns an index from 0 to 7, which matches the eight entries above; the
        // bound has to change if entries are added or removed.
        return list[r.nextInt(8)];
    }


    /**
     * Reuses the stored builder, so the completed download keeps its title and only changes the
     * text and icon.
     */
    private void finishedDownload(int notifyId) {
        notificationHashMap.get(notifyId).setContentText("Finished.");
        notificationHashMap.get(notifyId).setSmallIcon(android.R.drawable.stat_sys_download_done);
        mNotificationManager.notify(notifyId, notificationHashMap.get(notifyId).build());
    }


    //Update notification upon download progress change
    private void updateNotification(String fileTitle, int progress, long totalBytes, int notifyId) {
        // Rebuilds the notification from the stored builder with a determinate bar out of 100. For
        // example, a progress of 40 gives the title "40% | " followed by the file name.
        notificationHashMap.get(notifyId).setContentText(getBytesDownloaded(progress, totalBytes));
        notificationHashMap.get(notifyId).setContentTitle(progress + "% | " + fileTitle);
        notificationHashMap.get(notifyId).setProgress(100, progress, false);
        mNotificationManager.notify(notifyId, notificationHashMap.get(notifyId).build());
    }

    //Notification on Android Notification Bar to show Download progress
    private void setNotification(String title, String content, int notifyId) {
        NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(this)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(android.R.drawable.stat_sys_download);
        mNotificationManager.notify(notifyId, mNotifyBuilder.build());
        notificationHashMap.put(notifyId, mNotifyBuilder);
    }

    //Get the bytes downloaded text to show for download progress notification
    private String getBytesDownloaded(int progress, long totalBytes) {
        // progress * totalBytes is computed as a long, so large files do not overflow int.
        // Example: progress 40 and total 2500000 give 1000000 bytes completed, shown as "1.0/2.5
        // MB".
        long bytesCompleted = (progress * totalBytes) / 100;
        //Greater than 1 MB
        if (totalBytes >= 1000000) {
            return ("" + String.format(Locale.ENGLISH, "%.1f", (float) bytesCompleted / 1000000) + "/" + String.format(Locale.ENGLISH, "%.1f", (float) totalBytes / 1000000) + " MB");
        }
        // Uses decimal units: 1000 bytes and up are shown in "Kb" with one decimal, and totals
        // under 1000 appear as raw numbers, for example "400/800".
        if (totalBytes >= 1000) {
            return ("" + String.format(Locale.ENGLISH, "%.1f", (float) bytesCompleted / 1000) + "/" + String.format(Locale.ENGLISH, "%.1f", (float) totalBytes / 1000) + " Kb");

        } else {
            return ("" + bytesCompleted + "/" + totalBytes);
        }
    }


    /**
     * A quality switch from the player resolves the selected quality's URL again and plays it
     * immediately under the quality name.
     */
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

    /**
     * Message "1" starts the screenshot share dialog with the item's horizontal image. Picasso's
     * get() blocks while it loads, so the load runs on a new thread, and any failure is only
     * printed.
     */
    @Subscribe
    public void Jieping(Jieping jieping) {
        if (jieping.message.equals("1")) {


            FragmentManager fm = getSupportFragmentManager();
            Context activity = DetailActivity.this;
            new Thread() {
                public void run() {
                    try {
                        Bitmap bitmap = Picasso.with(activity).load(HttpConstants.getRealImgUrl(detailInfoModel.getBody().getVfinfo().getHImg())).get();
                        JiepingDialog dialog = JiepingDialog.Instance(bitmap, DetailActivity.this);
                        dialog.show(fm, "Jieping");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }

    }


    /**
     * A screen capture event opens the same share dialog with the captured bitmap, passing this
     * activity, which implements ShareImg.
     */
    @Subscribe
    public void OnCapScreenEvent(CapScreenEvent event) {
        try {
            FragmentManager fm = getSupportFragmentManager();
            JiepingDialog dialog = JiepingDialog.Instance(event.bmp, this);
            dialog.show(fm, "Jieping");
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
    public void Touping(Touping touping){
        // Casting request: the renderer list is filtered, and a picker dialog launches the chosen
        // renderer. The video metadata comes from the fixed JSON literal below, while the stream
        // URL comes from the event.
        if (touping.message.equals("1")) {
            Log.d(TAG, "Touping: ===============>ok");
            String url = touping.url;

            String json = "{\"mAlbumID\":\"10036884\",\"mHorPic\":\"http://i3.letvimg.com/lc04_isvrs/" +
                    "201705/27/16/01/a6c9d185-6bf5-4c90-bdf8-7eb28e21eaa1/thumb/2_200_150.jpg\"," +
                    "\"mSCSite\":{\"mSiteID\":1,\"mSiteName\":\"乐视视频\"},\"mSeqInAlbum\":1,\"mVideoID" +
                    "\":\"29621310\",\"mVideoMID\":\"64993304\",\"mVideoTitle\":\"长城\"}";
            SCVideo v = new Gson().fromJson(json,SCVideo.class);
            UcCast.upnpServiceController.getServiceListener().getFilteredDeviceList(new CallableRendererFilter());
            FragmentManager fm = getSupportFragmentManager();
            RendererDialog dialog =  new RendererDialog();
            dialog.setCallback(() -> { launchRenderer(v,url); return null;});
            dialog.show(fm, "Render");
        }
    }

    /**
     * Creates a renderer command on a fresh renderer state and launches the video with the given
     * stream URL.
     */
    private void launchRenderer(SCVideo video, String url){
        IRendererCommand rendererCommand = UcCast.factory.createRendererCommand(UcCast.factory.createRendererState());
        rendererCommand.launchSCVideo(video,url);
    }

    /**
     * Player VIP events. "1" restarts playback from position 0 with the VIP layout hidden, "2"
     * opens the order popup for logged-in users or the login screen otherwise, and "3" goes
     * straight to login.
     */
    @Subscribe
    public void showVip(ShowVip showVip){
        if(showVip.message.equals("1")){
            detailPlayer.hideViplayout();
            detailPlayer.onVideoReset();
            detailPlayer.setSeekOnStart(0);
            detailPlayer.startPlayLogic();

        }else if(showVip.message.equals("2")){

            //判断是否登录
            if (Preferences.INSTANCE.getIsLogin()) {

                View openvipv = LayoutInflater.from(DetailActivity.this).inflate(R.layout.openvip, null);
                imgok = (ImageView) openvipv.findViewById(R.id.okvip);
                imgno = (ImageView) openvipv.findViewById(R.id.novip);

                // The order popup covers the full display size and is centred on the play area;
                // its buttons either order through openvipok or dismiss the popup.
                popupWindow = new PopupWindow(DetailActivity.this);
                WindowManager wm = getWindowManager();
                int width = getResources().getDisplayMetrics().widthPixels;
                int heigh = getResources().getDisplayMetrics().heightPixels;
                popupWindow.setHeight(heigh);
                popupWindow.setWidth(width);

                popupWindow.setContentView(openvipv);
                popupWindow.showAtLocation(playLayout, Gravity.CENTER, 0, 0);


                imgok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        openvipok();

                    }
                });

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
        }else if(showVip.message.equals("3")){
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    @Subscribe
    public void showTrafficLayout(ShowTraffic showTraffic){
        // Player data-warning events. "1" only pauses. "2" hides the warning, starts playback and
        // saves the consent that setPlayUrl checks later.
        if(showTraffic.message.equals("1")){

            detailPlayer.onVideoPause();
            Log.e("showTrafficLayout", "147258369");
        }else if(showTraffic.message.equals("2")){
            detailPlayer.hiddenWifi();
            detailPlayer.startPlayLogic();
            Preferences.INSTANCE.putshowwifi(true);
        }
    }

    @Subscribe
    public void showJujiHWindow(ShowJujiHWindow showJujiHWindow){
        // Opens the landscape episode picker beside the player. It needs detaiTVjujiModel to be
        // loaded, and a pick auto-plays the episode's first quality without saving a watch record.
        if (showJujiHWindow.message.equals("1")){
            HJujiPopupWindow hJujiPopupWindow = new HJujiPopupWindow(this,detaiTVjujiModel.getBody().getPlaysList()){
                @Override
                public void onHJujiItemClick(DetaiTVjujiModel.BodyBean.PlaysListBean bean, int position) {
                    vfplayid = bean.getId();
                    Log.d("onHJujiItemClick: ", bean.toString());
                    setPlayUrl(bean.getValidQualitys().get(0).getUrl(), "第" + bean.getIndex() + "集", true);

                }
            };
            hJujiPopupWindow.showAtLocation(detailPlayer,Gravity.RIGHT,120,100);
        }
    }

    @Subscribe
    public void showDuohua(ShowDuohuaWindow showDuohuaWindow){
        // Opens the multi-picture channel popup with this activity as its listener and keeps it in
        // hDuohuaPopupWindow so pipBtnCallBack can dismiss it.
        if (showDuohuaWindow.message.equals("1")){
            hDuohuaPopupWindow = new HDuohuaPopupWindow(this,this);
            hDuohuaPopupWindow.showAtLocation(playLayout,Gravity.RIGHT,0,0);

        }
    }



    @OnClick(R.id.details_tv_count)
    public void onClick() {
    }


    /**
     * Shares a bitmap to WeChat as an image message. Each button builds a 100×100 JPEG thumbnail
     * at quality 100 for the message; unlike showShare, the popup stays open after sending.
     */
    @Override
    public void sharePicture(Bitmap bmp) {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        Toast.makeText(DetailActivity.this, "截屏分享", Toast.LENGTH_SHORT).show();

        View view = LayoutInflater.from(this).inflate(R.layout.pull_new_shape, null);

        PopupWindow pw = new PopupWindow();
        WindowManager wm = getWindowManager();
        int jjscreenWidth = getResources().getDisplayMetrics().widthPixels;
        int jjscreenHigh = getResources().getDisplayMetrics().heightPixels;

        pw.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pw.setHeight(400);

        pw.setOutsideTouchable(true);  //设置点击外部可取消popwindow
        pw.setContentView(view);
        pw.showAtLocation(rell, Gravity.BOTTOM, 0, 0);

        friends = (ImageView) view.findViewById(R.id.wx_friends);

        circleoffriends = (ImageView) view.findViewById(R.id.wx_circleoffriends);
        friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WXImageObject imgObj = new WXImageObject(bmp);
                WXMediaMessage msg = new WXMediaMessage(imgObj);
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                thumbBmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] datas = baos.toByteArray();
                msg.thumbData = datas;

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("img");
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
            }
        });


        circleoffriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WXImageObject imgObj = new WXImageObject(bmp);
                WXMediaMessage msg = new WXMediaMessage(imgObj);
                msg.mediaObject = imgObj;

                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                thumbBmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] datas = baos.toByteArray();
                msg.thumbData = datas;

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("img");
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                api.sendReq(req);
            }
        });

    }
}
