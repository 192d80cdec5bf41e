package zcool.fy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import zcool.fy.activity.DetailActivity;
import zcool.fy.activity.LoadingActivity;
import zcool.fy.activity.MainActivity;

/**
 * Shared steps of the detail-screen job tests (jobs 13-21): reaching a title from the home feed, tapping the
 * views the user taps, and reading the content-server stand-in's state through its own endpoints.
 */
public abstract class DetailJobsBase extends FyTestBase {

    /**
     * This holds the activities created in this test, in order, so quietScreens can unregister
     * each one from EventBus.
     */
    private final List<Activity> created = new ArrayList<>();

    /** The screens a test opens stop hearing events when it ends. */
    @Before
    public void freshState() {
        // Only onActivityCreated records anything; the other callbacks have to be implemented but
        // do nothing.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                created.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @After
    public void quietScreens() {
        // what the last taps posted (ButterKnife re-enables its clicks so) runs before the screens go
        shadowOf(Looper.getMainLooper()).idle();
        for (Activity activity : created) {
            unregister(activity);
            if (activity instanceof FragmentActivity) {
                // Fragments and their child fragments can also be EventBus subscribers. Children
                // are reached one level deep and only through added fragments.
                for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                    unregister(f);
                    if (f.isAdded()) {
                        for (Fragment child : f.getChildFragmentManager().getFragments()) {
                            unregister(child);
                        }
                    }
                }
            }
        }
        // The player manager is a shared instance, so it is released here and the next test does
        // not start with this one's player.
        GSYVideoManager.instance().releaseMediaPlayer();
    }

    private static void unregister(Object subscriber) {
        // Not every screen or fragment subscribes, so unregister is called only for those that are
        // registered.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /** Puts the device on Wi-Fi; without this it is on mobile data (Robolectric's default). */
    protected static void onWifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is Wi-Fi type with subtype 0, available and connected.
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setActiveNetworkInfo(info);
    }

    /** The main screen of the app the test started. */
    protected ActivityController<MainActivity> main;

    /** Starts the app as Android does and returns the main screen's controller, every request answered. */
    protected ActivityController<MainActivity> startApp() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Robolectric does not launch the activity a screen starts, so the intent LoadingActivity
        // sends is caught and MainActivity is built from it.
        Robolectric.buildActivity(LoadingActivity.class, launch).setup();
        Intent intent = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        settle();
        // the system's permission prompt is not one of the app's screens
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /**
     * Starts the app and taps the title in the first home tab's feed; the main screen goes to the background as
     * Android sends it there (its live player stops), and the detail screen it opened is returned.
     */
    protected DetailActivity openFromHome(String title) {
        startApp();
        ViewPager tabs = main.get().findViewById(R.id.vp_home);
        RecyclerView feed = waitFor(() -> {
            // The pager's adapter is set later, so this returns null until it exists.
            if (tabs.getAdapter() == null) {
                return null;
            }
            // instantiateItem hands back the current tab's fragment, whose view is null until it
            // has been created.
            Fragment tab = (Fragment) tabs.getAdapter().instantiateItem(tabs, tabs.getCurrentItem());
            return tab.getView() == null ? null : (RecyclerView) tab.getView().findViewById(R.id.home_tab_xry);
        });
        tap(scrollTo(feed, title));
        main.pause().stop();
        return startedActivity(DetailActivity.class);
    }

    /** Scrolls the list (down, then again from its top) until the text shows in it, and returns the text's view. */
    protected static TextView scrollTo(RecyclerView list, String text) {
        return waitFor(() -> {
            TextView item = find(list, text);
            // Each poll scrolls 200 px. At the bottom without a match it jumps back to the top, so
            // rows loaded later are searched again.
            if (item == null && list.canScrollVertically(1)) {
                list.scrollBy(0, 200);
            } else if (item == null) {
                list.scrollToPosition(0);
            }
            return item;
        });
    }

    /** The first shown text view under root whose text is exactly text, or null. */
    protected static TextView find(View root, String text) {
        // Subtrees that are not VISIBLE are skipped, so hidden text never matches. contentEquals
        // also matches styled text exactly.
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The search is depth-first in child order, so the first match found wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the view, or the nearest enclosing view that listens for taps; in a list item that only listens on
     * its picture, the picture.
     */
    protected static void tap(View view) {
        View v = view;
        while (v != null && !v.hasOnClickListeners()) {
            // Climbing stops at a list item. Within the item the first descendant with a listener
            // is tapped, and the climb never reaches the RecyclerView.
            if (v.getParent() instanceof RecyclerView) {
                v = tappable(v);
                break;
            }
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        // This also covers a list item that has no listener anywhere inside it.
        if (v == null) {
            throw new AssertionError("nothing listens for a tap on " + view);
        }
        // performClick runs the listener now, on this thread.
        v.performClick();
    }

    private static View tappable(View item) {
        if (item.hasOnClickListeners()) {
            return item;
        }
        if (item instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) item).getChildCount(); i++) {
                View found = tappable(((ViewGroup) item).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the text under root and taps it. */
    protected static void tapText(View root, String text) {
        tap(waitFor(() -> find(root, text)));
    }

    /** Taps the view (as tap does) and returns the content of the popup window the tap shows, once it shows. */
    protected static View tapForPopup(View view) {
        // The window that was latest before the tap is remembered, so an older popup is not taken
        // for the new one.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(view);
        PopupWindow window = waitFor(() -> {
            PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return w != null && w != before && w.isShowing() ? w : null;
        });
        return window.getContentView();
    }

    /** The content-server stand-in's answer to a GET of one of its endpoints (the path under wsp-web-restservice/). */
    protected static JsonObject fy(String pathAndQuery) {
        // This throws if the answer is not a JSON object.
        return JsonParser.parseString(standIn(pathAndQuery, null)).getAsJsonObject();
    }
}
