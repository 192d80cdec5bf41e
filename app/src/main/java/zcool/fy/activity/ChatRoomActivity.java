/*
 * Shows one chat room, chosen by the integer "roomid" extra, with a video player above a two-tab
 * pager (chat and quiz) and a strip of room members. onCreate starts two independent HTTP
 * requests. The room-info request sets the title and owner, builds the tabs and, by room type,
 * fetches either a live channel or the first on-demand episode; the member-list request fills the
 * strip and a dropdown popup. Both playback paths pass the chosen quality's source URL through the
 * same CDN lookup before calling setUp and startPlayLogic, and quality changes arriving over
 * EventBus reuse that lookup. Rotation, the lock button and the fullscreen button coordinate
 * through one shared OrientationUtils, and a pause flag gates rotation handling.
 */
package zcool.fy.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.GSYPreViewManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.yanzhenjie.sofia.Sofia;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import zcool.fy.R;
import zcool.fy.adapter.detail.TabFragmentPagerAdapter;
import zcool.fy.adapter.quiz.QuizUserAdapter;
import zcool.fy.dialog.popupwindow.RoomUserPopupWindow;
import zcool.fy.fragment.detail.BlankFragment;
import zcool.fy.fragment.quiz.QuizFragment;
import zcool.fy.model.CdnUrlRspModel;
import zcool.fy.model.ChangeQuality;
import zcool.fy.model.CreatRoomModel;
import zcool.fy.model.DetaiTVjujiModel;
import zcool.fy.model.QuizLiveURLModel;
import zcool.fy.model.QuizRoomUserModel;
import zcool.fy.player.ChatRoomPlayer;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.Navigator;

/**
 * 聊天室
 */
public class ChatRoomActivity extends AppCompatActivity {
    @BindView(R.id.share_room)
    ImageView shareRoom;
    @BindView(R.id.setting)
    ImageView setting;

    /**
     * Room id from the launching intent, 0 when the extra is absent; appended to the room-info and
     * member-list URLs and passed to the quiz tab.
     */
    private int roomid;
    /**
     * Room-info response; stays null until getRoomData's callback runs, which is why
     * showSettingDialog checks it before opening.
     */
    private CreatRoomModel creatRoomModel;
    private DetaiTVjujiModel detaiTVjujiModel;
    private QuizLiveURLModel quizLiveURLModel;
    private boolean isPlay;
    /**
     * True between onPause and onResume; while it is set, onConfigurationChanged ignores rotation.
     */
    private boolean isPause;
    /**
     * Created disabled in initPlayer; the lock listener and the portrait branch of
     * onConfigurationChanged switch it on and off.
     */
    private OrientationUtils orientationUtils;

    private static final String TAG = "ChatRoomActivity";
    @BindView(R.id.chat_player)
    ChatRoomPlayer chatPlayer;
    @BindView(R.id.room_title)
    TextView roomTitle;
    @BindView(R.id.chatroom_tab)
    TabLayout chatroomTab;
    @BindView(R.id.chatroom_viewpager)
    ViewPager chatroomViewpager;
    private TabFragmentPagerAdapter tabFragmentPagerAdapter;
    /**
     * Tab titles and fragments, paired by index for TabFragmentPagerAdapter and filled by
     * initView.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private Fragment liaotianshi;
    private Fragment jingcai;
    @BindView(R.id.chat_friends)
    RecyclerView chatFriends;
    /**
     * Holds the member-strip adapter after setRoomUserAdapter, but showSettingDialog replaces this
     * reference with the dialog's own adapter.
     */
    private QuizUserAdapter quizUserAdapter;
    @BindView(R.id.add_friends)
    ImageView addFriends;
    private Dialog dialog = null;
    /**
     * Latest member-list response; the dropdown check in onClick and the settings dialog both read
     * its body.
     */
    private QuizRoomUserModel quizRoomUserModel;
    @BindView(R.id.icon_layout)
    LinearLayout iconLayout;
    @BindView(R.id.down_arrow)
    RelativeLayout downArrow;
    /**
     * Built only when the member list has at least two entries; onClick shows it only for three or
     * more, so it always exists when shown.
     */
    private RoomUserPopupWindow roomUserPopupWindow;
    /**
     * Owner's user id from room info; stays null unless that response code is "0".
     */
    private String roomMaster;
    @BindView(R.id.back_img_detail)
    ImageView backImgDetail;

    /**
     * Views inside the settings dialog, looked up again each time the dialog is inflated.
     */
    private RecyclerView tiren;
    private RecyclerView jinyan;
    private EditText chatmima;
    private Button wancheng;
    private RadioGroup changePass;

    /**
     * getRoomData and getRoomUser only queue requests, so the title, tabs and member strip stay
     * empty until their responses arrive; initPlayer runs in between and does not wait on them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_room);
        ButterKnife.bind(this);
        // Lets onQualityChanged hear the player's quality picks; onDestroy unregisters.
        EventBus.getDefault().register(this);
        roomid = getIntent().getIntExtra("roomid", 0);
        getRoomData(roomid);
        DialogUIUtils.init(this);
        initPlayer();
        getRoomUser(roomid);
    }

    /**
     * Requests the room's members and, when the body has two or more entries, fills the member
     * strip and builds the dropdown popup from the same list. A body of zero or one entry, or a
     * failed request, leaves both untouched.
     */
    private void getRoomUser(int roomid) {
        Log.e(TAG, "getRoomUser: " + HttpConstants.GET_QUIZ_ROOM_USER + roomid);
        OkHttpUtils.
                get().
                url(HttpConstants.GET_QUIZ_ROOM_USER + roomid).
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("包间人数", response);
                        final Gson gson = new Gson();
                        quizRoomUserModel = gson.fromJson(response, QuizRoomUserModel.class);
                        // Logs the member count, treating a missing body as 0.
                        Log.e("包间人数", (quizRoomUserModel.getBody() == null ? 0 : quizRoomUserModel.getBody().size()) + "");
                        if ((quizRoomUserModel.getBody() != null &&
                                quizRoomUserModel.getBody().size() > 1 &&
                                quizRoomUserModel.getBody().size() > 0)) {
                            Log.e(TAG, "onResponse: ---------------");
                            setRoomUserAdapter(quizRoomUserModel.getBody());
                            roomUserPopupWindow = new RoomUserPopupWindow(ChatRoomActivity.this, quizRoomUserModel.getBody());
                        }
                    }
                });
    }

    /**
     * Shows at most three members in the horizontal strip: a list of 5 gives a count of 3, a list
     * of 2 gives 2. The whole list still goes to the adapter; only the count limits what appears.
     */
    private void setRoomUserAdapter(List<QuizRoomUserModel.BodyBean> beanList) {
        quizUserAdapter = new QuizUserAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        chatFriends.setLayoutManager(linearLayoutManager);
        if (beanList.size() > 3) {
            quizUserAdapter.setCount(3);
        } else {
            quizUserAdapter.setCount(beanList.size());
        }
        quizUserAdapter.setData(beanList, true);
        chatFriends.setAdapter(quizUserAdapter);
    }

    /**
     * Fetches room info. On response code "0" it sets the title and owner, then branches on type:
     * 2 plays on demand, 1 plays live, and any other type starts no playback.
     */
    private void getRoomData(int roomid) {
        Log.e(TAG, "getRoomData: " + HttpConstants.GET_ROOM_INFO + roomid);
        OkHttpUtils.
                get().
                url(HttpConstants.GET_ROOM_INFO + roomid).
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("包间信息", response);
                        Gson gson = new Gson();
                        creatRoomModel = gson.fromJson(response, CreatRoomModel.class);
                        if (creatRoomModel.getHead().getRspCode().equals("0")) {
                            CreatRoomModel.BodyBean bean = creatRoomModel.getBody();
                            roomTitle.setText(bean.getName());
                            roomMaster = creatRoomModel.getBody().getUserId();
                            if (bean.getType() == 2) {//点播
                                getRoomPlayData(bean.getVideoId());
                            } else if (bean.getType() == 1) {//直播
                                getRoomLiveData(bean.getVideoId());
                            }
                        }
                        // Runs whether or not the response code was "0", so the tabs are built
                        // either way; on a non-zero code the quiz tab receives a null owner id.
                        initView();
                    }
                });
    }

    /**
     * Looks up a live channel by the room's video id, registers all its valid qualities with the
     * player so they can be picked later, and starts with the first quality in the list.
     */
    private void getRoomLiveData(String videoId) {
        OkHttpUtils
                .get()
                .url(HttpConstants.GET_QUIZ_LIVE_URL + videoId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("包间直播信息", response);
                        Gson gson = new Gson();
                        quizLiveURLModel = gson.fromJson(response, QuizLiveURLModel.class);
                        QuizLiveURLModel.BodyBean bean = quizLiveURLModel.getBody();
                        chatPlayer.setQualitys(bean.getValidQualitys());
                        setPlayLiveUrl(bean.getValidQualitys().get(0).getUrl(), bean.getTvName());
                    }
                });
    }

    /**
     * Turns the live source URL into a playable address through the CDN endpoint, then sets up and
     * starts the player under the channel name; a failed request only shows a toast.
     */
    private void setPlayLiveUrl(String cdnurl, final String tvName) {
        String url = HttpConstants.GET_CDN_URL + "?cellphone=10000000001&freetag=1&videoSourceURL=" + cdnurl;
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
                        CdnUrlRspModel cdnUrlRspModel = CdnUrlRspModel.fromJson(response);
                        chatPlayer.setUp(cdnUrlRspModel.getBody().getUrl(), false, null, tvName);
                        chatPlayer.startPlayLogic();
                    }
                });
    }

    /**
     * On-demand counterpart of getRoomLiveData: takes the first entry of the play list, registers
     * its qualities and starts with the first one, titled with that entry's name.
     */
    private void getRoomPlayData(String videoId) {
        OkHttpUtils
                .get()
                .url(HttpConstants.GET_DETAIL_TV_JUJI + "?userId=USER_ID_PLACEHOLDER&cellphone=10000000002&freetag=1&vfid=" + videoId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("包间播放信息", response);
                        Gson gson = new Gson();
                        detaiTVjujiModel = gson.fromJson(response, DetaiTVjujiModel.class);
                        final DetaiTVjujiModel.BodyBean.PlaysListBean bean = detaiTVjujiModel.getBody().getPlaysList().get(0);
                        chatPlayer.setQualitys(bean.getValidQualitys());
                        setPlayUrl(bean.getValidQualitys().get(0).getUrl(), bean.getName());
                    }
                });
    }

    /**
     * Same CDN resolution as setPlayLiveUrl, and also the target of onQualityChanged, so a quality
     * switch in live and on-demand rooms alike goes through here.
     */
    private void setPlayUrl(String cdnurl, final String vfname) {
        String url = HttpConstants.GET_CDN_URL + "?cellphone=10000000001&freetag=1&videoSourceURL=" + cdnurl;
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
                        CdnUrlRspModel cdnUrlRspModel = CdnUrlRspModel.fromJson(response);
                        chatPlayer.setUp(cdnUrlRspModel.getBody().getUrl(), false, null, vfname);
                        chatPlayer.startPlayLogic();
                    }
                });
    }

    /**
     * Sets up the player for portrait use. Orientation tracking starts disabled and the view does
     * not auto-rotate, so fullscreen begins only from the button or from the landscape branch of
     * onConfigurationChanged.
     */
    private void initPlayer() {
        resolveNormalVideoUI();
        orientationUtils = new OrientationUtils(this, chatPlayer);
        orientationUtils.setEnable(false);
        chatPlayer.setIsTouchWiget(true);
        chatPlayer.setRotateViewAuto(false);
        chatPlayer.setLockLand(false);
        chatPlayer.setShowFullAnimation(false);
        chatPlayer.setNeedLockFull(true);

        // Fullscreen by button: resolveByClick turns the screen first, then the player opens its
        // fullscreen window with three controls hidden, the same steps as the landscape branch of
        // onConfigurationChanged.
        chatPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
                chatPlayer.startWindowFullscreen(ChatRoomActivity.this, true, true);
                //隐藏调整
                chatPlayer.hideTjping();
                chatPlayer.hideDuohua();
                chatPlayer.hideXuanji();
            }
        });

        // While the player is locked, orientation tracking is turned off so rotation cannot change
        // fullscreen; unlocking turns it back on.
        chatPlayer.setLockClickListener(new LockClickListener() {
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
     * Sets a white status bar with dark icons and builds the chat and quiz tabs. The quiz fragment
     * is created with the room id and owner id, so this must run after roomMaster is assigned in
     * getRoomData's callback.
     */
    private void initView() {
        Sofia.with(this)
                .statusBarDarkFont()
                .statusBarBackground(ContextCompat.getColor(this, R.color.white));
        // Each call appends to the title and fragment lists, so this relies on running once per
        // activity.
        mTitles.add("聊天室");
        mTitles.add("竞猜");
        liaotianshi = new BlankFragment(this);
        jingcai = QuizFragment.newInstance(roomid, roomMaster);
        fragments.add(liaotianshi);
        fragments.add(jingcai);
        tabFragmentPagerAdapter = new TabFragmentPagerAdapter(fragments, mTitles, getSupportFragmentManager(), getApplicationContext());
        chatroomViewpager.setAdapter(tabFragmentPagerAdapter);
        chatroomTab.setupWithViewPager(chatroomViewpager);

    }

    /**
     * Dispatches the header buttons. The dropdown opens only for three or more members; with
     * fewer, the tap does nothing.
     */
    @OnClick({R.id.down_arrow, R.id.add_friends,R.id.share_room,R.id.setting, R.id.back_img_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.down_arrow:
                Log.e("点击", "弹窗");
                if (quizRoomUserModel != null && quizRoomUserModel.getBody() != null
                        && quizRoomUserModel.getBody().size() > 2) {
                    roomUserPopupWindow.showAsDropDown(iconLayout);
                }
                break;
            case R.id.add_friends:
                Navigator.getInstance().startMyFriendActivity(this);
                break;
            case R.id.share_room:
                showShare();
                break;
            case R.id.setting:
                showSettingDialog();
                break;
            case R.id.back_img_detail:
                onBackPressed();
                break;
        }
    }

    /**
     * 友盟
     */
    private void showShare() {
        /*
         * @desc 分享网页
         */
        UMWeb web = new UMWeb("https://app.example/download");
        // The header's room title becomes the share title; before room info loads, this is the
        // TextView's initial text.
        web.setTitle(roomTitle.getText().toString());
        // Offers only QQ and WeChat as targets; the outcome is reported through umShareListener.
        new ShareAction(ChatRoomActivity.this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener)
                .open();
    }

    /**
     * Toast feedback for each share outcome; every error gets the same message, that the app is
     * not installed.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(ChatRoomActivity.this, "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(ChatRoomActivity.this, "失败,未安装应用", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(ChatRoomActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Opens only after both room info and the member list have loaded; before that a tap does
     * nothing.
     */
    private void showSettingDialog() {
        if (creatRoomModel == null || creatRoomModel.getBody() == null
                || quizRoomUserModel == null || quizRoomUserModel.getBody() == null) {
            return;
        }
        View rootView = View.inflate(this, R.layout.chat_setting, null);
        // Shown centered; this final local shadows the dialog field so the Done button's listener
        // can close this very instance.
        final Dialog dialog = DialogUIUtils.showCustomAlert(this, rootView, Gravity.CENTER, true, false).show();
        tiren = (RecyclerView) rootView.findViewById(R.id.kick_user_list);
        jinyan = (RecyclerView) rootView.findViewById(R.id.jinyan_user_list);
        chatmima = (EditText) rootView.findViewById(R.id.change_room_pass);
        // Pre-fills the room's current password.
        chatmima.setText(creatRoomModel.getBody().getPassword());
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(ChatRoomActivity.this);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        tiren.setLayoutManager(layoutManager1);
        // A single adapter with the full member list backs both the kick and mute lists. Its count
        // is the full size, unlike the three-item cap in the member strip.
        quizUserAdapter = new QuizUserAdapter(this);
        quizUserAdapter.setData(quizRoomUserModel.getBody(), true);
        quizUserAdapter.setCount(quizRoomUserModel.getBody().size());
        tiren.setAdapter(quizUserAdapter);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(ChatRoomActivity.this);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        jinyan.setLayoutManager(layoutManager2);
        jinyan.setAdapter(quizUserAdapter);
        wancheng = (Button) rootView.findViewById(R.id.wancheng);
        wancheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Choosing yes enables and shows the password field; choosing no disables it and removes
        // it from the layout.
        changePass = (RadioGroup) rootView.findViewById(R.id.sex_group);
        changePass.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.yes:
                        chatmima.setEnabled(true);
                        chatmima.setFocusable(true);
                        chatmima.setVisibility(View.VISIBLE);
                        break;
                    case R.id.no:
                        chatmima.setEnabled(false);
                        chatmima.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    /**
     * Returns the screen to portrait through OrientationUtils before the normal back handling
     * runs.
     */
    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
    }

    /**
     * Unregisters from EventBus to match onCreate, releases the player held by the
     * GSYPreViewManager singleton, and detaches the orientation listener.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        GSYPreViewManager.instance().releaseMediaPlayer();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    /**
     * Rotation is handled only when isPlay is set and the activity is not paused. Landscape opens
     * fullscreen with the same hidden controls as the button, and any other orientation re-enables
     * orientation tracking.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        //如果旋转了就全屏
        if (isPlay && !isPause) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (!chatPlayer.isIfCurrentIsFullscreen()) {
                    chatPlayer.startWindowFullscreen(this, true, true);
                    //隐藏调整
                    chatPlayer.hideTjping();
                    //隐藏多话
                    chatPlayer.hideDuohua();
                    //隐藏选集
                    chatPlayer.hideXuanji();
                }
            } else {
                if (orientationUtils != null) {
                    orientationUtils.setEnable(true);
                }
            }
        }
    }

    /**
     * EventBus handler for quality picks: the chosen source URL goes through setPlayUrl,
     * restarting playback under the quality's name. Null events are ignored.
     */
    @Subscribe
    public void onQualityChanged(ChangeQuality changeQuality) {
        if (changeQuality != null) {
            setPlayUrl(changeQuality.url, changeQuality.qname);
        }
    }


    /**
     * Hides the player's title and back button for the embedded view; the title text is set even
     * though it is hidden.
     */
    private void resolveNormalVideoUI() {
        chatPlayer.getTitleTextView().setVisibility(View.GONE);
        chatPlayer.getTitleTextView().setText("测试视频");
        chatPlayer.getBackButton().setVisibility(View.GONE);
    }

    /**
     * Builds the launch intent; "roomid" is the key onCreate reads, and it falls back to 0 when
     * the key is absent.
     */
    public static Intent createIntent(Context context, int id) {
        Intent intent = new Intent(context, ChatRoomActivity.class);
        intent.putExtra("roomid", id);
        return intent;
    }
}
