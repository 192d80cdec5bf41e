/*
 * Binds a CreatQuizActivity's layout: a title input, five option rows of an EditText, a plus image
 * and a LinearLayout each, an end-time row and a create button. Seven views send clicks, with the
 * clicked view, to target.onClick: the back control, the plus images of rows two to five, the
 * end-time row and the create button. plus1 is bound as a field only and gets no listener. unbind
 * clears all twenty-three target fields before removing the seven listeners through the kept
 * views.
 */
package zcool.fy.activity.quiz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zcool.fy.R;

/**
 * Binds the views of a CreatQuizActivity and routes clicks to its handlers. Use it on the UI thread
 * and unbind only once.
 */
public class CreatQuizActivity_ViewBinding<T extends CreatQuizActivity> implements Unbinder {
  /**
   * The bound activity; unbind uses its null state to detect a repeat call.
   */
  protected T target;

  private View backImgView;

  /**
   * plus2View to plus5View hold the four clickable plus images. There is no plus1View because
   * plus_1 gets no listener.
   */
  private View plus2View;

  private View plus3View;

  private View plus4View;

  private View plus5View;

  private View quizEndTimeView;

  private View creatBtnView;

  @UiThread
  public CreatQuizActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so a missing back_img throws with both
    // in the message.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", LinearLayout.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", TextView.class);
    target.pageEdit = Utils.findRequiredViewAsType(source, R.id.page_edit, "field 'pageEdit'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.quizCreatTitle = Utils.findRequiredViewAsType(source, R.id.quiz_creat_title, "field 'quizCreatTitle'", EditText.class);
    target.option1 = Utils.findRequiredViewAsType(source, R.id.option_1, "field 'option1'", EditText.class);
    // plus_1 is only found and cast; tapping it reaches no handler from this binding.
    target.plus1 = Utils.findRequiredViewAsType(source, R.id.plus_1, "field 'plus1'", ImageView.class);
    target.item1 = Utils.findRequiredViewAsType(source, R.id.item1, "field 'item1'", LinearLayout.class);
    target.option2 = Utils.findRequiredViewAsType(source, R.id.option_2, "field 'option2'", EditText.class);
    // plus_2 to plus_5 each follow the same find, cast, keep and listen steps. All four share
    // target.onClick, so the activity tells them apart by id.
    view = Utils.findRequiredView(source, R.id.plus_2, "field 'plus2' and method 'onClick'");
    target.plus2 = Utils.castView(view, R.id.plus_2, "field 'plus2'", ImageView.class);
    plus2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.item2 = Utils.findRequiredViewAsType(source, R.id.item2, "field 'item2'", LinearLayout.class);
    target.option3 = Utils.findRequiredViewAsType(source, R.id.option_3, "field 'option3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.plus_3, "field 'plus3' and method 'onClick'");
    target.plus3 = Utils.castView(view, R.id.plus_3, "field 'plus3'", ImageView.class);
    plus3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.item3 = Utils.findRequiredViewAsType(source, R.id.item3, "field 'item3'", LinearLayout.class);
    target.option4 = Utils.findRequiredViewAsType(source, R.id.option_4, "field 'option4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.plus_4, "field 'plus4' and method 'onClick'");
    target.plus4 = Utils.castView(view, R.id.plus_4, "field 'plus4'", ImageView.class);
    plus4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.item4 = Utils.findRequiredViewAsType(source, R.id.item4, "field 'item4'", LinearLayout.class);
    target.option5 = Utils.findRequiredViewAsType(source, R.id.option_5, "field 'option5'", EditText.class);
    view = Utils.findRequiredView(source, R.id.plus_5, "field 'plus5' and method 'onClick'");
    target.plus5 = Utils.castView(view, R.id.plus_5, "field 'plus5'", ImageView.class);
    plus5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.item5 = Utils.findRequiredViewAsType(source, R.id.item5, "field 'item5'", LinearLayout.class);
    target.endTimeText = Utils.findRequiredViewAsType(source, R.id.end_time_text, "field 'endTimeText'", TextView.class);
    // The end-time row, a LinearLayout, is the click target, while endTimeText, bound just above,
    // is plain text.
    view = Utils.findRequiredView(source, R.id.quiz_end_time, "field 'quizEndTime' and method 'onClick'");
    target.quizEndTime = Utils.castView(view, R.id.quiz_end_time, "field 'quizEndTime'", LinearLayout.class);
    quizEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last binding. If an earlier required view is missing, the constructor throws before this
    // point, with the earlier fields and listeners already set.
    view = Utils.findRequiredView(source, R.id.creat_btn, "field 'creatBtn' and method 'onClick'");
    target.creatBtn = Utils.castView(view, R.id.creat_btn, "field 'creatBtn'", Button.class);
    creatBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backImg = null;
    target.pageTitle = null;
    target.pageEdit = null;
    target.relativeLayout = null;
    target.quizCreatTitle = null;
    target.option1 = null;
    target.plus1 = null;
    target.item1 = null;
    target.option2 = null;
    target.plus2 = null;
    target.item2 = null;
    target.option3 = null;
    target.plus3 = null;
    target.item3 = null;
    target.option4 = null;
    target.plus4 = null;
    target.item4 = null;
    target.option5 = null;
    target.plus5 = null;
    target.item5 = null;
    target.endTimeText = null;
    target.quizEndTime = null;
    target.creatBtn = null;

    // Seven removals for the seven listeners set in the constructor. A clickable view added later
    // needs its own kept field and a removal here.
    backImgView.setOnClickListener(null);
    backImgView = null;
    plus2View.setOnClickListener(null);
    plus2View = null;
    plus3View.setOnClickListener(null);
    plus3View = null;
    plus4View.setOnClickListener(null);
    plus4View = null;
    plus5View.setOnClickListener(null);
    plus5View = null;
    quizEndTimeView.setOnClickListener(null);
    quizEndTimeView = null;
    creatBtnView.setOnClickListener(null);
    creatBtnView = null;

    // Nulled last, so the guard above fails on any later call.
    this.target = null;
  }
}
