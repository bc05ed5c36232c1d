/*
 * Base activity that stacks FragmentDetails and FragmentKcList in one container and switches
 * between them with hide and show, keeping each fragment's state. Subclasses must fill mTabs
 * before initFragment, which adds both and selects the first tab; switchContent then swaps
 * mFragment and moves the tab highlight from currentTabIndex to index.
 */
package com.seltalio.plugin.live.jppx

import android.support.v4.app.Fragment
import android.widget.FrameLayout
import android.widget.TextView

import com.seltalio.plugin.live.jppx.fragment.FragmentDetails
import com.seltalio.plugin.live.jppx.fragment.FragmentKcList
import com.evribex.app.EaseActivity

abstract class BaseJppxDetailsActivity : EaseActivity(), JppxDetailListener, FragmentKcList.OnFragmentKcLister{
    var frameLayout: FrameLayout? = null
    var mTabs: Array<TextView>? = null
    var detalisFragment:FragmentDetails? = null //详情fragment
    var kcListFragment: FragmentKcList? = null
    var mFragment:Fragment? = null //当前fagment

    var currentTabIndex = 0
    /**
     * Tab to select on the next switchContent call; nothing in this class changes it, so callers
     * set it first.
     */
    var index = 0

    protected fun initFragment(layoutid:Int){
        detalisFragment = FragmentDetails()
        kcListFragment = FragmentKcList(this)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(layoutid, kcListFragment!!)
        // Added after the list fragment, so the details fragment is drawn on top and becomes
        // mFragment.
        transaction.add(layoutid, detalisFragment!!)
        transaction.commitAllowingStateLoss()
        mFragment = detalisFragment
        currentTabIndex = 0
        mTabs!![currentTabIndex].isSelected = true

        detalisFragment!!.lister = this
        kcListFragment!!.lister = this
    }

    /**
     * 切换fragment
     */
    fun switchContent(to:Fragment, layoutid:Int) {
        try {
            if (mFragment != to) {
                val transaction = supportFragmentManager.beginTransaction()
                if (!to.isAdded) { // 先判断是否被add过
                    if (mFragment!=null)
                        transaction.hide(mFragment!!).add(layoutid, to).commitAllowingStateLoss() // 隐藏当前的fragment，add下一个到Activity中
                } else {
                    if (mFragment!=null)
                        transaction.hide(mFragment!!).show(to).commitAllowingStateLoss() // 隐藏当前的fragment，显示下一个
                }
                mFragment = to
            }
            // This runs even when to is already current, so a switch to the same fragment still
            // moves the tab highlight.
            mTabs!![currentTabIndex].isSelected = false
            // 把当前tab设为选中状态
            mTabs!![index].isSelected = true
            currentTabIndex = index
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
