/*
 * Binds the views of a LivessFragment layout into the fragment's fields and wires up click
 * handlers, and unbind undoes both. The constructor looks up each required view in the source
 * view, casts it and assigns it to the target. For four of the views it also keeps the view in a
 * field here and attaches a debouncing listener that forwards the click to the target's onClick or
 * onViewClicked. unbind clears the target's fields and those listeners, and it can run only once,
 * since a second call throws.
 */
package zcool.fy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.sofia.StatusView;

import zcool.fy.R;
import zcool.fy.player.LivePlayer;

/**
 * The type parameter lets a subclass of LivessFragment be bound with the same code, since every
 * assignment goes through T.
 */
public class LivessFragment_ViewBinding<T extends LivessFragment> implements Unbinder {
  /**
   * Held from construction until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * The clicked views are kept in these four fields only so that unbind can remove the listeners
   * set in the constructor.
   */
  private View view2131755416;

  private View view2131755418;

  private View view2131755303;

  private View view2131755885;

  @UiThread
  public LivessFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source view or the view has a
    // different type, so the layout must contain every one of these views.
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", StatusView.class);
    target.livePageTv = Utils.findRequiredViewAsType(source, R.id.live_page_tv, "field 'livePageTv'", TextView.class);
    target.liveDetailPlayer = Utils.findRequiredViewAsType(source, R.id.live_detail_player, "field 'liveDetailPlayer'", LivePlayer.class);
    target.liveRoot = Utils.findRequiredViewAsType(source, R.id.live_root, "field 'liveRoot'", RelativeLayout.class);
    target.liveDetailTitle = Utils.findRequiredViewAsType(source, R.id.live_detail_title, "field 'liveDetailTitle'", TextView.class);
    // The view is fetched uncast first so that the same object can both fill the field and receive
    // the click listener.
    View view = Utils.findRequiredView(source, R.id.live_detail_share, "field 'liveDetailShare' and method 'onClick'");
    target.liveDetailShare = Utils.castView(view, R.id.live_detail_share, "field 'liveDetailShare'", ImageView.class);
    view2131755416 = view;
    // The debouncing listener ignores a click that follows too soon after a handled one, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_detail_collect, "field 'liveDetailCollect' and method 'onClick'");
    target.liveDetailCollect = Utils.castView(view, R.id.live_detail_collect, "field 'liveDetailCollect'", ImageView.class);
    view2131755418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.liveDetailTab = Utils.findRequiredViewAsType(source, R.id.live_detail_tab, "field 'liveDetailTab'", TabLayout.class);
    target.liveDetailViewpager = Utils.findRequiredViewAsType(source, R.id.live_detail_viewpager, "field 'liveDetailViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_img_detail, "field 'backImgDetail' and method 'onClick'");
    target.backImgDetail = Utils.castView(view, R.id.back_img_detail, "field 'backImgDetail'", ImageView.class);
    view2131755303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zan_short, "field 'ivZanShort' and method 'onViewClicked'");
    target.ivZanShort = Utils.castView(view, R.id.iv_zan_short, "field 'ivZanShort'", ImageView.class);
    view2131755885 = view;
    // Unlike the other three listeners, this one calls onViewClicked with no argument, so the
    // clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here, before any of the view fields below are dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusView = null;
    target.livePageTv = null;
    target.liveDetailPlayer = null;
    target.liveRoot = null;
    target.liveDetailTitle = null;
    target.liveDetailShare = null;
    target.liveDetailCollect = null;
    target.liveDetailTab = null;
    target.liveDetailViewpager = null;
    target.backImgDetail = null;
    target.ivZanShort = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds a
    // callback into the target.
    view2131755416.setOnClickListener(null);
    view2131755416 = null;
    view2131755418.setOnClickListener(null);
    view2131755418 = null;
    view2131755303.setOnClickListener(null);
    view2131755303 = null;
    view2131755885.setOnClickListener(null);
    view2131755885 = null;

    // Clearing target last makes any later unbind hit the check above.
    this.target = null;
  }
}
