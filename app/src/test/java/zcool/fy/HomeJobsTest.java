/*
 * Checks the home screen under Robolectric: the promo popup shown at launch, the tab titles and
 * their saved order, the module rows of the first feed, the screens its taps open, and
 * reservations and likes for a guest or a logged-in user. The helpers read Robolectric's shadows.
 * started pulls the next started intent, clearStarted empties that queue before a step expects a
 * fresh one, and popupWith waits for the latest shown popup. homeFeed returns a page's feed only
 * once it has rows, so every later row lookup works on loaded data.
 */
package zcool.fy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tmall.ultraviewpager.UltraViewPager;

import in.obvetix.swipecardlib.SwipeCardView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

import zcool.fy.activity.CateTypeActvity;
import zcool.fy.activity.CsBuyActivity;
import zcool.fy.activity.DetailActivity;
import zcool.fy.activity.LoginActivity;
import zcool.fy.activity.MainActivity;
import zcool.fy.activity.PrefectureActivity;
import zcool.fy.activity.PullNewActivity;
import zcool.fy.fragment.tab.VideoListFragment;
import zcool.fy.utils.Preferences;

/** Jobs 3 to 7: the launch promo and its page, the home tabs, the module feed and reservations from it. */
public class HomeJobsTest extends FyTestBase {


    /** The feed list of the home tab page at the position, once its modules have arrived. */
    static RecyclerView homeFeed(MainActivity main, int page) {
        ViewPager tabs = main.findViewById(R.id.vp_home);
        waitFor(() -> tabs.getAdapter() != null);
        // The pager's adapter hands back the page's fragment, whose view may not exist yet, so the
        // lookup below is polled until the fragment has a view holding the feed.
        Fragment fragment = (Fragment) tabs.getAdapter().instantiateItem(tabs, page);
        RecyclerView feed = waitFor(() -> fragment.getView() == null ? null : fragment.getView().findViewById(R.id.home_tab_xry));
        // Waiting for items, not just an adapter, means the module request has answered and rows
        // can be fetched by position.
        waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0);
        return feed;
    }

    /** The next screen the app starts (the permission prompts of the main screen aside). */
    static Intent started() {
        return waitFor(() -> {
            // Permission requests are recorded as started activities with this action; the loop
            // drops them so that only a real screen counts, and a null result lets waitFor try
            // again.
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (i != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction())) {
                i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return i;
        });
    }

    static void clearStarted() {
        // Without clearing, started could hand back an intent left queued by an earlier step of
        // the same test.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The shown popup whose content holds the view, once the app has shown it. */
    static PopupWindow popupWith(int id) {
        return waitFor(() -> {
            // Only the latest popup is examined; it counts once it is showing and its content
            // holds a view with the id.
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && p.getContentView().findViewById(id) != null ? p : null;
        });
    }

    @Test
    public void launchPromoTapAsksAGuestToLogInAndCloses() {
        launchApp();
        PopupWindow promo = popupWith(R.id.activites_img);
        assertTrue(Preferences.INSTANCE.getshowpull());
        // For a guest the image tap leads to LoginActivity, and the popup stays open until its
        // cancel image is tapped.
        promo.getContentView().findViewById(R.id.activites_img).performClick();
        startedActivity(LoginActivity.class);
        promo.getContentView().findViewById(R.id.cancel_img).performClick();
        assertFalse(promo.isShowing());
    }

    @Test
    public void launchPromoOpensThePromoPageWhoseShareGoesToTheWeChatSdk() throws Exception {
        logIn("13000000001", "123456");
        launchApp();
        popupWith(R.id.activites_img).getContentView().findViewById(R.id.activites_img).performClick();
        PullNewActivity page = startedActivity(PullNewActivity.class);
        // The flag extra is 1, and the page is loaded with the logged-in user's id, 10001, as its
        // userId parameter.
        assertEquals(1, page.getIntent().getIntExtra("flag", 0));
        WebView web = page.findViewById(R.id.web);
        assertEquals("http://203.0.113.10:8080/app/html/activity/invite.html?userId=10001", shadowOf(web).getLastLoadedUrl());

        // The page's script calls AndroidWebView.showshare() on the web view's bridge thread; the share sheet offers WeChat friends.
        Object bridge = shadowOf(web).getJavascriptInterface("AndroidWebView");
        // setAccessible lets the reflective call reach the method even when the bridge's class is
        // not public.
        Method showshare = bridge.getClass().getMethod("showshare");
        showshare.setAccessible(true);
        // Calling from a separate thread and joining it mirrors the bridge thread; idling the main
        // looper afterwards runs whatever the bridge posted back, such as showing the share popup.
        Thread script = new Thread(() -> {
            try {
                showshare.invoke(bridge);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        script.start();
        script.join();
        shadowOf(Looper.getMainLooper()).idle();
        // Logs are cleared so that only entries written after the share tap are searched.
        ShadowLog.clear();
        popupWith(R.id.wx_friends).getContentView().findViewById(R.id.wx_friends).performClick();
        // The WeChat SDK answers on its own: WeChat is not installed here, so the request is refused.
        boolean refused = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
            // Any entry of that tag starting with 'sendReq failed' counts; the share still
            // finishes the page and sets the share flag.
            refused |= item.msg.startsWith("sendReq failed");
        }
        assertTrue(refused);
        assertTrue(page.isFinishing());
        assertTrue(Preferences.INSTANCE.getIsShare());
    }

    @Test
    public void homeTabsComeFromTheServerInTheirSavedOrder() {
        MainActivity main = launchApp();
        homeFeed(main, 0);
        assertEquals("推荐\n电影\n电视剧\n综艺\n体育\n短视频\n", texts(main.findViewById(R.id.tab_home)));
        // The server's titles are stored by Preferences under "1", in the order shown.
        assertEquals(Arrays.asList("推荐", "电影", "电视剧", "综艺", "体育", "短视频"), Preferences.INSTANCE.getNewTag("1"));
        assertTrue(texts(row(homeFeed(main, 0), 2)).contains("猜你喜欢"));

        // A later start keeps the saved order (the one the tab editor would have saved), each name on its own feed.
        Preferences.INSTANCE.setNewTag("1", new ArrayList<>(Arrays.asList("体育", "推荐", "电影", "电视剧", "综艺", "短视频")));
        // The saved order puts 体育 first and 短视频 last, so page 0 opens on the sports rows and page
        // 5 stays the short-video list; clearing started intents keeps the first launch's intents
        // out of later checks.
        clearStarted();
        MainActivity again = launchApp();
        homeFeed(again, 0);
        // The first child of tab_home holds one view per title, in tab order; clicking the third
        // moves the pager to item 2.
        ViewGroup titles = (ViewGroup) ((ViewGroup) again.findViewById(R.id.tab_home)).getChildAt(0);
        assertEquals("体育\n推荐\n电影\n电视剧\n综艺\n短视频\n", texts(titles));
        assertTrue(texts(row(homeFeed(again, 0), 0)).contains("体育赛事"));
        titles.getChildAt(2).performClick();
        assertEquals(2, ((ViewPager) again.findViewById(R.id.vp_home)).getCurrentItem());
        // Page 2 is now 电影, whose second row holds 热门电影.
        assertTrue(texts(row(homeFeed(again, 2), 1)).contains("热门电影"));
        Object shortVideo = ((ViewPager) again.findViewById(R.id.vp_home)).getAdapter()
                .instantiateItem(again.findViewById(R.id.vp_home), 5);
        assertTrue(shortVideo instanceof VideoListFragment);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void moduleFeedDrawsEachModuleTypeAndChangesTheGuessRow() {
        RecyclerView feed = homeFeed(launchApp(), 0);
        // The guess row (D) asks changeByModule for its titles; 换一换 asks for the next page, here
        // on a phone's screen with 换一换 (the row's foot) in mid-list and the row under it shown.
        View guess = row(feed, 2);
        TextView top = guess.findViewById(R.id.tv_name_fivetop_item);
        waitFor(() -> "远山的回声".equals(top.getText().toString()));
        assertTrue(texts(guess).contains("海岛医生"));
        // The offset puts the guess row's bottom at half the feed's height: with a feed 1600
        // pixels tall and a row 500 tall, the offset is 300 and the bottom sits at 800. The wait
        // also needs the row below it laid out.
        int at = feed.getChildAdapterPosition(guess);
        ((LinearLayoutManager) feed.getLayoutManager()).scrollToPositionWithOffset(at, feed.getHeight() / 2 - guess.getHeight());
        waitFor(() -> guess.getBottom() == feed.getHeight() / 2 && feed.findViewHolderForAdapterPosition(at + 1) != null);
        guess.findViewById(R.id.home_change).performClick();
        waitFor(() -> "马拉松训练营".equals(top.getText().toString()));

        // M banner, N banner with a row under it, D five, E six, O tags, C four, L reservations, K gallery,
        // R single banner, J cards, A short-video six.
        int[] types = {0, 1, 10, 3, 6, 7, 8, 9, 11, 4, 3};
        // shows[i] is a title expected inside row i, or null where that row is not checked by
        // text; types[i] is that row's view type.
        String[] shows = {null, "海岛医生", null, "电影专区", "科幻", "马拉松训练营", "节目预约", "远山的回声", null, "长街灯火",
                "街头魔术"};
        // The item count must equal the eleven expected types, so an extra or a missing module
        // fails here.
        assertEquals(types.length, feed.getAdapter().getItemCount());
        for (int i = 0; i < types.length; i++) {
            View row = row(feed, i);
            assertEquals(types[i], feed.getAdapter().getItemViewType(i));
            if (shows[i] != null) {
                assertTrue(i + ": " + texts(row), texts(row).contains(shows[i]));
            }
        }
        UltraViewPager banner = row(feed, 0).findViewById(R.id.ultra_viewpager_m);
        // The first row's banner pages over four items.
        assertEquals(4, banner.getAdapter().getCount());
    }

    @Test
    public void feedTapsOpenDetailsZoneCategoryCarrierPackageAndShortVideoLinks() {
        RecyclerView feed = homeFeed(launchApp(), 0);

        // The queue is cleared so that intents from the launch are not mistaken for the detail
        // screen.
        clearStarted();
        RecyclerView six = row(feed, 3).findViewById(R.id.six_model_rv);
        // Item 0 of the grid is polled until it is laid out, and then its whole row view is
        // clicked.
        waitFor(() -> six.findViewHolderForAdapterPosition(0)).itemView.performClick();
        Intent details = started();
        assertEquals(DetailActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("101", details.getStringExtra("vfid"));

        RecyclerView tags = row(feed, 4).findViewById(R.id.rv_model_o);
        waitFor(() -> tags.findViewHolderForAdapterPosition(1)).itemView.findViewById(R.id.tv_model_o_item).performClick();
        Intent category = started();
        assertEquals(CateTypeActvity.class.getName(), category.getComponent().getClassName());
        assertEquals("7", category.getStringExtra("TYPE_CATE"));

        row(feed, 8).findViewById(R.id.banner_single).performClick();
        assertEquals(CsBuyActivity.class.getName(), started().getComponent().getClassName());

        // the 随心看 stack, its four cards thrown out (it refills itself): a tap on the top card opens the first again
        SwipeCardView stack = row(feed, 9).findViewById(R.id.stack_model_item);
        // Five gestures go to the top card, the stack's last child: the first four drag from x 0
        // to the stack's width and throw the card out, and the fifth moves nowhere and is taken as
        // a tap.
        for (int i = 0; i < 5; i++) {
            View card = stack.getChildAt(stack.getChildCount() - 1);
            int to = i < 4 ? stack.getWidth() : 0;
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
                // MotionEvent.obtain takes down time, event time, action, x, y and meta state;
                // only ACTION_DOWN starts at x 0.
                card.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, action == MotionEvent.ACTION_DOWN ? 0 : to, 0, 0));
            }
        }
        // After four throws the stack has refilled and its top is the first card again, whose vfid
        // is 201.
        assertEquals("201", started().getStringExtra("vfid"));

        View shorts = row(feed, 10);
        RecyclerView shortGrid = shorts.findViewById(R.id.six_model_rv);
        waitFor(() -> shortGrid.findViewHolderForAdapterPosition(1)).itemView.performClick();
        Intent link = started();
        // A short video opens as an ACTION_VIEW intent on its video file's address rather than on
        // an app screen.
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://203.0.113.11:8080/vedio/short/502.mp4", link.getDataString());

        shorts.findViewById(R.id.tv_special_more).performClick();
        Intent zone = started();
        assertEquals(PrefectureActivity.class.getName(), zone.getComponent().getClassName());
        // The more link passes zone type and data source as int extras; the default of -1 fails
        // the check if either is missing.
        assertEquals(5, zone.getIntExtra("zq_Type", -1));
        assertEquals(7, zone.getIntExtra("data_Source", -1));
    }

    @Test
    public void reservingFromTheFeedFlipsTheLabelAndTheServerKeepsIt() throws Exception {
        logIn("13000000001", "123456");
        RecyclerView feed = homeFeed(launchApp(), 0);
        RecyclerView live = row(feed, 6).findViewById(R.id.live_model_rv);
        View programme = waitFor(() -> live.findViewHolderForAdapterPosition(0)).itemView;
        // The programme's displayed name, wrapped as a JSON name field, is what the server's
        // reservation list is searched for.
        String name = "\"name\":\"" + ((TextView) programme.findViewById(R.id.live_name1)).getText() + "\"";
        TextView label = programme.findViewById(R.id.tv_live_appoint);
        assertEquals("预约", label.getText().toString());
        label.performClick();
        // The label flips as soon as it is tapped, before the server answers; the wait then
        // confirms the server kept the reservation.
        assertEquals("已预约", label.getText().toString());
        waitFor(() -> standIn("mblLive/getAppointEpgList?userId=10001", null).contains(name));
        // A second tap cancels: the label returns to 预约 and the name leaves the server's list.
        label.performClick();
        assertEquals("预约", label.getText().toString());
        waitFor(() -> !standIn("mblLive/getAppointEpgList?userId=10001", null).contains(name));
    }

    @Test
    public void guestIsAskedToLogInForReservationLikeAndCollect() {
        MainActivity main = launchApp();
        RecyclerView live = row(homeFeed(main, 0), 6).findViewById(R.id.live_model_rv);
        TextView label = waitFor(() -> live.findViewHolderForAdapterPosition(0)).itemView.findViewById(R.id.tv_live_appoint);
        label.performClick();
        // A guest's tap shows a toast and leaves the label's text and its #FF6700 colour
        // unchanged.
        assertEquals("请登录", lastToast());
        assertEquals("预约", label.getText().toString());
        assertEquals(Color.parseColor("#FF6700"), label.getCurrentTextColor());

        // Row 0 of the short-video tab is reached through ShortVideoJobsTest; like and collect
        // each send a guest to LoginActivity.
        View row = row(ShortVideoJobsTest.shortVideoTab(main), 0);
        clearStarted();
        row.findViewById(R.id.ll_short_zan_item).performClick();
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        row.findViewById(R.id.ll_short_collect_item).performClick();
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }
}
