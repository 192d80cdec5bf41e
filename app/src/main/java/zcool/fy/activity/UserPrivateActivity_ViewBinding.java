/*
 * Binds a UserPrivateActivity to its views: the constructor looks up each required id in source,
 * casts the view to the field's type and stores it in the activity, then gives the back area a
 * debounced listener that calls target.onClick(). unbind undoes this by nulling every field,
 * detaching that listener and forgetting the target; it is meant to run once after construction,
 * and a second call throws.
 */
package zcool.fy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zcool.fy.R;

public class UserPrivateActivity_ViewBinding<T extends UserPrivateActivity> implements Unbinder {
  protected T target;

  private View view2131755254;

  @UiThread
  public UserPrivateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view2131755254;
    // The description text appears in the exception raised if back_img is absent from source;
    // castView on the next line uses its own text if the view is not a LinearLayout.
    view2131755254 = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view2131755254, R.id.back_img, "field 'backImg'", LinearLayout.class);
    this.view2131755254 = view2131755254;
    // Debouncing drops taps that come in rapid succession, so a quick double tap yields one
    // onClick call.
    view2131755254.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", TextView.class);
    target.pageEdit = Utils.findRequiredViewAsType(source, R.id.page_edit, "field 'pageEdit'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.switch0 = Utils.findRequiredViewAsType(source, R.id.switch0, "field 'switch0'", Switch.class);
    target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switch1'", Switch.class);
    target.switch2 = Utils.findRequiredViewAsType(source, R.id.switch2, "field 'switch2'", Switch.class);
    target.switch3 = Utils.findRequiredViewAsType(source, R.id.switch3, "field 'switch3'", Switch.class);
    target.switch4 = Utils.findRequiredViewAsType(source, R.id.switch4, "field 'switch4'", Switch.class);
    target.switch5 = Utils.findRequiredViewAsType(source, R.id.switch5, "field 'switch5'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails here before touching the
    // cleared listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backImg = null;
    target.pageTitle = null;
    target.pageEdit = null;
    target.relativeLayout = null;
    target.switch0 = null;
    target.switch1 = null;
    target.switch2 = null;
    target.switch3 = null;
    target.switch4 = null;
    target.switch5 = null;

    // Clearing the listener releases the anonymous listener's reference to target.
    view2131755254.setOnClickListener(null);
    view2131755254 = null;

    this.target = null;
  }
}
