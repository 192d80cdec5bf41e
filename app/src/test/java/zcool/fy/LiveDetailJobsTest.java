package zcool.fy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashSet;

import com.androidyuan.lib.screenshot.ScreenShotActivity;

import zcool.fy.activity.DetailActivity;
import zcool.fy.activity.DuohuaActivity;
import zcool.fy.activity.LiveDetailActivity;
import zcool.fy.activity.LoginActivity;
import zcool.fy.fragment.live.YangshiFragment;
import zcool.fy.player.LivePlayer;
import zcool.fy.player.MyPlayer;

/**
 * Jobs 30 (live channel detail), 22 (multi-picture) and 24 (live screenshot), and the checks the
 * code makes on their paths.
 */
public class LiveDetailJobsTest extends LiveJobsTestBase {

    /** Job 30: a channel found in search opens its detail screen, plays, switches channel, is collected and replays its guide. */
    @Test
    public void liveDetailPlaysSwitchesAndCollects() throws Exception {
        logIn("13000000001", "123456");
        LiveDetailActivity live = openLiveDetail("综合频道").get();
        LivePlayer player = live.findViewById(R.id.live_detail_player);
        // getLivesByTvId gives the qualities; the first one is resolved through getPlayVideoURL and played
        waitFor(() -> played("live/1/0/smooth.mp4").equals(playing(player)));
        String tabs = texts(live.findViewById(R.id.live_detail_tab));
        assertTrue(tabs, tabs.contains("央视") && tabs.contains("卫视") && tabs.contains("地方"));

        // a channel of the 央视 list switches the player to that channel, and the guide to its own
        View root = live.getWindow().getDecorView();
        View guide = live.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof YangshiFragment).findFirst().get().getView();
        RecyclerView list = guide.findViewById(R.id.yangshi_jiemudan_list);
        RecyclerView.Adapter first = waitFor(list::getAdapter);
        tap(waitFor(() -> withText(root, "新闻频道")));
        assertEquals("切换频道新闻频道", lastToast());
        waitFor(() -> played("live/2/0/smooth.mp4").equals(playing(player)));
        assertEquals("新闻频道", ((TextView) live.findViewById(R.id.live_detail_title)).getText().toString());

        // collect goes to the server for the channel now shown
        tap(live.findViewById(R.id.live_detail_collect));
        assertEquals("收藏成功", lastToast());
        waitFor(() -> standIn("mblCollection/collList?userId=10001&pageNum=1&numPerPage=10&type=1", null).contains("新闻频道"));

        // 回看 in yesterday's guide of the channel plays that programme's own recording
        RecyclerView.Adapter today = waitFor(() -> list.getAdapter() != first ? list.getAdapter() : null);
        tap(guide.findViewById(R.id.z_day));
        View programme = waitFor(() -> list.getAdapter() != today ? withText(guide, "一周环球") : null);
        tap(((View) programme.getParent()).findViewById(R.id.schedule_status));
        assertEquals("回看一周环球", lastToast());
        String yesterday = LocalDate.now().minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE);
        waitFor(() -> played("record/2/" + yesterday + "/4.mp4").equals(playing(player)));
    }

    /**
     * Job 22: the player's 多画 button opens the channel panel; two ticked channels play in
     * DuohuaActivity. A title's full-screen player opens the same panel.
     */
    @Test
    public void multiPictureFromThePlayer() throws Exception {
        ActivityController<LiveDetailActivity> screen = openLiveDetail("综合频道");
        LiveDetailActivity live = screen.get();
        tap(live.findViewById(R.id.live_detail_player).findViewById(R.id.duohua));
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = panel.getContentView();
        tick(content, "海东卫视");
        tick(content, "城市生活");
        tap(content.findViewById(R.id.duohua_queding));
        assertTrue(live.isFinishing());

        DuohuaActivity duohua = startedActivity(DuohuaActivity.class);
        VideoView main = duohua.findViewById(R.id.video_root);
        VideoView a = duohua.findViewById(R.id.vv_a);
        waitFor(() -> shadowOf(a).getVideoPath() != null);
        HashSet<String> ticked = new HashSet<>(Arrays.asList(played("live/3/0/smooth.mp4"), played("live/5/0/smooth.mp4")));
        String first = shadowOf(main).getVideoPath();
        String second = shadowOf(a).getVideoPath();
        assertEquals(ticked, new HashSet<>(Arrays.asList(first, second)));

        // a tap on a preview swaps it into the main view
        tap(duohua.findViewById(R.id.fl_a));
        assertEquals(second, shadowOf(main).getVideoPath());
        assertEquals(first, shadowOf(a).getVideoPath());

        screen.pause();
        MyPlayer full = openTitleFullscreen("青石巷");
        tapShown(full.findViewById(R.id.duohua));
        View titlePanel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tick(titlePanel, "海东卫视");
        tap(titlePanel.findViewById(R.id.duohua_queding));
        DuohuaActivity fromTitle = startedActivity(DuohuaActivity.class);
        waitFor(() -> played("live/3/0/smooth.mp4").equals(shadowOf((VideoView) fromTitle.findViewById(R.id.video_root)).getVideoPath()));
    }

    /**
     * Job 24: the player's screenshot button opens the screen-capture screen; back on the channel,
     * the buttons still reach the screen. A title's full-screen player shows its picture to share.
     */
    @Test
    public void liveScreenshotFromThePlayer() {
        ActivityController<LiveDetailActivity> live = openLiveDetail("综合频道");
        View jieping = live.get().findViewById(R.id.live_detail_player).findViewById(R.id.jieping);
        tap(jieping);
        live.pause();
        ScreenShotActivity shot = startedActivity(ScreenShotActivity.class);
        assertTrue(shot.isFinishing());
        live.resume();

        tap(jieping);
        startedActivity(ScreenShotActivity.class);

        live.pause();
        MyPlayer full = openTitleFullscreen("青石巷");
        tapShown(full.findViewById(R.id.jieping));
        DetailActivity detail = (DetailActivity) full.getContext();
        waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("Jieping"));

        // Made again by the system (a rotation), the screen drops the dialog, whose picture and share handler are gone.
        ActivityController<DetailActivity> again = ReflectionHelpers.getField(shadowOf(detail), "controller");
        again.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(again.get().getSupportFragmentManager().findFragmentByTag("Jieping"));
    }

    /**
     * The checks on these paths: 确定 with no channel ticked, a fifth channel, and the login the
     * collect and room icons need.
     */
    @Test
    public void multiPictureAndLoginChecks() {
        LiveDetailActivity live = openLiveDetail("综合频道").get();
        tap(live.findViewById(R.id.live_detail_collect));
        assertEquals("请先登录", lastToast());
        startedActivity(LoginActivity.class);
        tap(live.findViewById(R.id.live_detail_baojian));
        assertEquals("请先登录", lastToast());
        startedActivity(LoginActivity.class);

        tap(live.findViewById(R.id.live_detail_player).findViewById(R.id.duohua));
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> withText(content, "都市影视"));
        tap(content.findViewById(R.id.duohua_queding));
        assertEquals("请至少选择一个", lastToast());
        assertNull(startedScreen());
        assertFalse(live.isFinishing());

        for (String name : new String[]{"综合频道", "新闻频道", "海东卫视", "北岭卫视"}) {
            tick(content, name);
        }
        CheckBox fifth = tick(content, "城市生活");
        assertEquals("最能只能选择四个", lastToast());
        assertFalse(fifth.isChecked());
    }

    /** Ticks the channel of this name in the multi-picture panel. */
    private static CheckBox tick(View panel, String name) {
        View row = (View) waitFor(() -> withText(panel, name)).getParent();
        CheckBox box = row.findViewById(R.id.check_duohua);
        tap(box);
        return box;
    }
}
