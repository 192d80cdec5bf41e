/*
 * Hosts the feedback flow in one container. It starts on FeedBackHome, and an EventFeedInfo event
 * swaps in FeedBachChild for the chosen type, with a back-stack entry so that back returns to the
 * home page. A SubmitFeedBack event closes the activity. The activity subscribes to the default
 * EventBus only while it is in the foreground: it registers in initView and again in onResume if
 * needed, and it leaves in onPause.
 */
package zcool.fy.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.yanzhenjie.sofia.Sofia;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import zcool.fy.R;
import zcool.fy.base.BaseActivity;
import zcool.fy.bean.EventFeedInfo;
import zcool.fy.bean.SubmitFeedBack;
import zcool.fy.fragment.feedback.FeedBachChild;
import zcool.fy.fragment.feedback.FeedBackHome;
import zcool.fy.utils.ThemeUtils;

public class UserFeedBackActivity extends BaseActivity {
    private static final String TAG = "UserFeedBackActivity";

    @BindView(R.id.activity_user_feed_back)
    LinearLayout activityUserFeedBack;
    @BindView(R.id.feedback)
    FrameLayout feedContainer;

    @BindView(R.id.toolbar_feed)
    Toolbar toolbar;


    @Override
    public void initView() {
        Sofia.with(this)
                .statusBarDarkFont()
                .statusBarBackground(ContextCompat.getColor(this, R.color.white));
        ImmersionBar.with(this).transparentBar().statusBarColor(R.color.main_bg_color).statusBarDarkFont(true).init();


        setSupportActionBar(toolbar);
        ThemeUtils.initStatusBarColor(this, ThemeUtils.getPrimaryDarkColor(this));
        // The subscription is removed in onPause and added again in onResume, so events arrive
        // while the screen is in the foreground.
        EventBus.getDefault().register(this);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        FeedBackHome home = new FeedBackHome();
        // replace with the FEEDHOME tag puts the home page in the container without a back-stack
        // entry, so back from it leaves the activity.
        ft.replace(R.id.feedback, home, "FEEDHOME");
        ft.commit();
    }

    @Override
    protected int createView() {
        return R.layout.activity_user_feed_back;
    }

    public static Intent createIntent(Activity mActivity) {
        return new Intent(mActivity, UserFeedBackActivity.class);
    }


    @OnClick(R.id.iv_user_feedback)
    public void onClick() {
        onBackPressed();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // After this, changePage and exit no longer receive events until the activity comes
        // back to the foreground.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check skips register when the subscription already exists, since EventBus throws on
        // a second register of the same object.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void changePage(EventFeedInfo info) {
        Log.e(TAG, "changePage: " + info.getPosition());
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        FeedBachChild bachChild = new FeedBachChild();
        Bundle b = new Bundle();
        // The event's position travels to the child as the int argument TYPE.
        b.putInt("TYPE", info.getPosition());
        bachChild.setArguments(b);
        ft.replace(R.id.feedback, bachChild, "FEEDCHIlD");
        // With this entry, back pops the child and shows the home page again instead of closing
        // the screen.
        ft.addToBackStack(null);
        ft.commit();
    }

    @Subscribe
    public void exit(SubmitFeedBack feedBack) {
        // Any SubmitFeedBack event closes the screen; its contents are not read.
        finish();
    }
}
