package zcool.fy;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.mellavan.UcCast;
import com.mellavan.stub.StubRendererDevice;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.Collections;

import zcool.fy.activity.LiveDetailActivity;
import zcool.fy.model.Touping;
import zcool.fy.player.LivePlayer;

/**
 * Job 23, cast to TV. No class of the app posts the Touping event the screens subscribe to (no
 * player has a cast button), so the test posts it on the live detail screen, which listens for it.
 */
public class CastJobsTest extends LiveJobsTestBase {

    @Test
    public void castPicksTheRendererAndLaunchesTheStream() throws Exception {
        LiveDetailActivity live = openLiveDetail("综合频道").get();
        LivePlayer player = live.findViewById(R.id.live_detail_player);
        String url = waitFor(() -> playing(player));

        EventBus.getDefault().post(new Touping("1", url));
        DialogFragment dialog = (DialogFragment) waitFor(() -> live.getSupportFragmentManager().findFragmentByTag("Render"));
        View view = waitFor(dialog::getView);
        tap(waitFor(() -> withText(view, "Stand-in re")));

        assertEquals(View.VISIBLE, view.findViewById(R.id.renderer_layout2).getVisibility());
        assertEquals("Stand-in rendere", ((TextView) view.findViewById(R.id.renderering_title2)).getText().toString());
        StubRendererDevice tv = (StubRendererDevice) UcCast.upnpServiceController.getSelectedRenderer();
        assertEquals(Collections.singletonList(url), tv.getLaunchedUrls());
    }
}
