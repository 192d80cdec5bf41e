/*
 * Finds the RecyclerView with id build_room_xrv in the inflated source and stores it in the
 * BuildRoomFragment's mBuild field; unbind clears that field and then its own target reference.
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
 * Binds the views of a BuildRoomFragment. Use it on the UI thread and unbind only once.
 */
public class BuildRoomFragment_ViewBinding<T extends BuildRoomFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BuildRoomFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mBuild = Utils.findRequiredViewAsType(source, R.id.build_room_xrv, "field 'mBuild'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBuild = null;

    this.target = null;
  }
}
