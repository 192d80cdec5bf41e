package zcool.fy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import zcool.fy.activity.CateTypeActvity;
import zcool.fy.activity.DetailActivity;
import zcool.fy.activity.MainActivity;
import zcool.fy.activity.PrefectureActivity;
import zcool.fy.activity.ppq.PpqDataListActivity;
import zcool.fy.activity.ppq.PpqListActivity;

/** Jobs 10 to 12: the brand zone and a brand's page, a zone page and its radios, category browse. */
public class ZoneJobsTest extends FyTestBase {

    /** The names shown by a list's rows, in order. */
    static String names(RecyclerView list) {
        // The expected strings in the tests end every name with a newline, so each row's texts add
        // one name and its line break.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            sb.append(texts(row(list, i)));
        }
        return sb.toString();
    }

    /** The list once a tap on the control has given it a new adapter. */
    static RecyclerView reload(RecyclerView list, View control) {
        // The old adapter is kept so the wait can tell when the tap has installed a new one. An
        // adapter updated in place keeps the same reference, and the wait does not end on it.
        RecyclerView.Adapter before = list.getAdapter();
        control.performClick();
        waitFor(() -> list.getAdapter() != before);
        return list;
    }

    @Test
    public void brandZoneListsBrandsAndABrandPageOpensItsTitlesAsBrandTitles() {
        MainActivity main = launchApp();
        // Clears earlier starts so the check below sees only what this tap opened.
        HomeJobsTest.clearStarted();
        main.findViewById(R.id.tv_home_ppq).performClick();
        PpqListActivity zone = startedActivity(PpqListActivity.class);
        RecyclerView brands = zone.findViewById(R.id.rv_ppq_activity);
        waitFor(() -> brands.getAdapter() != null);
        assertEquals("星河影业\n青禾动画\n", names(brands));

        // Row 1 is the second brand, 青禾动画, which the title on the brand page repeats after the
        // zone name.
        row(brands, 1).performClick();
        PpqDataListActivity brand = startedActivity(PpqDataListActivity.class);
        assertEquals("品牌区 > 青禾动画", ((TextView) brand.findViewById(R.id.tv_ppq_data)).getText().toString());
        RecyclerView feed = brand.findViewById(R.id.xv_ppq_data_activity);
        waitFor(() -> feed.getAdapter() != null);
        View picks = row(feed, 1);
        assertTrue(texts(picks).contains("青禾小镇") && texts(picks).contains("小狐狸探险记"));
        RecyclerView six = picks.findViewById(R.id.six_model_rv);
        // The inner six-tile list lays out after its row does, so the wait returns the holder at
        // position 0 once it exists. Its tap opens the detail of title 611 with the brand flag
        // set.
        waitFor(() -> six.findViewHolderForAdapterPosition(0)).itemView.performClick();
        Intent details = HomeJobsTest.started();
        assertEquals(DetailActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("611", details.getStringExtra("vfid"));
        assertTrue(details.getBooleanExtra("isPpq", false));
    }

    @Test
    public void zonePageFromMoreFiltersByAllHotAndFeatured() {
        RecyclerView feed = HomeJobsTest.homeFeed(launchApp(), 0);
        HomeJobsTest.clearStarted();
        // Row 10 of the first home tab is the module whose more link opens the 短剧 zone.
        row(feed, 10).findViewById(R.id.tv_special_more).performClick();
        PrefectureActivity zone = startedActivity(PrefectureActivity.class);
        assertEquals("短剧", ((TextView) zone.findViewById(R.id.page_title)).getText().toString());
        RecyclerView tiles = zone.findViewById(R.id.zhuanqu_list);
        waitFor(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() == 3);
        assertEquals("一分钟做早餐\n猫咪的午后\n街头魔术\n", names(tiles));

        // Each radio asks again and shows the answer in a new grid.
        assertEquals("猫咪的午后\n一分钟做早餐\n街头魔术\n", names(reload(tiles, zone.findViewById(R.id.hot))));
        assertEquals("猫咪的午后\n", names(reload(tiles, zone.findViewById(R.id.good))));
        assertEquals("一分钟做早餐\n猫咪的午后\n街头魔术\n", names(reload(tiles, zone.findViewById(R.id.all))));

        HomeJobsTest.clearStarted();
        // The tile at position 2, 街头魔术, opens its short-video address in an outside viewer through
        // ACTION_VIEW rather than an app screen.
        row(tiles, 2).findViewById(R.id.prefecture_img).performClick();
        Intent link = HomeJobsTest.started();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://203.0.113.11:8080/vedio/short/503.mp4", link.getDataString());
    }

    @Test
    public void categoryPageFromATagPagesOnAndFiltersByChip() {
        RecyclerView feed = HomeJobsTest.homeFeed(launchApp(), 0);
        HomeJobsTest.clearStarted();
        // Row 4 holds the tag chips. Its first tag, 推荐, opens the category page.
        RecyclerView tags = row(feed, 4).findViewById(R.id.rv_model_o);
        waitFor(() -> tags.findViewHolderForAdapterPosition(0)).itemView.findViewById(R.id.tv_model_o_item).performClick();
        CateTypeActvity category = startedActivity(CateTypeActvity.class);
        assertEquals("推荐", ((TextView) category.findViewById(R.id.tv_cate_name)).getText().toString());
        RecyclerView grid = category.findViewById(R.id.cate_info_home);
        waitFor(() -> grid.getAdapter() != null);
        // The first page holds 12 titles. Scrolling to the last one fetches a second page that
        // adds a 13th, 山谷回音.
        assertEquals(12, grid.getAdapter().getItemCount());
        RecyclerView chips = category.findViewById(R.id.rv_cate_a);
        waitFor(() -> chips.getChildCount() > 1);
        assertTrue(texts(row(chips, 1)).contains("动作"));

        // Scrolling to the end loads the next page.
        grid.smoothScrollToPosition(11);
        waitFor(() -> grid.getAdapter().getItemCount() == 13);
        assertTrue(texts(row(grid, 12)).contains("山谷回音"));

        // A chip asks again for the first page, most played first.
        row(chips, 2).performClick();
        // A chip asks for page one again, so the count falls back from 13 to 12, with 星港追光 first.
        waitFor(() -> grid.getAdapter().getItemCount() == 12);
        assertTrue(texts(row(grid, 0)).contains("星港追光"));

        HomeJobsTest.clearStarted();
        row(grid, 0).findViewById(R.id.iv_cover_cate_item).performClick();
        Intent details = HomeJobsTest.started();
        assertEquals(DetailActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("104", details.getStringExtra("vfid"));
    }
}
