/*
 * Shows a screen with a ViewPager of three fragments, a TabLayout of matching tabs and a back
 * control. createView supplies the layout id. initView, which needs that layout in place, binds
 * the annotated views, builds the fragments with their tab titles and connects the pager to the
 * tabs; the back control only calls onBackPressed.
 */
package zcool.fy.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yanzhenjie.sofia.Sofia;

import java.util.ArrayList;
import java.util.List;

import zcool.fy.R;
import zcool.fy.adapter.detail.TabFragmentPagerAdapter;
import zcool.fy.base.BaseActivity;
import zcool.fy.fragment.cs.DayFragment;
import zcool.fy.fragment.cs.MonthFragment;
import zcool.fy.fragment.cs.WeekFragment;

public class CsDataActivity extends BaseActivity {

    @BindView(R.id.back_img)
    LinearLayout backImg;
    @BindView(R.id.page_title)
    TextView pageTitle;
    @BindView(R.id.page_edit)
    TextView pageEdit;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.cs_data_pager)
    ViewPager csDataPager;
    @BindView(R.id.cs_data_tab)
    TabLayout csDataTab;
    private TabFragmentPagerAdapter tabFragmentPagerAdapter;
    /**
     * mTitles and fragments are parallel lists: index i of one belongs with index i of the other,
     * so both must be appended in the same order.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private Fragment day;
    private Fragment week;
    private Fragment month;
    @Override
    protected int createView() {
        return R.layout.activity_cs_data;

    }

    @Override
    public void initView() {
        Sofia.with(this).statusBarDarkFont().statusBarBackground(ContextCompat.getColor(this,R.color.white));
        // Must run before csDataPager and csDataTab are used below; until then the @BindView
        // fields are null.
        ButterKnife.bind(this);
        day = new DayFragment(this);
        week = new WeekFragment(this);
        month = new MonthFragment(this);
        // Because these lists are fields created once with the activity, each call to initView
        // appends three more entries to them.
        mTitles.add("日");
        mTitles.add("周");
        mTitles.add("月");
        fragments.add(day);
        fragments.add(week);
        fragments.add(month);
        tabFragmentPagerAdapter = new TabFragmentPagerAdapter(fragments, mTitles, getSupportFragmentManager(),getApplicationContext());
        csDataPager.setAdapter(tabFragmentPagerAdapter);
        // Tabs are created from the pager's adapter, so this must follow setAdapter; each tab
        // takes the title the adapter reports for its page.
        csDataTab.setupWithViewPager(csDataPager);
    }

    /**
     * The back_img LinearLayout is bound only for its click, which is treated like the system back
     * key.
     */
    @OnClick(R.id.back_img)
    public void onClick() {
        this.onBackPressed();
    }
}
