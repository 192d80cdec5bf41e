/*
 * Lets a user reset a forgotten password by phone. The code button asks the server for an SMS
 * verification code; on success it starts a 59-second countdown that locks the button. The submit
 * button checks the three inputs, then posts the phone, the code and the MD5 of the new password
 * as JSON. Both server calls send type 2. Each reply is parsed with Gson into a model kept in a
 * field, and a head response code of "0" is the only case treated as success; a successful reset
 * shows a toast and closes the screen.
 */
package zcool.fy.activity.user;

import android.content.Intent;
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
import butterknife.ButterKnife;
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
import zcool.fy.activity.MainActivity;
import zcool.fy.base.BaseActivity;
import zcool.fy.model.LoginModel;
import zcool.fy.model.RegisterModel;
import zcool.fy.model.YZMModel;
import zcool.fy.utils.GetPhoneState;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.MD5Util;
import zcool.fy.utils.Preferences;
import zcool.fy.utils.UpdataUserInfo;

public class ForgetPassActivity extends BaseActivity {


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
     * Last parsed verification-code reply, replaced on every response to getYzm.
     */
    private YZMModel yzmModel;
    /**
     * Last parsed reset reply; its head code decides whether the screen closes.
     */
    private RegisterModel registerModel;
    private LoginModel loginModel;

    UpdataUserInfo infos = new UpdataUserInfo() {
        @Override
        public void getUserInfo(LoginModel bean) {
            HttpConstants.CURRENT_USER = bean;
            ForgetPassActivity.this.finish();
        }
    };

    @Override
    public void initView() {

        ButterKnife.bind(this);
        ImmersionBar.with(this).transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .init();
        //密码以掩码显示
        password.setTransformationMethod(PasswordTransformationMethod.getInstance());

        //输入框监听
        phoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including one that empties the field, and nothing in this
                // class hides the button again, so it stays visible once the user has typed.
                btnDelete.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int createView() {
        return R.layout.activity_forget_pass;
    }

    /**
     * One handler serves all four buttons bound through the annotation; the clicked view's id
     * picks the action.
     */
    @OnClick({R.id.back_img, R.id.yzm_btn, R.id.btn_delete,R.id.register_btn})
    public void onClick(View view) {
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
                //提交重置密码
                register();
                break;
        }
    }

    /**
     * Checks run in order and the first failure stops with a toast: any empty field first, then
     * the password length. Only when both pass is the JSON body built and sent. The body carries
     * MD5Util.md5Code of the password rather than the typed text.
     */
    private void register() {
        String userphone=phoneNum.getText().toString();
        String userpassword=password.getText().toString();
        String Yzm=yzm.getText().toString();

        if (TextUtils.isEmpty(Yzm)||TextUtils.isEmpty(userphone)||TextUtils.isEmpty(userpassword)){
            Toast.makeText(this, "输入的内容不能为空!", Toast.LENGTH_SHORT).show();
        }else if (password.length()<6||password.length()>18){
            Toast.makeText(getApplicationContext(), "密码长度为6到18位", Toast.LENGTH_SHORT).show();
        }else{
            JSONObject obj = new JSONObject();
            try {
                obj.put("phone",userphone);
                // Type 2 is also what getYzm sends when it requests the code.
                obj.put("type", 2);
                obj.put("auth", Yzm);
                obj.put("passWord", MD5Util.md5Code(userpassword));
                obj.put("deviceid", GetPhoneState.getIMEI(this));
                obj.put("channel", "");
                obj.put("deviceinfo", GetPhoneState.getBrand());
                // The call returns at once; the outcome arrives in the callback below.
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
                                Gson gson = new Gson();
                                registerModel = gson.fromJson(response, RegisterModel.class);
                                // Only code "0" is acted on: a toast, then the screen finishes.
                                // Any other code, and any call that ends in onError, leaves the
                                // form as it is with no message.
                                if (registerModel.getHead().getRspCode().equals("0")) {

                                    Toast.makeText(ForgetPassActivity.this, "重置密码成功", Toast.LENGTH_SHORT).show();
                                    Log.e("注册信息", response);
                                    ForgetPassActivity.this.finish();
                                }
                            }
                        });

            } catch (JSONException e) {
                e.printStackTrace();
            }



        }



    }

    private void login(String phone,String password) {
        JSONObject obj1 = new JSONObject();
        try {
            obj1.put("phone", phone);
            obj1.put("type", 1);
            obj1.put("platform", "2");
            obj1.put("passWord", MD5Util.md5Code(password));
            OkHttpUtils
                    .postString()
                    .url(HttpConstants.USER_LOGIN)
                    .content(obj1.toString())
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("登录信息", response);
                            Gson gson = new Gson();
                            loginModel = gson.fromJson(response, LoginModel.class);
                            if (loginModel.getHead().getRspCode().equals("0")) {
                                //第一次登陆
                                Preferences.INSTANCE.putIsFirst(true);
                                //保存用户Id
                                Preferences.INSTANCE.putUserID(loginModel.getBody().getUser().getId());
                                //保存用户电话号码
                                Preferences.INSTANCE.putUserPhone(loginModel.getBody().getUser().getPhoneNo());

                                //获取用户数据
                                infos.getUserInfo(ForgetPassActivity.this,loginModel.getBody().getUser().getId(),loginModel.getBody().getUser().getPhoneNo());
                                Intent intent = new Intent();
                                intent.setClass(ForgetPassActivity.this, MainActivity.class);
                                startActivity(intent);
                                ForgetPassActivity.this.finish();
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a code for whatever the phone field holds, with no local check, so empty input is
     * sent as it is. The server's message is toasted for every reply, success or not. The
     * countdown starts only on code "0", so a failed request leaves the button clickable.
     */
    private void getYzm() {

        OkHttpUtils
                .get()
                .url(HttpConstants.GET_YZM)
                .addParams("phone", phoneNum.getText().toString())
                .addParams("type", "2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        yzmModel = gson.fromJson(response, YZMModel.class);
                        Toast.makeText(ForgetPassActivity.this, yzmModel.getHead().getRspMsg(), Toast.LENGTH_SHORT).show();
                        Log.e("验证码", response);
                        if (yzmModel.getHead().getRspCode().equals("0")){
                            setTimer();
                        }
                    }
                });
    }

    /**
     * The Timer fires its first tick at once and then one per second on its own background thread.
     * Each tick posts its view changes through runOnUiThread, since views may only be touched on
     * the main thread. With i starting at 59, the label reads 59, 58 … 1 over the first 59 ticks.
     * The 60th tick, about 59 seconds in, restores the label, re-enables the button and cancels
     * the timer.
     */
    private void setTimer() {
        Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            private int i = 59;

            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (i == 0) {
                            yzmBtn.setText(R.string.get_code);
                            yzmBtn.setEnabled(true);
                            timer.cancel();
                        } else {
                            yzmBtn.setText((i--) + "秒后重试");
                        }

                    }
                });
            }
        };
        timer.schedule(timerTask, 0, 1000);
        // Disabling here blocks further code requests until the countdown reaches 0 and enables
        // the button again.
        yzmBtn.setEnabled(false);
        yzmBtn.setEnabled(false);
    }
}
