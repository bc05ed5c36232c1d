/*
 * Shows the user's collected news in a paged list, lets them mark entries and delete them on the
 * server, and opens a detail screen for a tapped entry. getData posts a page number to the
 * collection endpoint; page 1 replaces the adapter list and later pages append to it. A long press
 * opens the delete bar, and changeDelete enables the delete button once a row is flagged. The
 * delete button gathers the flagged collection ids into remindId for deleteMessage. remindId is
 * shared by the bulk delete, the single-entry dialog and the failure paths, and cancel() returns
 * the screen to plain browsing.
 */
package com.evribex.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.DeleteCollectionRequest;
import com.evribex.entity.network.GetNewsListResponse;
import com.evribex.entity.network.NewsEntity;
import com.evribex.entity.network.PublicResponse;
import com.evribex.module.nohttp.NetRequest;
import com.evribex.module.nohttp.callback.NetRequestCallback;
import com.evribex.ui.activity.NewsDetailActivity;
import com.evribex.ui.adapter.CollectionNewsAdapter;
import com.evribex.ui.base.BaseFragment;
import com.evribex.ui.base.BaseFragmentActivity;
import com.evribex.ui.view.xlist.XListView;
import com.evribex.util.DisconnectUtil;
import com.evribex.util.StringUtil;
import com.evribex.util.ToastUtil;
import com.evribex.util.Util;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class CollectionNewsFragment extends BaseFragment implements CollectionNewsAdapter.OnViewLongClickListener,CollectionNewsAdapter.OnViewClickListener, SwipeRefreshLayout.OnRefreshListener {
	private View								view;
	private XListView								list;
	private CollectionNewsAdapter						newsAdapter;
	/**
	 * Set by changeDelete to whether any row is currently flagged for deletion.
	 */
	private boolean									cancel			= false;
	/**
	 * One-based number of the page last requested.
	 */
	private int										pageNo			= 1;
	/**
	 * Collection ids queued for the next deleteMessage call.
	 */
	private List<String>							remindId		= new ArrayList<String>();
	private List<NewsEntity>				entities;
	private TextView								tv_cancel;
	private TextView								tv_delete;
	private RelativeLayout							rl_delete;
	private List<NewsEntity>				listEntity;
	private LinearLayout							ll_viewDisconnect;
	private LinearLayout ll_bg;
	private TextView								tv_LoadAgain;

	/**
	 * Becomes true after the first 200 response and is never reset; from then on, failures no
	 * longer show the full-screen disconnect view.
	 */
	private boolean collectionNews = false;
	private SwipeRefreshLayout refresh_layout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_collection_news, null);
		initView(view);
		// The fragment is passed as both the long-click and the click listener.
		newsAdapter = new CollectionNewsAdapter(getActivity(), this,this);
		list.setPullLoadEnable(true);
		// Refresh comes from the SwipeRefreshLayout through onRefresh, so the list's own
		// pull-refresh stays off.
		list.setPullRefreshEnable(false);
		list.setAdapter(newsAdapter);
		getData(false);
		setListener();
		return view;
	}

	private void getData(boolean isLoadMore) {
		// Load-more is turned back on for every request, so a reload after the last page lets the
		// user page again.
		list.setPullLoadEnable(true);
		Map<String, String> map = new Hashtable<String, String>();
		if (isLoadMore) {
			// pageNo is advanced before the request is sent and rolled back on failure, so after a
			// failed load-more the next load-more asks for the same page again.
			pageNo++;
		} else {
			pageNo = 1;
		}
		map.put("pageno", pageNo + "");
		NetRequest.post("userCollection/collectionNews", map, new NetRequestCallback<GetNewsListResponse>() {
			@Override
			public void onNetRequestSuccess(GetNewsListResponse response) {

				if(response.getStatus() == 200){
					collectionNews = true;
					DisconnectUtil.hideMainDisconnect(ll_viewDisconnect, ll_bg);
					entities = response.getData().getList();

					// A page with fewer than 10 entries is treated as the last one: 7 entries turn
					// load-more off, while 10 leave it on.
					if (entities != null && entities.size() < 10) {
						list.setPullLoadEnable(false);
					}
					// On an empty page the adapter keeps its rows, and the refresh layout is
					// hidden only when the adapter is also empty.
					if (entities == null || (entities.size() <= 0)) {
						listEntity = newsAdapter.getList();
						if (listEntity != null && listEntity.size() <= 0) {
							refresh_layout.setVisibility(View.GONE);
						}
						return;
					}
					if (pageNo == 1) {
						newsAdapter.setList(entities);
					} else {
						newsAdapter.addList(entities);
					}
					refresh_layout.setVisibility(View.VISIBLE);
					newsAdapter.notifyDataSetChanged();


				}else{
					// A non-200 status rolls the counter back only for load-more; a page-1 request
					// stays at 1.
					if (pageNo > 1) {
						pageNo--;
					}
					Util.toast(getActivity(),response.getMessage());
				}
			}

			@Override
			public void onNetRequestFailed(String reason, String url, int errorCode) {
				// Stops the load indicator, undoes the page advance, drops queued ids and leaves
				// delete mode.
				stopXlistAction();
				if (pageNo > 1) {
					pageNo--;
				}
				if (remindId != null && remindId.size() > 0) {
					remindId.clear();
				}
				cancel();
				if (!collectionNews) {
					DisconnectUtil.showMainDisconnect(ll_viewDisconnect, ll_bg);
				}
				// getString needs the fragment attached, so the toast is skipped once it has been
				// removed.
				if(isAdded()){
					ToastUtil.showToast(getString(R.string.load_error));
				}
			}
		});
	}

	private void initView(View view) {
		tv_LoadAgain = (TextView) view.findViewById(R.id.tv_LoadAgain);
		ll_bg = (LinearLayout) view.findViewById(R.id.ll_bg);
		ll_viewDisconnect = (LinearLayout) view.findViewById(R.id.ll_viewDisconnect);
		list = (XListView) view.findViewById(R.id.list);
		tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
		tv_delete = (TextView) view.findViewById(R.id.tv_delete);
		rl_delete = (RelativeLayout) view.findViewById(R.id.rl_delete);
		refresh_layout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
		refresh_layout.setOnRefreshListener(this);
	}


	@Override
	public void onNetRequestSuccess(int what, String result) {

	}

	/**
	 * Long press shows the delete bar; cancel() hides it.
	 */
	public void showDelete(boolean isShow) {
		if (isShow) {
			rl_delete.setVisibility(View.VISIBLE);
		} else {
			rl_delete.setVisibility(View.GONE);
		}
	}


	/**
	 * Enabled state and drawable change together, so the button looks inactive whenever no row is
	 * flagged.
	 */
	public void enabledDelete(boolean enable) {
		if (enable) {
			tv_delete.setEnabled(true);
			tv_delete.setBackgroundResource(R.drawable.icon_mail_delte2);

		} else {
			tv_delete.setEnabled(false);
			tv_delete.setBackgroundResource(R.drawable.icon_mail_delte1);
		}
	}

	private void setListener() {
		list.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {

			}

			@Override
			public void onLoadMore() {
				// Requests the next page; getData advances pageNo.
				getData(true);
			}
		});
		tv_delete.setOnClickListener(new PerfectClickListener() {

			@Override
			protected void onNoDoubleClick(View v) {
				listEntity = newsAdapter.getList();
				// Ids are collected from rows flagged for deletion. remindId is cleared first, so
				// ids left from a dismissed dialog or an earlier click are not sent again.
				remindId.clear();
				// Only rows the adapter flagged via isDelete contribute ids; the button is enabled
				// only after changeDelete finds such a row.
				for (int i = 0; i < listEntity.size(); i++) {
					NewsEntity newsEntity = listEntity.get(i);
					if (newsEntity.isDelete()) {
						remindId.add(newsEntity.getCollectionId());
					}
				}
				deleteMessage();
			}
		});
		tv_cancel.setOnClickListener(new PerfectClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				cancel();
			}
		});
		tv_LoadAgain.setOnClickListener(new PerfectClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				// Retrying from the disconnect view reloads from page 1.
				getData(false);
			}
		});
	}

	/**
	 * Leaves delete mode: hides the bar, disables the button, clears every row's flag and tells
	 * the adapter to hide its selection state. Then it hides the refresh layout if no rows remain,
	 * for example after the last entry was deleted.
	 */
	private void cancel() {
		showDelete(false);
		enabledDelete(false);
		listEntity = newsAdapter.getList();
		if (list != null && listEntity.size() > 0) {
			for (int i = 0; i < listEntity.size(); i++) {
				NewsEntity newsEntity = listEntity.get(i);
				newsEntity.setDelete(false);
			}
			newsAdapter.hideDelete();
			newsAdapter.notifyDataSetChanged();
		}
		if (newsAdapter.getList().size() <= 0) {
			refresh_layout.setVisibility(View.GONE);
		}
	}

	public void deleteMessage() {
		DeleteCollectionRequest request = new DeleteCollectionRequest();
		request.setIds(remindId);
		// The delete type depends on the count: 3 ids send "1", while 1 id (or none) sends "0".
		if (remindId.size() > 1) {
			request.setDelType("1");
		}else {
			request.setDelType("0");
		}

		NetRequest.post("userCollection/delCollection", request, new NetRequestCallback<PublicResponse>() {
			@Override
			public void onNetRequestSuccess(PublicResponse response) {
				if(response.getStatus() == 200){
					// On success, each deleted id is matched by collection id against the list
					// returned by getList and removed from it, and notifyDataSetChanged redraws
					// the rows; any other status leaves the flags and delete mode as they were.
					for (int i = 0; remindId != null && i < remindId.size(); i++) {
						String s = remindId.get(i);
						listEntity = newsAdapter.getList();
						for (int j = 0; j < listEntity.size(); j++) {
							NewsEntity newsEntity = listEntity.get(j);
							if (s.equals(newsEntity.getCollectionId())) {
								listEntity.remove(j);
							}
						}
					}
					if (remindId != null && remindId.size() > 0) {
						remindId.clear();
					}
					newsAdapter.notifyDataSetChanged();
					cancel();
				}
			}

			@Override
			public void onNetRequestFailed(String reason, String url, int errorCode) {
				// On failure the queued ids and the row flags are dropped, so the user has to
				// select the rows again.
				stopXlistAction();
				if (remindId != null && remindId.size() > 0) {
					remindId.clear();
				}
				cancel();
			}
		});
	}

	/**
	 * The null check covers calls made before onCreateView has found the list.
	 */
	public void stopXlistAction() {
		//停止加载
		if (list != null) {
			list.stopLoadMore();
			list.stopRefresh();
		}
	}

	@Override
	public void onViewLongClick(int position) {
		// A long press on any row enters delete mode.
		showDelete(true);
	}

	//失败的回调函数
	@Override
	public void onNetRequestFailed(int what, String reason, String url, int errorCode) {
		// Runs the same recovery as getData's failure callback for failures reported through the
		// base fragment, but without the toast.
		super.onNetRequestFailed(what, reason, url, errorCode);
		//隐藏下拉加载
		stopXlistAction();
		//清空
		if (remindId != null && remindId.size() > 0) {
			remindId.clear();
		}
		//退出删除状态
		cancel();
		if (!collectionNews) {
			DisconnectUtil.showMainDisconnect(ll_viewDisconnect, ll_bg);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The null checks on remindId in the request callbacks cover requests that finish after
		// this point.
		remindId = null;
	}

	@Override
	public void onViewClick(final NewsEntity entity) {
		// An entry whose getIsDel() returns 1 is not opened; only its collection id is queued, and
		// a dialog offers to delete it.
		if(1 == entity.getIsDel()){
			final String collectionId = entity.getCollectionId();
			remindId.clear();
			// A blank id is not queued, so the dialog's delete would send an empty id list.
			if (StringUtil.isNotBlank(collectionId)) {
				remindId.add(collectionId);
			}
			downContent();
		}else{
			Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
			intent.putExtra("url", entity.getUrl());
			intent.putExtra("title", entity.getTitle());
			intent.putExtra("pic", entity.getPic());
			intent.putExtra("desc", entity.getDescription());
			intent.putExtra("id", entity.getFormId());
			// fromType is passed on as a string, for example 3 becomes "3".
			intent.putExtra("fromType", Integer.toString(entity.getFromType()));
			startActivity(intent);
		}
	}

	@Override
	public void changeDelete() {
		listEntity = newsAdapter.getList();
		// The loop stops at the first flagged row with cancel true; with an empty list it does not
		// run, and cancel keeps its previous value.
		for (int i = 0; i < listEntity.size(); i++) {
			NewsEntity newsEntity = listEntity.get(i);
			if (newsEntity.isDelete()) {
				cancel = true;
				break;
			}else {
				cancel = false;
			}
		}
		if(cancel){
			enabledDelete(true);
		}else{
			enabledDelete(false);
		}
	}

	/**
	 * 下拉刷新数据
	 */
	@Override
	public void onRefresh() {
		updateData();
	}

	/**
	 * Waits 2 seconds on a background thread, then stops the spinner and reloads page 1 on the UI
	 * thread.
	 */
	private void updateData() {

		new Thread(new Runnable() {
			@Override
			public void run() {

				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				// The fragment may have lost its activity during the sleep, so both the activity
				// and isAlive are checked before posting to the UI thread.
				if (getActivity() !=null && ((BaseFragmentActivity)getActivity()).isAlive()) {
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {

							// 更新数据
							refresh_layout.setRefreshing(false);
							getData(false);

						}
					});

				}


			}
		}).start();
	}

	private Dialog dialog;

	private void downContent() {
		// A new dialog is built on each call and kept in the field, so the button handler
		// dismisses the one now showing.
		dialog = new Dialog(getActivity(), R.style.SignInQuestionDialog);
		View view_dg = LayoutInflater.from(getActivity()).inflate(R.layout.content_down_dialog, null);
		dialog.addContentView(view_dg, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		TextView tv_cancle = (TextView) view_dg.findViewById(R.id.tv_cancle);
		tv_cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Pressing the dialog button deletes the queued entry. Dismissing the dialog by
				// touching outside or pressing back leaves its id in remindId until the next delete
				// rebuilds the list.
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				deleteMessage();
			}
		});

		// The dialog can be dismissed by an outside touch or by back without sending a delete.
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);
		dialog.show(); // 显示对话框
	}
}
