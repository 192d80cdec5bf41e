/*
 * Connects a LoginActivity to its layout. The constructor looks up twenty required views under
 * source and stores them in the activity, then gives nine views a debounced listener that passes
 * the tapped view to onViewClicked(View): six of these are also fields, and three are found by
 * numeric ids and kept only here. unbind nulls all twenty fields, removes all nine listeners and
 * drops the target, and throws if it has already run.
 */
package zcool.fy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zcool.fy.R;

/**
 * Binds the views of a LoginActivity and routes clicks to its handlers. Use it on the UI thread and
 * unbind only once.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null and treats a null here as a second call.
   */
  protected T target;

  /**
   * This and the eight View fields after it exist only so unbind can clear their click listeners.
   */
  private View backImgView;

  private View phoneDeleteView;

  private View yanzhengmaButtonView;

  private View buttonLoginView;

  private View forgetPasswprdView;

  private View regisetTextView;

  /**
   * Holds a view that has a handler but no field in the activity, so this is the only reference
   * the binding keeps to it; the two fields after it are the same.
   */
  private View view2131755432;

  private View view2131755433;

  private View view2131755434;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // pageTitle and userPhone get no listener; a missing view or one of the wrong type throws and
    // stops binding.
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", LinearLayout.class);
    backImgView = view;
    // Every handler here calls the same onViewClicked with the tapped view, so that method has to
    // dispatch by id; a tap that comes before the main thread has re-enabled clicks after the last
    // one is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_delete, "field 'phoneDelete' and method 'onViewClicked'");
    target.phoneDelete = Utils.castView(view, R.id.phone_delete, "field 'phoneDelete'", ImageView.class);
    phoneDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio group and its two buttons are only referenced; this binding attaches no
    // check-change listener.
    target.rgLogin = Utils.findRequiredViewAsType(source, R.id.rg_login, "field 'rgLogin'", RadioGroup.class);
    target.passBtn = Utils.findRequiredViewAsType(source, R.id.pass_btn, "field 'passBtn'", RadioButton.class);
    target.yzmBtn = Utils.findRequiredViewAsType(source, R.id.yzm_btn, "field 'yzmBtn'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.yanzhengma_button, "field 'yanzhengmaButton' and method 'onViewClicked'");
    target.yanzhengmaButton = Utils.castView(view, R.id.yanzhengma_button, "field 'yanzhengmaButton'", Button.class);
    yanzhengmaButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'imageView4'", ImageView.class);
    target.imageView5 = Utils.findRequiredViewAsType(source, R.id.imageView5, "field 'imageView5'", ImageView.class);
    target.passwordText = Utils.findRequiredViewAsType(source, R.id.password_text, "field 'passwordText'", EditText.class);
    target.passlogin = Utils.findRequiredViewAsType(source, R.id.passlogin, "field 'passlogin'", LinearLayout.class);
    target.imageView7 = Utils.findRequiredViewAsType(source, R.id.imageView7, "field 'imageView7'", ImageView.class);
    target.yzmText = Utils.findRequiredViewAsType(source, R.id.yzm_text, "field 'yzmText'", EditText.class);
    target.imageView70 = Utils.findRequiredViewAsType(source, R.id.imageView70, "field 'imageView70'", ImageView.class);
    target.yzmlogin = Utils.findRequiredViewAsType(source, R.id.yzmlogin, "field 'yzmlogin'", LinearLayout.class);
    target.loginLl = Utils.findRequiredViewAsType(source, R.id.login_ll, "field 'loginLl'", LinearLayout.class);
    // Because the debounce flag is shared across all these listeners, a tap on buttonLogin right
    // after another handled tap may be ignored.
    view = Utils.findRequiredView(source, R.id.button_login, "field 'buttonLogin' and method 'onViewClicked'");
    target.buttonLogin = Utils.castView(view, R.id.button_login, "field 'buttonLogin'", Button.class);
    buttonLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_passwprd, "field 'forgetPasswprd' and method 'onViewClicked'");
    target.forgetPasswprd = Utils.castView(view, R.id.forget_passwprd, "field 'forgetPasswprd'", TextView.class);
    forgetPasswprdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regiset_text, "field 'regisetText' and method 'onViewClicked'");
    target.regisetText = Utils.castView(view, R.id.regiset_text, "field 'regisetText'", TextView.class);
    regisetTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found by the numeric id as written rather than an R.id name, and the description mentions
    // only the method, since no field receives this view.
    view = Utils.findRequiredView(source, 2131755432, "method 'onViewClicked'");
    view2131755432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755433, "method 'onViewClicked'");
    view2131755433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755434, "method 'onViewClicked'");
    view2131755434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Checked before any clearing, so a repeated unbind fails without changing the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pageTitle = null;
    target.userPhone = null;
    target.backImg = null;
    target.phoneDelete = null;
    target.rgLogin = null;
    target.passBtn = null;
    target.yzmBtn = null;
    target.yanzhengmaButton = null;
    target.imageView4 = null;
    target.imageView5 = null;
    target.passwordText = null;
    target.passlogin = null;
    target.imageView7 = null;
    target.yzmText = null;
    target.imageView70 = null;
    target.yzmlogin = null;
    target.loginLl = null;
    target.buttonLogin = null;
    target.forgetPasswprd = null;
    target.regisetText = null;

    // The listeners can still be removed after the activity's fields are nulled because the views
    // are reached through this binding's own references.
    backImgView.setOnClickListener(null);
    backImgView = null;
    phoneDeleteView.setOnClickListener(null);
    phoneDeleteView = null;
    yanzhengmaButtonView.setOnClickListener(null);
    yanzhengmaButtonView = null;
    buttonLoginView.setOnClickListener(null);
    buttonLoginView = null;
    forgetPasswprdView.setOnClickListener(null);
    forgetPasswprdView = null;
    regisetTextView.setOnClickListener(null);
    regisetTextView = null;
    // The three id-only views must be detached too; their listeners hold the activity just like
    // the named ones.
    view2131755432.setOnClickListener(null);
    view2131755432 = null;
    view2131755433.setOnClickListener(null);
    view2131755433 = null;
    view2131755434.setOnClickListener(null);
    view2131755434 = null;

    // Cleared last, so a later unbind sees null and throws.
    this.target = null;
  }
}
