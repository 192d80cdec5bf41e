package zcool.fy;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import zcool.fy.activity.MainActivity;

/** Helpers for the jobs reached from the Me tab (jobs 45-52): the tab itself, taps and list rows. */
public abstract class MeJobsTestBase extends FyTestBase {


    /** Starts the app and taps the fifth bottom tab, "我的"; returns the main screen showing it. */
    protected static MainActivity openMeTab() {
        MainActivity main = launchApp();
        // Tab items are collected depth-first in layout order, so index 4 is the fifth tab.
        tap(tabItems(main.findViewById(R.id.tab_main_fy), new ArrayList<BaseTabItem>()).get(4));
        return main;
    }

    /**
     * The search does not descend into a BaseTabItem. Views nested inside a tab item are never
     * collected.
     */
    private static List<BaseTabItem> tabItems(View view, List<BaseTabItem> found) {
        if (view instanceof BaseTabItem) {
            found.add((BaseTabItem) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tabItems(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** The row of the list whose text shows the given text, once the list shows it. */
    protected static View row(RecyclerView list, String text) {
        // Only rows currently attached to the list are searched. This returns the first row whose
        // texts contain the text, retrying until one appears.
        return waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
            return null;
        });
    }

    /** True when no row of the list shows the text (after the looper has run). */
    protected static boolean noRow(RecyclerView list, String text) {
        // Posted main-thread work runs first. The check then happens once, without waiting, so
        // rows added later are not seen.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return false;
            }
        }
        return true;
    }

    /** The shown view of the tree that carries exactly this text. */
    protected static View viewWithText(View root, String text) {
        // Only the TextView's own visibility is checked. A hidden parent does not stop the search
        // into its children.
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView
                && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /**
     * When nothing matches, the failure message lists every text in the tree to show what was on
     * screen.
     */
    protected static View needViewWithText(View root, String text) {
        View v = viewWithText(root, text);
        if (v == null) {
            fail("no view shows \"" + text + "\" in:\n" + texts(root));
        }
        return v;
    }
}
