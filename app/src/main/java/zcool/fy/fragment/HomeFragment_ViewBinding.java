/*
 * Connects HomeFragment to its layout. The constructor finds each required view in source, stores
 * it in the fragment's fields and attaches click listeners that forward to homeHead or getMore;
 * unbind reverses all of it. The four view2131... fields keep the clickable views so their
 * listeners can be removed later. HomeFragment.onDestroyView calls unbind through its Unbinder
 * field, after which the fragment's view fields are null.
 */
package zcool.fy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.yanzhenjie.sofia.StatusView;

import zcool.fy.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  private View view2131756492;

  private View view2131755875;

  private View view2131756493;

  private View view2131756494;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain every one of these ids.
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", StatusView.class);
    target.imgLoad = Utils.findRequiredViewAsType(source, R.id.img_load, "field 'imgLoad'", ImageView.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.mHomeTab = Utils.findRequiredViewAsType(source, R.id.tab_home, "field 'mHomeTab'", SlidingTabLayout.class);
    target.mHomeVp = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'mHomeVp'", ViewPager.class);
    // home_search is both a field and a click target, so it is found once and then cast. The
    // description string names both uses for the error text.
    view = Utils.findRequiredView(source, R.id.home_search, "field 'mSearch' and method 'homeHead'");
    target.mSearch = Utils.castView(view, R.id.home_search, "field 'mSearch'", TextView.class);
    view2131756492 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its pending reset runs, so a
    // fast double tap forwards to homeHead only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.homeHead(v);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'll'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_home, "field 'toolbar'", Toolbar.class);
    target.lll = Utils.findRequiredViewAsType(source, R.id.lll, "field 'lll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_home_ppq, "method 'getMore'");
    view2131755875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_download, "method 'homeHead'");
    view2131756493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.homeHead(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_history, "method 'homeHead'");
    view2131756494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.homeHead(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusView = null;
    target.imgLoad = null;
    target.llView = null;
    target.seekBar = null;
    target.mHomeTab = null;
    target.mHomeVp = null;
    target.mSearch = null;
    target.ll = null;
    target.toolbar = null;
    target.lll = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // the fragment through their listeners.
    view2131756492.setOnClickListener(null);
    view2131756492 = null;
    view2131755875.setOnClickListener(null);
    view2131755875 = null;
    view2131756493.setOnClickListener(null);
    view2131756493 = null;
    view2131756494.setOnClickListener(null);
    view2131756494 = null;

    this.target = null;
  }
}
