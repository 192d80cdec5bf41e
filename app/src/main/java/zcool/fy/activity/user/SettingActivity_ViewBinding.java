/*
 * Wires a SettingActivity to its layout: the constructor looks up each view by id inside source,
 * stores it in the activity's fields and attaches click listeners, and unbind later reverses all
 * of it. Clickable views are also kept in this object's own fields, because unbind needs them to
 * detach listeners after the activity's fields have been cleared. The constructor must run on the
 * UI thread before the activity touches any bound field, and unbind may be called only once.
 */
package zcool.fy.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zcool.fy.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Held until unbind; a null value here marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Each of these eight View fields keeps one clicked view so that unbind can remove its listener.
   */
  private View skipView;

  private View allowDownloadView;

  private View noWifiAutoPlayView;

  private View msgNoticeView;

  private View ivSettingBackView;

  private View setCacheLocationView;

  private View setClearCacheView;

  private View logoutBtnView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Lookups like this throw if the id is missing from source or the view has another type; the
    // quoted text names the field in that error.
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.set_tv_cache_location, "field 'mLocation'", TextView.class);
    View view;
    // The view is found once as a plain View and then cast, because the same object is both
    // assigned to the field and given a listener.
    view = Utils.findRequiredView(source, R.id.set_switch_skip, "field 'mSkip' and method 'set'");
    target.mSkip = Utils.castView(view, R.id.set_switch_skip, "field 'mSkip'", Switch.class);
    skipView = view;
    // The debouncing listener drops a second click that comes before its reset is posted back to
    // the main thread, so rapid taps call set only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Seven views route to set(View); the clicked view passed here is the only way set can
        // tell them apart.
        target.set(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_switch_allow_download, "field 'mallowdownload' and method 'set'");
    target.mallowdownload = Utils.castView(view, R.id.set_switch_allow_download, "field 'mallowdownload'", Switch.class);
    allowDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.set(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_switch_auto_play, "field 'mNoWifiAutoPlay' and method 'set'");
    target.mNoWifiAutoPlay = Utils.castView(view, R.id.set_switch_auto_play, "field 'mNoWifiAutoPlay'", Switch.class);
    noWifiAutoPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.set(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_switch_mes_notice, "field 'mMsgNotice' and method 'set'");
    target.mMsgNotice = Utils.castView(view, R.id.set_switch_mes_notice, "field 'mMsgNotice'", Switch.class);
    msgNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.set(p0);
      }
    });
    target.mCache = Utils.findRequiredViewAsType(source, R.id.set_cache, "field 'mCache'", TextView.class);
    // The back icon alone calls settingBack, which takes no view.
    view = Utils.findRequiredView(source, R.id.iv_setting_back, "field 'ivSettingBack' and method 'settingBack'");
    target.ivSettingBack = Utils.castView(view, R.id.iv_setting_back, "field 'ivSettingBack'", ImageView.class);
    ivSettingBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.set_cache_location, "field 'setCacheLocation' and method 'set'");
    target.setCacheLocation = Utils.castView(view, R.id.set_cache_location, "field 'setCacheLocation'", LinearLayout.class);
    setCacheLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.set(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_clear_cache, "field 'setClearCache' and method 'set'");
    target.setClearCache = Utils.castView(view, R.id.set_clear_cache, "field 'setClearCache'", LinearLayout.class);
    setClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.set(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_btn, "field 'logoutBtn' and method 'set'");
    target.logoutBtn = Utils.castView(view, R.id.logout_btn, "field 'logoutBtn'", Button.class);
    logoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.set(p0);
      }
    });
    // These two lookups, like the earlier TextView lookups, get no listener, so no View is kept
    // for them.
    target.activitySetting = Utils.findRequiredViewAsType(source, R.id.activity_setting, "field 'activitySetting'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_set, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLocation = null;
    target.mSkip = null;
    target.mallowdownload = null;
    target.mNoWifiAutoPlay = null;
    target.mMsgNotice = null;
    target.mCache = null;
    target.ivSettingBack = null;
    target.setCacheLocation = null;
    target.setClearCache = null;
    target.logoutBtn = null;
    target.activitySetting = null;
    target.toolbar = null;

    // Listeners are removed through the kept Views, not through the activity fields already set to
    // null above.
    skipView.setOnClickListener(null);
    skipView = null;
    allowDownloadView.setOnClickListener(null);
    allowDownloadView = null;
    noWifiAutoPlayView.setOnClickListener(null);
    noWifiAutoPlayView = null;
    msgNoticeView.setOnClickListener(null);
    msgNoticeView = null;
    ivSettingBackView.setOnClickListener(null);
    ivSettingBackView = null;
    setCacheLocationView.setOnClickListener(null);
    setCacheLocationView = null;
    setClearCacheView.setOnClickListener(null);
    setClearCacheView = null;
    logoutBtnView.setOnClickListener(null);
    logoutBtnView = null;

    // Drops the reference to the activity so this object no longer holds it.
    this.target = null;
  }
}
