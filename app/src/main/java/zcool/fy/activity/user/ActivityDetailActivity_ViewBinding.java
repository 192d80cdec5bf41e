/*
 * Puts the WebView with id wv into ActivityDetailActivity.mWebView and clears it again in unbind.
 * No click handlers are wired, so only the field and target need clearing.
 */
package zcool.fy.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zcool.fy.R;

/**
 * Binds the views of a ActivityDetailActivity. Use it on the UI thread and unbind only once.
 */
public class ActivityDetailActivity_ViewBinding<T extends ActivityDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ActivityDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no wv view or it is not a WebView, so the activity never receives a
    // null or mistyped mWebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;

    this.target = null;
  }
}
