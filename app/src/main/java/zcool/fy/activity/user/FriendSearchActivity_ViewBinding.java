/*
 * Connects FriendSearchActivity to its layout. It looks up the search box, the no-result text and
 * the result list into the target's fields, and makes the cancel text call searchBack through a
 * debouncing click listener. unbind clears the fields, removes that listener, and can run only
 * once.
 */
package zcool.fy.activity.user;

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

public class FriendSearchActivity_ViewBinding<T extends FriendSearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the cancel listener.
   */
  private View view2131755404;

  @UiThread
  public FriendSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at once if the id is missing from the layout or the view has another
    // type.
    target.search = Utils.findRequiredViewAsType(source, R.id.et_friend_search, "field 'search'", EditText.class);
    target.nofriend = Utils.findRequiredViewAsType(source, R.id.search_no_friend, "field 'nofriend'", TextView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.rv_friend_search_result, "field 'result'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_friend_cancel, "method 'searchBack'");
    view2131755404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.search = null;
    target.nofriend = null;
    target.result = null;

    view2131755404.setOnClickListener(null);
    view2131755404 = null;

    this.target = null;
  }
}
