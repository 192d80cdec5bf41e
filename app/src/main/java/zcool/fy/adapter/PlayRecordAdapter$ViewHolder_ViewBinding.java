/*
 * Binds the seven views of a play record row to a PlayRecordAdapter.ViewHolder and later releases
 * them, following ButterKnife's Unbinder contract. The constructor looks each view up by id in the
 * row and casts it to its field type. unbind clears those fields and then the target, so a second
 * unbind throws.
 */
package zcool.fy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zcool.fy.R;
import zcool.fy.widget.RoundImageView;

public class PlayRecordAdapter$ViewHolder_ViewBinding<T extends PlayRecordAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PlayRecordAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if source lacks the id or the
    // view has a different type.
    target.cb = Utils.findRequiredViewAsType(source, R.id.record_edit_state, "field 'cb'", CheckBox.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.record_img, "field 'cover'", RoundImageView.class);
    target.isplay = Utils.findRequiredViewAsType(source, R.id.play_record_play, "field 'isplay'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.record_title, "field 'title'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.record_state, "field 'state'", TextView.class);
    target.isnext = Utils.findRequiredViewAsType(source, R.id.iv_record_next, "field 'isnext'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_history_time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cb = null;
    target.cover = null;
    target.isplay = null;
    target.title = null;
    target.state = null;
    target.isnext = null;
    target.time = null;

    this.target = null;
  }
}
