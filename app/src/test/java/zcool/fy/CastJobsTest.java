/*
 * Casts one stream from a live channel's player and then a title's full-screen player, to the same
 * selected renderer. castFrom taps a cast button, waits for the device dialog tagged "Render" and
 * picks the renderer by its text. The test then reads the renderer's list of launched URLs, which
 * must keep both casts in order: the live URL first, then the title's.
 */
package zcool.fy;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.mellavan.UcCast;
import com.mellavan.stub.StubRendererDevice;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

import zcool.fy.activity.DetailActivity;
import zcool.fy.activity.LiveDetailActivity;
import zcool.fy.player.LivePlayer;
import zcool.fy.player.MyPlayer;

/** Job 23, cast to TV, from a live player's cast button and from a title's full-screen player. */
public class CastJobsTest extends LiveJobsTestBase {

    @Test
    public void castPicksTheRendererAndLaunchesTheStream() throws Exception {
        ActivityController<LiveDetailActivity> screen = openLiveDetail("综合频道");
        LiveDetailActivity live = screen.get();
        LivePlayer player = live.findViewById(R.id.live_detail_player);
        // url is the live stream's address once it plays; the renderer's launch list is compared
        // against it.
        String url = waitFor(() -> playing(player));

        View view = castFrom(player.findViewById(R.id.touping), live);
        assertEquals(View.VISIBLE, view.findViewById(R.id.renderer_layout2).getVisibility());
        assertEquals("Stand-in rendere", ((TextView) view.findViewById(R.id.renderering_title2)).getText().toString());
        StubRendererDevice tv = (StubRendererDevice) UcCast.upnpServiceController.getSelectedRenderer();
        assertEquals(Collections.singletonList(url), tv.getLaunchedUrls());

        // The live screen is paused before the title opens, as Android does when another screen
        // comes to the front.
        screen.pause();
        MyPlayer full = openTitleFullscreen("青石巷");
        castFrom(full.findViewById(R.id.touping), (DetailActivity) full.getContext());
        tv = (StubRendererDevice) UcCast.upnpServiceController.getSelectedRenderer();
        // Two entries, in order: the cast from the title adds its URL after the live one rather
        // than replacing it.
        assertEquals(Arrays.asList(url, playerUrl(full)), tv.getLaunchedUrls());
    }

    /** Taps the cast button and the stand-in renderer in the screen's device dialog; returns the dialog's view. */
    private static View castFrom(View button, FragmentActivity screen) {
        tapShown(button);
        // The tap shows the dialog later, so the test waits until the fragment with tag Render
        // exists.
        DialogFragment dialog = (DialogFragment) waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("Render"));
        View view = waitFor(dialog::getView);
        tap(waitFor(() -> withText(view, "Stand-in re")));
        return view;
    }
}
