/*
 * Looks up the views of a DetailActivity layout, including a MyPlayer view, stores them into
 * twenty activity fields and attaches click handlers, then reverses this in unbind. Nine of the
 * views are clickable, and each keeps a private View reference so unbind can detach its listener.
 * Every click goes to the activity's onClick(View), and detail_zan also calls the no-argument
 * onClick. Construct once on the UI thread before the fields are used, and unbind only once.
 */
package zcool.fy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import zcool.fy.R;
import zcool.fy.player.MyPlayer;

public class DetailActivity_ViewBinding<T extends DetailActivity> implements Unbinder {
  /**
   * The activity being filled; unbind sets it to null, and a later unbind uses that to detect a
   * repeat call.
   */
  protected T target;

  /**
   * One reference per clickable view, kept only so unbind can remove its listener.
   */
  private View view2131755357;

  private View view2131755359;

  private View view2131755361;

  private View view2131755360;

  private View view2131755854;

  private View view2131755303;

  private View view2131755362;

  private View view2131755363;

  private View view2131755364;

  /**
   * Any missing id or wrong view class in the layout makes the Utils lookups throw
   * IllegalStateException with the given description. All twenty views, including the MyPlayer
   * under detail_player, must therefore exist in source.
   */
  @UiThread
  public DetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rell = Utils.findRequiredViewAsType(source, R.id.rell, "field 'rell'", RelativeLayout.class);
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", MyPlayer.class);
    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.detail_title, "field 'detailTitle'", TextView.class);
    // Clickable views are fetched as a plain View first, so one object is both cast into its field
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.detail_brief, "field 'detailBrief' and method 'onClick'");
    target.detailBrief = Utils.castView(view, R.id.detail_brief, "field 'detailBrief'", TextView.class);
    view2131755357 = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread re-enables its
    // shared flag, so a quick second tap on this or any other bound view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detailCard = Utils.findRequiredViewAsType(source, R.id.detail_card, "field 'detailCard'", TextView.class);
    target.detailPlayCount = Utils.findRequiredViewAsType(source, R.id.detail_play_count, "field 'detailPlayCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hot_comment, "field 'hotComment' and method 'onClick'");
    target.hotComment = Utils.castView(view, R.id.hot_comment, "field 'hotComment'", TextView.class);
    view2131755359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_cache, "field 'detailCache' and method 'onClick'");
    target.detailCache = Utils.castView(view, R.id.detail_cache, "field 'detailCache'", ImageView.class);
    view2131755361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detailTuijianList = Utils.findRequiredViewAsType(source, R.id.detail_tuijian_list, "field 'detailTuijianList'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.detail_share, "field 'detailShare' and method 'onClick'");
    target.detailShare = Utils.castView(view, R.id.detail_share, "field 'detailShare'", ImageView.class);
    view2131755360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tuijian1 = Utils.findRequiredViewAsType(source, R.id.tuijian_1, "field 'tuijian1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.details_tv_count, "field 'detailsTvCount' and method 'onClick'");
    target.detailsTvCount = Utils.castView(view, R.id.details_tv_count, "field 'detailsTvCount'", TextView.class);
    view2131755854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detailsTvCountRv = Utils.findRequiredViewAsType(source, R.id.details_tv_count_rv, "field 'detailsTvCountRv'", RecyclerView.class);
    target.jujiJuji = Utils.findRequiredViewAsType(source, R.id.juji_juji, "field 'jujiJuji'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_img_detail, "field 'backImgDetail' and method 'onClick'");
    target.backImgDetail = Utils.castView(view, R.id.back_img_detail, "field 'backImgDetail'", ImageView.class);
    view2131755303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_collect, "field 'detailCollect' and method 'onClick'");
    target.detailCollect = Utils.castView(view, R.id.detail_collect, "field 'detailCollect'", ImageView.class);
    view2131755362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDetailsJjCount = Utils.findRequiredViewAsType(source, R.id.ll_details_jj_count, "field 'llDetailsJjCount'", LinearLayout.class);
    target.playLayout = Utils.findRequiredViewAsType(source, R.id.play_layout, "field 'playLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.detail_cai, "field 'detailCai' and method 'onClick'");
    target.detailCai = Utils.castView(view, R.id.detail_cai, "field 'detailCai'", ImageView.class);
    view2131755363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // detail_zan is bound to two handler methods, which is why its description names onClick
    // twice.
    view = Utils.findRequiredView(source, R.id.detail_zan, "field 'detailZan', method 'onClick', and method 'onClick'");
    target.detailZan = Utils.castView(view, R.id.detail_zan, "field 'detailZan'", ImageView.class);
    view2131755364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both handlers run on each tap, in this order: first onClick with the tapped view, then
        // the no-argument onClick, which does not run if the first one throws.
        target.onClick(p0);
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call because target is nulled at the end, so unbind must be called
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields, detailPlayer among them, drops the activity's references to its views;
    // the player is not stopped or released here.
    target.rell = null;
    target.detailPlayer = null;
    target.detailTitle = null;
    target.detailBrief = null;
    target.detailCard = null;
    target.detailPlayCount = null;
    target.hotComment = null;
    target.detailCache = null;
    target.detailTuijianList = null;
    target.detailShare = null;
    target.tuijian1 = null;
    target.detailsTvCount = null;
    target.detailsTvCountRv = null;
    target.jujiJuji = null;
    target.backImgDetail = null;
    target.detailCollect = null;
    target.llDetailsJjCount = null;
    target.playLayout = null;
    target.detailCai = null;
    target.detailZan = null;

    // Each anonymous listener captures target, so detaching them keeps a view that outlives the
    // screen from holding the activity reachable.
    view2131755357.setOnClickListener(null);
    view2131755357 = null;
    view2131755359.setOnClickListener(null);
    view2131755359 = null;
    view2131755361.setOnClickListener(null);
    view2131755361 = null;
    view2131755360.setOnClickListener(null);
    view2131755360 = null;
    view2131755854.setOnClickListener(null);
    view2131755854 = null;
    view2131755303.setOnClickListener(null);
    view2131755303 = null;
    view2131755362.setOnClickListener(null);
    view2131755362 = null;
    view2131755363.setOnClickListener(null);
    view2131755363 = null;
    view2131755364.setOnClickListener(null);
    view2131755364 = null;

    // Done last, so the null check above treats this binding as cleared from now on.
    this.target = null;
  }
}
