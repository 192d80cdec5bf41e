/*
 * Wires a CacheActivity to its layout. The constructor finds each required view under source,
 * stores it in the activity's field, and sends clicks on four of them to the activity's
 * onClick(View). Those four are also kept here so unbind can detach their listeners; unbind then
 * clears every field it set and drops the target, and a second call throws.
 */
package zcool.fy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import zcool.fy.R;

/**
 * Binds the views of a CacheActivity and routes clicks to its handlers. Use it on the UI thread and
 * unbind only once.
 */
public class CacheActivity_ViewBinding<T extends CacheActivity> implements Unbinder {
  /**
   * The activity being bound; it is null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * This field and the three after it are kept only so unbind can remove their click listeners.
   */
  private View pageEditView;

  private View tvCacheDeleteView;

  private View tvPlayCacheAllView;

  private View ivCacheBackView;

  @UiThread
  public CacheActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is missing
    // under source, so a layout without any of these views fails at bind time instead of leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.page_edit, "field 'pageEdit' and method 'onClick'");
    target.pageEdit = Utils.castView(view, R.id.page_edit, "field 'pageEdit'", TextView.class);
    pageEditView = view;
    // The debounced listener ignores a click that comes before the main thread has run the
    // re-enable posted by the last accepted click; that flag is shared by all such listeners, so
    // two fast taps on different buttons give one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarCache = Utils.findRequiredViewAsType(source, R.id.toolbar_cache, "field 'toolbarCache'", Toolbar.class);
    target.cacheList = Utils.findRequiredViewAsType(source, R.id.cache_list, "field 'cacheList'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cache_delete, "field 'tvCacheDelete' and method 'onClick'");
    target.tvCacheDelete = Utils.castView(view, R.id.tv_cache_delete, "field 'tvCacheDelete'", Button.class);
    tvCacheDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_play_cache_all, "field 'tvPlayCacheAll' and method 'onClick'");
    target.tvPlayCacheAll = Utils.castView(view, R.id.tv_play_cache_all, "field 'tvPlayCacheAll'", Button.class);
    tvPlayCacheAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPlayBottom = Utils.findRequiredViewAsType(source, R.id.ll_play_bottom, "field 'llPlayBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cache_back, "field 'ivCacheBack' and method 'onClick'");
    target.ivCacheBack = Utils.castView(view, R.id.iv_cache_back, "field 'ivCacheBack'", ImageView.class);
    ivCacheBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.cacheListFinish = Utils.findRequiredViewAsType(source, R.id.cache_list_finish, "field 'cacheListFinish'", SwipeMenuRecyclerView.class);
    // line is stored as a plain View, so any view class under that id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.wancheng = Utils.findRequiredViewAsType(source, R.id.wancheng, "field 'wancheng'", TextView.class);
    target.weiwancheng = Utils.findRequiredViewAsType(source, R.id.weiwancheng, "field 'weiwancheng'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading the field into a local first lets the check catch a second unbind before anything is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pageEdit = null;
    target.toolbarCache = null;
    target.cacheList = null;
    target.tvCacheDelete = null;
    target.tvPlayCacheAll = null;
    target.llPlayBottom = null;
    target.ivCacheBack = null;
    target.rlTop = null;
    target.cacheListFinish = null;
    target.line = null;
    target.wancheng = null;
    target.weiwancheng = null;

    // Each listener refers to the activity, so a view that outlives this binding would otherwise
    // keep calling into it and keep it reachable.
    pageEditView.setOnClickListener(null);
    pageEditView = null;
    tvCacheDeleteView.setOnClickListener(null);
    tvCacheDeleteView = null;
    tvPlayCacheAllView.setOnClickListener(null);
    tvPlayCacheAllView = null;
    ivCacheBackView.setOnClickListener(null);
    ivCacheBackView = null;

    this.target = null;
  }
}
