/*
 * Picks the home tab fragment by position: 0 gives HomeRecommendFragment, and any other position
 * gives a HomeOtherFragment that receives the position under the argument key "position".
 */
package com.evribex.app.home.fragment;

import android.os.Bundle;

import com.seltalio.plugin.afinal.fragment.BaseFragment;

public class MainPageFragmentMange {
    public static BaseFragment newInstance(int position) {
        BaseFragment baseFragment;
        if (position == 0) {
            baseFragment = new HomeRecommendFragment();//推荐页
        } else {
            baseFragment = new HomeOtherFragment();//其他分类页
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            baseFragment.setArguments(bundle);
        }
        return baseFragment;
    }
}
