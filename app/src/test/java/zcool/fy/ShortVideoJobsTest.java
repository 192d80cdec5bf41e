package zcool.fy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import zcool.fy.activity.MainActivity;
import zcool.fy.activity.PlayActivity;

/** Job 8: the short-video tab, its inline player, like, collect and share. */
public class ShortVideoJobsTest extends FyTestBase {


    /** The short-video list of the bottom tab, reached by tapping the tab, once its rows have arrived. */
    static RecyclerView shortVideoTab(MainActivity main) {
        // The tab layout's first child is the strip that holds the tab views. Index 1 is the
        // short-video tab, which matches pager page 1 below.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_main_fy)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        ViewPager pager = main.findViewById(R.id.vp_main_fy);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        RecyclerView list = page.findViewById(R.id.rv_video_list);
        // Rows come from the server after the tab shows, and the adapter stays null until then.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /**
     * Searches only the holder's direct children. The null result means "not yet" to waitFor and
     * "stopped" after the tab switch.
     */
    static StandardGSYVideoPlayer playerIn(View holder) {
        ViewGroup group = (ViewGroup) holder;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof StandardGSYVideoPlayer) {
                return (StandardGSYVideoPlayer) group.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void shortVideosPlayInlineAndAreLikedCollectedAndShared() throws Exception {
        logIn("13000000003", "123456");
        MainActivity main = launchApp();
        RecyclerView list = shortVideoTab(main);
        // The server serves three short videos. Row 1 is the video with id 502 that the requests
        // below ask about.
        assertEquals(3, list.getAdapter().getItemCount());
        View row = row(list, 1);
        assertTrue(texts(row).contains("猫咪的午后"));

        // A tap on the picture plays it in the row; a tab switch stops it. The live tab behind
        // starts its own player when its address comes: let that happen first.
        drainRequests();
        // Drains requests first so the live tab's player has already started. Otherwise it could
        // take over the video manager after this tap.
        View holder = row.findViewById(R.id.layout_video_holder);
        holder.performClick();
        StandardGSYVideoPlayer player = waitFor(() -> playerIn(holder));
        assertTrue(GSYVideoManager.instance().isPlaying());
        // The manager's listener being this row's player shows that the inline player owns
        // playback, not the live tab's.
        assertEquals(player, GSYVideoManager.instance().listener());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_main_fy)).getChildAt(0);
        tabs.getChildAt(0).performClick();
        assertEquals(null, playerIn(holder));
        assertFalse(GSYVideoManager.instance().isPlaying());
        tabs.getChildAt(1).performClick();

        // Like and collect reach the server, which keeps them per user.
        String liked = standIn("mblVf/getVfInfo?vfid=502&userId=10003", null);
        row.findViewById(R.id.ll_short_zan_item).performClick();
        assertEquals("点赞成功", lastToast());
        waitFor(() -> !standIn("mblVf/getVfInfo?vfid=502&userId=10003", null).equals(liked));
        String collections = "mblCollection/collList?userId=10003&type=0&pageNum=1&numPerPage=100";
        // Collecting toggles, so the test notes the current state and waits for it to flip. This
        // keeps reruns on the same user passing.
        boolean collected = standIn(collections, null).contains("\"iid\":\"502\"");
        row.findViewById(R.id.ll_short_collect_item).performClick();
        assertEquals("收藏成功", lastToast());
        waitFor(() -> standIn(collections, null).contains("\"iid\":\"502\"") != collected);

        // Share offers WeChat; the served SDK refuses it here (no WeChat installed).
        row.findViewById(R.id.ll_short_share_item).performClick();
        PopupWindow sheet = HomeJobsTest.popupWith(R.id.wx_friends);
        // Clearing the log first makes the count below hold only what this tap logged.
        ShadowLog.clear();
        sheet.getContentView().findViewById(R.id.wx_friends).performClick();
        assertFalse(sheet.isShowing());
        assertNotEquals(0, ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").size());

        // The rest of the row opens the full-screen player on the row's video.
        HomeJobsTest.clearStarted();
        row.performClick();
        Intent full = HomeJobsTest.started();
        assertEquals(PlayActivity.class.getName(), full.getComponent().getClassName());
        assertEquals("http://203.0.113.11:8080/vedio/short/502.mp4", full.getStringExtra("fileUrl"));
    }
}
