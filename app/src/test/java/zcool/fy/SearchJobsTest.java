package zcool.fy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;

import zcool.fy.activity.DetailActivity;
import zcool.fy.activity.MainActivity;
import zcool.fy.activity.SearchActivity;

/** Job 9: search from the home tab, its hot words, history, results and filter chips. */
public class SearchJobsTest extends FyTestBase {

    /** The search screen, opened from the home tab's search box once hot words and history are shown. */
    static SearchActivity openSearch(MainActivity main) {
        // Earlier starts are cleared so that startedActivity finds the search screen opened by
        // this tap.
        HomeJobsTest.clearStarted();
        main.findViewById(R.id.home_search).performClick();
        SearchActivity search = startedActivity(SearchActivity.class);
        RecyclerView sections = search.findViewById(R.id.search_rv);
        // Two sections means history and hot words, in that order. Row 1 below is the hot section.
        waitFor(() -> sections.getAdapter().getItemCount() == 2 && texts(sections).contains("热门搜索"));
        return search;
    }

    static void submit(SearchActivity search, String word) {
        EditText field = search.findViewById(R.id.et_search);
        field.setText(word);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchShowsHotWordsResultsFiltersAndClearsTheHistory() throws Exception {
        logIn("13000000001", "123456");
        MainActivity main = launchApp();
        standIn("mblVf/getHistoryAndHot?userId=10001&type=1", null);
        SearchActivity search = openSearch(main);
        RecyclerView sections = search.findViewById(R.id.search_rv);
        assertTrue(texts(sections).contains("海岛医生"));

        // A hot word searches at once: the series go to the top list.
        RecyclerView hot = row(sections, 1).findViewById(R.id.search_hot_rv);
        View hotWord = null;
        // The last matching hot word is kept. If none matches, the click below throws.
        for (int i = 0; i < hot.getChildCount(); i++) {
            if (texts(hot.getChildAt(i)).contains("海岛医生")) {
                hotWord = hot.getChildAt(i);
            }
        }
        hotWord.performClick();
        // After a search the list holds a single section, the results.
        waitFor(() -> sections.getAdapter().getItemCount() == 1 && texts(sections).contains("海岛医生"));
        assertEquals("海岛医生", ((EditText) search.findViewById(R.id.et_search)).getText().toString());

        // A typed word; the filter chips search it again for this user, which keeps it in the history.
        submit(search, "星");
        waitFor(() -> texts(sections).contains("星港追光") && texts(sections).contains("星河少年"));
        assertEquals(View.GONE, search.findViewById(R.id.search_empty).getVisibility());
        search.findViewById(R.id.iv_search_check).performClick();
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_checkss).getVisibility());
        // Each chip row shows its chips side by side; a 上映时间 chip, as the others, leaves the word as it is.
        RecyclerView years = search.findViewById(R.id.check_1);
        // The 上映时间 row shows four chips.
        waitFor(() -> years.getChildCount() == 4);
        row(years, 1).performClick();
        assertEquals("星", ((EditText) search.findViewById(R.id.et_search)).getText().toString());
        RecyclerView lengths = search.findViewById(R.id.check_2);
        row(lengths, 1).performClick();
        // The chip searches carry the user's id, and that is what puts "星" at the head of the
        // history.
        waitFor(() -> standIn("mblVf/getHistoryAndHot?userId=10001&type=0", null).contains("\"history\":[\"星\""));

        // A result opens its detail page.
        HomeJobsTest.clearStarted();
        RecyclerView results = row(sections, 0).findViewById(R.id.rv_search_result);
        RecyclerView series = row(results, 0).findViewById(R.id.rv_top_item);
        // The nested series list binds after its parent, so its first holder is polled for.
        waitFor(() -> series.findViewHolderForAdapterPosition(0)).itemView.findViewById(R.id.search_result_cover_top).performClick();
        Intent details = HomeJobsTest.started();
        assertEquals(DetailActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("602", details.getStringExtra("vfid"));

        // Opened again, the history shows the word; 清空 clears it on the server and on the screen.
        SearchActivity again = openSearch(main);
        RecyclerView againSections = again.findViewById(R.id.search_rv);
        // On reopening, row 0 is the history section.
        View history = row(againSections, 0);
        assertTrue(texts(history).contains("星"));
        history.findViewById(R.id.search_his_clear).performClick();
        RecyclerView words = history.findViewById(R.id.search_his_hot_rv);
        waitFor(() -> words.getAdapter().getItemCount() == 0);
        assertTrue(standIn("mblVf/getHistoryAndHot?userId=10001&type=0", null).contains("\"history\":[]"));
    }

    @Test
    public void emptyPunctuatedAndRefusedSearches() throws Exception {
        SearchActivity search = openSearch(launchApp());
        RecyclerView sections = search.findViewById(R.id.search_rv);
        View empty = search.findViewById(R.id.search_empty);

        submit(search, "");
        assertEquals("请输入搜索内容", lastToast());
        assertEquals(View.GONE, empty.getVisibility());

        // Punctuation shows the empty view and sends nothing (the server counts every word it is asked for).
        submit(search, "青石巷！");
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, sections.getVisibility());
        assertFalse(standIn("mblVf/getHistoryAndHot?type=0", null).contains("青石巷！"));

        // A reply that is not rspCode 0 (a blank word) shows the empty view too.
        submit(search, "星");
        waitFor(() -> sections.getVisibility() == View.VISIBLE && empty.getVisibility() == View.GONE);
        // A single space passes the screen's empty check. The server's reply, which is not rspCode
        // 0, is what shows the empty view.
        submit(search, " ");
        waitFor(() -> empty.getVisibility() == View.VISIBLE && sections.getVisibility() == View.GONE);
    }
}
