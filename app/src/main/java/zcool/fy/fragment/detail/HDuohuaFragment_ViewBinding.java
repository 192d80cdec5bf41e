/*
 * Connects the fragment's four live-category text tabs and its channel list to the fragment's
 * fields, and sends each tab's click to the fragment's single onClick. The constructor finds each
 * view in the inflated source and stores the tabs twice: once in the target and once in private
 * fields here. It then attaches a debouncing listener to each tab. unbind first nulls the target's
 * fields, then uses the private references to remove the listeners, and finally clears target so
 * that a second call throws.
 */
package zcool.fy.fragment.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import zcool.fy.R;

/**
 * Binds the views of a HDuohuaFragment and routes clicks to its handlers. Use it on the UI thread
 * and unbind only once.
 */
public class HDuohuaFragment_ViewBinding<T extends HDuohuaFragment> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.allLiveH so unbind can still detach the listener after the target field
   * is nulled. The other three View fields serve the same purpose for their tabs.
   */
  private View allLiveHView;

  private View yangshiLiveHView;

  private View weishiLiveHView;

  private View difangLiveHView;

  @UiThread
  public HDuohuaFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so the layout must hold all five
    // ids. The description string only labels that error.
    view = Utils.findRequiredView(source, R.id.all_live_h, "field 'allLiveH' and method 'onClick'");
    target.allLiveH = Utils.castView(view, R.id.all_live_h, "field 'allLiveH'", TextView.class);
    allLiveHView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so a
    // fast double tap reaches onClick once. All four tabs share target.onClick, which must tell
    // them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yangshi_live_h, "field 'yangshiLiveH' and method 'onClick'");
    target.yangshiLiveH = Utils.castView(view, R.id.yangshi_live_h, "field 'yangshiLiveH'", TextView.class);
    yangshiLiveHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weishi_live_h, "field 'weishiLiveH' and method 'onClick'");
    target.weishiLiveH = Utils.castView(view, R.id.weishi_live_h, "field 'weishiLiveH'", TextView.class);
    weishiLiveHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.difang_live_h, "field 'difangLiveH' and method 'onClick'");
    target.difangLiveH = Utils.castView(view, R.id.difang_live_h, "field 'difangLiveH'", TextView.class);
    difangLiveHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list gets no listener, so unbind only nulls it.
    target.hChannelList = Utils.findRequiredViewAsType(source, R.id.h_channel_list, "field 'hChannelList'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeated call fails at once instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.allLiveH = null;
    target.yangshiLiveH = null;
    target.weishiLiveH = null;
    target.difangLiveH = null;
    target.hChannelList = null;

    allLiveHView.setOnClickListener(null);
    allLiveHView = null;
    yangshiLiveHView.setOnClickListener(null);
    yangshiLiveHView = null;
    weishiLiveHView.setOnClickListener(null);
    weishiLiveHView = null;
    difangLiveHView.setOnClickListener(null);
    difangLiveHView = null;

    // Clearing target last marks the binding as used, which the check above relies on.
    this.target = null;
  }
}
