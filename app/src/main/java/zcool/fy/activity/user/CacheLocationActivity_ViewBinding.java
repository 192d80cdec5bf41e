/*
 * Connects CacheLocationActivity to its layout: seven required views are looked up by id and
 * assigned to its fields, and the back view gets a debounced click listener that calls
 * cacheLocationBack. unbind clears those fields, removes the listener and drops target, which
 * leaves the binding unusable.
 */
package zcool.fy.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zcool.fy.R;

public class CacheLocationActivity_ViewBinding<T extends CacheLocationActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener, and nulled there afterwards.
   */
  private View view2131755281;

  @UiThread
  public CacheLocationActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. The quoted field name appears in that error.
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg_cache_location, "field 'rg'", RadioGroup.class);
    target.msd = Utils.findRequiredViewAsType(source, R.id.rb_sd, "field 'msd'", RadioButton.class);
    target.mphone = Utils.findRequiredViewAsType(source, R.id.rb_phone, "field 'mphone'", RadioButton.class);
    target.mContain = Utils.findRequiredViewAsType(source, R.id.pb_cache_contain, "field 'mContain'", ProgressBar.class);
    target.mSDContain = Utils.findRequiredViewAsType(source, R.id.pb_cache_sd, "field 'mSDContain'", ProgressBar.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.tv_cache_phone, "field 'phone'", TextView.class);
    target.sb = Utils.findRequiredViewAsType(source, R.id.tv_cache_sd, "field 'sb'", TextView.class);
    view2131755281 = Utils.findRequiredView(source, R.id.cache_location_back, "method 'cacheLocationBack'");
    view2131755281.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cacheLocationBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rg = null;
    target.msd = null;
    target.mphone = null;
    target.mContain = null;
    target.mSDContain = null;
    target.phone = null;
    target.sb = null;

    view2131755281.setOnClickListener(null);
    view2131755281 = null;

    this.target = null;
  }
}
