/*
 * Binds a CsDataActivity: six required views are looked up under source and stored in the
 * activity, and only backImg gets a click listener, which calls the activity's no-argument
 * onClick. unbind clears those fields and that listener; calling it again throws.
 */
package zcool.fy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zcool.fy.R;

/**
 * Binds the views of a CsDataActivity and routes clicks to its handlers. Use it on the UI thread
 * and unbind only once.
 */
public class CsDataActivity_ViewBinding<T extends CsDataActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener on backImg.
   */
  private View backImgView;

  @UiThread
  public CsDataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", LinearLayout.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the tapped view is not passed on; taps that arrive
        // before the main thread re-enables clicks are dropped.
        target.onClick();
      }
    });
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", TextView.class);
    // pageEdit is bound here with no listener, so taps on it reach no handler through this
    // binding.
    target.pageEdit = Utils.findRequiredViewAsType(source, R.id.page_edit, "field 'pageEdit'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.csDataPager = Utils.findRequiredViewAsType(source, R.id.cs_data_pager, "field 'csDataPager'", ViewPager.class);
    target.csDataTab = Utils.findRequiredViewAsType(source, R.id.cs_data_tab, "field 'csDataTab'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so this call fails before touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backImg = null;
    target.pageTitle = null;
    target.pageEdit = null;
    target.relativeLayout = null;
    target.csDataPager = null;
    target.csDataTab = null;

    // Removing the listener stops the view from holding the activity after unbind.
    backImgView.setOnClickListener(null);
    backImgView = null;

    this.target = null;
  }
}
