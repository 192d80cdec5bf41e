/*
 * Finds the UserFragment's views inside an inflated layout, writes nineteen of them into the
 * fragment's fields, and gives twelve clickable views a debouncing listener that forwards to the
 * fragment's single onClick(View). The constructor does all of the binding in one pass. unbind
 * undoes it by nulling the fragment's fields, removing the twelve listeners and dropping its own
 * references. The private view fields exist only so unbind can reach the views whose listeners it
 * must remove. The target reference doubles as the bound/unbound flag, so unbind works once per
 * instance.
 */
package zcool.fy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zcool.fy.R;
import zcool.fy.widget.ImageViewPlus;

/**
 * Binds the views of a UserFragment and routes clicks to its handlers. Use it on the UI thread and
 * unbind only once.
 */
public class UserFragment_ViewBinding<T extends UserFragment> implements Unbinder {
  /**
   * The fragment being bound; it stays non-null from construction until unbind, which sets it to
   * null and then refuses to run again.
   */
  protected T target;

  /**
   * Kept only so unbind can clear this view's listener; each private View field below plays the
   * same role for one clickable view.
   */
  private View playRecordView;

  private View userLiveCollectView;

  private View userCollectView;

  private View userFriendView;

  private View userActivityView;

  private View settingsView;

  private View userFeedbackView;

  private View aboutUsView;

  private View dengluBtnView;

  private View userbackView;

  private View openvipView;

  /**
   * Holds the view with id cache, which gets a listener but, unlike the other clickable views, no
   * target field.
   */
  private View cacheView;

  /**
   * source must already contain every id used below. A missing id, or a view of the wrong class,
   * makes the lookup throw IllegalStateException, and the fields set before that point stay set.
   */
  @UiThread
  public UserFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch holder reused by each clickable lookup, because that view is needed twice: once cast
    // into a field and once for its listener.
    View view;
    // findRequiredViewAsType looks up and casts in one call; the quoted text only appears in the
    // error message when the lookup fails.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", ImageViewPlus.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.viplogo = Utils.findRequiredViewAsType(source, R.id.viplogo, "field 'viplogo'", ImageView.class);
    target.userId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userId'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", RelativeLayout.class);
    // The view found under play_record is what ends up in target.cache, so code using cache is
    // working with that view.
    view = Utils.findRequiredView(source, R.id.play_record, "field 'cache' and method 'onClick'");
    target.cache = Utils.castView(view, R.id.play_record, "field 'cache'", LinearLayout.class);
    playRecordView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has been handed on, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call this same method with the clicked view, so the fragment has to
        // tell the sources apart by their id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_live_collect, "field 'userLiveCollect' and method 'onClick'");
    target.userLiveCollect = Utils.castView(view, R.id.user_live_collect, "field 'userLiveCollect'", LinearLayout.class);
    userLiveCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_collect, "field 'userCollect' and method 'onClick'");
    target.userCollect = Utils.castView(view, R.id.user_collect, "field 'userCollect'", LinearLayout.class);
    userCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_friend, "field 'userFriend' and method 'onClick'");
    target.userFriend = Utils.castView(view, R.id.user_friend, "field 'userFriend'", LinearLayout.class);
    userFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_activity, "field 'userActivity' and method 'onClick'");
    target.userActivity = Utils.castView(view, R.id.user_activity, "field 'userActivity'", LinearLayout.class);
    userActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings, "field 'settings' and method 'onClick'");
    target.settings = Utils.castView(view, R.id.settings, "field 'settings'", LinearLayout.class);
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_feedback, "field 'userFeedback' and method 'onClick'");
    target.userFeedback = Utils.castView(view, R.id.user_feedback, "field 'userFeedback'", LinearLayout.class);
    userFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us, "field 'aboutUs' and method 'onClick'");
    target.aboutUs = Utils.castView(view, R.id.about_us, "field 'aboutUs'", LinearLayout.class);
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.denglu_btn, "field 'dengluBtn' and method 'onClick'");
    target.dengluBtn = Utils.castView(view, R.id.denglu_btn, "field 'dengluBtn'", TextView.class);
    dengluBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain lookups like this one store no private view, since there is no listener for unbind to
    // remove.
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.userback, "field 'userback' and method 'onClick'");
    target.userback = Utils.castView(view, R.id.userback, "field 'userback'", LinearLayout.class);
    userbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.ll_play_record_list, "field 'container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.openvip, "field 'openvip' and method 'onClick'");
    target.openvip = Utils.castView(view, R.id.openvip, "field 'openvip'", ImageView.class);
    openvipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userRecordList = Utils.findRequiredViewAsType(source, R.id.user_record_list, "field 'userRecordList'", RecyclerView.class);
    // The description names only the method, because the cache view is bound to no field.
    view = Utils.findRequiredView(source, R.id.cache, "method 'onClick'");
    cacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * After it returns, neither the fragment's view fields nor any listener set above points at the
   * bound views.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds the target already cleared and throws instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled on the target itself, so the fragment keeps no view references once
    // unbinding is done.
    target.userImg = null;
    target.userName = null;
    target.viplogo = null;
    target.userId = null;
    target.llName = null;
    target.cache = null;
    target.userLiveCollect = null;
    target.userCollect = null;
    target.userFriend = null;
    target.userActivity = null;
    target.settings = null;
    target.userFeedback = null;
    target.aboutUs = null;
    target.dengluBtn = null;
    target.llBtn = null;
    target.userback = null;
    target.container = null;
    target.openvip = null;
    target.userRecordList = null;

    // Each listener is removed before its stored view is dropped; without this, a later click on a
    // view still on screen would still reach target.onClick.
    playRecordView.setOnClickListener(null);
    playRecordView = null;
    userLiveCollectView.setOnClickListener(null);
    userLiveCollectView = null;
    userCollectView.setOnClickListener(null);
    userCollectView = null;
    userFriendView.setOnClickListener(null);
    userFriendView = null;
    userActivityView.setOnClickListener(null);
    userActivityView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    userFeedbackView.setOnClickListener(null);
    userFeedbackView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    dengluBtnView.setOnClickListener(null);
    dengluBtnView = null;
    userbackView.setOnClickListener(null);
    userbackView = null;
    openvipView.setOnClickListener(null);
    openvipView = null;
    cacheView.setOnClickListener(null);
    cacheView = null;

    // Cleared last, so the null check at the top sees the finished state.
    this.target = null;
  }
}
