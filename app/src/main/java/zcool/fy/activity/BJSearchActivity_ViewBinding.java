/*
 * ButterKnife binding for the search screen: the constructor looks up the three required views by
 * id, writes them into the activity's fields, and attaches a debounced click listener on the
 * cancel view that calls searchBack. unbind reverses this by clearing the fields, detaching the
 * listener and dropping the target; a second unbind throws because the target is already null.
 */
package zcool.fy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zcool.fy.R;

public class BJSearchActivity_ViewBinding<T extends BJSearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View view2131755266;

  @UiThread
  public BJSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.search = Utils.findRequiredViewAsType(source, R.id.et_bj_search, "field 'search'", EditText.class);
    target.nobj = Utils.findRequiredViewAsType(source, R.id.search_no_bj, "field 'nobj'", TextView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.rv_bj_search_result, "field 'result'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_bj_cancel, "method 'searchBack'");
    view2131755266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchBack();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.search = null;
    target.nobj = null;
    target.result = null;

    view2131755266.setOnClickListener(null);
    view2131755266 = null;

    this.target = null;
  }
}
