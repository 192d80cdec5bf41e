/*
 * Binds an EditActivity to its layout: seven required views are stored in the activity's fields,
 * and backImg and pageEdit get debounced listeners that both forward the tapped view to
 * onClick(View). unbind clears the fields, removes the two listeners and drops the target, and
 * throws if called a second time.
 */
package zcool.fy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zcool.fy.R;

/**
 * Binds the views of a EditActivity and routes clicks to its handlers. Use it on the UI thread and
 * unbind only once.
 */
public class EditActivity_ViewBinding<T extends EditActivity> implements Unbinder {
  protected T target;

  /**
   * backImgView and pageEditView are kept only so unbind can detach their listeners.
   */
  private View backImgView;

  private View pageEditView;

  @UiThread
  public EditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing back_img view, or one that is not a LinearLayout, stops binding with an
    // IllegalStateException naming backImg.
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
    view = Utils.findRequiredView(source, R.id.page_edit, "field 'pageEdit' and method 'onClick'");
    target.pageEdit = Utils.castView(view, R.id.page_edit, "field 'pageEdit'", TextView.class);
    pageEditView = view;
    // Shares one onClick with the back button, so the handler must branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // editText and numText get only a typed reference from this binding, no listener.
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.numText = Utils.findRequiredViewAsType(source, R.id.num_text, "field 'numText'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so the second call fails before any field is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backImg = null;
    target.pageTitle = null;
    target.pageEdit = null;
    target.editText = null;
    target.numText = null;
    target.relativeLayout = null;
    target.content = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
    pageEditView.setOnClickListener(null);
    pageEditView = null;

    this.target = null;
  }
}
