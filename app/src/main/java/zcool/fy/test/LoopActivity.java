package zcool.fy.test;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;

import com.tmall.ultraviewpager.UltraViewPager;

import zcool.fy.R;
import zcool.fy.utils.loop.UltraScaleTransformer1;

/**
 * Test screen with a horizontal auto-scrolling pager that shows one page per screen width with a
 * scale transform and advances every 1500 ms.
 */
public class LoopActivity extends Activity {

    private UltraViewPager ultraViewPager;
    private PagerAdapter adapter;
    private int current = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loop);

        //multi-screen mode
        ultraViewPager = (UltraViewPager) findViewById(R.id.ultra_viewpager_m);
        ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);

        //in multi-screen mode,you can also use your custom adapter, now we use default adapter for test.
        adapter = new UltraPagerAdapter1(this);
        ultraViewPager.setAdapter(adapter);

        /**
         * setMultiScreen()这个方法是设置多屏的比例的,传入一个float值即可,表示屏幕的百分比(相对于整个屏幕宽度).<br>
         * 值 < 1代表多屏,值 = 1,表示单屏 , 值 > 1代表放大.例如值0.33f,代表三屏.<br>
         */
        ultraViewPager.setMultiScreen(1f);
        // Lets the pager take its height from the page content.
        ultraViewPager.setAutoMeasureHeight(true);

        //set page Transform,just need one line of code
        ultraViewPager.setPageTransformer(false, new UltraScaleTransformer1());
        // Starts on the second page (index 1) rather than the first.
        ultraViewPager.setCurrentItem(1);
        //auto scroll
        ultraViewPager.setAutoScroll(1500);
    }

}
