/*
 * Connects an OtherViewHolder to the five views of one cate_other_item row. Each required view is
 * found by id, cast to its declared type and stored on the holder, and unbind clears them again. A
 * missing or mistyped view makes ButterKnife throw at construction, naming the field in the
 * message.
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

public class MyCateAdapter$OtherViewHolder_ViewBinding<T extends MyCateAdapter.OtherViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyCateAdapter$OtherViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mcover = Utils.findRequiredViewAsType(source, R.id.iv_cover_cate_item, "field 'mcover'", RoundImageView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.iv_cate_vip, "field 'vip'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time_cate_item, "field 'time'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.tv_detail_cate_item, "field 'info'", TextView.class);
    target.mname = Utils.findRequiredViewAsType(source, R.id.tv_name_cate_item, "field 'mname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here, since the first call nulled target after clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mcover = null;
    target.vip = null;
    target.time = null;
    target.info = null;
    target.mname = null;

    this.target = null;
  }
}
