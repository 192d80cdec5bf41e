package zcool.fy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tmall.ultraviewpager.UltraViewPager;

import org.junit.Test;

import java.util.List;

import zcool.fy.activity.CateTypeActvity;
import zcool.fy.activity.DetailActivity;
import zcool.fy.activity.MainActivity;
import zcool.fy.adapter.home.TVAdapter;
import zcool.fy.adapter.vip.VipFourAdapter;
import zcool.fy.adapter.vip.VipSixAdapter;
import zcool.fy.bean.MoudleDicTypeBean;
import zcool.fy.bean.home.TVBean;
import zcool.fy.bean.vip.VipRecommendedBean;
import zcool.fy.fragment.vip.VipSubFragment;

/**
 * Job 63: the adapters nothing sets, each set on a list of the screen where its sibling draws, with
 * the modules the server stand-in serves that sibling.
 */
public class LeftoversAdaptersJobsTest extends FyTestBase {

    /**
     * The TV feed adapter draws the series tab's banner, six-grid and one-and-two-picture rows (the
     * last from changeByModule, its 换一换 hidden), the sports tab's four-grid and reservation rows and
     * the film tab's tags; its titles open their details and a tag the tab's category page.
     */
    @Test
    public void tvFeedDrawsItsModuleTypesAndOpensTheirTitles() {
        MainActivity main = launchApp();
        RecyclerView series = tvFeed(main, 2, "27");
        assertTypes(series, 0, 3, 10);
        assertEquals(2, ((UltraViewPager) row(series, 0).findViewById(R.id.ultra_viewpager_m)).getAdapter().getCount());
        View six = row(series, 1);
        assertEquals("热播剧集", ((TextView) six.findViewById(R.id.tv_top_name_item)).getText().toString());
        RecyclerView sixGrid = six.findViewById(R.id.six_model_rv);
        assertEquals("海岛医生\n", texts(row(sixGrid, 2).findViewById(R.id.tv_name_six_item)));
        HomeJobsTest.clearStarted();
        row(sixGrid, 2).performClick();
        assertDetails("203");

        View five = row(series, 2);
        assertEquals("追剧推荐", ((TextView) five.findViewById(R.id.tv_top_name_item)).getText().toString());
        TextView top = five.findViewById(R.id.tv_name_fivetop_item);
        waitFor(() -> "海岛医生".equals(top.getText().toString()));
        RecyclerView fiveGrid = five.findViewById(R.id.five_rv);
        waitFor(() -> fiveGrid.getAdapter() != null && fiveGrid.getAdapter().getItemCount() == 3);
        assertEquals("青石巷\n", texts(row(fiveGrid, 1).findViewById(R.id.tv_name_item)));
        assertEquals(View.GONE, five.findViewById(R.id.home_change_layout).getVisibility());
        assertEquals(View.INVISIBLE, five.findViewById(R.id.tv_name_five_subname).getVisibility());
        five.findViewById(R.id.five_top).performClick();
        assertDetails("203");
        row(fiveGrid, 1).performClick();
        assertDetails("201");

        RecyclerView sports = tvFeed(main, 4, "29");
        assertTypes(sports, 7, 8);
        View four = row(sports, 0);
        assertEquals("体育赛事", ((TextView) four.findViewById(R.id.tv_top_left_item)).getText().toString());
        RecyclerView fourGrid = four.findViewById(R.id.four_model_rv);
        row(fourGrid, 1).findViewById(R.id.iv_cover_item).performClick();
        assertDetails("402");
        View live = row(sports, 1);
        assertEquals("节目预约", ((TextView) live.findViewById(R.id.tv_top_left_item)).getText().toString());
        assertEquals(2, ((RecyclerView) live.findViewById(R.id.live_model_rv)).getAdapter().getItemCount());

        RecyclerView films = tvFeed(main, 1, "26");
        assertTypes(films, 0, 3, 6);
        RecyclerView tags = row(films, 2).findViewById(R.id.rv_model_o);
        row(tags, 3).findViewById(R.id.tv_model_o_item).performClick();
        Intent category = HomeJobsTest.started();
        assertEquals(CateTypeActvity.class.getName(), category.getComponent().getClassName());
        assertEquals("26", category.getStringExtra("TYPE_CATE"));
    }

    /** The VIP six-grid shows the VIP tab's titles with their VIP badge and split score, and hands a tap to its owner's callback. */
    @Test
    public void vipSixGridShowsTheVipTitlesWithBadgeAndScore() {
        MainActivity main = launchApp();
        MoudleDicTypeBean module = vipRecommendModule();
        RecyclerView grid = vipRecommendGrid(main);
        VipSixAdapter six = new VipSixAdapter(main, module, true);
        int[] tapped = {-1};
        six.setOnItemClickListener(position -> tapped[0] = position);
        grid.setAdapter(six);
        View first = row(grid, 0);
        assertEquals("星港追光", ((TextView) first.findViewById(R.id.tv_name_six_item)).getText().toString());
        assertTrue(first.findViewById(R.id.iv_six_vip).isShown());
        assertEquals("9.0", ((TextView) first.findViewById(R.id.tv_score_item_a)).getText().toString()
                + ((TextView) first.findViewById(R.id.tv_score_item_b)).getText());
        assertFalse(first.findViewById(R.id.tv_live_six_state).isShown());
        View third = row(grid, 2);
        assertEquals("夏夜行车", ((TextView) third.findViewById(R.id.tv_name_six_item)).getText().toString());
        assertFalse(third.findViewById(R.id.iv_six_vip).isShown());
        third.performClick();
        assertEquals(2, tapped[0]);
    }

    /** The VIP four-grid shows the VIP tab's titles with their subtitles, and hands a cover tap to its owner's callback. */
    @Test
    public void vipFourGridShowsTheVipTitlesAndHandsOnACoverTap() {
        MainActivity main = launchApp();
        MoudleDicTypeBean module = vipRecommendModule();
        RecyclerView grid = vipRecommendGrid(main);
        VipFourAdapter four = new VipFourAdapter(R.layout.item, module.getRecommendation());
        four.setStyle(module.getStyle());
        String[] tapped = new String[1];
        four.setOnItemChildClickListener((adapter, view, position) ->
                tapped[0] = module.getRecommendation().get(position).getId() + "@" + position);
        grid.setLayoutManager(new GridLayoutManager(main, 2));
        grid.setAdapter(four);
        View second = row(grid, 1);
        assertEquals("长街灯火", ((TextView) second.findViewById(R.id.tv_name_item)).getText().toString());
        assertEquals("会员抢先看", ((TextView) second.findViewById(R.id.tv_detail_item)).getText().toString());
        assertTrue(second.findViewById(R.id.tv_detail_item).isShown());
        assertTrue(second.findViewById(R.id.tv_score_item).isShown());
        assertFalse(second.findViewById(R.id.tv_live_state).isShown());
        second.findViewById(R.id.iv_cover_item).performClick();
        assertEquals("202@1", tapped[0]);

        // In a live-style grid the badge tells the live state, not the VIP flag.
        four.setStyle("直播");
        four.notifyDataSetChanged();
        assertEquals("直播中", ((TextView) row(grid, 0).findViewById(R.id.tv_live_state)).getText().toString());
    }

    // ---------------------------------------------------------------- helpers of this group

    /** The home tab page's feed list, its sibling's rows replaced by a TV adapter over the page's modules. */
    private static RecyclerView tvFeed(MainActivity main, int page, String tab) {
        ((ViewPager) main.findViewById(R.id.vp_home)).setCurrentItem(page);
        RecyclerView feed = HomeJobsTest.homeFeed(main, page);
        List<MoudleDicTypeBean> modules = new Gson().fromJson(
                standIn("mblVf/getVfListByType/v2?dicTypeId=" + tab, null), TVBean.class)
                .getBody().getMoudleDicType();
        feed.setAdapter(new TVAdapter(main, modules, tab, false));
        return feed;
    }

    private static void assertTypes(RecyclerView feed, int... types) {
        assertEquals(types.length, feed.getAdapter().getItemCount());
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], feed.getAdapter().getItemViewType(i));
        }
    }

    private static void assertDetails(String vfid) {
        Intent details = HomeJobsTest.started();
        assertEquals(DetailActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(vfid, details.getStringExtra("vfid"));
    }

    /** The "会员推荐" module of the VIP recommend tab, as the stand-in serves it. */
    private static MoudleDicTypeBean vipRecommendModule() {
        MoudleDicTypeBean module = new Gson().fromJson(
                standIn("mblVf/getVfListByType/v2?dicTypeId=95", null), VipRecommendedBean.class)
                .getBody().getMoudleDicType().get(1);
        assertEquals("会员推荐", module.getName());
        return module;
    }

    /** The grid of the VIP recommend tab's "会员推荐" row, where its sibling draws the module's titles. */
    private static RecyclerView vipRecommendGrid(MainActivity main) {
        MainTabsTestBase.tab(main, 2);
        RecyclerView page = waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof VipSubFragment && f.getArguments().getInt("id") == 95 && f.getView() != null) {
                    RecyclerView list = f.getView().findViewById(R.id.sub_recyc);
                    return list.getAdapter() != null && list.getAdapter().getItemCount() == 2 ? list : null;
                }
            }
            return null;
        });
        View row = row(page, 1);
        assertTrue(texts(row).contains("会员推荐"));
        return row.findViewById(R.id.six_model_rv);
    }
}
