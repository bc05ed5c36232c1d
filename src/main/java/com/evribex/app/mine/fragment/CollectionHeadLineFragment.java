/*
 * Shows a pull-to-refresh list of collected headline news that is fetched by POST, ten items per
 * page, and opens a news detail screen when a row is tapped. The fields pageNo and headLineList
 * hold the shared paging state. Resume and refresh reset pageNo to 1 and re-enable load-more, and
 * load-more increments pageNo before it calls getData. The getData callback ends both loading
 * indicators, replaces the list on page 1 or appends to it on later pages, turns load-more off
 * after a short or empty page, switches between the data layout and the empty layout, and notifies
 * the adapter. findView must run from doCreateEvent before doResumeEvent, because resume already
 * uses smart_layout.
 */
package com.evribex.app.mine.fragment;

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
import com.evribex.app.home.bean.HeadLineBean;
import com.evribex.app.home.bean.HeadLineEntity;
import com.evribex.app.network.UrlConfig;
import com.evribex.app.utils.DisconnectUtil;
import com.evribex.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CollectionHeadLineFragment extends BaseFragment implements OnLoadMoreListener ,OnRefreshListener {

    private SmartRefreshLayout smart_layout;
    private RecyclerView rv_headline;

    private CommonAdapter commonAdapter;
    /**
     * Handed to the adapter when it is built, and afterwards only cleared and appended to in
     * place, never reassigned.
     */
    private List<HeadLineEntity> headLineList = new ArrayList<>();
    /**
     * One-based page index sent as the pageNo request parameter.
     */
    private int pageNo = 1;

    private LinearLayout ll_no_find;
    private LinearLayout ll_data;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_headline;
    }

    @Override
    protected void doCreateEvent(View view) {
        super.doCreateEvent(view);
        findView(view);
    }

    @Override
    protected void doResumeEvent() {
        super.doResumeEvent();
        // Reloads from the first page on every resume, replacing the list rather than
        // appending to it.
        pageNo = 1;
        // A short page from an earlier session may have switched load-more off, so it is switched
        // back on for the fresh first page.
        smart_layout.setEnableLoadMore(true);
        getData();
    }

    private void findView(View view) {
        ll_no_find = (LinearLayout) view.findViewById(R.id.ll_no_find);
        ll_data = (LinearLayout) view.findViewById(R.id.ll_data);
        smart_layout = view.findViewById(R.id.smart_layout);
        smart_layout.setOnLoadMoreListener(this);
        smart_layout.setOnRefreshListener(this);

        //头条新闻
        rv_headline = view.findViewById(R.id.rv_headline);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rv_headline.setLayoutManager(manager);

        // convert binds one HeadLineEntity to a recycled row, and it runs again for each row every
        // time the adapter is notified.
        commonAdapter = new CommonAdapter<HeadLineEntity>(getActivity(),R.layout.view_item_news_relevant_read,headLineList) {
            @Override
            public void convert(CommonViewHolder holder, HeadLineEntity entity) {
                holder.setImageWithGlide(R.id.iv_pic,entity.getCoverUrl());
                holder.setText(R.id.tv_title,entity.getTitle());
                holder.setText(R.id.tv_reading,entity.getReadNum()+"位同行阅读");
                holder.setText(R.id.tv_auther_name,entity.getSource());

                // Items without a logo URL get the bundled app logo. Otherwise a recycled row
                // could keep the previous item's avatar.
                if(!StringUtil.isEmpty(entity.getLogoUrl())){
                    holder.setCircleImageWithGlide(R.id.iv_auther,entity.getLogoUrl());
                }else{
                    holder.setCircleImageWithDrawable(R.id.iv_auther,R.drawable.app_logo);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id is turned into a String by concatenation before it is passed on.
                        ActionManage.Companion.builder()
                                .doIntentNewsDetail(getActivity(),entity.getId()+"");
                    }
                });
            }
        };
        rv_headline.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();

    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        // The page size of 10 must match the list.size()!=10 check in the callback. For example,
        // if page 3 returns 7 items, load-more is switched off; if it returns exactly 10, another
        // load-more is allowed even when no more items exist.
        map.put("pageSize", 10+"");
        map.put("pageNo", pageNo+"");
        Kalle.post(UrlConfig.Companion.getCollectHeadLineList())
                .body(new JsonBody(new JSONObject(map).toString()))
                .perform(new SimpleCallback<HeadLineBean>() {
                    @Override
                    public void onResponse(SimpleResponse<HeadLineBean, String> response) {
                        // Both indicators are finished because this one callback serves refresh,
                        // resume and load-more, and it is not known here which one started the
                        // request.
                        smart_layout.finishLoadMore();
                        smart_layout.finishRefresh();
                        if (response.isSucceed() && response.succeed() != null) {
                            // 处理成功的结果。
                            HeadLineBean bean = response.succeed();
                            //刷新成功，数组先清空
                            if(pageNo == 1){
                                headLineList.clear();
                            }

                            // A missing data object, a missing list or an empty list all end
                            // paging. On page 1 the list has already been cleared, so the empty
                            // layout is shown.
                            if(bean.getData() == null || bean.getData().getList() == null|| bean.getData().getList().size() <= 0){
                                smart_layout.setEnableLoadMore(false);
                            }else{
                                List<HeadLineEntity> list = bean.getData().getList();
                                headLineList.addAll(list);

                                //走到这里的list长度一定大于0
                                if(list.size()!=10){
                                    //如果数量不到10个，不需要加载更多
                                    smart_layout.setEnableLoadMore(false);
                                }
                            }

                            // The same two layouts are passed in swapped order, depending on
                            // whether any items remain after this response.
                            if(headLineList.size()>0){
                                DisconnectUtil.showMainDisconnect(ll_data,ll_no_find);
                            }else{
                                DisconnectUtil.showMainDisconnect(ll_no_find,ll_data);
                            }

                            commonAdapter.notifyDataSetChanged();
                        } else {
                            // On page 1, pageNo stays at 1 and the list keeps its earlier
                            // contents, because the list is cleared only on success.
                            if(pageNo > 1){
                                pageNo--;
                            }
                            EToast.showToast(response.failed());
                        }

                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo is advanced before the request and stepped back on failure, so a failed
        // load-more asks for the same page on the next attempt.
        pageNo ++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Same reset as doResumeEvent, triggered by the pull-down gesture.
        pageNo = 1;
        smart_layout.setEnableLoadMore(true);
        getData();
    }
}
