package zcool.fy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import zcool.fy.activity.LoginActivity;
import zcool.fy.activity.MainActivity;
import zcool.fy.activity.user.CacheLocationActivity;
import zcool.fy.activity.user.SettingActivity;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.Preferences;

/** Job 50: settings (cache size and clearing, cache location, the switches, logout). */
public class SettingsJobsTest extends MeJobsTestBase {

    /**
     * The order matches the Preferences getters checked after the loop: skip, allow download,
     * message notice, Wi-Fi play.
     */
    private static final int[] SWITCHES = {R.id.set_switch_skip, R.id.set_switch_allow_download,
            R.id.set_switch_mes_notice, R.id.set_switch_auto_play};

    /**
     * Goes through the Me tab's settings entry and returns the SettingActivity it started.
     */
    private static SettingActivity openSettings(MainActivity main) {
        tap(main.findViewById(R.id.settings));
        return startedActivity(SettingActivity.class);
    }

    /** The cache size is shown and 清除缓存 empties the cache, not the downloads; each switch flips its setting, shown again next time. */
    @Test
    public void clearCacheAndKeepSwitches() throws Exception {
        // The download below is written to the external cache directory, so the external storage
        // has to report itself mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        logIn("13000000001", "123456");
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "played.bin");
        // 4096 bytes is 4.00 KB. Other cache files may add to it, so the test checks only the
        // "digits.twoDigitsKB" form.
        Files.write(cached.toPath(), new byte[4096]);
        // a finished 3 MB download, where DetailActivity saves it
        File downloaded = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "乐比 第6集");
        // 3 << 20 is 3,145,728 bytes. Clearing the cache must leave this file at exactly that
        // length.
        Files.write(downloaded.toPath(), new byte[3 << 20]);
        MainActivity main = openMeTab();
        SettingActivity settings = openSettings(main);
        TextView size = settings.findViewById(R.id.set_cache);
        assertTrue(size.getText().toString(), size.getText().toString().matches("\\d+\\.\\d\\dKB"));
        tap(settings.findViewById(R.id.set_clear_cache));
        // After clearing, the label switches to whole megabytes.
        assertEquals("0M", size.getText().toString());
        assertFalse(cached.exists());
        assertEquals(3 << 20, downloaded.length());

        for (int id : SWITCHES) {
            assertFalse(((Switch) settings.findViewById(id)).isChecked());
            // tap idles the main looper first, so each switch gets its own tap rather than being
            // ignored as a double tap.
            tap(settings.findViewById(id));
        }
        assertTrue(Preferences.INSTANCE.getSettingSkip() && Preferences.INSTANCE.getAllowDownload()
                && Preferences.INSTANCE.getAllowMsg() && Preferences.INSTANCE.getWifiPlay());
        // A fresh SettingActivity sets the switches from Preferences, so a checked switch here
        // proves the setting was kept.
        settings = openSettings(main);
        for (int id : SWITCHES) {
            assertTrue(((Switch) settings.findViewById(id)).isChecked());
        }
    }

    /** 缓存位置 shows the phone storage's total and free space as text and bar; with no card the SD choice is off. */
    @Test
    public void cacheLocationShowsStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // a phone of 25.6 GB, 10.24 GB of it free (blocks of 4096 bytes)
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 6250000, 2500000, 2500000);
        logIn("13000000001", "123456");
        tap(openSettings(openMeTab()).findViewById(R.id.set_cache_location));
        CacheLocationActivity location = startedActivity(CacheLocationActivity.class);
        assertEquals("总容量为：25.60 GB / 可用容量：10.24 GB",
                ((TextView) location.findViewById(R.id.tv_cache_phone)).getText().toString());
        ProgressBar used = location.findViewById(R.id.pb_cache_contain);
        // The bar counts whole gigabytes: the total is 25, and the used part is 25.6 − 10.24 =
        // 15.36, shown as 15.
        assertEquals(25, used.getMax());
        assertEquals(15, used.getProgress());
        // The mounted external state set above does not count as an SD card on this screen.
        assertEquals("未获取到SD卡", ((TextView) location.findViewById(R.id.tv_cache_sd)).getText().toString());
        assertFalse(location.findViewById(R.id.rb_sd).isEnabled());
    }

    /** 退出登录: the server answers and the app drops its login, closes settings and opens the login screen. */
    @Test
    public void logoutDropsTheLogin() {
        logIn("13000000001", "123456");
        SettingActivity settings = openSettings(openMeTab());
        View logout = settings.findViewById(R.id.logout_btn);
        assertEquals(View.VISIBLE, logout.getVisibility());
        tap(logout);
        // Settings finishes only once the server has answered the logout, so the test waits for
        // that rather than checking right after the tap.
        waitFor(settings::isFinishing);
        assertNull(HttpConstants.CURRENT_USER);
        assertFalse(Preferences.INSTANCE.getIsLogin());
        startedActivity(LoginActivity.class);
    }
}
