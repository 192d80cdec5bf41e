/*
 * Plays a live TV channel in the player at the top of the screen and shows a tabbed channel list
 * below it. It also routes channel picks, replays, reservations, quality changes, multi-picture,
 * casting and screenshot actions into that player. initView binds the views, registers with
 * EventBus and sets up the player. It then loads either the channel named by the LIVE_ID extra
 * through getLiveData, or a channel from the list endpoint through initData. Live playback goes
 * through setPlayUrl and replay through getHuiKanURL: both first ask a CDN endpoint for a playable
 * address, and only after that call setUp and startPlayLogic on the player. Tab fragments call
 * back through ChangeChannelCallBack, other screens post events to the @Subscribe methods, and
 * onPause/onResume pair up the EventBus registration, pause state and UPnP controller.
 */
package zcool.fy.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidyuan.lib.screenshot.ScreenShotActivity;
import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.shuyu.gsyvideoplayer.GSYPreViewManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.mellavan.UcCast;
import com.mellavan.model.SCVideo;
import com.mellavan.model.upnp.CallableRendererFilter;
import com.mellavan.model.upnp.IRendererCommand;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.yanzhenjie.sofia.Sofia;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import zcool.fy.R;
import zcool.fy.adapter.detail.DetailHLiveChannelAdapter;
import zcool.fy.adapter.detail.TabFragmentPagerAdapter;
import zcool.fy.base.BaseActivity;
import zcool.fy.dialog.RendererDialog;
import zcool.fy.dialog.popupwindow.HDuohuaPopupWindow;
import zcool.fy.fragment.dialog.DialogBuildRoomFragment;
import zcool.fy.fragment.live.DifangFragment;
import zcool.fy.fragment.live.WeishiFragment;
import zcool.fy.fragment.live.YangshiFragment;
import zcool.fy.listener.ChangeChannelCallBack;
import zcool.fy.model.CdnUrlRspModel;
import zcool.fy.model.ChangeQuality;
import zcool.fy.model.HuiKanModel;
import zcool.fy.model.JiemudanModel;
import zcool.fy.model.Jieping;
import zcool.fy.model.QuizLiveURLModel;
import zcool.fy.model.ShowDuohuaWindow;
import zcool.fy.model.TestLiveChannelModel;
import zcool.fy.model.Touping;
import zcool.fy.model.YuyueLiveModel;
import zcool.fy.player.LivePlayer;
import zcool.fy.utils.CollectUtils;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.PhoneUtils;
import zcool.fy.utils.UpdataUserInfo;

/**
 * Activity for one live channel; it also receives channel, replay, reservation and multi-picture
 * callbacks from the channel list and the popup window.
 */
public class LiveDetailActivity extends BaseActivity implements ChangeChannelCallBack, DetailHLiveChannelAdapter.onChannelClickListener {

    @BindView(R.id.back_img_detail)
    ImageView backImgDetail;

    @BindView(R.id.live_detail_tab)
    TabLayout liveDetailTab;

    @BindView(R.id.live_detail_viewpager)
    ViewPager liveDetailViewpager;

    @BindView(R.id.live_detail_share)
    ImageView liveDetailShare;

    @BindView(R.id.live_detail_title)
    TextView liveDetailTitle;

    @BindView(R.id.live_detail_play_count)
    TextView liveDetailPlayCount;

    @BindView(R.id.live_detail_collect)
    ImageView liveDetailCollect;

    @BindView(R.id.live_detail_baojian)
    ImageView liveDetailBaojian;

    @BindView(R.id.live_detail_player)
    LivePlayer liveDetailPlayer;

    @BindView(R.id.live_detail_card)
    TextView liveDetailCard;
    @BindView(R.id.live_root)
    RelativeLayout liveRoot;
    private TabFragmentPagerAdapter tabFragmentPagerAdapter;

    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private Fragment yangshi, weishi, difang;
    /**
     * True means the current channel is not collected, so the next tap on the collect icon
     * collects it; setUI, setUIs and onClick keep it in step with the icon.
     */
    private boolean isCollect = true;
    /**
     * Channel id used for collecting, building a room and the multi-picture screen; it comes from
     * the intent extra, from initData's chosen entry or from changeChannel.
     */
    private String vifId = null;
    private OrientationUtils orientationUtils;
    private boolean isPlay;
    /**
     * Set in onPause and cleared in onResume; onConfigurationChanged ignores rotations while it is
     * true.
     */
    private boolean isPause;
    /**
     * Captured in onPause before the video is paused, so onResume only resumes playback that was
     * running when the activity left the foreground.
     */
    private boolean wasPlaying;
    /**
     * Filled by initData; the room button needs this or quizLiveURLModel to be non-null.
     */
    private TestLiveChannelModel liveChannelModel;
    private YuyueLiveModel yuyueLiveModel;
    private HuiKanModel huiKanModel;
    /**
     * Filled by getLiveData when the activity was opened with a LIVE_ID extra.
     */
    private QuizLiveURLModel quizLiveURLModel;

    @Override
    public void initView() {
        Sofia.with(this)
                .statusBarDarkFont()
                .statusBarBackground(ContextCompat.getColor(this, R.color.white));
        ButterKnife.bind(this);
        // Registration here lets the @Subscribe handlers (quality change, multi-picture window,
        // casting, screenshot) receive events; onPause unregisters it and onResume registers again.
        EventBus.getDefault().register(this);
        DialogUIUtils.init(this);
        initPlayer();
        // A non-null extra sends loading through getLiveData for that single channel; without it
        // initData loads the channel list.
        vifId = getIntent().getStringExtra("LIVE_ID");

        // The player's back button acts as a play toggle: it pauses while playing, resumes when a
        // position greater than zero exists, and otherwise starts playback from scratch.
        liveDetailPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GSYVideoManager.instance().getCurPlayerManager().isPlaying()) {
                    liveDetailPlayer.onVideoPause();
                } else if (GSYVideoManager.instance().getCurPlayerManager().getCurrentPosition() != 0 &&
                        GSYVideoManager.instance().getCurPlayerManager().getCurrentPosition() > 0) {
                    liveDetailPlayer.onVideoResume();
                } else {
                    liveDetailPlayer.startPlayLogic();
                }
            }
        });
        if (vifId != null) {
            getLiveData(vifId);
        } else {
            initData();
        }
        // Titles are added in the same order as the fragments below, so tab 0 shows the first
        // fragment, tab 1 the second and tab 2 the third.
        mTitles.add("央视");
        mTitles.add("卫视");
        mTitles.add("地方");
        liveDetailPlayer.liveSetting();
        yangshi = new YangshiFragment(this);
        weishi = new WeishiFragment(this);
        difang = new DifangFragment(this);
        fragments.add(yangshi);
        fragments.add(weishi);
        fragments.add(difang);
        tabFragmentPagerAdapter = new TabFragmentPagerAdapter(fragments, mTitles, getSupportFragmentManager(), getApplicationContext());
        liveDetailViewpager.setAdapter(tabFragmentPagerAdapter);
        liveDetailTab.setupWithViewPager(liveDetailViewpager);

    }

    @Override
    protected int createView() {
        return R.layout.activity_live_detail;
    }

    /**
     * initPlayer loads this address into the player before any channel data arrives; setPlayUrl
     * later replaces it through setUp.
     */
    String url = "http://baobab.wdjcdn.com/14564977406580.mp4";

    /**
     * Configures the player once: rotation handling starts disabled, the fullscreen button enters
     * window fullscreen, and the lock button turns rotation handling off while the screen is
     * locked.
     */
    private void initPlayer() {
        liveDetailPlayer.setUp(url, false, null, "测试视频");
        //设置旋转
        orientationUtils = new OrientationUtils(this, liveDetailPlayer);
        // Disabled at start so turning the device does not rotate the video; the lock listener and
        // onConfigurationChanged enable it later.
        orientationUtils.setEnable(false);
        liveDetailPlayer.setIsTouchWiget(true);
        //关闭自动旋转
        liveDetailPlayer.setRotateViewAuto(false);
        liveDetailPlayer.setLockLand(false);
        liveDetailPlayer.setShowFullAnimation(false);
        liveDetailPlayer.setNeedLockFull(true);

        liveDetailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // resolveByClick runs before startWindowFullscreen so the orientation is switched
                // before the fullscreen window is created.
                orientationUtils.resolveByClick();
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                liveDetailPlayer.startWindowFullscreen(LiveDetailActivity.this, true, true);
            }
        });

        liveDetailPlayer.setLockClickListener(new LockClickListener() {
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
     * Requests the channel list, then resolves and plays one entry; on a failed request nothing is
     * loaded and the player keeps the address from initPlayer.
     */
    private void initData() {
        String url = null;
        // Anonymous requests carry only the channel parameter; logged-in requests also carry the
        // user's phone number and id.
        if (HttpConstants.CURRENT_USER == null) {
            url = HttpConstants.GET_LIVE_CHANNEL + "0";
        } else {
            url = HttpConstants.GET_LIVE_CHANNEL + "0&cellphone=" + HttpConstants.CURRENT_USER.getBody().getUser().getPhoneNo() + "&userId=" + HttpConstants.CURRENT_USER.getBody().getUser().getId();
        }
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String response, int i) {
                Log.e("直播频道", response);
                Gson gson = new Gson();
                liveChannelModel = gson.fromJson(response, TestLiveChannelModel.class);
                // The entry is picked by i, the int the callback receives, and the same index is
                // used for the qualities, the play address and setUI.
                liveDetailPlayer.setQualitys(liveChannelModel.getBody().get(i).getValidQualitys());
                setPlayUrl(liveChannelModel.getBody().get(i).getUrl(), liveChannelModel.getBody().get(i).getTvName());
                TestLiveChannelModel.BodyBean bean = liveChannelModel.getBody().get(i);
                Log.e("livebena", liveChannelModel.getBody().get(i).getUrl() + "***");
                setUI(bean);
                // Stored after setUI so later collect and room actions refer to the channel now
                // playing.
                vifId = String.valueOf(bean.getId());
            }
        });
    }

    /**
     * Shows the channel name in both title views and sets the collect icon; for example
     * getIsCollect() == 0 gives the empty icon and isCollect = true, so a tap then collects.
     */
    private void setUI(TestLiveChannelModel.BodyBean bean) {
        liveDetailTitle.setText(bean.getTvName());
        liveDetailCard.setText(bean.getTvName());
        if (bean.getIsCollect() == 0) {
            liveDetailCollect.setImageResource(R.mipmap.collections);
            isCollect = true;
        } else {
            liveDetailCollect.setImageResource(R.mipmap.collect_select);
            isCollect = false;
        }
    }

    /**
     * Loads one channel by id; the user id is appended only when someone is logged in, and a
     * failed request leaves the screen unchanged.
     */
    private void getLiveData(String vivId) {
        String url = null;
        if (HttpConstants.CURRENT_USER != null) {
            url = HttpConstants.GET_QUIZ_LIVE_URL + vivId + "&userId=" + HttpConstants.CURRENT_USER.getBody().getUser().getId();
        } else {
            url = HttpConstants.GET_QUIZ_LIVE_URL + vivId;
        }
        Log.e("掉的地址", url);
        OkHttpUtils.get().url(url)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String response, int i) {
                Log.e("直播信息", response.toString());
                Gson gson = new Gson();
                quizLiveURLModel = gson.fromJson(response, QuizLiveURLModel.class);
                final QuizLiveURLModel.BodyBean bean = quizLiveURLModel.getBody();
                setUIs(bean);
                liveDetailPlayer.setQualitys(bean.getValidQualitys());
                // Unlike initData, the address comes from the quality list entry at index i, not
                // from a top-level channel URL.
                setPlayUrl(bean.getValidQualitys().get(i).getUrl(), bean.getTvName());
                liveDetailTitle.setText(bean.getTvName());
                liveDetailCard.setText(bean.getTvName());
            }
        });
    }

    /**
     * Same as setUI, but reads from the single-channel response type used by getLiveData.
     */
    private void setUIs(QuizLiveURLModel.BodyBean bean) {
        liveDetailTitle.setText(bean.getTvName());
        liveDetailCard.setText(bean.getTvName());
        if (bean.getIsCollect() == 0) {
            liveDetailCollect.setImageResource(R.mipmap.collections);
            isCollect = true;
        } else {
            liveDetailCollect.setImageResource(R.mipmap.collect_select);
            isCollect = false;
        }
    }


    /**
     * Handles the header buttons; the room and collect actions both stop with a toast when no user
     * is logged in.
     */
    @OnClick({R.id.back_img_detail, R.id.live_detail_share, R.id.live_detail_baojian, R.id.live_detail_collect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img_detail:
                onBackPressed();
                break;
            case R.id.live_detail_share:
                showShare();
                break;
            case R.id.live_detail_baojian:
                if (!UpdataUserInfo.isLogIn(this, true, null)) {
                    Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
                    return;
                } else if (liveChannelModel == null && quizLiveURLModel == null) {
                    break;
                } else {
                    if (vifId != null) {
                        // The room title comes from the first entry of liveChannelModel, or from the
                        // one channel getLiveData loaded when the screen was opened for it.
                        // When vifId is null, that entry's id is used as the room id instead.
                        String roomName = liveChannelModel != null ? liveChannelModel.getBody().get(0).getTvName() : quizLiveURLModel.getBody().getTvName();
                        DialogBuildRoomFragment.newInstance(roomName, vifId, "1").show(getSupportFragmentManager(), "dialogbuildroomFragment");
                    } else {
                        DialogBuildRoomFragment.newInstance(liveChannelModel.getBody().get(0).getTvName(), String.valueOf(liveChannelModel.getBody().get(0).getId()), "1").show(getSupportFragmentManager(), "dialogbuildroomFragment");
                    }

                }

                break;
            case R.id.live_detail_collect:
                if (!UpdataUserInfo.isLogIn(this, true, null)) {
                    Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The icon and flag flip locally before the request is sent, without waiting for
                // the server.
                if (isCollect) {
                    liveDetailCollect.setImageResource(R.mipmap.collect_select);
                    isCollect = false;
                    DialogUIUtils.showToast("收藏成功");
                } else {
                    liveDetailCollect.setImageResource(R.mipmap.collections);
                    isCollect = true;
                    DialogUIUtils.showToast("取消收藏");
                }
                // The same call is made for collecting and uncollecting; only the local icon and
                // flag record which one it was.
                CollectUtils.getInstance().collect(vifId, HttpConstants.CURRENT_USER.getBody().getUser().getId(), "6", 1);
                break;
        }
    }


    /**
     * Switches to fullscreen when the device turns to landscape and the player is not fullscreen
     * yet, and re-enables rotation handling otherwise; both only apply while isPlay is set and
     * isPause is not.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isPlay && !isPause) {
            //如果旋转了就全屏
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (!liveDetailPlayer.isIfCurrentIsFullscreen()) {
                    liveDetailPlayer.startWindowFullscreen(this, true, true);
                }
            } else {
                if (orientationUtils != null) {
                    orientationUtils.setEnable(true);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            // Restores the portrait video layout before the activity handles the back press.
            orientationUtils.backToProtVideo();
        }
        super.onBackPressed();
    }

    private void resolveNormalVideoUI() {

    }

    /**
     * Called by the channel tabs: updates vifId, the titles and the collect icon, then resolves
     * and plays the channel's smooth CDN address.
     */
    @Override
    public void changeChannel(TestLiveChannelModel.BodyBean beans) {
        DialogUIUtils.showToast("切换频道" + beans.getTvName());
        Log.e("切换地址", beans.getUrl());
        liveDetailTitle.setText(beans.getTvName());
        liveDetailCard.setText(beans.getTvName());
        vifId = String.valueOf(beans.getId());
        setUI(beans);
        liveDetailPlayer.setQualitys(beans.getValidQualitys());
        setPlayUrl(beans.getCdnSmoothUrl(), beans.getTvName());
    }

    /**
     * Resolves cdnurl into a playable address through the CDN endpoint, then sets it on the player
     * under the title vfname and starts playback; a failed request only shows a toast.
     */
    private void setPlayUrl(String cdnurl, final String vfname) {
        String phone = null;
        if (HttpConstants.CURRENT_USER != null && !StringUtil.isEmpty(HttpConstants.CURRENT_USER.getBody().getUser().getPhoneNo())) {
            phone = HttpConstants.CURRENT_USER.getBody().getUser().getPhoneNo();
        } else {
            phone = PhoneUtils.getRandomPhoneNo();
        }
        String url = HttpConstants.GET_CDN_URL + "?cellphone=" + PhoneUtils.getRandomPhoneNo() + "&freetag=1&videoSourceURL=" + cdnurl;
        Log.e("cdn解析请求==>", url);
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                DialogUIUtils.showToast("获取地址失败");
            }

            @Override
            public void onResponse(final String response, int i) {
                Log.e("获取地址", response);
                CdnUrlRspModel cdnUrlRspModel = CdnUrlRspModel.fromJson(response);
                liveDetailPlayer.setUp(cdnUrlRspModel.getBody().getUrl(), false, null, vfname);
                liveDetailPlayer.startPlayLogic();
            }
        });
    }

    /**
     * Called for a past programme: shows its name and starts the two-step replay lookup.
     */
    @Override
    public void backPlay(JiemudanModel.BodyBean beans) {
        DialogUIUtils.showToast("回看" + beans.getName());
        getHuiKanURL(beans);

    }

    /**
     * Fetches the replay address for a programme id, sends it through the CDN endpoint, then sets
     * the result on the player and starts it; errors at either step are dropped silently.
     */
    private void getHuiKanURL(JiemudanModel.BodyBean beans) {
        Log.e("回看请求", HttpConstants.GET_REPLAY_URL + beans.getId());
        OkHttpUtils.get().url(HttpConstants.GET_REPLAY_URL + beans.getId()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String response, int i) {
                Log.e("回看地址", response);
                Gson gson = new Gson();
                huiKanModel = gson.fromJson(response, HuiKanModel.class);
                StringBuffer stringBuffer = new StringBuffer(HttpConstants.GET_CDN_URL + "?cellphone=13800000000&freetag=1&videoSourceURL=");                         //获取网络请求的sb字符串
                stringBuffer.append(huiKanModel.getBody().getUrl());
                final String url = stringBuffer.toString();
                OkHttpUtils.get().url(url).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Gson gson = new Gson();
                        CdnUrlRspModel cdnUrlRspModel = CdnUrlRspModel.fromJson(response);
                        // This setUp overload differs from the live path in setPlayUrl and passes
                        // no title.
                        liveDetailPlayer.setUp(cdnUrlRspModel.getBody().getUrl(), true, "11111111");
                        liveDetailPlayer.startPlayLogic();
                    }
                });
            }
        });
    }


    /**
     * Called for an upcoming programme; forwards to yuyueJiemu.
     */
    @Override
    public void yuyuePlay(JiemudanModel.BodyBean beans) {
        yuyueJiemu(beans);
    }

    /**
     * Sends a reservation for the programme; CURRENT_USER must be non-null because its id is read
     * while the URL is built.
     */
    private void yuyueJiemu(final JiemudanModel.BodyBean beans) {
        OkHttpUtils.get().url(HttpConstants.YUYUE_LIVE + beans.getId() + "&userId=" + HttpConstants.CURRENT_USER.getBody().getUser().getId() + "&opt=1").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String response, int i) {
                Log.e("预约返回", response);
                Gson gson = new Gson();
                yuyueLiveModel = gson.fromJson(response, YuyueLiveModel.class);
                // Only response code "0" gives feedback; any other code and network errors show
                // nothing.
                if (yuyueLiveModel.getHead().getRspCode().equals("0")) {
                    DialogUIUtils.showToast("预约成功,请前往我的预约查看" + beans.getName());
                }
            }
        });
    }

    /**
     * Opens the activity without a LIVE_ID extra, so initView takes the initData path.
     */
    public static Intent createIntent(Context mActivity) {
        return new Intent(mActivity, LiveDetailActivity.class);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
        // The null check covers the case where no player manager exists yet.
        wasPlaying = GSYVideoManager.instance().getCurPlayerManager() != null && GSYVideoManager.instance().getCurPlayerManager().isPlaying();
        liveDetailPlayer.onVideoPause();
        // Unregistered here so events posted while the activity is in the background are not
        // handled; onResume registers again.
        EventBus.getDefault().unregister(this);
        // The casting controller is paused and told its service disconnected; onResume calls
        // resume on it again.
        UcCast.upnpServiceController.pause();
        UcCast.upnpServiceController.getServiceListener().getServiceConnexion().onServiceDisconnected(null);
    }

    /**
     * isPause is cleared before resuming the video, so a rotation right after returning can again
     * switch to fullscreen. The registration onPause dropped is taken up again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        if (wasPlaying) {
            liveDetailPlayer.onVideoResume();
        }
        UcCast.upnpServiceController.resume(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The main and preview players and orientation listener are released here, so they do not
        // outlive the activity.
        GSYVideoManager.releaseAllVideos();
        GSYPreViewManager.instance().releaseMediaPlayer();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    /*
    友盟分享通知回调
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(LiveDetailActivity.this, "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(LiveDetailActivity.this, "失败,未安装应用", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(LiveDetailActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    /*
    友盟分享
     */
    private void showShare() {
        // Only the two platforms given to setDisplayList are offered, and each share outcome is
        // reported through umShareListener.
        UMWeb web = new UMWeb("https://share.example/app");
        new ShareAction(this).withMedia(web)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener).open();
    }

    /**
     * Opens the activity for one channel; the id is read back in initView under the same LIVE_ID
     * key.
     */
    public static Intent createIntent(Context mContext, String vivId) {
        Intent intent = new Intent(mContext, LiveDetailActivity.class);
        intent.putExtra("LIVE_ID", vivId);
        return intent;
    }

    /**
     * On message "1", creates a new multi-picture popup and shows it at the right edge of
     * liveRoot; pipBtnCallBack later dismisses the popup stored here.
     */
    @Subscribe
    public void showDuohua(ShowDuohuaWindow showDuohuaWindow) {
        if (showDuohuaWindow.message.equals("1")) {
            hDuohuaPopupWindow = new HDuohuaPopupWindow(this, this);
            hDuohuaPopupWindow.showAtLocation(liveRoot, Gravity.RIGHT, 0, 0);
        }
    }


    private HDuohuaPopupWindow hDuohuaPopupWindow;

    /**
     * A quality pick resolves its address through setPlayUrl, and the quality name becomes the
     * video title.
     */
    @Subscribe
    public void onQualityChanged(ChangeQuality vq) {
        if (vq != null) {
            setPlayUrl(vq.url, vq.qname);
        }
    }

    public void onClick() {
    }

    //***********************投屏********************


    @Subscribe
    public void Touping(Touping touping) {
        // On message "1", prepares a video description, asks the UPnP listener for a filtered list
        // of renderers, and shows a dialog that casts once its callback runs.
        if (touping.message.equals("1")) {
            Log.d("Touping", "Touping: ===============>ok");
            final String url = touping.url;

            final String s = "{\"mAlbumID\":\"10036884\",\"mHorPic\":\"http://i3.letvimg.com/lc04_isvrs/201705/27/16/01/a6c9d185-6bf5-4c90-bdf8-7eb28e21eaa1/thumb/2_200_150.jpg\",\"mSCSite\":{\"mSiteID\":1,\"mSiteName\":\"乐视视频\"},\"mSeqInAlbum\":1,\"mVideoID\":\"29621310\",\"mVideoMID\":\"64993304\",\"mVideoTitle\":\"长城\"}";
            final SCVideo v = new Gson().fromJson(s, SCVideo.class);
            UcCast.upnpServiceController.getServiceListener().getFilteredDeviceList(new CallableRendererFilter());
            FragmentManager fm = getSupportFragmentManager();
            RendererDialog dialog = new RendererDialog();
            // The dialog invokes this callable; it passes the event's url on to launchRenderer
            // together with the prepared video.
            dialog.setCallback(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    launchRenderer(v, url);
                    return null;
                }
            });
            dialog.show(fm, "Render");
        }
    }

    /**
     * Builds a renderer command over a fresh renderer state from the UcCast factory and launches
     * the video on it, with scsCookie as the cookie argument.
     */
    private void launchRenderer(SCVideo v, String scsCookie) {
        IRendererCommand renderer = UcCast.factory.createRendererCommand(
                UcCast.factory.createRendererState());
        renderer.launchSCVideo(v, scsCookie);
    }


    @Subscribe
    public void Jieping(Jieping jieping) {
        // Only message "1" opens the screenshot screen; other messages are ignored.
        if (jieping.message.equals("1")) {
            startActivity(new Intent(this, ScreenShotActivity.class));
        }

    }


    /**
     * Called with the picked multi-picture addresses; it needs the popup from showDuohua to exist,
     * because that popup is dismissed here.
     */
    @Override
    public void pipBtnCallBack(ArrayList<String> str) {
        if(str!=null&&str.size()>0){
            // The live video is paused before handing off so two players do not run at the same
            // time.
            liveDetailPlayer.onVideoPause();
            hDuohuaPopupWindow.dismiss();
            Intent intent = new Intent(LiveDetailActivity.this,DuohuaActivity.class);

            Bundle bundle = new Bundle();
            bundle.putStringArrayList("pip_urls",str);
            bundle.putString("LIVE_ID",vifId);
            // The new screen receives the picked addresses, the current channel id and the fixed
            // type 6 in one bundle.
            bundle.putInt("TYPE_ID",6);
            intent.putExtras(bundle);
            startActivity(intent);
            // Finishing removes this screen from the back stack, so leaving the multi-picture
            // screen does not return here.
            finish();
        }else{
            // A null or empty selection only shows this toast, and nothing is paused or opened.
            Toast.makeText(this, "请至少选择一个", Toast.LENGTH_SHORT).show();
        }
    }


}
