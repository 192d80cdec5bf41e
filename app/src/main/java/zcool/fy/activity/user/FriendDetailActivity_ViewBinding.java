/*
 * Connects FriendDetailActivity to its layout. The constructor looks up the cover image, name
 * field and signature text and stores them in the target's fields, then attaches click listeners
 * that call friendBack, sendMsg and edit. unbind reverses this by clearing the fields and the
 * listeners, and it may run only once.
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

import zcool.fy.R;
import zcool.fy.widget.HexagonImageView;

public class FriendDetailActivity_ViewBinding<T extends FriendDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131755397;

  private View view2131755402;

  private View view2131755400;

  @UiThread
  public FriendDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails here instead of surfacing later as a null field.
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_friend_details_cover, "field 'icon'", HexagonImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_friend_detail_name, "field 'name'", EditText.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.tv_friend_sign, "field 'sign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_friend_detail_back, "method 'friendBack'");
    view2131755397 = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous click has been
    // dispatched, so a quick double tap runs the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.friendBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_friend_details_msg, "method 'sendMsg'");
    view2131755402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.friend_detail_edit, "method 'edit'");
    view2131755400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.name = null;
    target.sign = null;

    view2131755397.setOnClickListener(null);
    view2131755397 = null;
    view2131755402.setOnClickListener(null);
    view2131755402 = null;
    view2131755400.setOnClickListener(null);
    view2131755400 = null;

    this.target = null;
  }
}
