/*
 * Connects VipFragment's @BindView fields to their views and clears them again. The constructor
 * looks up each id in the given root view and casts the view to the field's type, failing when a
 * view is missing. unbind nulls those six fields and drops the target, so a second call throws
 * IllegalStateException.
 */
package zcool.fy.fragment.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import zcool.fy.R;

public class VipFragment_ViewBinding<T extends VipFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VipFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tabHome = Utils.findRequiredViewAsType(source, R.id.tab_home, "field 'tabHome'", SlidingTabLayout.class);
    target.vpVip = Utils.findRequiredViewAsType(source, R.id.vp_vip, "field 'vpVip'", ViewPager.class);
    target.userback = Utils.findRequiredViewAsType(source, R.id.userback, "field 'userback'", LinearLayout.class);
    target.openvip = Utils.findRequiredViewAsType(source, R.id.openvip, "field 'openvip'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", FrameLayout.class);
    target.viptitle = Utils.findRequiredViewAsType(source, R.id.viptitle, "field 'viptitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so this check rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabHome = null;
    target.vpVip = null;
    target.userback = null;
    target.openvip = null;
    target.ll = null;
    target.viptitle = null;

    this.target = null;
  }
}
