/*
 * Supplies the home-page pager with one page per category entry. The catalog list sets the page
 * count and the tab titles, but each page's fragment is built from its position alone. Because
 * this is a FragmentStatePagerAdapter, pages that scroll out of view may be destroyed and later
 * rebuilt by calling getItem again.
 */
package com.evribex.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.evribex.app.home.bean.NewHomePageCategoryEntity;
import com.evribex.app.home.fragment.MainPageFragmentMange;

import java.util.ArrayList;
import java.util.List;

public class MainPageAdapter extends FragmentStatePagerAdapter {
    /**
     * Starts as an empty list, so an adapter made with the one-argument constructor reports zero
     * pages.
     */
    private List<NewHomePageCategoryEntity> catalogs = new ArrayList<>();

    public MainPageAdapter(FragmentManager fm) {
        super(fm);
    }

    public MainPageAdapter(FragmentManager fm, List<NewHomePageCategoryEntity> catalogs) {
        super(fm);
        this.catalogs = catalogs;
    }

    @Override
    public Fragment getItem(int position) {
        return MainPageFragmentMange.newInstance(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager shows nothing rather than failing.
        return catalogs == null ? 0 : catalogs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // This is only called for positions below getCount, so a null list never reaches this
        // line.
        return catalogs.get(position).getParentName();
    }
}
