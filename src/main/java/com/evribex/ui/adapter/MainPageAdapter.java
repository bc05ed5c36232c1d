/*
 * Supplies one fragment page per category. Each fragment is created from its position alone, and
 * page titles come from the category names. The constructor also stores the same category list on
 * the application object.
 */
package com.evribex.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evribex.app.ManagerApplication;
import com.evribex.entity.network.CategoryItem;
import com.evribex.ui.activity.MainPageFragmentMange;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页 分类
 */
public class MainPageAdapter extends FragmentPagerAdapter {
    private List<CategoryItem> catalogs = new ArrayList<>();

    public MainPageAdapter(FragmentManager fm, List<CategoryItem> catalogs) {
        super(fm);
        this.catalogs = catalogs;
        // Shares the same list object with the application object, so both see later changes to
        // it.
        ManagerApplication.getApplication().setCatalogs(catalogs);

    }

    @Override
    public Fragment getItem(int position) {
        return MainPageFragmentMange.newInstance(position);
    }

    @Override
    public int getCount() {
        return null == catalogs ? 0 : catalogs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read by position from the same list that getCount measures.
        return catalogs.get(position).getName();
    }

}
