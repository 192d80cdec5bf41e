/*
 * Fetches the recommendation list and its empty-state text from the inflated view into the
 * fragment, throwing if either id is missing. Both are cleared on unbind.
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
 * Binds the views of a TabRecommend. Use it on the UI thread and unbind only once.
 */
public class TabRecommend_ViewBinding<T extends TabRecommend> implements Unbinder {
  protected T target;

  @UiThread
  public TabRecommend_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecommend = Utils.findRequiredViewAsType(source, R.id.home_tab_recommend_ry, "field 'mRecommend'", XRecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.tv_recommend_empty, "field 'empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind after target was cleared throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecommend = null;
    target.empty = null;

    // Dropping target releases the fragment and arms the check above.
    this.target = null;
  }
}
