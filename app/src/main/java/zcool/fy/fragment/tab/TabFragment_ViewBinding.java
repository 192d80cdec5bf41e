/*
 * Fills three fields of the tab page from the inflated view: the refreshable list, an empty-state
 * text and a bottom info text. Each lookup throws when its id is absent, so the layout must
 * provide all three. unbind clears them and then the target reference.
 */
package zcool.fy.fragment.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import zcool.fy.R;

/**
 * Binds the views of a TabFragment. Use it on the UI thread and unbind only once.
 */
public class TabFragment_ViewBinding<T extends TabFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TabFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTabRv = Utils.findRequiredViewAsType(source, R.id.home_tab_xry, "field 'mTabRv'", XRecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.tv_empty_value, "field 'empty'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.tv_bottom_info, "field 'info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because of this null check, each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabRv = null;
    target.empty = null;
    target.info = null;

    this.target = null;
  }
}
