/*
 * Finds the RecyclerView with id rv_room in the inflated source and stores it in the
 * RoomFragment's mBaoJian field; unbind clears that field and then its own target reference.
 */
package zcool.fy.fragment.date;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zcool.fy.R;

/**
 * Binds the views of a RoomFragment. Use it on the UI thread and unbind only once.
 */
public class RoomFragment_ViewBinding<T extends RoomFragment> implements Unbinder {
  protected T target;

  /**
   * Throws IllegalStateException if source lacks rv_room or the view there is not a RecyclerView.
   */
  @UiThread
  public RoomFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mBaoJian = Utils.findRequiredViewAsType(source, R.id.rv_room, "field 'mBaoJian'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBaoJian = null;

    this.target = null;
  }
}
