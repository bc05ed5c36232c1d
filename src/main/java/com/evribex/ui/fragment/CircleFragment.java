/*
 * Builds the circle root screen in a fixed order: initView finds the views and wires their clicks,
 * initFragment fills fragmentList, initTab attaches the pager adapter, and selectIndicator styles
 * the toggle for page 0. The two toggle buttons move the pager and restyle themselves together.
 * The search and add-question entries record an analytics event by name before opening their
 * activities. Only selectIndicator applies toggle styling, and it is called from onCreateView and
 * the two button handlers.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.ui.activity.AddQuestionActivity;
import com.evribex.ui.activity.SearchNewActivity;
import com.evribex.ui.base.BaseFragment;
import com.evribex.ui.view.CustomViewPager;
import com.evribex.ui.view.autoscroll.AutoScrollViewPager;
import com.evribex.ui.view.autoscroll.ImagePagerAdapter;
import com.evribex.util.AppUtil;
import com.evribex.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Circle root page: a two-button toggle above a pager, plus search and add-question entries. The
 * discuss and event pages are in fragmentList.
 */
public class CircleFragment extends BaseFragment {

    private CircleDiscussFragment discussFragment;
    private CircleEventFragment eventFragment;
    private List<Fragment> fragmentList = new ArrayList<>();
    private Button btnDiscuss, btnEvent;
    private CustomViewPager pager;
    private LinearLayout ll_circleParent;
    private PopupWindow mPop;
    private RelativeLayout rladdquestion;
    private View view;
    private int flag = 0;
    private AutoScrollViewPager mScrollViewPager = null;
    private ImagePagerAdapter imagePagerAdapter;
    private LinearLayout mIndicator = null;
    private List<ImageView> mIndicators = new ArrayList<>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.d("likefragment", "onActivityCreated");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_circle, null);
        // initView must come first because initTab and selectIndicator use the pager and buttons
        // it looks up.
        initView(view);
        initFragment();
        initTab();
        selectIndicator(0);
        rladdquestion.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Records the analytics event before the new activity starts.
                dataEmbeddingPoint("APP_BUTTON_ADDQUESTION");
                startActivity(new Intent(getActivity(), AddQuestionActivity.class));
            }
        });

        return view;
    }

    /**
     * Adds discussFragment and eventFragment, at pager indexes 0 and 1.
     */
    private void initFragment() {
        discussFragment = new CircleDiscussFragment();
        fragmentList.add(discussFragment);
        eventFragment = new CircleEventFragment();
        fragmentList.add(eventFragment);
    }


    private void initTab() {
        CircleFragment.TabAdapter adapter = new CircleFragment.TabAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);
        // Keeps up to two pages on each side alive.
        pager.setOffscreenPageLimit(2);
    }

    /**
     * Passes the stop request to the discuss page; the null check covers calls made before
     * initFragment has run.
     */
    public void stopXlistAction(){
        if(discussFragment != null){
            discussFragment.stopXlistAction();
        }

    }

    @Override
    public void onNetRequestSuccess(int what, String result) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();


    }

    /**
     * Maps the toggle button ids to pager pages 0 and 1; any other id is ignored.
     */
    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_discuss:
                pager.setCurrentItem(0);
                break;
            case R.id.btn_event:
                pager.setCurrentItem(1);
                break;
        }
    }

    private void initView(View root) {
        btnDiscuss = (Button) root.findViewById(R.id.btn_discuss);
        btnEvent = (Button) root.findViewById(R.id.btn_event);
        pager = (CustomViewPager) root.findViewById(R.id.pager);
        ll_circleParent = (LinearLayout) root.findViewById(R.id.ll_circleParent);
        rladdquestion = (RelativeLayout) root.findViewById(R.id.rl_addquestion);
        root.findViewById(R.id.rl_search).setOnClickListener(
                new PerfectClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        dataEmbeddingPoint("APP_BUTTON_CIRCLESEARCH");
                        startActivity(new Intent(getActivity(),SearchNewActivity.class));
                    }
                }
        );
        btnEvent.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                pager.setCurrentItem(1);
                selectIndicator(1);
            }
        });
        btnDiscuss.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                pager.setCurrentItem(0);
                selectIndicator(0);
            }
        });

    }

    /**
     * Resets both buttons to #ffffff text and the event button to bg_609ce5_semi_right. For any
     * position other than 0 it then switches the event button to bg_ffffff_semi_right with
     * light_blue_color text, e.g. position 1 gives the event button the bg_ffffff_semi_right look.
     */
    private void selectIndicator(int position) {
        btnEvent.setBackgroundResource(R.drawable.bg_609ce5_semi_right);
        btnDiscuss.setTextColor(Color.parseColor("#ffffff"));
        btnEvent.setTextColor(Color.parseColor("#ffffff"));

        if (position != 0) {
            btnEvent.setBackgroundResource(R.drawable.bg_ffffff_semi_right);
            btnEvent.setTextColor(getResources().getColor(R.color.light_blue_color));
        }
    }

    /**
     * Lights the dot whose index equals the page position modulo the dot count, e.g. with 4 dots
     * page 6 lights dot 2. With no dots the loop body never runs, so no division by zero occurs.
     */
    private void setImageBackground(int selectItemsIndex) {
        for (int i = 0; i < mIndicators.size(); i++) {
            if (i == selectItemsIndex % mIndicators.size()) {
                mIndicators.get(i).setBackgroundResource(R.drawable.bg_609ce5_circle_1);
            } else {
                mIndicators.get(i).setBackgroundResource(R.drawable.bg_ffffff_circle_1);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 数据埋点
     *
     * @param EventName 事件名称
     */
    private void dataEmbeddingPoint(String EventName) {
        // An empty JSONObject is passed, so the event carries only its name and no extra
        // properties.
        JSONObject JsonObj = new JSONObject();
        AppUtil.SensorsDataPointUtil(EventName, JsonObj);
    }

    /**
     * Page count follows fragmentList.size(), two pages here.
     */
    class TabAdapter extends FragmentPagerAdapter {

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // FragmentPagerAdapter calls getItem only when the child manager holds no fragment for
            // that position yet, so these list entries are used on first attach.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        /**
         * Delegates to the default, which reports positions as unchanged, so notifyDataSetChanged
         * does not rebuild existing pages.
         */
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }
    }

    /**
     * Forwards page selections to setImageBackground; the scroll and state callbacks do nothing.
     */
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int i) {
            setImageBackground(i);
        }

    }
}
