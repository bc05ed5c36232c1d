/*
 * Shows a paged list of subscribed discussion posts, requested from "bbs/subscribe" ten at a time.
 * onCreateView builds the list and listeners, and loads the first page there only if the fragment
 * is already visible; otherwise setUserVisibleHint loads it once the fragment becomes visible with
 * an empty adapter. Refresh and the reload button request fid 0, which replaces the list.
 * Load-more requests with the smallest fid shown, and the success handler appends because the
 * echoed fid is positive. The subscribe flag records that a load has succeeded, so later failures
 * keep the list instead of the disconnect view.
 */
package com.evribex.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.cache.sp.MyPreferences;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.GetBbsNewResponse;
import com.evribex.entity.network.GetBbsSubscribeRequest;
import com.evribex.entity.network.QuestionEntity;
import com.evribex.module.nohttp.NetRequest;
import com.evribex.ui.adapter.QaAndExampleListAdapter;
import com.evribex.ui.base.BaseFragment;
import com.evribex.ui.view.xlist.XListView;
import com.evribex.util.DisconnectUtil;
import com.evribex.util.JsonUtil;
import com.evribex.util.Util;

import java.util.List;

public class CircleDiscussFollowFragment extends BaseFragment {

	private LinearLayout ll_discussFollow;
	private LinearLayout ll_viewDisconnect;
	private TextView tv_LoadAgain;
	private XListView list;
	private QaAndExampleListAdapter adapter;
	private View view;
	/**
	 * Set true on the first successful response and never reset, so after that, failed requests
	 * leave the current list on screen.
	 */
	private boolean subscribe=false;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_circle_discuss_good, null);
		initView(view);
		adapter = new QaAndExampleListAdapter(getActivity());
		list.setAdapter(adapter);
		setListener();
		// setUserVisibleHint can run before this view exists, while adapter is still null and
		// nothing is requested, so this covers a fragment that is visible at creation.
		if (getUserVisibleHint()) {
			getBbsSubscribe(0);
		}
		return view;
	}

	private void setListener() {
		list.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				getBbsSubscribe(0);
			}

			@Override
			public void onLoadMore() {
				// The smallest fid is the paging cursor: for shown fids 42, 37 and 40 it requests
				// 37. Element 0 is read directly, so there must be at least one item.
				List<QuestionEntity> list = adapter.getList();
				int minFid = list.get(0).getFid();
				for (int i = 1; i < list.size(); i++) {
					if (list.get(i).getFid() < minFid) {
						minFid = list.get(i).getFid();
					}
				}
				getBbsSubscribe(minFid);
			}
		});
		tv_LoadAgain.setOnClickListener(new PerfectClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				getBbsSubscribe(0);
			}
		});
	}

	private void getBbsSubscribe(int fid) {
		GetBbsSubscribeRequest r = new GetBbsSubscribeRequest();
		r.setFid(fid);
		r.setLimit(10);
		// The request code is the path's hashCode, which onNetRequestSuccess compares to pick out
		// this response.
		NetRequest.post("bbs/subscribe", "bbs/subscribe".hashCode(), r, GetBbsNewResponse.class, this);
	}

	private void initView(View root) {
		list = (XListView) root.findViewById(R.id.list);
		ll_discussFollow = (LinearLayout) root.findViewById(R.id.ll_discussGoods);
		ll_viewDisconnect = (LinearLayout) root.findViewById(R.id.ll_viewDisconnect);
		tv_LoadAgain = (TextView) root.findViewById(R.id.tv_LoadAgain);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			// 可见时执行的操作
			if (adapter != null && adapter.getCount() == 0) {
				getBbsSubscribe(0);
			}

		}
	}

	@Override
	public void onNetRequestSuccess(int what, String result) {
		// Both spinners are stopped whichever kind of request finished.
		stopXlistAction();
		if (what == "bbs/subscribe".hashCode()) {
			GetBbsNewResponse r = JsonUtil.json2Object(result, GetBbsNewResponse.class);
			if (r.getStatus() == 200) {
				subscribe=true;
				DisconnectUtil.hideMainDisconnect(ll_viewDisconnect, ll_discussFollow);
				// The fid is read back from the request echoed in the response, so each response
				// decides on its own whether it was a first page (replace) or a later page
				// (append).
				GetBbsSubscribeRequest request = r.getRequest(result,
						GetBbsSubscribeRequest.class);
				if (request.getFid() > 0) {
					adapter.addList(r.getData().getList());
				} else {
					adapter.setList(r.getData().getList());
				}
				adapter.notifyDataSetChanged();
				if (r.getData().isHasMore()) {
					list.setPullLoadEnable(true);
				} else {
					list.setPullLoadEnable(false);
				}

				// Saves the response's et value as the last update time in MyPreferences.
				MyPreferences.setLastUpdateTime(r.getEt());
			} else {
				Util.toast(getActivity(), r.getMessage());
			}
		}
	}

	@Override
	public void onNetRequestFailed(int what, String reason, String url, int errorCode) {
		super.onNetRequestFailed(what, reason, url, errorCode);
		stopXlistAction();
		// Only before any success does a failure swap the list for the disconnect layout with its
		// reload button.
		if(!subscribe) {
			DisconnectUtil.showMainDisconnect(ll_viewDisconnect, ll_discussFollow);
		}
	}

	public void stopXlistAction() {
		if (list != null) {
			list.stopLoadMore();
			list.stopRefresh();
		}
	}
}
