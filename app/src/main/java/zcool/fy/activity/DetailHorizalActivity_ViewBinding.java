/*
 * Binds the views of DetailHorizalActivity's layout to the activity's fields by id, using
 * ButterKnife's Unbinder contract, and routes clicks on nine of them to the activity's onClick
 * handler. The constructor looks up each required view in source and casts it to the field's
 * declared type. For each clickable view it also keeps the View in a private field of its own, so
 * that unbind can detach the listener later. unbind first nulls every activity field, then clears
 * each stored listener, and finally drops target, so calling it a second time throws
 * IllegalStateException.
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

public class DetailHorizalActivity_ViewBinding<T extends DetailHorizalActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * This and the eight View fields below hold the clickable views apart from the activity's
   * fields, because unbind nulls target.detailBrief and the others before it clears the listeners.
   */
  private View detailBriefView;

  private View hotCommentView;

  private View detailCacheView;

  private View detailShareView;

  private View detailsTvCountView;

  private View backImgDetailView;

  private View detailCollectView;

  private View detailCaiView;

  private View detailZanView;

  /**
   * Must run on the main thread. Each Utils.findRequired* call fails with an exception quoting its
   * description string when the id is absent from source or the view has a different type, so a
   * layout change that drops or retypes one of these ids breaks binding at once.
   */
  @UiThread
  public DetailHorizalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.rell = Utils.findRequiredViewAsType(source, R.id.rell, "field 'rell'", RelativeLayout.class);
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", MyPlayer.class);
    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.detail_title, "field 'detailTitle'", TextView.class);
    // The View is looked up once and then cast, so the same instance fills target.detailBrief and
    // receives the listener; the description string names both the field and the method for the
    // error message.
    View view = Utils.findRequiredView(source, R.id.detail_brief, "field 'detailBrief' and method 'onClick'");
    target.detailBrief = Utils.castView(view, R.id.detail_brief, "field 'detailBrief'", TextView.class);
    detailBriefView = view;
    // ButterKnife's debouncing listener drops a second click posted before the first has been
    // handled on the main thread. Rapid taps on any of these views therefore reach onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through so that the activity's single onClick can branch on its
        // id.
        target.onClick(p0);
      }
    });
    target.detailCard = Utils.findRequiredViewAsType(source, R.id.detail_card, "field 'detailCard'", TextView.class);
    target.detailPlayCount = Utils.findRequiredViewAsType(source, R.id.detail_play_count, "field 'detailPlayCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hot_comment, "field 'hotComment' and method 'onClick'");
    target.hotComment = Utils.castView(view, R.id.hot_comment, "field 'hotComment'", TextView.class);
    hotCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_cache, "field 'detailCache' and method 'onClick'");
    target.detailCache = Utils.castView(view, R.id.detail_cache, "field 'detailCache'", ImageView.class);
    detailCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detailTuijianList = Utils.findRequiredViewAsType(source, R.id.detail_tuijian_list, "field 'detailTuijianList'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.detail_share, "field 'detailShare' and method 'onClick'");
    target.detailShare = Utils.castView(view, R.id.detail_share, "field 'detailShare'", ImageView.class);
    detailShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tuijian1 = Utils.findRequiredViewAsType(source, R.id.tuijian_1, "field 'tuijian1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.details_tv_count, "field 'detailsTvCount' and method 'onClick'");
    target.detailsTvCount = Utils.castView(view, R.id.details_tv_count, "field 'detailsTvCount'", TextView.class);
    detailsTvCountView = view;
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
    backImgDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_collect, "field 'detailCollect' and method 'onClick'");
    target.detailCollect = Utils.castView(view, R.id.detail_collect, "field 'detailCollect'", ImageView.class);
    detailCollectView = view;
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
    detailCaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // detailZan is bound to two handlers, the View-taking onClick and a no-argument onClick, and
    // both run on every click.
    view = Utils.findRequiredView(source, R.id.detail_zan, "field 'detailZan', method 'onClick', and method 'onClick'");
    target.detailZan = Utils.castView(view, R.id.detail_zan, "field 'detailZan'", ImageView.class);
    detailZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        // The no-argument overload always runs after onClick(View) for the same tap.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the activity's fields can be cleared through it before this.target
    // itself is nulled at the end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the view fields releases the activity's hold on the view hierarchy; any code in the
    // activity that runs after unbind will see null here.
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

    // Each clickable view loses its listener before the reference is dropped, so a late tap can no
    // longer call back into the activity.
    detailBriefView.setOnClickListener(null);
    detailBriefView = null;
    hotCommentView.setOnClickListener(null);
    hotCommentView = null;
    detailCacheView.setOnClickListener(null);
    detailCacheView = null;
    detailShareView.setOnClickListener(null);
    detailShareView = null;
    detailsTvCountView.setOnClickListener(null);
    detailsTvCountView = null;
    backImgDetailView.setOnClickListener(null);
    backImgDetailView = null;
    detailCollectView.setOnClickListener(null);
    detailCollectView = null;
    detailCaiView.setOnClickListener(null);
    detailCaiView = null;
    detailZanView.setOnClickListener(null);
    detailZanView = null;

    // Done last; from here on another unbind call hits the IllegalStateException above.
    this.target = null;
  }
}
