/*
 * Drives the watch-room flow from a logged-in live channel screen. The 包间 icon's dialog builds a
 * room and starts ChatRoomActivity, and that room's 竞猜 tab leads on to the quiz form and the quiz
 * detail. buildRoomForm, createRoom, quizTab and pickEndTime hold the steps the tests share.
 * createRoom pauses the channel screen and returns the room's controller, so a test can pause and
 * resume the room around a child screen and get its lists to reload. Besides toasts and shown
 * texts, the tests check what was saved by reading the getRoom and getGuessUserAnswerList answers
 * through standIn.
 */
package zcool.fy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import zcool.fy.activity.ChatRoomActivity;
import zcool.fy.activity.LiveDetailActivity;
import zcool.fy.activity.MyFriendActivity;
import zcool.fy.activity.quiz.CreatQuizActivity;
import zcool.fy.activity.quiz.QuizDetailActivity;
import zcool.fy.player.ChatRoomPlayer;

/** Jobs 31 (create a watch room), 32 (the chat room) and 33 (room quizzes), and their checks. */
public class RoomJobsTest extends LiveJobsTestBase {

    /** Job 31: the 包间 icon offers a room named after the channel; creating it opens the chat room. */
    @Test
    public void createRoomFromTheChannel() throws Exception {
        logIn("13000000001", "123456");
        LiveDetailActivity live = openLiveDetail("综合频道").get();
        // The 包间 tap opens a dialog fragment; buildRoomForm waits for it and returns its view.
        tap(live.findViewById(R.id.live_detail_baojian));
        View form = buildRoomForm(live);
        EditText name = form.findViewById(R.id.et_build_room_name);
        // The name field comes prefilled with the channel name; the test then replaces it and sets
        // a password after tapping build_room_password.
        assertEquals("综合频道", name.getText().toString());
        name.setText("周末一起看");
        tap(form.findViewById(R.id.build_room_password));
        ((EditText) form.findViewById(R.id.et_password_value)).setText("2468");
        tap(form.findViewById(R.id.submit_build_room));

        ChatRoomActivity room = startedActivity(ChatRoomActivity.class);
        // The room id is read from the started intent's roomid extra, defaulting to 0 when the
        // extra is absent.
        int id = room.getIntent().getIntExtra("roomid", 0);
        String info = standIn("mblRoom/getRoom?roomID=" + id, null);
        // The saved room must hold the typed name, owner 10001, video 1 and password 2468; passing
        // info as the message prints the whole answer when a part is missing.
        assertTrue(info, info.contains("\"name\":\"周末一起看\"") && info.contains("\"userId\":\"10001\"")
                && info.contains("\"videoId\":\"1\"") && info.contains("\"password\":\"2468\""));
    }

    /** Job 32: the room shows its name, plays its channel, keeps a local chat, shares and opens its settings. */
    @Test
    public void chatRoomPlaysChatsSharesAndSets() throws Exception {
        logIn("13000000001", "123456");
        // Only the activity is needed here, since this test never pauses the room.
        ChatRoomActivity room = createRoom("球迷之家").get();
        View root = room.getWindow().getDecorView();
        waitFor(() -> "球迷之家".equals(((TextView) room.findViewById(R.id.room_title)).getText().toString()));
        ChatRoomPlayer player = room.findViewById(R.id.chat_player);
        // The player first plays the smooth stream of channel 1; picking position 2 in the quality
        // popup must switch it to the high stream.
        waitFor(() -> played("live/1/0/smooth.mp4").equals(playing(player)));
        // the player's quality list switches the stream
        tap(player.findViewById(R.id.qingxidu));
        ListView qualities = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's content view is a ListView, and the click passes 2 both as the position and
        // as the id.
        qualities.performItemClick(qualities.getChildAt(2), 2, 2);
        waitFor(() -> played("live/1/0/high.mp4").equals(playing(player)));
        // The room's tab strip has to show both 聊天室 and 竞猜, the second being the page quizTab
        // switches to.
        String tabs = texts(room.findViewById(R.id.chatroom_tab));
        assertTrue(tabs, tabs.contains("聊天室") && tabs.contains("竞猜"));

        // the chat is local: seeded lines, then what is sent
        waitFor(() -> withText(root, "你好"));
        ((EditText) root.findViewById(R.id.input_msg)).setText("开球了");
        tap(root.findViewById(R.id.send_btn));
        // The sent line must show on screen, next to the seeded 你好; the voice button only answers
        // 暂无语音功能.
        waitFor(() -> withText(root, "开球了"));
        tap(root.findViewById(R.id.yuyin_btn));
        assertEquals("暂无语音功能", lastToast());

        tap(room.findViewById(R.id.share_room));
        // Sharing ends with the 取消了 toast.
        assertEquals("取消了", lastToast());

        // settings: the room's members in the kick and mute lists, its password field
        tap(room.findViewById(R.id.setting));
        Dialog settings = ShadowDialog.getLatestDialog();
        View kick = settings.findViewById(R.id.kick_user_list);
        // The kick list is expected to hold exactly one row. Tapping no must keep change_room_pass
        // hidden, and wancheng must close the dialog.
        waitFor(() -> ((android.support.v7.widget.RecyclerView) kick).getChildCount() == 1);
        tap(settings.findViewById(R.id.no));
        assertEquals(View.GONE, settings.findViewById(R.id.change_room_pass).getVisibility());
        tap(settings.findViewById(R.id.wancheng));
        assertFalse(settings.isShowing());

        // add_friends opens MyFriendActivity.
        tap(room.findViewById(R.id.add_friends));
        startedActivity(MyFriendActivity.class);
    }

    /** Job 33: the owner creates a quiz of three options, it is listed, and a vote shows in its answers. */
    @Test
    public void ownerCreatesQuizAndVotes() throws Exception {
        logIn("13000000001", "123456");
        ActivityController<ChatRoomActivity> room = createRoom("竞猜房");
        View root = room.get().getWindow().getDecorView();
        quizTab(room.get());
        // The quiz page starts empty and shows 暂无竞猜 before the owner creates anything.
        waitFor(() -> withText(root, "暂无竞猜"));
        tap(root.findViewById(R.id.creat_quiz));
        // The room is paused while the quiz form is in front and resumed once the form finishes;
        // the list must show the new quiz after the resume.
        room.pause();

        CreatQuizActivity form = startedActivity(CreatQuizActivity.class);
        ((EditText) form.findViewById(R.id.quiz_creat_title)).setText("谁先进球");
        ((EditText) form.findViewById(R.id.option_1)).setText("主队");
        ((EditText) form.findViewById(R.id.option_2)).setText("客队");
        EditText third = form.findViewById(R.id.option_3);
        // The third option is hidden until plus_2 is tapped, so the tap comes before the text is
        // set.
        assertFalse(third.isShown());
        tap(form.findViewById(R.id.plus_2));
        third.setText("都不进");
        // The end time has to be picked before creat_btn; without it the form refuses with
        // 结束时间不能为空, as checked in roomNameQuizFormAndVoteChecks.
        pickEndTime(form);
        tap(form.findViewById(R.id.creat_btn));
        waitFor(form::isFinishing);
        assertEquals("创建成功", lastToast());

        room.resume();
        waitFor(() -> withText(root, "谁先进球"));
        tap(root.findViewById(R.id.join_quiz));
        QuizDetailActivity quiz = startedActivity(QuizDetailActivity.class);
        // For a quiz with three options the detail shows item_3 and layout3 but keeps layout4
        // GONE.
        waitFor(() -> "都不进".equals(((TextView) quiz.findViewById(R.id.item_3)).getText().toString()));
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.layout3).getVisibility());
        assertEquals(View.GONE, quiz.findViewById(R.id.layout4).getVisibility());
        // The vote picks option 3 with an amount of 20, and the answers list must then show both
        // that option's text and 20.
        tap(quiz.findViewById(R.id.img_3));
        ((EditText) quiz.findViewById(R.id.input_num)).setText("20");
        tap(quiz.findViewById(R.id.publish_btn));
        View answers = quiz.findViewById(R.id.quiz_result_list);
        waitFor(() -> withText(answers, "都不进") != null && withText(answers, "20") != null);
        assertEquals("投票成功", lastToast());
    }

    /**
     * The checks on these paths: the room name, the quiz form's fields, and a vote without an option
     * or an amount.
     */
    @Test
    public void roomNameQuizFormAndVoteChecks() throws Exception {
        logIn("13000000001", "123456");
        LiveDetailActivity live = openLiveDetail("综合频道").get();
        tap(live.findViewById(R.id.live_detail_baojian));
        View form = buildRoomForm(live);
        ((EditText) form.findViewById(R.id.et_build_room_name)).setText("");
        tap(form.findViewById(R.id.submit_build_room));
        assertEquals("房间名不能为空", lastToast());
        assertNull(startedScreen());

        tap(live.findViewById(R.id.live_detail_baojian));
        // Reopening the dialog and submitting the prefilled channel name does create the room,
        // which the test then takes over through its controller.
        tap(buildRoomForm(live).findViewById(R.id.submit_build_room));
        ActivityController<ChatRoomActivity> room = startedController(ChatRoomActivity.class);
        View root = room.get().getWindow().getDecorView();
        quizTab(room.get());
        // creat_quiz is found by searching the decor view once it exists, since it appears only
        // after the quiz page has loaded.
        tap(waitFor(() -> find(root, v -> v.getId() == R.id.creat_quiz)));
        CreatQuizActivity quizForm = startedActivity(CreatQuizActivity.class);
        View create = quizForm.findViewById(R.id.creat_btn);
        // Each tap fills only the field the last toast named, so the refusals come in order:
        // title, end time, option one, option two. Two options are enough for the form to finish.
        tap(create);
        assertEquals("精彩主题不能为空", lastToast());
        ((EditText) quizForm.findViewById(R.id.quiz_creat_title)).setText("下半场几个球");
        tap(create);
        assertEquals("结束时间不能为空", lastToast());
        pickEndTime(quizForm);
        tap(create);
        assertEquals("选项一不能为空", lastToast());
        ((EditText) quizForm.findViewById(R.id.option_1)).setText("0");
        tap(create);
        assertEquals("选项二不能为空", lastToast());
        ((EditText) quizForm.findViewById(R.id.option_2)).setText("1个以上");
        tap(create);
        waitFor(quizForm::isFinishing);

        // The pause and resume make the room reload its quiz list, which then shows the new title.
        room.pause().resume();
        waitFor(() -> withText(root, "下半场几个球"));
        tap(root.findViewById(R.id.join_quiz));
        QuizDetailActivity quiz = startedActivity(QuizDetailActivity.class);
        waitFor(() -> "0".equals(((TextView) quiz.findViewById(R.id.item_1)).getText().toString()));
        View publish = quiz.findViewById(R.id.publish_btn);
        // A vote with no option, and then one with img_2 but no amount, are both refused. The
        // answer list for this quizid must still be empty afterwards.
        tap(publish);
        assertEquals("请选择一个投票项", lastToast());
        tap(quiz.findViewById(R.id.img_2));
        tap(publish);
        assertEquals("请输入数量", lastToast());
        String guessId = String.valueOf(quiz.getIntent().getIntExtra("quizid", 0));
        assertTrue(standIn("mblRoom/getGuessUserAnswerList?guessID=" + guessId, null).contains("\"body\":[]"));
    }

    /** The form of the room dialog the 包间 icon opens. */
    private static View buildRoomForm(LiveDetailActivity live) {
        // The fragment is looked up by the tag dialogbuildroomFragment, and its view is then
        // awaited too, since the view is not ready as soon as the fragment is found.
        DialogFragment dialog = (DialogFragment) waitFor(() ->
                live.getSupportFragmentManager().findFragmentByTag("dialogbuildroomFragment"));
        return waitFor(dialog::getView);
    }

    /** A room on the first channel, made through the 包间 icon, and its chat room (over the paused channel screen). */
    private static ActivityController<ChatRoomActivity> createRoom(String name) {
        ActivityController<LiveDetailActivity> live = openLiveDetail("综合频道");
        tap(live.get().findViewById(R.id.live_detail_baojian));
        View form = buildRoomForm(live.get());
        ((EditText) form.findViewById(R.id.et_build_room_name)).setText(name);
        tap(form.findViewById(R.id.submit_build_room));
        // The channel screen is paused only after the submit tap, so the room starts over it.
        live.pause();
        return startedController(ChatRoomActivity.class);
    }

    /** Switches the chat room to its 竞猜 tab once the room has loaded. */
    private static void quizTab(ChatRoomActivity room) {
        ViewPager pager = room.findViewById(R.id.chatroom_viewpager);
        // Waiting for the adapter makes sure the pages exist before index 1, the 竞猜 page, is
        // chosen.
        waitFor(() -> pager.getAdapter() != null);
        pager.setCurrentItem(1);
    }

    /** Picks the end time in the date dialog the form opens, keeping the day it offers. */
    private static void pickEndTime(CreatQuizActivity form) {
        tap(form.findViewById(R.id.quiz_end_time));
        // Only the positive button is tapped, so the date the dialog offers first becomes the end
        // time.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        tap(picker.getButton(AlertDialog.BUTTON_POSITIVE));
    }
}
