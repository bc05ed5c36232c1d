/*
 * Builds the face-to-face home screen as one RecyclerView that stacks four sections in order:
 * banner, topics, category titles and the course list. Each section's adapter wraps a list field,
 * and a network callback clears or extends that list in place and then notifies its adapter.
 * doResumeEvent and onRefresh reset paging and fire all four requests at once, so their callbacks
 * can finish in any order. onLoadMore and titleItemClick re-request only the course list for
 * currentId. Every adapter gets this fragment as its listener, so item taps come back to the
 * detail and title-click methods.
 */
package com.evribex.app.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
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
import com.evribex.app.f2f.inter.F2fDetilLister;
import com.evribex.app.home.adapter.f2fadapter.BannerDelesAdapter;
import com.evribex.app.home.adapter.f2fadapter.F2FTitleAdapter;
import com.evribex.app.home.adapter.f2fadapter.F2fListAdapter;
import com.evribex.app.home.adapter.f2fadapter.Main_SpecialAdapter;
import com.evribex.app.home.adapter.f2fadapter.bean.BannerBean;
import com.evribex.app.home.adapter.f2fadapter.bean.BannerListBean;
import com.evribex.app.home.adapter.f2fadapter.bean.CategoryList;
import com.evribex.app.home.adapter.f2fadapter.bean.CategoryListBean;
import com.evribex.app.home.adapter.f2fadapter.bean.F2fList;
import com.evribex.app.home.adapter.f2fadapter.bean.F2fListBean;
import com.evribex.app.home.adapter.f2fadapter.bean.F2fListData;
import com.evribex.app.home.adapter.f2fadapter.bean.SpeciaBean;
import com.evribex.app.home.adapter.f2fadapter.bean.SpecialListBean;
import com.evribex.app.network.UrlConfig;
import com.evribex.app.sensors.tool.MainTabTool;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 超级面对面-首页
 */
public class HomeF2FFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, F2fDetilLister, F2FTitleAdapter.TitleItemClickListener {
    protected DelegateAdapter delegateAdapter;
    protected VirtualLayoutManager layoutManager;
    /**
     * The order of this list is the vertical order of the sections on screen, because setAdapters
     * lays them out one after another.
     */
    protected List<DelegateAdapter.Adapter> adapters = new LinkedList();
    RecyclerView listview;
    SmartRefreshLayout smart_layout;
    private BannerDelesAdapter bannerDeleAdapter;//图片轮播
    private Main_SpecialAdapter main_specialAdapter;//专题
    private F2FTitleAdapter f2fTitleAdapter;
    private F2fListAdapter f2fListAdapter;
    /**
     * These four lists are the backing data for the four adapters; the callbacks change them with
     * clear and addAll and then call notifyDataSetChanged on the matching adapter.
     */
    private List<BannerListBean> listBeans = new ArrayList<>();
    private List<SpeciaBean> speciaBeanList = new ArrayList<>();
    private List<CategoryListBean> categoryList = new ArrayList<>();
    private List<F2fListBean> f2fList = new ArrayList<>();

    /**
     * Page counter shared by every loader here. It is set back to 1 by a refresh, a resume or a
     * category switch and goes up
     * by one on each load-more, so the banner and topic loaders also read whatever page the course
     * list has reached.
     */
    private int pageNo = 1;
    /**
     * Category filter sent with every course-list request; -1 stands for the leading
     * all-categories tab, and only titleItemClick changes it, so refresh, resume and load-more
     * keep the current tab.
     */
    private int currentId = -1;


    @Override
    protected void doCreateEvent(@NotNull View view) {
        super.doCreateEvent(view);
        listview = view.findViewById(R.id.recycler_view);
        smart_layout = view.findViewById(R.id.smart_layout);
        smart_layout.setOnLoadMoreListener(this);
        smart_layout.setOnRefreshListener(this);

        // The DelegateAdapter is built on this layout manager, so the manager must exist and be
        // attached to the RecyclerView first.
        layoutManager = new VirtualLayoutManager(getActivity());
        listview.setLayoutManager(layoutManager);


        delegateAdapter = new DelegateAdapter(layoutManager);
        listview.setAdapter(delegateAdapter);

        // Each section gets a fresh helper from initLinerLayoutX, since vlayout gives each
        // LayoutHelper the item range of one adapter.
        bannerDeleAdapter = new BannerDelesAdapter(getActivity(), initLinerLayoutX(), listBeans, this);
        adapters.add(bannerDeleAdapter);
        main_specialAdapter = new Main_SpecialAdapter(getActivity(), initLinerLayoutX(), speciaBeanList, this);
        adapters.add(main_specialAdapter);
        f2fTitleAdapter = new F2FTitleAdapter(getActivity(), initLinerLayoutX(), categoryList, this);
        adapters.add(f2fTitleAdapter);
        f2fListAdapter = new F2fListAdapter(getActivity(), initLinerLayoutX(), f2fList, this);
        adapters.add(f2fListAdapter);


        delegateAdapter.setAdapters(adapters);

        // The lists are still empty here; the rows first appear when doResumeEvent's requests
        // return.
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_f2f;
    }

    @Override
    protected void doResumeEvent() {
        super.doResumeEvent();
        // Every return to the screen restarts at page 1 with load-more on, while the selected
        // category is kept.
        pageNo = 1;
        smart_layout.setEnableLoadMore(true);
        getBannerData();
        getData();
        getCategoryData();
        getList(currentId);
        MainTabTool.getInstance("超级面对面").put("超级面对面");
    }

    /**
     * Plain vertical list helper with a 1-pixel bottom margin, which shows as a thin gap under
     * each section.
     */
    protected LinearLayoutHelper initLinerLayoutX() {
        LinearLayoutHelper helper = new LinearLayoutHelper();
        helper.setMarginBottom(1);
        return helper;
    }

    //获取banner图
    private void getBannerData() {
        Kalle.get(UrlConfig.Companion.getF2FBanner()).perform(new SimpleCallback<BannerBean>() {
            @Override
            public void onResponse(SimpleResponse<BannerBean, String> response) {
                if (response != null && response.succeed() != null && response.succeed().getData() != null) {
                    // On page 1 the banners are replaced; on a later page they are added to the
                    // existing ones. A null response or null data leaves the banners unchanged.
                    if (pageNo == 1) {
                        listBeans.clear();
                    }
                    listBeans.addAll(response.succeed().getData());
                    bannerDeleAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    //获取专题数据
    private void getData() {
        Kalle.get(UrlConfig.Companion.getF2FZhuanTiList())
                .param("pageNo", "" + pageNo)
                .param("pageSize", 10)
                .perform(new SimpleCallback<SpecialListBean>() {
                    @Override
                    public void onResponse(SimpleResponse<SpecialListBean, String> response) {
                        // Only a non-empty topic page is applied, so an empty page leaves the
                        // topics already shown in place.
                        if (response != null && response.succeed() != null && response.succeed().getData() != null && response.succeed().getData().getList().size() > 0) {
                            if (pageNo == 1) {
                                speciaBeanList.clear();
                            }
                            speciaBeanList.addAll(response.succeed().getData().getList());
                            main_specialAdapter.notifyDataSetChanged();
                        }

                    }
                });

    }

    //获取分类列表
    private void getCategoryData() {
        Kalle.get(UrlConfig.Companion.getF2FCategoryList()).perform(new SimpleCallback<CategoryList>() {
            @Override
            public void onResponse(SimpleResponse<CategoryList, String> response) {
                // Categories are not paged: a non-empty answer always replaces the whole list, and
                // an empty one keeps the old titles.
                if (response != null && response.succeed() != null && response.succeed().getData() != null && response.succeed().getData().size() > 0) {
                    categoryList.clear();
                    categoryList.addAll(response.succeed().getData());
                    f2fTitleAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    //获取内容列表
    private void getList(int categoryId) {
        Kalle.get(UrlConfig.Companion.getF2FCourseList())
                .param("pageNo", "" + pageNo)
                .param("pageSize", 10)
                .param("categoryId", categoryId)
                .perform(new SimpleCallback<F2fList>() {
                    @Override
                    public void onResponse(SimpleResponse<F2fList, String> response) {
                        // Both indicators are stopped before the result is checked, so the spinner
                        // also ends when the request fails.
                        smart_layout.finishRefresh();
                        smart_layout.finishLoadMore();
                        if (response != null && response.succeed() != null && response.succeed().getData() != null && response.succeed().getData().getList() != null) {
                            F2fListData data = response.succeed().getData();
                            if (data.getList() != null && data.getList().size() > 0) {
                                List<F2fListBean> list = data.getList();
                                // Page 1 replaces the old rows; later pages are added after them.
                                if (pageNo == 1) {
                                    f2fList.clear();
                                }
                                f2fList.addAll(list);
                                // A page shorter than the page size of 10 is taken as the last
                                // one. For example, 7 rows turn load-more off. Exactly 10 rows
                                // keep it on, and if the next page then comes back empty, the else
                                // branch turns it off.
                                if(list.size()!=10){
                                    smart_layout.setEnableLoadMore(false);
                                }
                            } else {
                                smart_layout.setEnableLoadMore(false);
                            }
                            f2fListAdapter.notifyDataSetChanged();
                        } else if (pageNo > 1) {
                            pageNo--;
                        }
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo goes up before the request is made. A failed page is rolled back, so the next
        // load-more asks for that page again.
        pageNo++;
        getList(currentId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //刷新
        pageNo = 1;
        // All four lists are emptied and their adapters notified before the new requests go out,
        // so the screen goes blank until the responses fill it again.
        listBeans.clear();
        speciaBeanList.clear();
        categoryList.clear();
        f2fList.clear();
        bannerDeleAdapter.notifyDataSetChanged();
        main_specialAdapter.notifyDataSetChanged();
        f2fListAdapter.notifyDataSetChanged();
        f2fTitleAdapter.notifyDataSetChanged();
        smart_layout.setEnableLoadMore(true);
        getBannerData();
        getData();
        getCategoryData();
        getList(currentId);
    }

    @Override
    public void zhuantiDetial(int id) {
        // The topic id is passed on as a string.
        ActionManage.Companion.builder().doIntentZhuanTiDetail(getActivity(), id + "");
    }

    @Override
    public void newDetail(@NotNull String id) {
        ActionManage.Companion.builder().doIntentNewsDetail(getActivity(), id);
    }

    @Override
    public void lessDetail(@NotNull String id) {
        ActionManage.Companion.builder().doIntentLessonDetail(getActivity(), id);
    }

    @Override
    public void titleItemClick(int position) {
        // Taps are ignored while no categories are loaded, for example just after onRefresh has
        // cleared them.
        if (categoryList!=null&&categoryList.size()>0){
            pageNo = 1;
            smart_layout.setEnableLoadMore(true);
            // Position 0 is the leading all-categories tab and has no entry in categoryList, so
            // the other positions are shifted by one. For example, position 3 reads
            // categoryList.get(2). Page 1 of the new category replaces the old rows once it
            // arrives.
            if (position==0){
                currentId=-1;
                getList(currentId);
            }else {
                int i = categoryList.get(position-1).getId();
                currentId=i;
                getList(currentId);
            }
        }
    }
}
