package zcool.fy;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.function.Predicate;

import zcool.fy.activity.DetailActivity;
import zcool.fy.activity.LiveDetailActivity;
import zcool.fy.activity.SearchActivity;
import zcool.fy.activity.MainActivity;
import zcool.fy.player.MyPlayer;

/**
 * Shared steps of the live-detail and room jobs (22-24, 30-33): reaching a channel's detail screen
 * or a title's full-screen player from the program's start, finding views in lists and popups. The
 * screen is tall: Robolectric measures text lines taller than a device does, and on the default
 * screen these screens' lists are left no height.
 */
@Config(qualifiers = "w360dp-h1600dp")
public abstract class LiveJobsTestBase extends FyTestBase {

    /**
     * Opens a channel's detail screen as a user does: the Home search box, the channel's name, and
     * its result (a typeId 6 item, which Navigator.startDetailsActivity sends to LiveDetailActivity).
     */
    protected static ActivityController<LiveDetailActivity> openLiveDetail(String channel) {
        ActivityController<LiveDetailActivity> live = openFromSearch(channel, LiveDetailActivity.class);
        // The detail screen fills its title after it opens, so the title proves the right channel
        // is shown.
        waitFor(() -> channel.equals(((TextView) live.get().findViewById(R.id.live_detail_title)).getText().toString()));
        return live;
    }

    /**
     * Opens a title found in search (a DetailActivity) and goes fullscreen once the player has the
     * title's address; returns the full-screen copy of the player.
     */
    protected static MyPlayer openTitleFullscreen(String title) {
        DetailActivity detail = openFromSearch(title, DetailActivity.class).get();
        MyPlayer player = detail.findViewById(R.id.detail_player);
        waitFor(() -> playerUrl(player));
        tap(player.findViewById(R.id.fullscreen));
        // The full-screen copy is added as the content view's second child. Child 0 is the
        // screen's own layout.
        return (MyPlayer) ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(1);
    }

    /** Types the words in the Home search box and taps the first result (a series, else another), which opens a screen of this type. */
    private static <A extends Activity> ActivityController<A> openFromSearch(String words, Class<A> type) {
        MainActivity main = launchApp();
        tap(main.findViewById(R.id.home_search));
        SearchActivity search = startedActivity(SearchActivity.class);
        mainScreen.pause(); // covered, as Android pauses it: its live tab takes no quality picks then
        View root = search.getWindow().getDecorView();
        // the user types once the screen shows its hot words (their reply, coming later, would
        // put the list back to them)
        waitFor(() -> withText(root, "青石巷"));
        EditText box = search.findViewById(R.id.et_search);
        box.setText(words);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The top result and the other results use different cover ids, and either opens the
        // screen.
        tap(waitFor(() -> find(root, v -> v.getId() == R.id.search_result_cover_top || v.getId() == R.id.search_result_cover)));
        return startedController(type);
    }

    /** Taps a view the user sees; a hidden one can't be tapped. */
    protected static void tapShown(View view) {
        assertTrue("hidden: " + view, view.isShown());
        tap(view);
    }

    /** The first shown view of the tree that matches, or null. */
    protected static View find(View view, Predicate<View> match) {
        // Hidden views and everything under them are skipped, so views of tabs not shown never
        // match.
        if (view == null || !view.isShown()) {
            return null;
        }
        // Depth first, a parent before its children, in child order.
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown TextView of the tree with this text, or null. */
    protected static TextView withText(View root, String text) {
        // The whole text must match exactly.
        return (TextView) find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }
}
