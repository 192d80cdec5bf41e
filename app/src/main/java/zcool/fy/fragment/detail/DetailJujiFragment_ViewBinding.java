/*
 * Binds the count TextView and the XRecyclerView into DetailJujiFragment's fields, failing if
 * either id is missing from the layout. unbind nulls both fields and throws if called a second
 * time.
 */
package zcool.fy.fragment.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import zcool.fy.R;

public class DetailJujiFragment_ViewBinding<T extends DetailJujiFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DetailJujiFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.detailsTvCount = Utils.findRequiredViewAsType(source, R.id.details_tv_count, "field 'detailsTvCount'", TextView.class);
    target.detailsTvCountRv = Utils.findRequiredViewAsType(source, R.id.details_tv_count_rv, "field 'detailsTvCountRv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so this guard rejects repeated unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.detailsTvCount = null;
    target.detailsTvCountRv = null;

    this.target = null;
  }
}
