/*
 * Binds the four view fields of a QuizResultAdapter.ViewHolder to their children by id, and clears
 * them on unbind. Each lookup goes through findRequiredViewAsType, so a missing or mistyped view
 * fails as soon as the holder is built.
 */
package zcool.fy.adapter.quiz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zcool.fy.R;
import zcool.fy.widget.XCRoundImageView;

public class QuizResultAdapter$ViewHolder_ViewBinding<T extends QuizResultAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public QuizResultAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.quizerImg = Utils.findRequiredViewAsType(source, R.id.quizer_img, "field 'quizerImg'", XCRoundImageView.class);
    target.quizerNum = Utils.findRequiredViewAsType(source, R.id.quizer_num, "field 'quizerNum'", TextView.class);
    target.quizerName = Utils.findRequiredViewAsType(source, R.id.quizer_name, "field 'quizerName'", TextView.class);
    target.quizerChoicel = Utils.findRequiredViewAsType(source, R.id.quizer_choicel, "field 'quizerChoicel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.quizerImg = null;
    target.quizerNum = null;
    target.quizerName = null;
    target.quizerChoicel = null;

    // Clearing target marks the binding as used, which the check above relies on.
    this.target = null;
  }
}
