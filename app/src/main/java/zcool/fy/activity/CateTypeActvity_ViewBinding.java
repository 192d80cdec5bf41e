/*
 * Binds CateTypeActvity's annotated fields to views in the inflated layout and routes back-icon
 * clicks to clickcate, following the ButterKnife binding pattern. The constructor looks up each
 * required view by id and type. unbind clears those fields and the click listener, and it may be
 * called only once.
 */
package zcool.fy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import zcool.fy.R;

public class CateTypeActvity_ViewBinding<T extends CateTypeActvity> implements Unbinder {
  protected T target;

  private View ivCateBackView;

  @UiThread
  public CateTypeActvity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_cate, "field 'toolbar'", Toolbar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_cate_name, "field 'name'", TextView.class);
    target.cate = Utils.findRequiredViewAsType(source, R.id.rv_cate_a, "field 'cate'", RecyclerView.class);
    target.dq = Utils.findRequiredViewAsType(source, R.id.rv_cate_b, "field 'dq'", RecyclerView.class);
    target.lb = Utils.findRequiredViewAsType(source, R.id.rv_cate_c, "field 'lb'", RecyclerView.class);
    target.nf = Utils.findRequiredViewAsType(source, R.id.rv_cate_d, "field 'nf'", RecyclerView.class);
    target.rvInfo = Utils.findRequiredViewAsType(source, R.id.cate_info_home, "field 'rvInfo'", XRecyclerView.class);
    // The back view is kept in a field so unbind can detach its listener later.
    View view = Utils.findRequiredView(source, R.id.iv_cate_back, "method 'clickcate'");
    ivCateBackView = view;
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the first
    // has been handled, so clickcate is not called twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickcate(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call throws here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.name = null;
    target.cate = null;
    target.dq = null;
    target.lb = null;
    target.nf = null;
    target.rvInfo = null;

    ivCateBackView.setOnClickListener(null);
    ivCateBackView = null;

    this.target = null;
  }
}
