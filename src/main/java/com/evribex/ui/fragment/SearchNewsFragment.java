/*
 * Shows news search results in an XListView using the search_doctor layout, with refresh disabled
 * and load-more enabled. Load-more asks the hosting SearchFinishActivity for the next page at the
 * current item count. setData replaces the list and onNetRequestSuccess appends search/searchNews
 * pages, and both set whether more pages can be loaded.
 */
package com.evribex.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evribex.app.R;
import com.evribex.entity.network.NewsEntity;
import com.evribex.entity.network.SearchNewsResponse;
import com.evribex.entity.network.SourceNewsEntity;
import com.evribex.ui.activity.SearchFinishActivity;
import com.evribex.ui.adapter.MainNewsLisetAdapter;
import com.evribex.ui.base.BaseFragment;
import com.evribex.ui.view.xlist.XListView;
import com.evribex.util.JsonUtil;

import java.util.List;

/**
 * 资讯搜索结果
 */
public class SearchNewsFragment extends BaseFragment {
	private View view;// 根view
	private XListView list;
	private MainNewsLisetAdapter newsLsitAdapter;


	public SearchNewsFragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_search_doctor, null);
		initView(view);
		return view;
	}

	private void initView(View view) {
		list = (XListView) view.findViewById(R.id.list);
		newsLsitAdapter = new MainNewsLisetAdapter(getActivity());
		list.setAdapter(newsLsitAdapter);
		list.setPullLoadEnable(false);
		list.setPullRefreshEnable(false);
		// The net effect is that load-more is on and pull-to-refresh is off.
		list.setPullLoadEnable(true);
		list.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
			}
			@Override
			public void onLoadMore() {
				((SearchFinishActivity) getActivity()).getNews(newsLsitAdapter.getCount());
			}
		});

	}

	@Override
	public void onNetRequestSuccess(int what, String response) {
		// Called before the what check, so the footer animation stops for every response.
		stopXlistAction();
		if (what == "search/searchNews".hashCode()) {
			SearchNewsResponse course = JsonUtil.json2Object(response, SearchNewsResponse.class);
			if (course.getStatus()==200) {
				SourceNewsEntity newsResponses=course.getData().getNewsResponses();
				if(newsResponses!=null){
					addData(newsResponses.getList());
					// When the server reports no further pages, load-more is turned off.
					setPullLoad(newsResponses.hasMore);
				}
			}
		}
	}

	/**
	 * 设置(刷新)接口返回数据
	 * 
	 * @param listEntity
	 */
	public void setData(List<NewsEntity> listEntity,boolean hasMore) {
		if (newsLsitAdapter != null ) {
			newsLsitAdapter.setList(listEntity);
			newsLsitAdapter.notifyDataSetChanged();
			// An empty result hides the list, which is only shown again by addData with a
			// non-empty page.
			if(newsLsitAdapter.getCount()==0){
				list.setVisibility(View.GONE);
			}
			setPullLoad(hasMore);
			
		}
	}

	/**
	 * 设置(加载更多)接口返回数据
	 * 
	 * @param listentity
	 */
	public void addData(List<NewsEntity> listentity) {
		if (newsLsitAdapter != null) {
			// An empty page is ignored, so the adapter and the list's visibility stay unchanged.
			if(listentity.size()>0){
				list.setVisibility(View.VISIBLE);
				newsLsitAdapter.addList(listentity);
				newsLsitAdapter.notifyDataSetChanged();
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
