/*
 * Drives the user profile tab: the avatar and name header, the VIP state, a horizontal strip of
 * recent play history, and entries that open other screens. The layout is bound in onCreateView
 * and unbound in onDestroyView, while the EventBus registration spans onCreate to onDestroy. Each
 * onResume rebuilds the header from the shared HttpConstants.CURRENT_USER and the VIP flag in
 * Preferences, then requests fresh user info. A RefreshRecord event reloads the play history, and
 * a Showvipss event can hide the VIP badge. The open-VIP popup sends a subscribe request and
 * stores the result as the VIP flag that the header later reads.
 */
package zcool.fy.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import zcool.fy.R;
import zcool.fy.activity.CacheActivity;
import zcool.fy.activity.LoginActivity;
import zcool.fy.activity.MyInfoSActivity;
import zcool.fy.activity.PlayRecordActivity;
import zcool.fy.activity.user.UserLiveCollectActivity;
import zcool.fy.adapter.UserPlayHistoryAdapter;
import zcool.fy.base.BaseFragment;
import zcool.fy.bean.PlayHistoryBean;
import zcool.fy.bean.RefreshRecord;
import zcool.fy.bean.Showvipss;
import zcool.fy.bean.VIPDingGou;
import zcool.fy.bean.YTLHistoryListBean;
import zcool.fy.model.LoginModel;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.Navigator;
import zcool.fy.utils.PhoneUtils;
import zcool.fy.utils.Preferences;
import zcool.fy.utils.UpdataUserInfo;
import zcool.fy.widget.ImageViewPlus;

public class UserFragment extends BaseFragment {
    private static final String TAG = "UserFragment";
    @BindView(R.id.user_img)
    ImageViewPlus userImg;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.viplogo)
    ImageView viplogo;
    @BindView(R.id.user_id)
    TextView userId;
    @BindView(R.id.ll_name)
    RelativeLayout llName;
    /**
     * Despite its name, this field is bound to the play_record view, and clicks on that view reach
     * the play_record case of onClick.
     */
    @BindView(R.id.play_record)
    LinearLayout cache;
    @BindView(R.id.user_live_collect)
    LinearLayout userLiveCollect;
    @BindView(R.id.user_collect)
    LinearLayout userCollect;
    @BindView(R.id.user_friend)
    LinearLayout userFriend;
    @BindView(R.id.user_activity)
    LinearLayout userActivity;
    @BindView(R.id.settings)
    LinearLayout settings;
    @BindView(R.id.user_feedback)
    LinearLayout userFeedback;
    @BindView(R.id.about_us)
    LinearLayout aboutUs;
    @BindView(R.id.denglu_btn)
    TextView dengluBtn;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.userback)
    LinearLayout userback;
    /**
     * Wraps the play-history strip. It is hidden when logged out, when the history request fails,
     * or when the history comes back empty.
     */
    @BindView(R.id.ll_play_record_list)
    LinearLayout container;
    @BindView(R.id.openvip)
    ImageView openvip;
    private LoginModel userInfo;
    private PopupWindow popupWindow;
    private ImageView imgok;
    private ImageView imgno;
    @BindView(R.id.user_record_list)
    RecyclerView userRecordList;
    /**
     * Holds the combined history given to the adapter. The item click handler indexes into it by
     * adapter position, so it must stay the same list the adapter shows.
     */
    private List<YTLHistoryListBean> historybean;

    Unbinder unbinder;
    Unbinder unbinder1;
    Unbinder unbinder3;
    private UserPlayHistoryAdapter playHistoryAdapter;

    /**
     * Stores any LoginModel passed to this override as the shared current user, which getUserInfo
     * below reads to decide between the logged-in and logged-out header.
     */
    UpdataUserInfo infos = new UpdataUserInfo() {
        @Override
        public void getUserInfo(LoginModel bean) {
            HttpConstants.CURRENT_USER = bean;

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the annotated fields and click handler to the view the base class returns. The
        // Unbinder is kept for onDestroyView.
        View view1 = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view1);
        return view1;
    }

    @Override
    public void initView() {
        // Only logs the stored user id and the history URL built from it; no views are changed
        // here.
        Log.e(TAG, "initView: "+ Preferences.INSTANCE.getUserId() );
        Log.e(TAG, "initView: "+HttpConstants.PLAY_HISTORY+"userId="+Preferences.INSTANCE.getUserId() );
    }

    @Override
    public int createView() {
        return R.layout.fragment_user;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, longer than the view, so events can
        // arrive after unbinding has nulled the bound fields. This is why the handlers check those
        // fields for null.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.denglu_btn, R.id.openvip, R.id.play_record, R.id.user_collect, R.id.cache, R.id.user_live_collect, R.id.user_friend, R.id.user_activity, R.id.settings, R.id.user_feedback, R.id.about_us, R.id.userback})
    public void onClick(View view) {
        // This intent only gets a target class in the branches that use it; the login button
        // builds its own.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.denglu_btn:
                Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent1);
                break;
            case R.id.openvip:
                useropenvip();
                break;
            case R.id.play_record:
                intent.setClass(getActivity(), PlayRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.user_collect:
                // isLogIn is called with true and null. When it returns false, a short toast asks
                // the user to log in first and no screen opens. The same guard protects live
                // collect, friends, settings and feedback.
                boolean logIn = UpdataUserInfo.isLogIn(getActivity(), true, null);
                if (!logIn) {
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                } else {
                    Navigator.getInstance().startCollectActivity(mActivity, "0");
                }
                break;
            case R.id.cache:
                intent.setClass(getActivity(), CacheActivity.class);
                startActivity(intent);
                break;
            case R.id.user_live_collect:
                boolean logIn1 = UpdataUserInfo.isLogIn(getActivity(), true, null);
                if (!logIn1) {
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                } else {
                    intent.setClass(getActivity(), UserLiveCollectActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.user_friend:
                boolean logIn2 = UpdataUserInfo.isLogIn(getActivity(), true, null);
                if (!logIn2) {
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                } else {
                    Navigator.getInstance().startMyFriendActivity(mActivity);
                }
                break;
            // The activity and about-us entries open without any login check.
            case R.id.user_activity:
                Navigator.getInstance().startUserActivity(mActivity);
                break;
            case R.id.settings:
                boolean logIn3 = UpdataUserInfo.isLogIn(getActivity(), true, null);
                if (!logIn3) {
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                } else {
                    Navigator.getInstance().startSettingActivity(mActivity);
                }
                break;
            case R.id.user_feedback:
                boolean logIn4 = UpdataUserInfo.isLogIn(getActivity(), true, null);
                if (!logIn4) {
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                } else {
                    Navigator.getInstance().startUserFeedBack(mActivity);
                }
                break;
            case R.id.about_us:
                Navigator.getInstance().startAboutUs(mActivity);
                break;
        }
    }

    /**
     * Builds a popup from the openvip layout, sized to the display's full pixel width and height
     * and shown centred in the window that holds userImg. The confirm image calls openvipok, while
     * the cancel image only dismisses the popup.
     */
    private void useropenvip() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.openvip, null);
        imgok = (ImageView) view.findViewById(R.id.okvip);
        imgno = (ImageView) view.findViewById(R.id.novip);
        popupWindow = new PopupWindow(getActivity());
        WindowManager manager = getActivity().getWindowManager();
        int width = getActivity().getResources().getDisplayMetrics().widthPixels;
        int height = getActivity().getResources().getDisplayMetrics().heightPixels;
        popupWindow.setHeight(height);
        popupWindow.setWidth(width);
        popupWindow.setContentView(view);
        popupWindow.showAtLocation(userImg, Gravity.CENTER, 0, 0);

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

    }

    /**
     * A subscribe request is sent only when the stored phone number passes the PhoneUtils check;
     * otherwise a toast explains the restriction and nothing else happens.
     */
    private void openvipok() {
        String userPhone = Preferences.INSTANCE.getUserPhone();
        boolean chinaUnicomPhoneNum = PhoneUtils.isChinaUnicomPhoneNum(userPhone);
        Log.e("chinaUnicomPhoneNum", chinaUnicomPhoneNum + "");
        if (chinaUnicomPhoneNum == false) {
            Toast.makeText(getActivity(), "目前只支持联通用户开通会员", Toast.LENGTH_SHORT).show();
        } else {
            // Puts the stored user id and operType=1 directly into the query string of the
            // subscribe URL.
            OkHttpUtils
                    .get()
                    .url(HttpConstants.VIP_DINGGOU + "?userId=" + Preferences.INSTANCE.getUserId() + "&operType=1")
                    .build()
                    .execute(new StringCallback() {
                        private String rspCode;

                        // A failed request is only logged, and the stored VIP flag keeps its
                        // previous value.
                        public void onError(Call call, Exception e, int id) {
                            Log.e("**eeee", e.toString());
                        }

                        public void onResponse(String response, int id) {
                            Log.e("**eee", response.toString());
                            Gson gson = new Gson();
                            VIPDingGou vipDingGou = gson.fromJson(response, VIPDingGou.class);
                            String rspMsg = vipDingGou.getHead().getRspMsg();
                            String rspCode = vipDingGou.getHead().getRspCode();
                            // The response code must be numeric, or parseInt throws inside this
                            // callback and no flag is written.
                            int i = Integer.parseInt(rspCode);
                            // VIP is stored as true only when the code is 0 and the message
                            // exactly equals the fixed success text. Any other combination stores
                            // false, for example code 0 with a different message.
                            if (i == 0 && rspMsg.equals("开通vip成功")) {
                                Toast.makeText(mActivity, vipDingGou.getHead().getRspMsg(), Toast.LENGTH_SHORT).show();
                                Preferences.INSTANCE.putIsVIP(true);
                            } else {
                                Preferences.INSTANCE.putIsVIP(false);
                            }

                        }
                    });
        }
    }

    @Override
    public void onResume() {
        // Refreshing on every resume picks up a login, logout or VIP change made on another
        // screen, because the header is driven by the shared CURRENT_USER and the Preferences
        // flag.
        getUserInfo();
        super.onResume();
    }

    @Subscribe
    public void showvipss(Showvipss showvipss) {
        // The null check drops events that arrive after the view is unbound. The badge is hidden
        // only when message equals the boxed Integer 1.
        if (viplogo != null && showvipss.message.equals(1)) {
            Log.e("showvipss", "123456");
            viplogo.setVisibility(View.GONE);
        }
    }

    @SuppressLint("ResourceAsColor")
    private void getUserInfo() {
        // In the logged-out state, the login area and default avatar are shown, the name, VIP
        // badge and history strip are hidden, and the avatar does not respond to clicks.
        if (HttpConstants.CURRENT_USER == null || HttpConstants.CURRENT_USER.equals("")) {
            Log.e("空的","？？");
            userImg.setClickable(false);
            llBtn.setVisibility(View.VISIBLE);
            llName.setVisibility(View.GONE);
            viplogo.setVisibility(View.GONE);
            container.setVisibility(View.GONE);
            dengluBtn.setVisibility(View.VISIBLE);
            userName.setVisibility(View.GONE);
            userImg.setImageResource(R.mipmap.usertx);
        } else {
            // In the logged-in state, the avatar opens MyInfoSActivity, the header text comes from
            // the cached user, and the request further down refreshes the name and avatar.
            llName.setVisibility(View.VISIBLE);
            llBtn.setVisibility(View.GONE);
            openvip.setVisibility(View.GONE);
            userImg.setClickable(true);
            userImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getActivity(),"修改个人信息",Toast.LENGTH_SHORT).show();
                    Log.e("//getActivity",getActivity()+"");
                    Intent intent = new Intent(getActivity(), MyInfoSActivity.class);
                    startActivity(intent);
                }
            });
            Log.e("不是空的","？？");
            // Passes the cached user's id and phone number to infos, whose single-argument
            // override shown above is the one that writes CURRENT_USER.
            infos.getUserInfo(getActivity(), HttpConstants.CURRENT_USER.getBody().getUser().getId(), HttpConstants.CURRENT_USER.getBody().getUser().getPhoneNo());
            dengluBtn.setVisibility(View.GONE);
            llBtn.setVisibility(View.GONE);
            llName.setVisibility(View.VISIBLE);
            userName.setVisibility(View.VISIBLE);
            userName.setText(HttpConstants.CURRENT_USER.getBody().getUser().getNickName());
            userId.setText(HttpConstants.CURRENT_USER.getBody().getUser().getIntroduction());

            // The flag read here is the one openvipok writes. True shows the badge and hides the
            // open-VIP entry; false does the reverse.
            boolean userisvip = Preferences.INSTANCE.getIsVip();
            Log.e("userisvip",userisvip+"");
            if(userisvip==true){
                userName.setTextColor(Color.BLACK);
                openvip.setVisibility(View.GONE);
                viplogo.setVisibility(View.VISIBLE);

            }else {
                viplogo.setVisibility(View.GONE);
                openvip.setVisibility(View.VISIBLE);
            }
            Log.e("**CURRENT_USER**", HttpConstants.CURRENT_USER.toString());
            // An empty head image URL leaves userImg unchanged; otherwise Picasso loads it with
            // the default avatar as the placeholder.
            if (!HttpConstants.CURRENT_USER.getBody().getUser().getHeadImg().equals("")) {
                Picasso.with(getActivity()).load(HttpConstants.CURRENT_USER.getBody().getUser().getHeadImg()).placeholder(R.mipmap.touxiang_moren).into(userImg);
            }

//刷新用户昵称和头像
            OkHttpUtils
                    .get()
                    .url(HttpConstants.GET_USER_INFO)
                    .addParams("userId", HttpConstants.CURRENT_USER.getBody().getUser().getId())
                    .addParams("phone", HttpConstants.CURRENT_USER.getBody().getUser().getPhoneNo())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Gson gson = new Gson();
                            LoginModel loginModel = gson.fromJson(response, LoginModel.class);
                            // The response can arrive after the view is unbound or the fragment is
                            // detached, and in that case it is dropped without touching any views.
                            if (userName == null || getActivity() == null) {
                                return;
                            }
                            if (loginModel.getHead().getRspCode().equals("0")) {
                                userName.setText(loginModel.getBody().getUser().getNickName());

                                // Whether to load is decided by the cached user's head image, but
                                // the URL that is loaded comes from the fresh response.
                                if (!HttpConstants.CURRENT_USER.getBody().getUser().getHeadImg().equals("")) {
                                    Picasso.with(getActivity()).load(loginModel.getBody().getUser().getHeadImg()).placeholder(R.mipmap.touxiang_moren).into(userImg);
                                }
                            }

                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate, so no events are delivered after the fragment
        // is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
//同步播放记录

    @Subscribe
    public void refreshRecord(RefreshRecord refreshRecord) {
        // The URL is PLAY_HISTORY followed directly by userId=, so PLAY_HISTORY must already end
        // with the query separator.
        OkHttpUtils
                .get()
                .url(HttpConstants.PLAY_HISTORY + "userId=" + Preferences.INSTANCE.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The view may already be unbound when the failure arrives, so the
                        // container is hidden only while it still exists.
                        if (container == null) {
                            return;
                        }
                        container.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (container == null || userRecordList == null) {
                            return;
                        }
                        Log.e("**url**", HttpConstants.PLAY_HISTORY + "userId=" + Preferences.INSTANCE.getUserId());
                        Gson gson = new Gson();
                        PlayHistoryBean bean = gson.fromJson(response, PlayHistoryBean.class);
                        List<YTLHistoryListBean> todayList = bean.getBody().getTodayList();
                        List<YTLHistoryListBean> yesterdayList = bean.getBody().getYesterdayList();
                        List<YTLHistoryListBean> longAgoList = bean.getBody().getLongAgoList();
                        // The strip is shown only for rspCode "0" with at least one entry across
                        // the three lists. For example, 2 today, 0 yesterday and 1 older gives 3
                        // items, ordered today, then yesterday, then older.
                        if (bean.getHead().getRspCode().equals("0") && (todayList.size() + yesterdayList.size() + longAgoList.size()) > 0) {
                            Log.e(TAG, "onResponse: ");
                            container.setVisibility(View.VISIBLE);
                            historybean = new ArrayList<>();
                            historybean.addAll(todayList);
                            historybean.addAll(yesterdayList);
                            historybean.addAll(longAgoList);
                            // Each refresh sets a new horizontal layout manager and a new adapter,
                            // replacing the previous list entirely.
                            userRecordList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

                            playHistoryAdapter = new UserPlayHistoryAdapter(R.layout.user_play_history_iyem, historybean);
                            userRecordList.setAdapter(playHistoryAdapter);
                            playHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    switch (view.getId()) {
                                        case R.id.user_play_history_cover:
                                            // Only taps on the cover child open details. The call
                                            // passes the entry's id, type id and name, with false
                                            // as the last argument.
                                            Navigator.getInstance().startDetailsActivity(mActivity, historybean.get(position).getId(), historybean.get(position).getTypeId(), historybean.get(position).getName(), false);
                                            break;
                                    }
                                }
                            });
                        } else {
                            container.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, and the null checks in the async callbacks and the
        // event handler guard against exactly that state.
        unbinder.unbind();
    }
}
