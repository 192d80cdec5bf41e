/*
 * Stores the RecyclerView found by id in the source view into the fragment's subRecyc field and
 * clears it on unbind. A missing id throws during the lookup.
 */
package zcool.fy.fragment.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zcool.fy.R;

/**
 * Binds the views of a VipSubFragment. Use it on the UI thread and unbind only once.
 */
public class VipSubFragment_ViewBinding<T extends VipSubFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VipSubFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.subRecyc = Utils.findRequiredViewAsType(source, R.id.sub_recyc, "field 'subRecyc'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so repeating the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.subRecyc = null;

    this.target = null;
  }
}
