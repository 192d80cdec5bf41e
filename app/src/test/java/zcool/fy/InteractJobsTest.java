package zcool.fy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import zcool.fy.activity.BJSearchActivity;
import zcool.fy.activity.ChatRoomActivity;
import zcool.fy.activity.MainActivity;
import zcool.fy.activity.drag.DragActivity;
import zcool.fy.activity.user.MessageSearchActivity;
import zcool.fy.fragment.ChangshiFragment;
import zcool.fy.fragment.InteractsFragment;
import zcool.fy.utils.Navigator;
import zcool.fy.utils.Preferences;

/** Jobs 56 and 57: the interact tab and the package tab, each hosted by the main screen as its pager would. */
public class InteractJobsTest extends FyTestBase {

    /** Job 56: the room list opens a room, the search finds it, and a channel of the build list makes a new room. */
    @Test
    public void interactTab() {
        logIn("13000000001", "123456");
        MainActivity main = launchApp();
        // The tab is added by hand; it only fills after login, so the user is logged in first.
        View tab = host(main, new InteractsFragment());

        View room = waitFor(() -> CarrierJobsTest.findInList(tab.findViewById(R.id.rv_room), R.id.tv_name_baojian_child));
        assertEquals("一起看综合频道", ((TextView) room).getText().toString());
        room.performClick();
        assertEquals(1001, chatRoom().getIntExtra("roomid", 0));

        tab.findViewById(R.id.iv_interacts_search).performClick();
        BJSearchActivity search = startedActivity(BJSearchActivity.class);
        EditText word = search.findViewById(R.id.et_bj_search);
        word.setText("一起看");
        // The keyboard's done action is what starts the search; no button is pressed.
        word.onEditorAction(EditorInfo.IME_ACTION_DONE);
        RecyclerView result = search.findViewById(R.id.rv_bj_search_result);
        // null until the results are visible keeps waitFor polling.
        View found = waitFor(() -> result.getVisibility() == View.VISIBLE ? row(result, 0) : null);
        assertTrue(texts(found).contains("一起看综合频道"));
        found.performClick();
        assertEquals(1001, chatRoom().getIntExtra("roomid", 0));

        ((ViewPager) tab.findViewById(R.id.vp_inter_model)).setCurrentItem(1);
        View channel = waitFor(() -> CarrierJobsTest.findInList(tab.findViewById(R.id.build_room_xrv), R.id.build_room_item));
        channel.performClick();
        DialogFragment dialog = waitFor(() -> (DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag("dialogbuildroomFragment"));
        waitFor(() -> dialog.getDialog() != null && dialog.getDialog().isShowing());
        assertEquals("综合频道", ((EditText) dialog.getDialog().findViewById(R.id.et_build_room_name)).getText().toString());
        dialog.getDialog().findViewById(R.id.submit_build_room).performClick();
        // The server gives the new room an id above the existing room 1001.
        assertTrue(chatRoom().getIntExtra("roomid", 0) > 1001);
    }

    /** Job 57: the package tab's types, reordered on the drag screen, come back as its tabs behind 推荐, each opening its feed, and are kept. */
    @Test
    public void packageTabReorderedByDrag() throws Exception {
        MainActivity main = launchApp();
        View tab = host(main, new ChangshiFragment());
        ViewPager pager = tab.findViewById(R.id.vp_changshi);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals("推荐", pager.getAdapter().getPageTitle(0));
        assertEquals("娱乐", pager.getAdapter().getPageTitle(1));

        tab.findViewById(R.id.iv_home_more).performClick();
        // the screen gets its own copy of the tab list, as an intent crossing processes does
        Intent sent = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(DragActivity.class.getName(), sent.getComponent().getClassName());
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        // The read must start at the beginning of what was just written.
        parcel.setDataPosition(0);
        DragActivity drag = Robolectric.buildActivity(DragActivity.class, Intent.CREATOR.createFromParcel(parcel)).setup().get();
        RecyclerView grid = drag.findViewById(R.id.recy);
        // Row 3 moves to row 0 and the rows between shift down, giving 推荐, 动画, 娱乐, 资讯, 纪录 once 推荐
        // is put in front.
        dragRow(grid, 3, 0);
        assertEquals("动画", ((TextView) row(grid, 0).findViewById(R.id.tv_drag_item)).getText());
        // Leaving through back is what makes the new order visible to the asserts below.
        drag.onBackPressed();

        assertEquals(Arrays.asList("推荐", "动画", "娱乐", "资讯", "纪录"), Preferences.INSTANCE.getNewTag("0"));
        assertEquals("推荐\n动画\n娱乐\n资讯\n纪录\n", texts(tab.findViewById(R.id.tab_changshi)));
        // each tab opens its own feed
        for (int i = 0; i < 5; i++) {
            pager.setCurrentItem(i, false);
            Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, i);
            RecyclerView feed = waitFor(() -> page.getView() == null ? null : page.getView().findViewById(R.id.home_tab_xry));
            waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0);
        }
        // the home tabs are another theme's and stay as they were
        ViewPager home = main.findViewById(R.id.vp_home);
        // Checks that the package-tab reorder under key "0" did not touch the home tabs.
        assertEquals("推荐", home.getAdapter().getPageTitle(0));
        assertEquals("电影", home.getAdapter().getPageTitle(1));
    }

    /** Searches given no text: the room search says so, punctuation finds nothing without asking, the message search does nothing. */
    @Test
    public void searchesWithEmptyText() {
        MainActivity main = launchApp();
        Navigator.getInstance().startBaoJianSearchActivity(main);
        BJSearchActivity rooms = startedActivity(BJSearchActivity.class);
        EditText word = rooms.findViewById(R.id.et_bj_search);
        // The text is empty here because nothing has been set.
        word.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("请输入搜索内容", lastToast());
        word.setText("一起看!");
        word.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(View.VISIBLE, rooms.findViewById(R.id.search_no_bj).getVisibility());
        assertEquals(View.GONE, rooms.findViewById(R.id.rv_bj_search_result).getVisibility());

        Navigator.getInstance().startMessageSearchActivity(main);
        MessageSearchActivity messages = startedActivity(MessageSearchActivity.class);
        View none = messages.findViewById(R.id.search_no_message);
        // The visibility is recorded first, so the check below holds whatever the screen shows at
        // start.
        int shown = none.getVisibility();
        ((EditText) messages.findViewById(R.id.et_message_search)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // 500 ms gives any delayed search work the chance to change the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(shown, none.getVisibility());
        assertEquals(null, ((RecyclerView) messages.findViewById(R.id.rv_mes)).getAdapter());
    }

    /** Adds the fragment over the main screen, as the main pager adds its pages, and returns its view. */
    static View host(MainActivity main, Fragment fragment) {
        // commitNow attaches the fragment synchronously, so its view exists right after.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The idle runs the work the fragment posted while creating its view.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(fragment.getView());
        return fragment.getView();
    }

    private static Intent chatRoom() {
        Intent intent = waitFor(() -> startedScreen());
        assertEquals(ChatRoomActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Long-presses a row of the list, which starts the drag, and has the drag helper move it onto
     * another row, as it does when the finger gets there.
     */
    private static void dragRow(RecyclerView list, int from, int to) throws Exception {
        View a = row(list, from);
        // The centre of the row, in the list's coordinates, where the touch is dispatched.
        float x = a.getLeft() + a.getWidth() / 2f, y = a.getTop() + a.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding past the long-press timeout is what makes the helper start the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        // ItemTouchHelper registers itself as an item decoration on attach; this cast assumes it
        // is the list's first.
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(0);
        // The private callback is called directly in place of a finger moving, so both rows'
        // holders must be bound.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(helper)).onMove(list, list.findViewHolderForAdapterPosition(from),
                list.findViewHolderForAdapterPosition(to));
        // The up event ends the drag, as lifting the finger does.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
