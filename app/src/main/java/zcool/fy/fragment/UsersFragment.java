/*
 * Drives the signed-in user's profile page: it shows either a login prompt or the user's name,
 * avatar and VIP state, gates most menu entries on login, and lists recent play history. Each
 * onResume runs getUserInfo, which reads the static HttpConstants.CURRENT_USER and Preferences,
 * fills the bound views, may show a one-time gift popup, and starts a request that refreshes
 * nickname and avatar. EventBus events drive the rest: a RefreshRecord event refetches play
 * history into the horizontal list, and a Showvipss event hides the VIP logo. Views are bound in
 * onCreateView and released in onDestroyView, so late network callbacks must check for null views
 * before touching them.
 */
package zcool.fy.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import zcool.fy.R;
import zcool.fy.activity.CacheActivity;
import zcool.fy.activity.DetailHorizalActivity;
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

/**
 * Profile screen fragment; the bound views below are filled from login state by getUserInfo and
 * from play history by refreshRecord.
 */
public class UsersFragment extends BaseFragment {
    @BindView(R.id.user_id)
    TextView userId;
    @BindView(R.id.play_record)
    LinearLayout cache;//播放记录
    @BindView(R.id.user_live_collect)
    LinearLayout userLiveCollect;//直播订阅
    @BindView(R.id.user_collect)
    LinearLayout userCollect;//点播收藏
    @BindView(R.id.user_friend)
    LinearLayout userFriend;//我的朋友
    @BindView(R.id.user_activity)
    LinearLayout userActivity;//活动中心
    @BindView(R.id.settings)
    LinearLayout settings;//设置
    @BindView(R.id.user_feedback)
    LinearLayout userFeedback;//意见反馈
    @BindView(R.id.about_us)
    LinearLayout aboutUs;//关于我们
    @BindView(R.id.userback)
    LinearLayout userback;//返回键
    @BindView(R.id.denglu_btn)
    TextView dengluBtn;//请登录按钮
    @BindView(R.id.user_img)
    ImageViewPlus userImg;//头像
    @BindView(R.id.user_name)
    TextView userName;//用户名
    @BindView(R.id.user_record_list)
    RecyclerView userRecordList;//播放历史记录列表
    @BindView(R.id.ll_name)
    RelativeLayout llName;//用户信息布局
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;//登录布局
    @BindView(R.id.ll_play_record_list)
    LinearLayout container;//播放历史记录li
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.openvip)
    ImageView openvip;//开通vip
    @BindView(R.id.viplogo)
    ImageView viplogo;
    private static final String TAG = "UserFragment";
    /**
     * Not read or written anywhere in this class; the current login lives in
     * HttpConstants.CURRENT_USER instead.
     */
    private LoginModel userInfo;
    private UserPlayHistoryAdapter playHistoryAdapter;
    /**
     * Merged play history in display order, today first, then yesterday, then long ago; adapter
     * positions index straight into this list.
     */
    private List<YTLHistoryListBean> historybean;
    /**
     * Holds the open-VIP popup so the two button listeners made in useropenvip can dismiss it.
     */
    private PopupWindow popupWindow;
    private ImageView imgno;
    private ImageView imgok;
    Unbinder unbinder;
    Unbinder unbinder1;
    Unbinder unbinder3;

    /**
     * Whole days left before VIP expiry as set in getUserInfo, used for the six-day gift check.
     */
    private double l2;

    /**
     * Two-decimal text of l2, written to the log only.
     */
    private String format;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound on whatever root the base class returns, so every @BindView field is
        // null until this runs and again after onDestroyView unbinds.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Kept so onDestroyView can release the bindings; after unbind the bound fields are null,
        // which the async callbacks below test for.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void initView() {
        // Only logs the stored user id and the history URL; no view setup happens here.
        Log.e(TAG, "initView: " + Preferences.INSTANCE.getUserId());
        Log.e(TAG, "initView: " + HttpConstants.PLAY_HISTORY + "userId=" + Preferences.INSTANCE.getUserId());
    }

    @Override
    public int createView() {
        // Layout resource id handed to BaseFragment; it must contain every id named in the
        // @BindView fields.
        return R.layout.fragment_user;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so the @Subscribe handlers can
        // fire while the view is torn down; that is why they null-check views.
        EventBus.getDefault().register(this);
    }

    /**
     * ButterKnife wires clicks from each listed view id to this one method; the switch then routes
     * on view.getId(), and ids with no matching case fall to default and do nothing.
     */
    @OnClick({2131755892, 2131755920, 2131755924, 2131755923, 2131755926, 2131755928, 2131755929, 2131755930,
            2131755890, 2131755925, 2131755927, 2131755919})
    public void onClick(View view) {
        // One shared Intent; only the cases that call setClass use it, the others build their own
        // or go through Navigator.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.play_record://播放记录
                intent.setClass(getActivity(), PlayRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.user_collect://点播收藏
                // Login-gated entries all follow this pattern: open the screen when
                // UpdataUserInfo.isLogIn passes, otherwise show a login-first toast.
                if(UpdataUserInfo.isLogIn(getActivity(), true, null)) {
                    Navigator.getInstance().startCollectActivity(mActivity, "0");
                }else {//未登录
                    Toast.makeText(getActivity(),"请先登录",Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.cache://缓存管理
                intent.setClass(getActivity(), CacheActivity.class);
                startActivity(intent);
                break;
            case R.id.user_live_collect://直播订阅
                if(UpdataUserInfo.isLogIn(getActivity(), true, null)) {
                    intent.setClass(getActivity(), UserLiveCollectActivity.class);
                    startActivity(intent);
                }else {//未登录
                    Toast.makeText(getActivity(),"请先登录",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.user_friend://我的朋友
                if(UpdataUserInfo.isLogIn(getActivity(), true, null)) {
                    Navigator.getInstance().startMyFriendActivity(mActivity);
                }else {//未登录
                    Toast.makeText(getActivity(),"请先登录",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.user_activity://活动中心
                Navigator.getInstance().startUserActivity(mActivity);
                break;
            case R.id.settings://设置
                if(UpdataUserInfo.isLogIn(getActivity(), true, null)) {
                    Navigator.getInstance().startSettingActivity(mActivity);
                }else {//未登录
                    Toast.makeText(getActivity(),"请先登录",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.user_feedback://意见反馈
                if(UpdataUserInfo.isLogIn(getActivity(), true, null)) {
                    Navigator.getInstance().startUserFeedBack(mActivity);
                }else {
                    Toast.makeText(getActivity(),"请先登录",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.denglu_btn://登录按钮
                Intent intent4 = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent4);
                break;
            case R.id.about_us://关于我们
                Navigator.getInstance().startAboutUs(mActivity);
                break;
            case R.id.openvip://开通vip
                useropenvip();
                break;
            default:
                break;

        }
    }

    private void useropenvip() {
        // Builds the open-VIP confirmation popup; its width and height are the full display pixel
        // size, so it covers the whole screen.
        final View inflate1 = LayoutInflater.from(getActivity()).inflate(R.layout.openvip, null);
        imgok = (ImageView) inflate1.findViewById(R.id.okvip);
        imgno = (ImageView) inflate1.findViewById(R.id.novip);
        popupWindow = new PopupWindow(getActivity());
        WindowManager wm = getActivity().getWindowManager();
        int width = getActivity().getResources().getDisplayMetrics().widthPixels;
        int height = getActivity().getResources().getDisplayMetrics().heightPixels;
        popupWindow.setHeight(height);
        popupWindow.setWidth(width);
        popupWindow.setContentView(inflate1);
        // Anchored on the avatar view only to get a window token; Gravity.CENTER with zero offsets
        // centres it on screen.
        popupWindow.showAtLocation(userImg, Gravity.CENTER, 0, 0);
        imgok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm starts the subscription request and closes the popup at once; the result
                // arrives later in the request callback.
                openvipok();
                popupWindow.dismiss();
            }
        });
        imgno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    private void openvipok() {//开通vip
        String userPhone = Preferences.INSTANCE.getUserPhone();
        // Only numbers that PhoneUtils accepts as China Unicom go on to the subscription request;
        // all others get a toast and no network call.
        boolean chinaUnicomPhoneNum = PhoneUtils.isChinaUnicomPhoneNum(userPhone);
        Log.e("chinaUnicomPhoneNum", chinaUnicomPhoneNum + "");
        if (!chinaUnicomPhoneNum)//如果不是联通用户给出提示
        {
            Toast.makeText(getActivity(), "目前只支持联通用户开通会员", Toast.LENGTH_SHORT).show();
        } else//如果是联通用户直接开通会员
        {
            String url = HttpConstants.VIP_DINGGOU + "?userId=" + Preferences.INSTANCE.getUserId() + "&operType=1";
            Log.e("-*-*-*-*url", url);
            // GET to the VIP order endpoint with the stored userId and operType=1; the url built
            // above is the same string and is only logged.
            OkHttpUtils.get().url(HttpConstants.VIP_DINGGOU + "?userId=" + Preferences.INSTANCE.getUserId() + "&operType=1").build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Network failure only logs, so the stored VIP flag keeps its earlier
                            // value.
                            Log.e("**eeee", e.toString());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("**eee", response.toString());
                            Gson gson = new Gson();
                            if (response != null) {
                                VIPDingGou vipDingGou = gson.fromJson(response, VIPDingGou.class);
                                if (vipDingGou.getHead() != null) {
                                    String rspMsg = vipDingGou.getHead().getRspMsg();
                                    // Success needs both response code "0" and this exact message
                                    // text; any other parsed head sets the stored VIP flag to
                                    // false, while a missing head leaves it untouched.
                                    if ("0".equals(vipDingGou.getHead().getRspCode()) && rspMsg.equals("开通vip成功")) {
                                        Toast.makeText(mActivity, vipDingGou.getHead().getRspMsg(), Toast.LENGTH_SHORT).show();
                                        // Only the preference changes here; the logo and button
                                        // update the next time getUserInfo runs, for example on
                                        // the next onResume.
                                        Preferences.INSTANCE.putIsVIP(true);
                                    } else {
                                        Preferences.INSTANCE.putIsVIP(false);
                                    }
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void onResume() {
        // Runs before super.onResume, so the profile is redrawn from current login and VIP data
        // each time the fragment returns to the foreground.
        getUserInfo();
        super.onResume();
    }

    /**
     *收到事件后隐藏vip标识
     *@param showvipss 事件
     */
    @Subscribe
    public void showvipss(Showvipss showvipss) {
        // Hides the logo only when the event message equals the boxed Integer 1 and the view is
        // still bound; after onDestroyView viplogo is null.
        if (showvipss.message.equals(1) && viplogo != null) {
            Log.e("showvipss", "123456");
            viplogo.setVisibility(View.GONE);
        }
    }

    @SuppressLint("ResourceAsColor")
    private void getUserInfo() {//获取用户信息
        // A non-null CURRENT_USER selects the signed-in layout; the else branch draws the login
        // prompt.
        if (HttpConstants.CURRENT_USER != null && !HttpConstants.CURRENT_USER.equals("")) {
            llName.setVisibility(View.VISIBLE);
            llBtn.setVisibility(View.GONE);
            openvip.setVisibility(View.GONE);
            userImg.setClickable(true);
            // Avatar taps open the profile-edit screen only while signed in; the signed-out branch
            // turns clickability off.
            userImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getActivity(), "修改个人信息", Toast.LENGTH_SHORT).show();
                    Log.e("//getActivity", getActivity() + "");
                    Intent intent = new Intent(getActivity(), MyInfoSActivity.class);
                    startActivity(intent);
                }
            });
            Log.e("不是空的", "？？");
            // The getnewpop flag is set true once the gift popup has shown, so this block,
            // including the day count, is skipped on every later resume.
            if (!Preferences.INSTANCE.getnewpop()) {
                int getaynum = Preferences.INSTANCE.getaynum();
                Log.e("usreay", getaynum + "");
                long vipEndTime = Preferences.INSTANCE.getVipEndTime();
                Date sysdate = new Date();
                long time1 = sysdate.getTime();
                // l1 is milliseconds until expiry and l milliseconds since it; exactly one is
                // positive unless they are equal.
                long l1 = vipEndTime - sysdate.getTime();
                long l = sysdate.getTime() - vipEndTime;
                SimpleDateFormat stringDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                String enddateformat = stringDateFormat.format(Long.valueOf(vipEndTime));
                String enddateformatl = stringDateFormat.format(Long.valueOf(l));
                Log.e("user l", l + "");
                Log.e("user l1", l1 + "");
                Log.e("userl",enddateformatl+"");
                Log.e("userenddateformat", enddateformat);
                Log.e("uservipEndTime", vipEndTime+"");
                Log.e("userstr", time1+"");
                if (l > 0) {
                    double l2 = l / (1000 * 60 * 60 * 24);
                    Log.e("l2", l2 + "");
                } else {
                    // Long division by 86,400,000 ms truncates before the double conversion, so
                    // 6.9 days left gives 6 and l2 becomes 6.0.
                    l2 = l1 / (1000 * 60 * 60 * 24);
                    Log.e("l2", l2 + "");
                }
                // "#.00" keeps two decimals and drops a leading zero, so 6.0 gives "6.00" and 0.5
                // gives ".50".
                DecimalFormat df = new DecimalFormat("#.00");
                format = df.format(l2);
                Log.e("format", format + "");
                // Both flags are true only when l2 is exactly 6.0; with the truncation above that
                // means between 6 and just under 7 days left.
                boolean b = l2 >= 6;
                boolean d = l2 <= 6;
                Log.e("b+d", b + "" + d + "");
                // Today plus seven days, formatted and logged only.
                final Calendar cal = Calendar.getInstance();
                cal.add(Calendar.DAY_OF_MONTH, +7);
                SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ");
                String yesterday = simpleDate.format(cal.getTime());
                Log.e("yesterday", yesterday + "");
                //剩余天数为6天时弹出赠送提示，只弹一次
                if (getaynum==0&&b&&d) {
                    View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_giving, null);
                    PopupWindow popupWindow = new PopupWindow(getActivity());
                    // Gift popup with no explicit size, centred on the profile layout; outside
                    // touches are allowed so it can close without its own buttons.
                    popupWindow.setContentView(contentView);
                    popupWindow.setOutsideTouchable(true);
                    DisplayMetrics dm = new DisplayMetrics();
                    popupWindow.showAtLocation(llUser, Gravity.CENTER,0,0);
                    // Written as soon as the popup shows, which is what makes it a once-only
                    // prompt across launches.
                    Preferences.INSTANCE.putnewpop(true);
                }
            }

            // Asks UpdataUserInfo to refresh the user; the infos handler defined below writes any
            // LoginModel it receives into HttpConstants.CURRENT_USER.
            infos.getUserInfo(getActivity(), HttpConstants.CURRENT_USER.getBody().getUser().getId(),
                    HttpConstants.CURRENT_USER.getBody().getUser().getPhoneNo());
            dengluBtn.setVisibility(View.GONE);
            llBtn.setVisibility(View.GONE);
            llName.setVisibility(View.VISIBLE);
            userName.setVisibility(View.VISIBLE);
            // Name and the introduction line come from the cached login model; the request further
            // down may overwrite the name.
            userName.setText(HttpConstants.CURRENT_USER.getBody().getUser().getNickName());
            userId.setText(HttpConstants.CURRENT_USER.getBody().getUser().getIntroduction());
            // The stored VIP flag picks which of the logo and the open-VIP button shows; this can
            // bring back openvip after it was hidden at the top of the branch.
            boolean vip = Preferences.INSTANCE.getIsVip();
            Log.e("userisvip", vip + "");
            if (vip) {
                userName.setTextColor(Color.parseColor("#000000"));
                openvip.setVisibility(View.GONE);
                viplogo.setVisibility(View.VISIBLE);
            } else {
                viplogo.setVisibility(View.GONE);
                openvip.setVisibility(View.VISIBLE);
            }
            Log.e("**CURRENT_USER**", HttpConstants.CURRENT_USER.toString());
            // An empty head image path leaves the current avatar in place; otherwise Picasso loads
            // it, showing the default avatar while it loads.
            if (!HttpConstants.CURRENT_USER.getBody().getUser().getHeadImg().equals("")) {
                Picasso.with(getActivity())
                        .load(HttpConstants.CURRENT_USER.getBody().getUser().getHeadImg())
                        .placeholder(R.mipmap.touxiang_moren)
                        .into(userImg);
            }
            // Second lookup by userId and phone from the cached user; a successful reply refreshes
            // the nickname and avatar on screen.
            OkHttpUtils.get()
                    .url(HttpConstants.GET_USER_INFO)
                    .addParams("userId", HttpConstants.CURRENT_USER.getBody().getUser().getId())
                    .addParams("phone", HttpConstants.CURRENT_USER.getBody().getUser().getPhoneNo())
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String response, int id) {
                    // The reply can arrive after the view was unbound or the fragment detached; in
                    // that case nothing is drawn.
                    if (userName == null || getActivity() == null) {
                        return;
                    }
                    Gson gson = new Gson();
                    LoginModel loginModel = gson.fromJson(response, LoginModel.class);
                    // Code "0" is the only case that updates the screen; this reply is not written
                    // back to CURRENT_USER.
                    if (loginModel.getHead().getRspCode().equals("0")) {
                        userName.setText(loginModel.getBody().getUser().getNickName());
                        // Both the test and the load use the head image path from the fresh
                        // response.
                        if (!"".equals(loginModel.getBody().getUser().getHeadImg())) {
                            Picasso.with(getActivity())
                                    .load(loginModel.getBody().getUser().getHeadImg())
                                    .placeholder(R.mipmap.touxiang_moren)
                                    .into(userImg);
                        }
                    }
                }
            });
        } else {//为空时
            // Signed-out state: login button and prompt visible, VIP views and the history list
            // hidden, avatar reset to the default image.
            Log.e("空的", "？？");
            userImg.setClickable(false);
            llBtn.setVisibility(View.VISIBLE);
            llName.setVisibility(View.GONE);
            viplogo.setVisibility(View.GONE);
            openvip.setVisibility(View.GONE);
            container.setVisibility(View.GONE);
            dengluBtn.setVisibility(View.VISIBLE);
            userName.setVisibility(View.GONE);
            userImg.setImageResource(R.mipmap.usertx);
        }
    }

    /**
     * Callback handed to UpdataUserInfo; whatever model it delivers replaces the shared
     * HttpConstants.CURRENT_USER that getUserInfo reads on the next resume.
     */
    UpdataUserInfo infos = new UpdataUserInfo() {
        @Override
        public void getUserInfo(LoginModel bean) {
            HttpConstants.CURRENT_USER = bean;
        }
    };

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreate; skipping it would keep this fragment reachable
        // from EventBus after destruction.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void refreshRecord(RefreshRecord refreshRecord) {
        // Refetches play history on each RefreshRecord event; only "userId=" and the id are
        // appended, so any query separator has to come from HttpConstants.PLAY_HISTORY.
        OkHttpUtils.get()
                .url(HttpConstants.PLAY_HISTORY + "userId=" + Preferences.INSTANCE.getUserId())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The bindings may already be released by onDestroyView; a null container means
                // there is no view left to update.
                if (container == null) {
                    return;
                }
                container.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                if (container == null) {
                    return;
                }
                Log.e("**url**", HttpConstants.PLAY_HISTORY + "userId=" + Preferences.INSTANCE.getUserId());
                Gson gson = new Gson();
                PlayHistoryBean bean = gson.fromJson(response, PlayHistoryBean.class);
                List<YTLHistoryListBean> todayList = bean.getBody().getTodayList();
                List<YTLHistoryListBean> yesterdayList = bean.getBody().getYesterdayList();
                List<YTLHistoryListBean> longAgoList = bean.getBody().getLongAgoList();
                // The list shows only when the code is "0" and the three lists hold at least one
                // entry together; for example 0 today, 2 yesterday and 1 long ago gives 3 items,
                // while all empty hides the container.
                if (bean.getHead().getRspCode().equals("0") && todayList.size() + yesterdayList.size() + longAgoList.size() > 0) {
                    Log.e(TAG, "onResponse: ");
                    container.setVisibility(View.VISIBLE);
                    // A fresh list, layout manager and adapter are built on every successful
                    // reply, so earlier data is replaced rather than appended.
                    historybean = new ArrayList<>();
                    historybean.addAll(todayList);
                    historybean.addAll(yesterdayList);
                    historybean.addAll(longAgoList);
                    userRecordList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    playHistoryAdapter = new UserPlayHistoryAdapter(R.layout.user_play_history_iyem, historybean);
                    userRecordList.setAdapter(playHistoryAdapter);
                    // Child clicks are handled only for the cover view; any other child id falls
                    // to default and is ignored.
                    playHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            switch (view.getId()) {
                                case R.id.user_play_history_cover://直播或点播封面
                                    Intent intent = new Intent(mContext, DetailHorizalActivity.class);
                                    // Reads from the historybean field, which always matches the
                                    // adapter built in the same reply, so the position lines up
                                    // with the item tapped.
                                    intent.putExtra("vfid", historybean.get(position).getId());
                                    intent.putExtra("name", historybean.get(position).getName());
                                    intent.putExtra("isPpq",true);
                                    mContext.startActivity(intent);
                                    break;
                                default:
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
        // Releases the ButterKnife bindings, nulling the bound fields that the callbacks and event
        // handlers check.
        unbinder.unbind();
    }


}
