/*
 * Binds a PullNewActivity's back image, top bar, web view and toolbar, and sends clicks on the
 * back image to target.onViewClicked, a no-argument handler. unbind nulls the four target fields,
 * removes that one listener through its kept reference and clears target, so a repeat call throws.
 */
package zcool.fy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zcool.fy.R;

/**
 * Binds the views of a PullNewActivity and routes clicks to its handlers. Use it on the UI thread
 * and unbind only once.
 */
public class PullNewActivity_ViewBinding<T extends PullNewActivity> implements Unbinder {
  protected T target;

  private View ivRecordBackView;

  @UiThread
  public PullNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_record_back, "field 'ivRecordBack' and method 'onViewClicked'");
    target.ivRecordBack = Utils.castView(view, R.id.iv_record_back, "field 'ivRecordBack'", ImageView.class);
    ivRecordBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // The WebView is only stored on the target; unbind just drops the field, so loading and
    // releasing it stay with the activity.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.toolbarRecord = Utils.findRequiredViewAsType(source, R.id.toolbar_record, "field 'toolbarRecord'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivRecordBack = null;
    target.rlTop = null;
    target.web = null;
    target.toolbarRecord = null;

    // Reached through the kept reference because target.ivRecordBack was nulled just above.
    ivRecordBackView.setOnClickListener(null);
    ivRecordBackView = null;

    this.target = null;
  }
}
