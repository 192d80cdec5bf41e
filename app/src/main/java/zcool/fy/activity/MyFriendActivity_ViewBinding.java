/*
 * Binds MyFriendActivity's four view fields and three click views from a root view, and undoes all
 * of it in unbind. Each click view is kept in its own field so unbind can later detach its
 * listener, and all three listeners forward to friendclick.
 */
package zcool.fy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import zcool.fy.R;
import zcool.fy.widget.WaveSideBar;

public class MyFriendActivity_ViewBinding<T extends MyFriendActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields hold the back, search and add views, in that order, so unbind can clear
   * their listeners.
   */
  private View view2131755457;

  private View view2131755458;

  private View view2131755459;

  @UiThread
  public MyFriendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id in source and casts it to the given type. It throws
    // if the view is missing, and the quoted field name is used in the error message.
    target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rv_friend_contacts, "field 'rvContacts'", SwipeMenuRecyclerView.class);
    target.checkMsg = Utils.findRequiredViewAsType(source, R.id.rv_check_addmsg, "field 'checkMsg'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", WaveSideBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_friend, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.user_myFriend_back, "method 'friendclick'");
    view2131755457 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, then passes the clicked view to
    // friendclick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.friendclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_friend_search, "method 'friendclick'");
    view2131755458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.friendclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_friend_edit, "method 'friendclick'");
    view2131755459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.friendclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields and listeners, and finally target, releases every reference between the
    // binding, the views and the activity.
    target.rvContacts = null;
    target.checkMsg = null;
    target.sideBar = null;
    target.toolbar = null;

    view2131755457.setOnClickListener(null);
    view2131755457 = null;
    view2131755458.setOnClickListener(null);
    view2131755458 = null;
    view2131755459.setOnClickListener(null);
    view2131755459 = null;

    this.target = null;
  }
}
