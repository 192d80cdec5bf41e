package zcool.fy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.Consumer;

import zcool.fy.activity.EditActivity;
import zcool.fy.activity.MainActivity;
import zcool.fy.activity.MyInfoSActivity;
import zcool.fy.activity.PassWordActivity;
import zcool.fy.activity.UserPrivateActivity;
import zcool.fy.utils.MD5Util;

/** Jobs 39-41 from the Me tab's avatar: the profile and avatar, the password, the privacy switches. */
public class ProfileJobsTest extends UserJobsTestBase {

    /** Logged in, Me tab → the avatar → the profile screen. */
    static MyInfoSActivity profileOf(MainActivity main) {
        meTab(main);
        tap(main.findViewById(R.id.user_img));
        return startedActivity(MyInfoSActivity.class);
    }

    /** The screen the activity started last for a result: the user works in it, then its result goes back. */
    static <A extends Activity> void forResult(Activity from, Class<A> type, Consumer<A> user) {
        // This takes the pending request off the opener. Clearing the application's queue keeps
        // the same start from being read again by a later startedActivity check.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The screen is built from the very intent it was started with, so any extras the opener
        // put on it reach it.
        A screen = Robolectric.buildActivity(type, started.intent).setup().get();
        user.accept(screen);
        // The result goes back under the original intent, so the opener's onActivityResult sees
        // the request code it used.
        shadowOf(from).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    static void editRow(MyInfoSActivity info, int row, String text) {
        tap(info.findViewById(row));
        forResult(info, EditActivity.class, edit -> {
            // the counter counts the text the screen opens with (the nickname is 6 characters)
            String[] count = ((TextView) edit.findViewById(R.id.num_text)).getText().toString().split("/");
            // The counter reads "left/max", so left must equal max minus the length already in the
            // field; for example, 20 as max with a 6-character nickname must show 14.
            assertEquals(Integer.parseInt(count[1]) - ((EditText) edit.findViewById(R.id.edit_text)).length(), Integer.parseInt(count[0]));
            type(edit, R.id.edit_text, text);
            tap(edit.findViewById(R.id.page_edit));
        });
    }

    /** The picture the system's gallery, then its cropper, hand back: a file they write. */
    static void picture(Uri file, int size) {
        // file.getPath() is opened as a local path, so the Uri must be a file Uri, as Uri.fromFile
        // gives.
        try (FileOutputStream out = new FileOutputStream(file.getPath())) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A write failure is turned into an assertion error so the test fails rather than
            // going on without the picture.
            throw new AssertionError(e);
        }
    }

    @Test
    public void editProfileAndAvatar() {
        // A fresh account keeps these edits away from the shared account 13000000001 that other
        // tests log in with.
        newAccount("13905000391", "123456");
        logIn("13905000391", "123456");
        MainActivity main = launchApp();
        MyInfoSActivity info = profileOf(main);
        tap(info.findViewById(R.id.page_edit));
        // The new account has no signature yet, so saving before any edit is refused.
        assertEquals("签名不能为空", lastToast());

        editRow(info, R.id.nicheng_layout, "新昵称");
        editRow(info, R.id.qianming_layout, "每天一部片");
        // Picking woman is what later shows up as "sex":"1" in the profile.
        tap(info.findViewById(R.id.woman));
        tap(info.findViewById(R.id.shengri_layout));
        AlertDialog date = (AlertDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 2 is March, matching the expected
        // "1999-03-04".
        find(date.getWindow().getDecorView(), DatePicker.class).updateDate(1999, 2, 4);
        date.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        tap(info.findViewById(R.id.place_layout));
        forResult(info, EditActivity.class, edit -> {
            ListView levels = find(edit.findViewById(R.id.content), ListView.class);
            // The place picker has three levels, province, city and district, and each tap takes
            // the first row; together they give "北京市北京市东城区".
            for (int level = 0; level < 3; level++) {
                levels.performItemClick(null, 0, 0);
            }
            tap(edit.findViewById(R.id.page_edit));
        });

        // avatar: the gallery (once the storage permission is given), then the cropper
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tap(info.findViewById(R.id.touxiang_layout));
        ListView sheet = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // Row 1 of the avatar sheet is the choice that leads to the gallery, as the ACTION_PICK
        // check below confirms.
        sheet.performItemClick(null, 1, 1);
        ShadowActivity.PermissionsRequest ask = shadowOf(info).getLastRequestedPermission();
        // One start for a result is taken off the queue here, so the next call reads the start
        // made after the permission is granted.
        shadowOf(info).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions);
        // The grant is delivered by calling the callback directly, as the system would after the
        // user allows the request.
        info.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult gallery = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        Uri picked = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "picked.png"));
        picture(picked, 600);
        shadowOf(info).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // Once the gallery answers, the screen asks for a crop; the cropper writes to the file
        // named in EXTRA_OUTPUT, so the result intent can stay empty.
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        picture(crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), 480);
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

        tap(info.findViewById(R.id.page_edit));
        // The save and the upload finish later, so the toast and the profile are awaited rather
        // than read at once.
        waitFor(() -> "修改信息成功".equals(lastToast()));
        waitFor(() -> standIn("mblUser/profile?phone=13905000391", null).contains("/upload/head/"));
        String profile = standIn("mblUser/profile?phone=13905000391", null);
        for (String field : new String[]{"\"sex\":\"1\"", "\"birthday\":\"1999-03-04\"", "\"city\":\"北京市北京市东城区\""}) {
            assertTrue(profile, profile.contains(field));
        }
        // Back on the main screen, the name area's first line must show the new nickname.
        comeBack(main);
        waitFor(() -> texts(main.findViewById(R.id.ll_name)).startsWith("新昵称\n"));
    }

    @Test
    public void changePassword() {
        newAccount("13905000401", "123456");
        logIn("13905000401", "123456");
        MyInfoSActivity info = profileOf(launchApp());
        tap(info.findViewById(R.id.password_change_layout));
        PassWordActivity password = startedActivity(PassWordActivity.class);
        type(password, R.id.old_password, "123456");
        type(password, R.id.new_password, "abc12345");
        type(password, R.id.queren_new_password, "abc12345");
        assertEquals("修改成功", reply(password, R.id.save));
        assertTrue(password.isFinishing());
        // A direct login with the MD5 of the new password must now succeed with rspCode 0.
        String login = standIn("mblUser/login", "{\"phone\":\"13905000401\",\"type\":1,\"passWord\":\""
                + MD5Util.md5Code("abc12345") + "\"}");
        assertTrue(login, login.contains("\"rspCode\":\"0\""));
    }

    @Test
    public void passwordFormErrors() {
        // The form checks run in a fixed order, and each step fills only the next field, so each
        // tap reaches exactly one more check.
        logIn("13000000001", "123456");
        MyInfoSActivity info = profileOf(launchApp());
        tap(info.findViewById(R.id.password_change_layout));
        PassWordActivity password = startedActivity(PassWordActivity.class);
        tap(password.findViewById(R.id.save));
        assertEquals("旧密码不能空", lastToast());
        type(password, R.id.old_password, "000000");
        tap(password.findViewById(R.id.save));
        assertEquals("新密码不能空", lastToast());
        type(password, R.id.new_password, "12345");
        tap(password.findViewById(R.id.save));
        assertEquals("确认密码不能空", lastToast());
        type(password, R.id.queren_new_password, "54321");
        tap(password.findViewById(R.id.save));
        assertEquals("两次输入的新密码不一致", lastToast());
        type(password, R.id.queren_new_password, "12345");
        tap(password.findViewById(R.id.save));
        // "12345" has 5 characters, below the 6 to 18 allowed.
        assertEquals("密码长度为6到18位", lastToast());
        type(password, R.id.new_password, "654321");
        type(password, R.id.queren_new_password, "654321");
        // Only now does the form pass every local check, so the server itself rejects the wrong
        // old password "000000" and the screen stays open.
        assertEquals("原密码错误", reply(password, R.id.save));
        assertFalse(password.isFinishing());
    }

    @Test
    public void privacySwitches() {
        logIn("13000000001", "123456");
        MyInfoSActivity info = profileOf(launchApp());
        tap(info.findViewById(R.id.privat_layout));
        UserPrivateActivity privacy = startedActivity(UserPrivateActivity.class);
        // Each of the six switches must be shown and start unchecked, so a single tap turns it on.
        int[] switches = {R.id.switch0, R.id.switch1, R.id.switch2, R.id.switch3, R.id.switch4, R.id.switch5};
        for (int id : switches) {
            Switch option = privacy.findViewById(id);
            assertTrue(option.isShown());
            tap(option);
            assertTrue(option.isChecked());
        }
        tap(privacy.findViewById(R.id.back_img));
        assertTrue(privacy.isFinishing());
    }
}
