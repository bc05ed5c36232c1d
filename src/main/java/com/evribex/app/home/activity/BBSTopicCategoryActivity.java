/*
 * Shows the case-forum posts of one topic as a paged list with pull-to-refresh and load-more.
 * getBBS posts the page number, a page size of 10 and the topicId, then fills the shared bbsList
 * that the adapter draws. onRefresh and onLoadMore only move pageNo and the load-more switch
 * before calling getBBS. Taps on cases and notes open their detail screens.
 */
package com.evribex.app.home.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.seltalio.plugin.afinal.alert.EToast;
import com.seltalio.plugin.afinal.view.SimpleToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.evribex.app.ActionManage;
import com.evribex.app.EaseActivity;
import com.evribex.app.R;
import com.evribex.app.home.adapter.BBSAdapter;
import com.evribex.app.home.bean.BBSBean;
import com.evribex.app.home.bean.BBSEntity;
import com.evribex.app.network.UrlConfig;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The case-forum posts of one topic; started from a hot topic with the extras topicId and
 * topicName.
 */
public class BBSTopicCategoryActivity extends EaseActivity implements OnRefreshListener, OnLoadMoreListener, BBSAdapter.OnBBSItemClickListener {
    private String topicId;
    private SmartRefreshLayout smart_layout;
    private BBSAdapter bbsAdapter;
    /**
     * Shared with bbsAdapter through setData, so changing it and calling notifyDataSetChanged
     * redraws the list.
     */
    private List<BBSEntity> bbsList = new ArrayList<>();
    /**
     * The page most recently requested, starting at 1. It is moved forward before a request and
     * moved back when that request fails.
     */
    private int pageNo = 1;

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_bbs_topic_category;
    }

    @Override
    protected void doCreateEvent(Bundle savedInstanceState) {
        super.doCreateEvent(savedInstanceState);
        topicId = getIntent().getStringExtra("topicId");
        SimpleToolbar toolbar = findViewById(R.id.toolbar);
        // The topic name from the extra is shown with a leading "# ", the same form as in the hot
        // topic list.
        toolbar.set_title("# " + getIntent().getStringExtra("topicName"));
        smart_layout = findViewById(R.id.smart_layout);
        smart_layout.setOnRefreshListener(this);
        smart_layout.setOnLoadMoreListener(this);
        RecyclerView rv_bbs = findViewById(R.id.rv_bbs);
        rv_bbs.setLayoutManager(new LinearLayoutManager(this));
        bbsAdapter = new BBSAdapter(this);
        bbsAdapter.setListener(this);
        bbsAdapter.setData(bbsList);
        rv_bbs.setAdapter(bbsAdapter);
        // Loads page 1 at once, without waiting for a pull.
        getBBS();
    }

    private void getBBS() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", pageNo + "");
        // Must match the size check in onResponse, which reads any answer shorter than 10 as the
        // last page.
        params.put("pageSize", "10");
        params.put("topicId", topicId);
        Kalle.post(UrlConfig.Companion.getBBSList()).body(new JsonBody(new JSONObject(params).toString()))
                .perform(new SimpleCallback<BBSBean>() {
                    @Override
                    public void onResponse(SimpleResponse<BBSBean, String> response) {
                        // Both are finished whatever started the request, so neither spinner is
                        // left running.
                        smart_layout.finishRefresh();
                        smart_layout.finishLoadMore();
                        if (response.isSucceed() && response.succeed() != null) {
                            BBSBean bean = response.succeed();
                            // Page 1 replaces the list, so a refresh drops the old posts even when
                            // the new answer carries no list.
                            if (pageNo == 1) {
                                bbsList.clear();
                            }
                            if (bean.getData() != null && bean.getData().getList() != null) {
                                bbsList.addAll(bean.getData().getList());
                                // For example, a page of 7 posts turns load-more off, while a page
                                // of 10 leaves it on for the next page.
                                if (bean.getData().getList().size() != 10) {
                                    smart_layout.setEnableLoadMore(false);
                                }
                            }
                            bbsAdapter.notifyDataSetChanged();
                        } else {
                            // Undoes the increment from onLoadMore, so the next load-more asks for
                            // the page that failed again. Page 1 is never lowered.
                            if (pageNo > 1) {
                                pageNo--;
                            }
                            EToast.showToast(response.failed());
                        }
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        // A previous short page may have turned load-more off, so it is turned back on for the
        // fresh list.
        smart_layout.setEnableLoadMore(true);
        getBBS();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Moves pageNo forward before the request; getBBS moves it back if the request fails.
        pageNo++;
        getBBS();
    }

    /**
     * The type argument is ignored; the case is opened by id.
     */
    @Override
    public void onCaseItemClick(String id, String type) {
        ActionManage.Companion.builder().doIntentCaseDetail(this, id);
    }

    /**
     * Notes open the post detail screen by id; the type argument is ignored.
     */
    @Override
    public void onNoteItemClick(String id, String type) {
        ActionManage.Companion.builder().doIntentInvitationDetail(this, id);
    }
}
