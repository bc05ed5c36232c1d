/*
 * Shows paged news search results for the keyword held by the hosting SearchFinishActivity, and
 * opens an article's detail screen on tap. getReadData posts keyword, pageSize and pageNo as a
 * JSON body. The reply replaces newsList on page 1 and appends on later pages. It stops load-more
 * on a page shorter than 10, picks the data or no-result panel from the list size, and redraws the
 * adapter. onLoadMore and onRefresh steer the cycle through pageNo. Among the HomeJopsListener
 * callbacks, only doNewsItemClick acts.
 */
package com.evribex.app.home.fragment;

import android.support.v7.widget.LinearLayoutManager;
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
import com.evribex.app.home.activity.SearchFinishActivity;
import com.evribex.app.home.adapter.SearchNewsAdapter;
import com.evribex.app.home.bean.TopNewsBean;
import com.evribex.app.home.bean.TopNewsData;
import com.evribex.app.home.bean.TopNewsEntity;
import com.evribex.app.home.inter.HomeJopsListener;
import com.evribex.app.network.UrlConfig;
import com.evribex.app.utils.DisconnectUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SearchNewsFragment extends BaseFragment implements HomeJopsListener, OnLoadMoreListener, OnRefreshListener {

    private String keyword;
    private int pageNo = 1;
    private RecyclerView rv_news;
    private SmartRefreshLayout smart_layout;
    private SearchNewsAdapter searchNewsAdapter;
    private LinearLayoutManager linearLayoutManager;
    private List<TopNewsEntity> newsList = new ArrayList<TopNewsEntity>();
    private LinearLayout ll_data;
    private LinearLayout ll_no_find;

    @Override
    public int getLayoutId() {
        // This layout must contain rv_news, smart_layout, ll_data and ll_no_find, which initView
        // looks up by id.
        return R.layout.fragment_search_doctor;
    }

    @Override
    protected void doCreateEvent(View rootView) {
        super.doCreateEvent(rootView);
        // The host must be a SearchFinishActivity with a non-null keyword, or the cast or trim
        // throws.
        keyword = ((SearchFinishActivity)getActivity()).getKeyword().trim();
        initView(rootView);
        // Runs after initView because the response callback uses smart_layout, both panels and the
        // adapter.
        getReadData();
    }

    private void initView(View rootView) {
        ll_data = rootView.findViewById(R.id.ll_data);
        ll_no_find = rootView.findViewById(R.id.ll_no_find);
        smart_layout = rootView.findViewById(R.id.smart_layout);
        smart_layout.setOnLoadMoreListener(this);
        smart_layout.setOnRefreshListener(this);
        rv_news = rootView.findViewById(R.id.rv_news);
        linearLayoutManager = new LinearLayoutManager(getContext());
        rv_news.setLayoutManager(linearLayoutManager);
        // The fragment is the listener, so a tapped article returns through doNewsItemClick.
        searchNewsAdapter = new SearchNewsAdapter(R.layout.view_item_news_relevant_read, newsList, this);
        rv_news.setAdapter(searchNewsAdapter);
    }

    private void getReadData() {
        Map<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        // The size of 10 is the same number the handler compares against to recognise the last
        // page.
        map.put("pageSize", "10");
        map.put("pageNo", pageNo + "");
        Kalle.post(UrlConfig.Companion.getSearchTopNews()).body(new JsonBody(new JSONObject(map).toString())).perform(new SimpleCallback<TopNewsBean>() {
            @Override
            public void onResponse(SimpleResponse<TopNewsBean, String> response) {
                smart_layout.finishRefresh();
                // Both are ended because one callback handles both refresh and load-more replies.
                smart_layout.finishLoadMore();
                if(response != null && response.isSucceed()){
                    TopNewsBean bean = response.succeed();
                    if(bean != null && bean.getData() != null){
                        TopNewsData data = bean.getData();
                        if(data.getList() != null && data.getList().size() > 0){
                            // Only page 1 replaces the list. Clearing sits inside the non-empty
                            // branch, so an empty page 1 leaves earlier articles shown.
                            if(pageNo == 1){
                                newsList.clear();
                            }
                            newsList.addAll(data.getList());
                            // With 31 matches, pages 1 to 3 bring 10 each, page 4 brings 1, and
                            // load-more is switched off.
                            if(data.getList().size() != 10){
                                smart_layout.setEnableLoadMore(false);
                            }
                        }else{
                            // With exactly 30 matches, the fourth request comes back empty and
                            // this branch stops paging.
                            smart_layout.setEnableLoadMore(false);
                        }
                        // The choice uses the whole list, so an empty later page keeps the data
                        // panel.
                        if(newsList.size() > 0){
                            DisconnectUtil.showMainDisconnect(ll_data, ll_no_find);
                        }else{
                            DisconnectUtil.showMainDisconnect(ll_no_find, ll_data);
                        }
                        searchNewsAdapter.notifyDataSetChanged();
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

    @Override
    public void doJixiandati() {

    }

    @Override
    public void doNewsItemClick(long newsId) {
        // The news id is passed on as a string built by concatenation.
        ActionManage.Companion.builder().doIntentNewsDetail(getActivity(), newsId + "");
    }

    @Override
    public void doMenriJob() {

    }

    @Override
    public void doDivisionItemClick(long id) {

    }
    
    @Override
    public void doLessonItemClick(long lessonId) {

    }

    @Override
    public void doLiveItemClick(long roomId) {

    }

    /**
     * 上拉加载更多
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo is advanced before the request and is rolled back if that request fails.
        pageNo ++ ;
        getReadData();
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        // Re-enabled because a short or empty earlier page may have switched load-more off.
        smart_layout.setEnableLoadMore(true);
        getReadData();
    }
}
