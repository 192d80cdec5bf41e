/*
 * Binds each view field of a QuizAdapter.ViewHolder to its child view by id, and clears them again
 * on unbind. Each lookup goes through findRequiredViewAsType. A missing id or a view of the wrong
 * type fails at bind time, with the quoted field name in the error.
 */
package zcool.fy.adapter.quiz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zcool.fy.R;
import zcool.fy.widget.XCRoundImageView;

public class QuizAdapter$ViewHolder_ViewBinding<T extends QuizAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public QuizAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.quizUserImg = Utils.findRequiredViewAsType(source, R.id.quiz_user_img, "field 'quizUserImg'", XCRoundImageView.class);
    target.quizUserName = Utils.findRequiredViewAsType(source, R.id.quiz_user_name, "field 'quizUserName'", TextView.class);
    target.quizTitle = Utils.findRequiredViewAsType(source, R.id.quiz_title, "field 'quizTitle'", TextView.class);
    target.quizOption1 = Utils.findRequiredViewAsType(source, R.id.quiz_option1, "field 'quizOption1'", RadioButton.class);
    target.quizOption2 = Utils.findRequiredViewAsType(source, R.id.quiz_option2, "field 'quizOption2'", RadioButton.class);
    target.joinQuiz = Utils.findRequiredViewAsType(source, R.id.join_quiz, "field 'joinQuiz'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each bound field is set back to null so the holder no longer refers to the row views.
    target.quizUserImg = null;
    target.quizUserName = null;
    target.quizTitle = null;
    target.quizOption1 = null;
    target.quizOption2 = null;
    target.joinQuiz = null;

    // Clearing target makes this binding single-use and trips the check above on any later call.
    this.target = null;
  }
}
