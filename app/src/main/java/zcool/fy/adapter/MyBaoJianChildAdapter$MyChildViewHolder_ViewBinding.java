/*
 * Connects a MyChildViewHolder to the views of one inflated child row. The constructor looks up
 * each required view by id, casts it to the declared type and stores it on the holder, and unbind
 * later clears those references. Binding must happen before the holder's views are used, and
 * unbind may run only once.
 */
package zcool.fy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zcool.fy.R;

public class MyBaoJianChildAdapter$MyChildViewHolder_ViewBinding<T extends MyBaoJianChildAdapter.MyChildViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyBaoJianChildAdapter$MyChildViewHolder_ViewBinding(T target, View source) {
    // The holder is kept so that unbind can find the fields to clear; it becomes null once the
    // bindings are released.
    this.target = target;

    target.mExpand = Utils.findRequiredViewAsType(source, R.id.expand_menu, "field 'mExpand'", ImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_room_icon_child, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name_baojian_child, "field 'name'", TextView.class);
    target.mid = Utils.findRequiredViewAsType(source, R.id.tv_name_id_child, "field 'mid'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.tv_room_number_child, "field 'number'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.tv_room_state_child, "field 'state'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mExpand = null;
    target.icon = null;
    target.name = null;
    target.mid = null;
    target.number = null;
    target.state = null;
    target.itemLayout = null;

    this.target = null;
  }
}
