/*
 * Connects SearchActivity's annotated fields to views found under source, attaches two click
 * handlers, and undoes all of it in unbind. Required lookups throw if a view is missing, while
 * ll_checkss is optional and may leave llCheckss null. The two view fields keep the clicked views
 * so their listeners can still be removed after the activity's own fields are cleared.
 */
package zcool.fy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zcool.fy.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  /**
   * Set to null in unbind; a null target marks the binding as already released.
   */
  protected T target;

  /**
   * Keeps the filter icon so its listener can be detached in unbind.
   */
  private View view2131755537;

  /**
   * Keeps the cancel/search label for the same reason.
   */
  private View view2131755536;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing or
    // the view has a different type.
    target.searchRv = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'searchRv'", RecyclerView.class);
    target.met = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'met'", EditText.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.search_empty, "field 'empty'", TextView.class);
    // One lookup serves both the field and the click method, so the view is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_search_check, "field 'resultCheck' and method 'check'");
    target.resultCheck = Utils.castView(view, R.id.iv_search_check, "field 'resultCheck'", ImageView.class);
    view2131755537 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap runs check() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.check();
      }
    });
    target.checka = Utils.findRequiredViewAsType(source, R.id.check_1, "field 'checka'", RecyclerView.class);
    target.checkb = Utils.findRequiredViewAsType(source, R.id.check_2, "field 'checkb'", RecyclerView.class);
    target.checkc = Utils.findRequiredViewAsType(source, R.id.check_3, "field 'checkc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "field 'cancleOrSearch' and method 'searchCancel'");
    target.cancleOrSearch = Utils.castView(view, R.id.tv_search_cancel, "field 'cancleOrSearch'", TextView.class);
    view2131755536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchCancel();
      }
    });
    target.lll = Utils.findRequiredViewAsType(source, R.id.lll, "field 'lll'", LinearLayout.class);
    target.activitySearch = Utils.findRequiredViewAsType(source, R.id.activity_search, "field 'activitySearch'", LinearLayout.class);
    // An optional lookup returns null instead of throwing when ll_checkss is absent.
    target.llCheckss = Utils.findOptionalViewAsType(source, R.id.ll_checkss, "field 'llCheckss'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of running against state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchRv = null;
    target.met = null;
    target.empty = null;
    target.resultCheck = null;
    target.checka = null;
    target.checkb = null;
    target.checkc = null;
    target.cancleOrSearch = null;
    target.lll = null;
    target.activitySearch = null;
    target.llCheckss = null;

    // Listeners are removed through the kept views because resultCheck and cancleOrSearch were
    // nulled above.
    view2131755537.setOnClickListener(null);
    view2131755537 = null;
    view2131755536.setOnClickListener(null);
    view2131755536 = null;

    this.target = null;
  }
}
