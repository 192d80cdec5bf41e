/*
 * Finds the AboutActivity views inside the source view, stores them in the activity's bound fields
 * and hooks the back row to onClick. unbind reverses all of this. The constructor must run before
 * any bound field is read. unbind may run only once, because it clears target and a second call
 * throws.
 */
package zcool.fy.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zcool.fy.R;

/**
 * Binds the views of a AboutActivity and routes clicks to its handlers. Use it on the UI thread and
 * unbind only once.
 */
public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  private View backImgView;

  @UiThread
  public AboutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If back_img is missing, findRequiredView throws with the quoted description in its message.
    // The untyped view is kept in backImgView so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", LinearLayout.class);
    backImgView = view;
    // The debouncing listener ignores a quick second tap, so a double tap does not call onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", TextView.class);
    target.tvAboutName = Utils.findRequiredViewAsType(source, R.id.tv_about_name, "field 'tvAboutName'", TextView.class);
    target.tvAboutVersion = Utils.findRequiredViewAsType(source, R.id.tv_about_version, "field 'tvAboutVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backImg = null;
    target.pageTitle = null;
    target.tvAboutName = null;
    target.tvAboutVersion = null;

    // Removing the listener drops the anonymous class's captured reference to the activity, so the
    // view no longer holds it.
    backImgView.setOnClickListener(null);
    backImgView = null;

    this.target = null;
  }
}
