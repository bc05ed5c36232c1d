/*
 * Shows paged search results for a keyword in a RecyclerView inside a SmartRefreshLayout.
 * doCreateEvent reads the keyword from the hosting activity, builds the views and requests the
 * first page. Pull-to-refresh goes back to page 1 and pull-up load-more moves to the next page;
 * both then call getNewsData. That method posts the keyword, type, a page size of 10 and the page
 * number as a JSON body, then merges the returned entries into newsList, which the adapter
 * renders. pageNo and newsList are shared by all three callbacks.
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
import com.evribex.app.adapter.CommonAdapter;
import com.evribex.app.adapter.CommonViewHolder;
import com.evribex.app.home.activity.BBSSearchActivity;
import com.evribex.app.home.bean.BBSBean;
import com.evribex.app.home.bean.BBSBeanData;
import com.evribex.app.home.bean.BBSEntity;
import com.evribex.app.network.UrlConfig;
import com.evribex.app.utils.DisconnectUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SearchResultNewsFragment extends BaseFragment implements OnLoadMoreListener,OnRefreshListener{
    private SmartRefreshLayout smart_layout;
    private RecyclerView rv_news;
    /**
     * Page number of the latest request, starting at 1; raised by load-more, reset by refresh, and
     * lowered again when a request for a later page fails.
     */
    private int pageNo = 1;
    private String type = "1";
    /**
     * Backing list handed to the adapter by reference, so results are cleared or appended here in
     * place and then announced with notifyDataSetChanged.
     */
    private List<BBSEntity> newsList = new ArrayList<>();
    private LinearLayout ll_no_find,ll_data;
    private CommonAdapter adapter;
    private String keyword;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_result_news;
    }

    @Override
    protected void doCreateEvent(View view) {
        super.doCreateEvent(view);
        // The host must be a BBSSearchActivity or this cast throws; the keyword is trimmed and
        // read only once, so refresh and load-more keep searching the same text.
        keyword = ((BBSSearchActivity)getActivity()).getKeyword().trim();
        initView(view);
        // initView has to run first because the response callback uses smart_layout and adapter.
        getNewsData();
    }

    private void initView(View view) {
        ll_no_find = view.findViewById(R.id.ll_no_find);
        ll_data = view.findViewById(R.id.ll_data);
        smart_layout = view.findViewById(R.id.smart_layout);
        smart_layout.setOnLoadMoreListener(this);
        smart_layout.setOnRefreshListener(this);
        rv_news = view.findViewById(R.id.rv_news);
        rv_news.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommonAdapter<BBSEntity>(getActivity(), R.layout.view_item_bbs_case,newsList) {
            @Override
            public void convert(CommonViewHolder holder, final BBSEntity bean) {
                holder.setCircleImageWithGlide(R.id.iv_userPic,bean.getHeadPhoto());
                holder.getView(R.id.iv_pic).setVisibility(View.GONE);
                holder.setText(R.id.tv_title,bean.getTitle());
                holder.setText(R.id.tv_nickName,bean.getUserName());
                holder.setText(R.id.tv_commentCount,bean.getReadNum()+"位同行阅读");
                holder.setText(R.id.tv_time,bean.getDate());
                holder.setText(R.id.tv_description,bean.getContent());
                holder.itemView.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        // Opens the post detail, passing the entity id as a string.
                        ActionManage.Companion.builder().doIntentInvitationDetail(getActivity(),bean.getId()+"");
                    }
                });
            }
        };
        rv_news.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * On success replaces (page 1) or extends (later pages) newsList, updates load-more and the
     * empty-state layout, then refreshes the adapter.
     */
    private void getNewsData() {
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("type", type);
        params.put("pageSize", "10");
        params.put("pageNo", pageNo + "");
        Kalle.post(UrlConfig.Companion.getSearchContent())
                .body(new JsonBody(new JSONObject(params).toString()))
                .perform(new SimpleCallback<BBSBean>() {
                    @Override
                    public void onResponse(SimpleResponse<BBSBean, String> response) {
                        // Both indicators are stopped before the outcome is checked, so neither
                        // spinner stays up after success or failure.
                        smart_layout.finishRefresh();
                        smart_layout.finishLoadMore();
                        if (response != null && response.isSucceed()) {
                            BBSBean bbsBean = response.succeed();
                            if (bbsBean != null && bbsBean.getData() != null){
                                BBSBeanData data = bbsBean.getData();
                                if (data.getList() != null && data.getList().size() > 0) {
                                    // Page 1 discards earlier results so a refresh does not
                                    // duplicate entries; later pages append.
                                    if (pageNo == 1) {
                                        newsList.clear();
                                    }
                                    newsList.addAll(data.getList());
                                    // A page shorter than the requested 10 is taken as the last,
                                    // e.g. 7 results end load-more; a final page of exactly 10
                                    // leaves it on, and the next, empty page turns it off in the
                                    // else branch.
                                    if (data.getList().size() != 10) {
                                        smart_layout.setEnableLoadMore(false);
                                    }
                                } else {
                                    smart_layout.setEnableLoadMore(false);
                                }
                                // Chooses between the data layout and the not-found layout by
                                // whether any results are held, counting earlier pages.
                                if (newsList.size() > 0) {
                                    DisconnectUtil.showMainDisconnect(ll_data, ll_no_find);
                                } else {
                                    DisconnectUtil.showMainDisconnect(ll_no_find, ll_data);
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // Example: a load-more from page 2 to 3 that fails sets pageNo back to
                            // 2; page 1 is never lowered.
                            if (pageNo > 1) {
                                pageNo -= 1;
                            }
                            EToast.showToast(response.failed());
                        }
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo is incremented before the request and stepped back if the request fails, so
        // the next load-more asks for the same page again.
        pageNo += 1;
        getNewsData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        // Load-more is re-enabled because an earlier short or empty page may have turned it off.
        smart_layout.setEnableLoadMore(true);
        getNewsData();
    }
}
