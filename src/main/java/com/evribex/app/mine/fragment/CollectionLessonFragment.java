/*
 * Shows a two-column grid of collected courses that is fetched by POST ten at a time, with
 * pull-to-refresh and load-more that use a shared pageNo and courseList. Resume and refresh
 * restart from page 1 with load-more enabled, and load-more advances pageNo before it requests.
 * The callback steps pageNo back on failure, and on success replaces or extends the list, disables
 * paging after a short or empty page, switches between the data and empty layouts, and refreshes
 * the adapter. The fragment also acts as the HomeJopsListener given to SearchLessonAdapter, so
 * lesson, live and news clicks in the grid arrive here and open the matching detail screen. The
 * other callbacks do nothing.
 */
package com.evribex.app.mine.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.seltalio.plugin.afinal.alert.EToast;
import com.seltalio.plugin.afinal.fragment.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.evribex.app.ActionManage;
import com.evribex.app.R;
import com.evribex.app.home.adapter.SearchLessonAdapter;
import com.evribex.app.home.bean.CourseListBean;
import com.evribex.app.home.bean.CourseListData;
import com.evribex.app.home.bean.CourseListEntity;
import com.evribex.app.home.inter.HomeJopsListener;
import com.evribex.app.network.UrlConfig;
import com.evribex.app.utils.DisconnectUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 收藏，我的页
 */

public class CollectionLessonFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener,HomeJopsListener {

    private SearchLessonAdapter adapter;
    private RecyclerView rv_lesson;
    private SmartRefreshLayout smart_layout;

    /**
     * One-based page number, reset to 1 by resume and refresh.
     */
    private int pageNo =1;
    /**
     * Backing list shared with SearchLessonAdapter. It is only cleared and appended to, never
     * reassigned.
     */
    private List<CourseListEntity> courseList = new ArrayList<>();

    private LinearLayout ll_no_find;
    private LinearLayout ll_data;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collection_lesson;
    }

    @Override
    protected void doCreateEvent(View view) {
        super.doCreateEvent(view);
        initView(view);
    }

    @Override
    protected void doResumeEvent() {
        super.doResumeEvent();
        pageNo = 1;
        // Re-enabled because a previous short page may have switched load-more off.
        smart_layout.setEnableLoadMore(true);
        getCourseData();
    }

    private void initView(View view) {
        ll_no_find = (LinearLayout) view.findViewById(R.id.ll_no_find);
        ll_data = (LinearLayout) view.findViewById(R.id.ll_data);
        smart_layout = view.findViewById(R.id.smart_layout);
        smart_layout.setOnLoadMoreListener(this);
        smart_layout.setOnRefreshListener(this);

        rv_lesson = view.findViewById(R.id.rv_lesson);

        // Two items per row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(),2);
        rv_lesson.setLayoutManager(manager);

        // The fragment itself is passed as the click listener, which is why the HomeJopsListener
        // methods below exist.
        adapter = new SearchLessonAdapter(R.layout.lesson_list_gridview,courseList,this);
        rv_lesson.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void getCourseData() {
        Map<String, String> map = new HashMap<>();
        // Page size 10 is also the threshold checked at the 10 != size test below.
        map.put("pageSize", 10+"");
        map.put("pageNo", pageNo+"");
        Kalle.post(UrlConfig.Companion.getCollectCourseList())
                .body(new JsonBody(new JSONObject(map).toString()))
                .perform(new SimpleCallback<CourseListBean>() {
                    @Override
                    public void onResponse(SimpleResponse<CourseListBean, String> response) {
                        // Both indicators are stopped first, so they end even when the request
                        // fails or the early return below is taken.
                        smart_layout.finishRefresh();
                        smart_layout.finishLoadMore();
                        if (response == null || !response.isSucceed()) {
                            //收藏课程接口失败
                            if(pageNo>1){
                                // Steps back the increment made by onLoadMore, so the next
                                // load-more asks for the same page again.
                                pageNo--;
                            }
                            EToast.showToast(response.failed());
                        }else{
                            //收藏课程接口成功
                            CourseListBean bean = response.succeed();
                            // This return skips the list update, the layout switch and the adapter
                            // notify, and it leaves the load-more setting unchanged.
                            if(bean ==null||bean.getData()==null){
                                return;
                            }
                            if(pageNo ==1){
                                // The list is cleared only after the null-data check, so a page-1
                                // response with no data leaves the grid and its adapter as they were.
                                courseList.clear();
                            }

                            CourseListData data = bean.getData();
                            // A null or empty list ends paging. If this was page 1, the cleared
                            // list leads to the empty layout below.
                            if(data.getList()==null||data.getList().size()<=0){
                                smart_layout.setEnableLoadMore(false);
                            }else{
                                courseList.addAll(data.getList());
                                // For example, 6 items on page 2 disable load-more, while exactly
                                // 10 keep it on for one more request.
                                if(10 != data.getList().size()){
                                    //如果数量不到10个，不需要加载更多
                                    smart_layout.setEnableLoadMore(false);
                                }
                            }

                            // The two layouts are passed in swapped order, depending on whether
                            // any course remains.
                            if(courseList.size()>0){
                                DisconnectUtil.showMainDisconnect(ll_data,ll_no_find);
                            }else{
                                DisconnectUtil.showMainDisconnect(ll_no_find,ll_data);
                            }

                            adapter.notifyDataSetChanged();

                        }
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        smart_layout.setEnableLoadMore(true);
        getCourseData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request; the failure branch of getCourseData undoes it.
        pageNo ++;
        getCourseData();
    }


    @Override
    public void doLessonItemClick(long id) {
        // The long id is passed on as a String.
        ActionManage.Companion.builder()
                .doIntentLessonDetail(getActivity(),id+"");
    }

    @Override
    public void doLiveItemClick(long id) {
        ActionManage.Companion.builder()
                .doIntentLiveDetail(getActivity(),id+"");
    }

    /**
     * This callback and the two others with empty bodies do nothing on this screen.
     */
    @Override
    public void doMenriJob() {
    }

    @Override
    public void doJixiandati() {
    }

    @Override
    public void doNewsItemClick(long id) {
        ActionManage.Companion.builder()
                .doIntentNewsDetail(getActivity(),id+"");
    }

    @Override
    public void doDivisionItemClick(long id) {
    }
}
