/*
 * Binds the cover, shadow, name and VIP badge views of a gallery row to a MoviewViewHolder and
 * nulls them on unbind, which may run only once.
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

public class MovieGarraryAdapter$MoviewViewHolder_ViewBinding<T extends MovieGarraryAdapter.MoviewViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MovieGarraryAdapter$MoviewViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mCover = Utils.findRequiredViewAsType(source, R.id.iv_movie_garrery_item, "field 'mCover'", RoundImageView.class);
    // The shadow is taken as a plain View, since only its alpha is changed.
    target.mShadow = Utils.findRequiredView(source, R.id.view_shadow, "field 'mShadow'");
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name_garrery_item, "field 'name'", TextView.class);
    target.isvip = Utils.findRequiredViewAsType(source, R.id.iv_vip_9, "field 'isvip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again throws, as the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCover = null;
    target.mShadow = null;
    target.name = null;
    target.isvip = null;

    this.target = null;
  }
}
