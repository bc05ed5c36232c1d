/*
 * Pages through category fragments, one CollegeCategoryFragment per catalog name, with the same
 * name as the tab title. The list passed in replaces the default empty list, and a null list gives
 * zero pages.
 */
package com.evribex.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evribex.ui.fragment.CollegeCategoryFragment;

import java.util.ArrayList;
import java.util.List;

public class ChannelCategoryAdapter extends FragmentPagerAdapter {

    private List<String> catalogs = new ArrayList<>();

    public ChannelCategoryAdapter(FragmentManager fm, List<String> catalogs) {
        super(fm);
        this.catalogs = catalogs;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when its FragmentManager has no fragment yet for
        // the position. A page already made keeps its first catalog even if the list changes
        // later.
        return CollegeCategoryFragment.newInstance(catalogs.get(position));
    }

    @Override
    public int getCount() {
        return catalogs == null ? 0 : catalogs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return catalogs.get(position);
    }
}
