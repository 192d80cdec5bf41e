/*
 * Serves fragments by position from mPage and titles from mTab. The page count comes from mPage
 * alone. mTab must therefore hold at least as many entries as mPage, or getPageTitle throws
 * IndexOutOfBoundsException.
 */
package zcool.fy.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The room tabs of the interaction page: titles and fragments are matched by index.
 */
public class InteractsAdapter extends FragmentPagerAdapter {

    private final List<String> mTab;
    private final List<Fragment> mPage;

    public InteractsAdapter(FragmentManager fm, List<String> mTab, List<Fragment> mPage) {
        super(fm);
        this.mTab = mTab;
        this.mPage = mPage;
    }

    @Override
    public Fragment getItem(int position) {
        return mPage.get(position);
    }

    @Override
    public int getCount() {
        return mPage.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTab.get(position);
    }
}
