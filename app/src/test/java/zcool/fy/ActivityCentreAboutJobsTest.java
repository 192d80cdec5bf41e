package zcool.fy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;

import zcool.fy.activity.LoginActivity;
import zcool.fy.activity.PullNewActivity;
import zcool.fy.activity.UserActivity;
import zcool.fy.activity.user.AboutActivity;

/** Job 49, the activity centre (Me tab, 活动中心), and job 52, about us (关于我们). */
public class ActivityCentreAboutJobsTest extends MeJobsTestBase {

    private static RecyclerView openActivityCentre() {
        tap(openMeTab().findViewById(R.id.user_activity));
        RecyclerView list = startedActivity(UserActivity.class).findViewById(R.id.rv_activity);
        // Both server activities must be bound before rows 0 and 1 are used.
        waitFor(() -> list.getChildCount() == 2);
        return list;
    }

    /** Logged in, an activity's cover opens its page in the web view, with the user's id. */
    @Test
    public void activityCoverOpensItsPage() {
        logIn("13000000001", "123456");
        tap(openActivityCentre().getChildAt(0).findViewById(R.id.iv_activity_cover));
        PullNewActivity page = startedActivity(PullNewActivity.class);
        // The cover opens the web page with flag 2.
        assertEquals(2, page.getIntent().getIntExtra("flag", 0));
        String url = shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl();
        // The loaded address must carry the logged-in user's id.
        assertTrue(url, url.endsWith("/app/html/activity/invite.html?userId=10001"));
    }

    /** Logged out, the activity centre opens, but a cover opens the login screen. */
    @Test
    public void activityCoverNeedsLogin() {
        // No logIn here, so the cover must send the user to login.
        tap(openActivityCentre().getChildAt(1).findViewById(R.id.iv_activity_cover));
        startedActivity(LoginActivity.class);
    }

    /** 关于我们 shows the app's name and version; its back button closes it. */
    @Test
    public void aboutShowsNameAndVersion() {
        tap(openMeTab().findViewById(R.id.about_us));
        AboutActivity about = startedActivity(AboutActivity.class);
        assertEquals("风云", ((TextView) about.findViewById(R.id.tv_about_name)).getText().toString());
        // Built from BuildConfig, so the test follows the build's version name.
        assertEquals("版本 " + BuildConfig.VERSION_NAME, ((TextView) about.findViewById(R.id.tv_about_version)).getText().toString());
        tap(about.findViewById(R.id.back_img));
        // Back must finish the screen.
        assertTrue(about.isFinishing());
    }
}
