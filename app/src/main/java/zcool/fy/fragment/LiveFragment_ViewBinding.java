/*
 * Attaches LiveFragment to its layout. The constructor looks up ten required views by id, assigns
 * them to the fragment's fields and wires four click listeners; unbind clears every field and
 * listener. Share, collect and back clicks all go to the fragment's onClick(View), which receives
 * the clicked view and can tell them apart. iv_zan_short instead calls onViewClicked() with no
 * argument.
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

import zcool.fy.R;
import zcool.fy.player.LivePlayer;

public class LiveFragment_ViewBinding<T extends LiveFragment> implements Unbinder {
  protected T target;

  private View view2131755416;

  private View view2131755418;

  private View view2131755303;

  private View view2131755885;

  @UiThread
  public LiveFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.livePageTv = Utils.findRequiredViewAsType(source, R.id.live_page_tv, "field 'livePageTv'", TextView.class);
    // live_detail_player must be a LivePlayer in the layout, otherwise the typed lookup throws.
    target.liveDetailPlayer = Utils.findRequiredViewAsType(source, R.id.live_detail_player, "field 'liveDetailPlayer'", LivePlayer.class);
    target.liveRoot = Utils.findRequiredViewAsType(source, R.id.live_root, "field 'liveRoot'", RelativeLayout.class);
    target.liveDetailTitle = Utils.findRequiredViewAsType(source, R.id.live_detail_title, "field 'liveDetailTitle'", TextView.class);
    // Views that are both fields and click targets are found once, cast to ImageView, and kept in
    // a view2131... field so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.live_detail_share, "field 'liveDetailShare' and method 'onClick'");
    target.liveDetailShare = Utils.castView(view, R.id.live_detail_share, "field 'liveDetailShare'", ImageView.class);
    view2131755416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_detail_collect, "field 'liveDetailCollect' and method 'onClick'");
    target.liveDetailCollect = Utils.castView(view, R.id.live_detail_collect, "field 'liveDetailCollect'", ImageView.class);
    view2131755418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.liveDetailTab = Utils.findRequiredViewAsType(source, R.id.live_detail_tab, "field 'liveDetailTab'", TabLayout.class);
    target.liveDetailViewpager = Utils.findRequiredViewAsType(source, R.id.live_detail_viewpager, "field 'liveDetailViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_img_detail, "field 'backImgDetail' and method 'onClick'");
    target.backImgDetail = Utils.castView(view, R.id.back_img_detail, "field 'backImgDetail'", ImageView.class);
    view2131755303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zan_short, "field 'ivZanShort' and method 'onViewClicked'");
    target.ivZanShort = Utils.castView(view, R.id.iv_zan_short, "field 'ivZanShort'", ImageView.class);
    view2131755885 = view;
    // Unlike the other three, this listener passes nothing to the fragment, so onViewClicked
    // cannot see which view was tapped; it is bound only to iv_zan_short.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target also marks whether unbinding has happened: it is null only after a completed unbind,
    // so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // Listeners are cleared before the view references are dropped, so the views stop pointing
    // back at the fragment.
    view2131755416.setOnClickListener(null);
    view2131755416 = null;
    view2131755418.setOnClickListener(null);
    view2131755418 = null;
    view2131755303.setOnClickListener(null);
    view2131755303 = null;
    view2131755885.setOnClickListener(null);
    view2131755885 = null;

    this.target = null;
  }
}
