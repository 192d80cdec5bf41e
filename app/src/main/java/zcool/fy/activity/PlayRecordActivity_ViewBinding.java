/*
 * Binds a PlayRecordActivity's toolbar, record list, bottom bar and three buttons, and routes
 * clicks on four views to target.onClick with the clicked view. Each clickable view is also kept
 * in a private field, because unbind clears the target fields first and then uses these references
 * to remove listeners. The back view iv_record_back gets a listener but no target field, so its
 * private field is the only handle to it. After unbind, target is null and any further unbind
 * throws.
 */
package zcool.fy.activity;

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
 * Binds the views of a PlayRecordActivity and routes clicks to its handlers. Use it on the UI
 * thread and unbind only once.
 */
public class PlayRecordActivity_ViewBinding<T extends PlayRecordActivity> implements Unbinder {
  protected T target;

  private View tvPlayRecordAllView;

  private View tvPlayDeleteView;

  private View pageEditView;

  private View ivRecordBackView;

  @UiThread
  public PlayRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_record, "field 'toolbar'", Toolbar.class);
    // The description names both the field and the method, so the exception for a missing view
    // says which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_play_record_all, "field 'allcontent' and method 'onClick'");
    target.allcontent = Utils.castView(view, R.id.tv_play_record_all, "field 'allcontent'", Button.class);
    tvPlayRecordAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // page_edit is a clickable TextView that shares the handler with the two buttons, so onClick
    // has to branch on the view's id.
    view = Utils.findRequiredView(source, R.id.page_edit, "field 'editcontent' and method 'onClick'");
    target.editcontent = Utils.castView(view, R.id.page_edit, "field 'editcontent'", TextView.class);
    pageEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottom = Utils.findRequiredViewAsType(source, R.id.ll_play_bottom, "field 'bottom'", LinearLayout.class);
    // Looked up by type only, with no listener attached here.
    target.recordListsrv = Utils.findRequiredViewAsType(source, R.id.record_list, "field 'recordListsrv'", SwipeMenuRecyclerView.class);
    // Only a method is bound here, so there is no cast and no target field. Without
    // ivRecordBackView, unbind could not reach this view to remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_record_back, "method 'onClick'");
    ivRecordBackView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.allcontent = null;
    target.deletecontent = null;
    target.editcontent = null;
    target.bottom = null;
    target.recordListsrv = null;

    tvPlayRecordAllView.setOnClickListener(null);
    tvPlayRecordAllView = null;
    tvPlayDeleteView.setOnClickListener(null);
    tvPlayDeleteView = null;
    pageEditView.setOnClickListener(null);
    pageEditView = null;
    // All four listeners are removed, because each anonymous listener holds target and would
    // otherwise keep the activity reachable from the views.
    ivRecordBackView.setOnClickListener(null);
    ivRecordBackView = null;

    this.target = null;
  }
}
