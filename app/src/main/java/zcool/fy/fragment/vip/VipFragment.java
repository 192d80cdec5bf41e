/*
 * Shows the VIP screen: a tab strip over a ViewPager whose tabs come from a server list of VIP
 * types, plus an open-VIP button. initView starts the type request and wires the button. When the
 * response parses with code "0", getdata fills title and map and only then attaches VipTabAdapter,
 * the tab layout and a page listener. The button opens a full-screen confirm popup for logged-in
 * users and sends others to LoginActivity. Confirming runs openvipok, which checks the stored
 * phone number, sends the subscription request and saves the VIP flag from the reply, while
 * ShowIsVip events toggle the open-VIP frame and the title.
 */
package zcool.fy.fragment.vip;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import zcool.fy.R;
import zcool.fy.activity.LoginActivity;
import zcool.fy.adapter.VipTabAdapter;
import zcool.fy.base.BaseFragment;
import zcool.fy.bean.VIPDingGou;
import zcool.fy.bean.VipDataBean;
import zcool.fy.model.ShowIsVip;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.PhoneUtils;
import zcool.fy.utils.Preferences;

public class VipFragment extends BaseFragment {


    @BindView(R.id.tab_home)
    SlidingTabLayout tabHome;
    @BindView(R.id.vp_vip)
    ViewPager vpVip;
    /**
     * unbinder2 holds the ButterKnife binding made in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder, unbinder1, unbinder2;
    /**
     * Tab labels handed to VipTabAdapter through setmTab after the type list loads.
     */
    private ArrayList<String> mTab;
    private ArrayList<String> newTag = new ArrayList<>();
    @BindView(R.id.userback)
    LinearLayout userback;
    @BindView(R.id.openvip)
    ImageView openvip;
    private PopupWindow popupWindow;
    @BindView(R.id.ll)
    FrameLayout ll;
    @BindView(R.id.viptitle)
    TextView viptitle;
    private ImageView imgok;
    private ImageView imgno;
    private VipTabAdapter vipTabAdapter;
    /**
     * Maps each type name to its type id for VipTabAdapter; it is rebuilt empty on every getdata
     * call, and a repeated name keeps the id of its last occurrence.
     */
    Map<String, Integer> map;
    private VipDataBean vipDataBean;
    /**
     * Type list shared with VipTabAdapter; each successful response appends to it with addAll
     * rather than replacing it.
     */
    List<VipDataBean.BodyBean.TypeBean> title;

    /**
     * Holds the page fragment last looked up in onPageSelected.
     */
    Fragment fragment;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with EventBus so shouisvip receives ShowIsVip posts; the matching unregister
        // is in onDestroyView.
        EventBus.getDefault().register(this);
    }

    private void getdata() {
        map = new HashMap<>();
        OkHttpUtils.get().url(HttpConstants.VIP_DATA_URL)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {


            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                VipDataBean vipDataBean = gson.fromJson(response, VipDataBean.class);

                // Only a head code equal to the string "0" counts as success; any other code
                // leaves the pager and the tab strip untouched.
                if (vipDataBean.getHead().getRspCode().equals("0")) {
                    VipDataBean.BodyBean body = vipDataBean.getBody();
                    List<VipDataBean.BodyBean.TypeBean> type = body.getType();
                    title.addAll(type);
                    // Both branches record each type's name-to-id pair in map; only the first also
                    // appends the name to mTab.
                    if (newTag == null) {
                        for (int i = 0; i < body.getType().size(); i++) {
                            VipDataBean.BodyBean.TypeBean type1 = body.getType().get(i);
                            mTab.add(type1.getTypeName());
                            map.put(type1.getTypeName(), type1.getId());
                        }

                    } else {
                        for (int i = 0; i < body.getType().size(); i++) {
                            VipDataBean.BodyBean.TypeBean type1 = body.getType().get(i);
                            map.put(type1.getTypeName(), type1.getId());

                        }
                    }
                    // The response arrives asynchronously, so the fragment may be detached or its
                    // views unbound by then; building the adapter would then fail on getActivity()
                    // or vpVip.
                    if (getActivity() == null || vpVip == null) {
                        return;
                    }
                    // The adapter is built on the activity's fragment manager, the same manager
                    // onPageSelected searches for page fragments.
                    vipTabAdapter = new VipTabAdapter(getActivity().getSupportFragmentManager(), title, map);
                    vpVip.setAdapter(vipTabAdapter);
                    vipTabAdapter.setmTab(mTab);
                    // Called after setAdapter because the tab layout builds its tabs from the
                    // pager's adapter.
                    tabHome.setViewPager(vpVip);
                    vpVip.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Looks up the fragment tagged with the page index as text, e.g.
                            // position 2 gives tag "2".
                            fragment = getActivity().getSupportFragmentManager().findFragmentByTag("" + position);
                            // Only a fragment that exists under that tag and is hidden gets
                            // removed, in its own committed transaction; visible or missing ones
                            // are left alone.
                            if (fragment != null)
                                if (fragment.isHidden()) {
                                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                    transaction.remove(fragment);
                                    transaction.commit();
                                    Log.e("xianshi", "zoudaozheli");
                                }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });

                }

            }
        });
    }

    @Subscribe
    public void shouisvip(ShowIsVip showIsVip) {
        Log.e("showIsVip", showIsVip.toString());
        if (showIsVip.message.equals("1")) {
            ll.setVisibility(View.GONE);
            viptitle.setVisibility(View.VISIBLE);
        } else if (showIsVip.message.equals("2")) {
            ll.setVisibility(View.VISIBLE);
            viptitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {

        getdata();
        title = new ArrayList<>();
        // The login flag is read on each click, so a later login takes effect without rebuilding
        // the view.
        openvip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isLogin = Preferences.INSTANCE.getIsLogin();
                if (isLogin) {
                    useropenvip();
                } else {
                    Toast.makeText(mActivity, "请先登录", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });
    }


    @Override
    public int createView() {
        return R.layout.fragment_vip;
    }

    /**
     * Builds a new popup on every call, sized to the full display width and height from the
     * resource DisplayMetrics and centered in the window that holds viptitle; okvip runs openvipok
     * and novip dismisses the popup.
     */
    private void useropenvip() {
        View popview = LayoutInflater.from(getActivity()).inflate(R.layout.openvip, null);
        imgok = (ImageView) popview.findViewById(R.id.okvip);
        imgno = (ImageView) popview.findViewById(R.id.novip);
        popupWindow = new PopupWindow(getActivity());
        getActivity().getWindowManager();
        DisplayMetrics outMetrics = getActivity().getResources().getDisplayMetrics();
        int screenWidth = outMetrics.widthPixels;
        int screenHeight = outMetrics.heightPixels;
        popupWindow.setHeight(screenHeight);
        popupWindow.setWidth(screenWidth);
        popupWindow.setContentView(popview);
        popupWindow.showAtLocation(viptitle, Gravity.CENTER, 0, 0);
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

    private void openvipok() {
        // The subscription is requested only when the stored phone number passes
        // PhoneUtils.isChinaUnicomPhoneNum; otherwise a long toast says membership is currently
        // limited to that carrier's users.
        String userPhone = Preferences.INSTANCE.getUserPhone();
        boolean chinaUnicomPhoneNum = PhoneUtils.isChinaUnicomPhoneNum(userPhone);
        Log.e("chinaUnicomPhoneNum", chinaUnicomPhoneNum + "");
        if (!chinaUnicomPhoneNum) {
            Toast.makeText(getContext(), "目前只支持联通用户开通会员", Toast.LENGTH_LONG).show();
        } else {
            Log.e("userid", Preferences.INSTANCE.getUserId());
            // The user id and operType=1 go in the query string, so user id 42 gives VIP_DINGGOU +
            // "?userId=42&operType=1".
            OkHttpUtils.get().url(HttpConstants.VIP_DINGGOU + "?userId=" + Preferences.INSTANCE.getUserId() + "&operType=1")
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e("**eeee", e.toString());
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.e("**eee", response.toString());
                    Gson gson = new Gson();
                    try {
                        VIPDingGou vipDingGou = gson.fromJson(response, VIPDingGou.class);
                        String rspMsg = vipDingGou.getHead().getRspMsg();
                        String rspCode = vipDingGou.getHead().getRspCode();
                        // The code is parsed as an integer, so "0" and "00" both count as success,
                        // and a non-numeric code throws into the catch below.
                        int i = Integer.parseInt(rspCode);
                        if (i == 0) {
                            Toast.makeText(mActivity, vipDingGou.getHead().getRspMsg(), Toast.LENGTH_SHORT).show();
                            ll.setVisibility(View.GONE);
                            // Success shows the server message, hides the open-VIP frame and
                            // stores the VIP flag as true; any non-zero code stores it as false.
                            Preferences.INSTANCE.putIsVIP(true);
                        } else {
                            Preferences.INSTANCE.putIsVIP(false);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the @BindView fields through the stored binding, then ends the EventBus
        // registration made in onCreate.
        unbinder2.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view returned by BaseFragment's onCreateView.
        unbinder2 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
