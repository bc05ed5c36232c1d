/*
 * Shows a two-page mail screen held in a ViewPager, where the user changes page by swiping or by
 * tapping one of two tab labels above it. doCreateEvent calls initView before initFragment because
 * initFragment needs viewPager to be found already. Tab taps, swipes and the reload button all go
 * through selectIndicator to restyle the labels. currentPosition holds the last tapped tab. A
 * network check at start and on reload switches between the normal content layout and the
 * disconnected layout.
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
import com.evribex.app.mine.fragment.MailCommentFragment;
import com.evribex.app.mine.fragment.MailRemindFragment;
import com.evribex.app.utils.DisconnectUtil;

import java.util.ArrayList;
import java.util.List;

public class MailActivity extends EaseActivity {

    private SimpleToolbar toolbar;
    private TextView tv_remind;
    private TextView tv_comment;

    private ViewPager viewPager;

    private MailRemindFragment remindFragment;
    private MailCommentFragment commentFragment;

    /**
     * The order of this list sets the page indices: 0 is the remind page and 1 is the comment
     * page, which matches the position checks in selectIndicator and onNoDoubleClick.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Only tab taps change this value, and swipes leave it alone, so the reload button returns to
     * the last tapped tab. It starts at 0.
     */
    private int currentPosition = 0;
    private LinearLayout ll_result;//正常返回的界面
    private LinearLayout ll_viewDisconnect;//网络断开后的界面
    private TextView tv_LoadAgain;//重新加载
    @Override
    public Integer getLayoutId() {
        return R.layout.activity_mail;
    }

    @Override
    protected void doCreateEvent(Bundle savedInstanceState) {
        super.doCreateEvent(savedInstanceState);
        initView();
        initFragment();
    }

    private void initView(){
        ll_result=findViewById(R.id.ll_result);
        ll_viewDisconnect=findViewById(R.id.ll_viewDisconnect);
        tv_LoadAgain=findViewById(R.id.tv_LoadAgain);
        // Connectivity is checked once here; after this, the layouts change only when the reload
        // label is tapped.
        if(NetworkUtil.isNetworkAvailable(this)) {
            DisconnectUtil.showMainDisconnect(ll_result,ll_viewDisconnect);
        }else{
            DisconnectUtil.showMainDisconnect(ll_viewDisconnect,ll_result);
        }
        tv_LoadAgain.setOnClickListener(new NoDoubleClickUtils() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (NetworkUtil.isNetworkAvailable(MailActivity.this)) {
                    DisconnectUtil.showMainDisconnect(ll_result,ll_viewDisconnect);
                    // The indicator and the page are both set from currentPosition, so after
                    // reconnecting the screen shows the last tapped tab.
                    selectIndicator(currentPosition);
                    viewPager.setCurrentItem(currentPosition);
                }else{
                    DisconnectUtil.showMainDisconnect(ll_viewDisconnect,ll_result);
                }
            }
        });
        toolbar = (SimpleToolbar) findViewById(R.id.toolbar);
        toolbar.set_title("站内信");

        tv_remind = (TextView) findViewById(R.id.tv_remind);
        tv_comment = (TextView) findViewById(R.id.tv_comment);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        // The activity is the click listener for both labels, and their taps arrive in
        // onNoDoubleClick below.
        tv_remind.setOnClickListener(this);
        tv_comment.setOnClickListener(this);
    }

    private void initFragment() {

        remindFragment = new MailRemindFragment();
        commentFragment = new MailCommentFragment();


        fragmentList.add(remindFragment);
        fragmentList.add(commentFragment);


        viewPager.setAdapter(new TabAdapter(getSupportFragmentManager()));
        // With only two pages, a limit of 2 keeps both fragments attached, so switching between
        // them never rebuilds either one.
        viewPager.setOffscreenPageLimit(2);//便于fragment缓存
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * First resets both labels to a transparent background and the unselected text colour, then
     * gives only the label at position its drawable and white text. Any position other than 0 or 1
     * leaves both labels unselected.
     */
    private void selectIndicator(int position) {
        tv_remind.setBackgroundColor(Color.parseColor("#00000000"));
        tv_remind.setTextColor(Color.parseColor("#027cfa"));
        tv_comment.setBackgroundColor(Color.parseColor("#00000000"));
        tv_comment.setTextColor(Color.parseColor("#027cfa"));

        if (position == 0) {
            tv_remind.setBackgroundResource(R.drawable.icon_mailzuo);
            tv_remind.setTextColor(Color.parseColor("#ffffff"));
        } else if (position == 1) {
            tv_comment.setBackgroundResource(R.drawable.icon_mailyou);
            tv_comment.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Each case keeps currentPosition, the label styling and the pager in step. If the page
        // actually changes, setCurrentItem also fires onPageSelected, which restyles the labels
        // again with the same position.
        switch (v.getId()) {
            case R.id.tv_remind:
                currentPosition = 0;
                selectIndicator(0);
                viewPager.setCurrentItem(0);
                break;

            case R.id.tv_comment:
                currentPosition = 1;
                selectIndicator(1);
                viewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Returns the fragments already built in fragmentList. FragmentPagerAdapter calls getItem only
     * when the FragmentManager has no fragment for that position yet.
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
            // The title is empty because the tab labels are separate TextViews that the pager does
            // not draw.
            return "";
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public int getItemPosition(Object object) {
            // The inherited result keeps every page where it is, so a data-set change never
            // replaces a page.
            return super.getItemPosition(object);

        }
    }
}
