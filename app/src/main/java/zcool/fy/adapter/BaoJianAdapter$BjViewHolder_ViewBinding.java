/*
 * Finds a room group row's nested list, image, name and count views by id and assigns them to the
 * holder, throwing if any is absent or mistyped. unbind clears the four fields and the target.
 */
package zcool.fy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zcool.fy.R;

public class BaoJianAdapter$BjViewHolder_ViewBinding<T extends BaoJianAdapter.BjViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BaoJianAdapter$BjViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The view with this id must be a RecyclerView, because the holder later gives it its own
    // layout manager and adapter.
    target.mExpand = Utils.findRequiredViewAsType(source, R.id.rv_baojian_group_top, "field 'mExpand'", RecyclerView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_rrr, "field 'iv'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'name'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.tv_room_number, "field 'number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once the target has been cleared, calling unbind again throws instead of clearing a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mExpand = null;
    target.iv = null;
    target.name = null;
    target.number = null;

    this.target = null;
  }
}
