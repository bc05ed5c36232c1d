/*
 * Hosts the search result pages for one keyword. Page 0 shows posts and page 1 shows cases. The
 * pager, the two tab headers and switchPos stay in step: a swipe recolors the tabs, and a tab tap
 * moves the pager. The keyword comes from the intent and is handed out through getKeyword.
 */
package com.evribex.app.home.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evribex.app.EaseActivity;
import com.evribex.app.R;
import com.evribex.app.home.fragment.SearchCaseFragment;
import com.evribex.app.home.fragment.SearchResultNewsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Results of a case-forum search: posts (SearchResultNewsFragment) and cases (SearchCaseFragment)
 * for the keyword of the "keyWord" extra.
 */
public class BBSSearchActivity extends EaseActivity {

    private ViewPager vp_pager;
    private RelativeLayout rl_input;
    private RelativeLayout rl_news;
    private RelativeLayout rl_case;
    private TextView tv_news;
    private TextView tv_case;
    private TextView tv_input;
    private TextView tv_back;
    /**
     * Its order fixes the page indices: 0 is posts and 1 is cases, the numbers that switchPos and
     * the tab taps use.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Stays empty when the intent has no keyWord extra.
     */
    private String keyWord = "";//搜索关键字

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_bbs_search;
    }

    @Override
    protected void doCreateEvent(Bundle savedInstanceState) {
        super.doCreateEvent(savedInstanceState);
        String extra = getIntent().getStringExtra("keyWord");
        if (extra != null) {
            keyWord = extra;
        }
        vp_pager = findViewById(R.id.vp_pager);
        rl_input = findViewById(R.id.rl_input);
        rl_news = findViewById(R.id.rl_news);
        rl_case = findViewById(R.id.rl_case);
        tv_news = findViewById(R.id.tv_news);
        tv_case = findViewById(R.id.tv_case);
        tv_input = findViewById(R.id.tv_input);
        tv_back = findViewById(R.id.tv_back);
        // The typed text is shown in the input box only when the extra is present and not empty;
        // otherwise the layout's own text stays.
        String input = getIntent().getStringExtra("input");
        if (!TextUtils.isEmpty(input)) {
            tv_input.setText(input);
        }
        fragmentList.add(new SearchResultNewsFragment());
        fragmentList.add(new SearchCaseFragment());
        // FragmentPagerAdapter keeps both fragments in the fragment manager once made, and getItem
        // hands back the instances created just above.
        vp_pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        vp_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switchPos(position);
            }
        });
        // onPageSelected does not fire for the first page, so the tabs are colored for page 0
        // here.
        switchPos(0);
        rl_news.setOnClickListener(this);
        rl_case.setOnClickListener(this);
        rl_input.setOnClickListener(this);
        tv_back.setOnClickListener(this);
    }

    /**
     * Returns the keyWord extra, or the empty default if the extra was absent.
     */
    public String getKeyword() {
        return keyWord;
    }

    /**
     * Handles the four views registered at the end of doCreateEvent.
     */
    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.rl_news:
                vp_pager.setCurrentItem(0);
                break;
            case R.id.rl_case:
                vp_pager.setCurrentItem(1);
                break;
            case R.id.rl_input:
            // Both the input box and the back button close this screen through onBackPressed.
            case R.id.tv_back:
                onBackPressed();
                break;
        }
    }

    /**
     * The selected tab gets the highlight color and the other a fixed color. For example, position
     * 1 highlights the cases tab and dims the posts tab.
     */
    private void switchPos(int position) {
        tv_news.setTextColor(position == 0 ? getResources().getColor(R.color.c027afa) : Color.parseColor("#161616"));
        tv_case.setTextColor(position == 1 ? getResources().getColor(R.color.c027afa) : Color.parseColor("#161616"));
    }
}
