/*
 * Shows the about screen: createView names the layout and initView fills the bound title, app name
 * and version views. initView reads the @BindView fields, so binding must happen before it runs. A
 * tap on the back row takes the same path as the system back key.
 */
package zcool.fy.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yanzhenjie.sofia.Sofia;

import zcool.fy.BuildConfig;
import zcool.fy.R;
import zcool.fy.base.BaseActivity;

/**
 * 关于我们: shows the app name and the version name of this build.
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.back_img)
    LinearLayout backImg;
    @BindView(R.id.page_title)
    TextView pageTitle;
    @BindView(R.id.tv_about_name)
    TextView tvAboutName;
    @BindView(R.id.tv_about_version)
    TextView tvAboutVersion;

    @Override
    protected int createView() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        Sofia.with(this).statusBarDarkFont().statusBarBackground(ContextCompat.getColor(this, R.color.white));
        pageTitle.setText(R.string.about_title);
        tvAboutName.setText(R.string.app_name);
        // The build's version name is the format argument of about_version, so that string needs a
        // placeholder for the version to appear.
        tvAboutVersion.setText(getString(R.string.about_version, BuildConfig.VERSION_NAME));
    }

    /**
     * Callers start this screen with the returned intent, which carries no extras.
     */
    public static Intent createIntent(Activity mActivity) {
        return new Intent(mActivity, AboutActivity.class);
    }

    @OnClick(R.id.back_img)
    public void onClick() {
        this.onBackPressed();
    }
}
