/*
 * Connects the four view fields of a UserLiveCollectAdapter row holder to views in its layout, and
 * later clears them. The constructor looks up each view by ID and casts it, failing at once if a
 * view is missing or of another type. unbind nulls the fields and drops the holder reference.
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

public class UserLiveCollectAdapter$ViewHolder_ViewBinding<T extends UserLiveCollectAdapter.ViewHolder> implements Unbinder {

  protected T target;

  @UiThread
  public UserLiveCollectAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.lcImg = Utils.findRequiredViewAsType(source, R.id.lc_img, "field 'lcImg'", RoundImageView.class);
    target.lcPlay = Utils.findRequiredViewAsType(source, R.id.lc_play, "field 'lcPlay'", ImageView.class);
    target.lcTitle = Utils.findRequiredViewAsType(source, R.id.lc_title, "field 'lcTitle'", TextView.class);
    target.lcState = Utils.findRequiredViewAsType(source, R.id.lc_state, "field 'lcState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lcImg = null;
    target.lcPlay = null;
    target.lcTitle = null;
    target.lcState = null;

    this.target = null;
  }
}
