/*
 * Connects FeedBachChild's four view fields and its submit click to views in the inflated layout,
 * and clears them again on unbind. The constructor finds each required view by id and fails,
 * naming the field or method, if one is missing. unbind nulls the fields, removes the click
 * listener and drops the target.
 */
package zcool.fy.fragment.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zcool.fy.R;

public class FeedBachChild_ViewBinding<T extends FeedBachChild> implements Unbinder {
  protected T target;

  private View btFeedSubmitView;

  @UiThread
  public FeedBachChild_ViewBinding(final T target, View source) {
    this.target = target;

    target.child = Utils.findRequiredViewAsType(source, R.id.feed_back_child, "field 'child'", RecyclerView.class);
    target.eta = Utils.findRequiredViewAsType(source, R.id.feeb_back_a, "field 'eta'", EditText.class);
    target.etb = Utils.findRequiredViewAsType(source, R.id.feeb_back_b, "field 'etb'", EditText.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.tv_top_info, "field 'top'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_feed_submit, "method 'submit'");
    btFeedSubmitView = view;
    // ButterKnife's debouncing listener ignores a second click that follows too quickly, so a
    // double tap calls submit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.child = null;
    target.eta = null;
    target.etb = null;
    target.top = null;

    btFeedSubmitView.setOnClickListener(null);
    btFeedSubmitView = null;

    this.target = null;
  }
}
