/*
 * Binds UserActivity's toolbar and list from source, sends clicks on the back icon to back(), and
 * clears all of it in unbind. The back icon has no field on the activity, so view2131755574 is the
 * only reference through which its listener is later removed. Calling unbind a second time throws.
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

import zcool.fy.R;

public class UserActivity_ViewBinding<T extends UserActivity> implements Unbinder {
  protected T target;

  private View view2131755574;

  @UiThread
  public UserActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_activity, "field 'toolbar'", Toolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_activity, "field 'rv'", RecyclerView.class);
    // Required lookup: a layout without iv_user_activity_back throws here.
    view = Utils.findRequiredView(source, R.id.iv_user_activity_back, "method 'back'");
    view2131755574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.rv = null;

    // The click listener is removed before the reference is dropped; after that the back icon no
    // longer calls back().
    view2131755574.setOnClickListener(null);
    view2131755574 = null;

    this.target = null;
  }
}
