/*
 * Shows a paged list of headline news items with pull-to-refresh, load-more, an empty-state
 * layout, and an offline placeholder with a retry button. getData posts the current pageNo with a
 * page size of 10. It then clears or appends to headLineList, the list the adapter was built with,
 * and notifies the adapter. onRefresh resets to page 1 and turns load-more back on; onLoadMore
 * advances the page, and a failed request steps it back. Tapping a row opens the news detail
 * screen by the item's id.
 */
package com.evribex.app.home.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltalio.plugin.afinal.alert.EToast;
import com.seltalio.plugin.afinal.fragment.BaseFragment;
import com.seltalio.plugin.afinal.kits.NetworkUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.evribex.app.ActionManage;
import com.evribex.app.R;
import com.evribex.app.adapter.CommonAdapter;
import com.evribex.app.adapter.CommonViewHolder;
import com.evribex.app.completeuserinfo.util.NoDoubleClickUtils;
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

public class HeadLineFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    private SmartRefreshLayout smart_layout;
    private CommonAdapter commonAdapter;
    private RecyclerView rv_headline;
    /**
     * Passed to commonAdapter when it is built; getData changes this list in place rather than
     * replacing it, then calls notifyDataSetChanged.
     */
    private List<HeadLineEntity>headLineList=new ArrayList<>();
    private int pageNo=1;
    /**
     * ll_no_mail takes the place of ll_data when no items have been loaded.
     */
    private LinearLayout ll_no_mail;
    private LinearLayout ll_data;
    private LinearLayout ll_result;
    private LinearLayout ll_viewDisconnect;
    private TextView tv_LoadAgain;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_headline;
    }

    @Override
    protected void doCreateEvent(View currentView) {
        super.doCreateEvent(currentView);
        findView(currentView);
        getData();
    }

    private void findView(View currentView) {

        ll_result = currentView.findViewById(R.id.ll_result);
        ll_viewDisconnect = currentView.findViewById(R.id.ll_viewDisconnect);
        tv_LoadAgain = currentView.findViewById(R.id.tv_LoadAgain);

        if (NetworkUtil.isNetworkAvailable(getActivity())) {//判断是否有网
            DisconnectUtil.showMainDisconnect(ll_result, ll_viewDisconnect);//显示内容布局
        } else {
            DisconnectUtil.showMainDisconnect(ll_viewDisconnect, ll_result);//显示无网络布局的提示信息

        }

        //重新加载
        tv_LoadAgain.setOnClickListener(new NoDoubleClickUtils() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (NetworkUtil.isNetworkAvailable(getActivity())) {//判断是否有网
                    DisconnectUtil.showMainDisconnect(ll_result, ll_viewDisconnect);//显示内容布局
                    getData();
                } else {
                    DisconnectUtil.showMainDisconnect(ll_viewDisconnect, ll_result);//显示无网络布局的提示信息
                }
            }
        });

        ll_no_mail=currentView.findViewById(R.id.ll_no_mail);
        ll_data=currentView.findViewById(R.id.ll_data);


        smart_layout=currentView.findViewById(R.id.smart_layout);
        smart_layout.setOnLoadMoreListener(this);
        smart_layout.setOnRefreshListener(this);

        rv_headline=currentView.findViewById(R.id.rv_headline);
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        rv_headline.setLayoutManager(manager);
        // Binds each row's cover, title, read count, source name and source logo.
        commonAdapter=new CommonAdapter<HeadLineEntity>(getActivity(),R.layout.view_item_news_relevant_read,headLineList) {
            @Override
            public void convert(CommonViewHolder holder, final HeadLineEntity entity) {
                holder.setImageWithGlide(R.id.iv_news_front, entity.getCoverUrl());
                holder.setText(R.id.tv_news_title, entity.getTitle());
                holder.setText(R.id.tv_online_number, entity.getReadNum() + "位同行阅读");
                holder.setText(R.id.tv_comment_source, entity.getSource());
                // An empty logo URL falls back to the app's own logo drawable.
                if (!StringUtil.isEmpty(entity.getLogoUrl())) {
                    holder.setCircleImageWithGlide(R.id.iv_comment_source, entity.getLogoUrl());
                } else {
                    holder.setCircleImageWithDrawable(R.id.iv_comment_source, R.drawable.app_logo);
                }
                // The listener captures the entity bound in this call, so the tap opens the item
                // the row is showing at that moment.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActionManage.Companion.builder().doIntentNewsDetail(getActivity(),""+entity.getId());
                    }
                });

            }
        };
        rv_headline.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();

    }

    /**
     * Sends {"pageNo":"1","pageSize":"10"} on the first page; the response handler compares the
     * page length against this size of 10 to decide whether more pages exist.
     */
    private void getData() {
        Map<String,String> params=new HashMap<>();
        params.put("pageNo",pageNo+"");
        params.put("pageSize","10");
        SimpleBodyRequest.Api api= Kalle.post(UrlConfig.Companion.getTopNews()).body(new JsonBody(new JSONObject(params).toString()));
        api.perform(new SimpleCallback<HeadLineBean>() {
            @Override
            public void onResponse(SimpleResponse<HeadLineBean, String> response) {
                // Both indicators are finished first, so whichever gesture started the request
                // stops, whatever the result.
                smart_layout.finishRefresh();
                smart_layout.finishLoadMore();
                if(response.isSucceed()&&response.succeed()!=null){
                    HeadLineBean bean=response.succeed();
                    if(bean.getData()!=null&&bean.getData().getList()!=null&&bean.getData().getList().size()>0){
                        List<HeadLineEntity>list=bean.getData().getList();
                        if(pageNo==1){
                            headLineList.clear();
                        }
                        headLineList.addAll(list);
                        // A short page, e.g. 4 items, turns load-more off; a full page of 10
                        // leaves it on.
                        if(list.size()!=10){
                            smart_layout.setEnableLoadMore(false);
                        }
                    }else {
                       smart_layout.setEnableLoadMore(false);
                    }
                    // The empty state depends on the whole accumulated list rather than on this
                    // page, so an empty later page keeps the earlier rows visible.
                    if(headLineList.size()>0){
                        DisconnectUtil.showMainDisconnect(ll_data, ll_no_mail);
                    }else {
                        DisconnectUtil.showMainDisconnect(ll_no_mail, ll_data);
                    }
                    commonAdapter.notifyDataSetChanged();
                }else {
                    // Steps back any page above 1 without checking which page the failed request
                    // asked for: a failure at pageNo 3 leaves 2, and page 1 is never reduced.
                    if(pageNo>1){
                        pageNo--;
                    }
                    EToast.showToast(response.failed());
                }

            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page number is advanced before the request and is stepped back if the request
        // fails.
        pageNo++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNo=1;
        smart_layout.setEnableLoadMore(true);
        getData();
    }
}
