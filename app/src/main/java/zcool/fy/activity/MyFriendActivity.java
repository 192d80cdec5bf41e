/*
 * Shows the user's friend list and their pending friend requests. initView reads the user id
 * first, then starts two independent GET requests. initCheck loads requests into the upper list,
 * while the friend-list reply fills contacts, builds ContactsAdapter, and hooks up swipe-to-delete
 * and the letter side bar. Accepting a request calls updateFriendList, which refetches and
 * replaces contacts, but only once the adapter exists. Replies are parsed with Gson and change the
 * shared contacts and msgBody lists in place, so list positions in the handlers always index these
 * lists.
 */
package zcool.fy.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.sofia.Sofia;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import zcool.fy.R;
import zcool.fy.adapter.CheckMsgAdapter;
import zcool.fy.adapter.ContactsAdapter;
import zcool.fy.base.BaseActivity;
import zcool.fy.bean.AcceptMsgBean;
import zcool.fy.bean.CheckAddFriendBean;
import zcool.fy.bean.Contact;
import zcool.fy.bean.MyFriendBean;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.Navigator;
import zcool.fy.utils.Preferences;
import zcool.fy.utils.ThemeUtils;
import zcool.fy.widget.WaveSideBar;

public class MyFriendActivity extends zcool.fy.base.BaseActivity {
    private static final String TAG = "MyFriendActivity";
    @BindView(R.id.rv_friend_contacts)
    SwipeMenuRecyclerView rvContacts;
    @BindView(R.id.rv_check_addmsg)
    RecyclerView checkMsg;
    @BindView(R.id.side_bar)
    WaveSideBar sideBar;
    @BindView(R.id.toolbar_friend)
    Toolbar toolbar;
    private ContactsAdapter contactsAdapter;
    private CheckMsgAdapter msgAdapter;
    /**
     * Backing list of the friend RecyclerView. Swipe-menu positions and side-bar lookups index it
     * directly, so its order must stay equal to the adapter's.
     */
    private ArrayList<Contact> contacts = new ArrayList<>();
    /**
     * Pending requests shown in checkMsg. It is null until the check request replies, and the
     * click handler removes accepted entries from it.
     */
    private List<CheckAddFriendBean.BodyBean.MessageBean> msgBody;
    /**
     * Assigned in initView before any request is built, because every request URL in this class
     * includes it.
     */
    private String userId = "";

    @Override
    protected void initView() {
        Sofia.with(this)
                .statusBarDarkFont()
                .statusBarBackground(ContextCompat.getColor(this, R.color.white));
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarColor(R.color.main_bg_color)
                .statusBarDarkFont(true)
                .init();
        setSupportActionBar(toolbar);
        ThemeUtils.initStatusBarColor(this, ThemeUtils.getPrimaryDarkColor(this));
        // This must come before initCheck and the friend-list request, since both build their URLs
        // from userId.
        userId = Preferences.INSTANCE.getUserId();
        initCheck();
        rvContacts.setLayoutManager(new LinearLayoutManager(this));
        Log.e(TAG, "initView: " + HttpConstants.FRIEND_LIST + "userId=" + userId);
        OkHttpUtils.get().url(HttpConstants.FRIEND_LIST + "userId=" + userId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e(TAG, "onResponse: " + response);
                MyFriendBean myFriendBean = new Gson().fromJson(response, MyFriendBean.class);
                // addAll appends to the existing list rather than replacing it. The swipe menu and
                // its click listener are set before the adapter is attached.
                contacts.addAll(Contact.getChineseContacts(myFriendBean.getBody()));
                rvContacts.setSwipeMenuCreator(swipeMenuCreator);
                rvContacts.setSwipeMenuItemClickListener(menuItemClickListener);
                contactsAdapter = new ContactsAdapter(MyFriendActivity.this, contacts, R.layout.item_contacts);
                rvContacts.setAdapter(contactsAdapter);
                contactsAdapter.setOnItemClickListener(new ContactsAdapter.IOnItemClickListener() {
                    @Override
                    public void clickItem(String id) {
                        // Opens the friend's detail screen with the id reported by the adapter,
                        // then closes this screen.
                        Navigator.getInstance().startFriendDetailsActivity(MyFriendActivity.this, id);
                        finish();
                    }
                });
                sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
                    @Override
                    public void onSelectIndexItem(String index) {
                        // Scans for the first contact whose index equals the chosen letter and
                        // scrolls it to the top with offset 0. Example: with indexes [A, A, B, D],
                        // choosing "B" scrolls to position 2, and choosing "C" finds no match and
                        // does not scroll.
                        for (int i = 0; i < contacts.size(); i++) {
                            if (contacts.get(i).getIndex().equals(index)) {
                                ((LinearLayoutManager) rvContacts.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                                return;
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public int createView() {
        return R.layout.activity_my_friend;
    }


    /**
     * Gives every row one right-side menu with a single delete item. Menu position 0 in the click
     * listener therefore always means delete.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // The item_height dimension, in pixels, is used as the menu item's width; its height
            // fills the row.
            int width = getResources().getDimensionPixelSize(R.dimen.item_height);
            // 添加右侧的，如果不添加，则右侧不会出现菜单。
            {
                SwipeMenuItem deleteItem = new SwipeMenuItem(MyFriendActivity.this)
                        .setBackgroundDrawable(R.drawable.selector_red)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(deleteItem);
            }
        }
    };
    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            // The menu closes first so the row is back in place before it is removed.
            closeable.smoothCloseMenu();
            if (menuPosition == 0) {
                // The URL is built before the removal below, because it reads the friend's muserid
                // at adapterPosition. After the removal, that position holds a different contact.
                OkHttpUtils.get()
                        .url(HttpConstants.FRIEND_DELETE + "userId=" + userId + "&friendIds=" + contacts.get(adapterPosition).getMuserid())
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }
                });
                // The row is removed locally right after the request is queued, without waiting
                // for or checking the server reply.
                contacts.remove(adapterPosition);
                contactsAdapter.notifyItemRemoved(adapterPosition);
            }
        }
    };

    /**
     * Loads pending friend requests. If there are none, or the list is null, the RecyclerView is
     * hidden; otherwise it is shown with a CheckMsgAdapter that accepts a request on click.
     */
    private void initCheck() {
        checkMsg.setLayoutManager(new LinearLayoutManager(this));
        Log.e(TAG, "initCheck: " + HttpConstants.CHECK_FRIEND_MSG + userId);
        OkHttpUtils.get()
                .url(HttpConstants.CHECK_FRIEND_MSG + userId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                CheckAddFriendBean msg = new Gson().fromJson(response, CheckAddFriendBean.class);
                msgBody = msg.getBody().getMessage();
                if (msgBody != null && msgBody.size() > 0) {
                    checkMsg.setVisibility(View.VISIBLE);
                    msgAdapter = new CheckMsgAdapter(MyFriendActivity.this, msgBody);
                    checkMsg.setAdapter(msgAdapter);
                    msgAdapter.setListener(new CheckMsgAdapter.OnItemChildClickListener() {
                        @Override
                        public void clickListener(int position) {
                            // The clicked entry is captured as an object, not an index, so the
                            // later removal still finds it if the list has changed in the
                            // meantime.
                            final CheckAddFriendBean.BodyBean.MessageBean clicked = msgBody.get(position);
                            OkHttpUtils.get()
                                    .url(HttpConstants.FRIEND_HAND + "friendId=" + clicked.getUserId()
                                            + "&userId=" + userId + "&type=" + 0)
                                    .build().execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {

                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    Log.e(TAG, "onResponse: " + response);
                                    AcceptMsgBean acceptMsgBean = new Gson().fromJson(response, AcceptMsgBean.class);
                                    if (acceptMsgBean.getHead().getRspCode().equals("0")) {
                                        // the request captured at click time is removed only
                                        // after a successful reply.
                                        msgBody.remove(clicked);
                                        msgAdapter.setNewMsg(msgBody);
                                        // Refetches the friend list so the accepted friend appears
                                        // in the contacts list.
                                        updateFriendList();
                                    }
                                }
                            });

                        }
                    });
                } else {
                    checkMsg.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Refetches the friend list and replaces contacts in place, then pushes the list to the
     * existing adapter.
     */
    private void updateFriendList() {
        OkHttpUtils.get().url(HttpConstants.FRIEND_LIST + "userId=" + userId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // If the first friend-list reply has not arrived yet, there is no adapter to
                // update. That first reply builds the list instead.
                if (contactsAdapter == null) {
                    return;
                }
                MyFriendBean myFriendBean = new Gson().fromJson(response, MyFriendBean.class);
                // clear plus addAll keeps the same list object, which the side bar and swipe
                // handler also read. This avoids the duplicates that addAll alone would produce.
                contacts.clear();
                contacts.addAll(Contact.getChineseContacts(myFriendBean.getBody()));
                contactsAdapter.setData(contacts);
            }
        });
    }

    /**
     * Bound to three views by MyFriendActivity_ViewBinding. Back finishes the activity, while
     * search and add open other screens through Navigator.
     */
    @OnClick({R.id.user_myFriend_back, R.id.my_friend_search, R.id.my_friend_edit})
    void friendclick(View view) {
        switch (view.getId()) {
            case R.id.user_myFriend_back://返回
                finish();
                break;
            case R.id.my_friend_search://搜索
                Navigator.getInstance().startFriendSearchActivity(this);
                break;
            case R.id.my_friend_edit://添加
                Navigator.getInstance().startAddFriendActivity(this);
                break;
        }
    }

    /**
     * Builds an explicit Intent for starting this activity from another activity.
     */
    public static Intent createIntent(Activity mActivity) {
        Intent intent = new Intent(mActivity, MyFriendActivity.class);
        return intent;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
