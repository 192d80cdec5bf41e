/*
 * Details screen that binds views with ButterKnife and then gives the status bar a white
 * background with dark font. The download image opens a fixed web address through a VIEW intent;
 * the back area closes the screen.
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
 * 联通
 */

public class ActiveWoActivity extends BaseActivity {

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
        return R.layout.activity_active_wo;
    }

    /**
     * Registered for both ids, so view.getId() decides between opening the address and going back.
     */
    @OnClick({R.id.back_img, R.id.download_img})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.download_img:
                intent = new Intent();
                // Same value as Intent.ACTION_VIEW; if no app can handle the http Uri,
                // startActivity throws ActivityNotFoundException.
                intent.setAction("android.intent.action.VIEW");
                String url = "http://video.wo.cn/";
                Uri contentUrl = Uri.parse(url);
                intent.setData(contentUrl);
                startActivity(intent);
                break;
            case R.id.back_img:
                // finish() after onBackPressed() makes the close explicit rather than relying on
                // the back handling alone.
                onBackPressed();
                finish();
                break;

        }

    }
}
