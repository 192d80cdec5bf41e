package zcool.fy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.Test;

import zcool.fy.activity.user.UserFeedBackActivity;

/** Job 51: feedback (Me tab, 意见反馈): a category, its reasons, a description and a contact, sent to the server. */
public class FeedbackJobsTest extends MeJobsTestBase {

    /** Opens feedback logged in and taps the category: the child page of its reasons. */
    private static UserFeedBackActivity openCategory(String category) {
        logIn("13000000001", "123456");
        tap(openMeTab().findViewById(R.id.user_feedback));
        UserFeedBackActivity feedback = startedActivity(UserFeedBackActivity.class);
        RecyclerView home = feedback.findViewById(R.id.feed_back_home);
        // The home list holds 8 categories.
        assertEquals(8, waitFor(home::getAdapter).getItemCount());
        tap(row(home, category).findViewById(R.id.tv_feed_home_item));
        // The description field exists only after a category's child page is shown.
        waitFor(() -> feedback.findViewById(R.id.feeb_back_a) != null);
        return feedback;
    }

    /** A 缓存问题 report with a second reason checked reaches the server; the screen says so and closes. */
    @Test
    public void feedbackIsSent() {
        // The count taken before is also the index the new entry will have.
        int before = server.feedback().size();
        UserFeedBackActivity feedback = openCategory("缓存问题");
        RecyclerView reasons = feedback.findViewById(R.id.feed_back_child);
        tap(row(reasons, "缓存失败").findViewById(R.id.cb_feed_item));
        ((EditText) feedback.findViewById(R.id.feeb_back_a)).setText("缓存到一半就停了");
        ((EditText) feedback.findViewById(R.id.feeb_back_b)).setText("me@example.com");
        tap(feedback.findViewById(R.id.bt_feed_submit));
        waitFor(() -> "提交成功".equals(lastToast()));
        assertTrue(feedback.isFinishing());

        List<String> sent = server.feedback();
        assertEquals(before + 1, sent.size());
        JsonObject f = JsonParser.parseString(sent.get(before)).getAsJsonObject();
        assertEquals("10001", f.get("userId").getAsString());
        // 缓存问题 is sent as opinType "1".
        assertEquals("1", f.get("opinType").getAsString());
        // content lists each checked reason followed by 、. 无法缓存 is included although only 缓存失败 was
        // tapped.
        assertEquals("无法缓存、缓存失败、", f.get("content").getAsString());
        assertEquals("缓存到一半就停了", f.get("description").getAsString());
        assertEquals("me@example.com", f.get("phone").getAsString());
    }

    /** Nothing is sent without a description or with a contact that is neither e-mail nor phone; the description stops at 50. */
    @Test
    public void feedbackChecksItsFields() {
        int before = server.feedback().size();
        UserFeedBackActivity feedback = openCategory("播放问题");
        EditText description = feedback.findViewById(R.id.feeb_back_a);
        EditText contact = feedback.findViewById(R.id.feeb_back_b);

        tap(feedback.findViewById(R.id.bt_feed_submit));
        assertEquals("详细情况不能为空", lastToast());

        description.setText("卡");
        // 12345 is neither an e-mail address nor a phone number.
        contact.setText("12345");
        tap(feedback.findViewById(R.id.bt_feed_submit));
        assertEquals("联系方式格式不正确", lastToast());

        // 60 characters are typed. The field keeps 50 and warns, with no submit needed.
        description.setText(new String(new char[60]).replace('\0', '卡'));
        assertEquals(50, description.length());
        assertEquals("详细情况不能超过50个字符", lastToast());

        // None of the three attempts reached the server.
        assertEquals(before, server.feedback().size());
        assertFalse(feedback.isFinishing());
    }
}
