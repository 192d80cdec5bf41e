/*
 * Binds the six row views of a download list item to the fields of a DownloadViewHolder and clears
 * them again. The constructor looks each view up by ID in the row and casts it, and unbind nulls
 * every field once.
 */
package zcool.fy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zcool.fy.R;
import zcool.fy.widget.RoundImageView;

public class DownloadAdapter$DownloadViewHolder_ViewBinding<T extends DownloadAdapter.DownloadViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DownloadAdapter$DownloadViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the ID or holds another view type, so the layout
    // and these six fields must change together.
    target.chacheEditState = Utils.findRequiredViewAsType(source, R.id.chache_edit_state, "field 'chacheEditState'", CheckBox.class);
    target.chacheImg = Utils.findRequiredViewAsType(source, R.id.chache_img, "field 'chacheImg'", RoundImageView.class);
    target.chacheTitle = Utils.findRequiredViewAsType(source, R.id.chache_title, "field 'chacheTitle'", TextView.class);
    target.cacheProgress = Utils.findRequiredViewAsType(source, R.id.cache_progress, "field 'cacheProgress'", ProgressBar.class);
    target.chacheProgressNum = Utils.findRequiredViewAsType(source, R.id.chache_progress_num, "field 'chacheProgressNum'", TextView.class);
    target.chacheSize = Utils.findRequiredViewAsType(source, R.id.chache_size, "field 'chacheSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chacheEditState = null;
    target.chacheImg = null;
    target.chacheTitle = null;
    target.cacheProgress = null;
    target.chacheProgressNum = null;
    target.chacheSize = null;

    this.target = null;
  }
}
