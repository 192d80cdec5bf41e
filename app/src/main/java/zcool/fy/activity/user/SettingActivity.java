/*
 * Settings screen: it shows the cache size and four stored toggles, flips a stored value when its
 * switch is tapped, clears the cache, opens cache-location selection and logs out. initView sets
 * each switch from Preferences once. Each tap then inverts the stored value without reading the
 * switch, so switch and preference stay in step only while every change goes through these
 * handlers. Logout calls the server with the current user's token, and when the server answers it
 * clears the login state and closes the screen.
 */
package zcool.fy.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yanzhenjie.sofia.Sofia;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import zcool.fy.R;
import zcool.fy.base.BaseActivity;
import zcool.fy.bean.RefreshRecord;
import zcool.fy.model.ShowIsVip;
import zcool.fy.utils.CacheUtils;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.Navigator;
import zcool.fy.utils.Preferences;
import zcool.fy.utils.ThemeUtils;
import zcool.fy.utils.UpdataUserInfo;

public class SettingActivity extends BaseActivity {


    /**
     * The bound views are used in initView, so they must be bound before it runs.
     */
    @BindView(R.id.toolbar_set)
    Toolbar toolbar;
    /*清除缓存*/
    @BindView(R.id.set_clear_cache)
    LinearLayout setClearCache;
    /*缓存位置*/
    @BindView(R.id.set_cache_location)
    LinearLayout setCacheLocation;
    /*跳过规则*/
    @BindView(R.id.set_switch_skip)
    Switch mSkip;
    /*允许下载*/
    @BindView(R.id.set_switch_allow_download)
    Switch mallowdownload;
    /*消息提醒*/
    @BindView(R.id.set_switch_mes_notice)
    Switch mMsgNotice;
    /*非wifi模式下自动播放*/
    @BindView(R.id.set_switch_auto_play)
    Switch mNoWifiAutoPlay;
    /*退出*/
    @BindView(R.id.logout_btn)
    Button logoutBtn;
    /*缓存大小*/
    @BindView(R.id.set_cache)
    TextView mCache;
    /*缓存位置*/
    @BindView(R.id.set_tv_cache_location)
    TextView mLocation;

    @BindView(R.id.iv_setting_back)
    ImageView ivSettingBack;

    @BindView(R.id.activity_setting)
    LinearLayout activitySetting;

    @Override
    public void initView() {
        Sofia.with(this)
                .statusBarDarkFont() // Status bar font dark.
                .statusBarBackground(ContextCompat.getColor(this, R.color.white));
        setSupportActionBar(toolbar);
        ThemeUtils.initStatusBarColor(this, ThemeUtils.getPrimaryDarkColor(this));

        // The logout button is shown only while a current user object exists.
        if (HttpConstants.CURRENT_USER == null) {
            logoutBtn.setVisibility(View.GONE);
        } else {
            logoutBtn.setVisibility(View.VISIBLE);
        }
        // Measuring the cache may throw. If it does, the stack trace is printed and the size text
        // is left unchanged.
        try {
            mCache.setText(CacheUtils.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each switch starts from its stored preference, so it shows the saved state on entry.
        mSkip.setChecked(Preferences.INSTANCE.getSettingSkip());
        mallowdownload.setChecked(Preferences.INSTANCE.getAllowDownload());
        mMsgNotice.setChecked(Preferences.INSTANCE.getAllowMsg());
        mNoWifiAutoPlay.setChecked(Preferences.INSTANCE.getWifiPlay());

    }

    @Override
    protected int createView() {
        return R.layout.activity_setting;
    }

    public static Intent createIntent(Activity mActivity) {
        return (new Intent(mActivity, SettingActivity.class));
    }

    @OnClick(R.id.iv_setting_back)
    void settingBack() {
        finish();
    }

    @OnClick({R.id.set_switch_skip, R.id.set_clear_cache, R.id.set_cache_location, R.id.set_switch_allow_download,
            R.id.set_switch_auto_play, R.id.set_switch_mes_notice, R.id.logout_btn})
    void set(View view) {
        switch (view.getId()) {
            case R.id.set_switch_skip:
                // Inverts the stored flag rather than copying the switch state, e.g. a stored true
                // becomes false.
                Preferences.INSTANCE.setSettingSkip(Preferences.INSTANCE.getSettingSkip() ? false : true);
                break;
            case R.id.set_clear_cache:
                // The label is set to "0M" directly instead of measuring the cache again after
                // clearing it.
                mCache.setText("0M");
                CacheUtils.clearAllCache(this);
                break;
            case R.id.set_cache_location:
                Navigator.getInstance().startCacheLocation(this);
                break;
            case R.id.set_switch_allow_download:
                Preferences.INSTANCE.setAllowDownload(Preferences.INSTANCE.getAllowDownload() ? false : true);
                break;
            case R.id.set_switch_auto_play:
                Preferences.INSTANCE.setWifiPlay(Preferences.INSTANCE.getWifiPlay() ? false : true);
                break;
            case R.id.set_switch_mes_notice:
                Preferences.INSTANCE.setAllowMsg(Preferences.INSTANCE.getAllowMsg() ? false : true);
                break;
            // RefreshRecord(true) is posted right after the logout request is queued, before any
            // response arrives.
            case R.id.logout_btn:
                logout();
                EventBus.getDefault().post(new RefreshRecord(true));
                break;
        }
    }


    private void logout() {
        // Reads the token through CURRENT_USER, which relies on the button being shown only when
        // CURRENT_USER is non-null, as initView arranges.
        OkHttpUtils.get().url(HttpConstants.LOGOUT + HttpConstants.CURRENT_USER.getBody().getUser().getToken()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the error is only logged: the login state is kept and the screen
                // stays open.
                Log.e("退出登录ee", e + "");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("退出登录", response);
                // Clears the in-memory user and the stored first, VIP and login flags, then posts
                // ShowIsVip("2") before finishing the activity.
                HttpConstants.CURRENT_USER = null;
                Preferences.INSTANCE.putIsFirst(false);
                Preferences.INSTANCE.putIsVIP(false);
                Preferences.INSTANCE.putIsLogin(false);
                EventBus.getDefault().post(new ShowIsVip("2"));
                finish();
                if (!UpdataUserInfo.isLogIn(SettingActivity.this, true, null)) {

                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
