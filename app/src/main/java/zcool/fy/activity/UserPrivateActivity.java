/*
 * Privacy settings screen: it hands its layout id to the base activity, styles the status bar with
 * a white background and dark icons during setup, and goes back when the back area is tapped. Its
 * fields, including six switches, are filled by UserPrivateActivity_ViewBinding, which also routes
 * the back-area click to onClick.
 */
package zcool.fy.activity;

import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yanzhenjie.sofia.Sofia;

import zcool.fy.R;
import zcool.fy.base.BaseActivity;

/**
 * 用户隐私设置页面
 */

public class UserPrivateActivity extends BaseActivity {
    @BindView(R.id.back_img)
    LinearLayout backImg;
    @BindView(R.id.page_title)
    TextView pageTitle;
    @BindView(R.id.page_edit)
    TextView pageEdit;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.switch0)
    Switch switch0;
    @BindView(R.id.switch1)
    Switch switch1;
    @BindView(R.id.switch2)
    Switch switch2;
    @BindView(R.id.switch3)
    Switch switch3;
    @BindView(R.id.switch4)
    Switch switch4;
    @BindView(R.id.switch5)
    Switch switch5;

    @Override
    public void initView() {
        // Dark status-bar font keeps the icons readable on the white background chosen in the same
        // call chain.
        Sofia.with(this).statusBarDarkFont().statusBarBackground(ContextCompat.getColor(this, R.color.white));
    }

    @Override
    protected int createView() {
        return R.layout.activity_user_private;
    }

    @OnClick(R.id.back_img)
    public void onClick() {
        onBackPressed();
    }
}
