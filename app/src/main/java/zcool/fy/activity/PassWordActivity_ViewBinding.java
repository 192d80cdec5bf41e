/*
 * Wires the views of a PassWordActivity's layout into the activity's fields. The constructor finds
 * each required view under source by id, casts it to the field's widget type and stores it on the
 * target. For the back control and the save button, it also installs a click listener that passes
 * the clicked view to target.onClick. The binding keeps its own references to those two clickable
 * views, so unbind can remove their listeners after it has cleared every target field. Construct
 * first, then call unbind once; a second call throws.
 */
package zcool.fy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zcool.fy.R;

/**
 * Binds the views of a PassWordActivity and routes clicks to its handlers. Use it on the UI thread
 * and unbind only once.
 */
public class PassWordActivity_ViewBinding<T extends PassWordActivity> implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, and unbind treats null as
   * the sign that it has already run.
   */
  protected T target;

  /**
   * Kept apart from target.backImg because unbind nulls that field before it removes this view's
   * listener.
   */
  private View backImgView;

  private View saveView;

  @UiThread
  public PassWordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if back_img is absent
    // from source, so a layout without it fails here rather than later through a null field.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", LinearLayout.class);
    backImgView = view;
    // Both clickable views call the same target.onClick with the clicked view, so the activity
    // must tell them apart by its id. The debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looks up and casts in one call; a view of another widget class throws instead of being
    // assigned.
    target.oldPassword = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'oldPassword'", EditText.class);
    target.querenNewPassword = Utils.findRequiredViewAsType(source, R.id.queren_new_password, "field 'querenNewPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pageEdit = Utils.findRequiredViewAsType(source, R.id.page_edit, "field 'pageEdit'", TextView.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", EditText.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backImg = null;
    target.oldPassword = null;
    target.querenNewPassword = null;
    target.save = null;
    target.pageEdit = null;
    target.newPassword = null;
    target.textView6 = null;
    target.textView7 = null;
    target.textView8 = null;
    target.pageTitle = null;
    target.relativeLayout = null;

    // Listeners are removed after the target fields are cleared. The anonymous listeners capture
    // target, so leaving them attached would keep the activity reachable from its views.
    backImgView.setOnClickListener(null);
    backImgView = null;
    saveView.setOnClickListener(null);
    saveView = null;

    this.target = null;
  }
}
