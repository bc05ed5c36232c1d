/*
 * Shows the user's saved items as three ViewPager pages (lessons, headlines and posts), chosen by
 * swiping or by tapping one of three labels. doCreateEvent runs initView, initFragment,
 * setListener and then selectIndicator in that order, because each step uses views found earlier.
 * selectIndicator is the single place where labels are restyled, called from tab taps, page swipes
 * and the reload button. currentPosition records the last tapped tab. A network check at start and
 * on reload switches between the content layout and the disconnected layout.
 */
package com.evribex.app.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltalio.plugin.afinal.kits.NetworkUtil;
import com.seltalio.plugin.afinal.view.SimpleToolbar;
import com.evribex.app.EaseActivity;
import com.evribex.app.R;
import com.evribex.app.completeuserinfo.util.NoDoubleClickUtils;
import com.evribex.app.mine.fragment.CollectionHeadLineFragment;
import com.evribex.app.mine.fragment.CollectionLessonFragment;
import com.evribex.app.mine.fragment.CollectionPostFragment;
import com.evribex.app.utils.DisconnectUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends EaseActivity {
    private SimpleToolbar toolbar;
    private TextView tv_lesson;
    private TextView tv_news;
    private TextView tv_post;

    private ViewPager viewPager;

    private CollectionLessonFragment lessonFragment;
    private CollectionHeadLineFragment headLineFragment;
    private CollectionPostFragment postFragment;

    /**
     * The order of insertion sets the page indices: 0 is lessons, 1 is headlines and 2 is posts.
     * This matches the branches in selectIndicator and the cases in onNoDoubleClick.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Only label taps change this value and swipes do not, so the reload button returns to the
     * last tapped tab, starting at 0.
     */
    private int currentPosition = 0;
    private LinearLayout ll_result;//正常返回的界面
    private LinearLayout ll_viewDisconnect;//网络断开后的界面
    private TextView tv_LoadAgain;//重新加载
    @Override
    public Integer getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    protected void doCreateEvent(Bundle savedInstanceState) {
        super.doCreateEvent(savedInstanceState);
        initView();
        initFragment();
        setListener();
        // This must run after initView, because it restyles the labels found there. Without it no
        // label would be highlighted until the first tap or swipe.
        selectIndicator(0);//默认第一个选中
    }

    private void initView(){
        ll_result=findViewById(R.id.ll_result);
        ll_viewDisconnect=findViewById(R.id.ll_viewDisconnect);
        tv_LoadAgain=findViewById(R.id.tv_LoadAgain);
        // Network state is checked only at creation and again when the reload label is tapped.
        if(NetworkUtil.isNetworkAvailable(this)) {
            DisconnectUtil.showMainDisconnect(ll_result,ll_viewDisconnect);
        }else{
            DisconnectUtil.showMainDisconnect(ll_viewDisconnect,ll_result);
        }
        tv_LoadAgain.setOnClickListener(new NoDoubleClickUtils() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (NetworkUtil.isNetworkAvailable(MyCollectActivity.this)) {
                    DisconnectUtil.showMainDisconnect(ll_result,ll_viewDisconnect);
                    // Restores both the highlight and the page from currentPosition. For example,
                    // after tapping posts (2) and losing the network, pressing reload brings back
                    // page 2.
                    selectIndicator(currentPosition);
                    viewPager.setCurrentItem(currentPosition);
                }else{
                    DisconnectUtil.showMainDisconnect(ll_viewDisconnect,ll_result);
                }
            }
        });
        toolbar = (SimpleToolbar) findViewById(R.id.toolbar);
        toolbar.set_title("我的收藏");

        tv_post = (TextView) findViewById(R.id.tv_post);
        tv_lesson = (TextView) findViewById(R.id.tv_lesson);
        tv_news = (TextView) findViewById(R.id.tv_news);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
    }

    private void initFragment() {

        lessonFragment = new CollectionLessonFragment();
        headLineFragment = new CollectionHeadLineFragment();
        postFragment = new CollectionPostFragment();

        fragmentList.add(lessonFragment);
        fragmentList.add(headLineFragment);
        fragmentList.add(postFragment);

        viewPager.setAdapter(new TabAdapter(getSupportFragmentManager()));
        // With three pages, a limit of 3 keeps all three fragments attached, so no page is rebuilt
        // when the user switches.
        viewPager.setOffscreenPageLimit(3);//便于fragment缓存
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe restyles the labels but leaves currentPosition unchanged.
                selectIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setListener() {
        // The activity is the listener for all three labels, and taps are dispatched by id in
        // onNoDoubleClick.
        tv_lesson.setOnClickListener(this);
        tv_news.setOnClickListener(this);
        tv_post.setOnClickListener(this);

    }

    /**
     * First resets all three labels to a transparent background and the unselected text colour,
     * then highlights only the label for position with its drawable and white text. A position
     * outside 0 to 2 leaves no label highlighted.
     */
    private void selectIndicator(int position) {
        tv_lesson.setBackgroundColor(Color.parseColor("#00000000"));
        tv_lesson.setTextColor(Color.parseColor("#027cfa"));
        tv_news.setBackgroundColor(Color.parseColor("#00000000"));
        tv_news.setTextColor(Color.parseColor("#027cfa"));
        tv_post.setBackgroundColor(Color.parseColor("#00000000"));
        tv_post.setTextColor(Color.parseColor("#027cfa"));

        if (position == 0) {
            tv_lesson.setBackgroundResource(R.drawable.icon_mailzuo);
            tv_lesson.setTextColor(Color.parseColor("#ffffff"));
        } else if (position == 1) {
            tv_news.setBackgroundResource(R.drawable.icon_mailzhong);
            tv_news.setTextColor(Color.parseColor("#ffffff"));
        } else if (position == 2) {
            tv_post.setBackgroundResource(R.drawable.icon_mailyou);
            tv_post.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Each case sets currentPosition, the highlight and the page together. When the page
        // really changes, setCurrentItem also triggers onPageSelected, which calls selectIndicator
        // again with the same value.
        switch (v.getId()) {
            case R.id.tv_lesson:
                currentPosition = 0;
                selectIndicator(0);
                viewPager.setCurrentItem(0);
                break;

            case R.id.tv_news:
                currentPosition = 1;
                selectIndicator(1);
                viewPager.setCurrentItem(1);
                break;

            case R.id.tv_post:
                currentPosition = 2;
                selectIndicator(2);
                viewPager.setCurrentItem(2);
                break;
        }
    }

    /**
     * Returns the fragments that were built beforehand. FragmentPagerAdapter asks getItem only for
     * positions that have no fragment in the FragmentManager yet.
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
        public CharSequence getPageTitle(int position) {
            // The title is empty because the labels above the pager are separate TextViews.
            return "";
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public int getItemPosition(Object object) {
            // The default result keeps each page at its position, so notifyDataSetChanged would
            // not replace any page.
            return super.getItemPosition(object);

        }
    }
}
