/*
 * Covers downloading an episode, buying a brand title and resuming from the history strip, each
 * driven through the views a user taps. Results are checked through toasts, notifications, started
 * activities and files on disk. openBrandTitle walks from home through the brand list and brand
 * page to the title, and asserts the detail intent carries isPpq; both brand tests start from it.
 * pay switches the payment state between attempts, so the same confirm button is seen failing and
 * then succeeding. onWifi is left out where the mobile-data warning is wanted.
 */
package zcool.fy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import zcool.fy.activity.CacheActivity;
import zcool.fy.activity.DetailActivity;
import zcool.fy.activity.DetailHorizalActivity;
import zcool.fy.activity.LoginActivity;
import zcool.fy.activity.ppq.PpqBuyListActivity;
import zcool.fy.activity.ppq.PpqDataListActivity;
import zcool.fy.activity.ppq.PpqListActivity;
import zcool.fy.player.MyPlayer;

/** Jobs 19-21: downloading episodes, the brand-zone paywall and purchase, and resuming from the Me history strip. */
public class DownloadJobsTest extends DetailJobsBase {

    /** Job 19: on mobile data, after the warning, an episode is downloaded from the image host and listed. */
    @Test
    public void downloadAnEpisodeAndSeeItInTheList() {
        logIn("13000000002", "123456");
        DetailActivity detail = openFromHome("海岛医生");
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("更新至10集"));
        tap(detail.findViewById(R.id.detail_cache));
        // Without onWifi the device is on mobile data, so the cache button first shows this
        // warning dialog.
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("非WiFi网络缓存会消耗流量，是否继续?", shadowOf(warning).getMessage().toString());
        // The warning's positive button opens the episode picker as a popup, and its content is
        // kept for the later see-cache tap.
        View episodes = tapForPopup(warning.getButton(DialogInterface.BUTTON_POSITIVE));
        tapText(episodes.findViewById(R.id.download_list), "3");
        assertEquals("已添加至下载列表", lastToast());
        waitFor(() -> "开始下载".equals(lastToast()));
        NotificationManager notices = (NotificationManager) detail.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls all posted notifications until one's text is exactly "Finished.", marking the
        // download as complete.
        waitFor(() -> {
            for (Notification n : shadowOf(notices).getAllNotifications()) {
                if ("Finished.".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                    return true;
                }
            }
            return false;
        });
        // The file is named by title and episode under the external cache directory; a length
        // above zero shows that bytes arrived.
        assertTrue(new File(detail.getExternalCacheDir(), "海岛医生 第3集").length() > 0);

        tap(episodes.findViewById(R.id.see_cache));
        CacheActivity cache = startedActivity(CacheActivity.class);
        // The cached row is the parent of the title's text view, and all of its texts must include
        // the completed state.
        View row = (View) waitFor(() -> find(cache.findViewById(R.id.cache_list), "海岛医生 第3集")).getParent();
        assertTrue(texts(row), texts(row).contains("已完成"));
    }

    /** From the home screen's 品牌区, the brand's page, then the title: its detail screen. */
    private DetailActivity openBrandTitle(String brand, String title) {
        startApp();
        tap(main.get().findViewById(R.id.tv_home_ppq));
        PpqListActivity brands = startedActivity(PpqListActivity.class);
        tapText(brands.findViewById(R.id.rv_ppq_activity), brand);
        PpqDataListActivity page = startedActivity(PpqDataListActivity.class);
        tap(scrollTo(page.findViewById(R.id.xv_ppq_data_activity), title));
        DetailActivity detail = startedActivity(DetailActivity.class);
        // The brand path puts isPpq true on the detail intent; this fails at once if the screen
        // was reached any other way.
        assertTrue(detail.getIntent().getBooleanExtra("isPpq", false));
        return detail;
    }

    /** Job 20: a brand title is bought per view (unpaid first, then paid) before it plays. */
    @Test
    public void brandTitlePlaysOnlyOnceBought() {
        onWifi();
        logIn("13000000003", "123456");
        DetailActivity detail = openBrandTitle("星河影业", "星河传说");
        MyPlayer player = detail.findViewById(R.id.detail_player);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("次播放"));
        settle();
        // A logged-in user who has not bought the title gets the buy list on start instead of
        // playback.
        tap(player.getStartButton());
        PpqBuyListActivity buy = startedActivity(PpqBuyListActivity.class);
        ListView offers = buy.findViewById(R.id.lv_ppq_buy);
        // The offers are read only once the monthly one has loaded; each must show its name and
        // then its price on the next line.
        String shown = waitFor(() -> texts(offers).contains("包月") ? texts(offers) : null);
        assertTrue(shown, shown.contains("星河影业按次\n2元/次") && shown.contains("星河影业包月\n8元/月"));

        // the 订购 button of the per-view offer carries its purchase type, 1
        View confirm = tapForPopup(waitFor(() -> offers.findViewWithTag("1")));
        tap(confirm.findViewById(R.id.btn_bcp_confirm));
        // Unpaid, the order fails with a toast and the buy screen stays open; a new start tap
        // still leads to the buy list.
        waitFor(() -> "订购失败：未完成支付".equals(lastToast()));
        assertFalse(buy.isFinishing());
        tap(player.getStartButton());
        assertEquals(PpqBuyListActivity.class.getName(),
                waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).getComponent().getClassName());

        // pay marks user 10003 as paid, so the same confirm now succeeds and finishes the buy
        // screen.
        pay("10003");
        tap(confirm.findViewById(R.id.btn_bcp_confirm));
        waitFor(() -> "订购成功！".equals(lastToast()));
        assertTrue(buy.isFinishing());
        tap(player.getStartButton());
        // Once bought, start plays the title's first-episode stream.
        waitFor(() -> played("vod/601/1/smooth.mp4").equals(playing(null)));
    }

    /** Job 21: a title played is in the Me tab's history strip, which resumes it on the history detail screen. */
    @Test
    public void resumeATitleFromTheHistoryStrip() {
        onWifi();
        logIn("13000000002", "123456");
        DetailActivity played = openFromHome("周末厨房");
        waitFor(() -> texts(played.getWindow().getDecorView()).contains("更新至6集"));
        settle();
        tap(played.findViewById(R.id.back_img_detail));
        assertTrue(played.isFinishing());
        // Going back finishes the detail screen; restart and resume bring the main screen forward
        // again, as Android would.
        main.restart().resume();

        tapText(main.get().findViewById(R.id.tab_main_fy), "我的");
        RecyclerView strip = main.get().findViewById(R.id.user_record_list);
        View cover = (View) scrollTo(strip, "周末厨房").getParent();
        tap(cover.findViewById(R.id.user_play_history_cover));
        // The main screen is sent to the background as Android does when the history detail screen
        // opens over it.
        main.pause().stop();
        DetailHorizalActivity resumed = startedActivity(DetailHorizalActivity.class);
        MyPlayer player = resumed.findViewById(R.id.detail_player);
        waitFor(() -> played("vod/301/1/smooth.mp4").equals(playerUrl(player)));
        // The history screen loads the first episode's address, but nothing plays before a start
        // tap.
        assertEquals(null, playing(null));

        tap(player.getStartButton());
        // The screen's texts are read between the two start taps; only after the second tap does
        // the first episode play.
        String shown = texts(resumed.getWindow().getDecorView());
        assertTrue(shown, shown.contains("周末厨房\n") && shown.contains("综艺") && shown.contains("更新至6集"));
        tap(player.getStartButton());
        assertEquals(played("vod/301/1/smooth.mp4"), playing(null));
    }

    /** Errors of jobs 19 and 20: a guest's brand start and download ask for a login first. */
    @Test
    public void guestsLogInBeforeBrandStartAndDownload() {
        DetailActivity detail = openBrandTitle("星河影业", "星河传说");
        MyPlayer player = detail.findViewById(R.id.detail_player);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("次播放"));
        settle();
        tap(player.getStartButton());
        assertEquals("请先登录", lastToast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        tap(detail.findViewById(R.id.detail_cache));
        assertEquals("请先登录", lastToast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        settle();
        // After settling, no further screen was started, so each of the guest's two taps started
        // exactly one login screen.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
