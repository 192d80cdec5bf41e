/*
 * Looks up the four views of an appointment row in source by id and stores them in the holder's
 * fields. unbind clears those fields and the stored target, so each binding can be unbound once.
 */
package zcool.fy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zcool.fy.R;
import zcool.fy.widget.RoundImageView;

public class AppointAdapter$AppointAViewHolder_ViewBinding<T extends AppointAdapter.AppointAViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AppointAdapter$AppointAViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message. The first failing lookup stops binding and leaves the later fields
    // unset.
    target.name1 = Utils.findRequiredViewAsType(source, R.id.live_name1, "field 'name1'", TextView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.live_name2, "field 'name2'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.tv_live_appoint, "field 'state'", TextView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.iv_live, "field 'cover'", RoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name1 = null;
    target.name2 = null;
    target.state = null;
    target.cover = null;

    this.target = null;
  }
}
