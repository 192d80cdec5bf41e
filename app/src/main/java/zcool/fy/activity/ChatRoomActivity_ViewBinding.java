/*
 * Attaches a ChatRoomActivity to its views. The constructor finds each required view under source,
 * assigns it to the activity's matching field, and gives five of them a debounced listener that
 * calls onClick(View) with the tapped view. unbind nulls those fields, strips the five listeners
 * and drops the target; a second call throws IllegalStateException.
 */
package zcool.fy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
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
import zcool.fy.player.ChatRoomPlayer;

/**
 * Binds the views of a ChatRoomActivity and routes clicks to its handlers. Use it on the UI thread
 * and unbind only once.
 */
public class ChatRoomActivity_ViewBinding<T extends ChatRoomActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is what makes a repeated unbind
   * throw.
   */
  protected T target;

  /**
   * Held only so unbind can remove this view's listener; settingView, addFriendsView,
   * downArrowView and backImgDetailView serve the same purpose.
   */
  private View shareRoomView;

  private View settingView;

  private View addFriendsView;

  private View downArrowView;

  private View backImgDetailView;

  @UiThread
  public ChatRoomActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is what the exception carries if share_room is missing or the cast
    // fails, so a broken layout is reported by field name.
    view = Utils.findRequiredView(source, R.id.share_room, "field 'shareRoom' and method 'onClick'");
    target.shareRoom = Utils.castView(view, R.id.share_room, "field 'shareRoom'", ImageView.class);
    shareRoomView = view;
    // All five handlers pass the clicked view to the one onClick, which must tell them apart by
    // id; a tap that lands before the previous tap's re-enable has run on the main thread is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onClick'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", ImageView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // chatPlayer must be a ChatRoomPlayer in the layout, or the typed lookup throws.
    target.chatPlayer = Utils.findRequiredViewAsType(source, R.id.chat_player, "field 'chatPlayer'", ChatRoomPlayer.class);
    target.roomTitle = Utils.findRequiredViewAsType(source, R.id.room_title, "field 'roomTitle'", TextView.class);
    target.chatroomTab = Utils.findRequiredViewAsType(source, R.id.chatroom_tab, "field 'chatroomTab'", TabLayout.class);
    target.chatroomViewpager = Utils.findRequiredViewAsType(source, R.id.chatroom_viewpager, "field 'chatroomViewpager'", ViewPager.class);
    target.chatFriends = Utils.findRequiredViewAsType(source, R.id.chat_friends, "field 'chatFriends'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_friends, "field 'addFriends' and method 'onClick'");
    target.addFriends = Utils.castView(view, R.id.add_friends, "field 'addFriends'", ImageView.class);
    addFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iconLayout = Utils.findRequiredViewAsType(source, R.id.icon_layout, "field 'iconLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.down_arrow, "field 'downArrow' and method 'onClick'");
    target.downArrow = Utils.castView(view, R.id.down_arrow, "field 'downArrow'", RelativeLayout.class);
    downArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img_detail, "field 'backImgDetail' and method 'onClick'");
    target.backImgDetail = Utils.castView(view, R.id.back_img_detail, "field 'backImgDetail'", ImageView.class);
    backImgDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is read into a local and checked first, so unbinding twice fails before any field
    // is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shareRoom = null;
    target.setting = null;
    target.chatPlayer = null;
    target.roomTitle = null;
    target.chatroomTab = null;
    target.chatroomViewpager = null;
    target.chatFriends = null;
    target.addFriends = null;
    target.iconLayout = null;
    target.downArrow = null;
    target.backImgDetail = null;

    // Each listener refers to the activity, so leaving it on a view would keep the activity
    // reachable after it is gone.
    shareRoomView.setOnClickListener(null);
    shareRoomView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    addFriendsView.setOnClickListener(null);
    addFriendsView = null;
    downArrowView.setOnClickListener(null);
    downArrowView = null;
    backImgDetailView.setOnClickListener(null);
    backImgDetailView = null;

    this.target = null;
  }
}
