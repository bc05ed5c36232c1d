/*
 * Hosts three child pages (event, ranking, mall) in a ViewPager under three tab rows, and keeps
 * the tab highlight in step with the pager position. onCreateView inflates the layout and builds
 * the child fragments into fragmentList only if it is empty. It then wires each tab's click to
 * that tab's pager index, attaches the adapter and highlights tab 0. The page listener handles
 * every page change, whether from a swipe or a click: it recolors the tabs and asks the ranking
 * page to fetch data whenever that page is selected with an empty adapter. stopXlistAction passes
 * the stop request on to all three children.
 */
package com.evribex.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CircleEventFragment extends BaseFragment {
    private CircleEventEventFragment eventfragment;
    private CircleEventTopFragment topfragment;
    private CircleEventMallFragment mallfragment;
    /**
     * Child pages in pager order 0, 1, 2; TabAdapter serves them by position, and tabs uses the
     * same order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private RelativeLayout rlevent, rltop, rlmall;
    private ViewPager pager;
    private View view;

    /**
     * Tab rows in the same order as fragmentList, so a tab's index in this list is also its page
     * index.
     */
    private List<View> tabs=new ArrayList<>();
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_circle_event, null);
        initView(view);
        // The guard keeps the same fragment instances when the view is recreated; without it a
        // second pass would append three more pages and the adapter would report six.
        if (fragmentList.isEmpty()) {
            initFragment();
        }
        // Cleared before refilling because onCreateView can run again on the same instance with
        // freshly inflated views, and stale rows would break the indexOf lookup.
        tabs.clear();
        tabs.add(rlevent);
        tabs.add(rltop);
        tabs.add(rlmall);
        for (View tab : tabs) {
            tab.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // indexOf maps the clicked row back to its page, e.g. rlmall gives 2 and
                    // selects the mall page; the pager listener then recolors the tabs.
                    pager.setCurrentItem(tabs.indexOf(v));
                }
            });
        }
        initTab();
        // Highlights the first tab directly so the tab styling matches the pager's starting page.
        switchPos(0);
        return view;
    }
    /**
     * Highlights the tab at pos and dims the rest by walking tabs with a running index. Each tab
     * must hold a TextView at child 0 and an ImageView indicator at child 1, or the casts throw
     * ClassCastException.
     */
    private void switchPos(int pos){
        int i=0;
        for (View tab : tabs) {
            TextView text=(TextView)((ViewGroup)tab).getChildAt(0);
            ImageView indicator =(ImageView)((ViewGroup)tab).getChildAt(1);
            if(pos==i){
                indicator.setVisibility(View.VISIBLE);
                text.setTextColor(getResources().getColor(R.color.light_blue_color));
            }else{
                indicator.setVisibility(View.GONE);
                text.setTextColor(Color.parseColor("#989898"));
            }
            i++;
        }

    }
    private void initView(View root) {
        rlevent = (RelativeLayout) root.findViewById(R.id.rl_event);
        rltop = (RelativeLayout) root.findViewById(R.id.rl_top);
        rlmall = (RelativeLayout) root.findViewById(R.id.rl_mall);
        pager = (ViewPager) root.findViewById(R.id.pager);
    }

    private void initFragment() {
        eventfragment = new CircleEventEventFragment();
        topfragment = new CircleEventTopFragment();
        mallfragment = new CircleEventMallFragment();
        fragmentList.add(eventfragment);
        fragmentList.add(topfragment);
        fragmentList.add(mallfragment);
    }

    private void initTab() {
        TabAdapter adapter = new TabAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);
        // A limit of 3 covers every other page, so all three child views stay alive while swiping
        // and their lists are not rebuilt.
        pager.setOffscreenPageLimit(3);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                switchPos(i);
                // load the ranking list lazily the first time its tab is shown
                if(i == 1 && topfragment.getAdapter().getCount() == 0){
                    topfragment.getData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    @Override
    public void onNetRequestSuccess(int what, String result) {

    }
    /**
     * Needs initFragment to have run first; before the first onCreateView the three fields are
     * null.
     */
    public void stopXlistAction(){
        eventfragment.stopXlistAction();
        topfragment.stopXlistAction();
        mallfragment.stopXlistAction();
    }

    /**
     * Uses the child fragment manager, so the pages belong to this fragment rather than to the
     * activity.
     */
    class TabAdapter extends FragmentPagerAdapter {

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Positions come from the pager and are 0 to 2, matching fragmentList.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }
    }
}
