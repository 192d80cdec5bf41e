/*
 * Search screen: text submitted from the keyboard is checked for special characters, then sent as
 * a GET to the search endpoint and parsed by Gson into BaoJianSearchBean. A success code with a
 * non-empty body fills the RecyclerView through the quick adapter; any other outcome, including a
 * rejected query, shows the no-result text, and setState switches between the two views. Tapping a
 * result opens its chat room once the user is logged in; the cancel view closes the screen.
 */
package zcool.fy.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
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
import com.google.gson.JsonParseException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.xutils.x;

import zcool.fy.R;
import zcool.fy.base.BaseActivity;
import zcool.fy.bean.BaoJianSearchBean;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.UpdataUserInfo;

public class BJSearchActivity extends BaseActivity {

    /**
     * Package-visible because the generated binding assigns these fields directly; they become
     * null after unbind.
     */
    @BindView(R.id.et_bj_search)
    EditText search;
    @BindView(R.id.search_no_bj)
    TextView nobj;
    @BindView(R.id.rv_bj_search_result)
    RecyclerView result;

    @Override
    protected void initView() {
        // This listener is the only caller of bjsearch, so searching starts only from the keyboard
        // action.
        search.setOnEditorActionListener(new BjSearchEditorActionListener());
    }

    @Override
    public int createView() {
        return R.layout.activity_bjsearch;
    }


    class BjSearchEditorActionListener implements TextView.OnEditorActionListener {

        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
            boolean result = false;
            // Fires on an Enter key event of any action or on the IME Done action; anything else
            // returns false and is left to the system.
            if (((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                    || (actionId == EditorInfo.IME_ACTION_DONE)) {

                String s = textView.getText().toString();
                // Empty text only shows a prompt toast; text is not trimmed, so a query of spaces
                // is still searched.
                if (s != null && !s.equals("")) {
                    bjsearch(s);
                } else
                    Toast.makeText(BJSearchActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                // The action counts as handled even when only the toast was shown.
                result = true;
            }
            return result;
        }
    }

    /**
     * Queries with special characters never reach the server: "tea!" matches the filter and shows
     * the no-result text, while "tea" is sent.
     */
    private void bjsearch(String s) {
        if (StringFilter(s)) setState(View.VISIBLE, View.GONE);
        else {
            // The query is appended as-is to the search URL.
            OkHttpUtils.get().url(HttpConstants.BAOJIAN_SEARCH + s).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    BaoJianSearchBean myFriendBean;
                    // Malformed JSON is caught and treated like an empty reply, so it ends in the
                    // no-result view.
                    try {
                        myFriendBean = new Gson().fromJson(response, BaoJianSearchBean.class);
                    } catch (JsonParseException e) {
                        myFriendBean = null;
                    }
                    // Results are shown only when the response code is "0" and the body has at
                    // least one entry; otherwise the no-result view is shown. A response without a
                    // head or body also shows the no-result view.
                    if (myFriendBean != null && myFriendBean.getHead() != null
                            && "0".equals(myFriendBean.getHead().getRspCode())
                            && myFriendBean.getBody() != null && myFriendBean.getBody().size() > 0) {
                        setState(View.GONE, View.VISIBLE);
                        List<BaoJianSearchBean.BodyBean> body = myFriendBean.getBody();
                        // Each successful search installs a new layout manager and adapter,
                        // replacing earlier results.
                        result.setLayoutManager(new LinearLayoutManager(BJSearchActivity.this));
                        BjSearchResultAdapter resultAdapter = new BjSearchResultAdapter(R.layout.baojian_child_item, body);
                        result.setAdapter(resultAdapter);
                    } else {
                        setState(View.VISIBLE, View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Fills one result row with name, avatar, online state and a click handler; mContext is the
     * adapter's context.
     */
    private class BjSearchResultAdapter extends BaseQuickAdapter<BaoJianSearchBean.BodyBean, BaseViewHolder> {
        public BjSearchResultAdapter(@LayoutRes int layoutResId, @android.support.annotation.Nullable List<BaoJianSearchBean.BodyBean> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, BaoJianSearchBean.BodyBean item) {
            helper.setText(R.id.tv_name_baojian_child, item.getName());
            helper.setText(R.id.tv_name_id_child, item.getName());
            helper.setVisible(R.id.expand_menu, false);
            // Avatar is loaded by xUtils from the full URL HttpConstants builds from the head
            // image path.
            x.image().bind(((ImageView) helper.getView(R.id.iv_room_icon_child)), HttpConstants.getRealImgUrl(item.getHeadImg()));

            // isClose 0 shows the online label; any other value shows offline.
            if (item.getIsClose() == 0) {
                helper.setText(R.id.tv_room_state_child, "在线");
            }
            else helper.setText(R.id.tv_room_state_child, "离线");

            helper.setVisible(R.id.expand_menu, false);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Not logged in shows a login prompt; otherwise the chat room opens with this
                    // item's id as the roomid extra.
                    if (!UpdataUserInfo.isLogIn(mContext, true, null))  //未登录 --提示
                        Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
                    else { //已经登录
                        Intent intent = new Intent(mContext, ChatRoomActivity.class);
                        intent.putExtra("roomid", item.getId());
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }


    /**
     * Wired to the cancel view by the generated binding.
     */
    @OnClick(R.id.tv_bj_cancel)
    void searchBack() {
        finish();
    }

    /**
     * First argument drives the no-result text, second the result list: (VISIBLE, GONE) shows only
     * the text, (GONE, VISIBLE) only the list.
     */
    private void setState(int visibility, int gone) {
        nobj.setVisibility(visibility);
        result.setVisibility(gone);
    }

    public static Intent createIntent(Context mContext) {
        return new Intent(mContext, BJSearchActivity.class);
    }

    /**
     * 判断字符串是否包含特殊字符
     *
     * @param str
     * @return true包含，false不包含
     */
    private boolean StringFilter(String str) {
        // One character class of ASCII and full-width punctuation; find() reports a hit anywhere,
        // so a single such character rejects the whole query.
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~！@#￥%……&*（）\\\"\\\"《》\\\\\\\\——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.find();
    }
}
