/*
 * Assigns the RecyclerView found in the source view to the target's friendListRv and clears it
 * again on unbind. The lookup throws if the layout lacks that id.
 */
package zcool.fy.fragment.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zcool.fy.R;

/**
 * Binds the views of a AddressView. Use it on the UI thread and unbind only once.
 */
public class AddressView_ViewBinding<T extends AddressView> implements Unbinder {
  protected T target;

  @UiThread
  public AddressView_ViewBinding(T target, View source) {
    this.target = target;

    target.friendListRv = Utils.findRequiredViewAsType(source, R.id.rv_address_friend, "field 'friendListRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.friendListRv = null;

    this.target = null;
  }
}
