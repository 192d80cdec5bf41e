/*
 * Details screen that binds its views with ButterKnife, then sets a white status bar with dark
 * font. Tapping the download image starts a VIEW intent for a fixed https address; tapping the
 * back area returns from the screen.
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

import com.yanzhenjie.sofia.Sofia;

import zcool.fy.R;
import zcool.fy.base.BaseActivity;

/**
 * 华数
 */

public class ActiveHSActivity extends BaseActivity {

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
        ButterKnife.bind(this);
        Sofia.with(this).statusBarDarkFont().statusBarBackground(ContextCompat.getColor(this, R.color.white));

    }

    @Override
    public int createView() {
        return R.layout.activity_active_hs;
    }


    /**
     * The two ids registered here are the only ones the switch handles, so every bound click
     * reaches a case.
     */
    @OnClick({R.id.back_img, R.id.download_img})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.download_img:
                intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                String url = "https://www.wasu.cn/zhuanti/clientDownload/";
                Uri contentUrl = Uri.parse(url);
                intent.setData(contentUrl);
                startActivity(intent);
                break;
            case R.id.back_img:
                // finish() runs right after onBackPressed(), so the activity is told to close
                // whatever the back handling did.
                onBackPressed();
                finish();
                break;

        }
    }
}
