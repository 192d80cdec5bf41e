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
 * Stands in for the binding that butterknife-compiler generates for PlayActivity; no annotation
 * processor runs in this build, so ButterKnife.bind loads this class by name. Every view is
 * required: a missing id or a view of another type throws while binding.
 */
public class PlayActivity_ViewBinding<T extends PlayActivity> implements Unbinder {
  protected T target;

  private View backView;

  @UiThread
  public PlayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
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
