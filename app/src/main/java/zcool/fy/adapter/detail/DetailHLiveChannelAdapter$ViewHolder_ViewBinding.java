/*
 * Binds and unbinds the three row views of a DetailHLiveChannelAdapter.ViewHolder. The constructor
 * finds each view by id in the item view and assigns it to the matching holder field, and unbind
 * clears those fields and the stored target.
 */
package zcool.fy.adapter.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zcool.fy.R;

public class DetailHLiveChannelAdapter$ViewHolder_ViewBinding<T extends DetailHLiveChannelAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DetailHLiveChannelAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.hChannelIcon = Utils.findRequiredViewAsType(source, R.id.h_channel_icon, "field 'hChannelIcon'", ImageView.class);
    target.hChannelName = Utils.findRequiredViewAsType(source, R.id.h_channel_name, "field 'hChannelName'", TextView.class);
    target.checkDuohua = Utils.findRequiredViewAsType(source, R.id.check_duohua, "field 'checkDuohua'", CheckBox.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of the first unbind, so a second call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hChannelIcon = null;
    target.hChannelName = null;
    target.checkDuohua = null;

    this.target = null;
  }
}
