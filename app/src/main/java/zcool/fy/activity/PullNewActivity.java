/*
 * Shows a campaign web page in a WebView and lets that page open a bottom sheet which shares an
 * invite link to WeChat, either to a chat or to Moments. initView registers with the WeChat SDK
 * and configures the WebView. It also picks the cache mode from connectivity, loads the page URL
 * from the launching intent with the stored user id appended, and builds the share link into the
 * url field. The page calls showshare through the bridge named AndroidWebView. Each share button
 * then sends a webpage message carrying url, dismisses the sheet, closes the activity and records
 * that a share was made.
 */
package zcool.fy.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.sofia.Sofia;

import zcool.fy.R;
import zcool.fy.base.BaseActivity;
import zcool.fy.utils.Preferences;

public class PullNewActivity extends BaseActivity {


    @BindView(R.id.iv_record_back)
    ImageView ivRecordBack;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.web)
    WebView web;
    private String userid;
    /**
     * WeChat SDK handle created and registered in initView; both share handlers send through it,
     * so initView must run before the page can trigger a share.
     */
    private IWXAPI api;
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;
    private ImageView friends;
    private ImageView circleoffriends;
    /**
     * Share link built at the end of initView and read by both share buttons when they are tapped.
     */
    private String url;
    private String activity_url;
    @BindView(R.id.toolbar_record)
    Toolbar toolbarRecord;

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    public void initView() {
        Sofia.with(this)
                .statusBarDarkFont()
                .statusBarBackground(ContextCompat.getColor(this, R.color.white));
        // 注册到微信，用于微信分享

        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        activity_url = getIntent().getStringExtra("ACTIVITY_URL");

        WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 在进行下面配置前最好先判断在当前网络环境下集是否可用, 可用的话采用默认的 LOAD_DEFAULT 模式
        // 这样不使用的的时候就可以按照 HTTP 协议的标准进行了缓存
        webSettings.setDomStorageEnabled(true);
        // Online, the WebView follows normal HTTP caching; offline, it serves cached copies even
        // when stale and only goes to the network when nothing is cached.
        if (isNetworkAvailable(getApplicationContext())) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            // 不可用则缓存在本地
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        // Exposes JsInterface to page scripts as the global AndroidWebView, so the page can call
        // AndroidWebView.showshare(); only methods marked @JavascriptInterface are reachable from
        // script.
        web.addJavascriptInterface(new JsInterface(this), "AndroidWebView");
        web.setWebChromeClient(new WebChromeClient());
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
                view.loadUrl(url);
                // Returning true after loading the URL here tells the WebView the navigation is
                // already handled, so it does not hand the link to another app.
                return true;
            }
        });
        Intent intent = getIntent();
        // activitesid and flag default to 0 when absent and are only logged; the page itself comes
        // from avtivityurl.
        int activitesId = intent.getIntExtra("activitesid", 0);
        String avtivityurl = intent.getStringExtra("avtivityurl");
        int flag = intent.getIntExtra("flag", 0);
        Log.e("flag", flag + "");
        Log.e("活动ID", activitesId + "");
        Log.e("活动url", avtivityurl);


        String pullneesid = Preferences.INSTANCE.getUserId();
        Log.e("pullneesID", String.valueOf(pullneesid));
        // With no stored user id the page URL is loaded unchanged; otherwise ?userId=<id> is
        // appended, so a page path P with id 42 becomes P?userId=42.
        if (pullneesid == null) {
            web.loadUrl(avtivityurl);
        } else {
            StringBuffer stringBuffer = new StringBuffer(avtivityurl);
            StringBuffer stringBuffer1 = stringBuffer.append("?userId=" + pullneesid);
            String urlss1 = stringBuffer1.toString();
            Log.e("urlss", urlss1);
            web.loadUrl(urlss1);
        }
        // 设置分享的链接
        StringBuffer sharephoneurl = new StringBuffer("http://www.app.example/wxlogin/uent?");
        // The share link's query is built from the stored id whether or not one exists, so id 42
        // gives a query of userId=42.
        StringBuffer buffer = sharephoneurl.append("userId=" + pullneesid);
        url = buffer.toString();
        Log.e("urlsssssss", url);
    }


    @Override
    public int createView() {
        return R.layout.activity_pull_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the @BindView fields and the @OnClick back handler to this activity's views.
        ButterKnife.bind(this);
    }


    /**
     * Bridge object called by page script; the share code uses the enclosing activity's fields and
     * methods rather than mContext.
     */
    private class JsInterface {


        private Context mContext;

        public JsInterface(Context mContext) {
            this.mContext = mContext;
        }

        @JavascriptInterface
        public void showshare() {
            // The page calls this on the web view's bridge thread; the sheet is shown on the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    View inflate = LayoutInflater.from(PullNewActivity.this).inflate(R.layout.pull_new_shape, null, false);


                    // The sheet spans the full display width with a fixed height of 400 pixels and
                    // is shown at the bottom of the window that holds the WebView.
                    PopupWindow popupWindow = new PopupWindow();
                    getWindowManager();
                    int width = getResources().getDisplayMetrics().widthPixels;
                    int height = getResources().getDisplayMetrics().heightPixels;
                    popupWindow.setWidth(width);
                    popupWindow.setHeight(400);
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setContentView(inflate);
                    popupWindow.showAtLocation(web, Gravity.BOTTOM, 0, 0);
                    //可以对Button进行相关的事件监听设置

                    friends = inflate.findViewById(R.id.wx_friends);
                    circleoffriends = inflate.findViewById(R.id.wx_circleoffriends);

                    friends.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WXWebpageObject webpageObject = new WXWebpageObject();
                            webpageObject.webpageUrl = url;
                            WXMediaMessage mediaMessage = new WXMediaMessage(webpageObject);
                            mediaMessage.title = "送你7天畅视VIP会员，院线大片免费看";
                            mediaMessage.description = "畅视7天VIP会员等你来撩，新用户专享。超多精彩视频，现在就来畅视！";
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            //transaction唯一的标识一个请求
                            req.transaction = buildTransaction("webpage");
                            req.message = mediaMessage;
                            //发送信息给好友
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            //向微信客户端发送请求
                            api.sendReq(req);
                            // After the request is handed to WeChat, the sheet is dismissed, the
                            // activity finishes and the share flag is stored as true, all without
                            // checking the boolean sendReq returns.
                            popupWindow.dismiss();
                            finish();
                           Preferences.INSTANCE.putIsShare(true);

                        }
                    });
                    circleoffriends.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WXWebpageObject webpageObject = new WXWebpageObject();//封装网页对象
                            webpageObject.webpageUrl = url;
                            WXMediaMessage mediaMessage = new WXMediaMessage(webpageObject);
                            mediaMessage.title = "送你7天畅视VIP会员，院线大片免费看";
                            mediaMessage.description = "畅视7天VIP会员等你来撩，新用户专享。超多精彩视频，现在就来畅视！";
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            //transaction唯一的标识一个请求
                            req.transaction = buildTransaction("webpage");
                            req.message = mediaMessage;
                            //分享到朋友圈
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
                            //向微信客户端发送请求
                            api.sendReq(req);
                            popupWindow.dismiss();
                            finish();
                            Preferences.INSTANCE.putIsShare(true);

                        }
                    });
                }
            });
        }

    }

    /**
     * Toolbar back arrow runs the normal back handling and then finishes the activity.
     */
    @OnClick(R.id.iv_record_back)
    public void onViewClicked() {
        onBackPressed();
        finish();
    }


    /**
     * A null type gives just the millisecond timestamp as text; any other type is placed before
     * it.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * True only when a ConnectivityManager exists, an active network exists, it reports connected
     * and its state is CONNECTED; any missing piece gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo networkinfo = cm.getActiveNetworkInfo();
            if (networkinfo != null && networkinfo.isConnected()) {
                if (networkinfo.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // The WebView's child views are removed and the WebView is destroyed after
        // super.onDestroy, so nothing may use web after this point.
        super.onDestroy();
        web.removeAllViews();
        web.destroy();// 释放资源

    }

}
