/*
 * Binds ThemeActivity's list and edit label to its layout and routes two clicks: the edit label to
 * edit and the back view to themeback. unbind detaches both listeners through the views kept here,
 * clears the fields and then refuses a second call.
 */
package zcool.fy.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zcool.fy.R;

public class ThemeActivity_ViewBinding<T extends ThemeActivity> implements Unbinder {
  protected T target;

  private View editThemeView;

  /**
   * The back view has no activity field, so this is the only reference kept for removing its
   * listener.
   */
  private View themeBackView;

  @UiThread
  public ThemeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.theme = Utils.findRequiredViewAsType(source, R.id.theme_rv, "field 'theme'", RecyclerView.class);
    View view;
    // Throws if the id is absent; the quoted text names both the field and the handler in that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_edit_theme, "field 'editThemeTv' and method 'edit'");
    target.editThemeTv = Utils.castView(view, R.id.tv_edit_theme, "field 'editThemeTv'", TextView.class);
    editThemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
    view = Utils.findRequiredView(source, R.id.theme_back, "method 'themeback'");
    themeBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.themeback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.theme = null;
    target.editThemeTv = null;

    editThemeView.setOnClickListener(null);
    editThemeView = null;
    themeBackView.setOnClickListener(null);
    themeBackView = null;

    this.target = null;
  }
}
