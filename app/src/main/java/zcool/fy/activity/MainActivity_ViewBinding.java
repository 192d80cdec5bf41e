/*
 * Binds a MainActivity: the constructor stores five required views in the activity, including the
 * bottom tab bar as a PageBottomTabLayout and the pager as a NoScrollViewPage, and attaches no
 * listeners. unbind clears them once.
 */
package zcool.fy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.majiajie.pagerbottomtabstrip.PageBottomTabLayout;

import zcool.fy.R;
import zcool.fy.widget.NoScrollViewPage;

/**
 * Binds the views of a MainActivity. Use it on the UI thread and unbind only once.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Typed lookups throw IllegalStateException naming the field if tab_main_fy or vp_main_fy is
    // absent or of another class, so the layout must hold those exact view types.
    target.mPageBottomTab = Utils.findRequiredViewAsType(source, R.id.tab_main_fy, "field 'mPageBottomTab'", PageBottomTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp_main_fy, "field 'mVp'", NoScrollViewPage.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
    target.imgLoad = Utils.findRequiredViewAsType(source, R.id.img_load, "field 'imgLoad'", ImageView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPageBottomTab = null;
    target.mVp = null;
    target.activityMain = null;
    target.imgLoad = null;
    target.llData = null;

    this.target = null;
  }
}
