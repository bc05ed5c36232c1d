/*
 * Shows a 2-column grid of live entries for one top-level category, fetched from "main/getLiving"
 * in pages of 10 by offset. The position argument selects the category's child catalogs from the
 * application, and these feed a tab strip of second-level filters. Selecting a tab, refreshing or
 * becoming visible requests the first page and replaces the grid. Load-more requests from the
 * current item count and appends. Two pieces of state are shared by the tabs, the request code and
 * the response handler: the filter in filterType and the hasMore result in isRequest.
 */
package com.evribex.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evribex.app.ManagerApplication;
import com.evribex.app.R;
import com.evribex.app.SensorsDataApiManage;
import com.evribex.app.databinding.MainPageCategoryOtherViewBinding;
import com.evribex.entity.network.CategoryDataEntity;
import com.evribex.entity.network.GetLivingRequest;
import com.evribex.entity.network.GetLivingResponse;
import com.evribex.entity.network.LivingEntity;
import com.evribex.module.nohttp.NetRequest;
import com.evribex.ui.adapter.MainPagerOtherAdapter;
import com.evribex.ui.base.BaseDataBindingFragment;
import com.evribex.ui.view.JustSwipeRefreshView;
import com.evribex.ui.view.lessonsort.BaseAdapter;
import com.evribex.util.JsonUtil;
import com.evribex.util.LogUtil;
import com.evribex.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainPageCategoryOtherFragment extends BaseDataBindingFragment<MainPageCategoryOtherViewBinding> implements SwipeRefreshLayout.OnRefreshListener, JustSwipeRefreshView.OnLoadMoreListener {
    private MainPagerOtherAdapter adapter;
    private List<LivingEntity> datalist = new ArrayList<>();//装载返回的数据列表
    private SecondSortAdapter secondSortAdapter;
    /**
     * Index of this fragment's top-level category, read from the arguments. Position 3 shows no
     * tab strip.
     */
    private int position;
    private List<CategoryDataEntity> catalogs;
    private String filterType;
    /**
     * Mode of the latest request (append or replace). onNetRequestSuccess reads it to apply
     * whichever response comes back.
     */
    private boolean mIsAdd; //是否是加载
    //isrequest判断是否可再次发起请求
    private boolean isRequest=true;

    @Override
    public int setContent() {
        return R.layout.main_page_category_other_view;
    }

    @Override
    public void onCreatedView() {
        super.onCreatedView();
        // An out-of-range position is swallowed, so catalogs stays null and no tab strip adapter
        // is set.
        position = getArguments().getInt("position");
        try {
            catalogs = ManagerApplication.getApplication().getCatalogs().get(position).getChild();
        } catch (IndexOutOfBoundsException e) {

        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first page is fetched again every time the fragment becomes visible, and the grid is
        // replaced.
        if (isVisibleToUser) {
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showContentView();
    }

    @Override
    public void onRefresh() {
        // Refresh keeps the current filter but sends no parentId, whereas load-more sends one.
        getLiving(0, filterType, "", false);
    }

    @Override
    public void onLoadMore() {
        // parentId is taken from the first child catalog on the assumption that all children share
        // one parent; it stays empty if there is none.
        String parentId = "";
        if(catalogs!=null && catalogs.size() > 0) {
            if (catalogs.get(0) != null && catalogs.get(0).getParentId() != null) {
                parentId = catalogs.get(0).getParentId();
            }
        }
        // The current item count is the next offset: with 20 items loaded, the request asks for
        // offset "20", limit "10".
        getLiving(adapter.getItemCount(), filterType, parentId, true);
    }

    private void initView() {
        if (position == 3) {
            bindingView.mainPageCategoryOtherHs.setVisibility(View.GONE);
        } else {
            if (catalogs != null && catalogs.size() > 0) {
                secondSortAdapter = new SecondSortAdapter(catalogs);
                bindingView.mainPageCategoryOtherHs.setAdapter(secondSortAdapter);
                //设置标题 内容，
            }
        }
        // Two columns; the adapter is created empty and filled by onNetRequestSuccess.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        bindingView.mainPageCategoryOtherRv.setLayoutManager(gridLayoutManager);
        bindingView.mainPageCategoryOtherFragmentSl.setOnRefreshListener(this);
        bindingView.mainPageCategoryOtherFragmentSl.setOnLoadMoreListener(this);
        adapter = new MainPagerOtherAdapter(getActivity());
        bindingView.mainPageCategoryOtherRv.setAdapter(adapter);
    }

    private void initData() {

        getLiving(0, filterType, "", false);

    }

    private void initListener() {
    }

    /**
     * 抽出请求方法
     */
    private void getLiving(int offset, String filter, String parentId, boolean isadd) {
        // isRequest goes false once the server reports no more data. From then on every load-more
        // call only shows a toast, while a first-page fetch is still sent.
        if (isRequest || !isadd) {
            // Only the latest call's mode is kept, so the last request sent before a response
            // decides whether that response appends or replaces.
            mIsAdd = isadd;
            GetLivingRequest r = new GetLivingRequest();
            r.setLimit("10");
            r.setOffset("" + offset);
            // Empty or null filters are left out of the request, which then asks for the
            // unfiltered list.
            if (!TextUtils.isEmpty(parentId)) {
                r.setParentId(parentId);
            }
            if (!TextUtils.isEmpty(filter)) {
                r.setCategoryId(filter);
            }
            // The hash of the path is the request code, and onNetRequestSuccess matches responses
            // on the same value.
            NetRequest.post("main/getLiving", "main/getLiving".hashCode(), r, GetLivingResponse.class, this);
        }else{
            bindingView.mainPageCategoryOtherFragmentSl.setRefreshing(false);
            bindingView.mainPageCategoryOtherFragmentSl.setLoading(false);
            ToastUtil.showToast("已加载更多");
        }
    }

    @Override
    public void onNetRequestSuccess(int what, String result) {
        super.onNetRequestSuccess(what, result);
        // Both spinners stop on any successful response, even one with another request code or a
        // non-200 status.
        bindingView.mainPageCategoryOtherFragmentSl.setRefreshing(false);
        bindingView.mainPageCategoryOtherFragmentSl.setLoading(false);
        if (what == "main/getLiving".hashCode()) {
            GetLivingResponse r = JsonUtil.json2Object(result, GetLivingResponse.class);
            // A non-200 status leaves the grid and isRequest unchanged.
            if (r.getStatus() == 200) {
                //判断是否有更多的
                isRequest=r.getData().isHasMore();
                if (mIsAdd) {
                    // A null list leaves the grid as it was in both modes; hasMore has already
                    // been stored.
                    if (r.getData().getList() != null) {
                        adapter.addAll(r.getData().getList());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    if (r.getData().getList() != null) {
                        adapter.setData(r.getData().getList());
                        adapter.notifyDataSetChanged();
                    }

                }
            }
        }

    }


    /**
     * Feeds the tab strip: menu entry 0 is "全部" and entry i is child catalog i-1, and page changes
     * trigger new first-page fetches.
     */
    class SecondSortAdapter extends BaseAdapter {

        List<CategoryDataEntity> catalogs;

        public SecondSortAdapter(List<CategoryDataEntity> catalogs) {
            this.catalogs = catalogs;
        }

        public void setList(List<CategoryDataEntity> secondlist) {
            // Only swaps the list; the strip is not rebuilt here.
            this.catalogs = secondlist;
        }

        @Override
        public List<String> getMenuItems() {
            List<String> list = new ArrayList<>();
            list.add("全部");
            for (int i = 0; i < catalogs.size(); i++) {
                CategoryDataEntity entity = catalogs.get(i);
                // Children with an empty name get no menu entry, while getContentViews still
                // inflates a view for every child.
                if (!TextUtils.isEmpty(entity.getCategoryName())) {
                    list.add(entity.getCategoryName());
                }
            }

            return list;
        }

        @Override
        public List<View> getContentViews() {
            List<View> views = new ArrayList<>();

            for (CategoryDataEntity second : catalogs) {
                View v = LayoutInflater.from(getActivity()).inflate(R.layout.content_view, null);
                TextView tv = (TextView) v.findViewById(R.id.tv_content);
                tv.setText(second.getCategoryName());
                views.add(v);
            }

            return views;
        }

        @Override
        public void onPageChanged(int position, boolean visitStatus) {
            // Re-enables load-more for the new filter, since the previous filter may have reached
            // its end.
            isRequest=true;
            if (position == 0) {
                sensorsDataApiData("全部");
                // Selecting "全部" clears filterType, so no category filter is sent.
                filterType = null;
                getLiving(0, filterType, "", false);
            } else {
                // Tab position p maps to catalogs[p-1], so tab 2 filters by the second child's id.
                filterType = catalogs.get(position - 1).getId();
                LogUtil.i("filterType", catalogs.get(position - 1).getId());
                // If the child has no parentId, filterType still changes but no request is sent,
                // so the grid keeps the previous filter's items until a refresh.
                if (catalogs != null && catalogs.get(position - 1) != null && catalogs.get(position - 1).getParentId() != null) {
                    getLiving(0, filterType, catalogs.get(position-1).getParentId(), false);

                }
                sensorsDataApiData(catalogs.get(position - 1).getCategoryName());
            }
        }

        private void sensorsDataApiData(String title) {
            JSONObject jsonObject = new JSONObject();
            try {
                // Sends the tapped tab title as a click event named "app_shouye_erjixueke" to the
                // analytics manager; a JSONException only prints a stack trace.
                jsonObject.put("title", title);
                SensorsDataApiManage.getSensorsDataApiManageInstance().trackClick(
                        SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(ManagerApplication.application),
                        "app_shouye_erjixueke", jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


}
