/*
 * Binds an ActiveCIBNActivity's back control (a LinearLayout under back_img), title and page_edit
 * text views, download image and container. Clicks on the back control and the download image both
 * go to target.onClick with the view that was tapped. unbind first nulls the five target fields,
 * then removes the two listeners through the private copies, and finally clears target, so calling
 * it again throws.
 */
package zcool.fy.activity.cs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zcool.fy.R;

/**
 * Binds the views of a ActiveCIBNActivity and routes clicks to its handlers. Use it on the UI
 * thread and unbind only once.
 */
public class ActiveCIBNActivity_ViewBinding<T extends ActiveCIBNActivity> implements Unbinder {
  protected T target;

  /**
   * Held here because target.backImg is nulled before the listener is removed.
   */
  private View backImgView;

  private View downloadImgView;

  @UiThread
  public ActiveCIBNActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A layout without back_img, or with a non-LinearLayout there, makes this constructor throw
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", LinearLayout.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", TextView.class);
    target.pageEdit = Utils.findRequiredViewAsType(source, R.id.page_edit, "field 'pageEdit'", TextView.class);
    // The download image goes to the same handler, so onClick must check which view's id it
    // received.
    view = Utils.findRequiredView(source, R.id.download_img, "field 'downloadImg' and method 'onClick'");
    target.downloadImg = Utils.castView(view, R.id.download_img, "field 'downloadImg'", ImageView.class);
    downloadImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; target is null only after one has completed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backImg = null;
    target.pageTitle = null;
    target.pageEdit = null;
    target.downloadImg = null;
    target.relativeLayout = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
    // Removing the listener drops the anonymous class's hold on target, and nulling the field
    // releases the view.
    downloadImgView.setOnClickListener(null);
    downloadImgView = null;

    this.target = null;
  }
}
