/*
 * Drives the login screen reached from the Me tab through each way of signing in, and through the
 * register and reset-password forms. After each path it checks what the rest of the app reads:
 * Preferences' login flag and user id, HttpConstants.CURRENT_USER and the Me tab's name block.
 * loginFromMe returns the very LoginActivity the tap started, and passwordLogin fills that screen
 * and blocks until it finishes. This lets a test keep one login screen and reuse it after a
 * register or reset form closes over it. An account made by the register form or by newAccount is
 * the one the later password login uses, and each SMS code comes from server.smsCode for the same
 * phone.
 */
package zcool.fy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;

import zcool.fy.activity.LoginActivity;
import zcool.fy.activity.MainActivity;
import zcool.fy.activity.user.CollectActivity;
import zcool.fy.activity.user.ForgetPassActivity;
import zcool.fy.activity.user.UserRegisterActivity;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.Preferences;

/**
 * Jobs 35-38 from the Me tab's 请登录: log in by password, by SMS code or through a platform's sign-in, register,
 * reset the password.
 */
public class LoginJobsTest extends UserJobsTestBase {

    /** Me tab → 请登录. */
    static LoginActivity loginFromMe(MainActivity main) {
        // The Me tab is shown before the tap because denglu_btn is looked up on main;
        // startedActivity then hands back the LoginActivity that the tap started.
        meTab(main);
        tap(main.findViewById(R.id.denglu_btn));
        return startedActivity(LoginActivity.class);
    }

    /** Logs in on the login screen, by password, and waits until it closes. */
    static void passwordLogin(LoginActivity login, String phone, String password) {
        // Both fields must be filled before the tap, since a tap with either one empty stops at a
        // form check (see loginFormErrors) and the wait below would not be met.
        type(login, R.id.user_phone, phone);
        type(login, R.id.password_text, password);
        tap(login.findViewById(R.id.button_login));
        // Waiting on isFinishing makes the helper return only once the login has closed the
        // screen, so callers can read Preferences and CURRENT_USER straight after.
        waitFor(login::isFinishing);
    }

    @Test
    public void passwordLoginIsWhatTheAppReadsAfterwards() {
        MainActivity main = launchApp();
        // The account 13000000001 with password 123456 is expected to come back as user id 10001;
        // both checks read stored state, not the screen.
        passwordLogin(loginFromMe(main), "13000000001", "123456");
        assertTrue(Preferences.INSTANCE.getIsLogin());
        assertEquals("10001", Preferences.INSTANCE.getUserId());

        comeBack(main);
        // texts ends each shown text with a newline, so the expected value is two lines of the Me
        // card, each followed by "\n".
        waitFor(() -> texts(main.findViewById(R.id.ll_name)).equals("小林\n爱看电影\n"));
        // Once signed in, the login button is hidden and 我的收藏 opens CollectActivity rather than
        // asking for a login.
        assertFalse(main.findViewById(R.id.denglu_btn).isShown());
        tap(main.findViewById(R.id.user_collect));
        startedActivity(CollectActivity.class);
    }

    @Test
    public void smsCodeLogin() {
        MainActivity main = launchApp();
        LoginActivity login = loginFromMe(main);
        // yzm_btn switches the form to code mode; the phone is typed before the code button is
        // tapped, and the button must disable itself after a send.
        tap(login.findViewById(R.id.yzm_btn));
        type(login, R.id.user_phone, "13000000002");
        assertEquals("验证码已发送", reply(login, R.id.yanzhengma_button));
        assertFalse(login.findViewById(R.id.yanzhengma_button).isEnabled());
        // The code is the one server.smsCode gives for the same phone, so the test needs no fixed
        // code.
        type(login, R.id.yzm_text, server.smsCode("13000000002"));
        tap(login.findViewById(R.id.button_login));
        waitFor(login::isFinishing);
        // On this path the user is checked by phone number, read from CURRENT_USER's body, since
        // no password was involved.
        assertEquals("13000000002", HttpConstants.CURRENT_USER.getBody().getUser().getPhoneNo());
        comeBack(main);
        waitFor(() -> texts(main.findViewById(R.id.ll_name)).startsWith("阿杰\n"));
    }

    /** Job 38: an icon signs in with its platform's user, whom the server makes at the first sign-in and finds at the next. */
    @Test
    public void thirdPartyLoginSignsInThePlatformsUser() {
        MainActivity main = launchApp();
        LoginActivity login = loginFromMe(main);
        tap(login.findViewById(R.id.login_weixin));
        waitFor(login::isFinishing);
        assertTrue(Preferences.INSTANCE.getIsLogin());
        String user = Preferences.INSTANCE.getUserId();
        // The nickname is read from CURRENT_USER instead of being fixed, and the Me card is then
        // expected to start with that line.
        String name = HttpConstants.CURRENT_USER.getBody().getUser().getNickName();
        comeBack(main);
        waitFor(() -> texts(main.findViewById(R.id.ll_name)).startsWith(name + "\n"));
        assertFalse(main.findViewById(R.id.denglu_btn).isShown());

        // The set starts with the id from the first WeChat sign-in; each round of the loop builds
        // a fresh LoginActivity directly instead of going through the Me tab.
        Set<String> users = new HashSet<>(Collections.singleton(user));
        // Worked through: WeChat again adds no new id, while QQ and Weibo add one each, so the
        // count is 1 + 0 + 1 + 1 = 3.
        for (int icon : new int[]{R.id.login_weixin, R.id.login_qq, R.id.login_weibo}) {
            LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
            tap(again.findViewById(icon));
            waitFor(again::isFinishing);
            users.add(Preferences.INSTANCE.getUserId());
        }
        // the WeChat user is found again; QQ and Weibo each have their own
        assertEquals(3, users.size());
    }

    @Test
    public void loginFormErrors() {
        LoginActivity login = loginFromMe(launchApp());
        // Each step fixes only the error the previous step hit, so the checks come in order: empty
        // phone, empty password, a 5-character password, then 654321, which reply answers with
        // 密码错误.
        tap(login.findViewById(R.id.button_login));
        assertEquals("用户名不能空", lastToast());
        type(login, R.id.user_phone, "13000000001");
        tap(login.findViewById(R.id.button_login));
        assertEquals("密码不能空", lastToast());
        type(login, R.id.password_text, "12345");
        tap(login.findViewById(R.id.button_login));
        assertEquals("密码长度错误", lastToast());
        type(login, R.id.password_text, "654321");
        assertEquals("密码错误", reply(login, R.id.button_login));

        // In code mode the same pattern runs: an empty code, a 5-digit code answered by a toast,
        // then 000000, which reply answers with 验证码错误.
        tap(login.findViewById(R.id.yzm_btn));
        tap(login.findViewById(R.id.button_login));
        assertEquals("验证码不能为空", lastToast());
        type(login, R.id.yzm_text, "12345");
        tap(login.findViewById(R.id.button_login));
        assertEquals("验证码错误", lastToast());
        type(login, R.id.yzm_text, "000000");
        assertEquals("验证码错误", reply(login, R.id.button_login));
        // A 7-digit phone is refused, and the code button stays enabled, unlike after the
        // successful send in smsCodeLogin.
        type(login, R.id.user_phone, "1300000");
        assertEquals("手机号格式不正确", reply(login, R.id.yanzhengma_button));
        assertTrue(login.findViewById(R.id.yanzhengma_button).isEnabled());

        // After all the failures the screen is still open and no login was stored anywhere.
        assertFalse(login.isFinishing());
        assertNull(HttpConstants.CURRENT_USER);
        assertFalse(Preferences.INSTANCE.getIsLogin());
    }

    @Test
    public void registerThenLogIn() {
        LoginActivity login = loginFromMe(launchApp());
        // The register form opens over the login screen, which the test keeps for the password
        // login at the end.
        tap(login.findViewById(R.id.regiset_text));
        UserRegisterActivity register = startedActivity(UserRegisterActivity.class);
        type(register, R.id.phone_num, "13905000361");
        assertEquals("验证码已发送", reply(register, R.id.yzm_btn));
        type(register, R.id.yzm, server.smsCode("13905000361"));
        type(register, R.id.password, "abcdef");
        assertEquals("注册成功", reply(register, R.id.register_btn));
        // A successful register finishes its form; the login screen behind it is then used by
        // passwordLogin with the new account.
        assertTrue(register.isFinishing());

        passwordLogin(login, "13905000361", "abcdef");
        assertEquals("13905000361", HttpConstants.CURRENT_USER.getBody().getUser().getPhoneNo());
    }

    @Test
    public void resetPasswordThenLogIn() {
        // newAccount creates the phone with its old password before the app starts, so the reset
        // form finds a registered number.
        newAccount("13905000371", "123456");
        LoginActivity login = loginFromMe(launchApp());
        tap(login.findViewById(R.id.forget_passwprd));
        ForgetPassActivity reset = startedActivity(ForgetPassActivity.class);
        type(reset, R.id.phone_num, "13905000371");
        assertEquals("验证码已发送", reply(reset, R.id.yzm_btn));
        type(reset, R.id.yzm, server.smsCode("13905000371"));
        type(reset, R.id.password, "654321");
        assertEquals("重置密码成功", reply(reset, R.id.register_btn));
        assertTrue(reset.isFinishing());

        // Logging in with 654321 succeeds only if the reset changed the stored password.
        passwordLogin(login, "13905000371", "654321");
        assertEquals("13905000371", HttpConstants.CURRENT_USER.getBody().getUser().getPhoneNo());
    }

    @Test
    public void registerAndResetFormErrors() {
        LoginActivity login = loginFromMe(launchApp());
        tap(login.findViewById(R.id.regiset_text));
        UserRegisterActivity register = startedActivity(UserRegisterActivity.class);
        tap(register.findViewById(R.id.register_btn));
        assertEquals("输入的内容不能为空!", lastToast());
        type(register, R.id.phone_num, "13000000001");
        // 13000000001 already exists, so the register form's code button refuses it.
        assertEquals("该手机号已注册", reply(register, R.id.yzm_btn));
        type(register, R.id.phone_num, "13905000362");
        type(register, R.id.yzm, "000000");
        type(register, R.id.password, "abc");
        // A 3-character password is refused by the 6 to 18 length rule; with abcdef the form gets
        // past that rule and 000000 ends in 注册失败.
        tap(register.findViewById(R.id.register_btn));
        assertEquals("密码长度为6到18位", lastToast());
        type(register, R.id.password, "abcdef");
        assertEquals("注册失败", reply(register, R.id.register_btn));
        assertFalse(register.isFinishing());

        tap(login.findViewById(R.id.forget_passwprd));
        ForgetPassActivity reset = startedActivity(ForgetPassActivity.class);
        tap(reset.findViewById(R.id.register_btn));
        assertEquals("输入的内容不能为空!", lastToast());
        type(reset, R.id.phone_num, "13905000363");
        // The reset form reverses the register rule: an unregistered phone is refused, while the
        // existing 13000000001 is taken.
        assertEquals("该手机号未注册", reply(reset, R.id.yzm_btn));
        type(reset, R.id.phone_num, "13000000001");
        type(reset, R.id.yzm, "000000");
        type(reset, R.id.password, "1234567890123456789");
        // 19 characters is one more than the 18 allowed, so the form shows the length toast and
        // stays open.
        tap(reset.findViewById(R.id.register_btn));
        assertEquals("密码长度为6到18位", lastToast());
        assertFalse(reset.isFinishing());
    }
}
