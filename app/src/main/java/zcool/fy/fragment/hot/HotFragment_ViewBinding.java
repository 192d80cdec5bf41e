/*
 * Looks up HotFragment's five bound views by id in a source view and assigns them to the
 * fragment's fields. unbind sets those fields back to null and can run only once per instance.
 */
package zcool.fy.fragment.hot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import zcool.fy.R;

public class HotFragment_ViewBinding<T extends HotFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HotFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error message.
    target.homeSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
    target.homeDownload = Utils.findRequiredViewAsType(source, R.id.home_download, "field 'homeDownload'", ImageView.class);
    target.homeHistory = Utils.findRequiredViewAsType(source, R.id.home_history, "field 'homeHistory'", ImageView.class);
    target.toolbarHome = Utils.findRequiredViewAsType(source, R.id.toolbar_home, "field 'toolbarHome'", Toolbar.class);
    target.hotRecyc = Utils.findRequiredViewAsType(source, R.id.hot_recyc, "field 'hotRecyc'", XRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeSearch = null;
    target.homeDownload = null;
    target.homeHistory = null;
    target.toolbarHome = null;
    target.hotRecyc = null;

    // Dropping target makes a second unbind fail at the null check above.
    this.target = null;
  }
}
