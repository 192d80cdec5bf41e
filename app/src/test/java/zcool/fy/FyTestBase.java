package zcool.fy;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;
import zcool.fy.activity.LoadingActivity;
import zcool.fy.activity.LoginActivity;
import zcool.fy.activity.MainActivity;
import zcool.fy.server.FyServer;
import zcool.fy.utils.HttpConstants;

/**
 * Runs the app against the content-server stand-in: the JVM proxy setting points every address the
 * code names at it, and the helpers here let the main looper run while requests come back.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class FyTestBase {

    protected static FyServer server;

    /** Each test class gets a server of its own, fresh from its seed. */
    @BeforeClass
    public static void startServer() throws Exception {
        if (server != null) {
            server.stop();
        }
        server = new FyServer();
        server.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    /**
     * Each test starts as a new process does: nobody logged in, no screen listening for events, and
     * ButterKnife's clicks not held back by a click of an earlier test.
     */
    @Before
    public void freshProcess() throws Exception {
        HttpConstants.CURRENT_USER = null;
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    /**
     * Lets the replies to the test's requests and the frames it scheduled arrive before it ends, so
     * that none lands in the next test and no window is torn down mid-traversal.
     */
    @After
    public void finishPendingWork() {
        if (!drainRequests()) {
            // a screen that keeps asking: its calls end here with an error, not in the next test
            Dispatcher requests = OkHttpUtils.getOkHttpClient().dispatcher();
            requests.cancelAll();
            waitFor(() -> requests.runningCallsCount() == 0 && requests.queuedCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps a view, then lets ButterKnife take taps again, as the next frame does. */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the replies to the requests under way arrive; false when the app still asks after ten rounds. */
    protected static boolean drainRequests() {
        Dispatcher requests = OkHttpUtils.getOkHttpClient().dispatcher();
        for (int round = 0; round < 10; round++) {
            waitFor(() -> requests.runningCallsCount() == 0 && requests.queuedCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (requests.runningCallsCount() == 0 && requests.queuedCallsCount() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the main looper, its clock going on, until the condition holds, for at most twenty
     * seconds (a loaded machine is slow).
     */
    protected static <T> T waitFor(Callable<T> condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                T value = condition.call();
                if (value != null && !Boolean.FALSE.equals(value)) {
                    return value;
                }
                Thread.sleep(20);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
        return null;
    }

    /** The activity the app started last, built and shown. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A startedActivity(Class<A> type) {
        Intent intent = waitFor(() -> startedScreen());
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", not " + type.getName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next screen the app started, passing over the main screen's permission requests. */
    protected static Intent startedScreen() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    /** Starts the app as Android does, from the launcher activity, and returns the main screen. */
    protected static MainActivity launchApp() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Robolectric.buildActivity(LoadingActivity.class, launch).setup();
        return startedActivity(MainActivity.class);
    }

    /** Logs in through the login screen with a phone and password the server knows. */
    protected static void logIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.password_text)).setText(password);
        login.findViewById(R.id.button_login).performClick();
        waitFor(() -> HttpConstants.CURRENT_USER != null && login.isFinishing());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every shown text of a view tree, one per line. */
    protected static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }
}
