/*
 * Attaches a PpqBuyListActivity to its layout by storing the lv_ppq_buy ListView in the activity
 * and sending clicks on the user_drag_back view to dragBack; unbind clears the field and the
 * listener and then the target.
 */
package zcool.fy.activity.ppq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zcool.fy.R;

public class PpqBuyListActivity_ViewBinding<T extends PpqBuyListActivity> implements Unbinder {
  protected T target;

  private View dragBackView;

  @UiThread
  public PpqBuyListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv_ppq_buy, "field 'lv'", ListView.class);
    // The back view is required only for its click handler, so no field receives it.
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
    // Calling unbind twice throws, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.lv = null;

    dragBackView.setOnClickListener(null);
    dragBackView = null;

    this.target = null;
  }
}
