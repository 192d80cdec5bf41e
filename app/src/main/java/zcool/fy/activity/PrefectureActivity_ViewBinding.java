/*
 * Connects a PrefectureActivity to the views of its layout: the constructor looks each view up by
 * id in the source view and stores it in the activity's fields. It also routes clicks on the back
 * and search images to the activity's onClick. Calling unbind clears those fields and listeners
 * and detaches the target, so it may run only once.
 */
package zcool.fy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import zcool.fy.R;

public class PrefectureActivity_ViewBinding<T extends PrefectureActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind, where null marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Keeps the back view so unbind can remove its click listener.
   */
  private View view2131755500;

  private View view2131755501;

  @UiThread
  public PrefectureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is missing from the layout, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.vip_back, "field 'vipBack' and method 'onClick'");
    target.vipBack = Utils.castView(view, R.id.vip_back, "field 'vipBack'", ImageView.class);
    view2131755500 = view;
    // Both clickable views forward to the same target.onClick, so that method must tell them apart
    // by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.page_search, "field 'pageSearch' and method 'onClick'");
    target.pageSearch = Utils.castView(view, R.id.page_search, "field 'pageSearch'", ImageView.class);
    view2131755501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vipTop = Utils.findRequiredViewAsType(source, R.id.vip_top, "field 'vipTop'", RelativeLayout.class);
    target.toolbarVip = Utils.findRequiredViewAsType(source, R.id.toolbar_vip, "field 'toolbarVip'", Toolbar.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", RadioButton.class);
    target.hot = Utils.findRequiredViewAsType(source, R.id.hot, "field 'hot'", RadioButton.class);
    target.good = Utils.findRequiredViewAsType(source, R.id.good, "field 'good'", RadioButton.class);
    target.zhuanquList = Utils.findRequiredViewAsType(source, R.id.zhuanqu_list, "field 'zhuanquList'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here instead of touching views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vipBack = null;
    target.pageTitle = null;
    target.pageSearch = null;
    target.vipTop = null;
    target.toolbarVip = null;
    target.all = null;
    target.hot = null;
    target.good = null;
    target.zhuanquList = null;

    // Removing the listeners stops the views from keeping the activity alive through the anonymous
    // listeners.
    view2131755500.setOnClickListener(null);
    view2131755500 = null;
    view2131755501.setOnClickListener(null);
    view2131755501 = null;

    this.target = null;
  }
}
