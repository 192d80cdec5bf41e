/*
 * Plays live TV channels. On start it requests the channel list, takes one channel, and turns its
 * stream address into a playable URL through a CDN lookup request before handing that URL to the
 * LivePlayer. Three tab fragments built in addView receive this fragment. The changeChannel,
 * backPlay and yuyuePlay callbacks switch the channel, play a past programme or reserve one.
 * EventBus subscribers handle quality changes, the multi-picture window, casting to a UPnP
 * renderer and screenshots while the fragment is resumed. vifId holds the current channel's id,
 * and isPlay and isPause decide whether a rotation moves the player into or out of fullscreen.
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
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mellavan.UcCast;
import com.mellavan.model.SCVideo;
import com.mellavan.model.upnp.CallableRendererFilter;
import com.mellavan.model.upnp.IRendererCommand;
import com.yanzhenjie.sofia.StatusView;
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
import zcool.fy.dialog.RendererDialog;
import zcool.fy.dialog.popupwindow.HDuohuaPopupWindow;
import zcool.fy.fragment.live.DifangFragment;
import zcool.fy.fragment.live.WeishiFragment;
import zcool.fy.fragment.live.YangshiFragment;
import zcool.fy.listener.ChangeChannelCallBack;
import zcool.fy.model.CdnUrlRspModel;
import zcool.fy.model.ChangeQuality;
import zcool.fy.model.GoneShare;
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
import zcool.fy.utils.Preferences;
import zcool.fy.utils.UpdataUserInfo;

/**
 * Implements the channel-change callback and the channel-click listener, whose methods here switch
 * channels, start replays, reserve programmes and open the multi-picture screen.
 */
public class LivessFragment extends BaseFragment implements ChangeChannelCallBack, DetailHLiveChannelAdapter.onChannelClickListener {


    /* 直播播放页面 */

    private static final String TAG = "LiveFragment";
    @BindView(R.id.status_view)
    StatusView statusView;
    @BindView(R.id.back_img_detail)
    ImageView backImgDetail;
    @BindView(R.id.live_detail_title)
    TextView liveDetailTitle;
    @BindView(R.id.live_detail_share)
    ImageView liveDetailShare;
    @BindView(R.id.live_detail_collect)
    ImageView liveDetailCollect;
    @BindView(R.id.live_detail_tab)
    TabLayout liveDetailTab;
    @BindView(R.id.live_detail_viewpager)
    ViewPager liveDetailViewpager;
    @BindView(R.id.iv_zan_short)
    ImageView ivZanShort;
    @BindView(R.id.live_page_tv)
    TextView livePageTv;
    @BindView(R.id.live_detail_player)
    LivePlayer liveDetailPlayer;
    @BindView(R.id.live_root)
    RelativeLayout liveRoot;
    Unbinder unbinder1;
    Unbinder unbinder;

    /**
     * True means the channel is shown as not collected, so the next collect tap collects it; false
     * means it is shown as collected. Every place that sets the collect icon sets this flag with
     * it.
     */
    private boolean isCollect = true;
    /**
     * Same inverted sense for the like button: true while the unliked icon shows. It is only
     * toggled locally, in onViewClicked.
     */
    private boolean iszan = true;
    private MyRecycleViewTabAdapter adapter;

    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private TabFragmentPagerAdapter tabFragmentPagerAdapter;

    private Fragment yangshi, weishi, difang;
    private ProgressDialog dialog;


    private CdnUrlRspModel cdnUrlRspModel;
    private QuizLiveURLModel quizLiveURLModel;
    private YuyueLiveModel yuyueLiveModel;
    private HuiKanModel huiKanModel;
    private TestLiveChannelModel liveChannelModel;
    private QuizLiveURLModel.BodyBean bean;
    private OrientationUtils orientationUtils;
    /**
     * Set once a stream has been prepared; onConfigurationChanged ignores rotation until then.
     */
    private boolean isPlay;
    /**
     * True between onPause and onResume, so a rotation while paused does not change fullscreen.
     */
    private boolean isPause;
    private boolean iscollect = true;
    private ImageView friends, circleoffriends;
    private IWXAPI api;
    private boolean isTransition;
    /**
     * Id of the channel now shown, as a string. It stays null until the channel list response
     * arrives, and it is sent with collect requests and to the multi-picture screen.
     */
    private String vifId = null;
    /**
     * Created on each ShowDuohuaWindow event; pipBtnCallBack dismisses it, so that callback
     * expects this popup to have been shown first.
     */
    private HDuohuaPopupWindow hDuohuaPopupWindow;


    /**
     * The WeChat API is created and registered before any share can run. The player is configured
     * first, then the tabs, then the channel request whose response starts playback.
     */
    @Override
    public void initView() {
        Log.e("VIPLivessFragment", Preferences.INSTANCE.getIsVip() + "");
        statusView.setBackgroundColor(getResources().getColor(R.color.bg_white));
        api = WXAPIFactory.createWXAPI(getActivity(), "WX_APP_ID_PLACEHOLDER");
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        initPlayer();
        addView();
        Log.e(TAG, "LiveFragment: ");
        initData();
    }

    @Override
    public int createView() {
        return R.layout.fragment_live;
    }

    /**
     * Releasing all videos whenever the fragment stops being the visible page keeps a hidden tab
     * from playing on; becoming visible again does not restart playback here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("-------isVisibleToUser", isVisibleToUser + "");
        if (!isVisibleToUser) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    /**
     * Looks up one channel id again, adding the user id when someone is logged in. The response
     * refreshes the title and collect icon from the server, installs the channel's quality list
     * and plays the chosen quality through setPlayUrl.
     */
    private void getLiveData(String vfid) {
        String url = null;
        if (HttpConstants.CURRENT_USER != null) {
            url = HttpConstants.GET_QUIZ_LIVE_URL + vfid + "&userId=" + HttpConstants.CURRENT_USER.getBody().getUser().getId();
        } else {
            url = HttpConstants.GET_QUIZ_LIVE_URL + vfid;
        }
        Log.e("掉的地址", url);
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The views may have been unbound by onDestroyView before the response
                        // arrives; returning here avoids touching the null player.
                        if (liveDetailPlayer == null) {
                            return;
                        }
                        Log.e("直播信息", response.toString());
                        Gson gson = new Gson();
                        quizLiveURLModel = gson.fromJson(response, QuizLiveURLModel.class);
                        // A missing body means the server gave no channel data, and its head
                        // message is shown as a toast instead.
                        if (quizLiveURLModel.getBody() != null) {
                            bean = quizLiveURLModel.getBody();
                            setUIs(bean);
                            liveDetailPlayer.setQualitys(bean.getValidQualitys());
                            // The callback id is used as the index into the quality list, so with
                            // id 0 the first quality's URL is resolved and played.
                            setPlayUrl(bean.getValidQualitys().get(id).getUrl(), bean.getTvName());
                            liveDetailTitle.setText(bean.getTvName());

                        } else {
                            Toast.makeText(getActivity(), quizLiveURLModel.getHead().getRspMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Applies the server's collect state from the live-URL lookup, loading the icon through
     * Picasso and setting isCollect to the opposite sense so a tap flips it.
     */
    private void setUIs(QuizLiveURLModel.BodyBean bean) {
        liveDetailTitle.setText(bean.getTvName());
        // An isCollect of 0 from the server (not collected) shows the unselected icon; any other
        // value shows the selected one.
        if (bean.getIsCollect() == 0) {
            Picasso.with(getActivity()).load(R.mipmap.unshou).into(liveDetailCollect);
        isCollect = true;
        } else {
            Picasso.with(getActivity()).load(R.mipmap.shouc_selected).into(liveDetailCollect);
            isCollect = false;
        }
    }

    /**
     * Titles and fragments are added in the same order, so tab 0 shows YangshiFragment, tab 1
     * WeishiFragment and tab 2 DifangFragment; the pager adapter pairs them by index. Each child
     * receives this fragment so it can call changeChannel and the other callbacks.
     */
    private void addView() {
        mTitles.add("央视");
        mTitles.add("卫视");
        mTitles.add("地方");
        liveDetailPlayer.liveSetting();//初始化右边设置布局
        yangshi = new YangshiFragment(this);
        weishi = new WeishiFragment(this);
        difang = new DifangFragment(this);
        fragments.add(yangshi);
        fragments.add(weishi);
        fragments.add(difang);
        // The child fragment manager ties the tab fragments' lifecycle to this fragment.
        tabFragmentPagerAdapter = new TabFragmentPagerAdapter(fragments, mTitles, getChildFragmentManager(), getActivity());
        liveDetailViewpager.setAdapter(tabFragmentPagerAdapter);
        // setupWithViewPager takes the tab labels from the adapter, so it must run after
        // setAdapter.
        liveDetailTab.setupWithViewPager(liveDetailViewpager);
        liveDetailViewpager.setCurrentItem(0);
    }

    /**
     * Address given to the player before any channel is resolved; the first successful CDN
     * response replaces it.
     */
    String url = "http://baobab.wdjcdn.com/14564977406580.mp4";
    /**
     * Orientation following stays disabled until onPrepared enables it, so the screen cannot
     * rotate into fullscreen before there is a stream.
     */
    private void initPlayer() {
        liveDetailPlayer.setUp(url,false, null, "测试视频");
        resolveNormalVideoUI();

        orientationUtils = new OrientationUtils(getActivity(), liveDetailPlayer);
        orientationUtils.setEnable(false);
        liveDetailPlayer.hideXuanji();
        liveDetailPlayer.setIsTouchWiget(true); // 非全屏进度条点击
        liveDetailPlayer.setRotateViewAuto(false);//关闭自动旋转
        liveDetailPlayer.setLockLand(false);//不锁定横屏
        liveDetailPlayer.setShowFullAnimation(false);//关闭全屏动画
        liveDetailPlayer.setNeedLockFull(true);

        // The fullscreen button first lets OrientationUtils rotate the activity, then opens the
        // player's fullscreen window.
        liveDetailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orientationUtils.resolveByClick();
                liveDetailPlayer.startWindowFullscreen(getActivity(), false, false);
            }
        });

        liveDetailPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {
            }

            // Only here does playback count as started: rotation is enabled and isPlay lets
            // onConfigurationChanged act.
            @Override
            public void onPrepared(String url, Object... objects) {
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

            // Leaving fullscreen through the player's own control returns the activity to
            // portrait.
            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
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

        // While the screen lock is on, orientation following is turned off; unlocking turns it
        // back on.
        liveDetailPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    orientationUtils.setEnable(!lock);
                }
            }
        });
    }

    @Subscribe
    public void goneshare(GoneShare goneShare) {
        if (goneShare.message.equals("1")) {
        }
    }

    /**
     * Requests the channel list, adding phone number and user id when logged in, and plays the
     * entry at the callback's id index. That channel's id becomes vifId and is passed to
     * getLiveData, which looks it up again and sets the player up once more with its quality URL.
     */
    protected void initData() {

        String url = null;
        if (HttpConstants.CURRENT_USER == null) {
            url = HttpConstants.GET_LIVE_CHANNEL + "0";
        } else {
            url = HttpConstants.GET_LIVE_CHANNEL + "0&cellphone=" + HttpConstants.CURRENT_USER.getBody().getUser().getPhoneNo() + "&userId=" +
                    HttpConstants.CURRENT_USER.getBody().getUser().getId();

        }

        Log.e("----Livessurl", url);
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("直播频道", response);
                        Gson gson = new Gson();
                        liveChannelModel = gson.fromJson(response, TestLiveChannelModel.class);
                        // The quality list and title come from the chosen channel; setPlayUrl
                        // resolves its URL through the CDN lookup before playing.
                        liveDetailPlayer.setQualitys(liveChannelModel.getBody().get(id).getValidQualitys());
                        setPlayUrl(liveChannelModel.getBody().get(id).getUrl(), liveChannelModel.getBody().get(id).getTvName());
                        TestLiveChannelModel.BodyBean bean = liveChannelModel.getBody().get(id);
                        Log.e("livebena", liveChannelModel.getBody().get(id).getUrl() + "***");
                        setUI(bean);
                        vifId = String.valueOf(bean.getId());
                        Log.e("/**8989**/", vifId);
                        getLiveData(vifId);
                    }
                });
    }

    /**
     * Same mapping as setUIs, but sets the icon resource directly and uses a different unselected
     * icon.
     */
    private void setUI(TestLiveChannelModel.BodyBean bean) {
        liveDetailTitle.setText(bean.getTvName());
        if (bean.getIsCollect() == 0) {
            liveDetailCollect.setImageResource(R.mipmap.shouc_unselected);
            isCollect = true;
        } else {
            liveDetailCollect.setImageResource(R.mipmap.shouc_selected);
            isCollect = false;
        }


    }

    /**
     * Back only restores portrait through onBackPressed, share opens the WeChat popup, and collect
     * needs a logged-in user.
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
                if (!UpdataUserInfo.isLogIn(getContext(), true, null)) {
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The icon and flag flip right away, whatever the server replies. The same collect
                // request with type "6" is then sent in both directions, reading the user id from
                // CURRENT_USER, which the login check above is relied on to provide.
                if (isCollect) {
                    Picasso.with(getActivity()).load(R.mipmap.shouc_selected).into(liveDetailCollect);
                    DialogUIUtils.showToast("收藏成功");
                    isCollect = false;
                } else {
                    Picasso.with(getActivity()).load(R.mipmap.unshou).into(liveDetailCollect);
                    DialogUIUtils.showToast("取消收藏");
                    isCollect = true;
                }
                CollectUtils.getInstance().collect(vifId, HttpConstants.CURRENT_USER.getBody().getUser().getId(), "6", 1);
                break;
        }
    }

    /**
     * Rotation handling applies only while a stream has been prepared and the fragment is not
     * paused.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            // Landscape enters fullscreen unless already there; any other orientation leaves
            // fullscreen and re-enables orientation following.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (!liveDetailPlayer.isIfCurrentIsFullscreen()) {
                    liveDetailPlayer.startWindowFullscreen(getContext(), true, true);
                }
            } else {
                if (liveDetailPlayer.isIfCurrentIsFullscreen()) {
                    GSYVideoManager.backFromWindowFull(getContext());
                }
                if (orientationUtils != null) {
                    orientationUtils.setEnable(true);
                }
            }
        }
    }

    /**
     * Does not close the screen; it only asks OrientationUtils to return the video to portrait.
     */
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
    }

    /**
     * Sets the fixed title on the small player and hides the player's back button, leaving the
     * fragment's own back image as the way back.
     */
    private void resolveNormalVideoUI() {
        //增加title
        liveDetailPlayer.getTitleTextView().setText("测试视频");
        liveDetailPlayer.getBackButton().setVisibility(View.GONE);
    }


    /**
     * Called when the user picks another channel in a tab. The new channel's collect state is not
     * fetched, so the icon is reset to not collected and isCollect to true. vifId moves to the new
     * channel, and its smooth CDN URL is resolved and played.
     */
    @Override
    public void changeChannel(TestLiveChannelModel.BodyBean bean) {
        DialogUIUtils.showToast("切换频道" + bean.getTvName());
        Log.e("切换地址", bean.getUrl());
        liveDetailTitle.setText(bean.getTvName());
        Picasso.with(getActivity()).load(R.mipmap.unshou).into(liveDetailCollect);//切换频道，重置收藏图标
        isCollect = true;
        vifId = String.valueOf(bean.getId());
        liveDetailPlayer.setQualitys(bean.getValidQualitys());
        setPlayUrl(bean.getCdnSmoothUrl(), bean.getTvName());

    }

    /**
     * Resolves a stream address into a playable one. The address is concatenated unencoded into
     * the CDN lookup's videoSourceURL parameter, with freetag=1 and a phone number from
     * PhoneUtils.getRandomPhoneNo. The returned body URL is set up without caching under the given
     * title and started.
     */
    private void setPlayUrl(String cdnurl, String vfname) {
        String phone;
        if (HttpConstants.CURRENT_USER != null && !StringUtil.isEmpty(HttpConstants.CURRENT_USER.getBody().getUser().getPhoneNo())) {
            phone = HttpConstants.CURRENT_USER.getBody().getUser().getPhoneNo();
        } else {
            phone = PhoneUtils.getRandomPhoneNo();
        }
        String cdnRequestUrl = HttpConstants.GET_CDN_URL + "?cellphone=" + PhoneUtils.getRandomPhoneNo() + "&freetag=1&videoSourceURL=" + cdnurl;
        Log.e("cdn解析请求==>", cdnRequestUrl);
        OkHttpUtils.get()
                .url(cdnRequestUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        DialogUIUtils.showToast("获取地址失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("获取地址", response);
                        cdnUrlRspModel = CdnUrlRspModel.fromJson(response);
                        // A failed request, a null model or a reply without a body only shows a
                        // toast and leaves the current stream playing.
                        if (cdnUrlRspModel == null || cdnUrlRspModel.getBody() == null) {
                            DialogUIUtils.showToast("获取地址失败");
                            return;
                        }
                        liveDetailPlayer.setUp(cdnUrlRspModel.getBody().getUrl(), false, null, vfname);
                        liveDetailPlayer.startPlayLogic();
                    }
                });
    }


    /**
     * Replays a past programme from the schedule in place of the live stream.
     */
    @Override
    public void backPlay(JiemudanModel.BodyBean bean) {
        DialogUIUtils.showToast("回看" + bean.getName());
        getHuiKanURL(bean);
    }

    /**
     * Uses two chained requests. The replay endpoint gives the programme's recording URL, then the
     * CDN lookup turns it into a playable URL, which is set up with caching on and started.
     */
    private void getHuiKanURL(JiemudanModel.BodyBean bodyBean) {
        Log.e("回看请求", HttpConstants.GET_REPLAY_URL +
                bodyBean.getId());
        OkHttpUtils.get()
                .url(HttpConstants.GET_REPLAY_URL +
                        bodyBean.getId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("回看地址", response);
                        Gson gson = new Gson();
                        huiKanModel = gson.fromJson(response, HuiKanModel.class);

                        // The CDN lookup sends a fixed phone with the programme's recording path.
                        StringBuffer cdnurl = new StringBuffer(HttpConstants.GET_CDN_URL + "?cellphone=10000000000&freetag=1&videoSourceURL=");
                        cdnurl.append(huiKanModel.getBody().getUrl());
                        String cdnRequestUrl = cdnurl.toString();
                        OkHttpUtils.get()
                                .url(cdnRequestUrl)
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {

                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        Gson gson = new Gson();
                                        CdnUrlRspModel cdnUrlRspModel = CdnUrlRspModel.fromJson(response);
                                        liveDetailPlayer.setUp(cdnUrlRspModel.getBody().getUrl(), true, "11111111");

                                        liveDetailPlayer.startPlayLogic();
                                    }
                                });
                    }
                });

    }

    /**
     * Reserving needs a logged-in user, because yuyueJiemu reads CURRENT_USER's id.
     */
    @Override
    public void yuyuePlay(JiemudanModel.BodyBean bodyBean) {
        yuyueJiemu(bodyBean);
    }

    /**
     * Sends the reservation with opt=1 for this programme and user. Only a head rspCode of "0"
     * gives feedback; other replies and errors stay silent.
     */
    private void yuyueJiemu(JiemudanModel.BodyBean bodyBean) {
        OkHttpUtils.get()
                .url(HttpConstants.YUYUE_LIVE + bodyBean.getId() + "&userId=" + HttpConstants.CURRENT_USER.getBody().getUser().getId() +
                        "&opt=1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("预约返回", response);
                        Gson gson = new Gson();
                        yuyueLiveModel = gson.fromJson(response, YuyueLiveModel.class);
                        if (yuyueLiveModel.getHead().getRspCode().equals("0")) {
                            DialogUIUtils.showToast("预约成功,请前往我的预约查看" + bodyBean.getName());
                        }
                    }
                });
    }

    /**
     * Opens LiveDetailActivity without extras; the overload below also passes a channel id.
     */
    public static Intent createIntent(Context mActivity) {
        Intent intent = new Intent(mActivity, LiveDetailActivity.class);
        return intent;
    }

    /**
     * Setting isPause blocks rotation handling. The UPnP controller is paused and its service
     * connection told it has disconnected, which onResume undoes by resuming the controller.
     */
    @Override
    public void onPause() {
        super.onPause();

        isPause = true;
        // Registered in onResume, so the player's events reach it only while it is resumed.
        EventBus.getDefault().unregister(this);
        UcCast.upnpServiceController.pause();
        UcCast.upnpServiceController.getServiceListener().getServiceConnexion().onServiceDisconnected(null);
    }

    /**
     * Mirrors onPause: clears isPause, registers for EventBus events again and resumes the UPnP
     * controller with the activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
        EventBus.getDefault().register(this);
        UcCast.upnpServiceController.resume(getActivity());
    }

    /**
     * Releases every player, the preview player and OrientationUtils' listener when the fragment
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        GSYPreViewManager.instance().releaseMediaPlayer();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    /**
     * 分享
     */
    private void showShare() {
        // The share panel spans the screen width, is 400 pixels high, sits at the bottom of the
        // screen and closes on an outside touch. Both buttons send the same web page message and
        // differ only in scene.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pull_new_shape, null);
        PopupWindow popupWindow = new PopupWindow();
        WindowManager wm = getActivity().getWindowManager();
        int width = getActivity().getResources().getDisplayMetrics().widthPixels;
        int height = getActivity().getResources().getDisplayMetrics().heightPixels;
        popupWindow.setWidth(width);
        popupWindow.setHeight(400);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);
        popupWindow.showAtLocation(liveDetailViewpager, Gravity.BOTTOM, 0, 0);
        friends = view.findViewById(R.id.wx_friends);
        circleoffriends = view.findViewById(R.id.wx_circleoffriends);
        friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = "http://www.share-site.example/";
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = "畅视互娱客户端，给你不一样的视听体验";
                msg.description = "院线热门片库给您独特视觉享受，免流服务让您随时随地畅看无忧 ";
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                // WXSceneSession sends the page to a single chat.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
                popupWindow.dismiss();
            }
        });
        circleoffriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = "http://www.share-site.example/";
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = "畅视互娱客户端，给你不一样的视听体验";
                msg.description = "院线热门片库给您独特视觉享受，免流服务让您随时随地畅看无忧 ";
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                // WXSceneTimeline posts the page to Moments instead of a chat.
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                api.sendReq(req);
                popupWindow.dismiss();

            }
        });

    }

    /**
     * Builds a unique transaction tag for the WeChat request: the type plus the current
     * millisecond clock, so "webpage" at clock 1234 gives "webpage1234". A null type yields the
     * bare number.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Opens LiveDetailActivity with the given channel id under the LIVE_ID extra.
     */
    public static Intent createIntent(Context mContext, String liveId) {
        Intent intent = new Intent(mContext, LiveDetailActivity.class);
        intent.putExtra("LIVE_ID", liveId);
        return intent;
    }


    /**
     * On message "1", a new multi-picture popup is created with this fragment as listener and
     * shown on the right edge of the root layout. It replaces the reference to any earlier popup.
     */
    @Subscribe
    public void showDuohua(ShowDuohuaWindow showDuohuaWindow) {
        if (showDuohuaWindow.message.equals("1")) {
            hDuohuaPopupWindow = new HDuohuaPopupWindow(getActivity(), this);
            hDuohuaPopupWindow.showAtLocation(liveRoot, Gravity.RIGHT, 0, 0); // 右侧显示
        }
    }

    /**
     * Switching quality re-resolves the chosen quality's URL through the CDN lookup and plays it
     * under the quality name as title.
     */
    @Subscribe
    public void onQualityChanged(ChangeQuality changeQuality) {
        if (changeQuality != null) {
            setPlayUrl(changeQuality.url, changeQuality.qname);
        }
    }

    /**
     * 投屏Event
     *
     * @param touping
     */
    @Subscribe
    public void Touping(Touping touping) {
        // On message "1", the event's URL is cast. A fixed video description is parsed from JSON
        // and the filtered renderer list is requested. A dialog then lets the user pick a
        // renderer, and only the dialog's callback sends the video.
        if (touping.message.equals("1")) {
            Log.d("Touping", "Touping: ===============>ok");
            final String url = touping.url;
            String scVideoStr = "{\"mAlbumID\":\"10036884\",\"mHorPic\":\"http://i3.letvimg.com/lc04_isvrs/201705/27/16/01/a6c9d185-6bf5-4c90-bdf8-7eb28e21eaa1/thumb/2_200_150.jpg\",\"mSCSite\":{\"mSiteID\":1,\"mSiteName\":\"乐视视频\"},\"mSeqInAlbum\":1,\"mVideoID\":\"29621310\",\"mVideoMID\":\"64993304\",\"mVideoTitle\":\"长城\"}";
            final SCVideo scVideo = new Gson().fromJson(scVideoStr, SCVideo.class);
            UcCast.upnpServiceController.getServiceListener().getFilteredDeviceList(new CallableRendererFilter());
            FragmentManager fm = getChildFragmentManager();
            RendererDialog renderDialog = new RendererDialog();
            renderDialog.setCallback(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    launchRenderer(scVideo, url);
                    return null;
                }
            });
            renderDialog.show(fm, "Render");

        }
    }

    /**
     * Builds a command on a new renderer state and sends the video description together with the
     * stream URL.
     */
    private void launchRenderer(SCVideo scVideo, String url) {
        IRendererCommand call = UcCast.factory.createRendererCommand(UcCast.factory.createRendererState());
        call.launchSCVideo(scVideo, url);
    }

    /**
     * Opens ScreenShotActivity on message "1"; other messages are ignored.
     */
    @Subscribe
    public void Jieping(Jieping jieping) {
        if (jieping.message.equals("1")) {
            startActivity(new Intent(getActivity(), ScreenShotActivity.class));
        }

    }

    /**
     * With at least one URL, it closes the multi-picture popup and opens DuohuaActivity with the
     * URLs, the current channel id and type 6, the same type sent with collect requests. An empty
     * or null list only shows a toast.
     */
    @Override
    public void pipBtnCallBack(ArrayList<String> pipUrls) {
        if (pipUrls != null && pipUrls.size() > 0) {
            hDuohuaPopupWindow.dismiss();
            Intent intent = new Intent(getActivity(), DuohuaActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("pip_urls", pipUrls);
            bundle.putString("LIVE_ID", vifId);
            bundle.putInt("TYPE_ID", 6);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), "请至少选择一个", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Binds the annotated view fields on the root view the base class inflates; unbinder1 is
     * released in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Detaching releases every player as well, alongside onStop and onDestroyView.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Stopping releases every player, and nothing in onResume starts playback again.
     */
    @Override
    public void onStop() {
        super.onStop();
        GSYVideoManager.releaseAllVideos();

    }

    /**
     * After unbinding, the bound view fields are null, which is the case the null check in
     * getLiveData's response guards against.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        GSYVideoManager.releaseAllVideos();
        unbinder1.unbind();

    }

    /**
     * The like toggle only changes the icon, the flag and a toast; no request is sent.
     */
    @OnClick(R.id.iv_zan_short)
    public void onViewClicked() {
        if (iszan) {
            Picasso.with(getActivity()).load(R.mipmap.like).into(ivZanShort);
            Toast.makeText(getActivity(), "点赞成功", Toast.LENGTH_SHORT).show();
            iszan = false;
        } else {
            Picasso.with(getActivity()).load(R.mipmap.zan_unselected).into(ivZanShort);
            Toast.makeText(getActivity(), "取消点赞", Toast.LENGTH_SHORT).show();
            iszan = true;
        }
    }
}
