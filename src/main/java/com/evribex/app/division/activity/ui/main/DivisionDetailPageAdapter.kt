/*
 * Pages over a list of channel entries and picks a fragment for each entry by its linkType. The
 * page count follows list, so after list is replaced the pager must be told that its data changed.
 */
package com.evribex.app.division.activity.ui.main

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import com.evribex.app.division.bean.SelectByChannelListBean

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
class DivisionDetailPageAdapter(fm: FragmentManager, var categoryId: String?) : FragmentPagerAdapter(fm) {
    /**
     * Empty until the caller sets it. getItem indexes it directly, so position must be below its
     * size.
     */
    var list:List<SelectByChannelListBean.Data> = arrayListOf()

    override fun getItem(position: Int): Fragment {
        // linkType 1, 2 and 3 all build a DivisionDetailTabFragment from the entry. Any other
        // value, null included, builds DivisionDetailTabOtherFragment from categoryId, or from
        // "-1" when categoryId is null.
        return when (list[position].linkType) {
            1->DivisionDetailTabFragment.newInstance(list[position])
            2-> DivisionDetailTabFragment.newInstance(list[position])
            3-> DivisionDetailTabFragment.newInstance(list[position])
            else-> DivisionDetailTabOtherFragment.newInstance(categoryId ?: "-1")
        }
    }

    override fun getCount(): Int {
        return list.size
    }
}
