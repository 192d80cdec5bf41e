/*
 * Supplies one fragment per tab title for a ViewPager. A tab titled "短视频" gets a
 * VideoListFragment; any other tab gets a TabFragment whose "TAB" argument is the ID found for
 * that title in the map. Titles come from setmTab, which must run before the pager asks for a
 * count.
 */
package zcool.fy.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;

import java.util.List;
import java.util.Map;

import zcool.fy.base.BaseFragment;
import zcool.fy.fragment.tab.TabFragment;
import zcool.fy.fragment.tab.VideoListFragment;

public class HomeTabAdapter extends FragmentStatePagerAdapter {
    private static final String TAG = "HomeTabAdapter";
    private List<String> mTab;
    private Map<String,Integer> mId;
    private String moudleDicType;


    public HomeTabAdapter(FragmentManager fm, String moudleDicType, Map<String, Integer> map) {
        super(fm);
        this.moudleDicType = moudleDicType;
        this.mId=map;
    }

    @Override
    public Fragment getItem(int position) {
        Log.e(TAG, "getItem: " +position);
        TabFragment tabFragment =null;
        if (mTab.get(position).equals("短视频")){
            return new VideoListFragment();
        }else{
            Bundle bundle = new Bundle();
            tabFragment = new TabFragment();
            // A title missing from the map gives a null Integer, so the argument becomes the text
            // "null".
            bundle.putString("TAB","" + String.valueOf(mId.get(mTab.get(position))));
            tabFragment.setArguments(bundle);
            return tabFragment;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTab.get(position);
    }

    @Override
    public int getCount() {
        return mTab.size();
    }

    /**
     * Until this runs mTab is null, so getCount and getItem would throw.
     */
    public  void setmTab(List<String> mTab){
        this.mTab=mTab;
        notifyDataSetChanged();
    }

}
