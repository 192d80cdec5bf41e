/*
 * Binds UserLiveCollectActivity's back icon, edit label, XRecyclerView list, top bar and toolbar
 * into its fields. Only the back icon gets a listener, and it calls the no-argument onClick.
 * unbind nulls the five fields, removes that one listener and clears target, so a second call
 * throws.
 */
package zcool.fy.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import zcool.fy.R;

/**
 * Binds the views of a UserLiveCollectActivity and routes clicks to its handlers. Use it on the UI
 * thread and unbind only once.
 */
public class UserLiveCollectActivity_ViewBinding<T extends UserLiveCollectActivity> implements Unbinder {
  protected T target;

  private View ivLcBackView;

  @UiThread
  public UserLiveCollectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_lc_back, "field 'ivLcBack' and method 'onClick'");
    target.ivLcBack = Utils.castView(view, R.id.iv_lc_back, "field 'ivLcBack'", ImageView.class);
    ivLcBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view p0 is dropped. A second clickable
        // view routed here could not be told apart.
        target.onClick();
      }
    });
    // page_edit is bound as a plain TextView, and no click listener is attached to it here.
    target.pageEdit = Utils.findRequiredViewAsType(source, R.id.page_edit, "field 'pageEdit'", TextView.class);
    target.lcList = Utils.findRequiredViewAsType(source, R.id.lc_list, "field 'lcList'", XRecyclerView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.toolbarLiveCollect = Utils.findRequiredViewAsType(source, R.id.toolbar_live_collect, "field 'toolbarLiveCollect'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLcBack = null;
    target.pageEdit = null;
    target.lcList = null;
    target.rlTop = null;
    target.toolbarLiveCollect = null;

    // Removing the listener drops the anonymous class's reference to the activity, and the view
    // reference is released with it.
    ivLcBackView.setOnClickListener(null);
    ivLcBackView = null;

    this.target = null;
  }
}
