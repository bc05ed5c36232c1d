/*
 * Shows a screen with a competition tab and a training tab over one RecyclerView, which is split
 * into five stacked sections: a banner, the competition list, a course list, a single header row
 * and a training status list. Each section's adapter is given one of this fragment's lists, so the
 * fetch methods only change those lists and call notifyDataSetChanged. Which tab is active is read
 * back from the visibility of the competition underline, and refresh and load-more use it to
 * choose between getJppxList and getJppxJpk. Both fetches share one request counter, so switching
 * tabs discards any reply still pending.
 */
package com.evribex.app.train;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.evribex.app.network.UrlConfig;
import com.evribex.app.sensors.tool.MainTabTool;
import com.evribex.app.train.adapter.BannerDelesAdapter;
import com.evribex.app.train.adapter.JppxListAdapter;
import com.evribex.app.train.adapter.JppxListHotelAdapter;
import com.evribex.app.train.adapter.PxkListAdapter;
import com.evribex.app.train.adapter.PxkwqhgListAdapter;
import com.evribex.app.train.bean.JpkBeans;
import com.evribex.app.train.bean.JpkListBean;
import com.evribex.app.train.bean.JpkPxkDataListBean;
import com.evribex.app.train.bean.JpkPxkListBean;
import com.evribex.app.train.bean.JppxBannerBean;
import com.evribex.app.train.bean.JppxBean;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 竞赛培训主界面
 */
public class TrainFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, JppxListAdapter.JppxListAdapterLister, BannerDelesAdapter.OnBannerItemClick {

    SmartRefreshLayout smart_layout;
    RecyclerView listview;
    LinearLayout competitive1, train1;
    TextView competitive_tv1, train_tv1;
    View competitive_view1, train_view1;
    /**
     * Rows of the competition section; cleared on every refresh of that tab and on switching to
     * it, appended to by each page reply.
     */
    List<JpkBeans> list = new ArrayList<>();
    /**
     * Rows of the course section; filled only while empty, so they stay from the first training
     * reply until the competition tab clears them.
     */
    List<JpkPxkDataListBean> listpxk = new ArrayList<>();
    /**
     * Rows of the training status section, appended to by each training page reply.
     */
    List<JpkPxkDataListBean> listpxkw = new ArrayList<>();
    /**
     * Backing list of the header section; a training reply resets it to one empty string so that
     * section shows one row.
     */
    List<String> stringList = new ArrayList<>();
    /**
     * Page of the competition list last requested; starts at 1 and goes back one when a load-more
     * reply has no list.
     */
    int pageNum = 1;
    /**
     * Page of the training status list last requested, kept apart from pageNum so each tab pages
     * on its own.
     */
    int pageNumpx = 1;
    /**
     * Incremented by both fetch methods; a reply is used only if no later request of either kind
     * has started since it was sent.
     */
    private int requestSeq = 0;

    protected VirtualLayoutManager layoutManager;
    protected DelegateAdapter delegateAdapter;
    protected List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    private JppxListAdapter jppxListAdapter;
    private PxkListAdapter pxkListAdapter;
    private PxkwqhgListAdapter pxkwqhgListAdapter;
    private JppxListHotelAdapter jppxListHotelAdapter;
    private BannerDelesAdapter bannerDeleAdapter;
    private List<JppxBean> bannerList = new ArrayList<>();

    public static TrainFragment newInstance() {
        return new TrainFragment();
    }

    /**
     * Gives each section its own helper with a 1-pixel bottom margin; each adapter needs a
     * separate instance.
     */
    protected LinearLayoutHelper initLinerLayoutX(){
        LinearLayoutHelper helper = new LinearLayoutHelper();
        helper.setMarginBottom(1);
        return helper;
    }

    @Override
    protected void doCreateEvent(View view) {
        super.doCreateEvent(view);
        smart_layout = view.findViewById(R.id.smart_layout);
        listview = view.findViewById(R.id.recycler_view);
        competitive1 = view.findViewById(R.id.competitive1);
        train1 = view.findViewById(R.id.train1);
        competitive_tv1 = view.findViewById(R.id.competitive_tv1);
        competitive_view1 = view.findViewById(R.id.competitive_view1);
        train_tv1 = view.findViewById(R.id.train_tv1);
        train_view1 = view.findViewById(R.id.train_view1);
        smart_layout.setOnRefreshListener(this);
        smart_layout.setOnLoadMoreListener(this);
        listview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // DelegateAdapter is built on this same manager, so the manager has to be the
        // VirtualLayoutManager and not the LinearLayoutManager set just above.
        layoutManager = new VirtualLayoutManager(getActivity());
        listview.setLayoutManager(layoutManager);
        // set DividerItemDecoration
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // set drawable
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.recycler_divider_lines));
        listview.addItemDecoration(decoration);
        delegateAdapter = new DelegateAdapter(layoutManager);
        listview.setAdapter(delegateAdapter);
        // The order of these adds sets the order of the sections on screen, from the banner at the
        // top to the status list at the bottom.
        adapters.add(bannerDeleAdapter = new BannerDelesAdapter(getActivity(),initLinerLayoutX(),bannerList,this));
        adapters.add(jppxListAdapter = new JppxListAdapter(getActivity(),initLinerLayoutX(),list,this));
        adapters.add(pxkListAdapter = new PxkListAdapter(getActivity(),initLinerLayoutX(),listpxk,this));
        adapters.add(jppxListHotelAdapter = new JppxListHotelAdapter(getActivity(),initLinerLayoutX(),stringList));
        adapters.add(pxkwqhgListAdapter = new PxkwqhgListAdapter(getActivity(),initLinerLayoutX(),listpxkw,this));
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();

        jppxListAdapter.setLister(this);

        competitive1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabSelect(true);
            }
        });
        train1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabSelect(false);
            }
        });
        // Opens on the competition tab, which loads page 1 of that list; the banner is fetched
        // only here, once per created view.
        tabSelect(true);
        getJppxBanner();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The competition underline is visible only while that tab is selected, so its visibility
        // decides which list gets the next page.
        if (competitive_view1.getVisibility() == View.VISIBLE)
            getJppxList(true);
        else
            getJppxJpk(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (competitive_view1.getVisibility() == View.VISIBLE)
            getJppxList(false);
        else
            getJppxJpk(false);
    }

    public void tabSelect(boolean isCompetitive) {
        // Colours the selected tab's label with c027cfa and the other in black, and shows only the
        // selected tab's underline.
        competitive_tv1.setTextColor(getActivity().getResources().getColor(isCompetitive ? R.color.c027cfa : R.color.black));
        competitive_view1.setVisibility(isCompetitive ? View.VISIBLE : View.INVISIBLE);
        train_tv1.setTextColor(getActivity().getResources().getColor(isCompetitive ? R.color.black : R.color.c027cfa));
        train_view1.setVisibility(!isCompetitive ? View.VISIBLE : View.INVISIBLE);
        if (isCompetitive) {
            // Fetches the new tab's first page and empties the other tab's sections so only one
            // tab's rows are on screen; the lists are cleared now, before the reply arrives.
            getJppxList(false);
            listpxk.clear();
            pxkListAdapter.notifyDataSetChanged();
            listpxkw.clear();
            pxkwqhgListAdapter.notifyDataSetChanged();
            stringList.clear();
            jppxListHotelAdapter.notifyDataSetChanged();
        } else {
            getJppxJpk(false);
            // getJppxJpk(false) already emptied the status list; clearing the competition rows
            // here leaves only training rows visible.
            list.clear();
            jppxListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void doResumeEvent() {
        super.doResumeEvent();
        // Restarts the banner's autoplay each time the fragment resumes; it is paused again in
        // doPauseEvent.
        bannerDeleAdapter.startBanner();
        MainTabTool.getInstance("培训").put("培训");
    }

    @Override
    protected void doPauseEvent() {
        super.doPauseEvent();
        bannerDeleAdapter.stopBanner();
    }

    private void getJppxList(boolean isLoadMore) {
        // Load-more moves to the next page before sending; a refresh goes back to page 1 and
        // empties the rows now, so the old rows are gone even if the request fails.
        if (isLoadMore)
            pageNum += 1;
        else {
            pageNum = 1;
            list.clear();
            jppxListAdapter.notifyDataSetChanged();
        }

        // Each response appends to the list; only the latest request's response is taken, so a
        // late answer to an earlier request (or the other tab's) adds no rows.
        final int seq = ++requestSeq;
        Kalle.get(UrlConfig.Companion.getJpkList())
                .param("pageNo", pageNum)
                .param("pageSize", 10)
                .perform(new SimpleCallback<JpkListBean>() {
                    @Override
                    public void onResponse(SimpleResponse<JpkListBean, String> response) {
                        // A stale reply returns before anything, including the refresh and
                        // load-more indicators, which the newest request's reply will finish.
                        if (seq != requestSeq) return;
                        smart_layout.finishLoadMore();
                        smart_layout.finishRefresh();
                        if (response != null && response.succeed() != null
                                && response.succeed().getData() != null
                                && response.succeed().getData().getList() != null) {
                            list.addAll(response.succeed().getData().getList());
                            jppxListAdapter.notifyDataSetChanged();
                        } else if (isLoadMore) {
                            // Undoes the page step from load-more, e.g. page 3 moved to 4, the
                            // reply has no list, page goes back to 3 so the next load-more asks
                            // for 4 again.
                            pageNum -= 1;
                        }
                    }
                });
    }

    private void getJppxJpk(boolean isLoadMore) {
        if (isLoadMore)
            pageNumpx += 1;
        else {
            // A training refresh clears only the status rows; the course rows are kept and not
            // fetched again.
            pageNumpx = 1;
            listpxkw.clear();
            pxkwqhgListAdapter.notifyDataSetChanged();
        }
        final int seq = ++requestSeq;
        Kalle.get(UrlConfig.Companion.getPxkList())
                .param("pageNo", pageNumpx)
                .param("pageSize", 10)
                .perform(new SimpleCallback<JpkPxkListBean>() {
                    @Override
                    public void onResponse(SimpleResponse<JpkPxkListBean, String> response) {
                        if (seq != requestSeq) return;
                        smart_layout.finishLoadMore();
                        smart_layout.finishRefresh();
                        if (response != null && response.succeed() != null
                                && response.succeed().getData() != null
                                && response.succeed().getData().getList() != null) {
                            // the course list is only filled once
                            if (listpxk.size() <= 0) {
                                listpxk.addAll(response.succeed().getData().getList());
                                pxkListAdapter.notifyDataSetChanged();
                            }
                        }
                        // Whether load-more steps back depends only on the status list in the
                        // reply, not on the course list.
                        if (response != null && response.succeed() != null
                                && response.succeed().getData() != null
                                && response.succeed().getData().getStatusList() != null) {
                            stringList.clear();
                            // One empty string gives the header section exactly one row once a
                            // status list has arrived.
                            stringList.add("");
                            listpxkw.addAll(response.succeed().getData().getStatusList());
                            pxkwqhgListAdapter.notifyDataSetChanged();
                            jppxListHotelAdapter.notifyDataSetChanged();
                        } else if (isLoadMore) {
                            pageNumpx -= 1;
                        }
                    }
                });
    }

    /**
     * Appends the banner items without clearing first; it runs once per created view, from
     * doCreateEvent.
     */
    private void getJppxBanner() {
        Kalle.get(UrlConfig.Companion.getJPPXBanner())
                .perform(new SimpleCallback<JppxBannerBean>() {
                    @Override
                    public void onResponse(SimpleResponse<JppxBannerBean, String> response) {
                        if (response != null && response.succeed() != null
                                && response.succeed().getData() != null) {
                            bannerList.addAll(response.succeed().getData());
                            bannerDeleAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    @Override
    public void JpkOnclick(@NotNull JpkBeans beans) {
        JpkOnclick(beans.getId());
    }

    @Override
    public void JppxkOnclick(@NotNull JpkPxkDataListBean bean) {
        JppxkOnclick(bean.getId());
    }

    @Override
    public void JpkOnclick(int itemId) {
        // The int id becomes a string by concatenation, e.g. 42 becomes "42"; banner items with
        // course_type 2 also end here.
        ActionManage.Companion.builder().doIntentPxkDetail(getActivity(),itemId+"");
    }

    @Override
    public void JppxkOnclick(int itemId) {
        ActionManage.Companion.builder().doIntentJpkDetail(getActivity(),itemId+"");
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id looked up in doCreateEvent, since each found view is
        // used without a null check.
        return R.layout.fragment_train;
    }

}
