/*
 * Shows search results on three ViewPager pages (lesson, news and channel) for a keyword passed in
 * the launching Intent. doCreateEvent must call initView before initFragment, switchPos and
 * initData, because switchPos styles views that initView looks up, and the adapter set in initData
 * reads the fragmentList that initFragment fills. Both header taps and page swipes end in
 * switchPos, which highlights exactly one header. A connectivity check switches between the result
 * and disconnect layouts, and its retry installs a new pager adapter.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltalio.plugin.afinal.kits.NetworkUtil;
import com.evribex.app.EaseActivity;
import com.evribex.app.R;
import com.evribex.app.completeuserinfo.util.NoDoubleClickUtils;
import com.evribex.app.home.fragment.SearchChannelFragment;
import com.evribex.app.home.fragment.SearchLessonFragment;
import com.evribex.app.home.fragment.SearchNewsFragment;
import com.evribex.app.utils.DisconnectUtil;

import java.util.ArrayList;
import java.util.List;

/*完成页*/
public class SearchFinishActivity extends EaseActivity {

    private ViewPager vp_pager;
    private RelativeLayout rl_input;
    private RelativeLayout rl_lesson;
    private RelativeLayout rl_news;
    private RelativeLayout rl_channel;
    private TextView tv_lesson;
    private TextView tv_news;
    private TextView tv_channel;
    private ImageView img_lesson;
    private ImageView img_news;
    private ImageView img_channel;
    private TextView tv_input;
    private TextView tv_back;
    private SearchLessonFragment lessonFragment;
    private SearchNewsFragment newsFragment;
    private SearchChannelFragment channelFragment;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * The empty default is replaced in initData by the Intent extra, which getStringExtra returns
     * as null when it is missing.
     */
    private String keyWord = "";//搜索关键字
    private String input = "";
    private boolean searchSource = false;
    private int pageNo = 1;

    @Override
    protected void doCreateEvent(Bundle savedInstanceState) {
        super.doCreateEvent(savedInstanceState);
        initView();
        initFragment();
        switchPos(0);
        initData();
        setListener();
    }
    @Override
    public Integer getLayoutId() {
        return R.layout.activity_search_finish;
    }

    private void initData() {

        keyWord = getIntent().getStringExtra("keyWord");
        input = getIntent().getStringExtra("input");
        // The header shows the input text only when it is non-empty; otherwise tv_input keeps the
        // text it has from the layout.
        if (!TextUtils.isEmpty(input)) {
            tv_input.setText(input);

        }
        /*设置适配器*/
        vp_pager.setAdapter(new TabAdapter(getSupportFragmentManager()));
        /*设置最多缓存*/
        vp_pager.setOffscreenPageLimit(3);
        // Keeps the header highlight in step with swipes and with the setCurrentItem calls in
        // onNoDoubleClick; the offscreen limit of 3 covers every page, so each fragment stays
        // attached once it has been created.
        vp_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switchPos(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private LinearLayout ll_result;
    private LinearLayout ll_viewDisconnect;
    private TextView tv_LoadAgain;
    private void initView() {
        vp_pager =  findViewById(R.id.vp_pager);
        rl_lesson = findViewById(R.id.rl_lesson);
        rl_news = findViewById(R.id.rl_news);
        rl_channel = findViewById(R.id.rl_channel);
        rl_input = findViewById(R.id.rl_input);
        tv_lesson = findViewById(R.id.tv_lesson);
        tv_news = findViewById(R.id.tv_news);
        tv_channel = findViewById(R.id.tv_channel);
        img_lesson = findViewById(R.id.img_lesson);
        img_news = findViewById(R.id.img_news);
        img_channel = findViewById(R.id.img_channel);
        tv_input =  findViewById(R.id.tv_input);
        tv_back = findViewById(R.id.tv_back);

        ll_result=findViewById(R.id.ll_result);
        ll_viewDisconnect=findViewById(R.id.ll_viewDisconnect);

        tv_LoadAgain=findViewById(R.id.tv_LoadAgain);

        // Connectivity is checked once at startup, and the two layouts are passed to
        // DisconnectUtil in opposite order depending on the result.
        boolean connected = NetworkUtil.isNetworkAvailable(this);

        if (connected){
            //连接
            DisconnectUtil.showMainDisconnect(ll_result,ll_viewDisconnect);
        }else {

            DisconnectUtil.showMainDisconnect(ll_viewDisconnect,ll_result);
        }


        /*
         * 重新加载点击事件
         * */
        tv_LoadAgain.setOnClickListener(new NoDoubleClickUtils() {
            @Override
            protected void onNoDoubleClick(View v) {
                boolean connected = NetworkUtil.isNetworkAvailable(SearchFinishActivity.this);

                if (connected){

                    DisconnectUtil.showMainDisconnect(ll_result,ll_viewDisconnect);
                    // The retry resets the highlight to the first header and runs initData again,
                    // which rereads the Intent and sets a new TabAdapter on the pager.
                    switchPos(0);
                    initData();


                }else {
                    DisconnectUtil.showMainDisconnect(ll_viewDisconnect,ll_result);

                }

            }
        });




    }


    /**
     * Returns the keyword exactly as it was read from the Intent, which may be null or empty.
     */
    public String getKeyword(){
        return keyWord;
    }

    private void initFragment() {
        lessonFragment = new SearchLessonFragment();
        newsFragment = new SearchNewsFragment();
        channelFragment = new SearchChannelFragment();

        // The list is only set to null in doDestroyEvent, so it is non-null here; the order of
        // adding fixes page indexes 0, 1 and 2, which onNoDoubleClick and switchPos rely on.
        if (fragmentList != null) {

            fragmentList.add(lessonFragment);
            fragmentList.add(newsFragment);

            fragmentList.add(channelFragment);
        }
    }

    private void setListener() {
        rl_lesson.setOnClickListener(this);
        rl_news.setOnClickListener(this);
        rl_channel.setOnClickListener(this);
        rl_input.setOnClickListener(this);
        tv_back.setOnClickListener(this);
    }

    /**
     * Header taps choose pager indexes in the same order as initFragment; rl_input and tv_back
     * both call onBackPressed.
     */
    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.rl_channel:
                vp_pager.setCurrentItem(2);
                break;
            case R.id.rl_input:
                onBackPressed();
                break;
            case R.id.rl_lesson:
                vp_pager.setCurrentItem(0);
                break;
            case R.id.rl_news:
                vp_pager.setCurrentItem(1);
                break;
            case R.id.tv_back:
                onBackPressed();
                break;

        }
    }

    private void switchPos(int position) {

        // All three headers are first reset to the unselected color with their indicator hidden,
        // so only the chosen one ends up highlighted.
        tv_lesson.setTextColor(Color.parseColor("#161616"));
        img_lesson.setVisibility(View.INVISIBLE);

        tv_news.setTextColor(Color.parseColor("#161616"));
        img_news.setVisibility(View.INVISIBLE);

        tv_channel.setTextColor(Color.parseColor("#161616"));
        img_channel.setVisibility(View.INVISIBLE);


        if (position == 0) {
            tv_lesson.setTextColor(getResources().getColor(R.color.c027afa));
            img_lesson.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            tv_news.setTextColor(getResources().getColor(R.color.c027afa));
            img_news.setVisibility(View.VISIBLE);
        } else {
            // Any position other than 0 or 1 highlights the channel header.
            tv_channel.setTextColor(getResources().getColor(R.color.c027afa));
            img_channel.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void doDestroyEvent() {
        super.doDestroyEvent();
        // Because the list is dropped here, getCount rebuilds it when it finds it null.
        fragmentList = null;

    }

    /**
     * Serves the three fragments by index from fragmentList; the visible tabs are the separate
     * header views, not page titles.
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
            // If doDestroyEvent has cleared the list, it is rebuilt from the three fragment fields
            // in the same order, so indexes stay the same for getItem.
            if (fragmentList == null) {
                fragmentList = new ArrayList<>();
                fragmentList.add(lessonFragment);
                fragmentList.add(newsFragment);
                fragmentList.add(channelFragment);
            }
            return fragmentList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Delegates unchanged to FragmentPagerAdapter, which reuses a fragment already added
            // for that position.
            return super.instantiateItem(container, position);
        }

        @Override
        public int getItemPosition(Object object) {
            // The inherited result keeps existing pages where they are when the adapter is
            // notified of changes.
            return super.getItemPosition(object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Every page title is empty because the layout's header rows act as the tabs.
            return "";
        }
    }
}
