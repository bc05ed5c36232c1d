/*
 * Shows the course home page as a pull-to-refresh list with a banner header, filled from one
 * course-list request. The request is sent when the fragment becomes visible, on pull-to-refresh
 * and from the reload button. onNetRequestSuccess and onNetRequestFailed pick out its reply by the
 * endpoint string's hashCode, the same number passed as the request id. A successful reply
 * rebuilds the glist and ilist fields, hands them to the list adapter, replaces the banner pages
 * and ends the refresh animation. A failed reply passes the disconnect view and the list to
 * DisconnectUtil.showMainDisconnect.
 */
package com.evribex.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.entity.network.TrainMianGetDataRequest;
import com.evribex.entity.network.TrainMianGetDataResponse;
import com.evribex.entity.network.TrainMianListEntity;
import com.evribex.module.nohttp.NetRequest;
import com.evribex.ui.adapter.TrainBannerPagerAdapter;
import com.evribex.ui.adapter.TrainMainBannerHolder;
import com.evribex.ui.adapter.Train_Mian_Adapter;
import com.evribex.ui.base.BaseFragment;
import com.evribex.ui.view.autoviewpager.MZBannerView;
import com.evribex.ui.view.autoviewpager.holder.MZHolderCreator;
import com.evribex.ui.view.xlist.XListView;
import com.evribex.util.DisconnectUtil;
import com.evribex.util.JsonUtil;
import com.evribex.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页课程页fragment
 */

public class TrainMainFragment extends BaseFragment {

    /**
     * Each tab shares one TextView, underline View and clickable container; train and competitive
     * are never assigned in the code shown, so initListen sets their listeners only when they are.
     */
    private TextView trainTv, competitiveTv;
    private View trainView, competitiveView;
    private LinearLayout train, competitive;
    private XListView train_fragment_listview;
    private Train_Mian_Adapter main_adapter;
    private TrainBannerPagerAdapter trainBannerPagerAdapter;
    private View view, headView;
    private MZBannerView banner;
    /**
     * One entry per non-empty course group, each a map whose "title" key holds a header entity
     * with only the group's course name set; the same map objects also sit in ilist.
     */
    private List<Map<String, TrainMianListEntity>> glist = new ArrayList<>();
    /**
     * Flat rows for the list: each group's header map followed by one map per course, all under
     * the "title" key. With 2 offline, no online and 3 review courses it holds 1+2+1+3 = 7 rows,
     * while glist holds 2.
     */
    private List<Map<String, TrainMianListEntity>> ilist = new ArrayList<>();
    private boolean isFlash;
    private float scale = 1;
    /**
     * Disconnect container from the fragment layout, passed to DisconnectUtil together with the
     * list on both failure and success.
     */
    private View disconnect;
    private TextView tv_LoadAgain;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The init calls run in a fixed order. initView finds the list, banner and reload button
        // and adds the header. initData then sets the adapter on that list, and initListen uses
        // both the reload button and the list, so reordering these calls would dereference null
        // fields.
        view = inflater.inflate(R.layout.fragment_train_view, null);
        headView = inflater.inflate(R.layout.train_main_head, null);
        initView();
        initData();
        initListen();
        // setUserVisibleHint does nothing while banner is still null, so if the fragment was
        // already visible before its views existed, the banner start and the first fetch happen
        // here instead.
        if (getUserVisibleHint()) {
            banner.start();
            getData();
        }
        return view;
    }

    //初始化数据
    private void initData() {
        trainBannerPagerAdapter = new TrainBannerPagerAdapter(getActivity());
        main_adapter = new Train_Mian_Adapter(getActivity());
        train_fragment_listview.setAdapter(main_adapter);
        train_fragment_listview.setPullRefreshEnable(true);
    }


    //初始化控件
    private void initView() {
        train_fragment_listview = (XListView) view.findViewById(R.id.train_fragment_listview);
        disconnect = view.findViewById(R.id.ll_viewDisconnect);
        tv_LoadAgain = (TextView) view.findViewById(R.id.tv_LoadAgain);
        banner = (MZBannerView) headView.findViewById(R.id.banner);
        banner.setIndicatorVisible(false);
        // 可以手动设置每个页面所占的比例
        banner.setCale(scale);
        // The banner header is added to the list here, before initData sets the adapter.
        train_fragment_listview.addHeaderView(headView);
    }


    @Override
    protected void onNoDoubleClick(View v) {
        // Only the reload button is handled; any other view id falls through with no action.
        switch (v.getId()) {
            case R.id.tv_LoadAgain:
                getData();
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    //完成对viewpager广告的自动轮播
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.i("setuser", "");
        // banner is null until initView runs, so visibility hints that arrive before the view
        // exists skip the start and fetch.
        if (isVisibleToUser && banner != null) {
            banner.start();
            getData();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // banner is assigned in initView, so this relies on onPause coming after onCreateView.
        banner.pause();
    }

    //事件监听
    private void initListen() {
        tv_LoadAgain.setOnClickListener(this);
        if (train != null) {
            train.setOnClickListener(this);
        }
        if (competitive != null) {
            competitive.setOnClickListener(this);
        }
        // Pull-to-refresh resends the whole request; load-more has an empty handler, so only the
        // refresh gesture and the reload button fetch data.
        train_fragment_listview.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                getData();
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    //网络请求
    private void getData() {
        TrainMianGetDataRequest trainMianGetDataRequest = new TrainMianGetDataRequest();

        // The endpoint string's hashCode is the request id, and both callbacks compare against the
        // same expression, so the path here and in those checks must stay identical or the reply
        // is ignored.
        NetRequest.post("qualityTraining/courseList", "qualityTraining/courseList".hashCode(), trainMianGetDataRequest, TrainMianGetDataResponse.class, this);


    }


    @Override
    public void onNetRequestSuccess(int what, String result) {
        if (what == "qualityTraining/courseList".hashCode()) {
            // Replies with any status other than 200 change nothing, so the lists, banner and
            // refresh state stay as they were.
            TrainMianGetDataResponse r = JsonUtil.json2Object(result, TrainMianGetDataResponse.class);
            if (r.getStatus() == 200) {
                isFlash = true;
                if (isFlash) {
                    // isFlash is always true at this point, so both lists are cleared before
                    // rebuilding and a repeated refresh replaces rows rather than appending them.
                    ilist.clear();
                    glist.clear();
                }


                DisconnectUtil.hideMainDisconnect(disconnect, train_fragment_listview);
                // The three groups are added in the fixed order offline, online, review, each only
                // when it has items; an empty group adds neither a header nor rows, so glist ends
                // with zero to three entries.
                if (r.getData().getOffLineItems().size() > 0) {

                    Map<String, TrainMianListEntity> mp = new HashMap<>();
                    TrainMianListEntity trainMianListEntity = new TrainMianListEntity();
                    trainMianListEntity.setCourseName("线下培训班");
                    // The header row reuses the course entity type with only its course name set,
                    // and this one map is added to both glist and ilist.
                    mp.put("title", trainMianListEntity);
                    glist.add(mp);
                    ilist.add(mp);
                    for (int i = 0; i < r.getData().getOffLineItems().size(); i++) {
                        Map<String, TrainMianListEntity> map = new HashMap<>();
                        map.put("title", r.getData().getOffLineItems().get(i));
                        ilist.add(map);
                    }

                }
                if (r.getData().getOnLineItems().size() > 0) {

                    Map<String, TrainMianListEntity> mp = new HashMap<>();
                    TrainMianListEntity trainMianListEntity = new TrainMianListEntity();
                    trainMianListEntity.setCourseName("线上精品课");
                    mp.put("title", trainMianListEntity);
                    glist.add(mp);
                    ilist.add(mp);
                    for (int i = 0; i < r.getData().getOnLineItems().size(); i++) {
                        Map<String, TrainMianListEntity> map = new HashMap<>();
                        map.put("title", r.getData().getOnLineItems().get(i));
                        ilist.add(map);
                    }
                }
                if (r.getData().getReviewItems().size() > 0) {
                    Map<String, TrainMianListEntity> mp = new HashMap<>();
                    TrainMianListEntity trainMianListEntity = new TrainMianListEntity();
                    trainMianListEntity.setCourseName("培训班回顾");
                    mp.put("title", trainMianListEntity);
                    glist.add(mp);
                    ilist.add(mp);
                    for (int i = 0; i < r.getData().getReviewItems().size(); i++) {
                        Map<String, TrainMianListEntity> map = new HashMap<>();
                        map.put("title", r.getData().getReviewItems().get(i));
                        ilist.add(map);
                    }

                }
                // The adapter receives the same two list instances on every refresh and is then
                // told to redraw.
                main_adapter.setGlist(glist);
                main_adapter.setIlist(ilist);
                main_adapter.notifyDataSetChanged();
                // Banner pages are replaced from the reply on each success and autoplay restarted;
                // the creator builds a new TrainMainBannerHolder whenever the banner asks for one.
                banner.setPages(r.getData().getBannerList(), new MZHolderCreator<TrainMainBannerHolder>() {
                    @Override
                    public TrainMainBannerHolder createViewHolder() {
                        return new TrainMainBannerHolder();
                    }
                });
                banner.start();
                stopXlistAction();
            }
        }
    }

    @Override
    public void onNetRequestFailed(int what, String reason, String url, int errorCode) {
        super.onNetRequestFailed(what, reason, url, errorCode);
        if (what == "qualityTraining/courseList".hashCode()) {
            DisconnectUtil.showMainDisconnect(disconnect, train_fragment_listview);

        }
    }

    /**
     * Ends both the refresh and load-more animations; the null check covers calls made before
     * initView has found the list.
     */
    public void stopXlistAction() {
        if (train_fragment_listview != null) {
            train_fragment_listview.stopLoadMore();
            train_fragment_listview.stopRefresh();
        }
    }
}
