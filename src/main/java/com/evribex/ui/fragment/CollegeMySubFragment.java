/*
 * Loads a paged channel list into an XListView with a header row, showing either the user's
 * subscriptions or recommendations, as the server decides. onCreateView registers with EventBus,
 * attaches the adapter and header, then asks for offset 0 with the stored user id. Pull-refresh,
 * load-more, the retry text and UpdateEntity events all send the same request, and
 * onNetRequestSuccess recognises the reply by the hash of its path. The offset echoed back in the
 * reply's "request" field decides whether a page replaces or extends the list. After one
 * successful load, later failures keep the old content instead of showing the disconnect view.
 */
package com.evribex.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evribex.app.R;
import com.evribex.cache.sp.MyPreferences;
import com.evribex.callback.PerfectClickListener;
import com.evribex.entity.local.UpdateEntity;
import com.evribex.entity.network.ChannelRequest;
import com.evribex.entity.network.ChannelResponse;
import com.evribex.module.nohttp.NetRequest;
import com.evribex.ui.adapter.ChannelFragmentAdapter;
import com.evribex.ui.base.BaseFragment;
import com.evribex.ui.view.xlist.XListView;
import com.evribex.util.DisconnectUtil;
import com.evribex.util.JsonUtil;
import com.evribex.util.Util;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class CollegeMySubFragment extends BaseFragment {
    private LinearLayout ll_collele_disconnect;
    private LinearLayout ll_viewDisconnect;
    private TextView tv_LoadAgain;
    private XListView list;
    /**
     * Its item count doubles as the offset for the next page.
     */
    private ChannelFragmentAdapter hannelFragmentAdapter;
    private LinearLayout ll_mySubHead;
    /**
     * Read once in onCreateView; upData reads the stored id on its own and leaves this field
     * unchanged.
     */
    private String userId = "";
    /**
     * Becomes true after the first 200 response and is never reset.
     */
    private boolean getChannelsOrRecommend = false;
    private View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_sub, null);
        ll_collele_disconnect = (LinearLayout) view.findViewById(R.id.ll_collele_disconnect);
        ll_viewDisconnect = (LinearLayout) view.findViewById(R.id.ll_viewDisconnect);
        tv_LoadAgain = (TextView) view.findViewById(R.id.tv_LoadAgain);

        // The guard avoids a second registration if the view is created again while this instance
        // is still registered; unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        list = (XListView) view.findViewById(R.id.list);
        View head = inflater.inflate(R.layout.college_mysub_head, null);
        ll_mySubHead = (LinearLayout) head.findViewById(R.id.ll_mySubHead);
        hannelFragmentAdapter = new ChannelFragmentAdapter(getActivity());
        list.setAdapter(hannelFragmentAdapter);
        list.addHeaderView(head);

        userId = MyPreferences.getUserId();
        getData(0, userId);
        setListener();

        return view;
    }
    private void getData(int offset, String userId) {
        ChannelRequest request = new ChannelRequest();
        request.setOffset(offset);
        request.setLimit(10);
        request.setUserId(userId);
        request.setCategory("");
        // The request code is the path's hashCode, the same value onNetRequestSuccess compares
        // against.
        NetRequest.post("channel/getChannelsOrRecommend", "channel/getChannelsOrRecommend".hashCode(), request, ChannelResponse.class, this);
    }
    private void setListener() {
        list.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {getData(0,userId);
            }

            @Override
            public void onLoadMore() {
                // The offset is the number of items already held. Example: with 20 items in the
                // adapter and a limit of 10, the next request asks for offset 20.
                getData(hannelFragmentAdapter.getCount(), userId);
            }
        });
        tv_LoadAgain.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                getData(0, userId);
            }
        });
    }



    @SuppressWarnings("unchecked")
    public void stopXlistAction() {
        if (list != null) {
            list.stopLoadMore();
            list.stopRefresh();
        }
    }

    @Override
    public void onNetRequestSuccess(int what, String result) {
        // Refresh and load-more spinners stop for every reply, before checking which request it
        // was.
        stopXlistAction();
        if(what ==  "channel/getChannelsOrRecommend".hashCode()){
            ChannelResponse r =  JsonUtil.json2Object(result, ChannelResponse.class);
            if (r.getStatus() == 200) {
                getChannelsOrRecommend = true;
                DisconnectUtil.hideMainDisconnect(ll_viewDisconnect, ll_collele_disconnect);
                // The offset is read from the echoed request rather than local state, so each
                // reply applies its own replace-or-append rule.
                ChannelRequest request = JsonUtil.json2Object(JsonUtil.getKeyValue(result,"request"),ChannelRequest.class);
                MyPreferences.setMysub(r.getData().isMySub());
                // In recommend mode the header is shown and pull-refresh is turned off;
                // subscription mode does the reverse.
                if(r.getData().isRecommend()){//是推荐内容则显示推荐订阅头部
                    ll_mySubHead.setVisibility(View.VISIBLE);
                    list.setPullRefreshEnable(false);
                }else{
                    ll_mySubHead.setVisibility(View.GONE);
                    list.setPullRefreshEnable(true);
                }

                // Offset 0 replaces the whole list, and any other offset appends the new page.
                if(request.getOffset() == 0){
                    hannelFragmentAdapter.setList(r.getData().getList());
                }else{
                    hannelFragmentAdapter.addList(r.getData().getList());
                }
                hannelFragmentAdapter.notifyDataSetChanged();

                // Load-more stays enabled only while the server reports more items.
                if(r.getData().isHasMore()){
                    list.setPullLoadEnable(true);
                }else{
                    list.setPullLoadEnable(false);
                }
            } else {
                Util.toast(getActivity(),r.getMessage());
            }

        }
    }
    @Override
    public void onNetRequestFailed(int what, String reason, String url, int errorCode) {
        super.onNetRequestFailed(what, reason, url, errorCode);
        stopXlistAction();
        // The disconnect view is shown only if no load has succeeded yet.
        if(!getChannelsOrRecommend){
            DisconnectUtil.showMainDisconnect(ll_viewDisconnect, ll_collele_disconnect);
        }
    }

    //event接收消息
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void upData(UpdateEntity updateEntity){
        // Builds the same first-page request as getData, but with the user id stored at the moment
        // the event arrives.
        ChannelRequest request = new ChannelRequest();
        request.setOffset(0);
        request.setLimit(10);
        request.setUserId(MyPreferences.getUserId());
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
