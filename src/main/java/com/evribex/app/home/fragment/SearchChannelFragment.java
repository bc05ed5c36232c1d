/*
 * Shows paged channel search results for the keyword held by the hosting SearchFinishActivity, and
 * opens a channel's detail screen when one is tapped. pageNo drives a JSON POST. Page 1 replaces
 * channelList and later pages append. A page with fewer than 10 items ends loading, and the list
 * size decides between the data and no-result panels. The adapter gets this fragment as its
 * HomeJopsListener; only doDivisionItemClick acts, and the other callbacks do nothing.
 */
package com.evribex.app.home.fragment;

import android.content.Intent;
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
import com.evribex.app.R;
import com.evribex.app.division.activity.DivisionDetailActivity;
import com.evribex.app.division.bean.DivisionBean;
import com.evribex.app.division.bean.DivisionData;
import com.evribex.app.division.bean.DivisionEntity;
import com.evribex.app.home.activity.SearchFinishActivity;
import com.evribex.app.home.adapter.SearchChannelAdapter;
import com.evribex.app.home.inter.HomeJopsListener;
import com.evribex.app.network.UrlConfig;
import com.evribex.app.utils.DisconnectUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SearchChannelFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, HomeJopsListener {

    private String keyword;
    private int pageNo = 1;
    private LinearLayout ll_no_find;
    private LinearLayout ll_data;
    private SmartRefreshLayout smart_layout;
    private RecyclerView rv_channel;
    private LinearLayoutManager linearLayoutManager;
    private SearchChannelAdapter searchChannelAdapter;
    private List<DivisionEntity> channelList = new ArrayList<DivisionEntity>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_channel;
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
        getChannelData();
    }

    private void initView(View rootView) {
        ll_no_find = rootView.findViewById(R.id.ll_no_find);
        ll_data = rootView.findViewById(R.id.ll_data);
        smart_layout = rootView.findViewById(R.id.smart_layout);
        smart_layout.setOnRefreshListener(this);
        smart_layout.setOnLoadMoreListener(this);
        rv_channel = rootView.findViewById(R.id.rv_channel);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rv_channel.setLayoutManager(linearLayoutManager);
        // The fragment is passed as the listener, so item taps come back through the
        // HomeJopsListener methods below.
        searchChannelAdapter = new SearchChannelAdapter(R.layout.channel_list_item, channelList, this);
        rv_channel.setAdapter(searchChannelAdapter);
    }

    private void getChannelData() {
        Map<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        // The fixed size of 10 is the same number the response handler compares against to detect
        // the last page.
        map.put("pageSize", "10");
        map.put("pageNo", pageNo + "");
        Kalle.post(UrlConfig.Companion.getSearchChannelList()).body(new JsonBody(new JSONObject(map).toString())).perform(new SimpleCallback<DivisionBean>() {
            @Override
            public void onResponse(SimpleResponse<DivisionBean, String> response) {
                smart_layout.finishRefresh();
                // Both are ended because one callback serves both refresh and load-more.
                smart_layout.finishLoadMore();
                if(response != null && response.isSucceed()){
                    DivisionBean bean = response.succeed();
                    if(bean != null && bean.getData() != null){
                        DivisionData data = bean.getData();
                        if(data.getList() != null && data.getList().size() > 0){
                            // Only page 1 replaces the list. Clearing sits inside the non-empty
                            // branch, so an empty page 1 leaves earlier items shown.
                            if(pageNo == 1){
                                channelList.clear();
                            }
                            channelList.addAll(data.getList());
                            // A short page is treated as the last. With 15 matches, page 1 brings
                            // 10, page 2 brings 5, and load-more is turned off.
                            if(data.getList().size() != 10){
                                smart_layout.setEnableLoadMore(false);
                            }
                        }else{
                            // With exactly 10 matches, the second request comes back empty and
                            // this branch ends paging.
                            smart_layout.setEnableLoadMore(false);
                        }
                        // The choice uses the whole accumulated list, so an empty later page still
                        // keeps the data panel.
                        if(channelList.size() > 0){
                            DisconnectUtil.showMainDisconnect(ll_data, ll_no_find);
                        }else{
                            DisconnectUtil.showMainDisconnect(ll_no_find, ll_data);
                        }
                        searchChannelAdapter.notifyDataSetChanged();
                    }
                }else{
                    EToast.showToast(response.failed());
                    // On a failed first page pageNo stays at 1, so it never drops below the first
                    // page.
                    if(pageNo > 1){
                        pageNo--;
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        // Turned back on because an earlier short or empty page may have disabled it.
        smart_layout.setEnableLoadMore(true);
        getChannelData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo is advanced before the request and is rolled back if that request fails.
        pageNo ++ ;
        getChannelData();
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
        // Opens DivisionDetailActivity with the id as a string extra named categoryId; an id of 42
        // is sent as "42".
        startActivity(new Intent(getActivity(), DivisionDetailActivity.class).putExtra("categoryId", id + ""));
    }

    @Override
    public void doLessonItemClick(long lessonId) {

    }

    @Override
    public void doLiveItemClick(long roomId) {

    }
}
