/*
 * Looks up each view of a video list row by id and stores it in the matching field of the holder,
 * then clears those fields on unbind. The constructor must run before unbind, and a second unbind
 * throws because target is already null by then. findRequiredViewAsType fails with an exception
 * naming the field when an id is missing or the view has another type.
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

public class VideoAdapter$VideoViewHolder_ViewBinding<T extends VideoAdapter.VideoViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled here; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  @UiThread
  public VideoAdapter$VideoViewHolder_ViewBinding(T target, View source) {
    this.target = target;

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
    // Guards against a second unbind, since target is set to null at the end of the first.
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

    // Dropping the holder reference lets the holder and its views be collected and marks these
    // bindings as cleared.
    this.target = null;
  }
}
