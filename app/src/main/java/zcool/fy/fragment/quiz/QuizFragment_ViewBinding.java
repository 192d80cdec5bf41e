/*
 * Looks up the quiz fragment's four views in the inflated layout, stores them in its fields and
 * routes clicks on the create button to its onClick. unbind reverses all of this and can run only
 * once.
 */
package zcool.fy.fragment.quiz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import zcool.fy.R;

public class QuizFragment_ViewBinding<T extends QuizFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the create button so unbind can remove its click listener after the fragment's field is
   * cleared.
   */
  private View view2131755898;

  @UiThread
  public QuizFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.quizList = Utils.findRequiredViewAsType(source, R.id.quiz_list, "field 'quizList'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.creat_quiz, "field 'creatQuiz' and method 'onClick'");
    target.creatQuiz = Utils.castView(view, R.id.creat_quiz, "field 'creatQuiz'", Button.class);
    view2131755898 = view;
    // ButterKnife's debouncing listener drops repeat taps that arrive before the main thread's
    // next pass, so a fast double tap starts the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.noQuiz = Utils.findRequiredViewAsType(source, R.id.no_quiz, "field 'noQuiz'", ImageView.class);
    target.noquizText = Utils.findRequiredViewAsType(source, R.id.noquiz_text, "field 'noquizText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.quizList = null;
    target.creatQuiz = null;
    target.noQuiz = null;
    target.noquizText = null;

    view2131755898.setOnClickListener(null);
    view2131755898 = null;

    this.target = null;
  }
}
