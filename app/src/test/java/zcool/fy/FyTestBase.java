package zcool.fy;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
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
        // The server is static and shared by all tests of a class; stopping the previous class's
        // server first keeps its port and state from carrying over.
        if (server != null) {
            server.stop();
        }
        server = new FyServer();
        server.start(0);
        // The default ProxySelector, which HttpURLConnection and OkHttp both consult, reads these
        // properties, so every plain http request goes to the local server whatever host it names.
        // They are reset per class because each server's port differs.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    /**
     * Each test starts as a new process does: nobody logged in, no screen listening for events, and
     * ButterKnife's clicks not held back by a click of an earlier test.
     */
    @Before
    public void freshProcess() throws Exception {
        // Static fields outlive a single test in the same JVM, so a user logged in by one test
        // would still be logged in for the next.
        HttpConstants.CURRENT_USER = null;
        // EventBus.getDefault() creates defaultInstance lazily; nulling it drops subscribers left
        // by earlier tests' screens, and the next getDefault() builds an empty bus. This depends
        // on the library's private field name.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // ButterKnife clears this static flag on a click and sets it back from a posted task; if a
        // test ends before that task runs, every click of the next test would be ignored.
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
        // Cancelling is only needed when the app is still asking after drainRequests' ten rounds.
        if (!drainRequests()) {
            // a screen that keeps asking: its calls end here with an error, not in the next test
            Dispatcher requests = OkHttpUtils.getOkHttpClient().dispatcher();
            // Cancelled calls fail, and the idle below runs their error callbacks now rather than
            // during the next test.
            requests.cancelAll();
            waitFor(() -> requests.runningCallsCount() == 0 && requests.queuedCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * JUnit makes a new instance for each test, so this set only ever holds users paid by the
     * current test.
     */
    private final Set<String> paid = new HashSet<>();

    /** Marks a user paid on the server stand-in, for this test only. */
    protected void pay(String userId) {
        paid.add(userId);
        server.setPaid(userId, true);
    }

    /** The server goes on unpaid for the next test, as the test found it. */
    @After
    public void unpay() {
        // The server lives for the whole class, so a paid flag left set would leak into later
        // tests.
        for (String userId : paid) {
            server.setPaid(userId, false);
        }
    }

    /** The first view under the root that shows exactly this text, shown or not. */
    protected static View findText(View view, String text) {
        // contentEquals matches a styled CharSequence as well as a String. Hidden views are
        // searched too, unlike texts().
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a view, then lets ButterKnife take taps again, as the next frame does. */
    protected static void tap(View view) {
        view.performClick();
        // The idle runs ButterKnife's posted re-enable task, so the next tap is not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the replies to the requests under way arrive; false when the app still asks after ten rounds. */
    protected static boolean drainRequests() {
        Dispatcher requests = OkHttpUtils.getOkHttpClient().dispatcher();
        // Each round waits for the network to go quiet, then moves the clock 100 ms so replies and
        // the work they schedule run. If that work starts new requests, another round follows. The
        // worst case is about ten times (20 s + 100 ms).
        for (int round = 0; round < 10; round++) {
            waitFor(() -> requests.runningCallsCount() == 0 && requests.queuedCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (requests.runningCallsCount() == 0 && requests.queuedCallsCount() == 0) {
                return true;
            }
        }
        return false;
    }

    /** Runs the main looper until no request is under way and nothing is due. */
    protected static void settle() {
        Dispatcher calls = OkHttpUtils.getOkHttpClient().dispatcher();
        waitFor(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * Runs the main looper, its clock going on, until the condition holds, for at most twenty
     * seconds (a loaded machine is slow).
     */
    protected static <T> T waitFor(Callable<T> condition) {
        // This is a wall-clock deadline because idleFor moves only Robolectric's clock, not real
        // time.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            // Advancing the looper clock makes delayed posts due; without it postDelayed work
            // would never run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                T value = condition.call();
                // The condition counts as met when it returns anything except null or
                // Boolean.FALSE, so a callable that returns a view doubles as a wait-then-fetch.
                // An exception from the condition fails at once and is not retried.
                if (value != null && !Boolean.FALSE.equals(value)) {
                    return value;
                }
                // The real sleep gives OkHttp's threads time to progress between looper turns.
                Thread.sleep(20);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
        // fail always throws, so this line is never reached; Java still needs a return here.
        return null;
    }

    /** The activity the app started last, built and shown. */
    protected static <A extends Activity> A startedActivity(Class<A> type) {
        return startedController(type).get();
    }

    /** The controller of the activity the app started last, built and shown. */
    protected static <A extends Activity> ActivityController<A> startedController(Class<A> type) {
        Intent intent = waitFor(() -> startedScreen());
        // startedScreen only returns intents that have a component, so getComponent is non-null
        // here.
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", not " + type.getName());
        }
        // setup() takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The next screen the app started, passing over the main screen's permission requests. */
    protected static Intent startedScreen() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Component-less intents, such as the main screen's permission prompts, are consumed and
        // skipped.
        while (next != null && next.getComponent() == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    /** The main screen that launchApp shows, for a test to pause when a screen covers it, as Android does. */
    protected static ActivityController<MainActivity> mainScreen;

    /** Starts the app as Android does, from the launcher activity, and returns the main screen. */
    protected static MainActivity launchApp() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The loading screen's startActivity of the main screen is only recorded; the next line
        // picks it up from the started queue.
        Robolectric.buildActivity(LoadingActivity.class, launch).setup();
        mainScreen = startedController(MainActivity.class);
        return mainScreen.get();
    }

    /** Logs in through the login screen with a phone and password the server knows. */
    protected static void logIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.password_text)).setText(password);
        login.findViewById(R.id.button_login).performClick();
        // Waiting for both keeps the next step from running while the login reply is still being
        // handled.
        waitFor(() -> HttpConstants.CURRENT_USER != null && login.isFinishing());
        // This drops the intents the login flow started, so the next startedScreen sees only later
        // launches.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** A reply of the server stand-in, asked at its own address, not through the app (GET, or POST of a JSON body). */
    protected static String standIn(String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort()
                    + "/wsp-web-restservice/" + path).openConnection(Proxy.NO_PROXY);
            // A null json sends a GET; any other value is POSTed as the body.
            if (json != null) {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            // HttpURLConnection throws from getInputStream on a 4xx or 5xx status, which turns
            // into an AssertionError here.
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Where the server stand-in serves a played address (getPlayVideoURL's answer for a source path). */
    protected static String played(String sourcePath) {
        return "http://127.0.0.1:" + server.getPort() + "/play/" + sourcePath;
    }

    /** The address this player (any player, when null) plays now, or null when it plays nothing. */
    protected static String playing(View player) {
        GSYVideoPlayer on = GSYVideoManager.instance().listener();
        // The comparison is by identity: a player other than the one holding playback gets null
        // even while something plays.
        return GSYVideoManager.instance().isPlaying() && on != null && (player == null || on == player) ? playerUrl(on) : null;
    }

    /** The address set up on the player, played or not. */
    protected static String playerUrl(View player) {
        // This reads the library's private field by name, so it breaks if the field is renamed.
        return ReflectionHelpers.getField(player, "mOriginUrl");
    }

    /** The row of a list's item at the position (after an XRecyclerView's header row), scrolled into view and laid out. */
    protected static View row(RecyclerView list, int position) {
        // XRecyclerView keeps a header row at adapter position 0, so item 2, for example, is asked
        // for at position 3.
        int at = list instanceof XRecyclerView ? position + 1 : position;
        list.scrollToPosition(at);
        // The holder is null until the scroll has been laid out, and waitFor retries until then.
        return waitFor(() -> list.findViewHolderForAdapterPosition(at)).itemView;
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
        // A view that is not VISIBLE hides its whole subtree, unlike findText.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out so the result has no blank lines.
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
