/*
 * Hosts the app's five-page main screen: it builds the page fragments, links a bottom tab bar to a
 * ViewPager, and runs start-up work such as IWXAPI registration, a conditional user-info fetch,
 * runtime permission requests and a two-second loading image. initView must call initData before
 * it creates the pager adapter, because the adapter receives the pagers list that initData fills.
 * Each tab selection switches the page and then broadcasts refresh and stop-playback events on
 * EventBus and RxBus. Back presses go through exit(), which closes the app only on a second press
 * within two seconds.
 */
package zcool.fy.activity;

import android.Manifest;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.BindView;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.sofia.Sofia;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageBottomTabLayout;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.item.NormalItemView;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import org.greenrobot.eventbus.EventBus;

import zcool.fy.R;
import zcool.fy.adapter.MyBottomVpAdapter;
import zcool.fy.base.BaseActivity;
import zcool.fy.bean.RefreshRecord;
import zcool.fy.fragment.HomeFragment;
import zcool.fy.fragment.LivessFragment;
import zcool.fy.fragment.UsersFragment;
import zcool.fy.fragment.tab.VideoListFragment;
import zcool.fy.fragment.vip.VipFragment;
import zcool.fy.model.LoginModel;
import zcool.fy.player.VideoPlayManager;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.PermissionInfoTools;
import zcool.fy.utils.Preferences;
import zcool.fy.utils.UpdataUserInfo;
import zcool.fy.utils.listplay.RxBus;
import zcool.fy.widget.NoScrollViewPage;

public class MainActivity extends BaseActivity{
    private static final String TAG = "MainActivity";
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always falls outside the two-second window.
     */
    private long mExitTime;
    @BindView(R.id.tab_main_fy)
    PageBottomTabLayout mPageBottomTab;
    @BindView(R.id.vp_main_fy)
    NoScrollViewPage mVp;//主界面viewpager
    /**
     * The fragment order here must match the order of the tab items built in initView, because tab
     * index n selects page n.
     */
    private List<Fragment> pagers;//viewpager要装载的fragment
    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    private PopupWindow popupWindow;
    private int width;
    private int heigth;
    private Button btn;
    private ImageView img;
    @BindView(R.id.img_load)
    ImageView imgLoad;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    private IWXAPI iwxapi;
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";



    /**
     * Runs the delayed task that hides the loading image. It is bound to the looper of the thread
     * that constructs the activity.
     */
    Handler handler = new Handler() {
    };
    int count = 0;

    @Override
    protected void initView() {
        Sofia.with(this).invasionStatusBar().statusBarDarkFont().statusBarBackground(Color.TRANSPARENT);
        iwxapi = WXAPIFactory.createWXAPI(this, APP_ID, true);
        iwxapi.registerApp(APP_ID);
        // User info is fetched only when the getIsFirst flag is set. The result reaches
        // HttpConstants.CURRENT_USER through the userInfo callback field.
        if (Preferences.INSTANCE.getIsFirst()) {
            userInfo.getUserInfo(this, Preferences.INSTANCE.getUserId(), Preferences.INSTANCE.getUserPhone());
        }
        // 权限申请 6.0+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Requested as one batch with request code 123, and only on API 23 and above.
            // onRequestPermissionsResult receives the outcome.
            String[] mPermissionList = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS, Manifest.permission.SYSTEM_ALERT_WINDOW};
            ActivityCompat.requestPermissions(MainActivity.this, mPermissionList, 123);
        }

        // The boolean passed to this callback is not used here.
        PermissionInfoTools.getReadPhoneStatePermission(this, new PermissionInfoTools.SetPermissionCallBack() {
            @Override
            public void IPsermission(boolean isPermsion) {
            }
        });
        // After 2 * 1000 = 2000 ms the loading image is removed from layout and the data layout is
        // shown.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                imgLoad.setVisibility(View.GONE);
                llData.setVisibility(View.VISIBLE);


            }
        }, 2*1000);
        // This must run before the adapter below is built, since it creates the pagers list that
        // the adapter receives.
        initData();
        // Items are added in the same order as the fragments in pagers: home, video list, VIP,
        // live, user. Each item gets an unchecked icon and a checked icon.
        NavigationController navigationController = mPageBottomTab.custom()
                .addItem(newItem(R.mipmap.homeunchecked, R.mipmap.home, getString(R.string.bottom_home)))
                .addItem(newItem(R.mipmap.hotunchecked, R.mipmap.hot , getString(R.string.bottom_cs)))
                .addItem(newItem(R.mipmap.vipunchecked, R.mipmap.vipgolden, getString(R.string.bottom_interacts)))
                .addItem(newItem(R.mipmap.playunchecked, R.mipmap.play, getString(R.string.bottom_live)))
                .addItem(newItem(R.mipmap.mineunchecked, R.mipmap.mine, getString(R.string.bottom_user)))
                .build();


        mVp.setAdapter(new MyBottomVpAdapter(getSupportFragmentManager(), pagers));
        navigationController.setupWithViewPager(mVp);
        // With five pages, a limit of 4 keeps every other page alive from any position, so no
        // fragment is torn down when the user switches tabs.
        mVp.setOffscreenPageLimit(4);
        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                mVp.setCurrentItem(index);
                // These three posts go out on every tab change. Their subscribers can refresh
                // records, hide short-video views and cancel playback before the new page is used.
                EventBus.getDefault().post(new RefreshRecord(true));
                EventBus.getDefault().post(new ShortSmallVideoHide(true));
                RxBus.getDefault().post(new VideoPlayManager.PlayCancleEvent());
            }

            @Override
            public void onRepeat(int index) {

            }
        });
    }


    /**
     * Fills pagers with five new fragment instances. The write-permission callback result is not
     * used here.
     */
    private void initData() {
        PermissionInfoTools.getWritePermission(this, new PermissionInfoTools.SetPermissionCallBack() {
            @Override
            public void IPsermission(boolean isPermsion) {

            }
        });

        pagers = new ArrayList<>();
        pagers.add(new HomeFragment());
        pagers.add(new VideoListFragment());
        pagers.add(new VipFragment());
        pagers.add(new LivessFragment());
        pagers.add(new UsersFragment());
    }

    //create view layout
    @Override
    public int createView() {
        return R.layout.activity_main;
    }


    /**
     * Builds one tab item. Text is gray by default and 0xff009688 when checked; the ff alpha byte
     * makes the checked colour fully opaque.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        NormalItemView normalItemView = new NormalItemView(this);
        normalItemView.initialize(drawable, checkedDrawable, text);
        normalItemView.setTextDefaultColor(Color.GRAY);
        normalItemView.setTextCheckedColor(0xff009688);
        return normalItemView;
    }

    /**
     * Receives the LoginModel fetched in initView and stores it in HttpConstants.CURRENT_USER,
     * where other code can read it.
     */
    UpdataUserInfo userInfo = new UpdataUserInfo() {
        @Override
        public void getUserInfo(LoginModel bean) {
            HttpConstants.CURRENT_USER = bean;

        }
    };


    /**
     * Receives the result for request code 123 from initView, but no result is acted on here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
//        requestCode 从Activity发出的权限申请的请求码
//        permissions申请的权限数组
//        grandResults 返回的结果
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: ------------------------");

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {    //0是必须的，因为按键也是有重复次数的

            exit();    //自定义退出方法

            // Returning true stops the default back handling from finishing the activity, so
            // exit() alone decides. Other keys, and repeated back events, go to the superclass.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }



    /**
     * 退出应用
     */
    public void exit() {
        // Example: the first press at t=10000 ms gives 10000 - 0 > 2000, so the toast shows and
        // mExitTime becomes 10000. A press at 11500 gives 1500, which closes the app. A press at
        // 12500 instead gives 2500 and shows the toast again.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, "再按一次退出畅视互娱", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();

        } else {
            finish();
            // finish() closes this activity, and System.exit(0) then ends the whole process.
            System.exit(0);
        }
    }
}
