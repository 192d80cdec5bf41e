/*
 * Drives three lists reached from the Me tab through their UI, checking both the rows shown and
 * the server's copy, which favourites and history read back through standIn. Each test creates its
 * own account, seeds the server directly with standIn calls, logs in through meOf and opens one
 * list. Deletions are then confirmed by polling the server with waitFor. Rows are reached with
 * getChildAt, so positions count attached child views, which match adapter positions only while
 * the list sits at its top.
 */
package zcool.fy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;

import zcool.fy.activity.LiveDetailActivity;
import zcool.fy.activity.MainActivity;
import zcool.fy.activity.PlayRecordActivity;
import zcool.fy.activity.user.CollectActivity;
import zcool.fy.activity.user.UserLiveCollectActivity;

/** Jobs 42-44 from the Me tab: VOD favourites, live subscriptions, play history. */
public class CollectionJobsTest extends UserJobsTestBase {

    /** A fresh account, logged in, with the app on its Me tab; returns the main screen. */
    static MainActivity meOf(String phone) {
        // The password matches the one every test passes to newAccount.
        logIn(phone, "123456");
        MainActivity main = launchApp();
        meTab(main);
        return main;
    }

    /** The user's favourites on the server stand-in. */
    static String favourites(String userId) {
        // Only the first page of ten entries is read; the favourites test seeds four, so all of
        // them fit.
        return standIn("mblCollection/collList?pageNum=1&numPerPage=10&type=0&userId=" + userId, null);
    }

    /** The user's play history on the server stand-in. */
    static String history(String userId) {
        return standIn("mblUserRecord/getUserRecord?userId=" + userId, null);
    }

    /** Taps the swipe menu's 删除 of a row. */
    static void swipeDelete(RecyclerView list, int position) {
        // position indexes attached children, not adapter items.
        tap(findText(list.getChildAt(position), "删除"));
    }

    /** Ticks the box of a row in edit mode. */
    static void check(RecyclerView list, int position) {
        tap(list.getChildAt(position).findViewById(R.id.record_edit_state));
    }

    @Test
    public void favouritesListAndRemove() {
        // Four favourites are saved in the order 101 to 401; the swipe on row 0 below removes 401,
        // so the last one saved shows first.
        String id = newAccount("13905000421", "123456");
        for (String vfid : new String[]{"101", "201", "301", "401"}) {
            standIn("mblCollection/saveMyColl?mediaType=1&type=0&userId=" + id + "&vfid=" + vfid, null);
        }
        MainActivity main = meOf("13905000421");
        tap(main.findViewById(R.id.user_collect));
        CollectActivity collect = startedActivity(CollectActivity.class);
        RecyclerView list = collect.findViewById(R.id.collect_list);
        waitFor(() -> list.getChildCount() == 4);
        assertEquals("城市篮球联赛 第3轮\n删除\n周末厨房\n删除\n青石巷\n删除\n远山的回声\n删除\n", texts(list));

        swipeDelete(list, 0);
        // The server's list is polled until the swiped entry is gone, because the delete request
        // completes after the tap returns.
        waitFor(() -> !favourites(id).contains("\"iid\":\"401\""));
        tap(collect.findViewById(R.id.collect_edit));
        check(list, 0);
        // The button counts the ticked rows, here one: row 0, which is now 301.
        assertEquals("删除(1)", ((TextView) collect.findViewById(R.id.tv_play_delete)).getText().toString());
        tap(collect.findViewById(R.id.tv_play_delete));
        waitFor(() -> list.getChildCount() == 2);
        assertFalse(favourites(id).contains("\"iid\":\"301\""));
        assertEquals("青石巷\n删除\n远山的回声\n删除\n", texts(list));

        // all selected, then none: 删除 deletes nothing
        tap(collect.findViewById(R.id.tv_play_record_all));
        // The second tap on select-all clears what the first one ticked; drainRequests lets any
        // request from the empty delete finish before the server is checked.
        tap(collect.findViewById(R.id.tv_play_record_all));
        tap(collect.findViewById(R.id.tv_play_delete));
        drainRequests();
        assertTrue(favourites(id).contains("\"iid\":\"201\""));

        tap(collect.findViewById(R.id.collect_edit));
        tap(collect.findViewById(R.id.tv_play_record_all));
        tap(collect.findViewById(R.id.tv_play_delete));
        // After the last delete both the list and the server's collList are empty.
        waitFor(() -> list.getChildCount() == 0);
        assertTrue(favourites(id).contains("\"collList\":[]"));
    }

    @Test
    public void liveSubscriptionsOpenTheChannel() {
        String id = newAccount("13905000431", "123456");
        // Live subscriptions use mediaType 6 and type 1; vfid 3 comes back as the LIVE_ID extra,
        // as a string.
        standIn("mblCollection/saveMyColl?mediaType=6&type=1&userId=" + id + "&vfid=3", null);
        MainActivity main = meOf("13905000431");
        tap(main.findViewById(R.id.user_live_collect));
        UserLiveCollectActivity subscriptions = startedActivity(UserLiveCollectActivity.class);
        RecyclerView list = subscriptions.findViewById(R.id.lc_list);
        waitFor(() -> texts(list).contains("海东卫视"));
        View row = findText(list, "海东卫视");
        // The channel's name and its image share a parent, so the image is reached through the
        // found text view's parent.
        tap(((View) row.getParent()).findViewById(R.id.lc_img));
        LiveDetailActivity live = startedActivity(LiveDetailActivity.class);
        assertEquals("3", live.getIntent().getStringExtra("LIVE_ID"));
        waitFor(() -> texts(live.getWindow().getDecorView()).contains("海东卫视"));
    }

    @Test
    public void playHistoryListAndDelete() {
        String id = newAccount("13905000441", "123456");
        // Five hits are recorded; the record ids checked below are the server's own and differ
        // from these playsId values.
        for (String playsId : new String[]{"10101", "20101", "30101", "40101", "50101"}) {
            standIn("mblVf/addHit?mediaType=1&userId=" + id + "&playsId=" + playsId, null);
        }
        MainActivity main = meOf("13905000441");
        tap(main.findViewById(R.id.play_record));
        PlayRecordActivity records = startedActivity(PlayRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.record_list);
        waitFor(() -> list.getChildCount() == 5);
        assertTrue(texts(list).startsWith("一分钟做早餐\n"));

        // two swipes in a row: each deletes the row it is on, here and on the server
        swipeDelete(list, 0);
        // The second swipe acts on the row that moved up into position 0; waiting for 401 and then
        // finding 501 gone as well shows both requests were sent.
        swipeDelete(list, 0);
        waitFor(() -> !history(id).contains("\"id\":\"401\""));
        assertFalse(history(id).contains("\"id\":\"501\""));
        assertTrue(texts(list).startsWith("周末厨房\n"));

        tap(records.findViewById(R.id.page_edit));
        // Row 1 of the three left is ticked, and its record is 201.
        check(list, 1);
        tap(records.findViewById(R.id.tv_play_delete));
        waitFor(() -> !history(id).contains("\"id\":\"201\""));
        waitFor(() -> list.getChildCount() == 2);

        // select all in a list too short to show every row: the rows off screen go too
        LinearLayout.LayoutParams shorter = (LinearLayout.LayoutParams) list.getLayoutParams();
        // Weight 0 lets the fixed height take effect in the LinearLayout. One row's height leaves
        // room for a single child, which the wait for a child count of 1 confirms, so select-all
        // must also cover a row that has no view.
        shorter.weight = 0;
        shorter.height = list.getChildAt(0).getHeight();
        list.requestLayout();
        waitFor(() -> list.getChildCount() == 1);
        tap(records.findViewById(R.id.page_edit));
        tap(records.findViewById(R.id.tv_play_record_all));
        tap(records.findViewById(R.id.tv_play_delete));
        waitFor(() -> list.getChildCount() == 0);
        assertTrue(history(id).contains("\"todayList\":[]"));
    }
}
