/*
 * Shows a paged list of the user's station messages, with pull-to-refresh and load-more. The views
 * and adapter are wired first, then the first page is requested. Refresh and load-more only change
 * the shared page counter before calling the same request method. Its callback replaces or extends
 * the shared message list, decides whether more pages may exist, switches between the data and
 * empty layouts, and redraws the adapter.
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
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.evribex.app.R;
import com.evribex.app.adapter.CommonAdapter;
import com.evribex.app.adapter.CommonViewHolder;
import com.evribex.app.mine.bean.RemindBean;
import com.evribex.app.mine.bean.RemindEntity;
import com.evribex.app.network.UrlConfig;
import com.evribex.app.utils.DisconnectUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 邮箱
 */
public class MailRemindFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    /**
     * One-based page index sent with every request; when it is 1, a successful non-empty response
     * replaces the list instead of appending to it.
     */
    private int pageNo = 1;

    private SmartRefreshLayout smart_layout;
    private LinearLayout ll_no_find;
    private LinearLayout ll_data;

    /**
     * Backing list handed to the adapter at construction; it is cleared and filled in place so the
     * adapter sees each change after notifyDataSetChanged, which is why it is never reassigned.
     */
    private List<RemindEntity> remindList = new ArrayList<>();
    private CommonAdapter commonAdapter;


    @Override
    protected void doCreateEvent(View rootView) {
        // initView must run before getData, because the response callback uses the refresh layout,
        // the adapter and both container layouts.
        super.doCreateEvent(rootView);
        initView(rootView);
        getData();
    }

    private void initView(View rootView) {
        ll_no_find = (LinearLayout) rootView.findViewById(R.id.ll_no_find);
        ll_data = (LinearLayout) rootView.findViewById(R.id.ll_data);
        smart_layout = (SmartRefreshLayout) rootView.findViewById(R.id.smart_layout);
        smart_layout.setOnLoadMoreListener(this);
        smart_layout.setOnRefreshListener(this);
        RecyclerView rv_remind = rootView.findViewById(R.id.rv_remind);
        rv_remind.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each row's title and icon come from its postType: PASS and NOPASS share a title but
        // differ in icon, while Link/OPENWX and JZMEET/BILL/DRAW map several types to one row
        // style; a type matching no branch sets no title or icon.
        commonAdapter = new CommonAdapter<RemindEntity>(getActivity(), R.layout.item_mail_remind, remindList) {
            @Override
            public void convert(CommonViewHolder holder, RemindEntity entity) {
                String postType = entity.getPostType();
                if ("LiveForeshow".equals(postType)) {
                    holder.setText(R.id.tv_mail_title, "直播提醒");
                    holder.setImageResource(R.id.iv_mail_type, R.drawable.icon_mail_live);
                } else if ("Chair".equals(postType)) {
                    holder.setText(R.id.tv_mail_title, "精彩课程");
                    holder.setImageResource(R.id.iv_mail_type, R.drawable.icon_mail_lesson);
                } else if ("INFORMATION".equals(postType)) {
                    holder.setText(R.id.tv_mail_title, "热点阅读");
                    holder.setImageResource(R.id.iv_mail_type, R.drawable.icon_mail_news);
                } else if ("BBS".equals(postType)) {
                    holder.setText(R.id.tv_mail_title, "热门帖子");
                    holder.setImageResource(R.id.iv_mail_type, R.drawable.icon_mail_cart);
                } else if ("PASS".equals(postType)) {
                    holder.setText(R.id.tv_mail_title, "身份认证");
                    holder.setImageResource(R.id.iv_mail_type, R.drawable.icon_mail_authok);
                } else if ("NOPASS".equals(postType)) {
                    holder.setText(R.id.tv_mail_title, "身份认证");
                    holder.setImageResource(R.id.iv_mail_type, R.drawable.icon_authfail);
                } else if ("Link".equals(postType) || "OPENWX".equals(postType)) {
                    holder.setText(R.id.tv_mail_title, "管理员消息");
                    holder.setImageResource(R.id.iv_mail_type, R.drawable.icon_mail_admin);
                } else if ("JZMEET".equals(postType) || "BILL".equals(postType) || "DRAW".equals(postType)) {
                    holder.setText(R.id.tv_mail_title, "精准会议");
                    holder.setImageResource(R.id.iv_mail_type, R.drawable.icon_mymeetingmail);
                }
                // Content, time and description are set for every type, whether or not its
                // postType matched.
                holder.setText(R.id.tv_mail_content, entity.getPostTitle());
                holder.setText(R.id.tv_mail_time, entity.getPostDt());
                holder.setText(R.id.tv_mail_des, entity.getPostSubTitle());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EToast.showToast("点击跳转");
                    }
                });
            }
        };
        rv_remind.setAdapter(commonAdapter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_remind;
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, and on failure the counter is stepped back, so
        // the next load-more asks for the page that failed again.
        pageNo += 1;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Load-more is switched back on because an earlier short or empty page may have turned it
        // off.
        pageNo = 1;
        smart_layout.setEnableLoadMore(true);
        getData();
    }

    /**
     * Requests page pageNo with a fixed size of 10; the callback is the only place the list and
     * the paging state change.
     */
    private void getData() {
        Kalle.get(UrlConfig.Companion.getStationMessage())
                .param("pageNo", pageNo + "")
                .param("pageSize", "10")
                .perform(new SimpleCallback<RemindBean>() {
                    @Override
                    public void onResponse(SimpleResponse<RemindBean, String> response) {
                        // Both indicators are stopped because the callback does not know whether a
                        // refresh or a load-more started the request.
                        smart_layout.finishRefresh();
                        smart_layout.finishLoadMore();
                        if (response != null && response.isSucceed()) {
                            RemindBean remindBean = response.succeed();
                            if (remindBean == null || remindBean.getData() == null || remindBean.getData().getList() == null || remindBean.getData().getList().size() <= 0) {
                                smart_layout.setEnableLoadMore(false);
                            } else {
                                List<RemindEntity> list = remindBean.getData().getList();
                                if (pageNo == 1) {
                                    remindList.clear();
                                }
                                remindList.addAll(list);
                                // With 10 per page, a page of 4 items means no more pages, so
                                // load-more is turned off; a full page of 10 leaves it on, and if
                                // no items remain the next request returns empty and turns it off
                                // there.
                                if (list.size() != 10) {
                                    smart_layout.setEnableLoadMore(false);
                                }
                            }
                            // The choice goes by the whole accumulated list, not the page just
                            // received, so an empty later page still shows the data layout.
                            if (remindList.size() > 0) {
                                DisconnectUtil.showMainDisconnect(ll_data, ll_no_find);
                            } else {
                                DisconnectUtil.showMainDisconnect(ll_no_find, ll_data);
                            }
                            commonAdapter.notifyDataSetChanged();
                        } else {
                            // Page 1 is the floor, so a failed refresh leaves the counter at 1 and
                            // a retry asks for the first page again.
                            if (pageNo > 1) {
                                pageNo -= 1;
                            }
                            EToast.showToast(response.failed());
                        }
                    }
                });
    }
}
