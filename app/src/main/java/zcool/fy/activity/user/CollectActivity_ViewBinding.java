/*
 * Wires CollectActivity to its layout. Six views go into the activity's fields, and four views get
 * click listeners that all call the single onClick(View) handler with the clicked view. Views that
 * are both fields and clickable are looked up once and then cast. unbind nulls the six fields,
 * detaches the four listeners and clears target, so it works only once.
 */
package zcool.fy.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import zcool.fy.R;

/**
 * Binds the views of a CollectActivity and routes clicks to its handlers. Use it on the UI thread
 * and unbind only once.
 */
public class CollectActivity_ViewBinding<T extends CollectActivity> implements Unbinder {
  protected T target;

  private View collectEditView;

  private View tvPlayDeleteView;

  private View tvPlayRecordAllView;

  private View ivCollectBackView;

  @UiThread
  public CollectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_collect, "field 'toolbar'", Toolbar.class);
    // Each clickable field is found with findRequiredView and then castView, so one view object
    // serves both as the field and as the listener host kept for unbind.
    view = Utils.findRequiredView(source, R.id.collect_edit, "field 'editcontent' and method 'onClick'");
    target.editcontent = Utils.castView(view, R.id.collect_edit, "field 'editcontent'", TextView.class);
    collectEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so the shared handler receives collect_edit here and the other
        // ids below.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_play_delete, "field 'deletecontent' and method 'onClick'");
    target.deletecontent = Utils.castView(view, R.id.tv_play_delete, "field 'deletecontent'", Button.class);
    tvPlayDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_play_record_all, "field 'allcontent' and method 'onClick'");
    target.allcontent = Utils.castView(view, R.id.tv_play_record_all, "field 'allcontent'", Button.class);
    tvPlayRecordAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.collect_list, "field 'mContainer'", SwipeMenuRecyclerView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.ll_play_bottom, "field 'bottom'", LinearLayout.class);
    // iv_collect_back has no field in the activity and is bound only for its click, so it is kept
    // solely in ivCollectBackView to be detached later.
    view = Utils.findRequiredView(source, R.id.iv_collect_back, "method 'onClick'");
    ivCollectBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target was cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.editcontent = null;
    target.deletecontent = null;
    target.allcontent = null;
    target.mContainer = null;
    target.bottom = null;

    // Each listener holds the activity through the captured target, so one left attached would
    // keep the activity reachable from its view. That is why all four are detached before target
    // is nulled.
    collectEditView.setOnClickListener(null);
    collectEditView = null;
    tvPlayDeleteView.setOnClickListener(null);
    tvPlayDeleteView = null;
    tvPlayRecordAllView.setOnClickListener(null);
    tvPlayRecordAllView = null;
    ivCollectBackView.setOnClickListener(null);
    ivCollectBackView = null;

    this.target = null;
  }
}
