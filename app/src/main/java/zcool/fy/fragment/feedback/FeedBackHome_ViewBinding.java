/*
 * Looks up the feedback list by id in the inflated view and stores it in the fragment's rv field.
 * On unbind it clears that field and then its own target reference.
 */
package zcool.fy.fragment.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zcool.fy.R;

/**
 * Binds the views of a FeedBackHome. Use it on the UI thread and unbind only once.
 */
public class FeedBackHome_ViewBinding<T extends FeedBackHome> implements Unbinder {
  protected T target;

  @UiThread
  public FeedBackHome_ViewBinding(T target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.feed_back_home, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;

    this.target = null;
  }
}
