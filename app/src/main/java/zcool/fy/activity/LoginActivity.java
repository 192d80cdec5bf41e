/*
 * Signs a user in by phone with either a password or an SMS code, or through WeChat, QQ or Weibo
 * authorization, then saves the returned account and closes the screen. A radio group swaps the
 * visible input panel and sets Type, which login() sends so the server knows which credential
 * field to read. The code button calls getYzm(), and a successful reply starts a countdown on that
 * button. Social buttons go through UMShareAPI, whose result comes back via onActivityResult and
 * authListener and then feeds thirdLogin(). Both login paths parse a LoginModel, post a ShowLogin
 * event, store the user id and phone in Preferences, and set HttpConstants.CURRENT_USER before
 * finishing.
 */
package zcool.fy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.gyf.barlibrary.KeyboardPatch;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import zcool.fy.R;
import zcool.fy.activity.user.ForgetPassActivity;
import zcool.fy.activity.user.UserRegisterActivity;
import zcool.fy.model.LoginModel;
import zcool.fy.model.ShowIsVip;
import zcool.fy.model.ShowLogin;
import zcool.fy.model.YZMModel;
import zcool.fy.utils.AndroidBug5497Workaround;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.MD5Util;
import zcool.fy.utils.Preferences;
import zcool.fy.utils.UpdataUserInfo;

public class LoginActivity extends AppCompatActivity {
    /**
     * Fields marked with BindView are filled by the ButterKnife.bind call in onCreate and are null
     * before it runs.
     */
    @BindView(R.id.page_title)
    TextView pageTitle;
    @BindView(R.id.user_phone)
    EditText userPhone;
    @BindView(R.id.back_img)
    LinearLayout backImg;
    @BindView(R.id.phone_delete)
    ImageView phoneDelete;
    @BindView(R.id.rg_login)
    RadioGroup rgLogin;
    @BindView(R.id.pass_btn)
    RadioButton passBtn;
    @BindView(R.id.yzm_btn)
    RadioButton yzmBtn;
    @BindView(R.id.yanzhengma_button)
    Button yanzhengmaButton;
    @BindView(R.id.imageView4)
    ImageView imageView4;
    @BindView(R.id.imageView5)
    ImageView imageView5;
    @BindView(R.id.password_text)
    EditText passwordText;
    @BindView(R.id.passlogin)
    LinearLayout passlogin;
    @BindView(R.id.imageView7)
    ImageView imageView7;
    @BindView(R.id.yzm_text)
    EditText yzmText;
    @BindView(R.id.imageView70)
    ImageView imageView70;
    @BindView(R.id.yzmlogin)
    LinearLayout yzmlogin;
    @BindView(R.id.login_ll)
    LinearLayout loginLl;
    @BindView(R.id.button_login)
    Button buttonLogin;
    /**
     * Holds the last parsed login response from either login path; each new response overwrites
     * it.
     */
    private LoginModel loginModel;
    private UMShareAPI umShareAPI;
    private YZMModel yzmModel;
    /**
     * Login mode sent as "type" in the request body: 1 means password login and 2 means SMS code
     * login. It starts at 1 to match the password panel until the radio group changes it.
     */
    private int Type = 1;
    private int mHeight = 0;
    private int keyHeight = 0;
    @BindView(R.id.forget_passwprd)
    TextView forgetPasswprd;
    @BindView(R.id.regiset_text)
    TextView regisetText;
    private View allView;


    /**
     * The share config is set before any getPlatformInfo call, so its auth-on-get-user-info option
     * applies to every social login started from this screen. DialogUIUtils is set up before
     * initView so later dialogs have a context.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        umShareAPI = UMShareAPI.get(this);
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        umShareAPI.setShareConfig(config);
        /**
         * 初始化dialog
         */
        DialogUIUtils.init(this);
        initView();
    }

    /**
     * Applies the keyboard-resize workaround and the immersive status bar, masks the password
     * field, and wires the phone watcher and the login-mode switch.
     */
    protected void initView() {
        ButterKnife.bind(this);
        AndroidBug5497Workaround.assistActivity(this);
        passwordText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        ImmersionBar.with(this).transparentStatusBar()
                //状态栏透明
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .init();
        KeyboardPatch.patch(this, forgetPasswprd)
                .enable();
        String s = userPhone.getText().toString();
        if (s == null) {
            phoneDelete.setVisibility(View.GONE);
        }
        passwordText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        userPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The delete icon is made visible on every text change, including a change that
                // empties the field, so it stays shown once the user has typed.
                phoneDelete.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        rgLogin.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Only one panel is visible at a time. Type is updated here and nowhere else, so
                // login() reads whichever panel was last selected; any other id leaves both the
                // panels and Type unchanged.
                switch (i) {
                    case R.id.pass_btn:
                        passlogin.setVisibility(View.VISIBLE);
                        yzmlogin.setVisibility(View.GONE);
                        Type = 1;
                        break;
                    case R.id.yzm_btn:
                        passlogin.setVisibility(View.GONE);
                        yzmlogin.setVisibility(View.VISIBLE);
                        Type = 2;
                        break;
                }
            }
        });

    }

    @OnClick({R.id.back_img, R.id.phone_delete, R.id.yanzhengma_button, R.id.button_login,
            R.id.forget_passwprd, R.id.regiset_text, 2131755432, 2131755433, 2131755434})
    public void onViewClicked(View view) {
        // A new Intent is built on every click, but only the forget-password and register cases
        // use it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.phone_delete:
                // Clearing the text fires the phone watcher, which keeps the delete icon visible.
                userPhone.setText("");
                break;
            case R.id.yanzhengma_button:
                getYzm();
                break;
            case R.id.button_login:
                login();
                break;
            case R.id.forget_passwprd:
                intent.setClass(this, ForgetPassActivity.class);
                startActivity(intent);
                break;
            case R.id.regiset_text:
                intent.setClass(this, UserRegisterActivity.class);
                startActivity(intent);
                break;
            // Each social case starts authorization for one platform; success or failure arrives
            // later through authListener, after onActivityResult has passed the result to the SDK.
            case R.id.login_weixin:
                umShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.login_qq:
                umShareAPI.getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                break;
            case R.id.login_weibo:
                umShareAPI.getPlatformInfo(this, SHARE_MEDIA.SINA, authListener);
                break;
        }
    }

    /**
     * Receives the Umeng authorization results. Only onComplete continues the login; onError shows
     * and logs the message, and onStart and onCancel do nothing.
     */
    UMAuthListener authListener = new UMAuthListener() {

        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Toast.makeText(LoginActivity.this, "成功了", Toast.LENGTH_LONG).show();
            String name = data.get("name");
            String gender = data.get("gender");
            String iconurl = data.get("iconurl");
            String uidweibo = "";
            String uidqq = "";
            String uidweixin = "";
            // Only the uid of the platform that answered is filled in, and the other two stay
            // empty; thirdLogin relies on this to pick the account type. For example, a QQ login
            // gives uidqq "123" with uidweibo and uidweixin both "".
            switch (platform) {
                case SINA:
                    uidweibo = data.get("uid");
                    break;
                case QQ:
                    uidqq = data.get("uid");
                    break;
                case WEIXIN:
                    uidweixin = data.get("uid");
                    break;
            }
            Log.e("**名字**", String.valueOf(name));
            thirdLogin(name, gender, iconurl, uidqq, uidweibo, uidweixin);
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(LoginActivity.this, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
            Log.e("**错误消息**", String.valueOf(t.getMessage()));
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };
    /**
     * Its one-argument getUserInfo stores the bean as the current user; the login paths call
     * getUserInfo with the activity, the user id and the phone number.
     */
    UpdataUserInfo infos = new UpdataUserInfo() {

        @Override
        public void getUserInfo(LoginModel bean) {
            HttpConstants.CURRENT_USER = bean;
        }
    };

    /**
     * Builds a JSON body from the profile the SDK returned and posts it to the third-party login
     * endpoint. On rspCode "0" it saves the same session data as the phone login, but without the
     * VIP, ay and icon handling, and then closes the screen.
     */
    private void thirdLogin(String name, String gender,
                            String iconurl, String uidqq, String uidweibo, String uidweixin) {

        JSONObject obj_t = new JSONObject();
        try {
            obj_t.put("nickName", name);
            // The type code comes from the first non-empty uid, checked in the order QQ, WeChat,
            // Weibo: QQ gives "1", WeChat "0" and Weibo "2". If all three are empty, no type is
            // sent.
            if (!TextUtils.isEmpty(uidqq)) {
                obj_t.put("type", "1");
            } else if (!TextUtils.isEmpty(uidweixin)) {
                obj_t.put("type", "0");
            } else if (!TextUtils.isEmpty(uidweibo)) {
                obj_t.put("type", "2");
            }
            // Gender text is mapped to a code: "男" to "0", "女" to "1", and anything else to "2".
            // gender must not be null at this point.
            if (gender.equals("男")) {
                obj_t.put("sex", "0");
            } else if (gender.equals("女")) {
                obj_t.put("sex", "1");
            } else {
                obj_t.put("sex", "2");
            }
            // All three platform id fields are always sent, and two of them are empty strings.
            obj_t.put("weixinid", uidweixin);
            obj_t.put("weiboid", uidweibo);
            obj_t.put("headImg", iconurl);
            obj_t.put("qqid", uidqq);
            OkHttpUtils.postString()
                    .url(HttpConstants.THIRD_LOGIN)
                    .content(obj_t.toString())
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("**三方登录信息**", response);
                            Gson gson = new Gson();
                            loginModel = gson.fromJson(response, LoginModel.class);
                            // rspCode "0" means success. Any other code shows the server's rspMsg
                            // and leaves the screen open.
                            if (loginModel.getHead().getRspCode().equals("0")) {
                                Preferences.INSTANCE.putIsLogin(true);
                                EventBus.getDefault().post(new ShowLogin("1"));
                                HttpConstants.CURRENT_USER = loginModel;
                                Preferences.INSTANCE.putIsFirst(true);
                                Preferences.INSTANCE.putUserID(loginModel.getBody().
                                        getUser().getId());
                                Preferences.INSTANCE.putUserPhone(loginModel.getBody().
                                        getUser().getPhoneNo());
                                infos.getUserInfo(LoginActivity.this, loginModel.getBody().
                                        getUser().getId(), loginModel.getBody().
                                        getUser().getPhoneNo());
                                finish();
                            } else {
                                Toast.makeText(LoginActivity.this, loginModel.getHead().getRspMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the Umeng SDK so it can finish the authorization started in
        // onViewClicked and call authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the status-bar helper set up in initView and unregisters this activity from
        // EventBus.
        ImmersionBar.with(this).destroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Validates the input for the current Type, builds and posts the JSON request, and on success
     * stores the session, VIP and user data before finishing. A failed validation shows a toast
     * and returns before any request is sent.
     */
    private void login() {
        String userphone = userPhone.getText().toString();
        String userpassword = passwordText.getText().toString();
        String phoneyzm = yzmText.getText().toString();
        // Only emptiness of the phone is checked here; its format is left to the server.
        if (StringUtil.isEmpty(userphone)) {
            Toast.makeText(getApplicationContext(), "用户名不能空", Toast.LENGTH_SHORT).show();
            return;
        } else {
            JSONObject obj1 = new JSONObject();
            try {
                obj1.put("phone", userphone);
                obj1.put("type", Type);
                // platform is sent as "2" on every request from this screen.
                obj1.put("platform", "2");
                if (Type == 1) {
                    if (TextUtils.isEmpty(userpassword)) {
                        Toast.makeText(getApplicationContext(), "密码不能空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The password must be 6 to 18 characters inclusive, so a 5-character password
                    // is rejected and an 18-character one passes. Only its MD5 hash goes into the
                    // body, never the plain text.
                    if (userpassword.length() < 6 || userpassword.length() > 18) {
                        Toast.makeText(getApplicationContext(), "密码长度错误", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    obj1.put("passWord", MD5Util.md5Code(userpassword));
                } else if (Type == 2) {
                    if (TextUtils.isEmpty(phoneyzm)) {
                        Toast.makeText(getApplicationContext(), "验证码不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The code must be exactly 6 characters long; its content is not checked, so 6
                    // letters would also pass.
                    if (phoneyzm.length() != 6) {
                        Toast.makeText(getApplicationContext(), "验证码错误", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    obj1.put("auth", phoneyzm);
                }


                OkHttpUtils.postString()
                        .url(HttpConstants.USER_LOGIN)
                        .content(obj1.toString())
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Log.e("eeeeeeee", e.toString());
                            }

                            @Override

                            public void onResponse(String response, int id) {
                                Log.e("登录信息obj1", response);
                                Gson gson = new Gson();
                                loginModel = gson.fromJson(response, LoginModel.class);
                                Log.e("**loginModel", loginModel.toString());
                                if (loginModel.getHead().getRspCode().equals("0")) {
                                    Preferences.INSTANCE.putIsLogin(true);
                                    EventBus.getDefault().post(new ShowLogin("1"));
                                    // ay must be a decimal integer string, because parseInt throws
                                    // otherwise. That would happen after ShowLogin was posted but
                                    // before the later values are saved.
                                    int ay = Integer.parseInt(loginModel.getBody().getUser().getAy());
                                    Preferences.INSTANCE.putaynum(ay);
                                    // The formatted date strings below only feed the log lines;
                                    // the expiry decision uses raw milliseconds.
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                                    Date sysdate = new Date();
                                    long sysdateMillis = sysdate.getTime();
                                    String sysdateformat = simpleDateFormat.format(sysdate);

                                    long vipEndTime = loginModel.getBody().getUser().getVipEndTime();
                                    String s = String.valueOf(vipEndTime);
                                    Log.e("-----s", s);
                                    Log.e("-----vipEndTime", vipEndTime + "");
                                    Preferences.INSTANCE.putVipEndTime(vipEndTime);

                                    // When vipEndTime is 0, the isVip flag decides: "1" posts
                                    // ShowIsVip("1") and stores true, and any other value posts
                                    // ShowIsVip("2") and stores false.
                                    if (vipEndTime == 0) {
                                        String isVip = loginModel.getBody().getUser().getIsVip();
                                        Log.e("isVIP", isVip + "");
                                        if (isVip.equals("1")) {
                                            EventBus.getDefault().post(new ShowIsVip("1"));
                                            Preferences.INSTANCE.putIsVIP(true);
                                        } else {
                                            EventBus.getDefault().post(new ShowIsVip("2"));
                                            Preferences.INSTANCE.putIsVIP(false);
                                        }

                                    } else {
                                        // Otherwise vipEndTime is read as epoch milliseconds and
                                        // compared with the current time. For example, now 2000
                                        // and vipEndTime 1500 give falg true, and
                                        // setVipIsOverDue(false) is called. If the end time is
                                        // still ahead, nothing is stored, and this branch never
                                        // posts a ShowIsVip event.
                                        Date vipenddate = new Date(vipEndTime);
                                        String vipenddateformat = simpleDateFormat.format(vipenddate);
                                        Log.e("vipEndTime", vipEndTime + "");
                                        Log.e("format", vipenddateformat + "");
                                        Log.e("sysdate", sysdateformat + "");
                                        boolean falg = sysdateMillis > vipEndTime;
                                        Log.e("falg", falg + "");
                                        Log.e("str", sysdateMillis + "");

                                        //过期
                                        if (falg) {

                                            Preferences.INSTANCE.setVipIsOverDue(false);
                                        }
                                    }

                                    // These saves run on every successful login, whichever VIP
                                    // branch ran above, and finish() comes last so the session is
                                    // stored before the screen closes.
                                    HttpConstants.CURRENT_USER = loginModel;
                                    Preferences.INSTANCE.putIsFirst(true);
                                    Preferences.INSTANCE.putUserID(loginModel.getBody().
                                            getUser().getId());
                                    Preferences.INSTANCE.putUserPhone(loginModel.getBody().
                                            getUser().getPhoneNo());
                                    Preferences.INSTANCE.putUserIcon(loginModel.getBody().
                                            getUser().getHeadImg());
                                    infos.getUserInfo(LoginActivity.this, loginModel.getBody().
                                            getUser().getId(), loginModel.getBody().
                                            getUser().getPhoneNo());
                                    finish();
                                } else {
                                    // A failed response clears the login flag before it shows the
                                    // server's message.
                                    Preferences.INSTANCE.putIsLogin(false);
                                    Toast.makeText(LoginActivity.this, loginModel.getHead().getRspMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }


    }

    private void showFial() {
        Toast.makeText(this, "请输入正确手机号!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Requests an SMS code for the phone exactly as typed, with type "3"; the phone is not checked
     * here, so an empty field is sent as it is. The server's message is always shown, and the
     * countdown starts only when rspCode is "0".
     */
    private void getYzm() {
        OkHttpUtils
                .get()
                .url(HttpConstants.GET_YZM)
                .addParams("phone", userPhone.getText().toString())
                .addParams("type", "3")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        yzmModel = gson.fromJson(response, YZMModel.class);
                        Toast.makeText(LoginActivity.this, yzmModel.getHead().getRspMsg(), Toast.LENGTH_SHORT).show();
                        Log.e("验证码", response);
                        if (yzmModel.getHead().getRspCode().equals("0")) {
                            setTimer();
                        }
                    }
                });

    }

    /**
     * Runs a one-second countdown on the code button. The first tick runs at once and shows 59,
     * and each later tick shows one less. When i reaches 0, the text is reset, the button is
     * re-enabled and the timer is cancelled. That is 60 ticks, about 59 seconds.
     */
    private void setTimer() {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            private int i = 59;

            @Override
            public void run() {
                // The timer fires on its own thread, so the button changes are posted to the UI
                // thread, and i is only read and decremented inside that posted runnable.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (i == 0) {
                            yanzhengmaButton.setText(R.string.get_code);
                            yanzhengmaButton.setEnabled(true);
                            timer.cancel();
                        } else {
                            yanzhengmaButton.setText(i-- + "秒后重试");
                        }
                    }
                });
            }
        }, 0, 1000);
        // The button is disabled as soon as the countdown is scheduled, so a new code cannot be
        // requested until the countdown reaches 0.
        yanzhengmaButton.setEnabled(false);
    }

    @Override
    public void onBackPressed() {
        // finish() runs after the default back handling to close this screen.
        super.onBackPressed();
        finish();
    }
}
