/*
 * Searches users by a keyword typed into the search box and lists the matches. Enter or Done with
 * non-empty text sends the encoded keyword along with the signed-in user's id. A reply with code
 * "0" and at least one entry shows the list; anything else shows the no-result text. Each row
 * shows the user's nickname and avatar, plus an add button that sends a friend request for users
 * who are not yet friends and marks the row as sent on success.
 */
package zcool.fy.activity.user;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.yanzhenjie.sofia.Sofia;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.xutils.x;

import zcool.fy.R;
import zcool.fy.base.BaseActivity;
import zcool.fy.bean.AcceptMsgBean;
import zcool.fy.bean.FriendSearchBean;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.Preferences;

public class FriendSearchActivity extends BaseActivity {

    private static final String TAG = "FriendSearchActivity";

    @BindView(R.id.search_no_friend)
    TextView nofriend;    //无结果
    @BindView(R.id.rv_friend_search_result)
    RecyclerView result;
    @BindView(R.id.et_friend_search)
    EditText search;   //搜索框

    private String userId;
    private String friendID = "";

    @Override
    protected void initView() {
        Sofia.with(this)
                .statusBarDarkFont()
                .statusBarBackground(ContextCompat.getColor(this, R.color.white));
        userId = Preferences.INSTANCE.getUserId();
        // The listener is set once here, and every search starts from it.
        search.setOnEditorActionListener(new FriendSearchEditorActionListener());
    }

    @Override
    public int createView() {
        return R.layout.activity_friend_search;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, FriendSearchActivity.class);
    }

    class FriendSearchEditorActionListener implements TextView.OnEditorActionListener {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean consumed = false;
            // A hardware Enter or the IME Done action triggers a search; any other action returns
            // false, so the system handles it.
            if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                String s = v.getText().toString();
                // Blank input is consumed without a request, so the last result stays on screen.
                if (s != null && !s.equals("")) {
                    fsearch(s);
                }

                consumed = true;
            }
            return consumed;
        }
    }

    private void fsearch(String word) {
        OkHttpUtils
                .get()
                .url(HttpConstants.FRIEND_SEARCH + "userId=" + userId + "&param=" + Uri.encode(word))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        FriendSearchBean myFriendBean = new Gson().fromJson(response, FriendSearchBean.class);
                        // Both checks must hold: a code of "0" with an empty list still counts as
                        // no result.
                        if (myFriendBean.getHead().getRspCode().equals("0") && myFriendBean.getBody().size() > 0) {
                            setState(View.GONE, View.VISIBLE);
                            List<FriendSearchBean.BodyBean> bodyBean = myFriendBean.getBody();
                            // Each search builds a new layout manager and adapter, so the previous
                            // result list is replaced as a whole.
                            result.setLayoutManager(new LinearLayoutManager(FriendSearchActivity.this));
                            FriendSearchResultAdapter resultAdapter = new FriendSearchResultAdapter(R.layout.friend_accept_item, bodyBean);
                            result.setAdapter(resultAdapter);
                        } else {
                            setState(View.VISIBLE, View.GONE);
                        }
                    }
                });
    }

    /**
     * The first argument sets the no-result text's visibility and the second sets the list's; both
     * callers pass one VISIBLE and one GONE.
     */
    private void setState(int nfriend, int yfriend) {
        nofriend.setVisibility(nfriend);
        result.setVisibility(yfriend);
    }

    /**
     * Binds one search hit per row using the friend_accept_item layout; BaseQuickAdapter calls
     * convert for each position it shows.
     */
    private class FriendSearchResultAdapter extends BaseQuickAdapter<FriendSearchBean.BodyBean, BaseViewHolder> {

        public FriendSearchResultAdapter(@LayoutRes int layoutResId, @Nullable List<FriendSearchBean.BodyBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final FriendSearchBean.BodyBean item) {
            helper.setText(R.id.tv_search_friend_id, item.getNickName());
            helper.setText(R.id.tv_search_friend_value, item.getNickName());
            // An isFriend value of 1 means the user is already a friend; any other value, 0
            // included, shows the add label and lets a request be sent.
            if (item.getIsFriend() != 1) {
                helper.setText(R.id.tv_friend_accept, "添加");
            } else {
                helper.setText(R.id.tv_friend_accept, "已添加");
            }
            x.image().bind((ImageView) helper.getView(R.id.iv_search_friend_icon), HttpConstants.getRealImgUrl(item.getHeadImg()));
            helper.addOnClickListener(R.id.tv_friend_accept);
            helper.getView(R.id.tv_friend_accept).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isFriend is read at click time, so taps on rows already marked as friends do
                    // nothing.
                    if (item.getIsFriend() != 1) {
                        OkHttpUtils
                                .get()
                                .url(HttpConstants.FRIEND_ADD + "userId=" + userId + "&friendId=" + item.getId())
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {

                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        AcceptMsgBean acceptMsgBean = new Gson().fromJson(response, AcceptMsgBean.class);
                                        if (acceptMsgBean.getHead().getRspCode().equals("0")) {
                                            // On code "0" only this row's label text changes.
                                            helper.setText(R.id.tv_friend_accept, "已发送");
                                        }else{
                                            Toast.makeText(mContext, acceptMsgBean.getHead().getMsgCount(), Toast.LENGTH_SHORT).show();
                                        }

                                    }
                                });
                    }
                }
            });
        }
    }

    /**
     * Cancel closes the search screen and returns nothing to the caller.
     */
    @OnClick(R.id.tv_friend_cancel)
    void searchBack() {
        finish();
    }
}
