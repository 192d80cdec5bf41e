/*
 * Presents two swipeable pages under a tab strip for adding friends, along with search and back
 * buttons. initView builds a title list and a fragment list in matching order, hands both to
 * AddFriendAdapter, and then links the tab strip to the pager. The click handler routes by view
 * id.
 */
package zcool.fy.activity.user;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.yanzhenjie.sofia.Sofia;

import java.util.ArrayList;
import java.util.List;

import zcool.fy.R;
import zcool.fy.adapter.AddFriendAdapter;
import zcool.fy.base.BaseActivity;
import zcool.fy.fragment.friend.AddressView;
import zcool.fy.fragment.friend.WexView;
import zcool.fy.utils.Navigator;

public class AddFriendActivity extends BaseActivity {

  @BindView(R.id.tab_add_friend) SlidingTabLayout tab;
  @BindView(R.id.vp_add_friend) ViewPager vp;

  private List<String> mTab;
  private List<Fragment> mPage;
  private AddFriendAdapter adapter;

  @Override public void initView() {

    Sofia.with(this)
        .statusBarDarkFont()
        .statusBarBackground(ContextCompat.getColor(this, R.color.white));
    ImmersionBar.with(this).transparentBar().init();

    mTab = new ArrayList<>();
    mPage = new ArrayList<>();

    // Titles and pages are matched by index, so tab 0 shows AddressView and tab 1 shows WexView.
    // Add or reorder entries in both lists together.
    mTab.add("联系人列表");
    mTab.add("微信好友");

    mPage.add(new AddressView());
    mPage.add(new WexView());

    adapter = new AddFriendAdapter(getSupportFragmentManager(), mTab, mPage);
    vp.setAdapter(adapter);
    // The tab strip builds its tabs from the pager's adapter, so setAdapter must run before this
    // line.
    tab.setViewPager(vp);
  }

  @Override protected int createView() {
    return R.layout.activity_add_friend;
  }

  public static Intent createIntent(Context context) {
    return new Intent(context, AddFriendActivity.class);
  }

  /**
   * One handler serves both buttons. Search starts the friend search activity through Navigator,
   * and back finishes this activity. Any other id falls through and does nothing.
   */
  @OnClick({ R.id.iv_add_friend_search, R.id.iv_add_friend_back }) void addfriend(View view) {
    switch (view.getId()) {
      case R.id.iv_add_friend_search:
        Navigator.getInstance().startFriendSearchActivity(AddFriendActivity.this);
        break;
      case R.id.iv_add_friend_back:
        finish();
        break;
    }
  }
}
