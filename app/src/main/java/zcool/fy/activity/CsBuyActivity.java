/*
 * Shows a subscription page for the current user and runs its open and unsubscribe flows against
 * the HttpConstants endpoints. initData picks the layout from HttpConstants.CURRENT_USER (null,
 * empty phone, getChangshi, getIsVip), then getCSData fills the product lists and getCSDetails
 * fills the date area. Opening runs openCs (phone and code dialog), then getYzm with its setTimer
 * countdown, then getSMSNummber to resolve a userid, then openConfirm, then makeDeal, which ends
 * in getCSDetails plus openSuccess, or in retry. Unsubscribing enters at openConfirm. openCs must
 * run before getYzm and setTimer, since it assigns the cs_phone, cs_yzm and cs_yzm_bt fields they
 * read.
 */
package zcool.fy.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.yanzhenjie.sofia.Sofia;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import zcool.fy.R;
import zcool.fy.adapter.cs.CSHlistAdapter;
import zcool.fy.adapter.cs.CSVlistAdapter;
import zcool.fy.base.BaseActivity;
import zcool.fy.bean.ChangshiUserStatus;
import zcool.fy.model.CsDateModel;
import zcool.fy.model.CsDealModel;
import zcool.fy.model.CsProductModel;
import zcool.fy.model.CsYZMModel;
import zcool.fy.model.GetCsSMSCodeModel;
import zcool.fy.model.LoginModel;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.PhoneUtils;
import zcool.fy.utils.UpdataUserInfo;

public class CsBuyActivity extends BaseActivity {


    @BindView(R.id.cs_type)
    TextView csType;
    @BindView(R.id.show_all)
    TextView showAll;
    @BindView(R.id.cs_arrow)
    ImageView csArrow;
    @BindView(R.id.cs_miaoshu)
    TextView csMiaoshu;
    @BindView(R.id.cs_open_btn)
    Button csOpenBtn;
    @BindView(R.id.opencs_layer)
    LinearLayout opencsLayout;
    @BindView(R.id.denglu_zhuangtai)
    TextView dengluZhuangtai;
    @BindView(R.id.denglu_hzuangtai_layout)
    RelativeLayout dengluHzuangtaiLayout;
    @BindView(R.id.dinggou_zhuangtai)
    TextView dinggouZhuangtai;
    @BindView(R.id.duration_cs)
    TextView durationCs;
    @BindView(R.id.shengyu_shijian)
    TextView shengyuShijian;
    @BindView(R.id.tuiding_text)
    TextView tuidingText;
    @BindView(R.id.dinggou_xiangqing_layout)
    LinearLayout dinggouXiangqingLayout;
    @BindView(R.id.h_list)
    RecyclerView hList;
    @BindView(R.id.h_layout)
    LinearLayout hLayout;
    @BindView(R.id.v_list)
    XRecyclerView vList;
    @BindView(R.id.show_layout)
    RelativeLayout showLayout;
    /**
     * Last parsed response of getSMSNummber; each call overwrites it.
     */
    private GetCsSMSCodeModel getCsSMSCodeModel;
    private CsDealModel csDealModel;
    private TextView retryText;
    /**
     * Flipped by the show_all click and used there only to choose the arrow icon.
     */
    private boolean ismore = true;
    /**
     * This field and cs_yzm and cs_yzm_bt are re-bound to the newest dialog views on every openCs
     * call, so the callbacks always act on the most recently opened dialog.
     */
    private EditText cs_phone;
    private EditText cs_yzm;
    private CSHlistAdapter hlistAdapter;
    private CSVlistAdapter vlistAdapter;
    private TextView confirmText;
    private String Csphone = null;
    private CsProductModel productModel;
    private Button cs_yzm_bt;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.page_right)
    TextView pageRight;
    @BindView(R.id.textView10)
    TextView textView10;
    @BindView(R.id.page_title)
    TextView pageTitle;
    /**
     * Last parsed date response of getCSDetails, overwritten on each successful parse.
     */
    private CsDateModel csDateModel;




    /**
     * onResume also calls this method, so the status bar styling and initData are reapplied on
     * every resume, not only on first creation.
     */
    @Override
    protected void initView() {

        Sofia.
                with(this).
                statusBarDarkFont().
                statusBarBackground(ContextCompat.getColor(this, R.color.white));

        initData();

    }

    @Override
    public int createView() {
        return R.layout.activity_cs_buy;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, CsBuyActivity.class);
    }


    /**
     * Loads the product list once per call and hands it to setAdapter only when the head rspCode
     * is "0". onError is empty, so after a network failure the lists keep whatever they showed
     * before.
     */
    private void getCSData() {

        OkHttpUtils
                .get()
                .url(HttpConstants.CS_PRODUCT)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("十一个", response);
                        Gson gson = new Gson();
                        productModel = gson.fromJson(response, CsProductModel.class);
                        if (productModel.getHead().getRspCode().equals("0")) {
                            setAdapter(productModel.getBody().getList());
                        }

                    }
                });
    }

    /**
     * Builds new adapters on every call, replacing any earlier ones, and gives the same list to
     * both lists. initData decides which one is visible: hList when logged out, vList when logged
     * in.
     */
    private void setAdapter(List<CsProductModel.BodyBean.ListBean> list) {

        Log.e("十一个", "设置适配器");
        hlistAdapter = new CSHlistAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hList.setLayoutManager(layoutManager);
        hlistAdapter.setData(list, true);
        hList.setAdapter(hlistAdapter);

        vlistAdapter = new CSVlistAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        vList.setLayoutManager(linearLayoutManager);
        // With pull-to-refresh off, the vertical list only changes when getCSData runs again, for
        // example through initData.
        vList.setPullRefreshEnabled(false);
        vlistAdapter.setData(list, true);
        vList.setAdapter(vlistAdapter);

    }

    /**
     * Sets the visible layouts and status texts from HttpConstants.CURRENT_USER, starts the date
     * request when the subscription state is known, and always finishes with getCSData. Runs from
     * initView and again from the infos callback, so a resume with a logged-in user applies it at
     * least twice.
     */
    public void initData() {

        // DialogUIUtils must be initialised before the toasts and custom alerts used throughout
        // this activity.
        DialogUIUtils.init(this);

        if (HttpConstants.CURRENT_USER != null) {

            hLayout.setVisibility(View.GONE);
            vList.setVisibility(View.VISIBLE);
            showLayout.setVisibility(View.VISIBLE);

            // An empty phone number selects the third-party-login wording. Any other value is
            // shown in the status line.
            if(HttpConstants.CURRENT_USER.getBody().getUser().getPhoneNo().equals("")){
                dinggouZhuangtai.setText("您当前使用第三方账号登录");
                dengluZhuangtai.setText("使用联通手机号登录>");
            } else {
                dinggouZhuangtai.setVisibility(View.VISIBLE);
                dinggouZhuangtai.setText("当前登录手机号：" + HttpConstants.CURRENT_USER.getBody().getUser().getPhoneNo());
                dengluZhuangtai.setText("更换其他联通手机号>");
            }

            // getChangshi 1 shows the bought state with the details layout. A value of 2 shows the
            // unsubscribed state with the open layout. Any other value starts no date request, so
            // both layouts keep their layout-file visibility.
            if (HttpConstants.CURRENT_USER.getBody().getUser().getChangshi() == 1) {
                getCSDetails(ChangshiUserStatus.Buy, HttpConstants.CURRENT_USER.getBody().getUser().getUserCode(), false, true);
            }
            if (HttpConstants.CURRENT_USER.getBody().getUser().getChangshi() == 2) {
                getCSDetails(ChangshiUserStatus.CancelBuy, HttpConstants.CURRENT_USER.getBody().getUser().getUserCode(), true, false);
            }

            // Only isVip "2" makes page_right clickable with a label, which leads to
            // CsDataActivity in onClick.
            if (HttpConstants.CURRENT_USER.getBody().getUser().getIsVip().equals("2")) {
                pageRight.setText("用户数据");
                pageRight.setClickable(true);
            }else {
                pageRight.setClickable(false);
                pageRight.setText("");
            }

        } else {
            pageRight.setClickable(false);
            pageRight.setText("");

            hLayout.setVisibility(View.VISIBLE);
            vList.setVisibility(View.GONE);
            showLayout.setVisibility(View.GONE);
            dinggouZhuangtai.setText("已订购");
            dengluZhuangtai.setText("请登录>");
        }
        getCSData();
    }

    /**
     * Callback for the user-info refresh started in onResume: it replaces the global CURRENT_USER
     * with the fresh bean and rebuilds the screen from it.
     */
    UpdataUserInfo infos = new UpdataUserInfo() {
        @Override
        public void getUserInfo(LoginModel bean) {

            HttpConstants.CURRENT_USER = bean;
            initData();
        }
    };

    @Override
    public void onResume() {
        super.onResume();

        // A refresh is requested only when a user is already stored, using that user's id and
        // phone number.
        if (HttpConstants.CURRENT_USER != null) {

            infos.getUserInfo(this, HttpConstants.CURRENT_USER.getBody().getUser().getId(),
                    HttpConstants.CURRENT_USER.getBody().getUser().getPhoneNo());
        }
        initView();

    }

    /**
     * Sets the status texts at once from status, then requests the start and end dates for
     * userCode. The two layout flags are applied only after a head rspCode of "0", so on error or
     * failure both layouts keep their current visibility. Example: CancelBuy with endTime "X"
     * shows the duration line and "本月可继续使用至X截止".
     */
    private void getCSDetails(final ChangshiUserStatus status, String userCode, final boolean showOpencsLayout, final boolean showDinggouXiangqingLayout) {

        switch (status) {
            case Buy:

                dinggouZhuangtai.setText("已订购");
                break;

            case CancelBuy:

                csOpenBtn.setText("重新开通");
                csMiaoshu.setText("已退订畅视产品");

                break;
        }
        OkHttpUtils
                .get()
                .url(HttpConstants.CS_DAte + userCode)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("起止日期", response);
                        Gson gson = new Gson();
                        csDateModel = gson.fromJson(response, CsDateModel.class);
                        if (csDateModel.getHead().getRspCode().equals("0")) {
                            // A null end time leaves dengluHzuangtaiLayout and the date texts
                            // unchanged, yet the layout flags below are still applied.
                            if (csDateModel.getBody().getEndTime()!=null) {
                                dengluHzuangtaiLayout.setVisibility(View.VISIBLE);
                                durationCs.setText(csDateModel.getBody().getStartTime() + "至" + csDateModel.getBody().getEndTime() + "截止");


                                if (status == ChangshiUserStatus.CancelBuy) {
                                    shengyuShijian.setVisibility(View.VISIBLE);
                                    shengyuShijian.setText("本月可继续使用至" + csDateModel.getBody().getEndTime() + "截止");
                                }
                            }

                                opencsLayout.setVisibility(showOpencsLayout ? View.VISIBLE : View.GONE);
                                dinggouXiangqingLayout.setVisibility(showDinggouXiangqingLayout ? View.VISIBLE : View.GONE);

                        }
                    }
                });


    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.cs_open_btn, R.id.denglu_zhuangtai, R.id.tuiding_text, R.id.show_all,R.id.page_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cs_open_btn:

                openCs();
                break;

            case R.id.denglu_zhuangtai:

                login();

                break;

            case R.id.tuiding_text:

                // Unsubscribing needs no code dialog; it passes the stored user's phone and
                // userCode to the confirmation with type 2.
                openConfirm(2, HttpConstants.CURRENT_USER.getBody().getUser().getPhoneNo(), HttpConstants.CURRENT_USER.getBody().getUser().getUserCode());

                break;

            case R.id.show_all:
                // Only the arrow icon changes here; no view's visibility is switched by this
                // toggle.
                if (ismore) {
                    ismore = false;
                    csArrow.setImageResource(R.mipmap.up_arrow);

                } else {
                    ismore = true;
                    csArrow.setImageResource(R.mipmap.down_arrow);


                }

                break;

            case R.id.page_right:

                Intent intent = new Intent();
                intent.setClass(this, CsDataActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void login() {

        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);


    }

    /**
     * Shows the open dialog. Its code button checks only that the phone is non-empty. The order
     * button checks, in order: non-empty phone, exactly 11 characters,
     * PhoneUtils.isChinaUnicomPhoneNum, non-empty code, exactly 6 characters, and only then calls
     * getSMSNummber. Example: "1381234" has 7 characters and stops at "手机号错误".
     */
    private void openCs() {


        View view = View.inflate(this, R.layout.open_cs_pop, null);
        final Dialog dialog = DialogUIUtils.showCustomAlert(this, view, Gravity.CENTER, true, false).show();
        cs_yzm_bt = (Button) view.findViewById(R.id.cs_yzn_btn);
        cs_phone = (EditText) view.findViewById(R.id.cs_phone);
        cs_yzm = (EditText) view.findViewById(R.id.cs_yzm);
        cs_yzm_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNum = cs_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNum)) {
                    Toast.makeText(CsBuyActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    getYzm(phoneNum);
                }
            }
        });
        view.findViewById(R.id.cs_dingou_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNum = cs_phone.getText().toString().trim();
                Log.e("手机号", phoneNum);
                String YzmNum = cs_yzm.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNum)) {
                    Toast.makeText(CsBuyActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else {
                    if (phoneNum.length() != 11) {
                        Toast.makeText(CsBuyActivity.this, "手机号错误", Toast.LENGTH_SHORT).show();
                    } else {

                        if (PhoneUtils.isChinaUnicomPhoneNum(phoneNum)) {

                            if (TextUtils.isEmpty(YzmNum)) {
                                Toast.makeText(CsBuyActivity.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                            } else {
                                if (YzmNum.length() != 6) {
                                    Toast.makeText(CsBuyActivity.this, "验证码输入错误", Toast.LENGTH_SHORT).show();
                                } else {

                                    getSMSNummber(phoneNum, YzmNum, dialog);
                                }
                            }
                        } else {
                            Toast.makeText(CsBuyActivity.this, "请使用联通手机号码", Toast.LENGTH_SHORT).show();

                        }
                    }
                }
            }
        });
    }

    /**
     *
     * @param phoneNum 开通时的手机号
     * @param yzmNum   验证码
     * @param opcsDialog 开通畅视Dialog
     */
    private void getSMSNummber(final String phoneNum, String yzmNum, final Dialog opcsDialog) {
        // Query values are concatenated without encoding, so the phone and code go into the URL as
        // typed (trimmed).
        OkHttpUtils
                .get()
                .url(HttpConstants.CS_SMS_CODE + phoneNum + "&vcode=" + yzmNum + "&backurl=&apptype=2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("短信取号返回", response);
                        Gson gson = new Gson();
                        getCsSMSCodeModel = gson.fromJson(response, GetCsSMSCodeModel.class);
                        // Only body resultcode is checked here, not the head code. "0" with an
                        // empty userid is treated as a wrong code and keeps the open dialog up for
                        // another try. "0" with a userid closes it and moves to confirmation. Any
                        // other code shows the open-failure retry dialog.
                        if (getCsSMSCodeModel.getBody().getResultcode().equals("0")) {
                            if (StringUtil.isEmpty(getCsSMSCodeModel.getBody().getUserid())) {
                                Toast.makeText(CsBuyActivity.this, "验证码输入错误", Toast.LENGTH_SHORT).show();
                            } else {
                                DialogUIUtils.dismiss(opcsDialog);
                                openConfirm(1, phoneNum, getCsSMSCodeModel.getBody().getUserid());
                            }

                        } else {
                            retry(1);
                        }
                    }
                });

    }

    /**
     * @param userid      用户唯一标识
     * @param orderType   订购类型
     * @param phoneNumber 订购手机号
     */
    private void makeDeal(final String userid, final int orderType, String phoneNumber) {

        // The server ordertype is orderType minus one: open (1) is sent as 0, unsubscribe (2) as
        // 1.
        OkHttpUtils
                .get()
                .url(HttpConstants.CS_DEAL + phoneNumber + "&ordertype=" + (orderType - 1) + "&userid=" + userid + "&backurl=&apptype=2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("畅视订购返回", response);
                        // Stays false unless both the head rspCode and the body resultcode are "0"
                        // and orderType is 1 or 2. Every other outcome, including a head failure
                        // that already toasted its rspMsg, also shows the retry dialog.
                        boolean bResult = false;
                        Gson gson = new Gson();
                        csDealModel = gson.fromJson(response, CsDealModel.class);
                        if (csDealModel.getHead().getRspCode().equals("0")) {
                            if (csDealModel.getBody().getResultcode().equals("0")) {
                                if (orderType == 2) {
                                    bResult = true;
                                    // After unsubscribing, the page switches to the open layout
                                    // and refreshes the end date for this userid.
                                    getCSDetails(ChangshiUserStatus.CancelBuy, userid, true, false);
                                    DialogUIUtils.showToastCenter("退订成功");

                                } else if (orderType == 1) {
                                    if (csDealModel.getBody().getResultcode().equals("0")) {

                                        bResult = true;
                                        // After opening, the details layout is shown, its dates
                                        // are refreshed, and the success dialog pops up.
                                        getCSDetails(ChangshiUserStatus.Buy, userid, false, true);
                                        openSuccess();
                                    }
                                }
                            }

                        } else {
                            DialogUIUtils.showToastCenter(csDealModel.getHead().getRspMsg());
                        }

                        if (!bResult) {
                            retry(orderType);
                        }

                    }
                });
    }

    private void getYzm(String phoneNum) {

        // Asks the server to send a code to phoneNum. Only a head rspCode of "0" starts the
        // countdown; any other code shows a toast and leaves the button enabled.
        OkHttpUtils
                .get()
                .url(HttpConstants.CS_YZM + "?userPhone=" + phoneNum + "&backurl=&apptype=2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("畅视验证码返回", response);
                        Gson gson = new Gson();
                        CsYZMModel csYZMModel = gson.fromJson(response, CsYZMModel.class);
                        if (csYZMModel.getHead().getRspCode().equals("0")) {
                            // Stores the untrimmed text currently in the phone field, which may
                            // differ from the trimmed number that was requested.
                            Csphone = cs_phone.getText().toString();
                            setTimer();
                        } else {
                            DialogUIUtils.showToastCenter("请输入正确的手机号码");
                        }
                    }
                });


    }


    /**
     * 失败提示
     *
     * @param i 1 开通失败，2 退订失败
     */
    private void retry(int i) {

        View view = View.inflate(this, R.layout.cs_retry_pop, null);
        final Dialog dialog = DialogUIUtils.showCustomAlert(this, view, Gravity.CENTER, true, false).show();
        retryText = (TextView) view.findViewById(R.id.retry_tip);
        switch (i) {
            case 1:
                retryText.setText(R.string.open_fail_tip);
                break;

            case 2:
                retryText.setText(R.string.tuiding_fail_tip);
                break;
        }
        view.findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUIUtils.dismiss(dialog);

            }
        });
    }

    /**
     * Confirmation popup shown after a successful open; its button only dismisses it.
     */
    private void openSuccess() {

        View view = View.inflate(this, R.layout.open_cs_success_pop, null);
        final Dialog dialog = DialogUIUtils.showCustomAlert(this, view, Gravity.CENTER, true, false).show();
        view.findViewById(R.id.btn_cs_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUIUtils.dismiss(dialog);

            }
        });
    }

    /**
     * 订购，退订二次确认
     *
     * @param i           判断点击开通还是退订
     * @param phoneNumber 手机号
     * @param userid      畅视用户ID（唯一标识）
     */
    private void openConfirm(final int i, final String phoneNumber, final String userid) {

        if (!UpdataUserInfo.isLogIn(this, true, null)) {
            Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();

        } else {
            View view = View.inflate(this, R.layout.open_cs_confirm_pop, null);
            final Dialog dialog = DialogUIUtils.showCustomAlert(this, view, Gravity.CENTER, true, false).show();
            confirmText = (TextView) view.findViewById(R.id.confirm_text);
            switch (i) {
                case 1:
                    confirmText.setText("尊敬的用户，现将为您开通联通畅视业务，该业务一经订购立即生效，下月续订");

                    break;
                case 2:
                    confirmText.setText("尊敬的用户，现将为您退订联通畅视业务，该业务退订之后，本月仍可使用，下月失效");
                    break;
            }
            view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // makeDeal only queues an asynchronous request, so the dialog closes right
                    // away and the outcome arrives later as a toast, success dialog or retry
                    // dialog.
                    switch (i) {
                        case 1:

                            makeDeal(userid, 1, phoneNumber);
                            DialogUIUtils.dismiss(dialog);
                            break;

                        case 2:

                            makeDeal(userid, 2, phoneNumber);
                            DialogUIUtils.dismiss(dialog);
                            break;
                    }


                }
            });


            view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Cancelling has the same effect for both types: the dialog closes and nothing
                    // is sent.
                    switch (i) {
                        case 1:
                            DialogUIUtils.dismiss(dialog);
                            break;
                        case 2:
                            DialogUIUtils.dismiss(dialog);
                            break;

                    }

                }
            });
        }

    }

    /**
     * 验证码获取成功，倒计时
     */
    private void setTimer() {

        // The task runs on the Timer's background thread every 1000 ms with no initial delay. Each
        // tick posts to the UI thread, so the counter and the button change only there.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            private int i = 59;

            @Override
            public void run() {
                CsBuyActivity.this.runOnUiThread(new Runnable() {
                    public void run() {

                        // Ticks one to sixty show 59 down to 1 seconds. The sixty-first tick sees
                        // 0, restores the label, re-enables the button and stops the timer, so the
                        // wait is about one minute.
                        if (i == 0) {
                            cs_yzm_bt.setText(R.string.get_code);
                            cs_yzm_bt.setEnabled(true);
                            timer.cancel();

                        } else {
                            cs_yzm_bt.setText((i--) + "秒后重试");

                        }
                    }
                });
            }
        }, 0, 1000);

        // This runs on the UI thread before any posted tick, so the button is disabled before the
        // first countdown text appears.
        cs_yzm_bt.setEnabled(false);

    }

    /**
     * Back button in the page header closes this activity.
     */
    @OnClick(R.id.back_btn)
    public void onClick() {
        finish();
    }

}
