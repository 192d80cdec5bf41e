/*
 * Shows one friend's profile, fetched with the id from the FRIEND_USERID extra and the signed-in
 * user's id from Preferences. The name field shows the remark name when the server sends a
 * non-empty one, and the nickname otherwise. The edit button makes the field editable, and Enter
 * or Done sends the new remark to the server. The message button opens a one-to-one chat with the
 * friend, and both back paths open the friend list and close this screen.
 */
package zcool.fy.activity.user;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.yanzhenjie.sofia.Sofia;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import zcool.fy.R;
import zcool.fy.base.BaseActivity;
import zcool.fy.bean.FriendDetailsBean;
import zcool.fy.session.SessionHelper;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.Navigator;
import zcool.fy.utils.Preferences;
import zcool.fy.widget.HexagonImageView;

/**
 * @desc 详细页面
 */


public class FriendDetailActivity extends BaseActivity {

    private static final String TAG = "FriendDetailActivity";

    @BindView(R.id.iv_friend_details_cover)
    HexagonImageView icon;
    @BindView(R.id.tv_friend_detail_name)
    EditText name;
    @BindView(R.id.tv_friend_sign)
    TextView sign;
    /**
     * Set from the intent in initView and later passed to sendMsg and changeName; it stays null if
     * the intent carried no such extra.
     */
    private String friend_userid = null;
    private String userId = "";
    private boolean update = false;

    @Override
    protected void initView() {
        Sofia.with(this)
                .statusBarDarkFont()
                .statusBarBackground(ContextCompat.getColor(this, R.color.white));
        friend_userid = getIntent().getStringExtra("FRIEND_USERID");
        userId = Preferences.INSTANCE.getUserId();
        // A missing or empty id skips the request, so the views keep their layout defaults.
        if (friend_userid != null && !friend_userid.equals("")) {
            Log.e(TAG, "initView: " + friend_userid);
            OkHttpUtils
                    .get()
                    .url(HttpConstants.FRIEND_INFO + "userId=" + userId + "&friendId=" + friend_userid)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            FriendDetailsBean bean = new Gson().fromJson(response, FriendDetailsBean.class);
                            FriendDetailsBean.BodyBean.UserBean user = bean.getBody().getUser();
                            // Picasso shows the default avatar while the image at the URL from
                            // HttpConstants.getRealImgUrl loads.
                            Picasso.with(FriendDetailActivity.this).load(HttpConstants.getRealImgUrl(user.getHeadImg())).placeholder(R.mipmap.touxiang_moren).into(icon);
                            if (user.getRemarkName()!=null&&!user.getRemarkName().equals("")){
                                name.setText(user.getRemarkName());
                            }else{
                                name.setText(user.getNickName());
                            }
                            sign.setText(user.getNickName());
                        }
                    });
        }
    }

    @Override
    public int createView() {
        return R.layout.activity_friend_detail;
    }

    /**
     * Builds the intent initView expects, with the id stored under the same FRIEND_USERID key that
     * initView reads.
     */
    public static Intent createIntent(Context context, String id) {
        Intent intent = new Intent(context, FriendDetailActivity.class);
        intent.putExtra("FRIEND_USERID", id);
        return intent;
    }

    /**
     * The back arrow opens the friend list through Navigator before finishing, rather than only
     * returning to the previous screen.
     */
    @OnClick(R.id.iv_friend_detail_back)
    void friendBack() {
        Log.e(TAG, "friendBack: ");
        Navigator.getInstance().startMyFriendActivity(this);
        finish();
    }

    @OnClick(R.id.bt_friend_details_msg)
    void sendMsg() {
        SessionHelper.startP2PSession(this, friend_userid);
    }

    @OnClick(R.id.friend_detail_edit)
    void edit() {
        // Enables and focuses the name field; each tap on edit sets a new editor listener that
        // replaces the one before.
        name.setEnabled(true);
        name.setFocusable(true);
        name.setFocusableInTouchMode(true);
        name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean consumed = false;
                // A hardware Enter arrives as a down event and an up event. Both are consumed, but
                // only the up event runs the save, so one press renames once.
                if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                    // the IME "done" action may arrive without a key event
                    switch (event != null ? event.getAction() : KeyEvent.ACTION_UP) {
                        case KeyEvent.ACTION_UP:
                            String s = v.getText().toString();
                            // An empty name is ignored and the field stays editable. A non-empty
                            // name is sent, and the field locks again at once, before the server
                            // replies.
                            if (s != null && !s.equals("")) {
                                changeName(s);
                                name.setEnabled(false);
                                name.setFocusable(false);
                            }
                            break;
                    }
                    consumed = true;
                }
                return consumed;
            }
        });
    }

    private void changeName(String name) {
        Log.e(TAG, "changeName: "+HttpConstants.FRIEND_CHANGE_NAME + "userId=" + userId + "&remarkName=" + name + "&friendId=" + friend_userid);
        // Uri.encode keeps spaces and Chinese characters intact in the query string; the two ids
        // are appended as they are.
        OkHttpUtils.get()
                .url(HttpConstants.FRIEND_CHANGE_NAME + "userId=" + userId + "&remarkName=" + Uri.encode(name) + "&friendId=" + friend_userid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                    @Override
                    public void onResponse(String response, int id) {
                        // The reply body is not parsed, so any response that reaches this callback
                        // shows the success toast.
                        Toast.makeText(FriendDetailActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                        update=true;
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.e(TAG, "onBackPressed: ");
        Navigator.getInstance().startMyFriendActivity(this);
        finish();
    }
}
