package zcool.fy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import zcool.fy.activity.DetailActivity;
import zcool.fy.activity.LoginActivity;
import zcool.fy.player.MyPlayer;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.Preferences;

/** Jobs 13-15: a title's detail screen, its playback, the VIP paywall and the mobile-data warning. */
public class DetailJobsTest extends DetailJobsBase {

    /**
     * Reads the server's live hit count for one episode, so waitFor can poll it. index is 1-based:
     * index 1 reads playsList element 0.
     */
    private static int episodeHits(String vfid, int index) {
        return fy("mblVf/getPlaysListIncludeMzByVf?vfid=" + vfid).getAsJsonObject("body").getAsJsonArray("playsList")
                .get(index - 1).getAsJsonObject().get("hitCount").getAsInt();
    }

    /** Job 13: info and synopsis, episodes, quality, fullscreen, recommendations and the play record of a series. */
    @Test
    public void detailShowsTheTitleAndPlaysItsEpisodes() {
        onWifi();
        // The counts are read before the screen opens, so each later wait compares against the
        // state before this visit's records.
        JsonObject info = fy("mblVf/getVfInfo?vfid=201").getAsJsonObject("body").getAsJsonObject("vfinfo");
        int hits = info.get("hit").getAsInt();
        int firstHits = episodeHits("201", 1), secondHits = episodeHits("201", 2);
        JsonObject recommended = fy("mblVf/getRecommendListByVfTag").getAsJsonObject("body").getAsJsonArray("typeList")
                .get(0).getAsJsonObject();
        DetailActivity detail = openFromHome("青石巷");
        View screen = detail.getWindow().getDecorView();
        waitFor(() -> texts(screen).contains("更新至12集"));
        String shown = texts(screen);
        assertTrue(shown, shown.contains("青石巷\n") && shown.contains("电视剧") && shown.contains(" | " + hits + "次播放"));
        TextView synopsis = tapForPopup(detail.findViewById(R.id.detail_brief)).findViewById(R.id.breif_juqing_neirong);
        assertEquals(info.get("introduction").getAsString(), synopsis.getText().toString());
        // opening records the first episode
        waitFor(() -> episodeHits("201", 1) == firstHits + 1);

        // a quality of the player plays that stream of the first episode
        ListView qualities = (ListView) tapForPopup(detail.findViewById(R.id.qingxidu));
        // The quality list fills in asynchronously. Its three entries must be there before
        // position 2, the third, can be clicked.
        waitFor(() -> qualities.getAdapter().getCount() == 3);
        // Position and id 2 pick the third quality; the wait below expects that one to be the high
        // stream.
        qualities.performItemClick(null, 2, 2);
        waitFor(() -> played("vod/201/1/high.mp4").equals(playing(null)));

        // an episode of the list plays it and records it
        RecyclerView episodes = detail.findViewById(R.id.details_tv_count_rv);
        tapText(episodes, "2");
        waitFor(() -> played("vod/201/2/smooth.mp4").equals(playing(null)));
        assertEquals("青石巷 第2集", ((TextView) detail.findViewById(R.id.detail_title)).getText().toString());
        waitFor(() -> episodeHits("201", 2) == secondHits + 1);

        // fullscreen: the full player offers the episodes, and plays the one picked there
        tap(detail.findViewById(R.id.fullscreen));
        ViewGroup content = detail.findViewById(android.R.id.content);
        // The fullscreen player is added as the second child of the content view. Returning null
        // keeps waitFor polling until it appears.
        View full = waitFor(() -> content.getChildAt(1) instanceof MyPlayer ? content.getChildAt(1) : null);
        tapText(tapForPopup(full.findViewById(R.id.player_xuanji)), "3");
        waitFor(() -> played("vod/201/3/smooth.mp4").equals(playing(null)));

        // a recommendation opens its own detail screen
        View row = scrollTo(detail.findViewById(R.id.detail_tuijian_list), recommended.get("name").getAsString());
        tap(((View) row.getParent()).findViewById(R.id.tuijian_img));
        DetailActivity next = startedActivity(DetailActivity.class);
        assertEquals(recommended.get("vfinfo_id").getAsString(), next.getIntent().getStringExtra("vfid"));
        // Opening a recommendation replaces this detail screen instead of stacking on it.
        assertTrue(detail.isFinishing());
    }

    /** Drags the player's seek bar to the given percent of the video. */
    private static void seek(MyPlayer player, int percent) {
        SeekBar bar = player.findViewById(R.id.progress);
        // The start and stop calls frame setProgress the way a user drag does, so the player's own
        // drag handlers run.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(percent);
        drag.onStopTrackingTouch(bar);
    }

    /** Job 14: a title that isn't free stops a user who isn't VIP past 5 %; the unpaid order leaves it stopped, the paid one opens VIP. */
    @Test
    public void vipPaywallStopsANonVipAtFivePercent() {
        onWifi();
        logIn("13000000003", "123456");
        DetailActivity detail = openFromHome("星港追光");
        MyPlayer player = detail.findViewById(R.id.detail_player);
        View vip = player.findViewById(R.id.vip_layout);
        waitFor(() -> played("vod/104/1/smooth.mp4").equals(playerUrl(player)));
        tap(player.getStartButton());
        assertEquals(played("vod/104/1/smooth.mp4"), playing(null));
        seek(player, 3);
        assertEquals(View.GONE, vip.getVisibility());
        // 3 % of the video lands at 18000 ms, which makes the video 600000 ms (600 s) long. That
        // is still under the 5 % limit.
        assertEquals(18000, GSYVideoManager.instance().getCurrentPosition());

        // 10 % is past the limit: the VIP layout shows, playback stops and the position goes back
        // to 0.
        seek(player, 10);
        assertEquals(View.VISIBLE, vip.getVisibility());
        assertEquals(null, playing(null));
        assertEquals(0, GSYVideoManager.instance().getCurrentPosition());

        // 开通: the billing stand-in answers unpaid, so the layout stays and nothing plays
        tap(tapForPopup(player.findViewById(R.id.vip_open_button)).findViewById(R.id.okvip));
        // The order is answered asynchronously, so the test waits for the reply logged under this
        // tag before checking the result.
        waitFor(() -> !ShadowLog.getLogsForTag("789456").isEmpty()); // the order's reply, as the screen logs it
        assertEquals(View.VISIBLE, vip.getVisibility());
        assertEquals(null, playing(null));
        assertFalse(Preferences.INSTANCE.getIsVip());

        // 关闭 hides the layout and plays from the start again
        tap(player.findViewById(R.id.back_rl));
        assertEquals(View.GONE, vip.getVisibility());
        assertNotNull(playing(null));
        assertEquals(0, GSYVideoManager.instance().getCurrentPosition());

        // paid, 开通 orders VIP for this user: the layout goes and the title plays on
        seek(player, 10);
        // The server marks this user's order as paid before 开通 is tapped again.
        pay(HttpConstants.CURRENT_USER.getBody().getUser().getId());
        // Replies are counted first, so the wait needs a new reply and is not satisfied by the
        // unpaid one.
        int replies = ShadowLog.getLogsForTag("789456").size();
        tap(tapForPopup(player.findViewById(R.id.vip_open_button)).findViewById(R.id.okvip));
        waitFor(() -> ShadowLog.getLogsForTag("789456").size() > replies);
        assertTrue(Preferences.INSTANCE.getIsVip());
        assertEquals(View.GONE, vip.getVisibility());
        assertNotNull(playing(null));
    }

    /** Job 15: on mobile data the player waits behind the warning until 继续, which is remembered. */
    @Test
    public void mobileDataWarningThenContinue() {
        // There is no onWifi here, so the player sees mobile data and holds back behind the
        // warning.
        DetailActivity detail = openFromHome("远山的回声");
        MyPlayer player = detail.findViewById(R.id.detail_player);
        View warning = player.findViewById(R.id.wifi_tip_layout);
        waitFor(() -> warning.getVisibility() == View.VISIBLE);
        assertEquals(null, playing(null));

        tap(player.findViewById(R.id.continue_text));
        assertEquals(View.GONE, warning.getVisibility());
        assertEquals(played("vod/101/1/smooth.mp4"), playing(null));
        // The 继续 choice is stored here. The next detail screen reads it and skips the warning.
        assertTrue(Preferences.INSTANCE.getshowwifi());

        // the next title asks no more
        JsonObject recommended = fy("mblVf/getRecommendListByVfTag").getAsJsonObject("body").getAsJsonArray("typeList")
                .get(0).getAsJsonObject();
        View row = scrollTo(detail.findViewById(R.id.detail_tuijian_list), recommended.get("name").getAsString());
        tap(((View) row.getParent()).findViewById(R.id.tuijian_img));
        MyPlayer next = startedActivity(DetailActivity.class).findViewById(R.id.detail_player);
        // Only the suffix is checked, because the vfid of the recommended title is not fixed by
        // this test.
        waitFor(() -> playerUrl(next) != null && playerUrl(next).endsWith("/1/smooth.mp4"));
        assertEquals(View.GONE, next.findViewById(R.id.wifi_tip_layout).getVisibility());
    }

    /** Errors of jobs 13 and 14: a guest's 开通 asks for a login; a play address that can't be had is told. */
    @Test
    public void guestOpenVipAsksLoginAndAFailedPlayAddressIsTold() throws Exception {
        onWifi();
        DetailActivity detail = openFromHome("星港追光");
        MyPlayer player = detail.findViewById(R.id.detail_player);
        waitFor(() -> played("vod/104/1/smooth.mp4").equals(playerUrl(player)));
        tap(player.getStartButton());
        seek(player, 10);
        tap(player.findViewById(R.id.vip_open_button));
        // As a guest, 开通 goes straight to the login screen instead of the VIP popup.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // The port is kept so the server comes back where the app was already sending its
        // requests.
        int port = server.getPort();
        server.stop();
        try {
            ((ListView) tapForPopup(player.findViewById(R.id.qingxidu))).performItemClick(null, 2, 2);
            waitFor(() -> "获取地址失败".equals(lastToast()));
            // After the failed request the player keeps the address it had.
            assertTrue(playerUrl(player).endsWith("/play/vod/104/1/smooth.mp4"));
        } finally {
            server.start(port);
            // connections kept from before the stop are dead
            OkHttpUtils.getOkHttpClient().connectionPool().evictAll();
        }
    }
}
