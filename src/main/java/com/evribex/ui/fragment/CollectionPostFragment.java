/*
 * Shows the user's saved forum posts in a paged list and lets them remove saved entries. getPost
 * asks "userCollection/collectionBbs" for one page at a time. Page 1 replaces the adapter's items
 * and later pages are appended; pageNo is shared state that showError steps back when a later page
 * fails. Removal queues collection ids in remindId, either from flagged items through tv_delete or
 * a single item through the dialog opened by onViewClick. deleteMessage then posts those ids,
 * removes matching items on success, and calls cancel() to close the delete bar and clear every
 * item's flag.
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
import com.evribex.entity.local.BBSIndexBean;
import com.evribex.entity.network.BBSSearchResponse;
import com.evribex.entity.network.DeleteCollectionRequest;
import com.evribex.entity.network.PublicResponse;
import com.evribex.module.nohttp.NetRequest;
import com.evribex.module.nohttp.callback.NetRequestCallback;
import com.evribex.ui.activity.BBSDetailActivity;
import com.evribex.ui.adapter.CollectionPostListAdapter;
import com.evribex.ui.base.BaseFragment;
import com.evribex.ui.base.BaseFragmentActivity;
import com.evribex.ui.view.xlist.XListView;
import com.evribex.util.DisconnectUtil;
import com.evribex.util.StringUtil;
import com.evribex.util.ToastUtil;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Passed to the adapter twice, as click and as long-click listener, and registered on the
 * SwipeRefreshLayout, so taps, long presses, flag changes and swipe refreshes all come back to
 * this fragment.
 */
public class CollectionPostFragment extends BaseFragment implements CollectionPostListAdapter.OnViewClickListener, CollectionPostListAdapter
        .OnViewLongClickListener, SwipeRefreshLayout.OnRefreshListener {

    private XListView list;
    private CollectionPostListAdapter postListAdapter;
    private View view;
    private TextView tv_LoadAgain;
    private LinearLayout ll_bg, ll_viewDisconnect;
    /**
     * One-based page number of the latest request. A load-more request raises it before sending,
     * and showError lowers it again on failure, so a retry asks for the same page: pageNo 2, load
     * more sends 3, failure puts it back to 2.
     */
    private int pageNo = 1;
    /**
     * Written only by changeDelete: true when at least one item carries a delete flag. It decides
     * whether the delete button is enabled.
     */
    private boolean cancel = false;
    private TextView tv_cancel, tv_delete;
    private RelativeLayout rl_delete;
    private SwipeRefreshLayout refresh_layout;
    private Dialog dialog;
    /**
     * Collection ids queued for the next deleteMessage call. Every delete response or failure
     * clears it, and so do onNetRequestFailed and onDestroy.
     */
    private List<String> remindId = new ArrayList<String>();
    /**
     * Working reference, reassigned from postListAdapter.getList() by each method before it reads
     * the adapter's items.
     */
    private List<BBSIndexBean> listEntity;
    /**
     * Items of the most recent page response.
     */
    private List<BBSIndexBean> entities = null;
    /**
     * Set true by the first status-200 page and never reset here. Once any page has loaded, later
     * failures only show a toast, not the full disconnect view.
     */
    private boolean collectionBbs = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must come first because getPost calls list.setPullLoadEnable before it sends
        // anything.
        view = inflater.inflate(R.layout.fragment_collection, null);
        initView(view);
        getPost(false);
        setListener();
        return view;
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
        postListAdapter = new CollectionPostListAdapter(getActivity(), this, this);
        list.setAdapter(postListAdapter);
        // The list's own pull-to-refresh is switched off: refreshing goes through the
        // SwipeRefreshLayout instead, and the list only handles load-more.
        list.setPullLoadEnable(false);
        list.setPullRefreshEnable(false);
        list.setPullLoadEnable(true);
    }

    private void setListener() {

        list.setXListViewListener(new XListView.IXListViewListener() {

            // Left empty because pull refresh is disabled on the list.
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                getPost(true);
            }
        });

        tv_delete.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Rebuilds the id list from every item whose delete flag is set. remindId is
                // cleared first, so ids left from an earlier click are not sent again.
                remindId.clear();
                listEntity = postListAdapter.getList();
                for (int i = 0; i < listEntity.size(); i++) {
                    BBSIndexBean bbsIndexBean = listEntity.get(i);
                    if (bbsIndexBean.isDelete()) {
                        remindId.add(bbsIndexBean.getCollectionId());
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


        // The retry control on the disconnect view reloads from page 1.
        tv_LoadAgain.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                getPost(false);
            }
        });
    }


    /**
     * 获取帖子的数据
     */
    public void getPost(boolean isLoadMore) {
        // Load-more is re-enabled before every request. The response turns it off again when the
        // page is short or empty.
        list.setPullLoadEnable(true);
        Map<String, String> map = new Hashtable<String, String>();
        if (isLoadMore) {
            pageNo++;
        } else {
            pageNo = 1;
        }
        map.put("pageno", pageNo + "");
        // Starts the page request. Its callback either fills the list or reports an error.
        NetRequest.post("userCollection/collectionBbs", map, new NetRequestCallback<BBSSearchResponse>() {
            @Override
            public void onNetRequestSuccess(BBSSearchResponse response) {
                stopXlistAction();
                if (response.getStatus() == 200) {
                    collectionBbs = true;
                    DisconnectUtil.hideMainDisconnect(ll_viewDisconnect, ll_bg);
                    entities = response.getData().getList();
                    // A page shorter than 10 items counts as the last one and disables load-more.
                    // A full page of 10 leaves load-more on; if the next page is empty, load-more
                    // is switched off in the else branch below.
                    if (entities != null && entities.size() < 10) {
                        list.setPullLoadEnable(false);
                    }
                    if (entities != null && entities.size() > 0) {
                        // Page 1, whether from the first load, a retry or a swipe refresh,
                        // replaces the adapter contents. Any later page is appended.
                        if (pageNo == 1) {
                            postListAdapter.setList(entities);
                        } else {
                            postListAdapter.addList(entities);
                        }
                        list.setVisibility(View.VISIBLE);
                        postListAdapter.notifyDataSetChanged();
                    } else {
                        setPullLoad(false);
                        listEntity = postListAdapter.getList();
                        // An empty page while the adapter holds no items hides refresh_layout, and
                        // the list inside it with it.
                        if (listEntity != null && listEntity.size() <= 0) {
                            refresh_layout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    showError();
                }
            }

            @Override
            public void onNetRequestFailed(String reason, String url, int errorCode) {
                stopXlistAction();
                showError();
                if (!collectionBbs) {
                    DisconnectUtil.showMainDisconnect(ll_viewDisconnect, ll_bg);
                }
            }
        });
    }

    public void deleteMessage() {
        final DeleteCollectionRequest request = new DeleteCollectionRequest();
        request.setIds(remindId);
        // More than one id sends delType "1". Zero or one id sends "0".
        if (remindId.size() > 1) {
            request.setDelType("1");
        } else {
            request.setDelType("0");
        }
        NetRequest.post("userCollection/delCollection", request, new NetRequestCallback<PublicResponse>() {
            @Override
            public void onNetRequestSuccess(PublicResponse response) {
                if (response.getStatus() == 200) {
                    // For each queued id, adapter items with the same collection id are removed
                    // from the list returned by getList(). A single notifyDataSetChanged follows
                    // once all ids are processed.
                    for (int i = 0; i < remindId.size(); i++) {
                        String collectionId = remindId.get(i);
                        listEntity = postListAdapter.getList();
                        for (int j = 0; j < listEntity.size(); j++) {
                            BBSIndexBean bbsIndexBean = listEntity.get(j);
                            if (collectionId.equals(bbsIndexBean.getCollectionId())) {
                                listEntity.remove(j);
                            }
                        }
                    }
                    // Cleared on status 200 here. A response with any other status also clears the
                    // ids, closes the delete bar and shows an error.
                    remindId.clear();
                    postListAdapter.notifyDataSetChanged();
                    // cancel() also hides refresh_layout when the removals have emptied the list.
                    cancel();
                } else {
                    remindId.clear();
                    cancel();
                    if (isAdded()) {
                        ToastUtil.showToast(getString(R.string.load_error));
                    }
                }
            }

            @Override
            public void onNetRequestFailed(String reason, String url, int errorCode) {
                stopXlistAction();
                remindId.clear();
                cancel();
            }
        });
    }

    /**
     * 显示错误信息
     */
    private void showError() {
        // Undoes the increment made for a failed load-more, and never goes below 1: a failure on
        // page 3 leaves pageNo at 2, while a failure on page 1 leaves it at 1.
        if (pageNo > 1) {
            pageNo--;
        }
        // getString needs the fragment to be attached, so the toast is skipped after it is
        // detached.
        if (isAdded()) {
            ToastUtil.showToast(getString(R.string.load_error));
        }
    }

    @Override
    public void onNetRequestSuccess(int what, String result) {
    }

    /**
     * Base-class failure callback. Here it drops any queued ids and leaves delete mode.
     */
    @Override
    public void onNetRequestFailed(int what, String reason, String url, int errorCode) {
        super.onNetRequestFailed(what, reason, url, errorCode);
        remindId.clear();
        cancel();
    }

    /**
     * 设置到adapter
     *
     * @param listEntity
     */
    public void setData(List<BBSIndexBean> listEntity) {
        if (postListAdapter != null && listEntity != null && listEntity.size() > 0) {
            postListAdapter.setList(listEntity);
            postListAdapter.notifyDataSetChanged();
            if (listEntity.size() < 10) {
                setPullLoad(false);
            } else {
                setPullLoad(true);
            }
        } else {
            list.setVisibility(View.GONE);
            setPullLoad(false);
        }
    }

    /***
     * 停止刷新列表
     */
    public void stopXlistAction() {
        // Null check covers calls made before onCreateView has found the list.
        if (list != null) {
            list.stopLoadMore();
            list.stopRefresh();
        }
    }

    private void setPullLoad(boolean hasMore) {
        if (hasMore) {
            list.setPullLoadEnable(true);
        } else {
            list.setPullLoadEnable(false);
        }
    }

    @Override
    public void onViewLongClick(int position) {
        showDelete(true);
    }

    @Override
    public void onViewClick(BBSIndexBean entity) {
        // A delete flag of 1 opens the remove-entry dialog instead of the detail screen. Blank
        // collection ids are not queued; an id left from a dismissed dialog is dropped first.
        if (1 == entity.getDelFlag()) {
            String collectionId = entity.getCollectionId();
            remindId.clear();
            if (StringUtil.isNotBlank(collectionId)) {
                remindId.add(collectionId);
            }
            downContent();
        } else {
            Intent intent = new Intent(getActivity(), BBSDetailActivity.class);
            intent.putExtra("type", entity.getType());
            intent.putExtra("resId", entity.getNewsId());
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void changeDelete() {
        listEntity = postListAdapter.getList();
        outer:
        for (int i = 0; i < listEntity.size(); i++) {
            BBSIndexBean bbsIndexBean = listEntity.get(i);
            if (bbsIndexBean.isDelete() == true) {
                cancel = true;
                break outer;
            }
            cancel = false;
        }
        if (cancel == true) {
            enabledDelete(true);
        } else {
            enabledDelete(false);
        }
    }

    /**
     * Switches the button's enabled state and its drawable together, so how it looks matches
     * whether it can be pressed.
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

    public void showDelete(boolean isShow) {
        if (isShow) {
            rl_delete.setVisibility(View.VISIBLE);
        } else {
            rl_delete.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves delete mode: hides the bar, disables the button, clears every item's delete flag and
     * tells the adapter to hide its delete controls. If the list ends up empty, refresh_layout is
     * hidden.
     */
    private void cancel() {
        showDelete(false);
        enabledDelete(false);
        listEntity = postListAdapter.getList();
        if (list != null && listEntity.size() > 0) {
            for (int i = 0; i < listEntity.size(); i++) {
                BBSIndexBean bbsIndexBean = listEntity.get(i);
                bbsIndexBean.setDelete(false);
            }
            postListAdapter.hideDelete();
            postListAdapter.notifyDataSetChanged();
        }
        if (postListAdapter.getList().size() <= 0) {
            refresh_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Emptied on destroy, so any delete callback or click that arrives after this finds no
        // queued ids.
        remindId.clear();
    }

    @Override
    public void onRefresh() {
        updateData();
    }

    /**
     * Waits 2 seconds on a background thread. Then, on the UI thread, it stops the swipe spinner
     * and reloads page 1.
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
                // Skips the UI work when the fragment has lost its activity or
                // BaseFragmentActivity.isAlive() reports false. The cast requires the host to be a
                // BaseFragmentActivity.
                if (getActivity() == null || !((BaseFragmentActivity) getActivity()).isAlive()) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refresh_layout.setRefreshing(false);
                        getPost(false);
                    }
                });
            }
        }).start();
    }

    /**
     * Builds a new dialog on each call. Its tv_cancle view dismisses the dialog and then sends the
     * id queued by onViewClick. Closing it by back press or outside touch sends nothing; the
     * queued id stays until the next onViewClick or tv_delete click clears it.
     */
    private void downContent() {
        dialog = new Dialog(getActivity(), R.style.SignInQuestionDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.content_down_dialog, null);
        dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                deleteMessage();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }
}
