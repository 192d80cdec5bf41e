/*
 * Wires a PpqListActivity's user_drag_back view so taps call dragBack, with rapid repeats
 * debounced; no fields are bound, and unbind detaches that listener, clears the target and throws
 * if called again.
 */
package zcool.fy.activity.ppq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zcool.fy.R;

public class PpqListActivity_ViewBinding<T extends PpqListActivity> implements Unbinder {
  protected T target;

  private View dragBackView;

  @UiThread
  public PpqListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is looked up only to attach its click handler.
    view = Utils.findRequiredView(source, R.id.user_drag_back, "method 'dragBack'");
    dragBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dragBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    dragBackView.setOnClickListener(null);
    dragBackView = null;

    this.target = null;
  }
}
