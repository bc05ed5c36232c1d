/*
 * Supplies one pager page per menu entry and chooses the fragment kind from each entry's type.
 */
package com.seltalio.plugin.live.fragment

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import com.seltalio.plugin.live.bean.LiveDetailBean
import com.seltalio.plugin.live.fragment.inter.LiveFragmentCallback

import java.util.ArrayList

class LivePageAdapter(private val callback: LiveFragmentCallback,fm: FragmentManager) : FragmentPagerAdapter(fm) {

    /**
     * Starts empty, so the pager shows no pages until a list is assigned.
     */
    var list: List<LiveDetailBean.Data.MenuBean> = ArrayList()
    override fun getItem(position: Int): Fragment {

        // Types 1 and 3 get fixed fragments that share the adapter's callback, types 2 and any
        // unlisted value load the entry in LiveWebFragment, and type 4 renders the entry's inline
        // HTML.
        return when(list[position].type){
            1->{
                LiveKechengFragment.newInstance(callback)
            }
            3->{
                LiveTiweiquFragment.newInstance(callback)
            }
            2->{
                LiveWebFragment.newInstance(list[position])
            }
            4->{
                LiveDataBaseUrlWebFragment.newInstance(list[position])
            }

            else -> LiveWebFragment.newInstance(list[position])
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Every tab title is empty.
        return ""
    }

    override fun getCount(): Int {
        return list.size
    }

}
