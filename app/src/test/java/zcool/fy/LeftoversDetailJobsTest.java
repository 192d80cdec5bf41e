package zcool.fy;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;

import zcool.fy.activity.MainActivity;
import zcool.fy.fragment.detail.DetailDownloadFragment;
import zcool.fy.fragment.detail.DetailDuohuaFragment;

/**
 * Job 63: the detail-screen panes the first commit leaves without an owner, each hosted by the main
 * screen as their sibling multi-view grid is; none of them takes arguments.
 */
public class LeftoversDetailJobsTest extends FyTestBase {

    /** The multi-view pane's CCTV button hides its channel column, and the library button shows it again. */
    @Test
    public void multiViewPaneHidesTheChannelColumnButForTheLibrary() {
        MainActivity main = launchApp();
        // The pane takes no arguments, so a bare instance is hosted on the main screen.
        View pane = InteractJobsTest.host(main, new DetailDuohuaFragment());
        View channels = pane.findViewById(R.id.left_list);
        assertEquals(View.VISIBLE, channels.getVisibility());
        // The CCTV button hides the channel column, and the library button below shows it again.
        tap(pane.findViewById(R.id.yangshi));
        assertEquals(View.GONE, channels.getVisibility());
        tap(pane.findViewById(R.id.pianku));
        assertEquals(View.VISIBLE, channels.getVisibility());
    }

    /** The download pane's quality control tells the user to pick a quality. */
    @Test
    public void downloadPaneAsksForAQuality() {
        MainActivity main = launchApp();
        View pane = InteractJobsTest.host(main, new DetailDownloadFragment());
        tap(pane.findViewById(R.id.choose_quality));
        assertEquals("选择清晰度", lastToast());
    }

}
