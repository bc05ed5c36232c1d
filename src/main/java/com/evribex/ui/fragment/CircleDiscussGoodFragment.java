/*
 * Shows a paged list of "goods" discussion posts from "bbs/goods", ten per request, in the same
 * layout as the follow tab. Nothing is requested in onCreateView; the first page is fetched from
 * setUserVisibleHint when the fragment becomes visible and its adapter is empty. Refresh and
 * reload send fid 0 to replace the list, while load-more sends the smallest fid shown, and the
 * echoed fid decides between append and replace. The goods flag keeps the list on screen after a
 * failure once any load has succeeded.
 */
package com.evribex.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.GetBbsGoodsRequest;
import com.evribex.entity.network.GetBbsNewResponse;
import com.evribex.entity.network.QuestionEntity;
import com.evribex.module.nohttp.NetRequest;
import com.evribex.ui.adapter.QaAndExampleListAdapter;
import com.evribex.ui.base.BaseFragment;
import com.evribex.ui.view.xlist.XListView;
import com.evribex.util.DisconnectUtil;
import com.evribex.util.JsonUtil;
import com.evribex.util.Util;

import java.util.List;

public class CircleDiscussGoodFragment extends BaseFragment {

	private LinearLayout ll_discussGoods;
	private LinearLayout ll_viewDisconnect;
	private TextView tv_LoadAgain;
	private XListView list;
	private QaAndExampleListAdapter adapter;
	private View view;
	/**
	 * Becomes true on the first successful response and stays true; it gates whether a failure
	 * shows the disconnect layout.
	 */
	private boolean goods=false;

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
		return view;
	}

	private void setListener() {
		list.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				getBbsGoods(0);
			}

			@Override
			public void onLoadMore() {
				List<QuestionEntity> list = adapter.getList();
				// Picks the lowest fid as the cursor, e.g. fids 15, 9 and 12 give 9. This assumes
				// the adapter holds at least one item.
				int minFid = list.get(0).getFid();
				for (int i = 1; i < list.size(); i++) {
					if (list.get(i).getFid() < minFid) {
						minFid = list.get(i).getFid();
					}
				}
				getBbsGoods(minFid);
			}
		});
		tv_LoadAgain.setOnClickListener(new PerfectClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				getBbsGoods(0);
			}
		});
	}

	private void getBbsGoods(int fid) {
		GetBbsGoodsRequest r = new GetBbsGoodsRequest();
		r.setFid(fid);
		r.setLimit(10);
		// Using the path's hashCode as the request code lets onNetRequestSuccess ignore responses
		// with other codes.
		NetRequest.post("bbs/goods", "bbs/goods".hashCode(), r, GetBbsNewResponse.class, this);
	}

	private void initView(View root) {
		list = (XListView) root.findViewById(R.id.list);
		ll_discussGoods = (LinearLayout) root.findViewById(R.id.ll_discussGoods);
		ll_viewDisconnect = (LinearLayout) root.findViewById(R.id.ll_viewDisconnect);
		tv_LoadAgain = (TextView) root.findViewById(R.id.tv_LoadAgain);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			// 可见时执行的操作
			if (adapter.getCount() == 0) {
				getBbsGoods(0);
			}

		}
	}

	@Override
	public void onNetRequestSuccess(int what, String result) {
		// Stops refresh and load-more spinners before the response is examined, so they stop even
		// when the status is not 200.
		stopXlistAction();
		if (what == "bbs/goods".hashCode()) {
			GetBbsNewResponse r = JsonUtil.json2Object(result, GetBbsNewResponse.class);
			if (r.getStatus() == 200) {
				goods=true;
				DisconnectUtil.hideMainDisconnect(ll_viewDisconnect, ll_discussGoods);
				// A positive echoed fid means a load-more page, which is appended; fid 0 means
				// refresh, which replaces the list.
				GetBbsGoodsRequest request = r.getRequest(result, GetBbsGoodsRequest.class);
				if (request.getFid() > 0) {
					adapter.addList(r.getData().getList());
				} else {
					adapter.setList(r.getData().getList());
				}
				if (r.getData().isHasMore()) {
					list.setPullLoadEnable(true);
				} else {
					list.setPullLoadEnable(false);
				}
			} else {
				Util.toast(getActivity(), r.getMessage());
			}
		}
	}

	@Override
	public void onNetRequestFailed(int what, String reason, String url, int errorCode) {
		super.onNetRequestFailed(what, reason, url, errorCode);
		stopXlistAction();
		// Before the first success, a failure hides the list and shows the disconnect layout with
		// its reload text.
		if(!goods) {
			DisconnectUtil.showMainDisconnect(ll_viewDisconnect, ll_discussGoods);
		}
	}
	
	public void stopXlistAction() {
		if (list != null) {
			list.stopLoadMore();
			list.stopRefresh();
		}
	}
}
