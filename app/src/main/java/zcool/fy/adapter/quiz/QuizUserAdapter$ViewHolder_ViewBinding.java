package zcool.fy.adapter.quiz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zcool.fy.R;
import zcool.fy.widget.XCRoundImageView;

/**
 * Binds the quizUserHead field of a QuizUserAdapter.ViewHolder to its image view by id, and clears
 * it on unbind. The lookup fails at once if the id is missing or the view has another type.
 */
public class QuizUserAdapter$ViewHolder_ViewBinding<T extends QuizUserAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public QuizUserAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.quizUserHead = Utils.findRequiredViewAsType(source, R.id.quiz_user_head, "field 'quizUserHead'", XCRoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.quizUserHead = null;

    this.target = null;
  }
}
