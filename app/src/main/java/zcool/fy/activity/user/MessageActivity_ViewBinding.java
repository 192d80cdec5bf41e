/*
 * Connects MessageActivity's list and toolbar fields to views found in the source view, and routes
 * clicks on its back, search and edit views to msgClick. unbind reverses all of this. Each
 * required lookup throws if the layout lacks that id, and the message names the field or method
 * involved.
 */
package zcool.fy.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import zcool.fy.R;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  /**
   * Each clicked view is kept so unbind can detach its listener later.
   */
  private View view2131755448;

  private View view2131755449;

  private View view2131755450;

  @UiThread
  public MessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The fields are assigned directly, so they must not be private in MessageActivity.
    target.mMesrv = Utils.findRequiredViewAsType(source, R.id.rv_mes, "field 'mMesrv'", SwipeMenuRecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_msg, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.user_mes_back, "method 'msgClick'");
    view2131755448 = view;
    // The debouncing listener ignores further clicks until the current one has been handled on the
    // main thread, so a quick double tap does not finish or navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.msgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg_search, "method 'msgClick'");
    view2131755449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.msgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg_edit, "method 'msgClick'");
    view2131755450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.msgClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once. The first call clears target at its end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMesrv = null;
    target.toolbar = null;

    // Clearing the listeners drops their reference to the activity through target.
    view2131755448.setOnClickListener(null);
    view2131755448 = null;
    view2131755449.setOnClickListener(null);
    view2131755449 = null;
    view2131755450.setOnClickListener(null);
    view2131755450 = null;

    this.target = null;
  }
}
