/*
 * Builds a home recommendation screen as one RecyclerView. A vlayout DelegateAdapter stacks
 * section adapters in a fixed order: search, banner, category, live, forecast, headline and course
 * sections. A paged control panel sits beside the list and slides away on downward scrolling,
 * coming back on upward scrolling. On creation the views and empty adapters are set up first; then
 * several Kalle POST requests fill their own sections as each callback arrives, and the channel
 * request chains the hot-course request whose results are combined with the channels.
 * Pull-to-refresh fires the same requests again when a network is present, and load-more appends
 * pages of courses to a growing list. Live data is also fetched again on each resume and when an
 * Integer event arrives through EventBus, which is registered on create and unregistered on
 * destroy.
 */
package com.evribex.app.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.seltalio.plugin.afinal.alert.EToast;
import com.seltalio.plugin.afinal.fragment.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.evribex.app.ActionManage;
import com.evribex.app.R;
import com.evribex.app.home.activity.LivingForeshowActivity;
import com.evribex.app.home.adapter.ControlPanelVPAdapter;
import com.evribex.app.home.adapter.MainPageCategoryBannerAdapter;
import com.evribex.app.home.adapter.MainPageCategoryHeadLineAdapter;
import com.evribex.app.home.adapter.MainPageCategoryLiveAdapter;
import com.evribex.app.home.adapter.MainPageCategoryRemenXAdapter;
import com.evribex.app.home.adapter.MainPageCategorySerchAdapter;
import com.evribex.app.home.adapter.MainPageCategoryXTitleAdapter;
import com.evribex.app.home.adapter.MainPageHotCourseAdapter;
import com.evribex.app.home.adapter.MainPagerCategoryCassAdapter;
import com.evribex.app.home.adapter.MainPagerLivingForeshowAdapter;
import com.evribex.app.home.bean.MainBannerBean;
import com.evribex.app.home.bean.MainControlPanelBean;
import com.evribex.app.home.bean.MainFourCourseBean;
import com.evribex.app.home.bean.MainHeadLineBean;
import com.evribex.app.home.bean.MainLiveBean;
import com.evribex.app.home.bean.MainOneCourseBean;
import com.evribex.app.home.bean.NewHotCourseEntity;
import com.evribex.app.home.inter.HomeJopsListener;
import com.evribex.app.network.UrlConfig;
import com.evribex.app.utils.CreateNewListUtils;
import com.evribex.app.utils.DisplayUtils;
import com.evribex.app.view.AutoHeightViewPager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeRecommendFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, HomeJopsListener {
    /**
     * When this Integer value is posted on EventBus, getLivingData fetches the live section again;
     * any other Integer is ignored.
     */
    public static final int UPDATE_LIVING = 1;
    /**
     * Index of the control-panel page last selected, written by the pager's page-change listener.
     */
    private int currentPage = 0;
    private SmartRefreshLayout smart_layout;

    protected DelegateAdapter delegateAdapter;

    private List<DelegateAdapter.Adapter> adapters;

    /**
     * Message codes for the handler: OUT slides the control panel away, IN returns it to page 0
     * and slides it back.
     */
    private final int OUT = 1;
    private final int IN = 2;
    private static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();
    /**
     * Pixels of scroll in one direction that must add up before the control panel toggles.
     */
    private static int THRESHOLD_OFFSET = 10;
    private static final int NETRESS = 200;

    private VirtualLayoutManager layoutManager;

    private LinearLayout ll_controlpanel;
    private AutoHeightViewPager vp_control_panel;
    private ControlPanelVPAdapter vpAdapter;
    private MainPageCategoryBannerAdapter bannerAdapter;
    private MainPageCategoryHeadLineAdapter headLineAdapter;
    private MainPageCategoryRemenXAdapter moreCourseAdapter;
    private MainPageHotCourseAdapter mainHotCourseAdapter;
    private MainPageCategoryLiveAdapter liveAdapter;
    private MainPagerLivingForeshowAdapter livingForeshowAdapter;

    /**
     * The first load-more after start asks for page 2, because this starts at 1; after a refresh
     * it is 0, so the next load-more asks for page 1.
     */
    private int pageNo = 1;//加载页数

    private RecyclerView rv_homepage_recommond;
    /**
     * Runs the panel animations from messages posted by the scroll listener, so an animation
     * starts on a later pass of the message queue rather than inside onScrolled; returning true
     * marks the message as handled.
     */
    private Handler handler = new Handler(new android.os.Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {//处理消息
                case OUT:
                    animateOut(vp_control_panel);
                    break;
                case IN:
                    vp_control_panel.setCurrentItem(0);
                    animateIn(vp_control_panel);
                    break;
            }
            return true;
        }
    });

    /**
     * 创建并返回线性布局的lp
     */
    protected LinearLayoutHelper initLinerLayoutX() {
        // Full-width single column with a 1px bottom margin; the banner, category and headline
        // sections use it.
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        linearLayoutHelper.setMarginBottom(1);
        return linearLayoutHelper;
    }

    /**
     * 创建并返回粘性布局的lp
     */
    protected StickyLayoutHelper stickyLayoutHelper() {
        // setStickyStart(true) pins the section to the top edge while the list scrolls past it;
        // each section gets its own helper from a fresh call.
        StickyLayoutHelper stickyLayoutHelper = new StickyLayoutHelper();
        stickyLayoutHelper.setStickyStart(true);
        stickyLayoutHelper.setMarginBottom(1);
        return stickyLayoutHelper;
    }

    /**
     * 创建网格布局的lp
     */
    protected GridLayoutHelper initGridviewHeler(int count) {
        // Each row holds count columns and every item takes one span; setAutoExpand(false) keeps a
        // short last row from stretching its items, and the 15dp side margins are converted to
        // pixels for the current screen.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(count);
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setSpanSizeLookup(new GridLayoutHelper.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        gridLayoutHelper.setMarginBottom(1);
        gridLayoutHelper.setMarginLeft(DisplayUtils.dp2px(this.getActivity(), 15F));
        gridLayoutHelper.setMarginRight(DisplayUtils.dp2px(this.getActivity(), 15F));
        return gridLayoutHelper;
    }

    /**
     * 创建线性布局的lp
     */
    protected LinearLayoutHelper initLinerLayout() {
        // Single column with a 2px divider between items and the same 15dp side margins as the
        // grid helper.
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        linearLayoutHelper.setDividerHeight(2);
        linearLayoutHelper.setMarginBottom(1);
        linearLayoutHelper.setMarginLeft(DisplayUtils.dp2px(this.getActivity(), 15F));
        linearLayoutHelper.setMarginRight(DisplayUtils.dp2px(this.getActivity(), 15F));
        return linearLayoutHelper;
    }

    /**
     * 创建网格布局lp
     */
    protected GridLayoutHelper initGridviewHelerX(int count) {
        // Same grid as initGridviewHeler but with no side margins.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(count);
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setSpanSizeLookup(new GridLayoutHelper.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        gridLayoutHelper.setMarginBottom(1);
        return gridLayoutHelper;
    }

    @Override
    protected void doCreateEvent(View view) {
        // The order matters: initView creates the layout manager and the adapter list that
        // initEmptyAdapter fills, and the adapters must exist before the callbacks started by
        // getAllData call setData on them.
        super.doCreateEvent(view);
        initView(view);
        initEmptyAdapter();
        getAllData();
        initData();
        initListener();
        // The check is there because EventBus throws if the same subscriber registers twice;
        // doDestroyEvent undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void doResumeEvent() {
        super.doResumeEvent();
        // Live entries are fetched on every resume, so the live and forecast sections match the
        // current state after the user returns to this screen.
        getLiveData();
    }

    private void getAllData() {
        // These requests run in parallel, and each callback updates only its own section, so
        // sections fill in whatever order the responses arrive.
        getBannerData();
        getLiveData();
        getHeadLineData();
        getOneCourseData();
        getControlPanelData();
    }

    private void initListener() {


    }

    private void initData() {

    }

    private void initView(View view) {
        layoutManager = new VirtualLayoutManager(getActivity());
        smart_layout = (SmartRefreshLayout) view.findViewById(R.id.smart_layout);
        rv_homepage_recommond = (RecyclerView) view.findViewById(R.id.rv_homepage_recommond);
        rv_homepage_recommond.setLayoutManager(layoutManager);
        // Adds 5px below every item, on top of the 1px bottom margins that the layout helpers set.
        rv_homepage_recommond.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, 0, 0, 5);
            }
        });
        adapters = new LinkedList<>();
        ll_controlpanel = (LinearLayout) view.findViewById(R.id.ll_controlpanel);
        vp_control_panel = (AutoHeightViewPager) view.findViewById(R.id.vp_control_panel);
        // This fragment handles both gestures: onRefresh reloads the sections and onLoadMore
        // appends the next course page.
        smart_layout.setOnRefreshListener(this);
        smart_layout.setOnLoadMoreListener(this);
        // The adapter's callback moves the pager to its second page.
        vpAdapter = new ControlPanelVPAdapter(this.getActivity(), new ControlPanelVPAdapter.ToSecondPage() {
            @Override
            public void pageChange() {
                vp_control_panel.setCurrentItem(1);
            }
        });
        // State held by this listener: controlVisible records whether the panel was last sent in
        // or out, and scrollDistance sums the scroll since the last toggle.
        rv_homepage_recommond.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //控制台是否显示
            boolean controlVisible = true;
            //滚动距离
            int scrollDistance = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The threshold check runs before this event's dy is added, so the toggle fires
                // one event after the sum passes THRESHOLD_OFFSET. Example while the panel is
                // shown: dy 6 then 6 gives 12, and the next event sends OUT and resets the sum to
                // 0.
                if (controlVisible && scrollDistance > THRESHOLD_OFFSET) {
                    Message message = new Message();
                    message.what = OUT;
                    handler.sendMessage(message);
                    controlVisible = false;
                    scrollDistance = 0;
                } else if (!controlVisible && scrollDistance < -THRESHOLD_OFFSET) {
                    Message message = new Message();
                    message.what = IN;
                    handler.sendMessage(message);
                    controlVisible = true;
                    scrollDistance = 0;
                }

                // While the panel is shown only downward dy counts, and while it is hidden only
                // upward dy counts; movement the other way is not subtracted, so small moves in
                // one direction keep adding up.
                if ((controlVisible && dy > 0) || (!controlVisible && dy < 0)) {
                    scrollDistance += dy;
                }
            }
        });
        vp_control_panel.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // The newly selected index is passed to resetHeight as well as being stored in
                // currentPage.
                vp_control_panel.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Called once for page 0 before any data arrives, which is the page the pager shows first.
        vp_control_panel.resetHeight(0);
    }

    /**
     * 初始化列表适配器
     */
    private void initEmptyAdapter() {
        // The order of adds here is the on-screen order of the sections, and the two title rows
        // using sticky helpers pin to the top. The adapters kept in fields are the ones that
        // network callbacks fill later.
        adapters.add(new MainPageCategorySerchAdapter(getActivity(), stickyLayoutHelper()));//搜索框
        bannerAdapter = new MainPageCategoryBannerAdapter(getActivity(), initLinerLayoutX());
        adapters.add(bannerAdapter);//banner
        adapters.add(new MainPagerCategoryCassAdapter(getActivity(), initLinerLayoutX(), this));//分类
        // Title row whose open button starts LivingForeshowActivity; the listener is set again on
        // every bind and replaces the previous one on a recycled holder.
        adapters.add(new MainPageCategoryXTitleAdapter(getActivity(), stickyLayoutHelper(), 1, 0) {
            @Override
            public void onBindViewHolder(MainPageCategoryXTitleHolde holde, int i) {
                super.onBindViewHolder(holde, i);
                holde.main_page_category_xtitle_open.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(HomeRecommendFragment.this.getActivity(), LivingForeshowActivity.class);
                        HomeRecommendFragment.this.startActivity(intent);
                    }
                });
            }
        });//直播小标题
        // Two-column grid of live entries, with this fragment passed in as the click listener.
        liveAdapter = new MainPageCategoryLiveAdapter(this.getActivity(), this.initGridviewHeler(2), this);
        adapters.add(liveAdapter);//直播item
        // Single-column forecast row; getLiveData shows or hides it through setCount.
        livingForeshowAdapter = new MainPagerLivingForeshowAdapter(this.getActivity(), this.initGridviewHeler(1));
        adapters.add(livingForeshowAdapter);//直播预告item
        headLineAdapter = new MainPageCategoryHeadLineAdapter(getActivity(), initLinerLayoutX(), this);
        adapters.add(headLineAdapter);//标题新闻
        adapters.add(new MainPageCategoryXTitleAdapter(getActivity(), stickyLayoutHelper(), 1, 2) {
            @Override
            public void onBindViewHolder(MainPageCategoryXTitleHolde holde, int i) {
                super.onBindViewHolder(holde, i);
            }

        });//热门课程
        mainHotCourseAdapter = new MainPageHotCourseAdapter(getActivity(), initLinerLayout(), this);
        adapters.add(mainHotCourseAdapter);//热门课程
        moreCourseAdapter = new MainPageCategoryRemenXAdapter(getActivity(), initGridviewHeler(2), this);
        adapters.add(moreCourseAdapter);//更多课程
        // The DelegateAdapter maps each child adapter onto a range of positions in the single
        // RecyclerView, using the shared VirtualLayoutManager.
        delegateAdapter = new DelegateAdapter(layoutManager);
        delegateAdapter.setAdapters(adapters);
        rv_homepage_recommond.setAdapter(delegateAdapter);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resets paging so the next load-more asks for page 1, and drops the extra courses
        // collected so far.
        pageNo = 0;
        moreCourselist.clear();
        // When offline, the refresh spinner is stopped at once because no request is sent to stop
        // it; when online, the first callback that calls finishRefresh ends it.
        if (isNetworkConnected(this.getActivity())) {//请求数据
            getAllData();
        } else {
            smart_layout.finishRefresh();
            EToast.showToast("请检查网络...");
        }


    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Load-more does not check the network; a failed request steps the counter back.
        pageNo++;
        getListData();
    }

    /**
     * 动画退出控制台
     */
    private void animateOut(final AutoHeightViewPager vp_control_panel) {
        // ViewPropertyAnimator arrives at API 14, so on older versions the animation is skipped
        // and the panel does not move.
        if (Build.VERSION.SDK_INT >= 14) {
            // Translates the panel down by its height plus its bottom margin; for example, a panel
            // 200px tall with a 20px margin moves 220px, and withLayer draws it through a hardware
            // layer while it animates.
            ViewCompat.animate(vp_control_panel).translationY(vp_control_panel.getHeight() + getMarginBottom(vp_control_panel)).setInterpolator(INTERPOLATOR).withLayer().setListener(null).start();
        }
    }

    /**
     * 动画进入控制台
     */
    private void animateIn(final AutoHeightViewPager vp_control_panel) {
        // Visibility is set before animating so the slide can be seen even if the panel was
        // hidden; translationY 0 puts it back at its laid-out position.
        vp_control_panel.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= 14) {
            ViewCompat.animate(vp_control_panel).translationY(0).setInterpolator(INTERPOLATOR).withLayer().setListener(null).start();
        }
    }

    private int getMarginBottom(View view) {
        // Returns 0 when the view's layout params carry no margins.
        int marginBottom = 0;
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginBottom = ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
        }
        return marginBottom;
    }

    @Override
    public int getLayoutId() {
        return (R.layout.fragment_home_recommond);
    }

    /**
     * 判断网络是否连接
     */
    public boolean isNetworkConnected(Context context) {
        // Returns false when the context is null, for example getActivity() after the fragment is
        // detached, or when there is no active network; otherwise it reports whether the active
        // network is available.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * 获取首页Banner数据
     */
    private void getBannerData() {
        Kalle.post(UrlConfig.Companion.getHomeBanner())
                .perform(new SimpleCallback<MainBannerBean>() {
                    @Override
                    public void onResponse(SimpleResponse<MainBannerBean, String> response) {
                        // Both spinners are stopped before the result is checked, so this callback
                        // ends a refresh or load-more even when the request fails.
                        smart_layout.finishRefresh();
                        smart_layout.finishLoadMore();
                        if (response.isSucceed() && response.succeed() != null) {//请求成功
                            List<MainBannerBean.BannerEntity> list = response.succeed().getData();
                            // A null or empty list leaves the previous banner items in place.
                            if (list != null && list.size() > 0) {//加载banner数据
                                bannerAdapter.setData(list);
                            }
                        } else {//请求失败
                            EToast.showToast(response.failed());
                        }
                    }
                });
    }

    /**
     * 获取直播数据
     */
    private void getLiveData() {
        Kalle.post(UrlConfig.Companion.getHomeLive())
                .perform(new SimpleCallback<MainLiveBean>() {
                    @Override
                    public void onResponse(SimpleResponse<MainLiveBean, String> response) {
                        // All handling sits inside isSucceed, so a failed live request shows no
                        // toast and leaves the refresh spinner to the other callbacks. The inner
                        // else runs only for a successful response that has no body.
                        if (response.isSucceed()) {
                            if (smart_layout.isRefreshing()) {
                                smart_layout.finishRefresh();
                            }
                            if (response.isSucceed() && response.succeed() != null) {//请求成功
                                List<MainLiveBean.DataEntity> list = response.succeed().getData();
                                // With live entries the forecast row is hidden (count 0); with
                                // none, one forecast row is shown (count 1) and the live grid
                                // keeps whatever it held before.
                                if (list != null && list.size() > 0) {//加载直播数据，直播预告数据
                                    liveAdapter.setData(list);
                                    livingForeshowAdapter.setCount(0);
                                } else {
                                    livingForeshowAdapter.setCount(1);//如果直播没有查询到数据，则查询直播预告
                                }
                            } else {//请求失败
                                EToast.showToast(response.failed());
                            }
                        }
                    }
                });
    }

    private void getHeadLineData() {


    }

    /**
     * 获取最新新闻数据
     */
    private void getHeadLineData(int type) {
        // Always asks for the first 20 headlines with a JSON content-type header, so a refresh
        // replaces the headlines rather than paging them.
        Kalle.post(UrlConfig.Companion.getHomeHeadLine())
                .addHeader("Content-Type", "application/json; charset=utf-8")
                .param("pageNo", 1).param("pageSize", 20)
                .perform(new SimpleCallback<MainHeadLineBean>() {
                    @Override
                    public void onResponse(SimpleResponse<MainHeadLineBean, String> response) {
                        if (smart_layout.isRefreshing()) {
                            smart_layout.finishRefresh();
                        }
                        if (response.isSucceed() && response.succeed() != null) {//请求成功
                            List<MainHeadLineBean.HeadLineData.HeadLineEntity> list = response.succeed().getData().getList();
                            // An empty or null list keeps the current headlines.
                            if (list != null && list.size() > 0) {//加载新闻数据
                                headLineAdapter.setData(list);
                                headLineAdapter.notifyDataSetChanged();
                            }
                        } else {//请求失败
                            EToast.showToast(response.failed());
                        }
                    }
                });
    }

    /**
     * Channel list from getOneCourseData, replaced on each response and read later by
     * getFourCourseData.
     */
    private List<MainOneCourseBean.OneCourseData.OneCourseEntity> oneCourselist = new ArrayList<>();
    private List<MainFourCourseBean.HotCourseEntity.FourCourseEntity> fourCourselist = new ArrayList<>();
    /**
     * Pages of courses from load-more; each page is appended and the whole list is handed to
     * moreCourseAdapter, and onRefresh clears it.
     */
    private List<MainFourCourseBean.HotCourseEntity.FourCourseEntity> moreCourselist = new ArrayList<>();

    /**
     * 获取频道数据，成功后再请求热门课程
     */
    private void getOneCourseData() {
        Kalle.post(UrlConfig.Companion.getHomeChannel())
                .perform(new SimpleCallback<MainOneCourseBean>() {
                    @Override
                    public void onResponse(SimpleResponse<MainOneCourseBean, String> response) {
                        if (smart_layout.isRefreshing()) {
                            smart_layout.finishRefresh();
                        }
                        if (response.isSucceed() && response.succeed() != null) {//请求成功
                            MainOneCourseBean bean = response.succeed();
                            // Stored in the field because the hot-course callback needs it
                            // together with its own list.
                            oneCourselist = bean.getData().getList();

                            // The hot-course request is chained here, so it starts only after the
                            // channels arrive and only when there is at least one channel.
                            if (oneCourselist != null && oneCourselist.size() > 0) {
                                getFourCourseData();
                            }

                        } else {//请求失败
                            EToast.showToast(response.failed());
                        }
                    }
                });
    }

    private void getFourCourseData() {
        Kalle.post(UrlConfig.Companion.getHomeHotCourse())
                .addHeader("Content-Type", "application/json; charset=utf-8")
                .param("pageNo", 1).param("pageSize", 20)
                .perform(new SimpleCallback<MainFourCourseBean>() {
                    @Override
                    public void onResponse(SimpleResponse<MainFourCourseBean, String> response) {
                        // This callback does not stop the refresh spinner; the channel callback
                        // that started this request has already checked for it.
                        if (response.isSucceed() && response.succeed() != null) {//请求成功
                            MainFourCourseBean bean = response.succeed();
                            fourCourselist = bean.getData().getList();
                            if (fourCourselist != null && fourCourselist.size() > 0) {//合并频道与热门课程数据
                                List<NewHotCourseEntity> list;
                                // createHomePageHotCourseList builds NewHotCourseEntity rows from
                                // the channel and hot-course lists. If it throws an Error, an
                                // empty list is set instead, which empties the hot-course section.
                                try {
                                    list = CreateNewListUtils.createHomePageHotCourseList(oneCourselist, fourCourselist);
                                } catch (Error e) {
                                    list = new ArrayList<>();
                                }

                                mainHotCourseAdapter.setData(list);
                            }
                        } else {//请求失败
                            EToast.showToast(response.failed());
                        }
                    }

                });
    }

    /**
     * 获取首页控制台数据
     */
    private void getControlPanelData() {
        Kalle.post(UrlConfig.Companion.getHomeControlPanel())
                .perform(new SimpleCallback<MainControlPanelBean>() {//请求控制台数据
                    @Override
                    public void onResponse(SimpleResponse<MainControlPanelBean, String> response) {
                        if (smart_layout.isRefreshing()) {
                            smart_layout.finishRefresh();
                        }
                        if (response.isSucceed() && response.succeed() != null) {//请求成功,设置控制台数据
                            MainControlPanelBean bean = response.succeed();
                            List<MainControlPanelBean.ControlPanelEntity> list = bean.getData();
                            // Visibility and the adapter are set only when entries arrive;
                            // setAdapter runs on every success, so a refresh binds the pager
                            // again.
                            if (list != null && list.size() > 0) {//设置控制台数据
                                vp_control_panel.setVisibility(View.VISIBLE);
                                vpAdapter.setData(list);
                                vp_control_panel.setAdapter(vpAdapter);
                            }
                        } else {//请求失败
                            EToast.showToast(response.failed());
                        }

                    }
                });
    }

    /**
     * 获取热门课程分页数据带加载功能
     */
    private void getListData() {
        // Requests pages of 10 courses, apart from the fixed 20-item request in getFourCourseData,
        // using pageNo as onLoadMore has advanced it.
        Kalle.post(UrlConfig.Companion.getHomeHotCourse()).param("pageNo", pageNo).param("pageSize", 10)
                .perform(new SimpleCallback<MainFourCourseBean>() {
                    @Override
                    public void onResponse(SimpleResponse<MainFourCourseBean, String> response) {
                        // Stops the load-more spinner whatever the outcome.
                        smart_layout.finishLoadMore();
                        if (response.isSucceed() && response.succeed() != null) {//请求成功
                            List<MainFourCourseBean.HotCourseEntity.FourCourseEntity> list = response.succeed().getData().getList();
                            // A successful but empty page appends nothing and leaves pageNo
                            // advanced.
                            if (list != null && list.size() > 0) {//追加更多课程数据
                                moreCourselist.addAll(list);
                                moreCourseAdapter.setData(moreCourselist);
                            }
                        } else {//请求失败
                            // For example, if page 2 fails, pageNo goes back to 1 and the next
                            // load-more asks for page 2 again.
                            pageNo--;
                            EToast.showToast(response.failed());
                        }
                    }
                });
    }

    protected void NotifyDataSetChanged(List<DelegateAdapter.Adapter> list) {
        // Replaces the whole set of adapters; a null or empty list is ignored and the current
        // sections stay.
        if (delegateAdapter != null && list != null && list.size() > 0) {
            delegateAdapter.setAdapters(list);
            delegateAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void doLiveItemClick(long id) {
        // The numeric id is passed to ActionManage as its decimal string; the two handlers below
        // do the same.
        ActionManage.Companion.builder().doIntentLiveDetail(getActivity(), id + "");
    }

    @Override
    public void doLessonItemClick(long id) {
        ActionManage.Companion.builder().doIntentLessonDetail(getActivity(), id + "");
    }

    @Override
    public void doNewsItemClick(long id) {
        ActionManage.Companion.builder().doIntentNewsDetail(getActivity(), id + "");
    }

    @Override
    public void doJixiandati() {
        ActionManage.Companion.builder().doIntentJxdt(getActivity());
    }

    @Override
    public void doMenriJob() {
        ActionManage.Companion.builder().doDoctorTiku(getActivity());
    }

    @Override
    public void doDivisionItemClick(long id) {

    }


    @Override
    protected void doDestroyEvent(View view) {
        super.doDestroyEvent(view);
        // Pairs with the registration in doCreateEvent, so the bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. Every Integer posted on the default bus reaches this method,
     * but only UPDATE_LIVING starts a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLivingData(Integer msg) {
        switch (msg) {
            case UPDATE_LIVING:
                getLiveData();
                break;
        }
    }

}
