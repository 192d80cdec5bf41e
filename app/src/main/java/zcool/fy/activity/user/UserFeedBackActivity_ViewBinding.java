/*
 * Binds UserFeedBackActivity's root layout, fragment container and toolbar, and routes clicks on
 * the back icon to onClick. unbind clears those fields, detaches the listener through the view
 * kept here and then refuses a second call.
 */
package zcool.fy.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zcool.fy.R;

public class UserFeedBackActivity_ViewBinding<T extends UserFeedBackActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the back icon's listener, since the icon has no activity field.
   */
  private View userFeedbackView;

  @UiThread
  public UserFeedBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has another type.
    target.activityUserFeedBack = Utils.findRequiredViewAsType(source, R.id.activity_user_feed_back, "field 'activityUserFeedBack'", LinearLayout.class);
    target.feedContainer = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedContainer'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_feed, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_user_feedback, "method 'onClick'");
    userFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityUserFeedBack = null;
    target.feedContainer = null;
    target.toolbar = null;

    userFeedbackView.setOnClickListener(null);
    userFeedbackView = null;

    this.target = null;
  }
}
