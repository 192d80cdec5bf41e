/*
 * Binds DuohuaActivity's four video views, its list and its bottom strip by id, and sends clicks
 * on three frames (fl_a, fl_b, fl_c) to the activity's change method, following ButterKnife's
 * Unbinder contract. The frames are not fields of the activity; they are held only here, so that
 * unbind can remove their listeners. unbind nulls the activity's fields, clears the listeners and
 * drops target, so a second call throws IllegalStateException.
 */
package zcool.fy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zcool.fy.R;

public class DuohuaActivity_ViewBinding<T extends DuohuaActivity> implements Unbinder {
  protected T target;

  /**
   * flAView, flBView and flCView are the only references to the tappable frames; they exist solely
   * so that unbind can detach the listeners.
   */
  private View flAView;

  private View flBView;

  private View flCView;

  /**
   * Must run on the main thread, and each lookup fails with an exception quoting its description
   * if the id is missing from source or has the wrong type.
   */
  @UiThread
  public DuohuaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.video_root, "field 'root'", VideoView.class);
    target.vva = Utils.findRequiredViewAsType(source, R.id.vv_a, "field 'vva'", VideoView.class);
    target.vvb = Utils.findRequiredViewAsType(source, R.id.vv_b, "field 'vvb'", VideoView.class);
    target.vvc = Utils.findRequiredViewAsType(source, R.id.vv_c, "field 'vvc'", VideoView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'container'", RecyclerView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'bottom'", LinearLayout.class);
    // The frame is only looked up and given a listener, not assigned to the activity, so its
    // description names just the method.
    View view = Utils.findRequiredView(source, R.id.fl_a, "method 'change'");
    flAView = view;
    // The debouncing listener drops a second tap posted before the first is handled, so the swap
    // in change() runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // change() switches on the tapped view's id to pick which preview to swap with the main
        // player.
        target.change(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_b, "method 'change'");
    flBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_c, "method 'change'");
    flCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null target marks bindings that are already cleared, so this guard makes a repeated
    // unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.root = null;
    target.vva = null;
    target.vvb = null;
    target.vvc = null;
    target.container = null;
    target.bottom = null;

    flAView.setOnClickListener(null);
    flAView = null;
    flBView.setOnClickListener(null);
    flBView = null;
    flCView.setOnClickListener(null);
    flCView = null;

    this.target = null;
  }
}
