/*
 * Builds the home screen. Once its view is set up, it asks the server for an opening campaign and
 * for the home category tabs, then fills a ViewPager and a sliding tab strip from the tab
 * response. showPullNew either shows a full-screen popup for a type 0 campaign or falls back to
 * getdata. The tabsRequested flag lets getdata run only once per view. Tab titles come from
 * preferences when some are stored and from the server otherwise, and a TabBean posted on EventBus
 * can replace and save them. Header clicks open search, downloads, play history or the list
 * screen.
 */
package zcool.fy.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.yanzhenjie.sofia.StatusView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import zcool.fy.R;
import zcool.fy.activity.LoginActivity;
import zcool.fy.activity.PullNewActivity;
import zcool.fy.activity.ppq.PpqListActivity;
import zcool.fy.adapter.HomeTabAdapter;
import zcool.fy.base.BaseFragment;
import zcool.fy.bean.HomeDataBean;
import zcool.fy.bean.PullNewBean;
import zcool.fy.bean.TabBean;
import zcool.fy.player.VideoPlayManager;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.Navigator;
import zcool.fy.utils.Preferences;
import zcool.fy.utils.listplay.RxBus;

public class HomeFragment extends BaseFragment {
    private static final String TAG = "HomeFragment";

    @BindView(R.id.status_view)
    StatusView statusView;
    @BindView(R.id.img_load)
    ImageView imgLoad;
    @BindView(R.id.tab_home)
    SlidingTabLayout mHomeTab;
    @BindView(R.id.vp_home)
    ViewPager mHomeVp;
    @BindView(R.id.home_search)
    TextView mSearch;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.ll_home)
    LinearLayout ll;
    @BindView(R.id.toolbar_home)
    Toolbar toolbar;
    @BindView(R.id.lll)
    LinearLayout lll;
    /**
     * Created only after a successful tab response. getTab calls setmTab on it when a changed
     * TabBean arrives, so that event relies on the tab response having already built it.
     */
    private HomeTabAdapter adapter;
    private ArrayList<String> mTab;
    /**
     * Maps each tab name to its server id. If a name appears twice in the response, it keeps the
     * id of its last occurrence, because HashMap.put overwrites.
     */
    private Map<String, Integer> map;
    /**
     * The campaign id and page url are taken from the last type 0 response and read later, when
     * the popup image is clicked.
     */
    private int id1;
    private String avtivityurl;
    /**
     * Tab titles saved earlier for themeTypeId. initView replaces this empty starting list with
     * whatever Preferences returns, and getdata treats null as nothing saved.
     */
    private ArrayList<String> newTag = new ArrayList<>();
    Unbinder unbinder;
    /**
     * Serves as the key for the saved tabs, the typeId query parameter of the tab request, and the
     * filter getTab applies to incoming TabBeans.
     */
    private String themeTypeId = "1";
    private ProgressDialog dialog;
    private int mWidth;
    private int mHeight;
    private PopupWindow popupWindow;
    private ImageView imgactivites;
    private ImageView imgcancel;
    /**
     * Keeps getdata to a single tab request per view, even though initView and the campaign
     * fallbacks both call it; onDestroyView clears it.
     */
    private boolean tabsRequested;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    //加载开屏活动
    private void showPullNew() {
        // The request is asynchronous. Every outcome except a type 0 campaign ends in getdata, so
        // the tabs still load when there is no campaign to show.
        String strurl = "http://203.0.113.10:8080/app/html/byActivityquery.do";
        OkHttpUtils
                .get()
                .url(strurl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("错误原因：", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("请求数据1：", response);
                        // A null body or null datas both skip the popup. Example: datas with type
                        // 2 reaches the final else and calls getdata, which returns at once
                        // because initView's own call already set tabsRequested.
                        if (response == null) {
                            getdata();
                        } else {
                            Log.e("请求数据2：", response);
                            Gson gson = new Gson();
                            PullNewBean pullNewBean = gson.fromJson(response, PullNewBean.class);
                            PullNewBean.DatasBean datas = pullNewBean.getDatas();
                            if (datas == null) {
                                getdata();
                            } else {
                                int type = datas.getType();
                                if (type == 0) {
                                    //id
                                    id1 = datas.getId();
                                    //图片路径
                                    String img = datas.getImg();
                                    Log.e("/*/*img", img);
                                    avtivityurl = datas.getUrl();
                                    // Inflated without a parent. The popup's size comes from
                                    // setWidth and setHeight below, which are set to the screen's
                                    // full pixel width and height.
                                    View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.pull_new_activites, null);
                                    popupWindow = new PopupWindow(getActivity());
                                    //获得屏幕的宽和高
                                    getActivity().getWindowManager();
                                    int width = getActivity().getResources().getDisplayMetrics().widthPixels;
                                    int height = getActivity().getResources().getDisplayMetrics().heightPixels;
                                    popupWindow.setHeight(height);
                                    popupWindow.setWidth(width);

                                    imgactivites = (ImageView) inflate.findViewById(R.id.activites_img);
                                    imgcancel = (ImageView) inflate.findViewById(R.id.cancel_img);

                                    Picasso.with(getActivity()).load(img).into(imgactivites);

                                    popupWindow.setContentView(inflate);
                                    // Turning clipping off lets the popup window extend past the
                                    // screen's normal bounds, so the full-screen size is not
                                    // trimmed.
                                    popupWindow.setClippingEnabled(false);
                                    //等界面布局完成后再显示弹窗
                                    getActivity().getWindow().getDecorView().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            popupWindow.showAtLocation(lll, Gravity.CENTER, 0, 0);
                                        }
                                    });
                                    // Records that the campaign popup was shown. It is set as soon
                                    // as the popup is scheduled, not when the user closes it.
                                    Preferences.INSTANCE.setshowpull(true);
                                    //监听activites的图片点击事件
                                    imgactivites.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //获取登陆状态
                                            boolean isLogin1 = Preferences.INSTANCE.getIsLogin();
                                            Preferences.INSTANCE.getUserId();
                                            // A logged-out user is only sent to the login screen.
                                            // The popup is not dismissed here, so a later tap
                                            // after logging in opens the campaign page.
                                            if (!isLogin1) {
                                                //跳转到登录界面
                                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                            } else {
                                                //跳转到拉新活动需要的界面
                                                Intent intent = new Intent();
                                                boolean isLogin = Preferences.INSTANCE.getIsLogin();
                                                intent.setClass(getActivity(), PullNewActivity.class);
                                                // The campaign page receives the id and url from the
                                                // latest type 0 response, plus a flag of 1.
                                                intent.putExtra("activitesid", id1);
                                                intent.putExtra("avtivityurl", avtivityurl);
                                                intent.putExtra("flag", 1);
                                                Log.e("用户Id", "" + Preferences.INSTANCE.getUserId());
                                                Log.e("用户avtivityurlsssss", avtivityurl);
                                                startActivity(intent);
                                            }

                                        }
                                    });

                                    imgcancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            popupWindow.dismiss();
                                        }
                                    });

                                } else {
                                    getdata();
                                }
                            }
                        }
                    }
                });
    }

    private void getdata() {
        if (tabsRequested) {
            return;
        }
        tabsRequested = true;
        // The callbacks read map, mTab and newTag, which initView assigns only after calling this.
        // Those fields must therefore be set before any response is delivered.
        OkHttpUtils.get().url(HttpConstants.FY_BASE_URL + "mblIndex/getVfDicType?typeId=" + themeTypeId).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // onDestroyView unbinds the views, which sets ll to null. A response that
                        // arrives after that must not touch them.
                        if (ll == null) {
                            return;
                        }
                        ll.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (ll == null || getActivity() == null) {
                            return;
                        }
                        ll.setVisibility(View.VISIBLE);
                        HomeDataBean homeDataBean = new Gson().fromJson(response, HomeDataBean.class);
                        Log.e("homedatabean", response);

                        // rspCode "0" is the only success value. Any other code hides the home
                        // content, the same as a network error does.
                        if (homeDataBean.getHead().getRspCode().equals("0")) {
                            HomeDataBean.BodyBean body = homeDataBean.getBody();
                            //如果之前没有保存分类标签，就使用网上的数据，保存到本地
                            if (newTag == null) {
                                // Builds the tabs from the server in response order. The growing
                                // list is written to preferences on each pass, so the stored list
                                // ends up holding every name.
                                for (int i = 0; i < body.getType().size(); i++) {
                                    HomeDataBean.BodyBean.TypeBean typeBean = body.getType().get(i);
                                    Log.e(TAG, "onResponse: " + typeBean.getTypeName());
                                    //加入itemTab
                                    mTab.add(typeBean.getTypeName());
                                    map.put(typeBean.getTypeName(), typeBean.getId());
                                    Preferences.INSTANCE.setNewTag(themeTypeId, mTab);
                                }
                                //否则就使用以前的数据
                            } else {
                                //直接加入本地保存的数据
                                mTab.addAll(newTag);
                                // The titles come from the stored list, but the ids still come
                                // from the server. A stored name that the server no longer sends
                                // gets no entry in map.
                                for (int i = 0; i < body.getType().size(); i++) {
                                    HomeDataBean.BodyBean.TypeBean typeBean = body.getType().get(i);
                                    map.put(typeBean.getTypeName(), typeBean.getId());
                                }
                            }
                            // The adapter receives the raw response and the name-to-id map, and
                            // the title list is passed separately right after.
                            adapter = new HomeTabAdapter(getActivity().getSupportFragmentManager(), response, map);
                            adapter.setmTab(mTab);
                            mHomeVp.setAdapter(adapter);
                            // setViewPager builds the tab views. The bolding cast that follows
                            // walks the SlidingTabLayout children LinearLayout, RelativeLayout and
                            // AppCompatTextView at index 0, and throws ClassCastException if that
                            // structure differs.
                            mHomeTab.setViewPager(mHomeVp);
                            //第一个标签文字加粗
                            ((AppCompatTextView) ((RelativeLayout) ((LinearLayout) mHomeTab.getChildAt(0))
                                    .getChildAt(0)).getChildAt(0)).setPaintFlags(Paint.FAKE_BOLD_TEXT_FLAG);

                            //退出滑动 暂停视频
                            mHomeVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                    // Fires on every scroll frame, so a cancel event for a playing
                                    // video goes out as soon as a swipe starts, not only when a
                                    // new page settles.
                                    RxBus.getDefault().post(new VideoPlayManager.PlayCancleEvent());
                                }

                                @Override
                                public void onPageSelected(int position) {

                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {

                                }
                            });
                        } else {
                            ll.setVisibility(View.GONE);
                        }

                    }
                });
    }

    @Override
    public void initView() {
        statusView.setBackgroundColor(getResources().getColor(R.color.main_bg_color));
        // Both requests are asynchronous. getdata is called here directly and also from the
        // campaign fallbacks, and tabsRequested keeps it to one request.
        showPullNew();
        getdata();
        map = new HashMap<>();
        mTab = new ArrayList<>();
        newTag = Preferences.INSTANCE.getNewTag(themeTypeId);
    }


    @Override
    public int createView() {
        return R.layout.fragment_home;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // unbinder is kept so that onDestroyView can clear the bound views and their click
        // listeners.
        unbinder = ButterKnife.bind(this, inflate);
        // Registered per view creation and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Reset so that the next view creation loads the tabs again for the new views.
        tabsRequested = false;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG, "onPause: ");
    }

    @Subscribe
    public void getTab(TabBean tabBean) {
        // Events for other theme ids are ignored. When isChange is false, the list changes in
        // memory but is neither saved nor pushed to the tab strip.
        if (tabBean.getThemeTypeId().equals(themeTypeId)) {
        mTab.clear();
        mTab.addAll(tabBean.getItems());

        if (tabBean.isChange()) {
            //持久化到本地
            Preferences.INSTANCE.setNewTag(themeTypeId, mTab);
            adapter.setmTab(mTab);
            // After the titles change, the tab strip redraws and the pager returns to the first
            // page.
            mHomeTab.notifyDataSetChanged();
            mHomeVp.setCurrentItem(0);
        }

            Log.e(TAG, "getTab: " + mTab.size());
        }
    }


    @OnClick(R.id.tv_home_ppq)
    void getMore() {
        Intent intent = new Intent(mActivity, PpqListActivity.class);
        startActivity(intent);
    }

    @OnClick({R.id.home_search, R.id.home_download, R.id.home_history})
    void homeHead(View v) {
        // Dispatches on the clicked view's id; the three cases match the ids listed in @OnClick.
        switch (v.getId()) {
            case R.id.home_search:
                Navigator.getInstance().startSearchActivity(mActivity);
                break;
            case R.id.home_download:
                Navigator.getInstance().startDownLoadActivity(mActivity);
                break;
            case R.id.home_history:
                Navigator.getInstance().startPlayRecondActivity(mActivity);
                break;
        }
    }
}
