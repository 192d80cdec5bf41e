/*
 * Supplies a tabbed view pager: each page is a new AddressView fragment whose arguments carry that
 * page's index, and each tab title comes from mTab. The page count is the size of mPage.
 */
package zcool.fy.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

import zcool.fy.fragment.friend.AddressView;

//加好友的 选项栏
public class AddFriendAdapter extends FragmentStatePagerAdapter {
    private List<String> mTab;
    private List<Fragment> mPage;

    public AddFriendAdapter(FragmentManager fm, List<String> mTab, List<Fragment> mPage) {
        super(fm);
        this.mTab = mTab;
        this.mPage = mPage;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        AddressView addressView = new AddressView();
        // The index is stored as a string under "position", so page 2 stores "2".
        bundle.putString("position",position+"");
        addressView.setArguments(bundle);
        return addressView;
    }

    @Override
    public int getCount() {
        // getPageTitle indexes mTab with positions up to this count, so mTab needs at least as
        // many entries as mPage.
        return mPage.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTab.get(position);
    }
}
