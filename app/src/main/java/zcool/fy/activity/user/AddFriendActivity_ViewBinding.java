/*
 * Binds AddFriendActivity's tab strip and pager fields from a view hierarchy. Clicks on the search
 * and back buttons are routed to the activity's addfriend method, which tells them apart by view
 * id. unbind reverses all of this and may be called only once.
 */
package zcool.fy.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import zcool.fy.R;

public class AddFriendActivity_ViewBinding<T extends AddFriendActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the search and back views only so unbind can remove their listeners. The activity has no
   * fields for them.
   */
  private View view2131755257;

  private View view2131755256;

  @UiThread
  public AddFriendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab_add_friend, "field 'tab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_add_friend, "field 'vp'", ViewPager.class);
    // These two views need only a click method and no activity field, so findRequiredView alone is
    // enough. A missing id still throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.iv_add_friend_search, "method 'addfriend'");
    view2131755257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addfriend(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_friend_back, "method 'addfriend'");
    view2131755256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addfriend(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tab = null;
    target.vp = null;

    view2131755257.setOnClickListener(null);
    view2131755257 = null;
    view2131755256.setOnClickListener(null);
    view2131755256 = null;

    this.target = null;
  }
}
