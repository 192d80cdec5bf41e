package zcool.fy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.nim.uikit.session.P2PSessionActivity;

import org.junit.Test;

import zcool.fy.activity.MyFriendActivity;
import zcool.fy.activity.user.AddFriendActivity;
import zcool.fy.activity.user.FriendDetailActivity;
import zcool.fy.activity.user.FriendSearchActivity;
import zcool.fy.utils.HttpConstants;

/** Jobs 46-48: the friends list and its requests, a friend's page, and finding and adding friends. */
public class FriendJobsTest extends MeJobsTestBase {

    /** Me tab, 我的朋友: the friends screen of the logged-in user. */
    private static MyFriendActivity openFriends() {
        tap(openMeTab().findViewById(R.id.user_friend));
        return startedActivity(MyFriendActivity.class);
    }

    /** Types the word into the search box and presses the keyboard's done key. */
    private static void search(FriendSearchActivity screen, String word) {
        EditText box = screen.findViewById(R.id.et_friend_search);
        box.setText(word);
        // The done action runs the search as the keyboard key would.
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /** Job 46: a request one user sent shows on the other's friends screen; accepting makes them friends, a swipe deletes. */
    @Test
    public void acceptRequestThenDeleteFriend() {
        logIn("13000000002", "123456");
        // The nickname is read now, because the second login replaces CURRENT_USER.
        String requester = HttpConstants.CURRENT_USER.getBody().getUser().getNickName();
        tap(openFriends().findViewById(R.id.my_friend_search));
        FriendSearchActivity search = startedActivity(FriendSearchActivity.class);
        search(search, "13000000001");
        // Only a user who is not yet a friend has a row offering 添加.
        TextView add = row(search.findViewById(R.id.rv_friend_search_result), "添加").findViewById(R.id.tv_friend_accept);
        tap(add);
        waitFor(() -> "已发送".equals(add.getText().toString()));

        // Logs in as the receiver within the same test to see the request.
        logIn("13000000001", "123456");
        MyFriendActivity friends = openFriends();
        RecyclerView requests = friends.findViewById(R.id.rv_check_addmsg);
        RecyclerView list = friends.findViewById(R.id.rv_friend_contacts);
        tap(row(requests, requester).findViewById(R.id.tv_friend_accept));
        // Accepting moves the requester from the request list into the friends list.
        View friend = row(list, requester);
        assertTrue(noRow(requests, requester));

        tap(needViewWithText(friend, "删除"));
        assertTrue(noRow(list, requester));
        // opened again, the list comes from the server, which no longer has the friend
        list = openFriends().findViewById(R.id.rv_friend_contacts);
        // An effectively final copy for use in the lambda below.
        RecyclerView reopened = list;
        waitFor(() -> reopened.getAdapter() != null);
        assertTrue(noRow(reopened, requester));
    }

    /** Job 47: a tap on a friend opens the friend's page; the remark name given there is kept; 发消息 opens the chat with that friend. */
    @Test
    public void friendPageRemarkNameAndChat() {
        logIn("13000000002", "123456");
        MyFriendActivity friends = openFriends();
        tap(row(friends.findViewById(R.id.rv_friend_contacts), "木子"));
        // Opening a friend finishes the friends screen, so going back starts a new one.
        assertTrue(friends.isFinishing());
        FriendDetailActivity detail = startedActivity(FriendDetailActivity.class);
        EditText name = detail.findViewById(R.id.tv_friend_detail_name);
        waitFor(() -> name.getText().length() > 0);

        // The name field is locked until 编辑 is tapped, and done locks it again and saves.
        assertFalse(name.isEnabled());
        tap(detail.findViewById(R.id.friend_detail_edit));
        assertTrue(name.isEnabled());
        name.setText("老木");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(name.isEnabled());
        waitFor(() -> "修改成功".equals(lastToast()));

        tap(detail.findViewById(R.id.iv_friend_detail_back));
        friends = startedActivity(MyFriendActivity.class);
        tap(row(friends.findViewById(R.id.rv_friend_contacts), "木子"));
        detail = startedActivity(FriendDetailActivity.class);
        EditText shown = detail.findViewById(R.id.tv_friend_detail_name);
        waitFor(() -> "老木".equals(shown.getText().toString()));
        // The remark replaces the shown name only; the sign line still holds 木子.
        assertEquals("木子", ((TextView) detail.findViewById(R.id.tv_friend_sign)).getText().toString());

        tap(detail.findViewById(R.id.bt_friend_details_msg));
        P2PSessionActivity chat = startedActivity(P2PSessionActivity.class);
        // the chat is with 木子 (user 10003)
        assertEquals("10003", chat.getIntent().getStringExtra(P2PSessionActivity.EXTRA_ACCOUNT));
        // The chat screen shows the friend's account id.
        needViewWithText(chat.getWindow().getDecorView(), "10003");
    }

    /** Job 48: the add page offers its two tabs and the search; a stranger found by phone number gets a request, once. */
    @Test
    public void findAndAddFriend() {
        logIn("13000000003", "123456");
        tap(openFriends().findViewById(R.id.my_friend_edit));
        AddFriendActivity addPage = startedActivity(AddFriendActivity.class);
        String tabs = texts(addPage.findViewById(R.id.tab_add_friend));
        assertTrue(tabs, tabs.contains("联系人列表") && tabs.contains("微信好友"));
        tap(addPage.findViewById(R.id.iv_add_friend_search));
        FriendSearchActivity search = startedActivity(FriendSearchActivity.class);

        search(search, "13000000001");
        TextView add = row(search.findViewById(R.id.rv_friend_search_result), "添加").findViewById(R.id.tv_friend_accept);
        tap(add);
        waitFor(() -> "已发送".equals(add.getText().toString()));
        // the server refuses a second request, and the screen shows its reason
        tap(add);
        waitFor(() -> "已发送过好友请求".equals(lastToast()));
    }

    /** Job 48's checks: a friend is shown as already added; a word that matches nobody shows the empty state. */
    @Test
    public void friendSearchShowsFriendsAndEmptyResult() {
        logIn("13000000003", "123456");
        tap(openFriends().findViewById(R.id.my_friend_search));
        FriendSearchActivity search = startedActivity(FriendSearchActivity.class);

        search(search, "13000000002");
        RecyclerView result = search.findViewById(R.id.rv_friend_search_result);
        // 13000000002 is already a friend of this user, so the row offers 已添加 instead of 添加.
        row(result, "已添加");

        search(search, "无此用户");
        View none = search.findViewById(R.id.search_no_friend);
        waitFor(() -> none.getVisibility() == View.VISIBLE);
        // With no match, the empty state replaces the result list.
        assertEquals(View.GONE, result.getVisibility());
    }
}
