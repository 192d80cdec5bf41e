/*
 * Details screen whose setup first gives the status bar a white background with dark font, then
 * applies ImmersionBar's transparent bars, and finally binds views with ButterKnife. The download
 * image fires a VIEW intent for a fixed address of an .apk file; the back area leaves the screen.
 */
package zcool.fy.activity.cs;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.yanzhenjie.sofia.Sofia;

import zcool.fy.R;
import zcool.fy.base.BaseActivity;

/**
 * 中国网络
 */

public class ActiveCIBNActivity extends BaseActivity {

    @BindView(R.id.back_img)
    LinearLayout backImg;
    @BindView(R.id.page_title)
    TextView pageTitle;
    @BindView(R.id.page_edit)
    TextView pageEdit;
    @BindView(R.id.download_img)
    ImageView downloadImg;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;

    @Override
    protected void initView() {
        Sofia.with(this).statusBarDarkFont().statusBarBackground(ContextCompat.getColor(this, R.color.white));
        // Called after the Sofia styling, so its transparent-bar settings are the last ones
        // applied to the window's bars.
        ImmersionBar.with(this)
                .transparentBar()
                .init();
        ButterKnife.bind(this);
    }

    @Override
    public int createView() {
        return R.layout.activity_active_cibn;
    }

    @OnClick({R.id.back_img, R.id.download_img})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.download_img:
                intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // The Uri names an .apk file directly, not a web page, so what happens next
                // depends on the app that takes the VIEW intent.
                String url = "http://res.starschina.com/res/2017/07/14/20/1654/dopoolplayer_747.apk";
                Uri contentUrl = Uri.parse(url);
                intent.setData(contentUrl);
                startActivity(intent);
                break;
            case R.id.back_img:
                onBackPressed();
                finish();
                break;

        }

    }
}
