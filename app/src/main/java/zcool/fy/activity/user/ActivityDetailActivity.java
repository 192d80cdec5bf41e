/*
 * Shows a web page inside an in-app WebView, taking the page address from the launching Intent.
 * createIntent stores the URL under "ACTIVITY_URL", and initView reads it back under the same key.
 * Callers should therefore launch this screen through createIntent.
 */
package zcool.fy.activity.user;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.yanzhenjie.sofia.Sofia;

import zcool.fy.R;
import zcool.fy.base.BaseActivity;

public class ActivityDetailActivity extends BaseActivity {


  @BindView(R.id.wv) WebView mWebView;

  @Override public void initView() {

    // Sets the status bar to dark icons on a white background, then makes it transparent through
    // ImmersionBar.
    Sofia.with(this)
        .statusBarDarkFont()
        .statusBarBackground(ContextCompat.getColor(this, R.color.white));
    ImmersionBar.with(this).transparentBar().init();


    String activity_url = getIntent().getStringExtra("ACTIVITY_URL");
    // With no URL extra, the WebView is left unconfigured and blank.
    if (activity_url != null) {
      WebSettings ws = mWebView.getSettings();
      ws.setJavaScriptEnabled(true); // 设定支持javascript
      ws.setDefaultTextEncodingName("utf-8"); //设定编码
      ws.setLoadWithOverviewMode(true);
      ws.setJavaScriptCanOpenWindowsAutomatically(false);
      ws.setUseWideViewPort(true);
      mWebView.requestFocus();
      mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
      // Loading the tapped link in the same view and returning true keeps navigation inside this
      // WebView instead of handing the link to another app.
      mWebView.setWebViewClient(new WebViewClient() {
        @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
          //use apps webView content
          view.loadUrl(url);
          return true;
        }
      });
      mWebView.loadUrl(activity_url);
    }
  }

  @Override protected int createView() {
    return R.layout.activity_detail2;
  }

  public static Intent createIntent(Context mContext, String url) {
    Intent intent = new Intent(mContext, ActivityDetailActivity.class);
    intent.putExtra("ACTIVITY_URL", url);
    return intent;
  }
}
