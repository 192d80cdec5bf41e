/*
 * Binds ChangshiFragment's tab layout, pager and container fields to views found in source, and
 * routes clicks on the more button to getMore; unbind clears each of these again.
 */
package zcool.fy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import zcool.fy.R;

public class ChangshiFragment_ViewBinding<T extends ChangshiFragment> implements Unbinder {
  protected T target;

  private View moreView;

  @UiThread
  public ChangshiFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The required lookup throws if the id is absent or the view has a different type, and the
    // quoted field description appears in the error message.
    target.mCSTab = Utils.findRequiredViewAsType(source, R.id.tab_changshi, "field 'mCSTab'", SlidingTabLayout.class);
    target.mChangshiVp = Utils.findRequiredViewAsType(source, R.id.vp_changshi, "field 'mChangshiVp'", ViewPager.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll_changshi, "field 'll'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_home_more, "method 'getMore'");
    moreView = view;
    // The debouncing listener suppresses rapid repeated clicks, so getMore is not started twice by
    // a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getMore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCSTab = null;
    target.mChangshiVp = null;
    target.ll = null;

    // Removing the listener drops the button's reference to the fragment before the field itself
    // is cleared.
    moreView.setOnClickListener(null);
    moreView = null;

    this.target = null;
  }
}
