/*
 * Exercises the detail screen's comments, collect, like, dislike and share actions. Each outcome
 * is checked on screen, through views and toasts, and on the server, by querying its own endpoints
 * with fy. The helpers comment, row and send find a comment by its text in the server's list or in
 * the popup's list, and post text through the popup's input. Tests log in where the action needs a
 * user. The guest test checks the login prompts first and only then logs in for the empty-comment
 * check.
 */
package zcool.fy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import zcool.fy.activity.DetailActivity;
import zcool.fy.activity.LoginActivity;

/** Jobs 16-18 on a title's detail screen: comments, collect / like / dislike, and sharing to WeChat. */
public class CommentJobsTest extends DetailJobsBase {

    /** The comment of the title with this text, as the server stand-in lists it to the viewer. */
    private static JsonObject comment(String vfid, String viewer, String text) {
        // Only page 1 with up to 100 comments is asked for, so a comment beyond the first hundred
        // is not found. Passing the viewer's id lets per-user fields such as isZan reflect that
        // user.
        JsonArray list = fy("mblVf/viewComment?vfId=" + vfid + "&pageNum=1&numPerPage=100&userId=" + viewer)
                .getAsJsonObject("body").getAsJsonArray("commentList");
        // Returns the first comment whose text matches exactly; null when none matches, which
        // makes a caller's chained get throw a NullPointerException.
        for (JsonElement c : list) {
            if (c.getAsJsonObject().get("comment").getAsString().equals(text)) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    /** The comment row (in the shown comment list) whose text is text. */
    private static View row(View comments, String text) {
        // scrollTo returns the text view; two getParent steps climb to the row, so the row's name,
        // reply, like and add-friend views can be found from it.
        return (View) scrollTo(comments.findViewById(R.id.comment_list), text).getParent().getParent();
    }

    private static void send(View comments, String text) {
        ((EditText) comments.findViewById(R.id.input_comment)).setText(text);
        tap(comments.findViewById(R.id.send_comment));
    }

    /** Job 16: read the comments, post one, reply to one, like one, and ask its writer to be a friend. */
    @Test
    public void commentsReadPostReplyLikeAndAddFriend() {
        logIn("13000000001", "123456");
        DetailActivity detail = openFromHome("青石巷");
        TextView count = detail.findViewById(R.id.hot_comment);
        // Polls until the counter ends with the suffix, then parses the number before it; a
        // counter reading 5 plus the suffix gives 5. Returning null keeps waitFor waiting.
        int before = waitFor(() -> count.getText().toString().endsWith("热评")
                ? Integer.valueOf(count.getText().toString().replace("热评", "")) : null);
        View comments = tapForPopup(count);
        View first = row(comments, "老巷子的味道拍出来了");
        assertEquals("阿杰", ((TextView) first.findViewById(R.id.user_comment_name)).getText().toString());
        row(comments, "第三集哭了");

        send(comments, "巷口那家店还在吗");
        waitFor(() -> "评论成功！".equals(lastToast()));
        row(comments, "巷口那家店还在吗");
        // Posting adds one to the shown counter, so a counter that started at 5 must now read 6
        // followed by the suffix.
        assertEquals((before + 1) + "热评", count.getText().toString());

        tap(row(comments, "老巷子的味道拍出来了").findViewById(R.id.comment_reply));
        send(comments, "同感");
        // A reply is listed with the parent writer's name in front, in the form @name:text.
        row(comments, "@阿杰:同感");
        JsonObject parent = comment("201", "10001", "老巷子的味道拍出来了");
        // The reply's commentId on the server must equal the parent's id, which shows it was
        // stored as a reply and not as a new top-level comment.
        assertEquals(parent.get("id").getAsString(), comment("201", "10001", "@阿杰:同感").get("commentId").getAsString());

        View liked = row(comments, "第三集哭了");
        int likes = comment("201", "10001", "第三集哭了").get("goodCount").getAsInt();
        tap(liked.findViewById(R.id.comment_zan));
        // The like count on the row rises at once; the wait that follows checks that the server
        // also set isZan.
        assertEquals(String.valueOf(likes + 1), ((TextView) liked.findViewById(R.id.comment_zan_num)).getText().toString());
        waitFor(() -> comment("201", "10001", "第三集哭了").get("isZan").getAsInt() == 1);

        TextView add = row(comments, "第三集哭了").findViewById(R.id.user_comment_add_friend);
        assertEquals("加好友", add.getText().toString());
        tap(add);
        waitFor(() -> "已发送".contentEquals(add.getText()));
        // The request must appear among user 10003's friend messages, with the asker's id 10001
        // quoted in the JSON.
        JsonArray asks = fy("mblUser/checkFriendMessage?userId=10003").getAsJsonObject("body").getAsJsonArray("message");
        assertTrue(asks.toString(), asks.toString().contains("\"10001\""));
    }

    private static JsonObject info(String vfid, String userId) {
        return fy("mblVf/getVfInfo?vfid=" + vfid + "&userId=" + userId).getAsJsonObject("body").getAsJsonObject("vfinfo");
    }

    /** Job 17: collect (and uncollect), like and dislike a title; the server stand-in keeps each. */
    @Test
    public void collectLikeAndDislikeATitle() {
        logIn("13000000002", "123456");
        logIn("13000000002", "123456");
        DetailActivity detail = openFromHome("雨季来信");
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("次播放"));
        settle();

        tap(detail.findViewById(R.id.detail_collect));
        assertEquals("收藏成功", lastToast());
        // Collect toggles: this tap sets the server's isCollect to 1, and the second tap sets it
        // back to 0.
        waitFor(() -> info("103", "10002").get("isCollect").getAsInt() == 1);
        assertTrue(fy("mblCollection/collList?userId=10002&pageNum=1&numPerPage=10&type=0").toString().contains("雨季来信"));
        tap(detail.findViewById(R.id.detail_collect));
        assertEquals("取消收藏", lastToast());
        waitFor(() -> info("103", "10002").get("isCollect").getAsInt() == 0);

        tap(detail.findViewById(R.id.detail_zan));
        assertEquals("点赞成功", lastToast());
        waitFor(() -> info("103", "10002").get("isZan").getAsInt() == 1);

        tap(detail.findViewById(R.id.detail_cai));
        // Dislike shows no toast that is checked here, so only the server's isBullshit flag proves
        // it was stored.
        waitFor(() -> info("103", "10002").get("isBullshit").getAsInt() == 1);
    }

    /** Job 18: the share sheet hands a link of the title to the WeChat SDK, whose answer (no WeChat here) is its own. */
    @Test
    public void shareATitleToWechat() {
        DetailActivity detail = openFromHome("雨季来信");
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("次播放"));
        tap(detail.findViewById(R.id.detail_share));
        // The share sheet is a popup window, found as the latest one the application has shown.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        tap(sheet.getContentView().findViewById(R.id.wx_friends));
        assertFalse(sheet.isShowing());
        List<ShadowLog.LogItem> sdk = ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10");
        // The test asserts the SDK's last log line under its tag, a failed sendReq, which proves
        // the share reached the SDK.
        assertTrue(sdk.toString(), sdk.get(sdk.size() - 1).msg.startsWith("sendReq failed"));
    }

    /** Errors of jobs 16 and 17: a guest's comment and collect ask for a login; an empty comment is refused. */
    @Test
    public void guestsLogInFirstAndEmptyCommentsAreRefused() {
        DetailActivity detail = openFromHome("青石巷");
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("热评"));
        View comments = tapForPopup(detail.findViewById(R.id.hot_comment));
        send(comments, "好看");
        // As a guest, sending goes no further than the login toast and a started LoginActivity.
        assertEquals("请先登录", lastToast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        tap(detail.findViewById(R.id.detail_collect));
        assertEquals("请先登录", lastToast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // After logging in, the same popup refuses an empty text with its own toast.
        logIn("13000000001", "123456");
        send(comments, "");
        assertEquals("评论不能为空", lastToast());
    }
}
