/*
 * Runs the sign-up form. getYzm asks the server for a code for the typed phone number and, when
 * the reply's head code is "0", setTimer locks the code button for a countdown. register checks
 * the inputs, hashes the password and posts a JSON body, then closes the screen when the reply
 * code is "0". Both replies are parsed with Gson into yzmModel or registerModel, each replaced by
 * its latest reply. All four clickable views go through onClick(View), which dispatches on the
 * view id.
 */
package zcool.fy.activity.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

import zcool.fy.R;
import zcool.fy.base.BaseActivity;
import zcool.fy.model.RegisterModel;
import zcool.fy.model.YZMModel;
import zcool.fy.utils.GetPhoneState;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.MD5Util;

/**
 * 注册: the phone, the SMS code (mblUser/code, type 1) and a password are sent to mblUser/register
 * with type 1; ForgetPassActivity sends the same request with type 2 to reset a password.
 */
public class UserRegisterActivity extends BaseActivity {

    @BindView(R.id.back_img)
    LinearLayout backImg;
    @BindView(R.id.page_title)
    TextView pageTitle;
    @BindView(R.id.phone_num)
    EditText phoneNum;
    @BindView(R.id.btn_delete)
    ImageView btnDelete;
    @BindView(R.id.yzm)
    EditText yzm;
    @BindView(R.id.yzm_btn)
    Button yzmBtn;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.register_btn)
    Button registerBtn;
    /**
     * Holds the last parsed code reply and is overwritten on every response. registerModel does
     * the same for register replies.
     */
    private YZMModel yzmModel;
    private RegisterModel registerModel;

    @Override
    protected int createView() {
        return R.layout.activity_user_register;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .init();
        yzmBtn.setText(R.string.get_code);
        //密码以掩码显示
        password.setTransformationMethod(PasswordTransformationMethod.getInstance());

        //输入框监听
        phoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change shows the clear button, including the empty text set by btn_delete.
                // Nothing in this class hides it again.
                btnDelete.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.back_img, R.id.yzm_btn, R.id.btn_delete, R.id.register_btn})
    public void onClick(View view) {
        // Ids outside these four fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.back_img:
                //返回上一个页面
                onBackPressed();
                break;
            case R.id.btn_delete:
                //删除输入框
                phoneNum.setText("");
                break;
            case R.id.yzm_btn:
                //获取验证码
                getYzm();
                break;
            case R.id.register_btn:
                //提交注册
                register();
                break;
        }
    }

    private void register() {
        String userphone = phoneNum.getText().toString();
        String userpassword = password.getText().toString();
        String Yzm = yzm.getText().toString();

        // If any of the three fields is empty, a toast appears and no request is sent.
        if (TextUtils.isEmpty(Yzm) || TextUtils.isEmpty(userphone) || TextUtils.isEmpty(userpassword)) {
            Toast.makeText(this, "输入的内容不能为空!", Toast.LENGTH_SHORT).show();
        } else if (password.length() < 6 || password.length() > 18) {
            Toast.makeText(getApplicationContext(), "密码长度为6到18位", Toast.LENGTH_SHORT).show();
        } else {
            JSONObject obj = new JSONObject();
            try {
                obj.put("phone", userphone);
                // This body and the code request in getYzm both send type 1.
                obj.put("type", 1);
                obj.put("auth", Yzm);
                // Only the MD5 digest from MD5Util is placed in the body, never the typed password
                // text.
                obj.put("passWord", MD5Util.md5Code(userpassword));
                obj.put("deviceid", GetPhoneState.getIMEI(this));
                obj.put("channel", "");
                obj.put("deviceinfo", GetPhoneState.getBrand());
                // The JSON text of obj is sent as the raw request body with an application/json,
                // UTF-8 content type.
                OkHttpUtils
                        .postString()
                        .url(HttpConstants.USER_REGISTER)
                        .content(obj.toString())
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(String response, int id) {
                                Log.e("注册信息", response);
                                registerModel = new Gson().fromJson(response, RegisterModel.class);
                                // Only rspCode "0" counts as success and finishes the screen. Any
                                // other code shows a failure toast and leaves the form filled in
                                // for another try.
                                if (registerModel.getHead().getRspCode().equals("0")) {
                                    Toast.makeText(UserRegisterActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                                    UserRegisterActivity.this.finish();
                                } else {
                                    Toast.makeText(UserRegisterActivity.this, "注册失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the phone text exactly as typed, without checking it first. The server's rspMsg is
     * shown as a toast for every parsed reply, but the countdown starts only on rspCode "0".
     */
    private void getYzm() {
        OkHttpUtils
                .get()
                .url(HttpConstants.GET_YZM)
                .addParams("phone", phoneNum.getText().toString())
                .addParams("type", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("验证码", response);
                        yzmModel = new Gson().fromJson(response, YZMModel.class);
                        Toast.makeText(UserRegisterActivity.this, yzmModel.getHead().getRspMsg(), Toast.LENGTH_SHORT).show();
                        if (yzmModel.getHead().getRspCode().equals("0")) {
                            setTimer();
                        }
                    }
                });
    }

    /**
     * Counts 59 seconds down on the code button, which stays disabled until the count ends.
     */
    private void setTimer() {
        // Each call creates its own Timer. While the count runs, the disabled button blocks new
        // code requests from taps.
        Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            private int i = 59;

            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so each tick moves to the UI thread
                // before touching the button. i is read and changed only there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Trace: the tick at 0 s shows 59 and leaves i at 58. The tick at 58 s
                        // shows 1 and leaves i at 0. The tick at 59 s restores the label,
                        // re-enables the button and cancels the timer, so no later tick runs.
                        if (i == 0) {
                            yzmBtn.setText(R.string.get_code);
                            yzmBtn.setEnabled(true);
                            timer.cancel();
                        } else {
                            // The post-decrement shows the current value before lowering it for
                            // the next tick.
                            yzmBtn.setText((i--) + "秒后重试");
                        }
                    }
                });
            }
        };
        // A delay of 0 makes the first tick immediate, and then one tick follows every 1000 ms.
        timer.schedule(timerTask, 0, 1000);
        yzmBtn.setEnabled(false);
    }
}
