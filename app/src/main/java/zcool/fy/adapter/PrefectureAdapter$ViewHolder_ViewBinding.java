/*
 * Binds and releases the two views of a PrefectureAdapter row holder. The constructor looks each
 * view up by id in the inflated row and stores it on the holder, and unbind sets both back to null
 * and drops the holder.
 */
package zcool.fy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zcool.fy.R;
import zcool.fy.widget.RoundImageView;

public class PrefectureAdapter$ViewHolder_ViewBinding<T extends PrefectureAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PrefectureAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.prefectureImg = Utils.findRequiredViewAsType(source, R.id.prefecture_img, "field 'prefectureImg'", RoundImageView.class);
    target.prefectureText = Utils.findRequiredViewAsType(source, R.id.prefecture_text, "field 'prefectureText'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.prefectureImg = null;
    target.prefectureText = null;

    this.target = null;
  }
}
