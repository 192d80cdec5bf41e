package zcool.fy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import com.google.gson.Gson;
import com.tmall.ultraviewpager.UltraViewPager;

import zcool.fy.activity.MainActivity;
import zcool.fy.activity.PlayActivity;
import zcool.fy.activity.PlayRecordActivity;
import zcool.fy.dialog.CommentDialog;
import zcool.fy.dialog.DownloadDialog;
import zcool.fy.dialog.JujiDialog;
import zcool.fy.fragment.LiveFragment;
import zcool.fy.fragment.UserFragment;
import zcool.fy.fragment.detail.HDuohuaFragment;
import zcool.fy.fragment.hot.HotFragment;
import zcool.fy.fragment.tab.ShortVideoFragment;
import zcool.fy.fragment.tab.TabRecommend;
import zcool.fy.model.DetaiTVjujiModel;
import zcool.fy.model.DetailCommentModel;
import zcool.fy.model.DetailInfoModel;
import zcool.fy.test.LoopActivity;
import zcool.fy.utils.HttpConstants;

/**
 * Job 63: the screens the first commit leaves without an entry point, each hosted by the main
 * screen as its sibling tabs are, with the arguments its code reads.
 */
public class LeftoversJobsTest extends FyTestBase {

    /** The older live tab plays the first channel, shows its name, collects it for a logged-in user and replays its guide. */
    @Test
    public void liveTabShowsTheFirstChannelAndCollectsIt() {
        logIn("13000000001", "123456");
        MainActivity main = launchApp();
        LiveFragment live = new LiveFragment();
        View tab = InteractJobsTest.host(main, live);
        TextView title = tab.findViewById(R.id.live_detail_title);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("综合频道", title.getText().toString());
        String userId = HttpConstants.CURRENT_USER.getBody().getUser().getId();
        tab.findViewById(R.id.live_detail_collect).performClick();
        assertEquals("收藏成功", lastToast());
        waitFor(() -> standIn("mblCollection/collList?pageNum=1&numPerPage=10&type=1&userId=" + userId, null)
                .contains("综合频道"));

        // 回看 in yesterday's guide, once today's is there, plays that programme's own recording
        View guide = live.getChildFragmentManager().getFragments().get(0).getView();
        waitFor(() -> texts(guide).contains("夜间剧场"));
        tap(guide.findViewById(R.id.z_day));
        drainRequests();
        tap(((View) findText(guide, "夜间剧场").getParent()).findViewById(R.id.schedule_status));
        String yesterday = LocalDate.now().minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE);
        View player = tab.findViewById(R.id.live_detail_player);
        waitFor(() -> ("" + ReflectionHelpers.getField(player, "mOriginUrl")).endsWith("/play/record/1/" + yesterday + "/1.mp4"));
    }

    /** The older Me tab asks a guest to log in, and shows a logged-in user's name and opens the play record. */
    @Test
    public void meTabShowsTheUserAndOpensThePlayRecord() {
        MainActivity main = launchApp();
        View guest = InteractJobsTest.host(main, new UserFragment());
        assertTrue(guest.findViewById(R.id.denglu_btn).isShown());
        assertFalse(guest.findViewById(R.id.user_name).isShown());

        logIn("13000000001", "123456");
        View tab = InteractJobsTest.host(main, new UserFragment());
        TextView name = tab.findViewById(R.id.user_name);
        assertTrue(name.isShown());
        assertEquals("小林", name.getText().toString());
        tab.findViewById(R.id.play_record).performClick();
        startedActivity(PlayRecordActivity.class);
    }

    /** The hot page loads its list and a row opens the player on its video. */
    @Test
    public void hotPageListsVideosAndPlaysOne() {
        MainActivity main = launchApp();
        View tab = InteractJobsTest.host(main, new HotFragment());
        RecyclerView list = tab.findViewById(R.id.hot_recyc);
        View name = waitFor(() -> CarrierJobsTest.findInList(list, R.id.tv_short_name_item));
        assertTrue(((TextView) name).getText().length() > 0);
        rowOf(list, name).performClick();
        assertEquals("http://203.0.113.11:8080/vedio/short/502.mp4",
                startedActivity(PlayActivity.class).getIntent().getStringExtra("fileUrl"));
    }

    /** The older short-video tab lists the short videos, and "not interested" takes a row out. */
    @Test
    public void shortVideoTabListsVideosAndDropsADislikedOne() {
        MainActivity main = launchApp();
        View tab = InteractJobsTest.host(main, new ShortVideoFragment());
        RecyclerView list = tab.findViewById(R.id.rv_short_video);
        View first = waitFor(() -> CarrierJobsTest.findInList(list, R.id.tv_short_name_item));
        String firstName = ((TextView) first).getText().toString();
        int rows = list.getAdapter().getItemCount();
        rowOf(list, first).findViewById(R.id.iv_short_islike_item).performClick();
        PopupWindow pop = HomeJobsTest.popupWith(R.id.pop_a);
        pop.getContentView().findViewById(R.id.pop_a).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == rows - 1 && !texts(tab).contains(firstName));
    }

    /** The recommend tab shows the feed it is handed, and a short video of it opens in the browser. */
    @Test
    public void recommendTabShowsTheFeedItIsHanded() {
        MainActivity main = launchApp();
        TabRecommend fragment = new TabRecommend();
        Bundle args = new Bundle();
        args.putString("RECOMMEND", standIn("mblVf/getVfListByType/v2?dicTypeId=94", null));
        fragment.setArguments(args);
        View tab = InteractJobsTest.host(main, fragment);
        assertFalse(tab.findViewById(R.id.tv_recommend_empty).isShown());
        View name = waitFor(() -> CarrierJobsTest.findInList(tab, R.id.tv_name_six_item));
        rowOf(tab.findViewById(R.id.six_model_rv), name).performClick();
        Intent started = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(((TextView) name).getText().toString(), "猫咪的午后");
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertTrue(started.getDataString().endsWith("/short/502.mp4"));
    }

    /** The multi-view channel grid lists the CCTV channels first, and its satellite tab reloads it with those. */
    @Test
    public void multiViewGridSwitchesChannelCategory() {
        MainActivity main = launchApp();
        View grid = InteractJobsTest.host(main, new HDuohuaFragment(main, bean -> { }));
        RecyclerView list = grid.findViewById(R.id.h_channel_list);
        waitFor(() -> CarrierJobsTest.findInList(list, R.id.h_channel_name));
        String cctv = texts(list);
        assertTrue(cctv, cctv.contains("综合频道"));
        grid.findViewById(R.id.weishi_live_h).performClick();
        String satellite = waitFor(() -> CarrierJobsTest.findInList(list, R.id.h_channel_name) != null
                && !texts(list).equals(cctv) ? texts(list) : null);
        assertFalse(satellite, satellite.contains("综合频道"));
    }

    /** The loop test screen, started directly, shows its pager on the second page and turns it by itself. */
    @Test
    public void loopScreenTurnsItsPages() {
        UltraViewPager pager = Robolectric.buildActivity(LoopActivity.class).setup().get().findViewById(R.id.ultra_viewpager_m);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        waitFor(() -> pager.getCurrentItem() == 2);
    }

    /** The episode dialog, given a series' episodes from the server as its owners give them, hands on the tapped one. */
    @Test
    public void episodeDialogHandsOnTheTappedEpisode() {
        MainActivity main = launchApp();
        DetaiTVjujiModel plays = new Gson().fromJson(
                standIn("mblVf/getPlaysListIncludeMzByVf?vfid=202", null), DetaiTVjujiModel.class);
        String[] tapped = new String[1];
        new JujiDialog(main, plays.getBody().getPlaysList(), "202", "长街灯火") {
            @Override
            public void onJujiItemClick(DetaiTVjujiModel.BodyBean.PlaysListBean bean, int position) {
                tapped[0] = bean.getId() + "@" + position;
            }
        }.showDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView list = dialog.findViewById(R.id.details_tv_count_rv);
        View third = waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView number = list.getChildAt(i).findViewById(R.id.details_tv_count_item);
                if (number != null && "3".equals(number.getText().toString())) return number;
            }
            return null;
        });
        third.performClick();
        assertEquals("20203@2", tapped[0]);
    }

    /** The comment sheet, given a title's comments as its owners give them, stops a guest and sends a logged-in user's reply addressed. */
    @Test
    public void commentSheetSendsAnAddressedReply() {
        MainActivity main = launchApp();
        DetailCommentModel comments = new Gson().fromJson(
                standIn("mblVf/viewComment?vfId=201&pageNum=1&numPerPage=10", null), DetailCommentModel.class);
        DetailInfoModel info = new Gson().fromJson(
                standIn("mblVf/getVfInfo?vfid=201", null), DetailInfoModel.class);
        String[] sent = new String[1];
        new CommentDialog(main, comments.getBody().getCommentList(), info) {
            @Override
            public void onDialogSendClick(String data, String userId, String contentId, long replayId) {
                sent[0] = data + "|" + userId + "|" + contentId + "|" + replayId;
            }

            @Override
            public void onDialogReplyClick(DetailCommentModel.BodyBean.CommentListBean comment) {
            }

            @Override
            public void onDialogZanClick(DetailCommentModel.BodyBean.CommentListBean comment) {
            }

            @Override
            public void onDialogCloseClick() {
            }
        }.showDialog();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.send_comment).performClick();
        assertEquals("请先登录", lastToast());
        assertEquals(null, sent[0]);

        logIn("13000000001", "123456");
        DetailCommentModel.BodyBean.CommentListBean first = comments.getBody().getCommentList().get(0);
        View row = waitFor(() -> CarrierJobsTest.findInList(sheet.findViewById(R.id.comment_list), R.id.comment_reply));
        row.performClick();
        ((TextView) sheet.findViewById(R.id.input_comment)).setText("同感");
        sheet.findViewById(R.id.send_comment).performClick();
        assertEquals("@" + first.getNickName() + "同感|" + HttpConstants.CURRENT_USER.getBody().getUser().getId()
                + "|201|" + first.getId(), sent[0]);
    }

    /** The download sheet's quality picker sets the quality the user picks. */
    @Test
    public void downloadSheetPicksAQuality() {
        MainActivity main = launchApp();
        new DownloadDialog(main, null) {
            @Override
            public void onDowloadItemClick(int pos) {
            }
        }.showDialog();
        TextView quality = ShadowDialog.getLatestDialog().findViewById(R.id.choose_quality);
        quality.performClick();
        ListView qualities = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        shadowOf(qualities).performItemClick(2);
        assertEquals("高清", quality.getText().toString());
    }

    /** The row of a list that holds a view. */
    private static View rowOf(RecyclerView list, View inside) {
        View row = inside;
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }
}
