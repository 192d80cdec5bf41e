/*
 * ButterKnife binding that fills the view fields of MyHotAdapter.VideoViewHolder from a row's view
 * tree and clears them again. The constructor looks up each view by id and casts it to the field's
 * type. unbind nulls those same fields and drops the target, after which a second unbind throws.
 * The ids and field types here must stay in step with the @BindView annotations on the holder.
 */
package zcool.fy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zcool.fy.R;

public class MyHotAdapter$VideoViewHolder_ViewBinding<T extends MyHotAdapter.VideoViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyHotAdapter$VideoViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field when the id is absent from
    // the layout or has another view type, so a layout change surfaces when the holder is created.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_short_name_item, "field 'tv_title'", TextView.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    target.layout_holder = Utils.findRequiredViewAsType(source, R.id.layout_video_holder, "field 'layout_holder'", FrameLayout.class);
    target.bars = Utils.findRequiredViewAsType(source, R.id.ll_short_bars_item, "field 'bars'", RelativeLayout.class);
    target.zanstate = Utils.findRequiredViewAsType(source, R.id.iv_zan_short, "field 'zanstate'", ImageView.class);
    target.collectstate = Utils.findRequiredViewAsType(source, R.id.iv_collect_short, "field 'collectstate'", ImageView.class);
    target.zan = Utils.findRequiredViewAsType(source, R.id.ll_short_zan_item, "field 'zan'", LinearLayout.class);
    target.collect = Utils.findRequiredViewAsType(source, R.id.ll_short_collect_item, "field 'collect'", LinearLayout.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.ll_short_share_item, "field 'share'", LinearLayout.class);
    target.islike = Utils.findRequiredViewAsType(source, R.id.iv_short_islike_item, "field 'islike'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks a finished unbind; a repeated call is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.iv_video = null;
    target.layout_holder = null;
    target.bars = null;
    target.zanstate = null;
    target.collectstate = null;
    target.zan = null;
    target.collect = null;
    target.share = null;
    target.islike = null;

    this.target = null;
  }
}
