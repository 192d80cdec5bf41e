/*
 * Binds a LoadingActivity's single view: the constructor stores the required ImageView with id
 * loading in the activity, and unbind clears it.
 */
package zcool.fy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zcool.fy.R;

/**
 * Binds the views of a LoadingActivity. Use it on the UI thread and unbind only once.
 */
public class LoadingActivity_ViewBinding<T extends LoadingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LoadingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // There is no listener to remove, so unbind only nulls the field and the target; calling it
    // twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loading = null;

    this.target = null;
  }
}
