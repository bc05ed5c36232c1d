/*
 * Shows the forum feed as a pull-to-refresh, load-more list topped by a search header that holds a
 * hot-topic category view, and opens the search, compose, author and post screens from it.
 * onCreatedView builds the adapter before the views because initView attaches it and fires the
 * first feed and hot-topic requests, and setListener then wires callbacks onto both. Paging state
 * lives in pageNo and adapterData: getBbsListData resets them on refresh and extends them on
 * load-more. Post-edit events trigger a pull refresh, either at once when the fragment is resumed
 * or queued in task and replayed on the next onResume. Tab visibility starts and stops an
 * analytics timer.
 */
package com.evribex.ui.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.zgn.library.XRecyclerView;
import cn.zgn.library.xrecyclerView.SimpleDecoration;

import com.evribex.app.ManagerApplication;
import com.evribex.app.R;
import com.evribex.app.SensorsDataApiManage;
import com.evribex.app.home.activity.BBSEditActivity;
import com.evribex.app.home.activity.BBSSearchActivity;
import com.evribex.app.databinding.FragmentBbsBinding;
import com.evribex.app.databinding.ViewBbsSearchBinding;
import com.evribex.cache.sp.SpHelper;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.local.BBSEditEventBean;
import com.evribex.entity.local.BBSIndexBean;
import com.evribex.entity.network.BBSHotCategoryResponse;
import com.evribex.entity.network.BBSIndexResponse;
import com.evribex.module.nohttp.NetRequest;
import com.evribex.module.nohttp.callback.NetRequestCallback;
import com.evribex.ui.activity.BBSDetailActivity;
import com.evribex.ui.activity.UserInfoMainActivity;
import com.evribex.ui.adapter.BBSAdapter;
import com.evribex.ui.base.BaseDataBindingFragment;
import com.evribex.ui.view.BBSCategoryView;
import com.evribex.util.DialogUtil;
import com.evribex.util.LogUtil;
import com.evribex.util.ThreadUtil;
import com.evribex.util.ToastUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BBSFragment extends BaseDataBindingFragment<FragmentBbsBinding> implements BBSAdapter.OnNewsItemClickListener {
    private BBSAdapter adapter;
    /**
     * Passed to adapter.setData once; getBbsListData later clears and fills this same list and
     * then calls adapter.notifyDataSetChanged rather than passing it again.
     */
    private ArrayList<BBSIndexBean> adapterData = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private BBSCategoryView hotTopicCv;
    /**
     * True until the first successful feed response; while it is true, a failed or non-200 feed
     * load also calls showError.
     */
    private boolean isInit = true;
    /**
     * Last feed page requested. Load-more pre-increments it, a successful refresh resets it to 1,
     * and a failed load-more rolls it back by one but never below 1.
     */
    private int pageNo = 1;
    private ViewBbsSearchBinding viewBbsSearchBinding;
    /**
     * Work deferred by refreshList while the fragment is not resumed; onResume drains it.
     */
    private List<Runnable> task = new LinkedList<>();

    @Override
    public int setContent() {
        return R.layout.fragment_bbs;
    }

    /**
     * Must run before initView and setListener, since both dereference adapter.
     */
    private void initData() {
        adapter = new BBSAdapter();
        adapter.setData(adapterData);
    }


    @Override
    protected void onVisible() {
        super.onVisible();
        // The scroll is posted so it runs after the list has been laid out; it is skipped until
        // bindingView exists.
        if(bindingView!=null){
            bindingView.contentXrl.post(new Runnable() {
                @Override
                public void run() {
                    // Places adapter position 2 at the 51dp dimension from the top, the same
                    // scroll a successful refresh applies.
                    linearLayoutManager.scrollToPositionWithOffset( 2 ,getActivity().getResources().getDimensionPixelOffset(R.dimen.dimen51dp));
                }
            });
        }

        if(bindingView!=null){
            // Starts the "app_tab_luntan" timer; onInvisible ends the same event name, so the time
            // the tab stays visible is measured.
            SensorsDataApiManage.getSensorsDataApiManageInstance().trackTimerBegin(SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(ManagerApplication.application), "app_tab_luntan");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if(bindingView!=null){
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("time", null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataApiManage.getSensorsDataApiManageInstance().trackTimerEnd(SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(ManagerApplication.application), "app_tab_luntan",jsonObject);
        }
    }

    private void initView() {
        // The header is inflated with no parent, so inflation gives it no layout params; full
        // width and wrap-content height are set on its root below.
        viewBbsSearchBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.view_bbs_search, null, false);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        hotTopicCv = viewBbsSearchBinding.bbsCategoryView;
        viewBbsSearchBinding.getRoot().setLayoutParams(layoutParams);

        bindingView.contentXrl.addHeaderView(viewBbsSearchBinding.llSearch);
        linearLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        bindingView.contentXrl.setLayoutManager(linearLayoutManager);
        bindingView.contentXrl.addItemDecoration(new SimpleDecoration(getActivity(), LinearLayout.VERTICAL));
        bindingView.contentXrl.setAdapter(adapter);
        bindingView.contentXrl.setPullRefreshEnabled(true);
        bindingView.contentXrl.setLoadingMoreEnabled(true);


        // Page 1 of the feed and the hot-topic categories are requested as soon as the list
        // exists; their callbacks later use bindingView and hotTopicCv set above.
        getBbsListData(false);
        getHotTopics();
    }


    @Override
    public void onCreatedView() {
        super.onCreatedView();
        initData();
        initView();
        setListener();
        // Registered here and unregistered in onDestroyView, so refreshList receives events only
        // while the view exists.
        EventBus.getDefault().register(this);
    }

    private void showHotTopics() {

    }

    /**
     * Requests one feed page: isLoadMore true asks for pageNo + 1, false asks for page 1. Example:
     * after two load-mores pageNo is 3; a refresh sends 1 and, on success, sets pageNo back to 1
     * and clears adapterData before appending the new page.
     */
    private void getBbsListData(final boolean isLoadMore) {
        Map<String, String> params = new HashMap<>();
        if (isLoadMore) {
            // Pre-increment so the request and the field agree on the new page; the failure paths
            // below undo it.
            params.put("pageNo", ++pageNo + "");
        } else {
            params.put("pageNo", "1" + "");
        }

        NetRequest.post("bbs/contentList", params, new NetRequestCallback<BBSIndexResponse>() {
            @Override
            public void onNetRequestSuccess(BBSIndexResponse respose) {
                // Ends the refresh or load indicator on every response, whatever its status.
                bindingView.contentXrl.refreshComplete();
                if (respose.getStatus() == 200) {
                    // First success only: re-enables load-more, calls showContentView and clears
                    // isInit so later failures only toast.
                    if (isInit) {
                        bindingView.contentXrl.setLoadingMoreEnabled(true);
                        showContentView();
                        isInit = false;
                    }
                    // On refresh the old items are dropped only now, after a 200 response, so a
                    // failed refresh keeps the list already shown.
                    if (!isLoadMore) {
                        pageNo = 1;
                        adapterData.clear();
                        bindingView.contentXrl.setLoadingMoreEnabled(true);
                    }


                    // A null or empty page ends paging. Load-more is turned off until a later
                    // successful refresh turns it back on.
                    if (respose.getData()==null || respose.getData().getList() == null || respose.getData().getList().isEmpty()) {
                        bindingView.contentXrl.setLoadingMoreEnabled(false);
                        ToastUtil.showToast(ManagerApplication.application.getString(R.string.nomore_loading));
                    } else {
                        adapterData.addAll(respose.getData().getList());
                    }

                    if (!isLoadMore) {
                        // The callback can arrive after the fragment has left its activity, so the
                        // scroll is skipped when getActivity is null.
                        if(getActivity()!=null) {
                            linearLayoutManager.scrollToPositionWithOffset( 2 ,getActivity().getResources().getDimensionPixelOffset(R.dimen.dimen51dp));
                        }

                    }

                    adapter.notifyDataSetChanged();
                } else {
                    // Undo the pre-increment for this load-more; a refresh never changed pageNo.
                    // Example: pageNo became 3, the status is not 200, it returns to 2, so the
                    // next load-more asks for 3 again.
                    if(isLoadMore) {
                        if (pageNo > 1)
                            pageNo--;
                    }
                    ToastUtil.showToast(ManagerApplication.application.getString(R.string.load_error));

                    if (isInit)
                        showError();
                }
            }

            @Override
            public void onNetRequestFailed(String reason, String url, int errorCode) {
                bindingView.contentXrl.refreshComplete();
                // Same page rollback and error handling as the non-200 branch.
                if(isLoadMore) {
                    if (pageNo > 1)
                        pageNo--;
                }
                ToastUtil.showToast(ManagerApplication.application.getString(R.string.load_error));
                if (isInit)
                    showError();
            }
        });
    }

    private void getHotTopics() {
        // Sent with no params; only a 200 response with non-null data replaces the category view's
        // data, and a failure is only logged.
        NetRequest.post("bbs/hotTopic", null, new NetRequestCallback<BBSHotCategoryResponse>() {
            @Override
            public void onNetRequestSuccess(BBSHotCategoryResponse response) {
                if (response.getStatus() == 200) {
                    if (response.getData() != null) {
                        hotTopicCv.setCategoryData(response.getData());
                    }
                }
            }

            @Override
            public void onNetRequestFailed(String reason, String url, int errorCode) {
                LogUtil.e(TAG, reason);
            }
        });
    }

    /**
     * Needs adapter, viewBbsSearchBinding and bindingView, so it runs after initData and initView.
     */
    private void setListener() {
        adapter.setListener(this);
        viewBbsSearchBinding.searchLl.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dataEmbeddingPoint("app_luntan_sousuo");
                startActivity(new Intent(getActivity(), BBSSearchActivity.class));
            }
        });

        // A pull refresh reloads both feed page 1 and the hot topics; load-more fetches only the
        // next feed page.
        bindingView.contentXrl.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getBbsListData(false);
                getHotTopics();
            }

            @Override
            public void onLoadMore() {
                getBbsListData(true);
            }
        });
        bindingView.editIv.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dataEmbeddingPoint("app_luntan_fabiaotiezi");
                // While the saved hint flag is true the dialog comes first; confirming opens the
                // editor and clears the flag, so later taps open the editor directly.
                if(SpHelper.readBBSEditHint()){
                    DialogUtil.showBbsEditHintDialog(getActivity(), new DialogUtil.OnDialogSingleButtonClickListener() {
                        @Override
                        public void onSure() {
                            openEditActivity();
                            SpHelper.saveBBSEditHint(false);
                        }
                    });
                }else{
                    openEditActivity();
                }
            }
        });
    }

    /**
     * 数据埋点
     * @param keys
     */
    final void dataEmbeddingPoint(String keys) {
        // Sends a click event named by keys with an empty property object.
        String key = keys;
        JSONObject properties = new JSONObject();
        switch (keys) {
            case "app_luntan_sousuo":
                break;
            case "app_luntan_fabiaotiezi":
                break;
        }
        SensorsDataApiManage.getSensorsDataApiManageInstance().trackClick(SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(ManagerApplication.application), key, properties);
    }

    final void openEditActivity() {
        Intent intent = new Intent(getActivity(), BBSEditActivity.class);
        // The scale-up transition starts from editIv's centre at its own size. Example: left 900
        // and width 120 give a start x of 960.
        ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeScaleUpAnimation(bindingView.editIv, bindingView.editIv.getLeft() + bindingView.editIv.getWidth() / 2, bindingView.editIv.getTop() + bindingView.editIv.getHeight() / 2, bindingView.editIv.getWidth(), bindingView.editIv.getHeight());
        ActivityCompat.startActivity(getActivity(), intent, activityOptions.toBundle());

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshList(BBSEditEventBean bean){
        if(isResumed()){
            showHotTopics();
            bindingView.contentXrl.performPullRefresh(true);
        }else{
            task.add(new Runnable() {
                @Override
                public void run() {
                    showHotTopics();
                    bindingView.contentXrl.performPullRefresh(true);
                }
            });
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Queued work is replayed 100 ms after resume, and only when something was queued.
        if(!task.isEmpty()){
            ThreadUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    executeTask();
                }
            },100);
        }
    }

    /**
     * Posts each queued runnable and removes it through the iterator, which empties the list
     * during the loop without a ConcurrentModificationException; a refresh queued twice runs
     * twice.
     */
    private void executeTask(){
        for (Iterator<Runnable> iterator = task.iterator(); iterator.hasNext(); ) {
            Runnable next = iterator.next();
            ThreadUtil.post(next);
            iterator.remove();
        }
    }

    @Override
    protected void onRefresh() {
        getBbsListData(false);
        getHotTopics();
    }

    @Override
    public void onNickNameOrHeaderIcoClick(BBSIndexBean data, int position) {
        Intent intent = new Intent(getActivity(), UserInfoMainActivity.class);
        // The author is identified to the next screen by the "userId" extra.
        intent.putExtra("userId", data.getUserId());
        startActivity(intent);
    }

    @Override
    public void onNewsItemClick(BBSIndexBean data, int position) {
        Intent intent = new Intent(getActivity(), BBSDetailActivity.class);
        // The detail screen receives the post id as "resId" together with its type.
        intent.putExtra("resId", data.getNewsId());
        intent.putExtra("type", data.getType());
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreatedView.
        EventBus.getDefault().unregister(this);
    }


}
