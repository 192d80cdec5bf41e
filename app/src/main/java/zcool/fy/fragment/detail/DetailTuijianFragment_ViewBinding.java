/*
 * Finds the XRecyclerView with id detail_tuijian_list in the inflated source and stores it in
 * DetailTuijianFragment's detailTuijianList field; unbind clears that field and then its own
 * target reference.
 */
package zcool.fy.fragment.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import zcool.fy.R;

/**
 * Binds the views of a DetailTuijianFragment. Use it on the UI thread and unbind only once.
 */
public class DetailTuijianFragment_ViewBinding<T extends DetailTuijianFragment> implements Unbinder {
  protected T target;

  /**
   * Throws IllegalStateException if source lacks that id or holds a view of another class there.
   */
  @UiThread
  public DetailTuijianFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.detailTuijianList = Utils.findRequiredViewAsType(source, R.id.detail_tuijian_list, "field 'detailTuijianList'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.detailTuijianList = null;

    this.target = null;
  }
}
