/*
 * Shows a paged grid of live lessons for one category tab, loaded from main/getLiving ten items at
 * a time. Pull-to-refresh and the retry link wait two seconds and then reload from offset 0.
 * Reaching the grid footer requests the next page at an offset equal to the number of items
 * already shown. A horizontal menu of second-level categories, hidden on tab 0, sets filterType
 * and restarts at offset 0. Responses arrive in onNetRequestSuccess, which replaces the list for
 * offset 0 and appends otherwise, while lock limits footer loads to one at a time.
 */
package com.evribex.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.network.CategoryDataEntity;
import com.evribex.entity.network.GetLivingRequest;
import com.evribex.entity.network.GetLivingResponse;
import com.evribex.module.nohttp.NetRequest;
import com.evribex.ui.adapter.MainLessonGridviewAdapter;
import com.evribex.ui.base.BaseFragment;
import com.evribex.ui.view.lessonsort.BaseAdapter;
import com.evribex.ui.view.lessonsort.HorizontalScrollMenu;
import com.evribex.ui.view.pullrefresh.gridview.HeaderAndFooterGridview;
import com.evribex.util.DisconnectUtil;
import com.evribex.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * describe : 直播
 */
public class NewsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, HeaderAndFooterGridview.ShowFootViewListener{
    private static final String ARG_POSITION = "position";
    private int position;
    private View view;
    /**
     * Tab index from the pager; 0 is the home tab, which shows no second-level menu.
     */
    private HeaderAndFooterGridview news_listview;
    private SwipeRefreshLayout refresh_layout;
    private HorizontalScrollMenu hsm_container;
    private MainLessonGridviewAdapter chairLessonGridviewAdapter;
    private SecondSortAdapter secondSortAdapter;
    /**
     * Last successful response, read by getData to check hasMore, so no footer load can run before
     * the first response arrives.
     */
    private GetLivingResponse lesson;
    /**
     * Set by showFootView and cleared on a getLiving success or failure, or on a menu page change.
     */
    private boolean lock;
    /**
     * Category id of the selected menu entry; "" means the "全部" entry and sends no category
     * filter.
     */
    private String filterType = "";
    private String parentId = "";
    /**
     * Second-level categories. The element at index 0 supplies the parent id for refresh and
     * paging requests, so the list must not be empty.
     */
    private List<CategoryDataEntity> catalogs;
    private LinearLayout ll_lesson_disconnect;//无网络
    private LinearLayout ll_viewDisconnect;//无数据
    private TextView tv_LoadAgain;
    private boolean getLiving = false;

    public static NewsFragment newInstance(int position, List<CategoryDataEntity> catalogs) {
        NewsFragment f = new NewsFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        // The whole catalogs list is stored as the single element of this wrapper list, and
        // onCreate reads it back from element 0.
        ArrayList list = new ArrayList<>();
        list.add(catalogs);
        b.putParcelableArrayList("list", list);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt(ARG_POSITION);
        catalogs = (List) getArguments().getParcelableArrayList("list").get(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the fragment returns the view itself rather than attaching
        // it.
        view = inflater.inflate(R.layout.item_pager, null);

        chairLessonGridviewAdapter = new MainLessonGridviewAdapter(getActivity());
        news_listview = (HeaderAndFooterGridview) view.findViewById(R.id.news_listview);
        refresh_layout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        hsm_container = (HorizontalScrollMenu) view.findViewById(R.id.hsm_container);
        ll_lesson_disconnect = (LinearLayout) view.findViewById(R.id.ll_lesson_disconnect);
        ll_viewDisconnect = (LinearLayout) view.findViewById(R.id.ll_viewDisconnect);
        tv_LoadAgain = (TextView) view.findViewById(R.id.tv_LoadAgain);

        hsm_container.setSwiped(false);
        secondSortAdapter = new SecondSortAdapter(catalogs);
        hsm_container.setAdapter(secondSortAdapter);
        news_listview.setAdapter(chairLessonGridviewAdapter);
        news_listview.setShowFootViewListener(this);
        // Pull-to-refresh and the retry link both go through updateData.
        refresh_layout.setOnRefreshListener(this);
        //首页不加2级分类
        if(position!=0){
            hsm_container.setVisibility(View.VISIBLE);
        }else{
            hsm_container.setVisibility(View.GONE);
        }

        tv_LoadAgain.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                updateData();
            }
        });

        return view;
    }

    @Override
    public void onRefresh() {
        updateData();
    }

    @Override
    public void showFootView() {
        // The footer can report several times while a request is pending, and this check lets only
        // the first one start a load.
        if(!lock){
            lock = true;
            getData();
        }
    }

    /**
     * 刷新数据
     */
    private void updateData() {
        // The background thread only waits two seconds; the request itself is posted back onto the
        // UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                final Activity activity = getActivity();
                // The fragment may have been detached during the delay, and then nothing is
                // reloaded and the spinner is not reset here.
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refresh_layout.setRefreshing(false);
                        // Reloads from offset 0 with the current filterType, so a refresh keeps
                        // the selected second-level category.
                        getLiving(0,filterType,catalogs.get(0).getParentId());
                    }
                });
            }
        }).start();
    }
    /**
     * 获取数据
     */
    private void getData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread, so lesson and the adapter count are read there. Example:
                // with 20 items shown, the request uses offset 20 and limit 10.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Needs a previous response in lesson. When hasMore is false, lock stays
                        // set and the footer triggers no further loads until a later getLiving
                        // response or a menu page change clears it.
                        if(lesson.getData()!=null&&lesson.getData().isHasMore()){
                            getLiving(chairLessonGridviewAdapter.getCount(), filterType,catalogs.get(0).getParentId());
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Feeds the HorizontalScrollMenu. Its catalogs field shadows the fragment's and can be swapped
     * through setList.
     */
    class SecondSortAdapter extends BaseAdapter {
        List<CategoryDataEntity> catalogs;
        public SecondSortAdapter(List<CategoryDataEntity> catalogs) {
            this.catalogs = catalogs;
        }
        public void setList(List<CategoryDataEntity> secondlist){
            this.catalogs = secondlist;
        }
        @Override
        public List<String> getMenuItems() {
            // "全部" always comes first, so menu position n refers to category n-1.
            List<String> list = new ArrayList<String>();
            list.add("全部");
            for (int i=0; i<catalogs.size(); i++) {
                CategoryDataEntity entity = catalogs.get(i);
                // Names that are empty get no menu entry, while getContentViews still creates a
                // page for every category.
                if(!TextUtils.isEmpty(entity.getCategoryName()))
                    list.add(entity.getCategoryName());
            }
            return list;
        }

        @Override
        public List<View> getContentViews() {
            List<View> views = new ArrayList<View>();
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
                // Position 0 is "全部": the category filter is cleared and only the parent id of the
                // first category is sent.
                if(position==0){
                    filterType = "";
                    getLiving(0, "",catalogs.get(position).getParentId());
                }else{
                    // Example: position 2 selects catalogs[1], whose id becomes filterType and
                    // whose parent id is sent with it.
                    filterType = catalogs.get(position-1).getId();
                    getLiving(0, filterType,catalogs.get(position-1).getParentId());
                }
            // A new selection always makes footer loading possible again, even if the last page
            // had no more data.
            lock = false;//可加载
        }
    }

    public void setLiving(GetLivingResponse lesson, String response) {
        // Stored even when the view does not exist yet. The adapter is only updated after
        // onCreateView has created it.
        this.lesson = lesson;
        if(chairLessonGridviewAdapter!=null){
            // The offset is taken from the request recovered from the raw response. "0" replaces
            // the list with this page, and any other value appends it.
            if(lesson.getRequest(response, GetLivingRequest.class).getOffset().equals("0")){
                chairLessonGridviewAdapter.setList(lesson.getData().getList());
            }else{
                chairLessonGridviewAdapter.addList(lesson.getData().getList());
            }
            chairLessonGridviewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取直播
     * @param offset 偏移量offset
     * @param filterType 分类id
     * @param secondFilter 父分类id
     */
    public void getLiving(int offset, String filterType, String secondFilter) {
        GetLivingRequest r = new GetLivingRequest();
        // Page size is fixed at 10, and the offset is sent as a decimal string.
        r.setLimit("10");
        r.setOffset(offset + "");

        // Parent and category ids are added only when non-empty, so an empty filter leaves the
        // field unset.
        if (!TextUtils.isEmpty(secondFilter))
            r.setParentId(secondFilter);
        if (!TextUtils.isEmpty(filterType))
            r.setCategoryId(filterType);
        // The request's what code is the hash of its path, and both callbacks match on that same
        // value.
        NetRequest.post("main/getLiving", "main/getLiving".hashCode(), r, GetLivingResponse.class, this);
    }

    @Override
    public void onNetRequestSuccess(int what, String response) {
        if(what=="main/getLiving".hashCode()){
            // Cleared for every matching response, including non-200 status, so footer loads can
            // run again.
            lock = false;//可加载
            GetLivingResponse r = JsonUtil.json2Object(response, GetLivingResponse.class);
            // Only a 200 status hides the no-network and no-data views and applies the data.
            if(r.getStatus()==200){
                getLiving = true;
                DisconnectUtil.hideMainDisconnect(ll_viewDisconnect, ll_lesson_disconnect);//无消息
                setLiving(r, response);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {//延迟加载
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            getLiving = true;
        }else{
            getLiving = false;
        }
    }

    @Override
    public void onNetRequestFailed(int what, String response, String url, int errorCode) {
        super.onNetRequestFailed(what, response, url, errorCode);
        if(what=="main/getLiving".hashCode()){
            // Only a failed getLiving clears lock, but the disconnect view is shown for any failed
            // request.
            lock = false;//可加载
        }

        DisconnectUtil.showMainDisconnect(ll_viewDisconnect, ll_lesson_disconnect);//无消息
    }
}
