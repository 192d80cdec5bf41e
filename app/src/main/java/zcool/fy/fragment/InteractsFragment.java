/*
 * Shows two tabbed pages, a room list and a room-creation page, in a ViewPager driven by a sliding
 * tab strip, and opens a search screen from a header icon.
 */
package zcool.fy.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import zcool.fy.R;
import zcool.fy.adapter.InteractsAdapter;
import zcool.fy.base.BaseFragment;
import zcool.fy.fragment.date.BuildRoomFragment;
import zcool.fy.fragment.date.RoomFragment;
import zcool.fy.utils.Navigator;

/**
 * 互动
 */

public class InteractsFragment extends BaseFragment {
    @BindView(R.id.tab_inter_model)
    SlidingTabLayout mHomeTab;
    @BindView(R.id.vp_inter_model)
    ViewPager mHomeVp;
    private List<String> mTab;
    private InteractsAdapter adapter;
    private List<Fragment> mPage;

    @Override
    public void initView() {
        // Titles and pages are built in matching order because the adapter receives both lists
        // together, so adding a tab means adding to both lists.
        mTab = new ArrayList<>();
        mTab.add("包间中");
        mTab.add("创建包间");
        mPage = new ArrayList<>();
        mPage.add(new RoomFragment());
        mPage.add(new BuildRoomFragment());
        // Uses the child FragmentManager, so these pages belong to this fragment rather than
        // to the activity.
        adapter = new InteractsAdapter(getChildFragmentManager(), mTab, mPage);
        mHomeVp.setAdapter(adapter);
        mHomeTab.setViewPager(mHomeVp);
    }

    @Override
    public int createView() {
        return R.layout.fragment_interacts;
    }


    @OnClick(R.id.iv_interacts_search)
    void search() {
        // Opens the room search screen through Navigator.
        Navigator.getInstance().startBaoJianSearchActivity(mContext);
    }
}
