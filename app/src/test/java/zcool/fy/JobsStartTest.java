package zcool.fy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

import zcool.fy.activity.MainActivity;

/** Jobs 1 and 2: the splash hands over to the main screen, whose five bottom tabs switch its pages. */
public class JobsStartTest extends FyTestBase {

    @Test
    public void splashThenMainScreenWithFiveTabs() {
        MainActivity main = launchApp();
        android.support.v4.view.ViewPager pager = main.findViewById(R.id.vp_main_fy);
        assertEquals(5, pager.getAdapter().getCount());
        String tabs = texts(main.findViewById(R.id.tab_main_fy));
        for (String title : new String[]{"首页", "短视频", "互动", "直播", "我的"}) {
            assertTrue(tabs, tabs.contains(title));
        }
    }
}
