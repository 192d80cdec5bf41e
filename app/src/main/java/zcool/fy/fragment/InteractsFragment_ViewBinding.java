/*
 * Binds InteractsFragment's tab strip and pager fields, and routes iv_interacts_search clicks
 * through a debouncing listener to search(). unbind nulls both fields and removes that listener.
 */
package zcool.fy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import zcool.fy.R;

public class InteractsFragment_ViewBinding<T extends InteractsFragment> implements Unbinder {
  protected T target;

  private View view2131755880;

  @UiThread
  public InteractsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mHomeTab = Utils.findRequiredViewAsType(source, R.id.tab_inter_model, "field 'mHomeTab'", SlidingTabLayout.class);
    target.mHomeVp = Utils.findRequiredViewAsType(source, R.id.vp_inter_model, "field 'mHomeVp'", ViewPager.class);
    // The search icon is looked up only for its click, so no fragment field receives it.
    // view2131755880 keeps the reference so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_interacts_search, "method 'search'");
    view2131755880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so calling it a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHomeTab = null;
    target.mHomeVp = null;

    view2131755880.setOnClickListener(null);
    view2131755880 = null;

    this.target = null;
  }
}
