package zcool.fy.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of the main screen's bottom tabs, one fragment per tab in tab order.
 */
public class MyBottomVpAdapter extends FragmentPagerAdapter {

    private final List<Fragment> pagers;

    /**
     * The list order is the tab order: pager position i shows pagers.get(i).
     */
    public MyBottomVpAdapter(FragmentManager fm, List<Fragment> pagers) {
        super(fm);
        this.pagers = pagers;
    }

    @Override
    public Fragment getItem(int position) {
        return pagers.get(position);
    }

    @Override
    public int getCount() {
        return pagers.size();
    }
}
