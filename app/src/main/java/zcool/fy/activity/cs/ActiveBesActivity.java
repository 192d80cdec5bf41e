/*
 * Activity-details screen that styles the status bar, binds its views with ButterKnife and handles
 * two taps: the download image opens a fixed web address through a VIEW intent, and the back area
 * leaves the screen. Unlike the other details screens here, its back area is a RelativeLayout
 * bound from bes_back_img.
 */
package zcool.fy.activity.cs;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yanzhenjie.sofia.Sofia;

import zcool.fy.R;
import zcool.fy.base.BaseActivity;

/**
 * 百视TV活动详情
 */

public class ActiveBesActivity extends BaseActivity {

    @BindView(R.id.bes_back_img)
    RelativeLayout backImg;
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
        ButterKnife.bind(this);
    }

    @Override
    public int createView() {
        return R.layout.activity_active_bes;
    }

    /**
     * Both ids share this handler; the switch on getId() picks the action.
     */
    @OnClick({R.id.bes_back_img, R.id.download_img})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.download_img:
                intent = new Intent();
                // This string is Intent.ACTION_VIEW; startActivity throws
                // ActivityNotFoundException if no installed app can open the http Uri.
                intent.setAction("android.intent.action.VIEW");
                String url = "http://bestvapp.bestv.cn/download/download.html";
                Uri contentUrl = Uri.parse(url);
                intent.setData(contentUrl);
                startActivity(intent);
                break;
            case R.id.bes_back_img:
                onBackPressed();
                finish();
                break;
        }

    }
}
