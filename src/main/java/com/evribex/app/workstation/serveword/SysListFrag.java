/*
 * Pages through messages of the RongIM SYSTEM conversation whose target is "system", ten at a
 * time. updateUI refreshes the user detail and stored token as ChatListFrag does, then loads the
 * newest page. Pull-to-refresh reloads that page, and load-more appends the page before the last
 * message shown. All three paths end in getImMessage, which fills mConversationList, the list
 * SysListAdapter draws, and clicking an item hands it to App.deltSysArray and asks the host
 * activity to recount unread system messages.
 */
package com.evribex.app.workstation.serveword;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.seltalio.plugin.afinal.fragment.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;
import com.evribex.app.App;
import com.evribex.app.R;
import com.evribex.app.network.KlnUrlConfig;
import com.evribex.app.workstation.FinalKit;
import com.evribex.app.workstation.bean.KlnInfo;
import com.evribex.app.workstation.bean.User;
import com.evribex.ui.module.serveword.ServeWordActivity;
import com.evribex.ui.module.serveword.SysListAdapter;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * des  系统消息碎片
 */
public class SysListFrag extends BaseFragment implements SysListAdapter.OnSysListAdapterLister, OnRefreshListener, OnLoadMoreListener {

    static String TAG = "SysListFrag";
    private SmartRefreshLayout smart_layout;
    private RecyclerView recycler_view;
    private LinearLayout none_data_view;

    SysListAdapter mConversationAdapter;
    /**
     * Shared with SysListAdapter and changed only in place; onLoadMore uses its last element's
     * message id as the anchor for the next page.
     */
    List<Message> mConversationList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chatlist;
    }

    @Override
    protected void doCreateEvent(View rootView) {
        super.doCreateEvent(rootView);
        smart_layout = rootView.findViewById(R.id.smart_layout);
        recycler_view = rootView.findViewById(R.id.recycler_view);
        none_data_view = rootView.findViewById(R.id.none_data_view);
        // initview must come first, since the message callback calls notifyDataSetChanged on the
        // adapter built there.
        initview();
        updateUI();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void initview() {
        // The fragment is both listeners, so pull and load-more gestures call onRefresh and
        // onLoadMore below.
        smart_layout.setOnRefreshListener(this);
        smart_layout.setOnLoadMoreListener(this);
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view.setAdapter(mConversationAdapter = new SysListAdapter(getContext(), R.layout.item_sys_conversation, mConversationList));
        mConversationAdapter.setLister(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    public void updateUI() {

        final SimpleUrlRequest.Api api = Kalle.get(KlnUrlConfig.Companion.getInfo())
                .setHeader(KlnUrlConfig.Companion.getHEAD(), FinalKit.fetchString(KlnUrlConfig.Companion.getKEY_ACCESS_TOKEY()))
                .param("types", "userDetail");
        api.perform(new SimpleCallback<KlnInfo>() {
            @Override
            public void onResponse(SimpleResponse<KlnInfo, String> response) {
                if (response != null && response.succeed() != null) {
                    if (response.succeed().getData() != null) {
                        App.Companion.get().setKln_user(response.succeed().getData().getUserDetail());
                        User kln_user = App.Companion.get().getKln_user();
                        FinalKit.putString(KlnUrlConfig.Companion.getKEY_ACCESS_TOKEY(), kln_user.getxAccessToken());
                    }
                } else {
                    return;
                }
                // Reached only when the user-detail call returned a body; -1 with isLoadMore false
                // is the same first-page request that onRefresh makes, so the list is replaced,
                // not appended.
                getImMessage(-1, false);
            }
        });
    }

    @Override
    public void rootItemClick(@NotNull Message m) {
        // A click does not open the message; App.deltSysArray receives it, and the host, which
        // must be a ServeWordActivity, recounts unread system messages.
        App.Companion.get().deltSysArray(m);
        ((ServeWordActivity) getActivity()).getUnSysMessageCount();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Fewer than 10 loaded items means the first page was not full, so no older page is
        // requested; with 7 items it returns, while with 10 it asks for messages before item 10's
        // id.
        if (mConversationList == null || mConversationList.size() < 10 || mConversationList.get(mConversationList.size() - 1) == null)
            return;
        getImMessage(mConversationList.get(mConversationList.size() - 1).getMessageId(), true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getImMessage(-1, false);
    }

    private void getImMessage(int last_message_id, final boolean isLoadMore) {

        // The page size of 10 here is the threshold onLoadMore checks.
        RongIM.getInstance().getHistoryMessages(Conversation.ConversationType.SYSTEM, "system", last_message_id, 10, new RongIMClient.ResultCallback<List<Message>>() {

            @Override
            public void onSuccess(List<Message> messages) {
                // Both indicators are finished on every success, so one callback serves either
                // gesture.
                smart_layout.finishRefresh();
                smart_layout.finishLoadMore();
                if (!isLoadMore) {
                    mConversationList.clear();
                }
                mConversationList.addAll(messages);
                // The empty view appears only after a refresh with no results; a load-more
                // returning nothing leaves it hidden, so 20 shown plus 0 new keeps 20 rows.
                if (!isLoadMore && mConversationList.size() <= 0) {
                    none_data_view.setVisibility(View.VISIBLE);
                } else {
                    none_data_view.setVisibility(View.GONE);
                }
                mConversationAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

}
