/*
 * Runs the live-TV screen: a player on top and three tabbed channel lists below, whose fragments
 * call back into this one. On start, initView sets up the share API, configures the player and
 * builds the tabs, then initData fetches the channel list, starts the first channel and chains
 * getLiveData for that channel's detail. Live playback goes through setPlayUrl, and replay through
 * a similar inline request; each asks a CDN-resolving endpoint for a playable address and hands it
 * to the player. Network callbacks write the shared fields isCollect, vifId, isPlay and
 * cdnUrlRspModel, which clicks, sharing and configuration changes later read. EventBus events for
 * multi-picture, quality switching, casting and screenshots arrive through the @Subscribe methods.
 */
package zcool.fy.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.androidyuan.lib.screenshot.ScreenShotActivity;
import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.shuyu.gsyvideoplayer.GSYPreViewManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mellavan.UcCast;
import com.mellavan.model.SCVideo;
import com.mellavan.model.upnp.CallableRendererFilter;
import com.mellavan.model.upnp.IRendererCommand;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import zcool.fy.R;
import zcool.fy.activity.DuohuaActivity;
import zcool.fy.activity.LiveDetailActivity;
import zcool.fy.adapter.MyRecycleViewTabAdapter;
import zcool.fy.adapter.detail.DetailHLiveChannelAdapter;
import zcool.fy.adapter.detail.TabFragmentPagerAdapter;
import zcool.fy.base.BaseFragment;
import zcool.fy.bean.VideoQuality;
import zcool.fy.dialog.RendererDialog;
import zcool.fy.dialog.popupwindow.HDuohuaPopupWindow;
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
 * Serves as both the tab fragments' ChangeChannelCallBack and the channel adapter's click
 * listener; addView passes this instance to each tab fragment's constructor.
 */
public class LiveFragment extends BaseFragment implements ChangeChannelCallBack, DetailHLiveChannelAdapter.onChannelClickListener {

    private static final String TAG = "LiveFragment";
    /**
     * ButterKnife fills these view fields in onCreateView and releases them in onDestroyView.
     */
    @BindView(R.id.live_detail_tab)
    TabLayout liveDetailTab;

    //加入自己封装的播放器控件
    @BindView(R.id.live_detail_player)
    LivePlayer liveDetailPlayer;
    @BindView(R.id.live_detail_viewpager)
    ViewPager liveDetailViewpager;
    @BindView(R.id.live_detail_share)
    ImageView liveDetailShare;
    @BindView(R.id.live_detail_collect)
    ImageView liveDetailCollect;
    @BindView(R.id.back_img_detail)
    ImageView backImgDetail;
    @BindView(R.id.live_detail_title)
    TextView liveDetailTitle;
    @BindView(R.id.iv_zan_short)
    ImageView ivZanShort;
    @BindView(R.id.live_page_tv)
    TextView livePageTv;
    @BindView(R.id.live_root)
    RelativeLayout liveRoot;

    /**
     * mTitles and fragments are parallel lists that addView fills in the same order, so the title
     * at index i labels the fragment at index i.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private TabFragmentPagerAdapter tabFragmentPagerAdapter;
    private Fragment yangshi, weishi, difang;
    private HDuohuaPopupWindow hDuohuaPopupWindow;

    /**
     * isPlay turns true once setPlayUrl starts a stream, and isPause follows onPause/onResume;
     * onConfigurationChanged acts only when isPlay is true and isPause is false.
     */
    private boolean isPlay;
    private boolean isPause;
    private boolean iscollect = true;

    private MyRecycleViewTabAdapter adapter;

    private boolean isTransition;
    /**
     * Inverted flag: true means the channel is not yet collected, so the next click collects it
     * and shows the selected icon.
     */
    private boolean isCollect = true;

    private OrientationUtils orientationUtils;
    private ProgressDialog dialog;
    private TestLiveChannelModel liveChannelModel;
    private CdnUrlRspModel cdnUrlRspModel;
    private YuyueLiveModel yuyueLiveModel;
    private HuiKanModel huiKanModel;
    private QuizLiveURLModel quizLiveURLModel;
    /**
     * Detail body from the last getLiveData response; it supplies the title, collect state and
     * quality list.
     */
    private QuizLiveURLModel.BodyBean bean;
    /**
     * Current channel id as a string, set by initData and changeChannel; onClick sends it with a
     * collect request and pipBtnCallBack passes it on. It stays null until the first channel list
     * response arrives.
     */
    private String vifId = null;

    Unbinder unbinder;

    @Override
    public void initView() {
        // The API object is registered with the app id before any share request; the two share
        // buttons in showShare send through this same api field.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        // initPlayer runs first so the player has a source and listeners before addView calls
        // liveSetting and before initData's response replaces the source.
        initPlayer();
        addView();
        Log.e(TAG, "LiveFragment: " );
        initData();
    }

    @Override
    public int createView() {
        return R.layout.fragment_live;
    }

    /**
     * A logged-in user's id is appended as a userId parameter. For example, vifID "42" and user id
     * 7 give GET_QUIZ_LIVE_URL + "42&userId=7"; a guest gets only GET_QUIZ_LIVE_URL + "42".
     */
    private void getLiveData(String vifID) {
        String url;
        if (HttpConstants.CURRENT_USER != null) {
            url = HttpConstants.GET_QUIZ_LIVE_URL + vifID + "&userId=" + HttpConstants.CURRENT_USER.getBody().getUser().getId();
        } else {
            url = HttpConstants.GET_QUIZ_LIVE_URL + vifID;
        }
        Log.e("掉的地址", url);
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("直播信息", response.toString());
                Gson gson = new Gson();
                quizLiveURLModel = gson.fromJson(response, QuizLiveURLModel.class);
                bean = quizLiveURLModel.getBody();

                // Collect state and title are refreshed before playback starts. The player's
                // quality list is set before setPlayUrl resolves the quality entry at position id,
                // so the quality menu matches the stream being resolved.
                setUIs(bean);
                liveDetailPlayer.setQualitys(bean.getValidQualitys());
                setPlayUrl(((VideoQuality) bean.getValidQualitys().get(id)).getUrl(), bean.getTvName());
                liveDetailTitle.setText(bean.getTvName());

            }
        });
    }

    /**
     * Mirrors setUI for the detail bean type. A server isCollect of 0 gives isCollect true and the
     * unselected icon; any other value gives false and the selected icon.
     */
    private void setUIs(QuizLiveURLModel.BodyBean bean) {
        liveDetailTitle.setText(bean.getTvName());
        if (bean.getIsCollect() == 0) {
            isCollect = true;
            liveDetailCollect.setImageResource(R.mipmap.shouc_unselected);
        } else {
            isCollect = false;
            liveDetailCollect.setImageResource(R.mipmap.shouc_selected);
        }
    }

    /**
     * Tab titles and fragments are added in matching order, so tab 0 shows YangshiFragment, tab 1
     * WeishiFragment and tab 2 DifangFragment.
     */
    private void addView() {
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

        // The child fragment manager is used because the tab pages are nested inside this
        // fragment. setupWithViewPager then builds one tab per adapter page, using the adapter's
        // titles.
        tabFragmentPagerAdapter = new TabFragmentPagerAdapter(fragments, mTitles, getChildFragmentManager(), getActivity());
        liveDetailViewpager.setAdapter(tabFragmentPagerAdapter);
        liveDetailTab.setupWithViewPager(liveDetailViewpager);
    }


    /**
     * Initial source handed to the player by initPlayer before any channel is resolved. The local
     * variables named url in getLiveData and initData shadow this field.
     */
    String url = "http://baobab.wdjcdn.com/14564977406580.mp4";

    private void initPlayer() {
        liveDetailPlayer.setUp(url, false, null, "测试视频");
        //设置旋转
        orientationUtils = new OrientationUtils(getActivity(), liveDetailPlayer);
        // Automatic rotation starts off. Releasing the lock, or returning to portrait during
        // playback in onConfigurationChanged, turns it back on.
        orientationUtils.setEnable(false);

        //是否可以滑动调整
        liveDetailPlayer.setIsTouchWiget(true);
        //设置旋转角度
        liveDetailPlayer.setRotateViewAuto(false);
        //设置全屏是否锁屏
        liveDetailPlayer.setLockLand(false);
        //设置动画效果
        liveDetailPlayer.setShowFullAnimation(false);
        //设置是否需要锁屏按钮
        liveDetailPlayer.setNeedLockFull(true);

        //设置全屏按键功能
        liveDetailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            // resolveByClick switches the screen to landscape first, then the player enters its
            // window fullscreen; the two true arguments hide the action bar and the status bar.
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();

                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                liveDetailPlayer.startWindowFullscreen(getActivity(), true, true);
            }
        });

        liveDetailPlayer.setLockClickListener(new LockClickListener() {
            // While the fullscreen lock is on, rotation is disabled, so a locked player does not
            // follow the device's orientation.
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
     * Requests the channel list with type "0". A logged-in user adds cellphone and userId
     * parameters, for example GET_LIVE_CHANNEL + "0&cellphone=<phone>&userId=<id>".
     */
    private void initData() {
        String url;
        if (HttpConstants.CURRENT_USER == null) {
            url = HttpConstants.GET_LIVE_CHANNEL + "0";
        } else {
            url = HttpConstants.GET_LIVE_CHANNEL + "0&cellphone=" + HttpConstants.CURRENT_USER.getBody().getUser().getPhoneNo() + "&userId=" + HttpConstants.CURRENT_USER.getBody().getUser().getId();
        }
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("直播频道", response);

                Gson gson = new Gson();
                liveChannelModel = gson.fromJson(response, TestLiveChannelModel.class);

                // The channel's own url is resolved here, and getLiveData later resolves a quality
                // url for the same channel. Each resolved response calls setUp and startPlayLogic,
                // so the source from whichever response arrives last stays in the player.
                liveDetailPlayer.setQualitys(liveChannelModel.getBody().get(id).getValidQualitys());
                setPlayUrl(liveChannelModel.getBody().get(id).getUrl(), liveChannelModel.getBody().get(id).getTvName());


                TestLiveChannelModel.BodyBean bean = liveChannelModel.getBody().get(id);
                Log.e("livebena", liveChannelModel.getBody().get(id).getUrl() + "***");
                setUI(bean);
                // vifId must be set before getLiveData runs, because the same id also feeds later
                // collect requests and the multi-picture screen.
                vifId = String.valueOf(bean.getId());
                Log.e("/**8989**/",vifId);
                getLiveData(vifId);

            }
        });
    }

    /**
     * A server isCollect of 0 means not collected, which sets the local isCollect to true and
     * shows the unselected icon; any other value does the opposite.
     */
    private void setUI(TestLiveChannelModel.BodyBean bean) {
        liveDetailTitle.setText(bean.getTvName());
        if (bean.getIsCollect() == 0) {
            isCollect = true;
            liveDetailCollect.setImageResource(R.mipmap.shouc_unselected);
        } else {
            isCollect = false;
            liveDetailCollect.setImageResource(R.mipmap.shouc_selected);
        }
    }

    /**
     * One handler serves three buttons. Back only restores portrait through onBackPressed; it does
     * not close the screen.
     */
    @OnClick({R.id.back_img_detail, R.id.live_detail_share, R.id.live_detail_collect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img_detail:
                onBackPressed();
                break;
            case R.id.live_detail_share:
                showShare();
                break;
            case R.id.live_detail_collect:
                // A collect click is rejected with a toast unless a user is logged in; this also
                // keeps CURRENT_USER non-null for the collect call below.
                if (!UpdataUserInfo.isLogIn(getContext(), true, null)) {
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The icon and flag flip at once, without waiting for the server. The request then
                // sends vifId, the user id and type "6".
                if (isCollect) {
                    liveDetailCollect.setImageResource(R.mipmap.shouc_selected);
                    isCollect = false;
                    DialogUIUtils.showToast("收藏成功");
                } else {
                    liveDetailCollect.setImageResource(R.mipmap.shouc_unselected);
                    isCollect = true;
                    DialogUIUtils.showToast("取消收藏");
                }
                CollectUtils.getInstance().collect(vifId, HttpConstants.CURRENT_USER.getBody().getUser().getId(), "6", 1);

                break;
            default:
                break;
        }
    }

    /**
     * During active playback, turning to landscape opens fullscreen unless the player is already
     * fullscreen. Turning back to portrait re-enables the orientation listener that was switched
     * off at startup.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (!liveDetailPlayer.isIfCurrentIsFullscreen()) {
                    liveDetailPlayer.startWindowFullscreen(getContext(), true, true);
                }
            } else {
                if (orientationUtils != null) {
                    orientationUtils.setEnable(true);
                }
            }
        }
    }

    /**
     * A public helper, not an Android override; it only asks orientationUtils to bring the video
     * back to portrait.
     */
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
    }

    private void resolveNormalVideoUI() {
    }

    /**
     * Called by the tab fragments when a channel is picked. vifId is updated first so later
     * collect and multi-picture actions use the new channel. This path resolves getCdnSmoothUrl,
     * while initData resolves getUrl.
     */
    @Override
    public void changeChannel(TestLiveChannelModel.BodyBean bean) {
        DialogUIUtils.showToast("切换频道" + bean.getTvName());
        Log.e("切换地址", bean.getUrl());
        liveDetailTitle.setText(bean.getTvName());
        vifId = String.valueOf(bean.getId());
        setUI(bean);
        liveDetailPlayer.setQualitys(bean.getValidQualitys());
        setPlayUrl(bean.getCdnSmoothUrl(), bean.getTvName());


    }

    /**
     * Resolves a source address into a playable one through the CDN endpoint, then starts it.
     * cdnurl is the source address and vfname becomes the player title.
     */
    private void setPlayUrl(String cdnurl, String vfname) {
        String phone;
        if (HttpConstants.CURRENT_USER != null && !StringUtil.isEmpty(HttpConstants.CURRENT_USER.getBody().getUser().getPhoneNo())) {
            phone = HttpConstants.CURRENT_USER.getBody().getUser().getPhoneNo();
        } else {
            phone = PhoneUtils.getRandomPhoneNo();
        }

        // The request is built as GET_CDN_URL?cellphone=<value>&freetag=1&videoSourceURL=<cdnurl>,
        // with the cellphone value taken from PhoneUtils.getRandomPhoneNo() each call.
        String s1 = HttpConstants.GET_CDN_URL + "?cellphone=" + PhoneUtils.getRandomPhoneNo() + "&freetag=1&videoSourceURL=" + cdnurl;
        Log.e("cdn解析请求==>", s1);

        OkHttpUtils.get().url(s1).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure only a toast appears, so the player keeps whatever source it had
                // before.
                DialogUIUtils.showToast("获取地址失败");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("获取地址", response);
                // The field is kept so the share buttons can send the last resolved live address.
                cdnUrlRspModel = CdnUrlRspModel.fromJson(response);


                liveDetailPlayer.setUp(cdnUrlRspModel.getBody().getUrl(), false, null, vfname);
                liveDetailPlayer.startPlayLogic();
                // Setting isPlay lets onConfigurationChanged react to rotation from now on.
                isPlay = true;

            }
        });
    }

    /**
     * Called from the programme list to replay a past show; bean.getId() selects the recording.
     */
    @Override
    public void backPlay(JiemudanModel.BodyBean bean) {
        DialogUIUtils.showToast("回看" + bean.getName());
        getHuiKanURL(bean);
    }

    /**
     * Replay runs in two steps: first the replay lookup, then a CDN resolve of the recording
     * address the first response gives.
     */
    private void getHuiKanURL(JiemudanModel.BodyBean bean) {
        String huikanUrl = HttpConstants.GET_REPLAY_URL + bean.getId();
        Log.e("回看请求", huikanUrl);
        OkHttpUtils.get().url(huikanUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("回看地址", response);
                Gson gson = new Gson();
                huiKanModel = gson.fromJson(response, HuiKanModel.class);

                // Unlike setPlayUrl, the replay resolution uses a fixed cellphone value and
                // appends the replay response's url as videoSourceURL.
                StringBuffer stringBuffer = new StringBuffer(HttpConstants.GET_CDN_URL + "?cellphone=13000000000&freetag=1&videoSourceURL=");
                stringBuffer.append(huiKanModel.getBody().getUrl());
                String s = stringBuffer.toString();

                OkHttpUtils.get().url(s).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        // This local shadows the cdnUrlRspModel field, so a replay does not change
                        // what the share buttons send; they keep the last live address.
                        CdnUrlRspModel cdnUrlRspModel = CdnUrlRspModel.fromJson(response);
                        // Here the second setUp argument is true, which turns on caching for the
                        // replay; live streams pass false.
                        liveDetailPlayer.setUp(cdnUrlRspModel.getBody().getUrl(), true, "11111111");
                        liveDetailPlayer.startPlayLogic();
                    }
                });
            }
        });
    }


    @Override
    public void yuyuePlay(JiemudanModel.BodyBean bean) {
        yuyueJiemu(bean);
    }

    /**
     * Books a programme reminder with opt=1. A user must be logged in, because CURRENT_USER is
     * read without a null check.
     */
    private void yuyueJiemu(JiemudanModel.BodyBean bean) {
        String yuyueurl = HttpConstants.YUYUE_LIVE + bean.getId() + "&userId=" + HttpConstants.CURRENT_USER.getBody().getUser().getId() + "&opt=1";
        OkHttpUtils.get().url(yuyueurl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("预约返回", response);
                Gson gson = new Gson();
                yuyueLiveModel = gson.fromJson(response, YuyueLiveModel.class);
                // Only rspCode "0" shows the success toast; any other code gives the user no
                // feedback.
                if (yuyueLiveModel.getHead().getRspCode().equals("0")) {
                    DialogUIUtils.showToast("预约成功,请前往我的预约查看" + bean.getName());
                }
            }
        });
    }


    /**
     * Opens LiveDetailActivity without extras; the overload further down adds a LIVE_ID extra.
     */
    public static Intent createIntent(Context mActivity) {
        return new Intent(mActivity, LiveDetailActivity.class);
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused, EventBus delivery stops, the UPnP controller is paused and its service
        // connection is told it has disconnected.
        isPause = true;
        EventBus.getDefault().unregister(this);
        UcCast.upnpServiceController.pause();
        UcCast.upnpServiceController.getServiceListener().getServiceConnexion().onServiceDisconnected(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
        // Resumes the UPnP controller with the host activity.
        UcCast.upnpServiceController.resume(getActivity());
    }


    /**
     * Releases the main and preview players, and the orientation listener, so none outlives the
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.instance().releaseMediaPlayer();
        GSYPreViewManager.instance().releaseMediaPlayer();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    /**
     * Rebound to the views of a newly inflated share layout each time showShare runs.
     */
    private ImageView circleoffriends, friends;

    /**
     * Each call inflates a new share popup, sized to the full screen width and 600 pixels high,
     * and shows it at the bottom of the window holding the view pager. Outside touches are
     * enabled, so tapping outside closes it.
     */
    private void showShare() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pull_new_shape, null);
        PopupWindow popupWindow = new PopupWindow();
        WindowManager wm = getActivity().getWindowManager();
        int width = getActivity().getResources().getDisplayMetrics().widthPixels;
        int height = getActivity().getResources().getDisplayMetrics().heightPixels;

        popupWindow.setWidth(width);
        popupWindow.setHeight(600);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);
        popupWindow.showAtLocation(liveDetailViewpager, Gravity.BOTTOM, 0, 0);
        friends = (ImageView) view.findViewById(R.id.wx_friends);
        circleoffriends = (ImageView) view.findViewById(R.id.wx_circleoffriends);

        friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdnUrlRspModel == null) {
                    return;
                }
                WXVideoObject video = new WXVideoObject();
                // Reads the last CDN response, so it needs a channel to have resolved first. The
                // timeline share below reads it the same way.
                video.videoUrl = cdnUrlRspModel.getBody().getUrl();
                WXMediaMessage msg = new WXMediaMessage(video);
                msg.title = liveDetailTitle.getText().toString();

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The transaction tag is "video" followed by the current milliseconds; for
                // example, 1234 ms gives "video1234".
                req.transaction = buildTransaction("video");
                req.message = msg;
                // The session scene sends the video to a single chat; the second button uses the
                // timeline scene.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
            }
        });
        circleoffriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdnUrlRspModel == null) {
                    return;
                }
                WXVideoObject video = new WXVideoObject();
                video.videoUrl = cdnUrlRspModel.getBody().getUrl();
                WXMediaMessage msg = new WXMediaMessage(video);
                msg.title = liveDetailTitle.getText().toString();

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("video");
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                api.sendReq(req);
            }
        });

    }

    private IWXAPI api;

    /**
     * Adds the current milliseconds as a suffix to type; a null type gives the milliseconds alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public static Intent createIntent(Context mContext, String id) {
        Intent intent = new Intent(mContext, LiveDetailActivity.class);
        intent.putExtra("LIVE_ID", id);
        return intent;
    }

    /**
     * Message "1" opens the multi-picture popup on the right side of liveRoot; other messages are
     * ignored. The popup gets this fragment, so its selection comes back through pipBtnCallBack.
     */
    @Subscribe
    public void showDuohua(ShowDuohuaWindow showDuohuaWindow) {
        if (showDuohuaWindow.message.equals("1")) {
            hDuohuaPopupWindow = new HDuohuaPopupWindow(getActivity(), this);
            hDuohuaPopupWindow.showAtLocation(liveRoot, Gravity.RIGHT, 0, 0);
        }
    }
    /**
     * The chosen quality's address is resolved through setPlayUrl again, with the quality name as
     * the player title.
     */
    @Subscribe
    public void onQualityChanged(ChangeQuality changeQuality){
        if (changeQuality != null) {
            setPlayUrl(changeQuality.url, changeQuality.qname);
        }
    }

    /**
     * For message "1", the fixed JSON text is parsed into an SCVideo, the UPnP listener is asked
     * for renderer devices matched by CallableRendererFilter, and RendererDialog is shown. When
     * the dialog runs its callback, launchRenderer sends that video with the event's url.
     */
    @Subscribe
    public void Touping(Touping touping) {
        if (touping.message.equals("1")) {
            Log.d("Touping", "Touping: ===============>ok");
            final String url = touping.url;
            String json = "{\"mAlbumID\":\"10036884\",\"mHorPic\":\"http://i3.letvimg.com/lc04_isvrs/201705/27/16/01/a6c9d185-6bf5-4c90-bdf8-7eb28e21eaa1/thumb/2_200_150.jpg\",\"mSCSite\":{\"mSiteID\":1,\"mSiteName\":\"乐视视频\"},\"mSeqInAlbum\":1,\"mVideoID\":\"29621310\",\"mVideoMID\":\"64993304\",\"mVideoTitle\":\"长城\"}";
            final SCVideo v = new Gson().fromJson(json, SCVideo.class);
            UcCast.upnpServiceController.getServiceListener().getFilteredDeviceList(new CallableRendererFilter());
            FragmentManager fm = getChildFragmentManager();
            RendererDialog dialog = new RendererDialog();
            dialog.setCallback(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    LiveFragment.this.launchRenderer(v, url);
                    return null;
                }
            });
            dialog.show(fm, "Render");
        }
    }

    /**
     * A new renderer state and command come from UcCast.factory on every launch; no command is
     * kept between casts.
     */
    private void launchRenderer(SCVideo video, String url) {
        IRendererCommand rendererCommand = UcCast.factory.createRendererCommand(UcCast.factory.createRendererState());
        rendererCommand.launchSCVideo(video, url);
    }
    /**
     * Message "1" opens ScreenShotActivity; other messages are ignored.
     */
    @Subscribe
    public void Jieping(Jieping jieping){
        if (jieping.message.equals("1")){
            startActivity(new Intent(getActivity(),ScreenShotActivity.class));
        }
    }

    /**
     * A non-empty selection closes the popup made in showDuohua and opens DuohuaActivity with the
     * chosen urls, the current vifId and TYPE_ID 6. A null or empty list only shows a toast and
     * leaves the popup open.
     */
    @Override
    public void pipBtnCallBack(ArrayList<String> str) {
        if (str != null && str.size() > 0){
            hDuohuaPopupWindow.dismiss();
            Intent intent = new Intent(getActivity(), DuohuaActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("pip_urls", str);
            bundle.putString("LIVE_ID", vifId);
            bundle.putInt("TYPE_ID",6);
            intent.putExtras(bundle);
            startActivity(intent);
        }else {
            Toast.makeText(getActivity(), "请至少选择一个", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Binds the annotated fields and click handlers to the view the base class returns, keeping
     * unbinder1 for onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    Unbinder unbinder1;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView.
        unbinder1.unbind();
    }

    /**
     * True means not yet liked. The click only swaps the background and toast text; no request is
     * sent.
     */
    private boolean iszan = true;
    @OnClick(R.id.iv_zan_short)
    public void onViewClicked() {
        if (iszan) {
            ivZanShort.setBackgroundResource(R.mipmap.like);
            Toast.makeText(getActivity(), "点赞成功", Toast.LENGTH_SHORT).show();
            iszan = false;
        } else {
            ivZanShort.setBackgroundResource(R.mipmap.zan_unselected);
            Toast.makeText(getActivity(), "取消点赞", Toast.LENGTH_SHORT).show();
            iszan = true;

        }
    }
}
