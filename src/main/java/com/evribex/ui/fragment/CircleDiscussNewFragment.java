/*
 * Shows the newest discussion posts from "bbs/news" under an advert banner placed in the list's
 * header. The first page is requested from onActivityCreated whatever the visibility; refresh and
 * reload use fid 0 and load-more uses the smallest fid shown. Each successful response that
 * carries adverts rebuilds the banner: one indicator dot per advert, with looping and auto-scroll
 * only when there are two or more. MyPageChangeListener and setImageBackground keep the
 * highlighted dot matched to the current page. The news flag keeps the list visible after failures
 * once a load has succeeded.
 */
package com.evribex.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.AdvertEntity;
import com.evribex.entity.network.GetBbsNewRequest;
import com.evribex.entity.network.GetBbsNewResponse;
import com.evribex.entity.network.QuestionEntity;
import com.evribex.module.nohttp.NetRequest;
import com.evribex.ui.adapter.QaAndExampleListAdapter;
import com.evribex.ui.base.BaseFragment;
import com.evribex.ui.view.autoscroll.AutoScrollViewPager;
import com.evribex.ui.view.autoscroll.ImagePagerAdapter;
import com.evribex.ui.view.xlist.XListView;
import com.evribex.util.DisconnectUtil;
import com.evribex.util.JsonUtil;
import com.evribex.util.Util;

import java.util.ArrayList;
import java.util.List;

public class CircleDiscussNewFragment extends BaseFragment {

	private LinearLayout ll_discussNews;
	private LinearLayout ll_viewDisconnect;
	private TextView tv_LoadAgain;
	private XListView list;
	private QaAndExampleListAdapter adapter;
	private View view;

	private AutoScrollViewPager mScrollViewPager = null;
	private LinearLayout mIndicator = null;
	/**
	 * One dot per advert, in advert order, so dot i belongs to advert i; rebuilt by each call to
	 * setAutoScrollViewPager.
	 */
	private List<ImageView> mIndicators = new ArrayList<>();
	private ImagePagerAdapter imagePagerAdapter;
	private RelativeLayout imagesontainerCLayout;
	
	/**
	 * Set on the first successful response and never cleared; decides whether a failure shows the
	 * disconnect layout.
	 */
	private boolean news=false;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// onCreateView has already built the views and adapter by this point, so the response can
		// be shown when it arrives.
		getBbsnew(0);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_circle_discuss_new, null);
		View head = inflater.inflate(R.layout.circle_discuss_new_head, null);
		initView(view);
		initHead(head);
		// The banner is a header row of the list, so the banner fields are filled from the head
		// layout rather than the root view.
		list.addHeaderView(head);
		adapter = new QaAndExampleListAdapter(getActivity());
		list.setAdapter(adapter);
		setListener();
		return view;
	}

	private void setListener() {
		list.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				getBbsnew(0);
			}

			@Override
			public void onLoadMore() {
				List<QuestionEntity> list = adapter.getList();
				// Uses the lowest fid as the cursor, e.g. fids 88, 80, 85 give 80; the adapter
				// must hold at least one item.
				int minFid = list.get(0).getFid();
				for (int i = 1; i < list.size(); i++) {
					if (list.get(i).getFid() < minFid) {
						minFid = list.get(i).getFid();
					}
				}
				getBbsnew(minFid);
			}
		});
		tv_LoadAgain.setOnClickListener(new PerfectClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				getBbsnew(0);
			}
		});
	}

	private void getBbsnew(int fid) {
		GetBbsNewRequest r = new GetBbsNewRequest();
		r.setFid(fid);
		r.setLimit(10);
		NetRequest.post("bbs/news", "bbs/news".hashCode(), r, GetBbsNewResponse.class, this);
	}

	//广告轮播图
	private void setAutoScrollViewPager(List<AdvertEntity> advs) {
		// Clears the old dots, pages and indicator list so that repeated successful loads rebuild
		// the banner from scratch; an exception is printed and the rebuild goes on.
		try {
			mIndicator.removeAllViews();
			mScrollViewPager.removeAllViews();
			mIndicators.clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
		for (int i = 0; i < advs.size(); i++) {
			ImageView imageView = new ImageView(getActivity());

			//动态设置图片和间隔大小
			int imgWidth = getActivity().getResources().getDimensionPixelOffset(R.dimen.dimen13dp);
			int imgHeight = getActivity().getResources().getDimensionPixelOffset(R.dimen.dimen3dp);
			int imgSeparate = getActivity().getResources().getDimensionPixelOffset(R.dimen.dimen13dp);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imgWidth, imgHeight);
			//第一个轮播按钮不去留间隙
			if (i != 0){
				params.leftMargin = imgSeparate;
			}
			imageView.setLayoutParams(params);
			mIndicators.add(imageView);
			// The first dot starts highlighted, matching page 0; the rest use the plain
			// background.
			if (i == 0) {
				imageView.setBackgroundResource(R.drawable.bg_609ce5_circle_1);
			} else {
				imageView.setBackgroundResource(R.drawable.bg_ffffff_circle_1);
			}
			mIndicator.addView(imageView);
		}
		//处理轮播图数据
		if(advs.size() == 1){
			mScrollViewPager.setVisibility(View.VISIBLE);
			imagePagerAdapter = new ImagePagerAdapter(getActivity(),advs,"APP_BUTTON_CIRCLEBANNER");
			mScrollViewPager.setAdapter(imagePagerAdapter);
			imagesontainerCLayout.setVisibility(View.VISIBLE);
			mIndicator.setVisibility(View.GONE);
		}else if(advs.size() > 1){
			mScrollViewPager.setVisibility(View.VISIBLE);
			imagePagerAdapter = new ImagePagerAdapter(getActivity(),advs,"APP_BUTTON_CIRCLEBANNER");
			mScrollViewPager.setAdapter(imagePagerAdapter.setInfiniteLoop(true));
			mScrollViewPager.setAdapter(imagePagerAdapter);
			imagesontainerCLayout.setVisibility(View.VISIBLE);
			mScrollViewPager.startAutoScroll();
			mIndicator.setVisibility(View.VISIBLE);
		}else{//没有广告时不显示
			mScrollViewPager.stopAutoScroll();
			mScrollViewPager.setVisibility(View.GONE);
			imagesontainerCLayout.setVisibility(View.GONE);
			mIndicator.setVisibility(View.GONE);
		}
		// Set in all three cases, so every rebuild registers a fresh listener for dot updates.
		mScrollViewPager.setOnPageChangeListener( new MyPageChangeListener());
	}

	private void initView(View root) {
		list = (XListView) root.findViewById(R.id.list);
		ll_discussNews = (LinearLayout) root.findViewById(R.id.ll_discussNews);
		ll_viewDisconnect = (LinearLayout) root.findViewById(R.id.ll_viewDisconnect);
		tv_LoadAgain = (TextView) root.findViewById(R.id.tv_LoadAgain);
	}

	private void initHead(View view) {
		imagesontainerCLayout = (RelativeLayout)view.findViewById(R.id.layout_images_container);
		mScrollViewPager = (AutoScrollViewPager) view.findViewById(R.id.index_product_images_container);
		mIndicator = (LinearLayout) view.findViewById(R.id.index_product_images_indicator);
	}

	@Override
	public void onNetRequestSuccess(int what, String result) {
		stopXlistAction();
		if (what == "bbs/news".hashCode()) {
			GetBbsNewResponse r = JsonUtil.json2Object(result, GetBbsNewResponse.class);
			if (r.getStatus() == 200) {
				news=true;
				DisconnectUtil.hideMainDisconnect(ll_viewDisconnect, ll_discussNews);
				// A null advert list leaves the banner as it was; any non-null list, on refresh or
				// load-more, rebuilds it.
				if (r.getData().getAdverts() != null) {
					setAutoScrollViewPager(r.getData().getAdverts());
				}
				// Reads the echoed request from the response's "request" key; a positive fid means
				// a load-more page to append, fid 0 means a refresh that replaces.
				GetBbsNewRequest request = JsonUtil.json2Object(JsonUtil.getKeyValue(result, "request"),
						GetBbsNewRequest.class);
				if (request.getFid() > 0) {
					adapter.addList(r.getData().getList());
					adapter.notifyDataSetChanged();
				} else {
					adapter.setList(r.getData().getList());
					adapter.notifyDataSetChanged();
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
		// Only before the first success does a failure replace the list with the disconnect
		// layout.
		if(!news) {
			DisconnectUtil.showMainDisconnect(ll_viewDisconnect, ll_discussNews);
		}
	}

	public void stopXlistAction() {
		if (list != null) {
			list.stopLoadMore();
			list.stopRefresh();
		}
	}

	/**
	 * 设置选中的tip的背景
	 */
	private void setImageBackground(int selectItemsIndex) {
		for (int i = 0; i < mIndicators.size(); i++) {
			// The modulo maps page positions past the advert count onto a dot when the pager
			// loops: with 3 dots, position 7 gives 7 % 3 = 1, the second dot. With no dots the
			// loop body never runs, so there is no division by zero.
			if (i == selectItemsIndex % mIndicators.size()) {
				mIndicators.get(i).setBackgroundResource(R.drawable.bg_609ce5_circle_1);
			} else {
				mIndicators.get(i).setBackgroundResource(R.drawable.bg_ffffff_circle_1);
			}
		}
	}

	/**
	 * Only onPageSelected does anything: it passes the new position to setImageBackground to move
	 * the highlight.
	 */
	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int arg0) {
			setImageBackground(arg0);
		}
	}
}
