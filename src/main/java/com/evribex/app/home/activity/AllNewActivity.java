/*
 * Shows two tab labels that swap a headline fragment and a BBS fragment inside one container, plus
 * a search bar that opens SearchNewActivity. initView builds the tabs and installs the headline
 * fragment first. Tab clicks reach onNoDoubleClick, which sets index and calls switchContent.
 * switchContent hides the visible fragment, adds or shows the target, then recolours the tabs,
 * keeping mFragment, currentTabIndex and index in step.
 */
package com.evribex.app.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltalio.plugin.afinal.view.SimpleToolbar;
import com.evribex.app.EaseActivity;
import com.evribex.app.R;
import com.evribex.app.completeuserinfo.util.NoDoubleClickUtils;
import com.evribex.app.home.fragment.BBSFragment;
import com.evribex.app.home.fragment.HeadLineFragment;

public class AllNewActivity extends EaseActivity {
    /**
     * Target tab set by onNoDoubleClick just before switchContent reads it: 0 is headline, 1 is
     * BBS.
     */
    protected int index;
    /**
     * Tab currently drawn as selected; switchContent deselects it before moving to index.
     */
    protected int currentTabIndex;
    /**
     * Fragment currently visible in the container, which switchContent hides on a switch.
     */
    protected Fragment mFragment;
    protected TextView[] mTabs;

    private String from;
    private FrameLayout fragment;
    private LinearLayout ll_search;

    private HeadLineFragment headLineFragment;
    private BBSFragment bbsFragment;

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_all_news;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        SimpleToolbar ti = findViewById(R.id.toolbar);
        ti.set_title("资讯");

        mTabs = new TextView[2];
        mTabs[0] = (TextView) findViewById(R.id.tv_headline);
        mTabs[1] = (TextView) findViewById(R.id.tv_case);
        fragment = findViewById(R.id.container);

        mTabs[0].setOnClickListener(this);
        mTabs[1].setOnClickListener(this);

        headLineFragment = new HeadLineFragment();
        bbsFragment = new BBSFragment();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction tr = fm.beginTransaction();
        // Removes any fragment already in the container, such as one restored by the fragment
        // manager after recreation, so the new headline fragment is not stacked over it.
        if (fm.getFragments() != null) {
            for (Fragment f : fm.getFragments()) {
                if (f != null && f.getId() == R.id.container) {
                    tr.remove(f);
                }
            }
        }
        tr.add(R.id.container, headLineFragment);
        // Commits even after state has been saved, accepting that this transaction may be lost.
        tr.commitAllowingStateLoss();
        mFragment = headLineFragment;

        // Starts on tab 0 in white; the other tab keeps its layout styling.
        currentTabIndex = 0;
        mTabs[currentTabIndex].setSelected(true);
        mTabs[currentTabIndex].setTextColor(getResources().getColor(R.color.white));

        ll_search=findViewById(R.id.ll_search);
        ll_search.setOnClickListener(new NoDoubleClickUtils() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The search screen gets "from" as "news" on tab 0 and "bbs" otherwise.
                if(currentTabIndex == 0){
                    from="news";
                }else{
                    from="bbs";
                }
                startActivity(new Intent(AllNewActivity.this,SearchNewActivity.class)
                .putExtra("from",from));
            }
        });
    }

    @Override
    protected void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        // Matches the tab views that initView registered with this activity as click listener.
        switch (v.getId()) {
            case R.id.tv_headline:
                index = 0;
                if (headLineFragment == null) {
                    headLineFragment = new HeadLineFragment();
                }
                switchContent(headLineFragment, R.id.container);
                break;
            case R.id.tv_case:
                index = 1;
                if (bbsFragment == null) {
                    bbsFragment = new BBSFragment();
                }
                switchContent(bbsFragment, R.id.container);
                break;
            default:
                break;
        }
    }

    /**
     * 切换Fragment工具类
     * @param toFragment
     * @param containerView
     */
    public void switchContent(Fragment toFragment, int containerView) {
        try {
            // Clicking the already visible tab skips the transaction but still runs the
            // recolouring below.
            if (mFragment != toFragment) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // The first visit to BBS adds it; later visits show the hidden instance, so each
                // fragment keeps its state instead of being rebuilt. Example: headline to BBS adds
                // bbsFragment and hides headLineFragment; BBS back to headline only shows it
                // again.
                if (!toFragment.isAdded()) {
                    transaction.hide(mFragment).add(containerView, toFragment).commitAllowingStateLoss();
                } else {
                    transaction.hide(mFragment).show(toFragment).commitAllowingStateLoss();
                }
                mFragment = toFragment;
            }
            // The old tab turns app_blue and the new one white; if index equals currentTabIndex
            // the same tab ends white.
            mTabs[currentTabIndex].setSelected(false);
            mTabs[currentTabIndex].setTextColor(getResources().getColor(R.color.app_blue));
            mTabs[index].setSelected(true);
            mTabs[index].setTextColor(getResources().getColor(R.color.white));
            currentTabIndex = index;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
