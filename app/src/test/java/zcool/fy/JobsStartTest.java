/*
 * Drives the app's start-up in Robolectric: the splash screen is launched and timed until it
 * starts the main screen, then the main screen's bottom tabs, its login restore and its back key
 * are checked. Both tests lean on helpers inherited from FyTestBase (launchApp, logIn,
 * startedActivity, waitFor, settle, lastToast) and on global state they set and read: the
 * Preferences singleton and HttpConstants.CURRENT_USER.
 */
package zcool.fy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import zcool.fy.activity.LoadingActivity;
import zcool.fy.activity.MainActivity;
import zcool.fy.fragment.HomeFragment;
import zcool.fy.fragment.LivessFragment;
import zcool.fy.fragment.UsersFragment;
import zcool.fy.fragment.tab.VideoListFragment;
import zcool.fy.fragment.vip.VipFragment;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.Preferences;

/** Jobs 1 and 2: the splash hands over to the main screen, whose five bottom tabs switch its pages. */
public class JobsStartTest extends FyTestBase {


    @Test
    public void splashShowsTwoSecondsOnTheFirstLaunchOnlyThenMainScreen() {
        // Resolving the launcher intent from the package manager starts the splash as a
        // home-screen tap would.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        long start = System.currentTimeMillis();
        // The splash's clock starts at the end of onCreate: nothing is started yet then.
        ActivityController<LoadingActivity> splash = Robolectric.buildActivity(LoadingActivity.class, launch).create();
        // Only create has run here, so an activity started this early would show the splash's
        // timer starting too soon.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        splash.start().resume().visible();
        startedActivity(MainActivity.class);
        // start was taken before create, so this measures the whole splash run against its two
        // seconds.
        assertTrue(System.currentTimeMillis() - start >= 2000);
        waitFor(() -> Preferences.INSTANCE.getIsFirstJin());

        // A later launch goes straight on.
        Robolectric.buildActivity(LoadingActivity.class, launch).setup();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void bottomTabsSwitchPagesSavedLoginIsRestoredBackWarnsOnce() {
        // a saved login the server no longer knows: the app starts logged out
        Preferences.INSTANCE.putIsFirst(true);
        // An id and phone with no matching account, so the saved login fails to restore.
        Preferences.INSTANCE.putUserID("99999");
        Preferences.INSTANCE.putUserPhone("13099999999");
        MainActivity main = launchApp();
        settle();

        ViewPager pager = main.findViewById(R.id.vp_main_fy);
        // The tab bar's first child is the row whose children are the tab views, one per page
        // index.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_main_fy)).getChildAt(0);
        Class<?>[] pages = {HomeFragment.class, VideoListFragment.class, VipFragment.class, LivessFragment.class,
                UsersFragment.class};
        // Walking from the last tab down means every click moves the pager, since it starts on
        // page 0 and a click on tab 0 first would change nothing.
        for (int i = pages.length - 1; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            assertEquals(i, pager.getCurrentItem());
            Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            assertEquals(pages[i], page.getClass());
            // The page has scrolled into place once its left edge equals the pager's scroll
            // offset.
            waitFor(() -> page.getView().getLeft() == pager.getScrollX());
        }
        assertNull(HttpConstants.CURRENT_USER);
        assertTrue(main.findViewById(R.id.denglu_btn).isShown());

        // a login then works, and the next start restores it
        logIn("13000000002", "123456");
        // Destroying the screen and clearing the in-memory user means the next launch can only get
        // the user back from what was saved.
        mainScreen.pause().stop().destroy();
        HttpConstants.CURRENT_USER = null;
        main = launchApp();
        waitFor(() -> HttpConstants.CURRENT_USER != null);
        assertEquals("阿杰", HttpConstants.CURRENT_USER.getBody().getUser().getNickName());
        assertTrue(Preferences.INSTANCE.getUserInfo().contains("13000000002"));

        // One back press only warns (a second within two seconds would end the process).
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The toast text doubles as the failure message.
        assertTrue(lastToast(), lastToast().startsWith("再按一次退出"));
        assertTrue(!main.isFinishing());
    }
}
