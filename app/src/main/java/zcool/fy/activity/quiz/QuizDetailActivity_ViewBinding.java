/*
 * Attaches QuizDetailActivity's view fields and click handling to a view hierarchy, and later
 * detaches them. The constructor finds each required view by id under the given root, checks its
 * type and stores it in the matching field on the activity. Seven of these views also get a click
 * listener: the back view, the publish button and the five option images. Every listener forwards
 * to the activity's single onClick, so that method must branch on the view id. unbind may run only
 * once, and after it the activity's bound fields are null.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import zcool.fy.R;
import zcool.fy.widget.XCRoundImageView;

public class QuizDetailActivity_ViewBinding<T extends QuizDetailActivity> implements Unbinder {
  /**
   * This is the activity that receives the bindings. unbind sets it to null, and that null is how
   * a second unbind call is detected.
   */
  protected T target;

  /**
   * Keeps the back view so unbind can remove its click listener. The other view-numbered fields
   * below do the same for the publish button and the five option images.
   */
  private View view2131755254;

  private View view2131755532;

  private View view2131755509;

  private View view2131755513;

  private View view2131755517;

  private View view2131755521;

  private View view2131755525;

  /**
   * Must run on the UI thread. If any id is missing from source, findRequiredView throws an
   * IllegalStateException whose message carries the quoted field description. If a view has the
   * wrong class, the cast check throws. So the layout and these field types must stay in step.
   */
  @UiThread
  public QuizDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Uses findRequiredView plus castView instead of findRequiredViewAsType wherever the raw view
    // is also needed, both to register a listener and to remember it for unbind.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", LinearLayout.class);
    view2131755254 = view;
    // The debouncing listener ignores further debounced clicks until the main thread re-enables
    // them, so a quick double tap reaches onClick once. The tapped view is passed through
    // unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", TextView.class);
    target.pageEdit = Utils.findRequiredViewAsType(source, R.id.page_edit, "field 'pageEdit'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.fangzhuImg = Utils.findRequiredViewAsType(source, R.id.fangzhu_img, "field 'fangzhuImg'", XCRoundImageView.class);
    target.fangzhuName = Utils.findRequiredViewAsType(source, R.id.fangzhu_name, "field 'fangzhuName'", TextView.class);
    target.quizTitle = Utils.findRequiredViewAsType(source, R.id.quiz_title, "field 'quizTitle'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.inputNum = Utils.findRequiredViewAsType(source, R.id.input_num, "field 'inputNum'", EditText.class);
    target.quizResultList = Utils.findRequiredViewAsType(source, R.id.quiz_result_list, "field 'quizResultList'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.publish_btn, "field 'publishBtn' and method 'onClick'");
    target.publishBtn = Utils.castView(view, R.id.publish_btn, "field 'publishBtn'", Button.class);
    view2131755532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five option groups repeat one pattern numbered 1 to 5: a clickable image, a label, a
    // count text and an enclosing layout. Adding a sixth group needs a listener field, a block
    // here and matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.img_1, "field 'img1' and method 'onClick'");
    target.img1 = Utils.castView(view, R.id.img_1, "field 'img1'", ImageView.class);
    view2131755509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.item1 = Utils.findRequiredViewAsType(source, R.id.item_1, "field 'item1'", TextView.class);
    target.item1Num = Utils.findRequiredViewAsType(source, R.id.item_1_num, "field 'item1Num'", TextView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_2, "field 'img2' and method 'onClick'");
    target.img2 = Utils.castView(view, R.id.img_2, "field 'img2'", ImageView.class);
    view2131755513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.item2 = Utils.findRequiredViewAsType(source, R.id.item_2, "field 'item2'", TextView.class);
    target.item2Num = Utils.findRequiredViewAsType(source, R.id.item_2_num, "field 'item2Num'", TextView.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_3, "field 'img3' and method 'onClick'");
    target.img3 = Utils.castView(view, R.id.img_3, "field 'img3'", ImageView.class);
    view2131755517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.item3 = Utils.findRequiredViewAsType(source, R.id.item_3, "field 'item3'", TextView.class);
    target.item3Num = Utils.findRequiredViewAsType(source, R.id.item_3_num, "field 'item3Num'", TextView.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_4, "field 'img4' and method 'onClick'");
    target.img4 = Utils.castView(view, R.id.img_4, "field 'img4'", ImageView.class);
    view2131755521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.item4 = Utils.findRequiredViewAsType(source, R.id.item_4, "field 'item4'", TextView.class);
    target.item4Num = Utils.findRequiredViewAsType(source, R.id.item_4_num, "field 'item4Num'", TextView.class);
    target.layout4 = Utils.findRequiredViewAsType(source, R.id.layout4, "field 'layout4'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_5, "field 'img5' and method 'onClick'");
    target.img5 = Utils.castView(view, R.id.img_5, "field 'img5'", ImageView.class);
    view2131755525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.item5 = Utils.findRequiredViewAsType(source, R.id.item_5, "field 'item5'", TextView.class);
    target.item5Num = Utils.findRequiredViewAsType(source, R.id.item_5_num, "field 'item5Num'", TextView.class);
    target.layout5 = Utils.findRequiredViewAsType(source, R.id.layout5, "field 'layout5'", LinearLayout.class);
    // quizResultText is the last required lookup. A layout lacking it fails the whole binding even
    // though every earlier field was already set.
    target.quizResultText = Utils.findRequiredViewAsType(source, R.id.quiz_result_text, "field 'quizResultText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backImg = null;
    target.pageTitle = null;
    target.pageEdit = null;
    target.relativeLayout = null;
    target.fangzhuImg = null;
    target.fangzhuName = null;
    target.quizTitle = null;
    target.endTime = null;
    target.inputNum = null;
    target.quizResultList = null;
    target.publishBtn = null;
    target.img1 = null;
    target.item1 = null;
    target.item1Num = null;
    target.layout1 = null;
    target.img2 = null;
    target.item2 = null;
    target.item2Num = null;
    target.layout2 = null;
    target.img3 = null;
    target.item3 = null;
    target.item3Num = null;
    target.layout3 = null;
    target.img4 = null;
    target.item4 = null;
    target.item4Num = null;
    target.layout4 = null;
    target.img5 = null;
    target.item5 = null;
    target.item5Num = null;
    target.layout5 = null;
    target.quizResultText = null;

    // Listener removal uses this binding's own view references rather than the activity's fields,
    // which were already nulled above. That is why those references are kept separately.
    view2131755254.setOnClickListener(null);
    view2131755254 = null;
    view2131755532.setOnClickListener(null);
    view2131755532 = null;
    view2131755509.setOnClickListener(null);
    view2131755509 = null;
    view2131755513.setOnClickListener(null);
    view2131755513 = null;
    view2131755517.setOnClickListener(null);
    view2131755517 = null;
    view2131755521.setOnClickListener(null);
    view2131755521 = null;
    view2131755525.setOnClickListener(null);
    view2131755525 = null;

    // Clearing target last marks the binding as spent for the null check at the top.
    this.target = null;
  }
}
