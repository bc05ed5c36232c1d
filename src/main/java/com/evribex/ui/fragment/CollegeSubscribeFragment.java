/*
 * Shows the same paged channel list as CollegeMySubFragment, on a data-binding base class. That
 * base inflates the layout id returned by setContent and exposes its views through bindingView,
 * and onCreatedView does the setup. Replies are handled the same way: the echoed offset chooses
 * replace or append, the recommend flag toggles the header and pull-refresh, and hasMore toggles
 * load-more. The base class's content and error states are used, with showContentView after any
 * reply to this request and showError on a failure before the first success. UpdateEntity events
 * also refresh the userId field, so later refresh and load-more requests use the new id.
 */
package com.evribex.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evribex.app.R;
import com.evribex.app.databinding.FragmentMySubBinding;
import com.evribex.cache.sp.MyPreferences;
import com.evribex.entity.local.UpdateEntity;
import com.evribex.entity.network.ChannelRequest;
import com.evribex.entity.network.ChannelResponse;
import com.evribex.module.nohttp.NetRequest;
import com.evribex.ui.adapter.ChannelFragmentAdapter;
import com.evribex.ui.base.BaseDataBindingFragment;
import com.evribex.ui.view.xlist.XListView;
import com.evribex.util.JsonUtil;
import com.evribex.util.Util;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 我的订阅
 */
public class CollegeSubscribeFragment extends BaseDataBindingFragment<FragmentMySubBinding> {


    /**
     * Its item count is the offset for the next page.
     */
    private ChannelFragmentAdapter hannelFragmentAdapter;
    private LinearLayout ll_mySubHead;
    private String userId = "";
    /**
     * Becomes true after the first 200 reply and keeps showError from covering loaded content.
     */
    private boolean getChannelsOrRecommend = false;


    @Override
    public void onCreatedView() {
        super.onCreatedView();
        // Registration here is paired with unregistering in onDestroy.
        EventBus.getDefault().register(this);

        View head = LayoutInflater.from(getContext()).inflate(R.layout.college_mysub_head, null);
        ll_mySubHead = (LinearLayout) head.findViewById(R.id.ll_mySubHead);
        hannelFragmentAdapter = new ChannelFragmentAdapter(getActivity());
        bindingView.list.setAdapter(hannelFragmentAdapter);
        // The header is added after the adapter, matching the order used in CollegeMySubFragment.
        bindingView.list.addHeaderView(head);

        userId = MyPreferences.getUserId();
        getData(0, userId);
        setListener();

    }

    @Override
    public int setContent() {
        return R.layout.fragment_my_sub;
    }

    private void getData(int offset, String userId) {
        ChannelRequest request = new ChannelRequest();
        request.setOffset(offset);
        request.setLimit(10);
        request.setUserId(userId);
        request.setCategory("");
        // Limit 10 and an empty category; the path's hashCode is the request code matched in
        // onNetRequestSuccess.
        NetRequest.post("channel/getChannelsOrRecommend", "channel/getChannelsOrRecommend".hashCode(), request, ChannelResponse.class, this);
    }

    private void setListener() {
        bindingView.list.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                getData(0, userId);
            }

            @Override
            public void onLoadMore() {
                // Example: with 10 items held, load-more asks for offset 10.
                getData(hannelFragmentAdapter.getCount(), userId);
            }
        });
    }


    @Override
    protected void onRefresh() {
        // The base class's refresh hook reloads the first page for the current userId.
        getData(0, userId);
    }

    @SuppressWarnings("unchecked")
    public void stopXlistAction() {

        if (bindingView.list != null) {
            bindingView.list.stopLoadMore();
            bindingView.list.stopRefresh();
        }
    }

    @Override
    public void onNetRequestSuccess(int what, String result) {
        stopXlistAction();
        if (what == "channel/getChannelsOrRecommend".hashCode()) {
            ChannelResponse r = JsonUtil.json2Object(result, ChannelResponse.class);
            if (r.getStatus() == 200) {
                getChannelsOrRecommend = true;
                // The offset comes from the request echoed in the reply, so a refresh reply and a
                // load-more reply each apply their own rule.
                ChannelRequest request = JsonUtil.json2Object(JsonUtil.getKeyValue(result, "request"), ChannelRequest.class);
                MyPreferences.setMysub(r.getData().isMySub());
                if (r.getData().isRecommend()) {//是推荐内容则显示推荐订阅头部
                    ll_mySubHead.setVisibility(View.VISIBLE);
                    bindingView.list.setPullRefreshEnable(false);
                } else {
                    ll_mySubHead.setVisibility(View.GONE);
                    bindingView.list.setPullRefreshEnable(true);
                }

                // Offset 0 replaces the list, and any other offset appends to it.
                if (request.getOffset() == 0) {
                    hannelFragmentAdapter.setList(r.getData().getList());
                } else {
                    hannelFragmentAdapter.addList(r.getData().getList());
                }
                hannelFragmentAdapter.notifyDataSetChanged();

                if (r.getData().isHasMore()) {
                    bindingView.list.setPullLoadEnable(true);
                } else {
                    bindingView.list.setPullLoadEnable(false);
                }
            } else {
                Util.toast(getActivity(), r.getMessage());
            }

            // Runs for every reply to this request, status 200 or not, so the loading state ends
            // even when only a toast reports the problem.
            showContentView();
        }
    }

    @Override
    public void onNetRequestFailed(int what, String reason, String url, int errorCode) {
        super.onNetRequestFailed(what, reason, url, errorCode);
        stopXlistAction();
        if (!getChannelsOrRecommend) {
            showError();
        }
    }

    //event接收消息
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void upData(UpdateEntity updateEntity) {
        ChannelRequest request = new ChannelRequest();
        request.setOffset(0);
        request.setLimit(10);
        // The field is updated too, so later pull-refresh and load-more requests use this id.
        userId = MyPreferences.getUserId();
        request.setUserId(userId);
        request.setCategory("");
        NetRequest.post("channel/getChannelsOrRecommend", "channel/getChannelsOrRecommend".hashCode(), request, ChannelResponse.class, this);

    }


    @Override
    public void onDestroy() {
        //解绑

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
