/*
 * Shows one category's division list as a paged, pull-to-refresh RecyclerView of cards. The
 * category id and name travel in the fragment arguments from newInstance to doCreateEvent. getData
 * posts pageNo, a page size of 10 and, except for the "all" category, the category id as JSON.
 * Refresh, resume and the retry button reset pageNo to 1 so the reply replaces oneCourselist,
 * while load-more increments it so the reply is appended. The adapter renders that same list, and
 * network availability switches between the result view and the disconnect view.
 */
package com.evribex.app.division.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltalio.plugin.afinal.alert.EToast;
import com.seltalio.plugin.afinal.fragment.BaseFragment;
import com.seltalio.plugin.afinal.kits.NetworkUtil;
import com.seltalio.plugin.afinal.log.ELog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.evribex.app.ActionManage;
import com.evribex.app.App;
import com.evribex.app.R;
import com.evribex.app.adapter.CommonAdapter;
import com.evribex.app.adapter.CommonViewHolder;
import com.evribex.app.completeuserinfo.util.NoDoubleClickUtils;
import com.evribex.app.division.activity.DivisionDetailActivity;
import com.evribex.app.division.bean.DivisionBean;
import com.evribex.app.division.bean.DivisionEntity;
import com.evribex.app.network.UrlConfig;
import com.evribex.app.sensors.tool.PrefectureTool;
import com.evribex.app.utils.DisconnectUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DivisionCategoryFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    private long categoryID;
    private String categoryName;

    private SmartRefreshLayout smart_layout;
    private LinearLayout ll_result;
    private LinearLayout ll_viewDisconnect;
    private TextView tv_LoadAgain;
    private RecyclerView rv_division;
    /**
     * Page of the next or most recent request, starting at 1; getData sends it, and its reply
     * handler uses it to decide whether to clear the list first.
     */
    private int pageNo = 1;
    private LinearLayoutManager linearLayoutManager;
    private CommonAdapter commonAdapter;
    /**
     * The list given to the adapter; getData clears and appends to this same instance and then
     * calls notifyDataSetChanged, so it is never reassigned.
     */
    private List<DivisionEntity> oneCourselist = new ArrayList<>();

    /**
     * Packs the id and name into the arguments, which doCreateEvent reads back under the same two
     * keys.
     */
    public static Fragment newInstance(long id, String name) {
        DivisionCategoryFragment fragment = new DivisionCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("categoryID", id);
        bundle.putString("categoryName", name);
        ELog.d("categoryID: " + id + " --------- categoryName: " + name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void doCreateEvent(View view) {
        super.doCreateEvent(view);
        categoryID = getArguments().getLong("categoryID");
        categoryName = getArguments().getString("categoryName");
        ELog.d("categoryID: " + categoryID + " --------- categoryName: " + categoryName);
        // initView must run before any getData call, because the reply handler and the refresh
        // callbacks use smart_layout and commonAdapter, which initView assigns.
        initView(view);
        // Only the "all" category loads here; other categories get their first page from
        // doResumeEvent.
        if("全部".equals(categoryName)){
            getData();
        }
    }

    @Override
    protected void doResumeEvent() {
        super.doResumeEvent();
        // Reloads from page 1, which replaces the list, and re-enables load-more as refresh does.
        pageNo = 1;
        smart_layout.setEnableLoadMore(true);
        getData();
    }

    private void initView(View view) {
        ll_result = view.findViewById(R.id.ll_result);
        ll_viewDisconnect = view.findViewById(R.id.ll_viewDisconnect);
        tv_LoadAgain = view.findViewById(R.id.tv_LoadAgain);
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            DisconnectUtil.showMainDisconnect(ll_result, ll_viewDisconnect);
        } else {
            DisconnectUtil.showMainDisconnect(ll_viewDisconnect, ll_result);
        }
        // smart_layout is assigned further down in this method; the listener reads it only when
        // clicked, after initView has finished.
        tv_LoadAgain.setOnClickListener(new NoDoubleClickUtils() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (NetworkUtil.isNetworkAvailable(getActivity())) {
                    pageNo = 1;
                    smart_layout.setEnableLoadMore(true);
                    getData();
                    DisconnectUtil.showMainDisconnect(ll_result, ll_viewDisconnect);
                } else {
                    DisconnectUtil.showMainDisconnect(ll_viewDisconnect, ll_result);
                }
            }
        });

        smart_layout = view.findViewById(R.id.smart_layout);
        rv_division = view.findViewById(R.id.rv_division);
        linearLayoutManager = new LinearLayoutManager(this.getActivity());
        rv_division.setLayoutManager(linearLayoutManager);

        smart_layout.setOnRefreshListener(this);
        smart_layout.setOnLoadMoreListener(this);
        // Each card binds one entity's background image, title, subscriber count and last title.
        commonAdapter = new CommonAdapter<DivisionEntity>(getActivity(), R.layout.main_pagecategory_image_view, oneCourselist) {
            @Override
            public void convert(CommonViewHolder holder, final DivisionEntity entity) {
                holder.setImageWithGlide(R.id.main_pagercategory_iv, entity.getBgUrl());
                holder.setText(R.id.main_page_image_title, entity.getTitle());
                holder.setText(R.id.main_page_image_dy, "订阅：" + entity.getSubNum() + "人");
                holder.setText(R.id.tv_describe, entity.getLastTitle());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The external flag is compared as an int: 1 opens getExternalLink in a
                        // web view and 0 allows the detail screen. The SaaS URL check below runs
                        // regardless of the flag, so with flag 1 and a non-empty SaaS URL both web
                        // view calls run.
                        if(entity.isExternalLink()==1){
                            ActionManage.Companion.builder().doIntentWebView(getActivity(), entity.getExternalLink());
                        }
                        if (entity.getYshToSaasUrl() != null && !entity.getYshToSaasUrl().isEmpty()) {
                            // Appends the current user's phone number as the phone query
                            // parameter.
                            ActionManage.Companion.builder().doIntentWebView(getActivity(), entity.getYshToSaasUrl() + "?phone=" + App.Companion.get().getUserinfo().getPhone());
                        } else {
                            if(entity.isExternalLink()==0){
                                // The detail screen receives the entity id as a String extra under
                                // categoryId.
                                startActivity(new Intent(getActivity(), DivisionDetailActivity.class)
                                        .putExtra("categoryId", "" + entity.getId()));
                            }
                        }
                        // Recorded on each click, whichever screen was opened.
                        PrefectureTool.getInstance("进入").put(entity);
                    }
                });
            }
        };
        rv_division.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();
    }

    private void getData() {
        Map map = new HashMap<>();
        map.put("pageNo", pageNo);
        // Must match the 10 in the reply handler, which treats any shorter page as the last one.
        map.put("pageSize", 10);
        // The "all" category is requested without a category filter
        if(!"全部".equals(categoryName)){
            map.put("categoryId", categoryID + "");
        }
        // Gson writes pageNo and pageSize as JSON numbers and categoryId as a string, because it
        // was concatenated with "".
        String json = new Gson().toJson(map);
        JsonBody body = new JsonBody(json);
        Kalle.post(UrlConfig.Companion.getDivisionList())
                .addHeader("Content-Type", "application/json; charset=utf-8")
                .body(body)
                .perform(new SimpleCallback<DivisionBean>() {
            @Override
            public void onResponse(SimpleResponse<DivisionBean, String> response) {
                // Both indicators are finished because this one handler serves refresh and
                // load-more requests alike.
                smart_layout.finishRefresh();
                smart_layout.finishLoadMore();
                // On failure the list is left as it was, and pageNo steps back after a failed
                // load-more, so the next load-more asks for the same page again.
                if (response.isSucceed() && response.succeed() != null) {
                    List<DivisionEntity> list = response.succeed().getData().getList();
                    // A null or empty page disables load-more and leaves oneCourselist untouched,
                    // even when pageNo is 1.
                    if (list != null && list.size() > 0) {
                        if (pageNo == 1) {
                            oneCourselist.clear();
                        }
                        oneCourselist.addAll(list);
                        // Example: page 3 returning 7 items appends them and disables load-more. A
                        // full page of 10 keeps it enabled, so a total that is an exact multiple
                        // of 10 costs one extra request that comes back empty.
                        if (list.size() != 10) {
                            smart_layout.setEnableLoadMore(false);
                        }
                    } else {
                        smart_layout.setEnableLoadMore(false);
                    }
                    commonAdapter.notifyDataSetChanged();
                } else {
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    EToast.showToast(response.failed());
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Offline, no request is sent; only the disconnect view is shown.
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            pageNo = 1;
            smart_layout.setEnableLoadMore(true);
            getData();
            DisconnectUtil.showMainDisconnect(ll_result, ll_viewDisconnect);
        } else {
            DisconnectUtil.showMainDisconnect(ll_viewDisconnect, ll_result);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // pageNo advances before the request and steps back on error.
        pageNo++;
        getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_division_category;
    }

}
