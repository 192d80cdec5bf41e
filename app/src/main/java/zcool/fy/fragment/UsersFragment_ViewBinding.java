/*
 * Finds the UsersFragment's views inside an inflated layout and writes twenty of them into the
 * fragment's fields. It then attaches a debouncing listener to twelve views found by literal
 * numeric id, each forwarding to the fragment's onClick(View). Field binding and click binding are
 * separate passes: the listened views get no fields here, only private holders named after their
 * id, which unbind needs to remove the listeners. unbind nulls the twenty fields, clears the
 * twelve listeners and then the target, after which a second call throws.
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
 * Binds the views of a UsersFragment and routes clicks to its handlers. Use it on the UI thread and
 * unbind only once.
 */
public class UsersFragment_ViewBinding<T extends UsersFragment> implements Unbinder {
  /**
   * Bound fragment; it stays non-null until unbind clears it, which is also how unbind detects a
   * repeat call.
   */
  protected T target;

  /**
   * Each of these holders is named after the literal id it was found under and exists only so
   * unbind can remove that view's listener.
   */
  private View view2131755892;

  private View view2131755920;

  private View view2131755924;

  private View view2131755923;

  private View view2131755926;

  private View view2131755928;

  private View view2131755929;

  private View view2131755930;

  private View view2131755890;

  private View view2131755925;

  private View view2131755927;

  private View view2131755919;

  /**
   * source must hold every id below, with the stated view classes; otherwise the first failing
   * lookup throws IllegalStateException and the later fields stay unset.
   */
  @UiThread
  public UsersFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch holder for the click lookups, which pass the found view straight to a listener
    // without casting.
    View view;
    // The first pass only fills fields; none of these views gets a listener here.
    target.userId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userId'", TextView.class);
    target.cache = Utils.findRequiredViewAsType(source, R.id.play_record, "field 'cache'", LinearLayout.class);
    target.userLiveCollect = Utils.findRequiredViewAsType(source, R.id.user_live_collect, "field 'userLiveCollect'", LinearLayout.class);
    target.userCollect = Utils.findRequiredViewAsType(source, R.id.user_collect, "field 'userCollect'", LinearLayout.class);
    target.userFriend = Utils.findRequiredViewAsType(source, R.id.user_friend, "field 'userFriend'", LinearLayout.class);
    target.userActivity = Utils.findRequiredViewAsType(source, R.id.user_activity, "field 'userActivity'", LinearLayout.class);
    target.settings = Utils.findRequiredViewAsType(source, R.id.settings, "field 'settings'", LinearLayout.class);
    target.userFeedback = Utils.findRequiredViewAsType(source, R.id.user_feedback, "field 'userFeedback'", LinearLayout.class);
    target.aboutUs = Utils.findRequiredViewAsType(source, R.id.about_us, "field 'aboutUs'", LinearLayout.class);
    target.userback = Utils.findRequiredViewAsType(source, R.id.userback, "field 'userback'", LinearLayout.class);
    target.dengluBtn = Utils.findRequiredViewAsType(source, R.id.denglu_btn, "field 'dengluBtn'", TextView.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", ImageViewPlus.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userRecordList = Utils.findRequiredViewAsType(source, R.id.user_record_list, "field 'userRecordList'", RecyclerView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", RelativeLayout.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.ll_play_record_list, "field 'container'", LinearLayout.class);
    // llUser is bound here but has no counterpart in UserFragment_ViewBinding.
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    target.openvip = Utils.findRequiredViewAsType(source, R.id.openvip, "field 'openvip'", ImageView.class);
    target.viplogo = Utils.findRequiredViewAsType(source, R.id.viplogo, "field 'viplogo'", ImageView.class);
    // Click lookups use literal ids instead of R.id names. findRequiredView still throws if source
    // lacks the id, and its description names the onClick method.
    view = Utils.findRequiredView(source, 2131755892, "method 'onClick'");
    // Stored before the listener is set so unbind can later find this exact view.
    view2131755892 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handed
    // on, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every one of the twelve listeners forwards to this same method, so the fragment tells
        // the clicked view apart by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755920, "method 'onClick'");
    view2131755920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755924, "method 'onClick'");
    view2131755924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755923, "method 'onClick'");
    view2131755923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755926, "method 'onClick'");
    view2131755926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755928, "method 'onClick'");
    view2131755928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755929, "method 'onClick'");
    view2131755929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755930, "method 'onClick'");
    view2131755930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755890, "method 'onClick'");
    view2131755890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755925, "method 'onClick'");
    view2131755925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755927, "method 'onClick'");
    view2131755927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755919, "method 'onClick'");
    view2131755919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Leaves the fragment without view references and the views without listeners pointing at it.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind lands here because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls exactly the twenty fields written in the constructor's first pass.
    target.userId = null;
    target.cache = null;
    target.userLiveCollect = null;
    target.userCollect = null;
    target.userFriend = null;
    target.userActivity = null;
    target.settings = null;
    target.userFeedback = null;
    target.aboutUs = null;
    target.userback = null;
    target.dengluBtn = null;
    target.userImg = null;
    target.userName = null;
    target.userRecordList = null;
    target.llName = null;
    target.llBtn = null;
    target.container = null;
    target.llUser = null;
    target.openvip = null;
    target.viplogo = null;

    // The holder is the only handle to the view here, so its listener must be removed before the
    // holder is dropped; otherwise clicks would keep reaching target.onClick.
    view2131755892.setOnClickListener(null);
    view2131755892 = null;
    view2131755920.setOnClickListener(null);
    view2131755920 = null;
    view2131755924.setOnClickListener(null);
    view2131755924 = null;
    view2131755923.setOnClickListener(null);
    view2131755923 = null;
    view2131755926.setOnClickListener(null);
    view2131755926 = null;
    view2131755928.setOnClickListener(null);
    view2131755928 = null;
    view2131755929.setOnClickListener(null);
    view2131755929 = null;
    view2131755930.setOnClickListener(null);
    view2131755930 = null;
    view2131755890.setOnClickListener(null);
    view2131755890 = null;
    view2131755925.setOnClickListener(null);
    view2131755925 = null;
    view2131755927.setOnClickListener(null);
    view2131755927 = null;
    view2131755919.setOnClickListener(null);
    view2131755919 = null;

    // Cleared last, marking this binding as used up.
    this.target = null;
  }
}
