/*
 * Builds one pager page per division category. getCount sizes the pager from the list, getItem
 * makes a new DivisionCategoryFragment from the category's id and name, and getPageTitle labels
 * the tab with the same name. A null list gives zero pages.
 */
package com.evribex.app.division.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.evribex.app.division.bean.DivisionCategoryBean;
import com.evribex.app.division.fragment.DivisionCategoryFragment;

import java.util.List;

/**
 * One DivisionCategoryFragment page per division category, titled with the category's name.
 */
public class DivisionCategoryAdapter extends FragmentStatePagerAdapter {
    /**
     * Kept as passed, not copied, so changes to the caller's list show in the pager once it is
     * told to refresh.
     */
    private List<DivisionCategoryBean.DivisionCategoryEntity> list;

    public DivisionCategoryAdapter(FragmentManager fm, List<DivisionCategoryBean.DivisionCategoryEntity> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // No null check here: with a null list getCount is 0, so the pager never asks for a
        // position.
        DivisionCategoryBean.DivisionCategoryEntity entity = list.get(position);
        // The fragment is made from the id and name alone; FragmentStatePagerAdapter may call this
        // again for the same position after dropping an off-screen page.
        return DivisionCategoryFragment.newInstance(entity.getId(), entity.getCategoryName());
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getCategoryName();
    }
}
