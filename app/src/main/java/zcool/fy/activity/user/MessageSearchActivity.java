/*
 * Searches the user's messages by keyword and shows the matches in the same swipe-to-delete list
 * as the message screen. Typing a word and pressing Enter or the done action sends one request.
 * The response either shows the no-message text or fills the list, and each new search replaces
 * both the adapter and the body list. The delete listener reads those fields, so it can act only
 * after a search has returned results.
 */
package zcool.fy.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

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
import zcool.fy.utils.Preferences;

public class MessageSearchActivity extends BaseActivity {
    private static final String TAG = "MessageSearchActivity";

    @BindView(R.id.et_message_search)
    EditText search;

    @BindView(R.id.search_no_message)
    TextView nomassage;

    @BindView(R.id.rv_mes)
    SwipeMenuRecyclerView mMesrv;

    private MessageAdapter messageAdapter;
    private List<MessageBean.BodyBean> body;

    /**
     * Read once in initView and added to both the search and the delete URLs.
     */
    private String userId;
    private String friendID = "";

    @Override
    protected void initView(){
        Sofia.with(this)
                .statusBarDarkFont() // Status bar font dark.
                .statusBarBackground(ContextCompat.getColor(this, R.color.white));

        userId = Preferences.INSTANCE.getUserId();
        // A search starts only from the keyboard action. No button triggers it.
        search.setOnEditorActionListener(new MessageSearchEditorActionListener());
    }

    @Override
    public int createView() {
        return R.layout.activity_message_search;
    }


    public static Intent createIntent(Context context){
        return new Intent(context, MessageSearchActivity.class);
    }

    /**
     * The condition groups as (event non-null and Enter) or IME_ACTION_DONE. When the event is
     * null, only the done action counts.
     */
    class MessageSearchEditorActionListener implements TextView.OnEditorActionListener{
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean flag = false;
            // Search on the Enter key or the IME "done" action
            if (event != null && event.getKeyCode()== KeyEvent.KEYCODE_ENTER|| actionId == EditorInfo.IME_ACTION_DONE) {
                String s = v.getText().toString();
                // Empty input sends no request, yet the action is still reported as handled.
                if (s != null && !s.equals("")){
                    fsearch(s);
                }
                // Returning true tells the editor that the action was consumed.
                flag = true;
            }
            return flag;
        }
    }

    @OnClick(R.id.tv_message_cancel)
    void searchBack(){
        finish();
    }

    private void fsearch(String word){
        // The word goes straight into the query, e.g. user 42 searching "abc" requests MESSAGE_URL
        // + "userId=42&param=abc".
        OkHttpUtils.get().url(HttpConstants.MESSAGE_URL + "userId="+userId+"&param="+word)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                MessageBean messageBean = new Gson().fromJson(response, MessageBean.class);
                // A rspCode other than "0", or an empty body, shows the no-message text and hides
                // the list. For example, rspCode "0" with three entries shows a list of three
                // rows.
                if(!messageBean.getHead().getRspCode().equals("0")
                        || messageBean.getBody().size() <= 0){
                    setState(View.VISIBLE,View.GONE);
                }else {
                    setState(View.GONE,View.VISIBLE);
                    // body is replaced on each search, so the delete listener always works on the
                    // latest results.
                    body = messageBean.getBody();

                    // The layout manager and swipe handlers are set again on each successful
                    // search, and a fresh adapter replaces the previous one.
                    mMesrv.setLayoutManager(new LinearLayoutManager(MessageSearchActivity.this));
                    mMesrv.setSwipeMenuCreator(swipeMenuCreator);
                    mMesrv.setSwipeMenuItemClickListener(menuItemClickListener);

                    messageAdapter = new MessageAdapter(body, R.layout.mes_item);
                    mMesrv.setAdapter(messageAdapter);
                }
            }
        });
    }

    /**
     * The first argument is the visibility of the no-message text and the second is that of the
     * list. The callers always pass VISIBLE and GONE as opposites.
     */
    private void setState(int nmsg,int ymsg){
        nomassage.setVisibility(nmsg);
        mMesrv.setVisibility(ymsg);
    }

    /**滑动删除左右菜单*/
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        // Builds one right-side delete item, the same as the message screen's, so menuPosition 0
        // is the delete action.
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.item_height);
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            SwipeMenuItem deleteItem = new SwipeMenuItem(MessageSearchActivity.this)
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
            // Closes the menu first, so it is not left open over the row being removed.
            closeable.smoothCloseMenu();

            if (menuPosition == 0) {
                // Sends the result's id under commnetIds with type=1. Both callbacks are empty, so
                // the reply changes nothing.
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

                // Removes the entry from body and notifies only this position, which keeps the
                // adapter and the list aligned. Each later row moves up one.
                body.remove(adapterPosition);
                messageAdapter.notifyItemRemoved(adapterPosition);
            }
        }
    };

}
