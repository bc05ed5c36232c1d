/*
 * Shows today's points ranking in a pull-to-refresh list, with a link to the user's own points
 * page. A refresh, or a call to getData from outside, posts one request for up to 50 entries to
 * integral/todayRankingList, and the response replaces the whole list. Load-more is switched off,
 * so there is no paging. The parent event page reads the adapter through getAdapter to decide
 * whether to trigger the first load.
 */
package com.evribex.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.TodayRankingListRequest;
import com.evribex.entity.network.TodayRankingListResponse;
import com.evribex.module.nohttp.NetRequest;
import com.evribex.ui.activity.MyPointActivity;
import com.evribex.ui.adapter.TopListAdapter;
import com.evribex.ui.base.BaseFragment;
import com.evribex.ui.view.xlist.XListView;
import com.evribex.util.JsonUtil;

import java.util.List;

public class CircleEventTopFragment  extends BaseFragment{
    private XListView list;
    private TopListAdapter adapter;
    private View view;
    public void stopXlistAction(){
        if (list != null) {
            list.stopLoadMore();
            list.stopRefresh();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    /**
     * Returns null until onCreateView has created the adapter.
     */
    public TopListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(TopListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_circle_event_top, null);
        initView(view);
        adapter = new TopListAdapter(getActivity());
        list.setAdapter(adapter);
        // Paging is off because the ranking is fetched as a single block of up to 50 entries.
        list.setPullLoadEnable(false);
        list.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                getData();
            }

            @Override
            public void onLoadMore() {

            }
        });
        view.findViewById(R.id.img_record).setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent=new Intent(getActivity(), MyPointActivity.class);
                startActivity(intent);
            }
        });
        return view;
    }

    private void initView(View root) {
        list = (XListView) root.findViewById(R.id.list);
    }
    /**
     * Public so the parent page can start the first load; no offset is set, so every call asks for
     * the same top 50 entries.
     */
    public void  getData() {
        TodayRankingListRequest request=new TodayRankingListRequest();
        request.setLimit(50);
        NetRequest.post("integral/todayRankingList", "integral/todayRankingList".hashCode(), request, TodayRankingListResponse.class, this);
    }

    @Override
    public void onNetRequestSuccess(int what, String result) {
        // Both animations stop for any request id, before the check for the ranking response.
        list.stopRefresh();
        list.stopLoadMore();
        if (what == "integral/todayRankingList".hashCode()) {
            list.stopRefresh();
            list.stopLoadMore();
            TodayRankingListResponse response=JsonUtil.json2Object(result,TodayRankingListResponse.class);
            if (response.getStatus() == 200) {
                List<TodayRankingListResponse.RangeDataEntity> userData = response.getData();
                // setList replaces the rows rather than appending, since each response carries the
                // full ranking.
                adapter.setList(userData);
                adapter.notifyDataSetChanged();

            }
        }
    }
}
