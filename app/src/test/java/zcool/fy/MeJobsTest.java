/*
 * Checks the Me page across sign-in, opening VIP and sign-out while holding the main screen's
 * ActivityController and driving its lifecycle by hand. launch() starts the app from its launcher
 * intent and builds MainActivity from the intent that LoadingActivity started. Leaving the page
 * for another screen is done with pause and stop, and coming back with restart or resume; the
 * checks after each resume expect the page to show the new state. Besides the page's views, the
 * tests read Preferences flags and the application shadow's latest popup window and next started
 * intent.
 */
package zcool.fy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import zcool.fy.activity.DetailHorizalActivity;
import zcool.fy.activity.LoadingActivity;
import zcool.fy.activity.LoginActivity;
import zcool.fy.activity.MainActivity;
import zcool.fy.activity.user.SettingActivity;
import zcool.fy.fragment.UsersFragment;
import zcool.fy.utils.Preferences;

/** Job 34: the Me page with its profile card, VIP badge, history strip and one-time gift popup. */
public class MeJobsTest extends MainTabsTestBase {

    @Test
    public void signingInFromMeShowsTheProfileTheGiftOnceAndTheHistory() {
        ActivityController<MainActivity> controller = launch();
        MainActivity main = controller.get();
        tab(main, 4);
        // The page view is taken once and used for every later lookup, so the same fragment view
        // has to outlive the lifecycle steps below.
        View me = fragment(main, UsersFragment.class).getView();
        settle();

        // 登录 opens the login screen; back on the page the card shows the user who has a 7-day gift.
        tap(me.findViewById(R.id.denglu_btn));
        // The main screen is stopped by hand while the login screen runs, so that
        // restart().resume() later drives the return that the page reacts to.
        controller.pause().stop();
        LoginActivity login = startedActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.user_phone)).setText("13000000004");
        ((EditText) login.findViewById(R.id.password_text)).setText("123456");
        tap(login.findViewById(R.id.button_login));
        waitFor(login::isFinishing);
        controller.restart().resume();
        // 13000000004 is expected to come back with the gift: the card's name, the gift line in
        // user_id, and denglu_btn GONE.
        assertEquals("小雨", ((TextView) me.findViewById(R.id.user_name)).getText().toString());
        assertEquals("刚领到7天会员", ((TextView) me.findViewById(R.id.user_id)).getText().toString());
        assertEquals(View.GONE, me.findViewById(R.id.denglu_btn).getVisibility());
        // The gift is the application's latest popup window; being shown, together with getnewpop
        // being true, marks it as offered.
        PopupWindow gift = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(gift.isShowing());
        assertTrue(Preferences.INSTANCE.getnewpop());

        // The next time the page shows, the gift is not offered again.
        controller.pause().stop().restart().resume();
        // After a second stop and restart the latest popup is still the same object, so no new
        // gift popup was made.
        assertSame(gift, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        // The history strip loads on the next tab switch; a cover resumes that title.
        tab(main, 0);
        // Leaving for tab 0 and coming back is what loads the history strip; it must list both
        // titles in order.
        tab(main, 4);
        View strip = me.findViewById(R.id.ll_play_record_list);
        waitFor(() -> strip.getVisibility() == View.VISIBLE && texts(strip).contains("星港追光"));
        assertEquals("长街灯火\n星港追光\n", texts(strip));
        // The cover is found through the title's parent, so the title and its cover have to sit in
        // the same row; the intent it starts must carry vfid 202.
        tap(((View) findText(strip, "长街灯火").getParent()).findViewById(R.id.user_play_history_cover));
        Intent resume = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetailHorizalActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals("202", resume.getStringExtra("vfid"));
    }

    @Test
    public void theVipBadgeFollowsOpeningVipFromMe() {
        // 13000000002 starts without VIP: the badge is hidden and 开通vip is shown.
        logIn("13000000002", "123456");
        ActivityController<MainActivity> controller = launch();
        MainActivity main = controller.get();
        tab(main, 4);
        View me = fragment(main, UsersFragment.class).getView();
        assertEquals(View.GONE, me.findViewById(R.id.viplogo).getVisibility());
        assertEquals(View.VISIBLE, me.findViewById(R.id.openvip).getVisibility());

        // Confirming before pay leaves getIsVip false; pay("10002") then runs before the second
        // confirm, which ends in 开通vip成功.
        confirmOpenVip(me);
        settle();
        assertFalse(Preferences.INSTANCE.getIsVip());

        pay("10002");
        confirmOpenVip(me);
        settle();
        assertEquals("开通vip成功", lastToast());
        // The pause and resume make the page redraw, swapping the badge in and the open button
        // out.
        controller.pause().resume();
        assertEquals(View.VISIBLE, me.findViewById(R.id.viplogo).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.openvip).getVisibility());
    }

    @Test
    public void signedOutTheMeEntriesAskForALogin() {
        logIn("13000000002", "123456");
        ActivityController<MainActivity> controller = launch();
        MainActivity main = controller.get();
        tab(main, 4);
        View me = fragment(main, UsersFragment.class).getView();
        assertEquals(View.VISIBLE, me.findViewById(R.id.openvip).getVisibility());
        // 退出登录: back on the page, 开通vip is gone with the login
        tap(me.findViewById(R.id.settings));
        SettingActivity settings = startedActivity(SettingActivity.class);
        tap(settings.findViewById(R.id.logout_btn));
        waitFor(settings::isFinishing);
        // After logging out in settings, the same pause and resume hide the card, the history
        // strip and 开通vip, and show denglu_btn again.
        controller.pause().resume();
        settle();
        assertEquals(View.GONE, me.findViewById(R.id.openvip).getVisibility());
        assertEquals(View.VISIBLE, me.findViewById(R.id.denglu_btn).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.ll_name).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.ll_play_record_list).getVisibility());

        for (int id : new int[]{R.id.user_collect, R.id.user_live_collect, R.id.user_friend, R.id.settings, R.id.user_feedback}) {
            // Clearing the queue before each tap keeps an earlier entry's intent from being read.
            // The final null check shows that each of the five taps started exactly one activity,
            // LoginActivity.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            tap(me.findViewById(id));
            assertEquals("请先登录", lastToast());
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }

    /** Starts the app from its launcher activity, keeping hold of the main screen's lifecycle. */
    private static ActivityController<MainActivity> launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // LoadingActivity is set up from the launcher intent; the wait then takes the next started
        // intent, which must name MainActivity before that screen is built from it.
        Robolectric.buildActivity(LoadingActivity.class, launch).setup();
        Intent main = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, main).setup();
    }

    private static void confirmOpenVip(View me) {
        tap(me.findViewById(R.id.openvip));
        // The confirm step is the okvip button inside the latest popup; assertNotNull fails early
        // if the 开通vip tap showed no popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        tap(popup.getContentView().findViewById(R.id.okvip));
    }
}
