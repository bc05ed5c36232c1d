/*
 * Shows the post results of a forum search in a list that offers only load-more. The owner sets
 * the keyword with setKeyWord and hands the first page to setData, which resets pageNo to 1 and
 * turns load-more on only for a full page. Each load-more then calls getPost, which posts the
 * keyword with search type 4 and the next page number, appends the questions list through addData,
 * and rolls pageNo back through showError when the request fails or the status is not 200.
 */
package com.evribex.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evribex.app.R;
import com.evribex.entity.local.BBSIndexBean;
import com.evribex.entity.network.BBSSearchResponse;
import com.evribex.module.nohttp.NetRequest;
import com.evribex.module.nohttp.callback.NetRequestCallback;
import com.evribex.ui.adapter.BBSPostListAdapter;
import com.evribex.ui.base.BaseFragment;
import com.evribex.ui.view.xlist.XListView;
import com.evribex.util.ToastUtil;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * 营销圈搜索-帖子
 */
public class BBSSearchPostFragment extends BaseFragment {

	private View view;
	private XListView list;
	private BBSPostListAdapter bbsPostListAdapter;
	/**
	 * Page of the last loaded results; setData resets it to 1, getPost pre-increments it and
	 * showError rolls it back, never below 1.
	 */
	private int pageNo = 1;
	// 搜索关键字
	private String keyWord = "";

	// 获取搜索关键字
	public String getKeyWord() {
		return keyWord;
	}

	// 设置搜索关键字
	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_bbs_search, null);
		initView(view);
		return view;
	}

	// 初始化view
	private void initView(View view) {
		list = (XListView) view.findViewById(R.id.list);
		bbsPostListAdapter = new BBSPostListAdapter(getActivity());// 实例化自定义的适配器adapter
		list.setAdapter(bbsPostListAdapter);// 设置adapter
		list.setPullLoadEnable(false);// 上拉刷新关闭
		list.setPullRefreshEnable(false);// 下拉刷新关闭
		list.setPullLoadEnable(true);// 上拉加载打开
		// 上拉加载监听
		list.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {

			}

			@Override
			public void onLoadMore() {
				getPost(bbsPostListAdapter.getCount());
			}
		});
	}

	// 请求数据
	public void getPost(int offset) {
		Map<String, String> params = new Hashtable<String, String>();
		params.put("keyWord", getKeyWord());
		// Example: after setData pageNo is 1, so the first load-more sends 2; a failure returns it
		// to 1, and the next load-more asks for 2 again.
		params.put("pageNo", (++pageNo) + "");
		params.put("type", "4");
		NetRequest.post("bbs/search", params, new NetRequestCallback<BBSSearchResponse>() {
			@Override
			public void onNetRequestSuccess(BBSSearchResponse response) {
				// Stops the load-more footer on every outcome before the result is handled.
				stopXlistAction();
				if(response.getStatus()==200){
					// 数据处理
					List<BBSIndexBean> question =response.getData().getQuestions();
					if (question != null && question.size() > 0) {
						addData(question);
					} else {
						// An empty or null page ends paging: a toast is shown and load-more is
						// turned off.
						ToastUtil.showToast(getActivity().getResources().getString(R.string.nomore_loading));
						setPullLoad(false);
					}

				}else {
					showError();
				}
			}

			@Override
			public void onNetRequestFailed(String reason, String url, int errorCode) {
				stopXlistAction();
				showError();

			}
		});
	}

	private void showError() {
		if (pageNo > 1) {
			pageNo -= 1;
		}
		ToastUtil.showToast(getString(R.string.load_error));
	}

	@Override
	public void onNetRequestSuccess(int what, String result) {
			
	}

	/**
	 * 设置数据
	 * @param listEntity
	 */
	public void setData(List<BBSIndexBean> listEntity) {
		pageNo = 1;
		if (bbsPostListAdapter != null && listEntity != null && listEntity.size() > 0) {
			list.setVisibility(View.VISIBLE);
			bbsPostListAdapter.setList(listEntity);
			bbsPostListAdapter.notifyDataSetChanged();
			// A first page of fewer than 10 items counts as the last one. Example: 4 results turn
			// load-more off, 12 leave it on.
			if(listEntity.size()<10){
				setPullLoad(false);
			}else{
				setPullLoad(true);
			}
		} else {
			// Null or empty data hides the list altogether; setData or addData makes it visible again.
			list.setVisibility(View.GONE);
			setPullLoad(false);
		}
	}

	/**
	 * 添加新数据
	 * @param listentity
	 */

	public void addData(List<BBSIndexBean> listentity) {
		// listentity must not be null, since its size is read; an empty list changes nothing.
		if (bbsPostListAdapter != null && listentity.size() > 0) {
			list.setVisibility(View.VISIBLE);
			bbsPostListAdapter.addList(listentity);
			bbsPostListAdapter.notifyDataSetChanged();
		}
	}
	

	/**
	 * 停止刷新
	 */
	public void stopXlistAction() {
		// list is set only in onCreateView, so a callback before that does nothing.
		if (list != null) {
			list.stopLoadMore();
		}
	}
	

	private void setPullLoad(boolean isLoad) {
		if(isLoad){
			list.setPullLoadEnable(true);
		}else{
			list.setPullLoadEnable(false);
		}
	}

}
