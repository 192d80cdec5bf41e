/*
 * Binds the fragment's videoList field to the refreshable list found by id in the inflated view,
 * which must contain it. unbind nulls that field.
 */
package zcool.fy.fragment.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import zcool.fy.R;

/**
 * Binds the views of a VideoListFragment. Use it on the UI thread and unbind only once.
 */
public class VideoListFragment_ViewBinding<T extends VideoListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VideoListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.videoList = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'videoList'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoList = null;

    // Dropping the reference lets the fragment be collected and makes the check above fire on
    // reuse.
    this.target = null;
  }
}
