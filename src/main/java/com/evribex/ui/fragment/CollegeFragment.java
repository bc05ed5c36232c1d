/*
 * Shows a two-page ViewPager: page 0 is a CollegeNewFragment and page 1 is a
 * TrainMainPhaseFragment. The pager sits under two header text tabs, a search entry and a red-dot
 * image. onCreateView finds the views, fills fragmentList, attaches TabAdapter and the page
 * listener, then highlights page 0. After that, tab taps, onResume's MainActivity.channel flag and
 * swipes all change the page, and onPageSelected restyles the tabs through selectIndicator, which
 * also records the current position. Visibility changes drive the analytics timer
 * "app_tab_jingpin": becoming visible starts it, drains queued Runnables and refreshes the red
 * dot, and becoming hidden ends it.
 */
package com.evribex.ui.fragment;

import android.content.Intent;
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

import com.evribex.app.ManagerApplication;
import com.evribex.app.R;
import com.evribex.app.SensorsDataApiManage;
import com.evribex.cache.sp.MyPreferences;
import com.evribex.ui.activity.MainActivity;
import com.evribex.ui.activity.SearchNewActivity;
import com.evribex.ui.base.BaseFragment;
import com.evribex.util.ThreadUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CollegeFragment extends BaseFragment {
    private ViewPager pager;
    private View view;
    private TextView tv_recommand, tv_mySub;


    private List<View> tabs = new ArrayList<>();
    /**
     * The list order fixes the page indices (0 recommend, 1 subscription), and TabAdapter reads
     * this list directly, so it must be filled before the adapter is set.
     */
    private List<Fragment> fragmentList = new ArrayList<>();


    /**
     * Last index passed to selectIndicator, starting at 0; showCollegeReadPoint uses it to decide
     * whether the dot may appear.
     */
    private int position = 0;
    private int switchFragmentPosition = -1;

    /**
     * Runnables waiting for the fragment to become visible; exeTask hands them out in insertion
     * order and removes each one it posts.
     */
    private LinkedList<Runnable> task = new LinkedList<>();

    private CollegeNewFragment collegeNewFragment;
    private TrainMainPhaseFragment collegeMySubFragment;

    private RelativeLayout rl_search;

    private ImageView iv_collegeReadPoint;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.college_fragment,null);
        initView(view);
        // initFragment must run before initTab, because the adapter's getCount is the size of
        // fragmentList.
        initFragment();
        tabs.add(tv_mySub);
        tabs.add(tv_recommand);
        initTab();
        // The first page is styled by hand here, since the page listener only fires on a change of
        // page.
        selectIndicator(0);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        //需要跳转时切换到第二页
        if(MainActivity.channel){
            // The flag is cleared before switching, so each time it is set it causes only one
            // jump; setCurrentItem(1) then reaches selectIndicator(1) through onPageSelected.
            MainActivity.channel = false;
            if(pager != null){
                pager.setCurrentItem(1);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before onCreateView, while view and the child views are still null,
        // so all view and analytics work is skipped until then.
        if(view != null){
            if(isVisibleToUser){
                exeTask();
                //根据本地记录显示或隐藏红点
                if(MyPreferences.getRedPoint())
                {
                    showCollegeReadPoint(true);
                }
                else if(MyPreferences.getRedPointCollege())
                {
                    showCollegeReadPoint(true);
                }
                else
                {
                    showCollegeReadPoint(false);
                }
                //开始精品页停留计时
                SensorsDataApiManage.getSensorsDataApiManageInstance().trackTimerBegin(SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(ManagerApplication.application),"app_tab_jingpin");
            }else {
                //结束计时
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("time",null);
                    // Ends the timer begun under the same event name when the fragment became
                    // visible; a JSONException while building the properties is only printed.
                    SensorsDataApiManage.getSensorsDataApiManageInstance().trackTimerEnd(SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(ManagerApplication.application),"app_tab_jingpin",jsonObject);
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    private void initFragment() {
        // Clearing first keeps the list at exactly the two new instances if the view is created
        // again, so the page count stays 2.
        fragmentList.clear();
        collegeNewFragment = new CollegeNewFragment();//推荐界面
        collegeMySubFragment = new TrainMainPhaseFragment() ;//我的订阅界面
        fragmentList.add(collegeNewFragment);
        fragmentList.add(collegeMySubFragment);
    }

    private void initView(View view) {
        tv_recommand = (TextView) view.findViewById(R.id.tv_recommand);
        tv_mySub = (TextView) view.findViewById(R.id.tv_mySub);
        pager = (ViewPager) view.findViewById(R.id.pager);
        rl_search = (RelativeLayout) view.findViewById(R.id.rl_search);
        iv_collegeReadPoint = (ImageView) view.findViewById(R.id.iv_collegeReadPoint);
        tv_recommand.setOnClickListener(this);
        tv_mySub.setOnClickListener(this);
        rl_search.setOnClickListener(this);
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Tab taps only move the pager and log a click event; the tab highlight changes afterwards
        // through onPageSelected.
        switch (v.getId()) {
            case R.id.rl_search:
                startActivity(new Intent(getActivity(), SearchNewActivity.class));
                sensorsDataApiData("app_jingpin_sousuo");
                break;
            case R.id.tv_recommand: //推荐
                pager.setCurrentItem(0);
                sensorsDataApiData("app_jingpin_zhuanti");
                break;
            case R.id.tv_mySub: //我的订阅
                pager.setCurrentItem(1);
                sensorsDataApiData("app_jingpin_peixun");
                break;
        }
    }

    //单个事件
    private void sensorsDataApiData(String api){
        // Each click event is sent with an empty property object.
        JSONObject jsonObject = new JSONObject();
        SensorsDataApiManage.getSensorsDataApiManageInstance().trackClick(SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(ManagerApplication.application),api,jsonObject);
    }

    private void initTab() {

        TabAdapter adapter = new TabAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);
        // A limit of 2 covers both pages, so once created neither child fragment's view is
        // destroyed by swiping.
        pager.setOffscreenPageLimit(2);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                selectIndicator(i);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Both tabs are first reset to a transparent background and white text, then the selected one
     * gets its drawable and blue text; an index other than 0 or 1 leaves both plain.
     */
    private void selectIndicator(int position) {
        this.position = position;
        tv_recommand.setBackgroundColor(Color.parseColor("#00000000"));
        tv_recommand.setTextColor(Color.parseColor("#ffffff"));
        tv_mySub.setBackgroundColor(Color.parseColor("#00000000"));
        tv_mySub.setTextColor(Color.parseColor("#ffffff"));
        if (position == 0) {
            //推荐
            tv_recommand.setBackgroundResource(R.drawable.icon_maintuijian);
            tv_recommand.setTextColor(Color.parseColor("#027cfa"));

        } else if (position == 1) {
            //我的订阅
            tv_mySub.setBackgroundResource(R.drawable.icon_main_you);
            tv_mySub.setTextColor(Color.parseColor("#027cfa"));

        }
    }

    public void showCollegeReadPoint(boolean isShow){
        // Example: isShow true while position is 1 still sets GONE, so the dot only appears on the
        // recommend page.
        if(isShow && position == 0){
            iv_collegeReadPoint.setVisibility(View.VISIBLE);
        }
        else{
            iv_collegeReadPoint.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Pages come straight from fragmentList by index. FragmentPagerAdapter calls getItem only when
     * the child FragmentManager holds no fragment for that position yet.
     */
    class TabAdapter extends FragmentPagerAdapter {

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }
    }

    @Override
    public void onNetRequestSuccess(int what, String result) {
    }

    private void exeTask() {
        //页面可见时执行待处理任务
        Iterator<Runnable> iterator = task.iterator();
        // The loop stops as soon as the fragment is no longer visible, leaving the remaining
        // Runnables queued for its next visible call.
        while (iterator.hasNext() && getUserVisibleHint()) {
            Runnable runnable = iterator.next();
            ThreadUtil.post(runnable);
            iterator.remove();
        }
    }

}
