/*
 * Binds the six views of a collection row to the holder's fields by id: the checkbox, the cover,
 * the play and next icons, the title and the state text. It throws if a view is absent or of
 * another type. unbind nulls each field and the stored target, and a repeated call throws
 * IllegalStateException.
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

public class CollectAdapter$ViewHolder_ViewBinding<T extends CollectAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CollectAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The lookups run in the order listed. The first missing id throws and leaves the fields after
    // it unset.
    target.cb = Utils.findRequiredViewAsType(source, R.id.record_edit_state, "field 'cb'", CheckBox.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.record_img, "field 'cover'", RoundImageView.class);
    target.isplay = Utils.findRequiredViewAsType(source, R.id.play_record_play, "field 'isplay'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.record_title, "field 'title'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.record_state, "field 'state'", TextView.class);
    target.isnext = Utils.findRequiredViewAsType(source, R.id.iv_record_next, "field 'isnext'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cb = null;
    target.cover = null;
    target.isplay = null;
    target.title = null;
    target.state = null;
    target.isnext = null;

    // Clearing target marks this binding as used up, which the null check above relies on.
    this.target = null;
  }
}
