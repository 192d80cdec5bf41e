/*
 * Looks up the short-video list and its container view in the inflated layout and stores them in
 * the fragment's fields; unbind clears both, and no click listeners are involved.
 */
package zcool.fy.fragment.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import zcool.fy.R;

public class ShortVideoFragment_ViewBinding<T extends ShortVideoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ShortVideoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.shortVideo = Utils.findRequiredViewAsType(source, R.id.rv_short_video, "field 'shortVideo'", XRecyclerView.class);
    target.fullContainer = Utils.findRequiredViewAsType(source, R.id.video_full_container_short, "field 'fullContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shortVideo = null;
    target.fullContainer = null;

    this.target = null;
  }
}
