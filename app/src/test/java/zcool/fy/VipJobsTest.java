/*
 * Tests the VIP tab of the main screen: its sub-tabs and their feeds, and the open-VIP flow gated
 * by login, carrier number and payment. Each test switches to tab index 2 and takes the
 * VipFragment's view, while sub-pages are found among the fragment manager's fragments by their id
 * argument. The open-VIP tests tap the banner, confirm in the popup and let pending work settle,
 * then check the stored VIP flag, the toast and whether the ll layout is still visible.
 */
package zcool.fy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zcool.fy.activity.DetailActivity;
import zcool.fy.activity.LoginActivity;
import zcool.fy.activity.MainActivity;
import zcool.fy.fragment.vip.VipFragment;
import zcool.fy.fragment.vip.VipSubFragment;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.Preferences;

/** Jobs 25 and 26: the VIP zone tab with its feeds, and opening VIP behind the carrier and billing checks. */
public class VipJobsTest extends MainTabsTestBase {

    @Test
    public void vipZoneShowsItsTabsAndEachTabsFeed() {
        MainActivity main = launchApp();
        tab(main, 2);
        View vip = fragment(main, VipFragment.class).getView();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) vip.findViewById(R.id.tab_home)).getChildAt(0);
        // The tab strip's first child holds one view per tab, so three children mean all tab
        // titles have loaded.
        waitFor(() -> tabs.getChildCount() == 3);
        assertEquals("推荐\n电影\n电视剧\n", texts(tabs));
        // Sub-pages exist only after the pager creates them, so subPage is polled until it is
        // non-null before its text is read.
        waitFor(() -> subPage(main, 95) != null && texts(subPage(main, 95)).contains("会员推荐"));

        tap(tabs.getChildAt(2));
        View series = waitFor(() -> subPage(main, 97));
        waitFor(() -> texts(series).contains("会员剧集"));
        assertTrue(texts(series).contains("青石巷"));

        clickText(series, "青石巷");
        // The shadow application records the started intent rather than launching it, so the class
        // it names can be checked.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void openVipIsRefusedWhileUnpaidAndOrderedOncePaid() {
        logIn("13000000001", "123456");
        MainActivity main = launchApp();
        tab(main, 2);
        View vip = fragment(main, VipFragment.class).getView();

        confirmOpenVip(vip);
        settle();
        // With no payment the order is refused: the VIP flag stays false and the ll layout stays
        // visible.
        assertFalse(Preferences.INSTANCE.getIsVip());
        assertEquals(View.VISIBLE, vip.findViewById(R.id.ll).getVisibility());

        // Once pay has run for this id, the same confirmation must give the success toast, set the
        // flag and hide the ll layout.
        pay("10001");
        confirmOpenVip(vip);
        settle();
        assertEquals("开通vip成功", lastToast());
        assertTrue(Preferences.INSTANCE.getIsVip());
        assertEquals(View.GONE, vip.findViewById(R.id.ll).getVisibility());
    }

    @Test
    public void openVipNeedsALoginAndTheCarriersNumber() {
        MainActivity main = launchApp();
        tab(main, 2);
        View vip = fragment(main, VipFragment.class).getView();
        tap(vip.findViewById(R.id.openvip));
        assertEquals("请先登录", lastToast());
        // Without a login, the banner only asks the user to log in and starts LoginActivity.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // A number outside the carrier's blocks signs in by SMS code; it is paid, yet no order is sent.
        logInByCode("13800000009");
        // Pays for the id of the user the code login produced, read from the current user's
        // response body.
        pay(HttpConstants.CURRENT_USER.getBody().getUser().getId());
        // The app is relaunched so that the VIP tab is built under the new login.
        main = launchApp();
        tab(main, 2);
        vip = fragment(main, VipFragment.class).getView();
        confirmOpenVip(vip);
        settle();
        assertEquals("目前只支持联通用户开通会员", lastToast());
        assertFalse(Preferences.INSTANCE.getIsVip());
        assertEquals(View.VISIBLE, vip.findViewById(R.id.ll).getVisibility());
    }

    // ---------------------------------------------------------------- helpers of this group

    /** Taps the open-VIP banner and confirms in the popup. */
    private static void confirmOpenVip(View vip) {
        settle(); // the launch's own popup (the promo, once its reply is in) shows before this one
        tap(vip.findViewById(R.id.openvip));
        // Robolectric's latest popup record must be showing before its confirm button is tapped.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        tap(popup.getContentView().findViewById(R.id.okvip));
    }

    private static void logInByCode(String phone) {
        // Builds LoginActivity directly, switches it to code login, requests a code and reads it
        // from the test server once it has been sent.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.yzm_btn));
        ((EditText) login.findViewById(R.id.user_phone)).setText(phone);
        tap(login.findViewById(R.id.yanzhengma_button));
        String code = waitFor(() -> server.smsCode(phone));
        ((EditText) login.findViewById(R.id.yzm_text)).setText(code);
        tap(login.findViewById(R.id.button_login));
        // Login counts as done only when a current user exists and the login screen is finishing;
        // the started-activity queue is then cleared so later checks of the next started activity
        // see only their own.
        waitFor(() -> HttpConstants.CURRENT_USER != null && login.isFinishing());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The VIP page of the given type id, once the pager has made it. */
    private static View subPage(MainActivity main, int typeId) {
        // Returns the view of the first VipSubFragment whose id argument matches and whose view
        // exists, or null while the pager has not made one.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof VipSubFragment && f.getArguments().getInt("id") == typeId && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }
}
