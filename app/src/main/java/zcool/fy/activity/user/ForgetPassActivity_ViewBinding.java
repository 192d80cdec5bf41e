/*
 * Connects ForgetPassActivity to its layout. Eight views are stored in the activity's fields, and
 * the back row, clear button, code button and submit button each call onClick(View) with the
 * clicked view. The ids and fields are the same as in the register screen's binding. unbind clears
 * the fields, the four listeners and then target, after which a further call throws.
 */
package zcool.fy.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zcool.fy.R;

/**
 * Binds the views of a ForgetPassActivity and routes clicks to its handlers. Use it on the UI
 * thread and unbind only once.
 */
public class ForgetPassActivity_ViewBinding<T extends ForgetPassActivity> implements Unbinder {
  protected T target;

  private View backImgView;

  private View btnDeleteView;

  private View yzmBtnView;

  private View registerBtnView;

  @UiThread
  public ForgetPassActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // back_img is looked up untyped first, so one lookup serves both the LinearLayout field and
    // the click listener.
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
    // phoneNum, like yzm and password below, is bound with a type check only. No listener is
    // attached, so unbind just nulls it.
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", ImageView.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.yzm = Utils.findRequiredViewAsType(source, R.id.yzm, "field 'yzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.yzm_btn, "field 'yzmBtn' and method 'onClick'");
    target.yzmBtn = Utils.castView(view, R.id.yzm_btn, "field 'yzmBtn'", Button.class);
    yzmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    // If register_btn is missing or is not a Button, the description string appears in the
    // exception message.
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onClick'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", Button.class);
    registerBtnView = view;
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
    // Fails on a second unbind, since target is nulled as the last step of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backImg = null;
    target.pageTitle = null;
    target.phoneNum = null;
    target.btnDelete = null;
    target.yzm = null;
    target.yzmBtn = null;
    target.password = null;
    target.registerBtn = null;

    // Listeners capture the activity through target, so each of the four is removed and its
    // reference dropped.
    backImgView.setOnClickListener(null);
    backImgView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    yzmBtnView.setOnClickListener(null);
    yzmBtnView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;

    this.target = null;
  }
}
