/*
 * Shows the signed-in user's messages in a swipe-menu list and lets each message be deleted by
 * swiping. initView reads the stored user id and requests the message list once. Only when the
 * response arrives does it set up the layout manager, swipe menu and adapter. The swipe listener
 * reads the same body list and adapter fields, so deletion can work only after that first response
 * has filled them. The header views either close the screen or open message search.
 */
package zcool.fy.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.sofia.Sofia;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import zcool.fy.R;
import zcool.fy.adapter.MessageAdapter;
import zcool.fy.base.BaseActivity;
import zcool.fy.bean.MessageBean;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.Navigator;
import zcool.fy.utils.Preferences;
import zcool.fy.utils.ThemeUtils;

public class MessageActivity extends BaseActivity {


    /**
     * Created in the list response callback, so it stays null until that response is parsed.
     */
    private MessageAdapter messageAdapter;

    /**
     * The adapter and the delete listener share this list. Removing an entry here and then
     * notifying the adapter keeps rows and data positions aligned.
     */
    private List<MessageBean.BodyBean> body;

    @BindView(R.id.toolbar_msg)
    Toolbar toolbar;

    @BindView(R.id.rv_mes)
    SwipeMenuRecyclerView mMesrv;

    /**
     * Read once in initView and reused for the list request and for each delete request.
     */
    private String userId;

    @Override
    protected void initView() {
        Sofia.with(this)
                .statusBarDarkFont() // Status bar font dark.
                .statusBarBackground(ContextCompat.getColor(this, R.color.white));
        // The toolbar is a bound view, so it must already be bound when initView runs.
        setSupportActionBar(toolbar);
        ThemeUtils.initStatusBarColor(this, ThemeUtils.getPrimaryDarkColor(this));
        userId = Preferences.INSTANCE.getUserId();

        // The query is appended straight to the base URL, e.g. a user id of 42 gives MESSAGE_URL +
        // "userId=42". The error callback does nothing, so a failed request leaves the list
        // unconfigured.
        OkHttpUtils.get().url(HttpConstants.MESSAGE_URL + "userId=" + userId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                MessageBean messageBean = new Gson().fromJson(response,MessageBean.class);
                // Gson returns null for an empty response body, and in that case the list is left
                // as it was.
                if (messageBean == null) {
                    return;
                }
                body = messageBean.getBody();
                // The layout manager, menu creator and click listener are set here rather than in
                // initView, so the list gets no swipe menu until a response arrives.
                mMesrv.setLayoutManager(new LinearLayoutManager(MessageActivity.this));
                mMesrv.setSwipeMenuCreator(swipeMenuCreator);
                mMesrv.setSwipeMenuItemClickListener(menuItemClickListener);

                messageAdapter = new MessageAdapter(body,R.layout.mes_item);
                mMesrv.setAdapter(messageAdapter);
            }
        });
    }

    /**滑动删除左右菜单*/
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        // Adds a single item to the right-hand menu only, so swiping reveals one delete action at
        // menuPosition 0. Its width reuses the item_height dimension and its height fills the row.
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.item_height);
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            SwipeMenuItem deleteItem = new SwipeMenuItem(MessageActivity.this)
                    .setBackgroundDrawable(R.drawable.selector_red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(height);
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };

    /**菜单点击侦听*/
    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            // Closes the swiped menu before the row changes, so the menu is not left open over a
            // row that is about to go.
            closeable.smoothCloseMenu();

            // The right menu has only one item, so index 0 is the delete item.
            if (menuPosition == 0) {
                // Sends the row's id under the commnetIds parameter with type=1. Both callbacks
                // are empty, so the server's answer has no effect on the list.
                OkHttpUtils.get().url(HttpConstants.DELETE_MESSAGE_URL
                        + "userId="+userId+"&commnetIds="
                        +body.get(adapterPosition).getId()+"&type=1")
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }
                });

                // The row is removed locally as soon as the request is queued rather than in its
                // callback. notifyItemRemoved updates just that row, and each later row moves up
                // one position.
                body.remove(adapterPosition);
                messageAdapter.notifyItemRemoved(adapterPosition);
            }
        }
    };

    @Override
    public int createView() {
        return R.layout.activity_message;
    }

    /**
     * Builds the intent another activity uses to open this screen.
     */
    public static Intent createIntent(Activity mActivity){
        return (new Intent(mActivity, MessageActivity.class));
    }

    /**
     * One handler serves three header views and dispatches by view id: back finishes the activity
     * and search opens the search screen through Navigator.
     */
    @OnClick({R.id.user_mes_back, R.id.iv_msg_search,R.id.iv_msg_edit})
    void msgClick(View v){
        switch (v.getId()){
            case R.id.user_mes_back:
                finish();
                break;
            case R.id.iv_msg_search:
                Navigator.getInstance().startMessageSearchActivity(this);
                break;
            case R.id.iv_msg_edit:

                break;
        }
    }


}
