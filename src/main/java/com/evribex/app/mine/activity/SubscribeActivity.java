/*
 * Shows a paged, pull-to-refresh list of subscription entries fetched for the signed-in user, ten
 * per request. doCreateEvent reads the current user, builds the views and adapter in initView,
 * then calls getData. The refresh and load-more callbacks change pageNo before calling getData
 * again. subscribeList is the one list shared between getData, which clears or appends to it, and
 * the adapter, which renders it, so each change ends with notifyDataSetChanged. Tapping a row
 * opens either an in-app detail screen or a web view, depending on the entry's isExternalLink
 * value.
 */
package com.evribex.app.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltalio.plugin.afinal.alert.EToast;
import com.seltalio.plugin.afinal.kits.NetworkUtil;
import com.seltalio.plugin.afinal.view.SimpleToolbar;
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
import com.evribex.app.App;
import com.evribex.app.EaseActivity;
import com.evribex.app.HomeActivity;
import com.evribex.app.R;
import com.evribex.app.adapter.CommonAdapter;
import com.evribex.app.adapter.CommonViewHolder;
import com.evribex.app.bean.UserPersonalData;
import com.evribex.app.completeuserinfo.util.NoDoubleClickUtils;
import com.evribex.app.division.activity.DivisionDetailActivity;
import com.evribex.app.mine.bean.SubscribeBean;
import com.evribex.app.mine.bean.SubscribeEntity;
import com.evribex.app.network.UrlConfig;
import com.evribex.app.utils.DisconnectUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * @Description: 订阅专区
 */
public class SubscribeActivity extends EaseActivity implements OnRefreshListener, OnLoadMoreListener {

    private SimpleToolbar toolbar;
    private SmartRefreshLayout smart_layout;
    private RecyclerView rv_subscribe;
    private LinearLayoutManager linearLayoutManager;
    private CommonAdapter commonAdapter;
    private LinearLayout ll_result;
    private LinearLayout ll_viewDisconnect;
    private TextView tv_LoadAgain;

    private UserPersonalData userinfo;
    /**
     * Handed to the adapter in initView; getData changes this same instance rather than replacing
     * it, so the adapter sees every update.
     */
    private List<SubscribeEntity> subscribeList= new ArrayList<>();
    /**
     * 1-based page index sent as pageNo; onRefresh resets it to 1 and onLoadMore raises it.
     */
    private int pageNo = 1;


    @Override
    public Integer getLayoutId() {
        return R.layout.activity_subscribe;
    }

    @Override
    protected void doCreateEvent(Bundle savedInstanceState) {
        super.doCreateEvent(savedInstanceState);
        try {
            userinfo = App.Companion.get().getUserinfo();
        }catch (Exception e){

        }
        // initView has to run before getData, because the response callback uses smart_layout and
        // commonAdapter, which initView assigns.
        initView();
        getData();

    }



    private void initView() {
        ll_result = findViewById(R.id.ll_result);
        ll_viewDisconnect = findViewById(R.id.ll_viewDisconnect);
        tv_LoadAgain = findViewById(R.id.tv_LoadAgain);
        // The order of the two layouts passed to showMainDisconnect is swapped depending on
        // connectivity; the retry handler below repeats the same choice.
        if (NetworkUtil.isNetworkAvailable(this)) {
            DisconnectUtil.showMainDisconnect(ll_result, ll_viewDisconnect);
        } else {
            DisconnectUtil.showMainDisconnect(ll_viewDisconnect, ll_result);
        }
        // Retry with a network puts ll_result first again and refetches at the current pageNo;
        // without a network it only re-applies the disconnect order.
        tv_LoadAgain.setOnClickListener(new NoDoubleClickUtils() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (NetworkUtil.isNetworkAvailable(SubscribeActivity.this)) {
                    DisconnectUtil.showMainDisconnect(ll_result, ll_viewDisconnect);
                    getData();
                } else {
                    DisconnectUtil.showMainDisconnect(ll_viewDisconnect, ll_result);
                }
            }
        });

        toolbar = findViewById(org.devio.takephoto.R.id.toolbar);
        toolbar.set_title("订阅专区");
        toolbar.set_right_text("查看全部");
        toolbar.get_right().setTextColor(getResources().getColor(R.color.c027cfa));
        toolbar.get_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right toolbar text opens the home screen at tab index 1 and closes this
                // screen, so back does not return here.
                HomeActivity.openHomeTab(SubscribeActivity.this, 1);
                finish();
            }
        });

        smart_layout = findViewById(R.id.smart_layout);
        smart_layout.setOnRefreshListener(this);
        smart_layout.setOnLoadMoreListener(this);
        linearLayoutManager = new LinearLayoutManager(this);
        rv_subscribe = findViewById(R.id.rv_subscribe);
        rv_subscribe.setLayoutManager(linearLayoutManager);
        // Anonymous adapter over subscribeList; convert fills one row per entity and binds that
        // row's click handler.
        commonAdapter = new CommonAdapter<SubscribeEntity>(this, R.layout.item_subscribe, subscribeList) {
            @Override
            public void convert(CommonViewHolder holder, SubscribeEntity entity) {
                holder.setImageWithGlide(R.id.iv_image, entity.getBgUrl());
                holder.setText(R.id.tv_typeface, "");
                holder.setText(R.id.tv_subscription, entity.getLastTitle());
                holder.setText(R.id.tv_content, entity.getTitle());
                holder.setText(R.id.tv_subNum, "订阅: " + entity.getSubNum() + "人");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isExternalLink is compared as an int. A value of 0 opens
                        // DivisionDetailActivity with the id as a string extra, so id 42 goes out
                        // as "42". A value of 1 opens getExternalLink in a web view. Any other
                        // value does nothing on tap.
                        if (entity.isExternalLink() == 0){
                            startActivity(new Intent(SubscribeActivity.this, DivisionDetailActivity.class).putExtra("categoryId", "" + entity.getId()));
                        }else if (entity.isExternalLink() == 1){
                            ActionManage.Companion.builder().doIntentWebView(SubscribeActivity.this, entity.getExternalLink());
                        }

                    }
                });
            }

        };
        rv_subscribe.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        v.getId();


    }

    /**
     * Posts pageNo, a fixed pageSize of 10 and the user id, all as string values in a JSON body,
     * to the subscription list URL.
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", "" + pageNo);
        params.put("pageSize", "" + 10);
        params.put("userId", "" + userinfo.getId());
        SimpleBodyRequest.Api api = Kalle.post(UrlConfig.Companion.getSubscribeList())
                .body(new JsonBody(new JSONObject(params).toString()));
        api.perform(new SimpleCallback<SubscribeBean>() {
            @Override
            public void onResponse(SimpleResponse<SubscribeBean, String> response) {
                // Both spinners are stopped on every response, because either a refresh or a
                // load-more may have started this request.
                smart_layout.finishLoadMore();
                smart_layout.finishRefresh();
                if (response != null && response.isSucceed()){
                    SubscribeBean bean = response.succeed();
                    // On a non-empty page, page 1 replaces the list and later pages append. A page
                    // shorter than 10, such as 7 items, is treated as the last and disables
                    // load-more; a full page of 10 leaves it on.
                    if (bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                        List<SubscribeEntity> list = bean.getData().getList();
                        if (pageNo == 1) {
                            subscribeList.clear();
                        }
                        subscribeList.addAll(list);
                        if (list.size() != 10) {
                            smart_layout.setEnableLoadMore(false);
                        }
                    } else {
                        // When the list is empty or missing, page 1 empties the list so stale rows
                        // disappear, and load-more is turned off in either case.
                        if (pageNo == 1) {
                            subscribeList.clear();
                        }
                        smart_layout.setEnableLoadMore(false);
                    }
                    commonAdapter.notifyDataSetChanged();
                }else {
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    EToast.showToast(response.failed());
                }

            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts at page 1 and re-enables the load-more that an earlier short page may
        // have turned off; the list itself is cleared only when the response arrives.
        pageNo = 1;
        smart_layout.setEnableLoadMore(true);
        getData();

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo goes up before the request and is lowered again if the request fails, so the next
        // load-more asks for the same page.
        pageNo++;
        getData();

    }

}
