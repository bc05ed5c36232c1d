/*
 * Shows a list of activities from "activitiy/list", ten per request, and pages by offset instead
 * of by id. onCreateView sets up the adapter and refresh/load-more listeners and requests the
 * first page at once, whatever the visibility. A refresh sends offset 0, which makes the success
 * handler replace the list; load-more sends the number of items already shown, which makes it
 * append. Whether load-more stays enabled follows the response's hasMore flag.
 */
package com.evribex.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evribex.app.R;
import com.evribex.entity.network.GetActivityListRequest;
import com.evribex.entity.network.GetActivityListResponse;
import com.evribex.module.nohttp.NetRequest;
import com.evribex.ui.adapter.EventListAdapter;
import com.evribex.ui.base.BaseFragment;
import com.evribex.ui.view.xlist.XListView;
import com.evribex.util.JsonUtil;
import com.evribex.util.Util;

public class CircleEventEventFragment extends BaseFragment {

	private XListView list;
	private EventListAdapter adapter;
	private View view;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	public void stopXlistAction() {
		if (list != null) {
			list.stopLoadMore();
			list.stopRefresh();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_circle_event_event, null);
		initView(view);
		adapter = new EventListAdapter(getActivity());
		list.setAdapter(adapter);
		list.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				getActivityList(0);
			}

			@Override
			public void onLoadMore() {
				// The offset is the count already shown: with 20 items loaded the next request
				// asks for offset 20, limit 10.
				getActivityList(adapter.getCount());
			}
		});
		getActivityList(0);
		return view;
	}

	private void initView(View root) {
		list = (XListView) root.findViewById(R.id.list);
	}

	private void getActivityList(int offset) {
		GetActivityListRequest r = new GetActivityListRequest();
		r.setOffset(offset);
		r.setLimit(10);
		NetRequest.post("activitiy/list", "activitiy/list".hashCode(), r, GetActivityListResponse.class, this);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}

	@Override
	public void onNetRequestSuccess(int what, String result) {
		// Both spinners are stopped before the response code is checked, so they stop for any
		// successful request.
		list.stopRefresh();
		list.stopLoadMore();
		if (what == "activitiy/list".hashCode()) {
			GetActivityListResponse r = JsonUtil.json2Object(result, GetActivityListResponse.class);
			if (r.getStatus() == 200) {
				GetActivityListRequest request = r.getRequest(result,
						GetActivityListRequest.class);
				// The offset echoed in the response decides the case: 0 replaces the list, any
				// other value appends the page.
				if (request.getOffset() == 0) {
					adapter.setList(r.getData().getList());
				} else {
					adapter.addList(r.getData().getList());
				}
				// When hasMore is false, pull-to-load is turned off so no further offset requests
				// are sent.
				if (r.getData().isHasMore()) {
					list.setPullLoadEnable(true);
				} else {
					list.setPullLoadEnable(false);
				}
				adapter.notifyDataSetChanged();
			} else {
				Util.toast(getActivity(), r.getMessage());
			}
		}
	}
}
