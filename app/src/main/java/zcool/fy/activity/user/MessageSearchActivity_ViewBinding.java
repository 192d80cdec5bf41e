/*
 * Connects the search field, the empty-result text and the result list of MessageSearchActivity,
 * and wires the cancel view to searchBack. unbind sets those fields to null and detaches the
 * cancel listener. A second call to unbind throws, because target is cleared at the end of the
 * first.
 */
package zcool.fy.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import zcool.fy.R;

public class MessageSearchActivity_ViewBinding<T extends MessageSearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the cancel view's listener.
   */
  private View view2131755454;

  @UiThread
  public MessageSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.search = Utils.findRequiredViewAsType(source, R.id.et_message_search, "field 'search'", EditText.class);
    target.nomassage = Utils.findRequiredViewAsType(source, R.id.search_no_message, "field 'nomassage'", TextView.class);
    // The lookup searches this activity's own view tree, so it does not clash with the message
    // screen's use of the same rv_mes id.
    target.mMesrv = Utils.findRequiredViewAsType(source, R.id.rv_mes, "field 'mMesrv'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_message_cancel, "method 'searchBack'");
    view2131755454 = view;
    // The listener is debounced, so repeated taps made before the first is handled do not call
    // searchBack again.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.search = null;
    target.nomassage = null;
    target.mMesrv = null;

    view2131755454.setOnClickListener(null);
    view2131755454 = null;

    this.target = null;
  }
}
