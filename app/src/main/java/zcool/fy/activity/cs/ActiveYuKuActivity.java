/*
 * Activity-details screen that binds its views with ButterKnife, then sets a white status bar with
 * dark icons. Tapping the download image launches a VIEW intent for a fixed address carrying query
 * parameters, and tapping the back area leaves the screen.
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
 * 活动详情
 * 优酷
 */

public class ActiveYuKuActivity extends BaseActivity {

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
        return R.layout.activity_active_yu_ku;
    }

    @OnClick({R.id.back_img, R.id.download_img})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.download_img:
                intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // The query string is passed through Uri.parse unchanged, so any parameters must
                // already be URL-safe.
                String url = "http://qr.youku.com/pr?c=hTB1musz&tpa=dW5pb25faWQ9MTAzOTMzXzEwMDAwMV8wMV8yMw";
                Uri contentUrl = Uri.parse(url);
                intent.setData(contentUrl);
                // Throws ActivityNotFoundException when no app on the device can open the address.
                startActivity(intent);
                break;
            case R.id.back_img:
                // Back path is onBackPressed() then finish(), the same pair the other details
                // screens use.
                onBackPressed();
                finish();
                break;

        }


    }
}
