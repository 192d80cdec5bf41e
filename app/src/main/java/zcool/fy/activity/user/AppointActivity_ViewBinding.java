/*
 * Wires AppointActivity to its layout: the constructor looks up four required views by id, stores
 * them on the target's fields, and attaches a debounced click listener to the toolbar back view
 * that calls appointBack. unbind reverses this by nulling those fields, detaching the listener and
 * clearing target, so it can succeed only once per binding.
 */
package zcool.fy.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import zcool.fy.R;

public class AppointActivity_ViewBinding<T extends AppointActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the click listener set on it.
   */
  private View view2131756496;

  @UiThread
  public AppointActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mAppointA = Utils.findRequiredViewAsType(source, R.id.appoint_a, "field 'mAppointA'", SwipeMenuRecyclerView.class);
    target.mAppointB = Utils.findRequiredViewAsType(source, R.id.appoint_b, "field 'mAppointB'", RecyclerView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.toolbar_name, "field 'name'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll_appoint_b, "field 'll'", LinearLayout.class);
    view2131756496 = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'appointBack'");
    view2131756496.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.appointBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAppointA = null;
    target.mAppointB = null;
    target.name = null;
    target.ll = null;

    view2131756496.setOnClickListener(null);
    view2131756496 = null;

    this.target = null;
  }
}
