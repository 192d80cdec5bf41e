/*
 * Binds a PlayActivity's video player view and back image, and sends clicks on the back image to
 * target.onClick. That handler takes no argument, since this is the only clickable view. unbind
 * clears both target fields, removes that listener and nulls target, so a second call throws.
 */
package zcool.fy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import zcool.fy.R;

/**
 * Binds the views of a PlayActivity and routes clicks to its handlers. Use it on the UI thread and
 * unbind only once.
 */
public class PlayActivity_ViewBinding<T extends PlayActivity> implements Unbinder {
  protected T target;

  private View backView;

  @UiThread
  public PlayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Bound as the player library's StandardGSYVideoPlayer, so a file_player view of any other
    // class fails the cast here.
    target.filePlayer = Utils.findRequiredViewAsType(source, R.id.file_player, "field 'filePlayer'", StandardGSYVideoPlayer.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.filePlayer = null;
    target.back = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
