/*
 * Robolectric tests that start the app with launchApp, open the fourth tab (index 3) and check the
 * live TV screen through what its LivePlayer plays, the three channel-list fragments and their
 * guides, toasts, popups and started screens. Tests that need a user call logIn before launchApp,
 * and the collect test launches the app a second time to see state the server kept. The two
 * private helpers at the end read a list's text after scrolling it and the resource behind an
 * image view.
 */
package zcool.fy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import zcool.fy.activity.LoginActivity;
import zcool.fy.activity.MainActivity;
import zcool.fy.fragment.LivessFragment;
import zcool.fy.fragment.live.DifangFragment;
import zcool.fy.fragment.live.WeishiFragment;
import zcool.fy.fragment.live.YangshiFragment;
import zcool.fy.player.LivePlayer;

/** Jobs 27 to 29: the live TV tab, catch-up replay from its guide, and collecting, liking and sharing a channel. */
public class LiveJobsTest extends MainTabsTestBase {

    @Test
    public void liveTabPlaysAChannelListsTheChannelsAndTheGuide() {
        MainActivity main = launchApp();
        tab(main, 3);
        View live = fragment(main, LivessFragment.class).getView();
        LivePlayer player = live.findViewById(R.id.live_detail_player);
        waitFor(() -> played("live/1/0/smooth.mp4").equals(playing(player)));
        assertEquals("综合频道", ((TextView) live.findViewById(R.id.live_detail_title)).getText().toString());

        // The 央视 list and today's guide of its first channel; the seven day buttons centre on today.
        View yangshi = fragment(main, YangshiFragment.class).getView();
        waitFor(() -> texts(yangshi).contains("新闻频道") && texts(yangshi).contains("夜间剧场"));
        String[] week = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes week. Adding 4 modulo 7
        // steps back three days: on a Wednesday today is 3, dq_day expects week[0] 周日 and dh_day
        // expects week[6] 周六.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        assertEquals(week[(today + 4) % 7], ((TextView) yangshi.findViewById(R.id.dq_day)).getText().toString());
        assertEquals("今日", ((TextView) yangshi.findViewById(R.id.j_day)).getText().toString());
        assertEquals(week[(today + 3) % 7], ((TextView) yangshi.findViewById(R.id.dh_day)).getText().toString());

        // A tapped channel plays, and the guide shows its programmes for the day checked.
        tap(yangshi.findViewById(R.id.z_day));
        // Lets the change to yesterday's guide finish before a channel is tapped, so the guide
        // read below belongs to the tapped channel and that day.
        settle();
        clickText(yangshi, "新闻频道");
        assertEquals("切换频道新闻频道", lastToast());
        waitFor(() -> played("live/2/0/smooth.mp4").equals(playing(player)));
        RecyclerView guide = yangshi.findViewById(R.id.yangshi_jiemudan_list);
        waitFor(() -> lastRow(guide).contains("国际时讯"));
        // Yesterday's rows are past programmes, so none of them may offer 预约 or show 直播中.
        assertFalse(lastRow(guide).contains("预约") || lastRow(guide).contains("直播中"));
        assertEquals("新闻频道", ((TextView) live.findViewById(R.id.live_detail_title)).getText().toString());

        // A quality picked on the player plays that quality's stream.
        tap(player.findViewById(R.id.qingxidu));
        // The quality popup's content is the list itself; its third item is 高清.
        ListView qualities = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("高清", qualities.getAdapter().getItem(2));
        // Clicking position 2 with no row view picks 高清, which should switch the stream from
        // smooth.mp4 to high.mp4.
        qualities.performItemClick(null, 2, 2);
        waitFor(() -> played("live/2/0/high.mp4").equals(playing(player)));

        // The 卫视 and 地方 tabs have their own channels and guides.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) live.findViewById(R.id.live_detail_tab)).getChildAt(0);
        // The tab strip's first child holds the tab views; children 1 and 2 are the 卫视 and 地方
        // tabs.
        tap(tabs.getChildAt(1));
        // That tab's fragment gets its view only after the tab is selected, so it is waited for.
        View weishi = waitFor(() -> fragment(main, WeishiFragment.class).getView());
        waitFor(() -> texts(weishi).contains("北岭卫视") && texts(weishi).contains("重播剧场"));
        clickText(weishi, "北岭卫视");
        waitFor(() -> lastRow(weishi.findViewById(R.id.weishi_jiemudan_list)).contains("深夜剧场"));
        tap(tabs.getChildAt(2));
        View difang = waitFor(() -> fragment(main, DifangFragment.class).getView());
        waitFor(() -> texts(difang).contains("都市影视") && texts(difang).contains("城市夜话"));
        clickText(difang, "都市影视");
        waitFor(() -> texts(difang).contains("午夜影院"));
    }

    @Test
    public void catchUpReplaysAProgrammeFromYesterdaysGuide() {
        MainActivity main = launchApp();
        tab(main, 3);
        View live = fragment(main, LivessFragment.class).getView();
        LivePlayer player = live.findViewById(R.id.live_detail_player);
        View yangshi = fragment(main, YangshiFragment.class).getView();
        waitFor(() -> texts(yangshi).contains("夜间剧场"));

        tap(yangshi.findViewById(R.id.z_day));
        settle();
        assertFalse(texts(yangshi).contains("直播中"));
        View row = findText(yangshi, "夜间剧场");
        // The replay button sits in the same row as the programme title, so it is found through
        // the title's parent.
        tap(((View) row.getParent()).findViewById(R.id.schedule_status));
        assertEquals("回看夜间剧场", lastToast());
        String yesterday = LocalDate.now().minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE);
        // Recordings are addressed by channel, yesterday's date as yyyyMMdd, and programme number.
        waitFor(() -> played("record/1/" + yesterday + "/1.mp4").equals(playing(player)));
    }

    @Test
    public void aSignedInUserCollectsLikesAndSharesTheChannel() {
        logIn("13000000002", "123456");
        MainActivity main = launchApp();
        tab(main, 3);
        View live = fragment(main, LivessFragment.class).getView();
        waitFor(() -> played("live/1/0/smooth.mp4").equals(playing(live.findViewById(R.id.live_detail_player))));
        settle();
        ImageView collect = live.findViewById(R.id.live_detail_collect);
        // Resource ids are compared, so the icon may be set directly or loaded by Picasso.
        waitFor(() -> icon(collect) == R.mipmap.unshou);

        tap(collect);
        assertEquals("收藏成功", lastToast());
        waitFor(() -> icon(collect) == R.mipmap.shouc_selected);
        settle();

        tap(live.findViewById(R.id.iv_zan_short));
        assertEquals("点赞成功", lastToast());

        tap(live.findViewById(R.id.live_detail_share));
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        tap(share.getContentView().findViewById(R.id.wx_friends));
        // Picking a share target closes the share popup.
        assertFalse(share.isShowing());

        // The collection is kept by the server: the channel comes back collected, and a tap takes it back.
        main = launchApp();
        // A second launch reloads the channel's collection state, so the selected icon below can
        // only come from the server.
        tab(main, 3);
        View again = fragment(main, LivessFragment.class).getView();
        waitFor(() -> played("live/1/0/smooth.mp4").equals(playing(again.findViewById(R.id.live_detail_player))));
        settle();
        ImageView collected = again.findViewById(R.id.live_detail_collect);
        waitFor(() -> icon(collected) == R.mipmap.shouc_selected);
        tap(collected);
        assertEquals("取消收藏", lastToast());
    }

    @Test
    public void collectingAChannelNeedsALogin() {
        MainActivity main = launchApp();
        tab(main, 3);
        View live = fragment(main, LivessFragment.class).getView();
        waitFor(() -> played("live/1/0/smooth.mp4").equals(playing(live.findViewById(R.id.live_detail_player))));
        tap(live.findViewById(R.id.live_detail_collect));
        assertEquals("请先登录", lastToast());
        // With no logIn the collect tap sends the user to LoginActivity rather than to the server.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The shown texts of a list scrolled to its end. */
    private static String lastRow(RecyclerView list) {
        // A scroll far past any list's length brings its last rows into view, so they are bound
        // and their text can be read.
        list.scrollBy(0, 100000);
        return texts(list);
    }

    /** The resource the image view shows, set directly or loaded by Picasso. */
    private static int icon(ImageView view) {
        // Picasso leaves a BitmapDrawable, whose bitmap records the resource it was decoded from;
        // other drawables record it themselves.
        Drawable drawable = view.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            return shadowOf(((BitmapDrawable) drawable).getBitmap()).getCreatedFromResId();
        }
        // No drawable gives 0, which is never a resource id and so matches no icon.
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }
}
