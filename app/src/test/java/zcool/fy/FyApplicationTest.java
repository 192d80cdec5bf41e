package zcool.fy;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xutils.x;

import zcool.fy.db.FyDbUtils;
import zcool.fy.utils.Preferences;

@RunWith(RobolectricTestRunner.class)
public class FyApplicationTest {

    @Test
    public void startsTheApplicationFromItsManifest() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof FyApplication);
        // onCreate ran: the preferences and xUtils are ready, so the database opens.
        Preferences.INSTANCE.putUserID("7");
        assertNotNull(x.app());
        assertNotNull(FyDbUtils.getInstance());
    }
}
