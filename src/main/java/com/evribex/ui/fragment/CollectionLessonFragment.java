/*
 * Shows the user's collected courses in a paged grid with pull-to-refresh and load-more at the
 * footer. getLesson posts a page number to "userCollection/collectionCourse", and a non-empty page
 * goes to addData, which replaces the adapter list for page 1 and appends for later pages.
 * Reaching the footer calls showFootView, which is gated by lock and loadMore, then getData calls
 * getLesson(true) on the UI thread. Tapping an item opens a detail screen, unless it is flagged by
 * getIsOff() or getDelFlag(). A flagged item instead queues its collectionId in remindId and opens
 * a dialog whose cancel button sends a delete request, and a status-200 reply removes matching
 * items from the grid.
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
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.CollectionLessonResponse;
import com.evribex.entity.network.DeleteCollectionRequest;
import com.evribex.entity.network.LivingEntity;
import com.evribex.entity.network.PublicResponse;
import com.evribex.module.nohttp.NetRequest;
import com.evribex.module.nohttp.callback.NetRequestCallback;
import com.evribex.ui.activity.LessonDetailActivity;
import com.evribex.ui.activity.LiveDetailActivity;
import com.evribex.ui.adapter.CollectionLessonGridviewAdapter;
import com.evribex.ui.base.BaseFragment;
import com.evribex.ui.base.BaseFragmentActivity;
import com.evribex.ui.view.pullrefresh.gridview.HeaderAndFooterGridview;
import com.evribex.util.DisconnectUtil;
import com.evribex.util.StringUtil;
import com.evribex.util.ToastUtil;
import com.evribex.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程  收藏
 */
public class CollectionLessonFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,HeaderAndFooterGridview.ShowFootViewListener,CollectionLessonGridviewAdapter.OnViewClickListener
{
	private View view;
	private TextView tv_LoadAgain;
	private LinearLayout ll_bg, ll_viewDisconnect;
	/**
	 * Set false when getData starts a load-more and back to true only on a status-200 reply, so no
	 * second load-more starts while one is pending.
	 */
	private boolean load = true;
	/**
	 * Page of the latest request: incremented for load-more, reset to 1 for refresh, and
	 * decremented again when a request past page 1 fails.
	 */
	private int pageNo = 1;
	private Dialog dialog;
	private HeaderAndFooterGridview gv_lesson;
	private CollectionLessonGridviewAdapter gridviewAdapter;
	
	private SwipeRefreshLayout refresh_layout;
	/**
	 * lock is set in showFootView and cleared in getData's UI runnable, so footer callbacks in
	 * between start nothing. loadMore turns false after an empty page and stops footer loads until
	 * a non-empty page arrives.
	 */
	private boolean lock, loadMore = true;
	private List<LivingEntity> list;
	private List<LivingEntity> listEntity;
	/**
	 * Collection ids waiting to be sent by deleteMessage; onViewClick fills it and a successful
	 * delete empties it.
	 */
	private List<String> remindId = new ArrayList<String>();
	/**
	 * Turns true after the first status-200 reply, after which request failures only show a toast
	 * instead of the disconnect view.
	 */
	private boolean collectionCourse = false;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Page 1 is requested as soon as the view is built.
		view = inflater.inflate(R.layout.fragment_search_lesson, null);
		initView(view);
		getLesson(false);
		setListener();
		return view;
	}
	
	private void setListener()
	{
		tv_LoadAgain.setOnClickListener(new PerfectClickListener()
		{
			@Override
			protected void onNoDoubleClick(View v)
			{
				// 重新加载
				getLesson(false);
			}
		});
	}

	private void initView(View view)
	{
		tv_LoadAgain = (TextView)view.findViewById(R.id.tv_LoadAgain);
		ll_bg = (LinearLayout)view.findViewById(R.id.ll_bg);
		ll_viewDisconnect = (LinearLayout)view.findViewById(R.id.ll_viewDisconnect);
		gv_lesson = (HeaderAndFooterGridview)view.findViewById(R.id.gv_lesson);
		refresh_layout = (SwipeRefreshLayout)view.findViewById(R.id.refresh_layout);
		
		gridviewAdapter = new CollectionLessonGridviewAdapter(getActivity(),this);
		gv_lesson.setAdapter(gridviewAdapter);
		gv_lesson.setShowFootViewListener(CollectionLessonFragment.this);
		refresh_layout.setOnRefreshListener(this);
	}
	
	/**
	 * 滚动到最低部时加载
	 */
	private void getData()
	{
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				// The background thread does no work itself; it only checks that the activity
				// still exists and is alive before posting to the UI thread.
				if (getActivity() == null || !((BaseFragmentActivity)getActivity()).isAlive())
				{
					return;
				}
				
				getActivity().runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						lock = false;
						// A load-more starts only when no earlier one is still awaiting a
						// status-200 reply.
						if (load)
						{
							load = false;
							getLesson(true);
						}
					}
				});
			}
		}).start();
	}
	
	/**
	 * 下拉刷新
	 */
	private void updateData()
	{
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					// The spinner stays visible for 2000 ms before it is stopped and page 1 is
					// reloaded.
					Thread.sleep(2000);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
				
				if (getActivity() == null || !((BaseFragmentActivity)getActivity()).isAlive())
				{
					return;
				}
				
				getActivity().runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						refresh_layout.setRefreshing(false);
						getLesson(false);
					}
				});
			}
		}).start();
	}
	
	/***
	 * 请求课程收藏列表
	 */
	public void getLesson(boolean isLoadMore)
	{
		Map<String, String> map = new HashMap<String, String>();
		// Example: with pageNo 3, a load-more requests page 4; if that fails, the callback steps
		// back to 3, so the next load-more asks for page 4 again.
		if (isLoadMore)
		{
			++pageNo;
		}else
		{
			pageNo = 1;
		}
		map.put("pageno", "" + pageNo);
		NetRequest.post("userCollection/collectionCourse", map, new NetRequestCallback<CollectionLessonResponse>()
		{
			@Override
			public void onNetRequestSuccess(CollectionLessonResponse usercollectionlist)
			{
				if (usercollectionlist.getStatus() == 200)
				{
					load = true;
					collectionCourse = true;
					DisconnectUtil.hideMainDisconnect(ll_viewDisconnect, ll_bg);
					
					// list is replaced by each reply's page, so it only holds the most recent
					// page, not the whole grid.
					list  = usercollectionlist.getData().getList();
					if (list!=null && list.size()>0)
					{
						loadMore = true;
						list = usercollectionlist.getData().getList();
						addData(list);
					}
					else
					{
						loadMore = false;
						listEntity = gridviewAdapter.getList();
						// The refresh layout is hidden only when the adapter list exists and is
						// empty, meaning nothing has ever been shown.
						if (listEntity!=null && listEntity.size() <= 0)
						{
							refresh_layout.setVisibility(View.GONE);
						}
					}
				}
				else
				{
					if (pageNo > 1)
						pageNo--;
					Util.toast(getActivity(), usercollectionlist.getMessage());
				}
			}
			
			@Override
			public void onNetRequestFailed(String reason, String url, int errorCode)
			{
				if (pageNo > 1)
					pageNo--;
				// Once any page has loaded, a failed request keeps the shown grid and does not
				// swap in the disconnect view.
				if (!collectionCourse)
					DisconnectUtil.showMainDisconnect(ll_viewDisconnect, ll_bg);
				
				// isAdded() guards getString, which needs the fragment to be attached when the
				// reply arrives.
				if(isAdded())
				ToastUtil.showToastX(getActivity(), getString(R.string.load_error));
			}
		});
	}
	
	@Override
	public void showFootView()
	{
		if (!lock && loadMore)
		{
			lock = true;
			getData();
		}
	}
	
	@Override
	public void onRefresh()
	{
		updateData();
	}
	
	@Override
	public void onNetRequestSuccess(int what, String result)
	{}

	public void setData(List<LivingEntity> list)
	{
		if (gridviewAdapter != null)
		{
			gridviewAdapter.setList(list);
			gridviewAdapter.notifyDataSetChanged();
			// The grid is hidden when the new list leaves the adapter with no rows.
			int count = gridviewAdapter.getCount();
			if (count == 0)
			{
				gv_lesson.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * 加载更多
	 * @param list
	 */
	public void addData(List<LivingEntity> list)
	{
		if (gridviewAdapter != null && list.size() > 0)
		{
			gv_lesson.setVisibility(View.VISIBLE);
			
			// Page 1 replaces the adapter contents so a refresh does not duplicate rows; later
			// pages are appended.
			if (pageNo == 1)
			{
				gridviewAdapter.setList(list);
			}else
			{
				gridviewAdapter.addList(list);
			}
			
			gridviewAdapter.notifyDataSetChanged();
		}
	}
	
	// 提示内容弹框
	private void downContent()
	{
		dialog = new Dialog(getActivity(), R.style.SignInQuestionDialog);
		View v = LayoutInflater.from(getActivity()).inflate(R.layout.content_down_dialog, null);
		dialog.addContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		TextView tv_cancle = (TextView) v.findViewById(R.id.tv_cancle);
		
		tv_cancle.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (null != dialog && dialog.isShowing())
				{
					dialog.dismiss();
				}
				
				// Removal runs on the tv_cancle click. Dismissing the dialog by touching outside
				// or pressing back leaves the id in remindId until the next entry is queued.
				deleteMessage();
			}
		});
		// The dialog can close by an outside touch or back, and neither path sends a delete
		// request.
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);
		dialog.show();
	}

	//课程被下架再次点击弹出提示
	@Override
	public void onViewClick(LivingEntity entity)
	{
		// Items with getIsOff() equal to "0" or getDelFlag() equal to 1 are not opened. They offer
		// removal from the collection instead.
		if ("0".equals(entity.getIsOff()) || 1 == entity.getDelFlag())
		{
			String collectionId = entity.getCollectionId();
			// Ids left from a dismissed dialog or a failed removal are dropped first. A blank
			// collectionId is not queued, but the dialog still opens, so confirming can send a
			// delete request with an empty id list.
			remindId.clear();
			if(StringUtil.isNotBlank(collectionId)){
				remindId.add(collectionId);
			}	
			
			downContent();
		}
		else
		{
			Intent intent;
			// Entities reporting isLiveing() open LiveDetailActivity; all others open
			// LessonDetailActivity. Both receive the entity id as "courseId".
			if (entity.isLiveing())
			{
				intent = new Intent(getActivity(), LiveDetailActivity.class);
			}
			else
			{
				intent = new Intent(getActivity(), LessonDetailActivity.class);
			}
			
			intent.putExtra("courseId", entity.getId());
			getActivity().startActivity(intent);
		}
	}
	
	/**
	 * 删除课程收藏
	 */
	public void deleteMessage()
	{
		final DeleteCollectionRequest request = new DeleteCollectionRequest();
		// The whole remindId list is sent, which onViewClick limits to at most one id.
		request.setIds(remindId);
		request.setDelType("0");
		NetRequest.post("userCollection/delCollection", request, new NetRequestCallback<PublicResponse>()
		{
			@Override
			public void onNetRequestSuccess(PublicResponse response)
			{
				if (response.getStatus() == 200)
				{
					//遍历要删除的id
					for (int i = 0; i < remindId.size(); i++) 
					{
						String s = remindId.get(i);
						//根据要删除的id遍历数据源的collectionId
						listEntity = gridviewAdapter.getList();
						for (int j = 0; j < listEntity.size(); j++) 
						{
							LivingEntity livingEntity = listEntity.get(j);
							if (s.equals(livingEntity.getCollectionId() )) 
							{
								listEntity.remove(j);
							}
						}
					}
					// The click handler usually dismissed the dialog already, so this only acts if
					// it is still showing.
					if (null != dialog && dialog.isShowing())
					{
						dialog.cancel();
					}
					
					// remindId is cleared on status 200. After a failure the queued ids stay
					// until the next entry is queued.
					remindId.clear();
					gridviewAdapter.notifyDataSetChanged();
				}
			}
			
			@Override
			public void onNetRequestFailed(String reason, String url, int errorCode)
			{
				// A failed delete only shows a toast and leaves the grid unchanged.
				ToastUtil.showToast(getString(R.string.load_error));
			}
		});
	}
}
