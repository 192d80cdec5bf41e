/*
 * Connects a VerticalViewHolder to the cover, badge, name and two score views of a cate_1_item
 * row. Each required view is found by id and cast to its declared type, and unbind later drops the
 * references. The layout must contain every listed id with the matching view type, or binding
 * throws.
 */
package zcool.fy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zcool.fy.R;
import zcool.fy.widget.RoundImageView;

public class MyCateAdapter$VerticalViewHolder_ViewBinding<T extends MyCateAdapter.VerticalViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyCateAdapter$VerticalViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mcover = Utils.findRequiredViewAsType(source, R.id.iv_cover_cate_item, "field 'mcover'", RoundImageView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.iv_cate_vip, "field 'vip'", ImageView.class);
    target.mname = Utils.findRequiredViewAsType(source, R.id.tv_name_cate_item, "field 'mname'", TextView.class);
    target.score_a = Utils.findRequiredViewAsType(source, R.id.tv_score_cate_a, "field 'score_a'", TextView.class);
    target.score_b = Utils.findRequiredViewAsType(source, R.id.tv_score_cate_b, "field 'score_b'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mcover = null;
    target.vip = null;
    target.mname = null;
    target.score_a = null;
    target.score_b = null;

    this.target = null;
  }
}
