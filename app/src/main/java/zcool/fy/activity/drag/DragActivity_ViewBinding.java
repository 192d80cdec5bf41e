/*
 * Connects a DragActivity to its layout. The constructor looks up the back icon, the RecyclerView
 * and the Toolbar in the source view, stores them in the activity's fields and routes clicks on
 * the back icon to dragBack. unbind reverses each of these steps.
 */
package zcool.fy.activity.drag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zcool.fy.R;

public class DragActivity_ViewBinding<T extends DragActivity> implements Unbinder {
  protected T target;

  private View dragBackView;

  @UiThread
  public DragActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the message string names the field and method
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.user_drag_back, "field 'userDragBack' and method 'dragBack'");
    target.userDragBack = Utils.castView(view, R.id.user_drag_back, "field 'userDragBack'", ImageView.class);
    dragBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap does not
    // run dragBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dragBack();
      }
    });
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.drag_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.userDragBack = null;
    target.recy = null;
    target.toolbar = null;

    // Removing the listener drops its captured reference to the activity.
    dragBackView.setOnClickListener(null);
    dragBackView = null;

    this.target = null;
  }
}
