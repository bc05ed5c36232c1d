/*
 * Shows paged course search results in a two-column grid for the keyword held by the hosting
 * SearchFinishActivity, and opens a course's detail screen on tap. getCourseData sends keyword,
 * pageSize and pageNo as GET query parameters rather than a JSON body. Page 1 replaces courseList
 * and later pages append. A page shorter than 10 stops load-more, and the list size picks the data
 * or no-result panel. Of the HomeJopsListener callbacks, only doLessonItemClick acts.
 */
package com.evribex.app.home.fragment;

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
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.evribex.app.ActionManage;
import com.evribex.app.R;
import com.evribex.app.home.activity.SearchFinishActivity;
import com.evribex.app.home.adapter.SearchLessonAdapter;
import com.evribex.app.home.bean.CourseListBean;
import com.evribex.app.home.bean.CourseListData;
import com.evribex.app.home.bean.CourseListEntity;
import com.evribex.app.home.inter.HomeJopsListener;
import com.evribex.app.network.UrlConfig;
import com.evribex.app.utils.DisconnectUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchLessonFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, HomeJopsListener {

    private String keyword;
    private int pageNo = 1;
    private LinearLayout ll_no_find;
    private LinearLayout ll_data;
    private SmartRefreshLayout smart_layout;
    private RecyclerView rv_lesson;
    private SearchLessonAdapter adapter;
    private List<CourseListEntity> courseList = new ArrayList<CourseListEntity>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collection_lesson;
    }

    @Override
    protected void doCreateEvent(View rootView) {
        super.doCreateEvent(rootView);
        // The host must be a SearchFinishActivity with a non-null keyword, or the cast or trim
        // throws.
        keyword = ((SearchFinishActivity)getActivity()).getKeyword().trim();
        initView(rootView);
        // Called after initView because the response callback needs smart_layout, both panels and
        // the adapter.
        getCourseData();
    }

    private void initView(View rootView) {
        ll_no_find = rootView.findViewById(R.id.ll_no_find);
        ll_data = rootView.findViewById(R.id.ll_data);
        smart_layout = rootView.findViewById(R.id.smart_layout);
        smart_layout.setOnLoadMoreListener(this);
        smart_layout.setOnRefreshListener(this);
        rv_lesson = rootView.findViewById(R.id.rv_lesson);
        // Two columns, so a full page of 10 courses fills five rows.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        rv_lesson.setLayoutManager(manager);
        // The fragment is the listener, so a tapped course comes back through doLessonItemClick.
        adapter = new SearchLessonAdapter(R.layout.lesson_list_gridview, courseList, this);
        rv_lesson.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void getCourseData() {
        // Everything is sent as query parameters. pageSize 10 must match the 10 used below to
        // detect the last page.
        Kalle.get(UrlConfig.Companion.getSearchCourse()).param("keyword", keyword).param("pageSize", "10").param("pageNo", pageNo + "").perform(new SimpleCallback<CourseListBean>() {
            @Override
            public void onResponse(SimpleResponse<CourseListBean, String> response) {
                smart_layout.finishRefresh();
                // Both are ended because one callback serves both refresh and load-more.
                smart_layout.finishLoadMore();
                if(response != null && response.isSucceed()){
                    CourseListBean bean = response.succeed();
                    if(bean != null && bean.getData() != null){
                        CourseListData data = bean.getData();
                        if(data.getList() != null && data.getList().size() > 0){
                            // Only page 1 replaces the list. Clearing sits inside the non-empty
                            // branch, so an empty page 1 leaves earlier courses shown.
                            if(pageNo == 1){
                                courseList.clear();
                            }
                            courseList.addAll(data.getList());
                            // With 7 matches, page 1 already holds fewer than 10, so load-more is
                            // turned off at once.
                            if(data.getList().size() != 10){
                                smart_layout.setEnableLoadMore(false);
                            }
                        }else{
                            // An empty reply, such as page 2 when there are exactly 10 matches,
                            // also ends paging.
                            smart_layout.setEnableLoadMore(false);
                        }
                        // The panel follows the whole list, so an empty later page keeps the data
                        // panel.
                        if(courseList.size() > 0){
                            DisconnectUtil.showMainDisconnect(ll_data, ll_no_find);
                        }else{
                            DisconnectUtil.showMainDisconnect(ll_no_find, ll_data);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }else{
                    // A failed first page keeps pageNo at 1.
                    if(pageNo > 1){
                        pageNo--;
                    }
                    EToast.showToast(response.failed());
                }
            }
        });
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        // Re-enabled because an earlier short or empty page may have switched load-more off.
        smart_layout.setEnableLoadMore(true);
        getCourseData();
    }

    /**
     * 上拉加载更多
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo is advanced before the request and is rolled back if that request fails.
        pageNo ++;
        getCourseData();
    }

    @Override
    public void doJixiandati() {

    }

    @Override
    public void doNewsItemClick(long newsId) {

    }

    @Override
    public void doMenriJob() {

    }

    @Override
    public void doDivisionItemClick(long id) {

    }

    @Override
    public void doLessonItemClick(long lessonId) {
        // The lesson id is passed on as a string built by concatenation.
        ActionManage.Companion.builder().doIntentLessonDetail(getActivity(), lessonId + "");
    }

    @Override
    public void doLiveItemClick(long roomId) {

    }
}
