/*
 * Binds a PpqDataListActivity to its layout. The constructor finds four required views (the title,
 * the RecyclerView, the empty-state text and the bottom info text) and puts them in the activity's
 * fields, then routes taps on the back view to dragBack. unbind nulls those fields, detaches the
 * click listener and forgets the target.
 */
package zcool.fy.activity.ppq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zcool.fy.R;

public class PpqDataListActivity_ViewBinding<T extends PpqDataListActivity> implements Unbinder {
  protected T target;

  private View dragBackView;

  @UiThread
  public PpqDataListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType fails if its id is absent or the view is not of the given class.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_ppq_data, "field 'tv'", TextView.class);
    target.xv = Utils.findRequiredViewAsType(source, R.id.xv_ppq_data_activity, "field 'xv'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty_value, "field 'tvEmpty'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_bottom_info, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_drag_back, "method 'dragBack'");
    dragBackView = view;
    // The debouncing listener ignores repeated taps in quick succession.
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
    // Unbinding twice throws here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv = null;
    target.xv = null;
    target.tvEmpty = null;
    target.tvInfo = null;

    dragBackView.setOnClickListener(null);
    dragBackView = null;

    this.target = null;
  }
}
