/*
 * Splash screen that draws behind the status and navigation bars and then moves on to
 * MainActivity. A stored flag decides the timing: if it is set, MainActivity starts at once; if
 * not, it waits two seconds, then starts MainActivity and sets the flag.
 */
package zcool.fy.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.yanzhenjie.sofia.Sofia;

import java.util.Timer;
import java.util.TimerTask;

import zcool.fy.R;
import zcool.fy.base.BaseActivity;
import zcool.fy.utils.Preferences;

public class LoadingActivity extends BaseActivity {
    @BindView(R.id.loading)
    ImageView loading;

    @Override
    protected int createView() {
        return R.layout.activity_loading;
    }

    @Override
    protected void initView() {
        boolean isFirstJin = Preferences.INSTANCE.getIsFirstJin();//获取是否已进入过app
        Sofia.with(this)
                .invasionStatusBar()
                .statusBarBackground(0)
                .navigationBarBackground(0)
                .invasionNavigationBar();
        if (isFirstJin) {//若不是第一次进入则直接跳转
            startActivity(new Intent(LoadingActivity.this, MainActivity.class));
        } else {//若第一次进入则广告页展示两秒后消失
            // The Timer runs the task on its own thread after 2000 ms. The flag is written only
            // after that, so closing before then leaves it unset for the next launch.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    startActivity(new Intent(LoadingActivity.this, MainActivity.class));
                    Preferences.INSTANCE.setIsFirstJin(true);
                }
            }, 2000);
        }

    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int isFrist = msg.what;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }
}
