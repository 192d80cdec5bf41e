/*
 * Changes the signed-in user's password. The save button validates the old, new and confirmation
 * fields, then posts the current user's phone number with MD5 hashes of the new and old passwords
 * as JSON to CHANGE_PASSWORD. A response whose head rspCode is "0" shows a success toast and
 * closes the screen; any other code shows the server's rspMsg and keeps the form open.
 */
package zcool.fy.activity;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.yanzhenjie.sofia.Sofia;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

import zcool.fy.R;
import zcool.fy.base.BaseActivity;
import zcool.fy.model.ChangePassword;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.MD5Util;

public class PassWordActivity extends BaseActivity {
    @BindView(R.id.back_img)
    LinearLayout backImg;
    @BindView(R.id.old_password)
    EditText oldPassword;
    @BindView(R.id.queren_new_password)
    EditText querenNewPassword;
    @BindView(R.id.save)
    Button save;
    @BindView(R.id.page_edit)
    TextView pageEdit;
    @BindView(R.id.new_password)
    EditText newPassword;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.page_title)
    TextView pageTitle;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    private ChangePassword changePassword;


    @Override
    protected void initView() {
        // Sets a white status bar with dark icons, then makes the bars transparent, binds the
        // views and initialises DialogUIUtils so its toasts work on this screen.
        Sofia.with(this)
                .statusBarDarkFont()
                .statusBarBackground(ContextCompat.getColor(this, R.color.white));
        ImmersionBar.with(this).transparentBar().init();
        ButterKnife.bind(this);
        DialogUIUtils.init(this);


    }

    @Override
    protected int createView() {
        // Returns the layout resource for this screen.
        return R.layout.activity_pass_word;
    }


    @OnClick({R.id.back_img, R.id.save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.save:
                changePassword();
                break;
        }
    }

    private void changePassword() {
        // Fields are read without trimming, so spaces count toward length and equality. Checks run
        // in order and stop at the first failure: empty old, empty new, empty confirmation,
        // mismatch, then a length outside 6 to 18. For example, new and confirmation both "abc12"
        // pass the mismatch test and fail the length test with 5 characters.
        String old = oldPassword.getText().toString();
        String New = newPassword.getText().toString();
        String New1 = querenNewPassword.getText().toString();
        if (TextUtils.isEmpty(old)) {

            Toast.makeText(getApplicationContext(), "旧密码不能空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(New)) {
            Toast.makeText(getApplicationContext(), "新密码不能空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(New1)) {
            Toast.makeText(getApplicationContext(), "确认密码不能空", Toast.LENGTH_SHORT).show();
        } else if (!New.equals(New1)) {
            DialogUIUtils.showToast("两次输入的新密码不一致");
        } else if (New.length() < 6 || New.length() > 18) {
            Toast.makeText(getApplicationContext(), "密码长度为6到18位", Toast.LENGTH_SHORT).show();
        } else {
            JSONObject obj1 = new JSONObject();
            try {
                // Both passwords go through MD5Util.md5Code before being put in the body; the
                // phone number of the current user names the account.
                obj1.put("phone", HttpConstants.CURRENT_USER.getBody().getUser().getPhoneNo());
                obj1.put("passWord", MD5Util.md5Code(New));
                obj1.put("oldPassWord", MD5Util.md5Code(old));

                OkHttpUtils.postString().url(HttpConstants.CHANGE_PASSWORD).content(obj1.toString()).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network errors are only logged, so the form stays open with no message.
                        Log.e("修改密码错误", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("修改密码", response);
                        Gson gson = new Gson();
                        changePassword = gson.fromJson(response, ChangePassword.class);
                        if (changePassword.getHead().getRspCode().equals("0")) {
                            DialogUIUtils.showToast("修改成功");
                            // finish() after a success closes this screen and returns to the one
                            // that opened it.
                            finish();
                        } else {
                            DialogUIUtils.showToast(changePassword.getHead().getRspMsg());
                        }
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }
}
