/*
 * Drives five user screens end to end under Robolectric, each opened by calling Navigator directly
 * or by invoking a listener by hand, and checks their results against the test server. Each test
 * logs in where it needs a user, launches MainActivity, opens a screen and polls with waitFor
 * until adapters or replies are in. Server-side changes, such as a deleted comment or a cancelled
 * reservation, are confirmed by reopening the screen inside a waitFor until its row count matches.
 * The two private helpers open the reservations page once its list has an adapter, and tap a
 * labelled view inside a list row.
 */
package zcool.fy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.List;

import zcool.fy.activity.LiveDetailActivity;
import zcool.fy.activity.MainActivity;
import zcool.fy.activity.user.ActivityDetailActivity;
import zcool.fy.activity.user.AppointActivity;
import zcool.fy.activity.user.MessageActivity;
import zcool.fy.activity.user.MessageSearchActivity;
import zcool.fy.activity.user.ThemeActivity;
import zcool.fy.adapter.livedetail.ScheduleAdapter;
import zcool.fy.model.JiemudanModel;
import zcool.fy.utils.Navigator;
import zcool.fy.utils.ThemeHelper;

/** Jobs 58-62: screens the first commit starts only through Navigator methods or listeners nothing calls. */
public class UserExtrasJobsTest extends FyTestBase {

    /** Job 58: my comments are listed, found by a word, and one swiped away is gone from the server too. */
    @Test
    public void myMessages() throws IOException {
        logIn("13000000003", "123456");
        String mine = "消息页测试评论" + System.nanoTime();
        // The addComment query carries the comment text URL-encoded as UTF-8 so its Chinese
        // characters survive in the URL; the nanoTime suffix makes the text unique per run, which
        // is what lets the search below expect exactly one hit.
        standIn("mblVf/addComment?userId=10003&vfId=102&commentId=0&comment=" + URLEncoder.encode(mine, "UTF-8"), null);
        MainActivity main = launchApp();

        Navigator.getInstance().starMessageActivity(main);
        MessageActivity messages = startedActivity(MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.rv_mes);
        // The list is ready once it has at least three rows; the assertion after it expects the
        // comment just added to be the top row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        assertTrue(texts(row(list, 0)).contains(mine));

        messages.findViewById(R.id.iv_msg_search).performClick();
        MessageSearchActivity search = startedActivity(MessageSearchActivity.class);
        EditText word = search.findViewById(R.id.et_message_search);
        word.setText(mine);
        // Firing IME_ACTION_DONE on the field runs its editor-action handling as pressing Done on
        // the keyboard would, which starts the search.
        word.onEditorAction(EditorInfo.IME_ACTION_DONE);
        RecyclerView found = search.findViewById(R.id.rv_mes);
        // The result list counts as ready only once it is visible, not merely once it has an
        // adapter.
        waitFor(() -> found.getAdapter() != null && found.getVisibility() == View.VISIBLE);
        assertEquals(1, found.getAdapter().getItemCount());

        // The count comes from the first message list, which is still alive beneath the search
        // screen, and is taken before the swipe menu's delete is tapped.
        int before = list.getAdapter().getItemCount();
        click(row(list, 0), "删除");
        // The row leaves the adapter at once, without waiting for the server; the poll after it
        // opens a fresh message screen on each try until one loads with one row fewer, proving the
        // deletion reached the server.
        assertEquals(before - 1, list.getAdapter().getItemCount());
        waitFor(() -> {
            Navigator.getInstance().starMessageActivity(main);
            MessageActivity again = startedActivity(MessageActivity.class);
            RecyclerView l = again.findViewById(R.id.rv_mes);
            waitFor(() -> l.getAdapter() != null);
            return l.getAdapter().getItemCount() == before - 1;
        });
    }

    /** Job 59: a suggested programme reserved on my reservations page is listed there, and deleting it cancels it. */
    @Test
    public void myReservations() {
        logIn("13000000002", "123456");
        MainActivity main = launchApp();
        AppointActivity page = openReservations(main);
        RecyclerView reserved = page.findViewById(R.id.appoint_a);
        // Every later check is relative to this starting count, so the test works whatever
        // reservations the account already holds.
        int before = reserved.getAdapter().getItemCount();
        RecyclerView suggested = page.findViewById(R.id.appoint_b);
        waitFor(() -> suggested.getAdapter() != null && suggested.getAdapter().getItemCount() > 0);
        TextView state = row(suggested, 0).findViewById(R.id.tv_live_appoint);
        // The first suggested row must still offer reservation, and its label must flip to the
        // reserved text as soon as it is tapped.
        assertEquals("预约", state.getText().toString());
        state.performClick();
        assertEquals("已预约", state.getText().toString());

        // The page is reopened on each try and returned only when its reserved list has grown by
        // one, so the deletion below acts on a page that already shows the new entry.
        AppointActivity again = waitFor(() -> {
            AppointActivity p = openReservations(main);
            return ((RecyclerView) p.findViewById(R.id.appoint_a)).getAdapter().getItemCount() == before + 1 ? p : null;
        });
        RecyclerView list = again.findViewById(R.id.appoint_a);
        // Which reservation sits first is not checked; the test only needs the count back at its
        // starting value, both locally and on a page reopened from the server.
        click(row(list, 0), "删除");
        assertEquals(before, list.getAdapter().getItemCount());
        waitFor(() -> ((RecyclerView) openReservations(main).findViewById(R.id.appoint_a)).getAdapter().getItemCount() == before);
        // The toolbar back icon must finish the activity.
        tap(again.findViewById(R.id.iv_toolbar_back));
        assertTrue(again.isFinishing());
    }

    /** Job 60: a theme picked in edit mode and confirmed is kept and marked as the current one. */
    @Test
    public void themePicker() {
        MainActivity main = launchApp();
        Navigator.getInstance().startThemeActivity(main);
        ThemeActivity themes = startedActivity(ThemeActivity.class);
        RecyclerView grid = themes.findViewById(R.id.theme_rv);
        TextView edit = themes.findViewById(R.id.tv_edit_theme);
        // outside edit mode a tap changes nothing
        row(grid, 2).findViewById(R.id.rlv_them_item).performClick();
        // The first tap on the edit label enters edit mode and relabels it to confirm; the second
        // tap, after the pick, confirms it.
        edit.performClick();
        assertEquals("确认", edit.getText().toString());
        row(grid, 2).findViewById(R.id.rlv_them_item).performClick();
        edit.performClick();
        // The third grid item must map to Theme3, read back through ThemeHelper from the activity.
        assertEquals(R.style.Theme3, ThemeHelper.getTheme(themes));

        // A newly opened picker must mark only the saved theme: the current tag shows on the third
        // item and stays hidden on the first.
        Navigator.getInstance().startThemeActivity(main);
        ThemeActivity again = startedActivity(ThemeActivity.class);
        RecyclerView grid2 = again.findViewById(R.id.theme_rv);
        assertEquals(View.VISIBLE, row(grid2, 2).findViewById(R.id.tv_theme_current).getVisibility());
        assertEquals(View.GONE, row(grid2, 0).findViewById(R.id.tv_theme_current).getVisibility());
    }

    /** Job 61: the activity page shows the address it is given and keeps followed links in itself. */
    @Test
    public void activityWebPage() {
        MainActivity main = launchApp();
        // The page is served by the local test server, so the URL carries that server's port.
        String page = "http://127.0.0.1:" + server.getPort() + "/app/html/activity/invite.html";
        Navigator.getInstance().startActivityDetail(main, page);
        ActivityDetailActivity detail = startedActivity(ActivityDetailActivity.class);
        WebView web = detail.findViewById(R.id.wv);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        String link = "http://127.0.0.1:" + server.getPort() + "/app/html/activity/rules.html";
        // Calling the WebViewClient directly stands for following a link; true means the client
        // handled the load itself, and the shadow's last loaded URL shows the link opened in the
        // same WebView.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
    }

    /** Job 62: a coming programme of the live guide, reserved as the guide's listener does, shows on my reservations. */
    @Test
    public void reserveFromLiveGuide() throws Exception {
        logIn("13000000001", "123456");
        MainActivity main = launchApp();
        // Opens the live detail screen through Navigator; its schedule list is polled below until
        // the day's guide has arrived.
        Navigator.getInstance().startDetailsActivity(main, "1", 6, "综合频道", false);
        LiveDetailActivity live = startedActivity(LiveDetailActivity.class);
        // the guide of tomorrow, once today's guide is there (each guide reply sets a new adapter)
        RecyclerView guide = waitFor(() -> {
            RecyclerView g = live.findViewById(R.id.yangshi_jiemudan_list);
            return g != null && g.getAdapter() != null && g.getAdapter().getItemCount() > 0 ? g : null;
        });
        RecyclerView.Adapter today = guide.getAdapter();
        // This tap sends a new guide request; waiting for a different adapter instance keeps the
        // test from reading today's list.
        live.findViewById(R.id.m_day).performClick();
        ScheduleAdapter adapter = waitFor(() -> guide.getAdapter() != today ? (ScheduleAdapter) guide.getAdapter() : null);
        // The adapter holds its programmes in a private field named list, which is read by
        // reflection to find a reservable programme and its position.
        Field field = ScheduleAdapter.class.getDeclaredField("list");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<JiemudanModel.BodyBean> programmes = (List<JiemudanModel.BodyBean>) field.get(adapter);
        int coming = 0;
        // Stops at the first programme whose status is the reserve label; if none has it, get
        // throws IndexOutOfBoundsException and the test fails.
        while (!"预约".equals(programmes.get(coming).getStatusx())) {
            coming++;
        }
        JiemudanModel.BodyBean programme = programmes.get(coming);
        // Calls the adapter's listener with the programme and its index in place of a tap, so no
        // row has to be laid out.
        adapter.getOnChannelClickListener().clickYuyueState(programme, coming);
        // Success is read from the toast, whose text ends with the reserved programme's name.
        waitFor(() -> ("预约成功,请前往我的预约查看" + programme.getName()).equals(lastToast()));

        AppointActivity page = openReservations(main);
        assertTrue(texts(page.findViewById(R.id.appoint_a)).contains(programme.getName()));
        RecyclerView list = page.findViewById(R.id.appoint_a);
        // Deleting from the last row back means removing a row never shifts the index of rows
        // still to be visited, and the reserved list ends up empty.
        for (int i = list.getAdapter().getItemCount() - 1; i >= 0; i--) {
            click(row(list, i), "删除");
        }
    }

    /**
     * Returns the started AppointActivity once its reserved list has an adapter; callers reopen it
     * to see the server's current state.
     */
    private static AppointActivity openReservations(MainActivity main) {
        Navigator.getInstance().startAppointActivity(main);
        AppointActivity page = startedActivity(AppointActivity.class);
        waitFor(() -> ((RecyclerView) page.findViewById(R.id.appoint_a)).getAdapter() != null);
        return page;
    }

    /** Taps the view of a row that shows the text (the swipe menu's buttons are part of the row). */
    private static void click(View row, String text) {
        View target = findText(row, text);
        // Fails with the missing label named in the message, rather than with a
        // NullPointerException on the click.
        assertFalse("no " + text + " in the row", target == null);
        target.performClick();
    }
}
