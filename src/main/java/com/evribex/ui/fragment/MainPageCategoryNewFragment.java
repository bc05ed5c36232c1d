/*
 * Builds the main category home page as a single RecyclerView of 19 stacked section adapters,
 * handled by a vlayout DelegateAdapter. initView fills the fixed slots 0 to 18 with empty
 * adapters, and initData attaches them to the list. Each data callback then swaps one or more
 * slots for adapters built from its response and redraws. setAllView also persists the red-dot
 * flags from the index response and broadcasts them over EventBus. Pull-to-refresh triggers the
 * four section fetches, and load-more triggers only the bottom list fetch.
 */
package com.evribex.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.evribex.app.R;
import com.evribex.app.databinding.MainPageCategoryFragmentViewBinding;
import com.evribex.cache.sp.MyPreferences;
import com.evribex.entity.local.CollegeRedDotEventBean;
import com.evribex.entity.local.MailRedPointEntity;
import com.evribex.entity.local.RedPointEntity;
import com.evribex.entity.local.RedPointMeetingEntity;
import com.evribex.entity.network.GetMainBannerResponse;
import com.evribex.entity.network.GetMainIndexAndSearchResponse;
import com.evribex.entity.network.GetMainTodayLivingListResponse;
import com.evribex.entity.network.LivingEntity;
import com.evribex.entity.recommend.MainRecommendChannelAndCourseResponse;
import com.evribex.ui.activity.AllNewActivity;
import com.evribex.ui.activity.LivingForeshowActivity;
import com.evribex.ui.activity.MainActivity;
import com.evribex.ui.adapter.MainPageCategoryBannerAdapter;
import com.evribex.ui.adapter.MainPageCategoryImageAdapter;
import com.evribex.ui.adapter.MainPageCategoryLiveAdapter;
import com.evribex.ui.adapter.MainPageCategoryRemenAdapter;
import com.evribex.ui.adapter.MainPageCategoryRemenXAdapter;
import com.evribex.ui.adapter.MainPageCategorySerchAdapter;
import com.evribex.ui.adapter.MainPageCategoryToutiaoAdapter;
import com.evribex.ui.adapter.MainPageCategoryXTitleAdapter;
import com.evribex.ui.adapter.MainPagerCategoryCassAdapter;
import com.evribex.ui.view.JustSwipeRefreshView;
import com.evribex.util.LogUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MainPageCategoryNewFragment extends BaseMainPageCategoryNewFragment<MainPageCategoryFragmentViewBinding> implements SwipeRefreshLayout.OnRefreshListener, JustSwipeRefreshView.OnLoadMoreListener {

    @Override
    public void onResume() {
        super.onResume();
        showContentView();
    }

    @Override
    protected void init() {
        // The VirtualLayoutManager set a few lines below replaces this manager on the
        // RecyclerView, and the DelegateAdapter is built on that VirtualLayoutManager.
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        bindingView.mainPageCategoryRv.setLayoutManager(linearLayoutManager);
        bindingView.mainPageCategoryFragmentSl.setOnRefreshListener(this);
        bindingView.mainPageCategoryFragmentSl.setOnLoadMoreListener(this);
        layoutManager = new VirtualLayoutManager(getActivity());
        bindingView.mainPageCategoryRv.setLayoutManager(layoutManager);
        bindingView.mainPageCategoryRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds a 5-pixel gap below every item across all sections.
                outRect.set(0, 0, 0, 5);
            }
        });

        //完成adapter 的初始化
        adapters = new LinkedList<>();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (bindingView != null) {
        }
    }

    @Override
    protected void initView() {
        //加入adapter；
        adapters.add(0, new MainPageCategorySerchAdapter(getActivity(), stickyLayoutHelper()));
        adapters.add(1, new MainPageCategoryBannerAdapter(getActivity(), initLinerLayoutX()));
        adapters.add(2, new MainPagerCategoryCassAdapter(getActivity(), initLinerLayoutX()));
        // The last two int arguments pick the title variant for each section header (0, 1 and 2
        // are used at slots 3, 5 and 7). The header's open button is wired again on every bind,
        // which replaces the previous listener.
        adapters.add(3, new MainPageCategoryXTitleAdapter(getActivity(), stickyLayoutHelper(), 1, 0) {
            @Override
            public void onBindViewHolder(MainPageCategoryXTitleHolde holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.main_page_category_xtitle_open.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), LivingForeshowActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });
        adapters.add(4, new MainPageCategoryLiveAdapter(getActivity(), initGridviewHelerX(1)));
        adapters.add(5, new MainPageCategoryXTitleAdapter(getActivity(), stickyLayoutHelper(), 1, 1) {
            @Override
            public void onBindViewHolder(MainPageCategoryXTitleHolde holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.main_page_category_xtitle_open.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The headline section's open button opens the full list with busCode "1"
                        // and an empty busValue.
                        Intent intent = new Intent(getActivity(), AllNewActivity.class);
                        intent.putExtra("busCode", "1");
                        intent.putExtra("busValue", "");
                        startActivity(intent);
                    }
                });
            }
        });
        adapters.add(6, new MainPageCategoryToutiaoAdapter(getActivity(), initGridviewHeler(1)));
        adapters.add(7, new MainPageCategoryXTitleAdapter(getActivity(), stickyLayoutHelper(), 1, 2) {
            @Override
            public void onBindViewHolder(MainPageCategoryXTitleHolde holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        });
        // Slots 8 to 17 alternate an image header with a 2-column hot grid of 4 items.
        // setChannerAndCuserr later fills five header-and-grid pairs in the same order.
        adapters.add(8, new MainPageCategoryImageAdapter(getActivity(), initLinerLayout(), 1));
        adapters.add(9, new MainPageCategoryRemenAdapter(getActivity(), initGridviewHeler(2), 4));
        adapters.add(10, new MainPageCategoryImageAdapter(getActivity(), initLinerLayout(), 1));
        adapters.add(11, new MainPageCategoryRemenAdapter(getActivity(), initGridviewHeler(2), 4));
        adapters.add(12, new MainPageCategoryImageAdapter(getActivity(), initLinerLayout(), 1));
        adapters.add(13, new MainPageCategoryRemenAdapter(getActivity(), initGridviewHeler(2), 4));
        adapters.add(14, new MainPageCategoryImageAdapter(getActivity(), initLinerLayout(), 1));
        adapters.add(15, new MainPageCategoryRemenAdapter(getActivity(), initGridviewHeler(2), 4));
        adapters.add(16, new MainPageCategoryImageAdapter(getActivity(), initLinerLayout(), 1));
        adapters.add(17, new MainPageCategoryRemenAdapter(getActivity(), initGridviewHeler(2), 4));
        adapters.add(18, new MainPageCategoryRemenXAdapter(getActivity(), initGridviewHeler(2)));
    }

    @Override
    protected void initData() {
        // Needs initView to have filled the adapters list first, because setAdapters takes the
        // list as it is at this point.
        delegateAdapter = new DelegateAdapter(layoutManager);
        bindingView.mainPageCategoryRv.setAdapter(delegateAdapter);
        delegateAdapter.setAdapters(adapters);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void setAllView(GetMainIndexAndSearchResponse mghAndSearchResponse) {
        // Each setter clears both the refresh and load-more indicators, so the first response to
        // arrive stops the spinner.
        bindingView.mainPageCategoryFragmentSl.setRefreshing(false);
        bindingView.mainPageCategoryFragmentSl.setLoading(false);
        // Slot 0 gets the search header built from this response. This method does not call
        // NotifyDataSetChanged.
        adapters.set(0, new MainPageCategorySerchAdapter(getActivity(), stickyLayoutHelper(), mghAndSearchResponse));
        // A value of 1 turns on the stored red point, the college red dot, the generic red point
        // event and the meeting red point in MainActivity. Any other value clears only the stored
        // red point and the meeting dot.
        if (mghAndSearchResponse.getData().getHaveRedPoint() == 1) {
            MyPreferences.setRedPoint(true);
            //学院红点更改
            CollegeRedDotEventBean event = new CollegeRedDotEventBean();
            event.setShowRedDot(true);
            EventBus.getDefault().post(event);
            RedPointEntity entity = new RedPointEntity();
            entity.redPoint = true;
            EventBus.getDefault().post(entity);
            MyPreferences.setIndexMeetRedPoint(true);
            ((MainActivity) getActivity()).showMeetingReadPoint(true);
        } else {
            MyPreferences.setRedPoint(false);
            // A NullPointerException here, for example when getActivity() returns null, is caught
            // and only logged.
            try {
                ((MainActivity) getActivity()).showMeetingReadPoint(false);
            } catch (NullPointerException e) {
                LogUtil.e("个人红点显示","发生异常"+e.toString());
            }
        }
        if (mghAndSearchResponse.getData().getHaveMessageRedPoint() == 1) {
           // These message and comment flags are only ever set to true here; a 0 from the server
           // leaves any stored value as it is.
           MyPreferences.setRemend(true);
        }
        if (mghAndSearchResponse.getData().getHaveCommentRedPoint() == 1) {
            MyPreferences.setComment(true);
        }
        // Because a stored mail flag also satisfies this check, once the flag is set the mail red
        // point event is posted again on every index response.
        if (mghAndSearchResponse.getData().getHaveCommentRedPoint() == 1 || mghAndSearchResponse.getData().getHaveMessageRedPoint() == 1 || MyPreferences.getMail()) {
            MyPreferences.setMail(true);
            MailRedPointEntity newsEventBusEntity = new MailRedPointEntity();
            newsEventBusEntity.redPoint = true;
            EventBus.getDefault().post(newsEventBusEntity);
        }
        //单个会议小红点
        if (mghAndSearchResponse.getData().isIndexMeetRedPoint()) {
            MyPreferences.setIndexMeetRedPoint(true);
            ((MainActivity) getActivity()).showMeetingReadPoint(true);
        }
        //我的模块下会议小红点
        if (mghAndSearchResponse.getData().isMyMeetItemRedPoint()) {
            RedPointMeetingEntity entity = new RedPointMeetingEntity();
            entity.redPoint = true;
            EventBus.getDefault().post(entity);
        }
    }

    @Override
    protected void setLiveView(GetMainTodayLivingListResponse getMainTodayLivingListResponse) {
        // A null response leaves the spinners running and the live section unchanged.
        if (getMainTodayLivingListResponse != null) {
            bindingView.mainPageCategoryFragmentSl.setRefreshing(false);
            bindingView.mainPageCategoryFragmentSl.setLoading(false);
            //处理两组数据
            List<LivingEntity> livings = new ArrayList<LivingEntity>();
            // Merges the current live entries with upcoming ones whose start time is below
            // MainFragment.getTimesnight(). Each upcoming entry that is kept is flagged with
            // setIsAfter(true) and appended after the live ones. For example, 2 live entries and 3
            // upcoming entries, two of which start before the cutoff, give 4 entries.
            livings.addAll(getMainTodayLivingListResponse.getData().getLiving());
            List<LivingEntity> entity = getMainTodayLivingListResponse.getData().getAfterLiving();
            for (int i = 0; i < entity.size(); i++) {
                long starttime = entity.get(i).getLiveStartTime();

                if (starttime < MainFragment.getTimesnight()) {
                    LivingEntity al = getMainTodayLivingListResponse.getData().getAfterLiving().get(i);
                    al.setIsAfter(true);

                    if (al != null) {
                        livings.add(al);
                    }
                }
            }
            // If both groups are empty, slot 4 keeps its earlier adapter and no redraw happens.
            if (livings != null && livings.size() > 0) {
                adapters.set(4, new MainPageCategoryLiveAdapter(getActivity(), initGridviewHelerX(1), livings));
                NotifyDataSetChanged(adapters);
            }
        }
    }
    @Override
    protected void setBannerView(GetMainBannerResponse getMainBannerResponse){
        bindingView.mainPageCategoryFragmentSl.setRefreshing(false);
        bindingView.mainPageCategoryFragmentSl.setLoading(false);
        // Slot 1 always gets a new banner adapter, even when the response carries no data.
        adapters.set(1, new MainPageCategoryBannerAdapter(getActivity(), initLinerLayoutX(), getMainBannerResponse));
        NotifyDataSetChanged(adapters);
    }

    @Override
    protected void setChannerAndCuserr(MainRecommendChannelAndCourseResponse mainRecommendChannelAndCourseResponse){
        bindingView.mainPageCategoryFragmentSl.setRefreshing(false);
        bindingView.mainPageCategoryFragmentSl.setLoading(false);
        // Slot 6 holds the headline and recommended-course section.
        adapters.set(6, new MainPageCategoryToutiaoAdapter(getActivity(), initGridviewHeler(1), mainRecommendChannelAndCourseResponse));

        // The hot list is split into groups of four. Lines 244 to 252 read groups 0 to 4; a group
        // that is missing gets an empty hot grid.
        List<List<LivingEntity>> lists = MainPageCategoryRemenAdapter.createList(mainRecommendChannelAndCourseResponse.getData().getLiveHot(), 4);

        // Header k (1 to 5) sits at slot 6+2k and its grid at slot 7+2k; grid k shows hot group
        // k-1, tagged with index k. With only 3 groups, slots 9, 11 and 13 show groups 0 to 2, and
        // slots 15 and 17 get empty grids. Groups after the fifth are never shown.
        adapters.set(8, new MainPageCategoryImageAdapter(getActivity(), initLinerLayout(), 1, mainRecommendChannelAndCourseResponse, 1));
        adapters.set(9, lists.size() > 0 ? new MainPageCategoryRemenAdapter(getActivity(), initGridviewHeler(2), 4, lists.get(0), 1) : new MainPageCategoryRemenAdapter(getActivity(), initGridviewHeler(2), 4));
        adapters.set(10, new MainPageCategoryImageAdapter(getActivity(), initLinerLayout(), 1, mainRecommendChannelAndCourseResponse, 2));
        adapters.set(11, lists.size() > 1 ? new MainPageCategoryRemenAdapter(getActivity(), initGridviewHeler(2), 4, lists.get(1), 2) : new MainPageCategoryRemenAdapter(getActivity(), initGridviewHeler(2), 4));
        adapters.set(12, new MainPageCategoryImageAdapter(getActivity(), initLinerLayout(), 1, mainRecommendChannelAndCourseResponse, 3));
        adapters.set(13, lists.size() > 2 ? new MainPageCategoryRemenAdapter(getActivity(), initGridviewHeler(2), 4, lists.get(2), 3) : new MainPageCategoryRemenAdapter(getActivity(), initGridviewHeler(2), 4));
        adapters.set(14, new MainPageCategoryImageAdapter(getActivity(), initLinerLayout(), 1, mainRecommendChannelAndCourseResponse, 4));
        adapters.set(15, lists.size() > 3 ? new MainPageCategoryRemenAdapter(getActivity(), initGridviewHeler(2), 4, lists.get(3), 4) : new MainPageCategoryRemenAdapter(getActivity(), initGridviewHeler(2), 4));
        adapters.set(16, new MainPageCategoryImageAdapter(getActivity(), initLinerLayout(), 1, mainRecommendChannelAndCourseResponse, 5));
        adapters.set(17, lists.size() > 4 ? new MainPageCategoryRemenAdapter(getActivity(), initGridviewHeler(2), 4, lists.get(4), 5) : new MainPageCategoryRemenAdapter(getActivity(), initGridviewHeler(2), 4));
        NotifyDataSetChanged(adapters);

    }
    @Override
    protected void setListView(List<LivingEntity> qt_list){
        bindingView.mainPageCategoryFragmentSl.setRefreshing(false);
        bindingView.mainPageCategoryFragmentSl.setLoading(false);
        // Slot 18 is the bottom list. Each call replaces it with the list it is given, so the
        // caller must pass the full accumulated list.
        adapters.set(18, new MainPageCategoryRemenXAdapter(getActivity(), initGridviewHeler(2), qt_list));
        NotifyDataSetChanged(adapters);
    }

    @Override
    public int setContent() {
        return R.layout.main_page_category_fragment_view;
    }

    @Override
    public void onRefresh() {
        // Refresh reloads the index, banner, live and recommendation sections; the bottom list
        // reloads only through load-more.
        getAllData();
        getBannerData();
        getLiveData();
        getChannerZXData();
    }

    @Override
    public void onLoadMore() {
        getListData();
    }
}
