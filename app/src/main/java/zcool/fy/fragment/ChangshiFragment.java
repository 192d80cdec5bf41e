/*
 * Builds a tab bar and pager of category pages for one theme type, using a category list fetched
 * from the server. initView sends the request, and a successful reply creates the pager adapter.
 * Tab titles come from the server order the first time, which is then saved, and from the saved
 * order on later runs. The title-to-id map is always rebuilt from the reply. TabBean events
 * received over EventBus replace the titles and, when flagged as changed, save and refresh them.
 * Switching tabs or scrolling pages posts a cancel-play event on RxBus. EventBus registration in
 * onCreate and unregistration in onDestroy bracket the event handler.
 */
package zcool.fy.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import zcool.fy.R;
import zcool.fy.activity.drag.DragActivity;
import zcool.fy.adapter.HomeTabAdapter;
import zcool.fy.base.BaseFragment;
import zcool.fy.bean.HomeDataBean;
import zcool.fy.bean.TabBean;
import zcool.fy.player.VideoPlayManager;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.Preferences;
import zcool.fy.utils.ThemeUtils;
import zcool.fy.utils.listplay.RxBus;

public class ChangshiFragment extends BaseFragment {

    private static final String TAG = "ChangshiFragment";
    @BindView(R.id.tab_changshi)
    SlidingTabLayout mCSTab;
    @BindView(R.id.vp_changshi)
    ViewPager mChangshiVp;
    @BindView(R.id.ll_changshi)
    LinearLayout ll;
    private HomeTabAdapter adapter;
    /**
     * Maps each tab title from the server reply to its type id, and is handed to HomeTabAdapter.
     */
    private Map<String, Integer> map;
    /**
     * Holds the saved tab order, where null means no order has been saved yet for this theme type.
     */
    private ArrayList<String> newTag = new ArrayList<>();
    private ArrayList<String> mTab;
    /**
     * A fixed "0" that serves as the key for the saved order, the typeId query parameter, and the
     * filter for incoming TabBean events.
     */
    private String themeTypeId = "0";

    @Override
    public void initView() {
        Log.e(TAG, "ChangshiFragment: ");
        ThemeUtils.initStatusBarColor(mActivity, ThemeUtils.getPrimaryDarkColor(mContext));
        map = new HashMap<>();
        mTab = new ArrayList<>();
        newTag = Preferences.INSTANCE.getNewTag(themeTypeId);
        Log.e("themeTypeId", themeTypeId+"");
        OkHttpUtils.get().url(HttpConstants.FY_BASE_URL + "mblIndex/getVfDicType?typeId="+ themeTypeId).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure hides the whole tab and pager container.
                ll.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                // A reply arriving after the fragment has left its activity is dropped.
                if (getActivity() == null) {
                    return;
                }
                ll.setVisibility(View.VISIBLE);
                HomeDataBean homeDataBean = new Gson().fromJson(response, HomeDataBean.class);
                // A response code of "0" is treated as success, and any other code hides the
                // container.
                if (homeDataBean.getHead().getRspCode().equals("0")) {
                    HomeDataBean.BodyBean body = homeDataBean.getBody();
                    if (newTag == null) {
                        for (int i = 0; i < body.getType().size(); i++) {
                            HomeDataBean.BodyBean.TypeBean typeBean = body.getType().get(i);
                            Log.e(TAG, "onResponse: "+typeBean.getTypeName());
                            mTab.add(typeBean.getTypeName());
                            map.put(typeBean.getTypeName(), typeBean.getId());
                            // The list is saved on every pass through the loop, so the last call
                            // stores the complete server order.
                            Preferences.INSTANCE.setNewTag(themeTypeId, mTab);
                        }
                    } else {
                        // The saved titles set the tab order, but ids still come from this reply,
                        // so a saved title that is missing from the reply gets no map entry.
                        mTab.addAll(newTag);
                        for (int i = 0; i < body.getType().size(); i++) {
                            HomeDataBean.BodyBean.TypeBean typeBean = body.getType().get(i);
                            map.put(typeBean.getTypeName(), typeBean.getId());
                        }
                    }

                    // The adapter receives the raw response string together with the title-to-id
                    // map.
                    adapter = new HomeTabAdapter(getActivity().getSupportFragmentManager(), response, map);
                    adapter.setmTab(mTab);
                    mChangshiVp.setAdapter(adapter);
                    mCSTab.setViewPager(mChangshiVp);
                    mCSTab.setOnTabSelectListener(new OnTabSelectListener() {
                        @Override
                        public void onTabSelect(int position) {
                            // Selecting a different tab stops any video that is playing.
                            RxBus.getDefault().post(new VideoPlayManager.PlayCancleEvent());
                        }

                        @Override
                        public void onTabReselect(int position) {


                        }
                    });
                    // Bold text on the first tab's title
                    AppCompatTextView textView = (AppCompatTextView) ((RelativeLayout) ((LinearLayout) mCSTab.getChildAt(0)).getChildAt(0)).getChildAt(0);
                    textView.setPaintFlags(Paint.FAKE_BOLD_TEXT_FLAG);
                    // Every scroll callback posts a cancel event, including partial drags, so a
                    // single swipe can post many of them.
                    mChangshiVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void getTab(TabBean tabBean) {
        // Only events carrying this fragment's themeTypeId are handled, and events for other theme
        // types are ignored.
        if (tabBean.getThemeTypeId().equals(themeTypeId)) {
            mTab.clear();
            // mTab is rebuilt as 推荐 followed by the received items in their received order.
            mTab.add("推荐");
            mTab.addAll(tabBean.getItems());
            // When isChange is false, the new order stays in memory only: it is neither saved nor
            // pushed to the tab bar.
            if (tabBean.isChange()) {
                // adapter is only set after the first successful response; before that only the
                // saved order changes.
                Preferences.INSTANCE.setNewTag(themeTypeId, mTab);
                if (adapter == null) {
                    return;
                }
                adapter.setmTab(mTab);
                mCSTab.notifyDataSetChanged();
                // Passing mTab.size(), one past the last index, makes ViewPager clamp to the last
                // page: with 6 tabs, index 6 selects page 5, and it does so without animation.
                mChangshiVp.setCurrentItem(mTab.size(), false);
            }
            Log.e(TAG, "getTab: " + mTab.size());
        }
    }

    @OnClick(R.id.iv_home_more)
    void getMore() {
        Intent intent = new Intent(mContext, DragActivity.class);
        // 推荐 stays first (getTab puts it back), so only the tabs after it are reordered.
        ArrayList<String> items = new ArrayList<>(mTab);
        items.remove("推荐");
        // The item titles are passed as an ArrayList extra under the key ITEMS.
        intent.putExtra("ITEMS", items);
        intent.putExtra("themeTypeId", themeTypeId);
        startActivity(intent);

    }

    @Override
    public int createView() {
        return R.layout.fragment_cangshi;
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG, "onPause: ");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: ");
        // This pairs with the register call in onCreate, and without it EventBus would keep
        // delivering events to the destroyed fragment.
        EventBus.getDefault().unregister(this);

    }

}
