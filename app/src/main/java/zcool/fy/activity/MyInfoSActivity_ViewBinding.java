/*
 * Wires a MyInfoSActivity to its layout. The constructor finds nineteen required views under
 * source, stores each in the activity's field of the same name, and puts a debounced listener on
 * nine of them, all forwarding the tapped view to onClick(View). unbind reverses this: it nulls
 * the nineteen fields, takes the nine listeners off and drops the target, and a second call throws
 * IllegalStateException before doing anything.
 */
package zcool.fy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zcool.fy.R;
import zcool.fy.widget.XCRoundImageView;

/**
 * Binds the views of a MyInfoSActivity and routes clicks to its handlers. Use it on the UI thread
 * and unbind only once.
 */
public class MyInfoSActivity_ViewBinding<T extends MyInfoSActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  protected T target;

  /**
   * This field and the eight after it keep each clickable view so unbind can remove its listener
   * even after the activity's fields are nulled.
   */
  private View backImgView;

  private View touxiangLayoutView;

  private View nichengLayoutView;

  private View qianmingLayoutView;

  private View shengriLayoutView;

  private View placeLayoutView;

  private View passwordChangeLayoutView;

  private View privatLayoutView;

  private View pageEditView;

  @UiThread
  public MyInfoSActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each clickable view is fetched untyped first and then cast, so the same view can be stored
    // in the activity and given a listener; a missing view or wrong type throws with the field
    // name.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", LinearLayout.class);
    backImgView = view;
    // All nine handlers share onClick, which must tell them apart by id; a second tap on this or
    // any other debounced view is dropped until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The seven LinearLayout rows from here through privat_layout are each made clickable as a
    // whole row, bound the same way as backImg.
    view = Utils.findRequiredView(source, R.id.touxiang_layout, "field 'touxiangLayout' and method 'onClick'");
    target.touxiangLayout = Utils.castView(view, R.id.touxiang_layout, "field 'touxiangLayout'", LinearLayout.class);
    touxiangLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nicheng_layout, "field 'nichengLayout' and method 'onClick'");
    target.nichengLayout = Utils.castView(view, R.id.nicheng_layout, "field 'nichengLayout'", LinearLayout.class);
    nichengLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qianming_layout, "field 'qianmingLayout' and method 'onClick'");
    target.qianmingLayout = Utils.castView(view, R.id.qianming_layout, "field 'qianmingLayout'", LinearLayout.class);
    qianmingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shengri_layout, "field 'shengriLayout' and method 'onClick'");
    target.shengriLayout = Utils.castView(view, R.id.shengri_layout, "field 'shengriLayout'", LinearLayout.class);
    shengriLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.place_layout, "field 'placeLayout' and method 'onClick'");
    target.placeLayout = Utils.castView(view, R.id.place_layout, "field 'placeLayout'", LinearLayout.class);
    placeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_change_layout, "field 'passwordChangeLayout' and method 'onClick'");
    target.passwordChangeLayout = Utils.castView(view, R.id.password_change_layout, "field 'passwordChangeLayout'", LinearLayout.class);
    passwordChangeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privat_layout, "field 'privatLayout' and method 'onClick'");
    target.privatLayout = Utils.castView(view, R.id.privat_layout, "field 'privatLayout'", LinearLayout.class);
    privatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // pageEdit is the only TextView here that takes clicks; the text views bound below get no
    // listener.
    view = Utils.findRequiredView(source, R.id.page_edit, "field 'pageEdit' and method 'onClick'");
    target.pageEdit = Utils.castView(view, R.id.page_edit, "field 'pageEdit'", TextView.class);
    pageEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // userImage must be an XCRoundImageView in the layout, or the typed lookup throws.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", XCRoundImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.signName = Utils.findRequiredViewAsType(source, R.id.sign_name, "field 'signName'", TextView.class);
    // man and woman are bound as RadioButtons and sexGroup as a RadioGroup, but no check listener
    // is added, so the binding only hands the activity references.
    target.man = Utils.findRequiredViewAsType(source, R.id.man, "field 'man'", RadioButton.class);
    target.woman = Utils.findRequiredViewAsType(source, R.id.woman, "field 'woman'", RadioButton.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
    target.editPlace = Utils.findRequiredViewAsType(source, R.id.edit_place, "field 'editPlace'", EditText.class);
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.sexGroup = Utils.findRequiredViewAsType(source, R.id.sex_group, "field 'sexGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading target into a local before the check means a repeated unbind fails without touching
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backImg = null;
    target.touxiangLayout = null;
    target.nichengLayout = null;
    target.qianmingLayout = null;
    target.shengriLayout = null;
    target.placeLayout = null;
    target.passwordChangeLayout = null;
    target.privatLayout = null;
    target.pageEdit = null;
    target.userImage = null;
    target.nickName = null;
    target.signName = null;
    target.man = null;
    target.woman = null;
    target.birthday = null;
    target.editPlace = null;
    target.pageTitle = null;
    target.relativeLayout = null;
    target.sexGroup = null;

    // Listeners hold the activity, so each is removed before its reference is dropped; otherwise a
    // view that outlives the activity would still call into it.
    backImgView.setOnClickListener(null);
    backImgView = null;
    touxiangLayoutView.setOnClickListener(null);
    touxiangLayoutView = null;
    nichengLayoutView.setOnClickListener(null);
    nichengLayoutView = null;
    qianmingLayoutView.setOnClickListener(null);
    qianmingLayoutView = null;
    shengriLayoutView.setOnClickListener(null);
    shengriLayoutView = null;
    placeLayoutView.setOnClickListener(null);
    placeLayoutView = null;
    passwordChangeLayoutView.setOnClickListener(null);
    passwordChangeLayoutView = null;
    privatLayoutView.setOnClickListener(null);
    privatLayoutView = null;
    pageEditView.setOnClickListener(null);
    pageEditView = null;

    // Nulling the target last is what makes the next unbind throw.
    this.target = null;
  }
}
