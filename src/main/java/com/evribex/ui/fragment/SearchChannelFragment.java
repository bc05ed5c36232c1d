/*
 * Shows channel search results in an XListView with refresh disabled and load-more driven by the
 * hosting SearchFinishActivity. setData replaces the whole list, hides it when empty and sets
 * whether more pages exist. onNetRequestSuccess handles search/searchChannel responses by
 * appending the page and updating that flag.
 */
package com.evribex.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evribex.app.R;
import com.evribex.entity.network.ChannelnEntity;
import com.evribex.entity.network.SearchChannelResponse;
import com.evribex.entity.network.SourceChannelEntity;
import com.evribex.ui.activity.SearchFinishActivity;
import com.evribex.ui.adapter.ChannelFragmentAdapter;
import com.evribex.ui.base.BaseFragment;
import com.evribex.ui.view.xlist.XListView;
import com.evribex.util.JsonUtil;

import java.util.List;

/**
 * 频道
 */
public class SearchChannelFragment extends BaseFragment {

	private View view;// 根view
	private XListView list;
	private ChannelFragmentAdapter hannelFragmentAdapter;

	public SearchChannelFragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_search_channel, null);
		initView(view);
		return view;
	}

	private void initView(View view) {
		list = (XListView) view.findViewById(R.id.list);
		hannelFragmentAdapter = new ChannelFragmentAdapter(getActivity());
		list.setAdapter(hannelFragmentAdapter);
		// The net effect of these three calls is that pull-to-refresh is off and load-more is on.
		list.setPullLoadEnable(false);
		list.setPullRefreshEnable(false);
		list.setPullLoadEnable(true);
		list.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
		
			}

			// The host must be a SearchFinishActivity. Example: with 15 channels shown, it calls
			// getChannel(15).
			@Override
			public void onLoadMore() {
				((SearchFinishActivity) getActivity()).getChannel(hannelFragmentAdapter.getCount());
			}


		});

	}
	/**
	 * 设置(刷新)接口返回数据
	 * 
	 * @param listEntity
	 */
	public void setData(List<ChannelnEntity> listEntity,boolean hasMore) {
		if (hannelFragmentAdapter != null ) {
			hannelFragmentAdapter.setList(listEntity);
			hannelFragmentAdapter.notifyDataSetChanged();
			// An empty result hides the list entirely instead of showing an empty list.
			if(hannelFragmentAdapter.getCount()==0){
				list.setVisibility(View.GONE);
			}else{
				list.setVisibility(View.VISIBLE);
			}
			setPullLoad(hasMore);
		}
	}

	/**
	 * 设置(加载更多)接口返回数据
	 * 
	 * @param listentity
	 */
	public void addData(List<ChannelnEntity> listentity) {
		if (hannelFragmentAdapter != null) {
			// An empty page is ignored, so the adapter and the list visibility stay unchanged.
			if(listentity.size()>0){
				list.setVisibility(View.VISIBLE);
				hannelFragmentAdapter.addList(listentity);
				hannelFragmentAdapter.notifyDataSetChanged();
			}
		}
	}


	@Override
	public void onNetRequestSuccess(int what, String response) {
		// Stops the footer animation before the what check, so it also ends for other requests or
		// a non-200 status.
		stopXlistAction();
		if (what == "search/searchChannel".hashCode()) {
			SearchChannelResponse course = JsonUtil.json2Object(response, SearchChannelResponse.class);
			if (course.getStatus()==200) {
				SourceChannelEntity channelResponses=course.getData().getChannelResponses();
				if(channelResponses!=null){
					addData(channelResponses.getList());
					// Disables load-more once the server reports no further pages.
					setPullLoad(channelResponses.hasMore);
				}

			}
		}
	}

	/** 停止刷新、加载动画 **/
	public void stopXlistAction() {
		if (list != null) {
			list.stopLoadMore();
		}
	}

	/**
	 * 设置是否加载更多
	 **/
	private void setPullLoad(boolean hasMore) {
		if(hasMore){
			list.setPullLoadEnable(true);
		}else{
			list.setPullLoadEnable(false);
		}
	}
}
