/*
 * Details screen that applies no status-bar styling and whose setup only binds views with
 * ButterKnife. A tap on the download image opens a fixed address through a VIEW intent, and a tap
 * on the back area leaves the screen.
 */
package zcool.fy.activity.cs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zcool.fy.R;
import zcool.fy.base.BaseActivity;

/**
 * 乐视
 */

public class ActiveLSActivity extends BaseActivity {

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
        // Must run before any bound field is read, since it fills backImg, pageTitle and the other
        // @BindView fields.
        ButterKnife.bind(this);
    }


    @Override
    public int createView() {
        return R.layout.activity_active_ls;
    }

    @OnClick({R.id.back_img, R.id.download_img})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.download_img:
                intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                String url = "http://m.le.com/client/download.php?ref=3007";
                // Uri.parse does not validate the string; a malformed address surfaces only when
                // an app tries to open it.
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
