/*
 * Pages a ViewPager through one VipSubFragment per type in list, passing each fragment the type's
 * name under "TAB" and its id under "id", with tab titles taken from the same names.
 * FragmentStatePagerAdapter calls getItem only when a page must be created, and getCount sets the
 * page count to list.size().
 */
package zcool.fy.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.List;
import java.util.Map;

import zcool.fy.R;
import zcool.fy.bean.VipDataBean;
import zcool.fy.fragment.vip.VipSubFragment;

public class VipTabAdapter extends FragmentStatePagerAdapter {

    private List<VipDataBean.BodyBean.TypeBean> list;
    private Map<String, Integer> map;
    private List<String> mTab;
    FragmentManager manager;


    public VipTabAdapter(FragmentManager fm, List<VipDataBean.BodyBean.TypeBean> list, Map<String, Integer> map) {
        super(fm);
        this.manager = fm;
        this.list = list;
        this.map = map;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        VipSubFragment vipSubFragment = new VipSubFragment();
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(R.id.vp_vip, vipSubFragment, position + "");
        bundle.putString("TAB", list.get(position).getTypeName());
        bundle.putInt("id", list.get(position).getId());
        // Arguments are attached before the fragment is returned, so they are in place when the
        // pager adds it.
        vipSubFragment.setArguments(bundle);
        return vipSubFragment;

    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles match the "TAB" argument given to each page's fragment.
        return list.get(position).getTypeName();
    }

    public void setmTab(List<String> mTab) {
        this.mTab = mTab;
        notifyDataSetChanged();
    }
}
