package zcool.fy;

import static org.junit.Assert.assertNotNull;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import zcool.fy.activity.MainActivity;

/** What the tests of the main screen's tabs share: tapping a bottom tab, finding a page and a shown text. */
public abstract class MainTabsTestBase extends FyTestBase {

    /** Taps the bottom tab at the index (0 home ... 4 me). */
    static void tab(MainActivity main, int index) {
        // The tab bar's first child holds the tab views in order.
        tap(((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_main_fy)).getChildAt(0)).getChildAt(index));
    }

    /** The page of the given type on the main screen, or inside one of its pages. */
    static <F extends Fragment> F fragment(MainActivity main, Class<F> type) {
        F found = find(main.getSupportFragmentManager(), type);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return found;
    }

    private static <F extends Fragment> F find(FragmentManager manager, Class<F> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // Child managers are searched only in added fragments, depth first, after the fragment
            // itself.
            F child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Taps the nearest clickable view around the shown text. */
    static void clickText(View root, String text) {
        View view = findText(root, text);
        assertNotNull(text, view);
        // The text itself usually has no listener, so the tap goes to the nearest ancestor that
        // has one, such as its row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tap(view);
    }
}
