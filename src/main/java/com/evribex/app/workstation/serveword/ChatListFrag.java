/*
 * Lists the user's private RongIM conversations. Each updateUI first fetches the user detail with
 * the stored token, saves the returned user on App and writes its xAccessToken back as the token.
 * Only then does it ask RongIM for PRIVATE conversations, refilling mConversationList, the list
 * ChatListAdapter draws. A row click clears that conversation's unread state and opens the chat
 * while the clear runs; when the clear succeeds, the list is reloaded and the host activity's
 * unread count is refreshed.
 */
package com.evribex.app.workstation.serveword;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.seltalio.plugin.afinal.alert.EToast;
import com.seltalio.plugin.afinal.fragment.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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
import com.evribex.ui.module.serveword.ChatListAdapter;
import com.evribex.ui.module.serveword.ServeWordActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ChatListFrag extends BaseFragment  implements ChatListAdapter.OnChatListAdapterLister {


    public static String TAG = "ChatListFrag";

    RecyclerView recycler_view;
    LinearLayout none_data_view;
    SmartRefreshLayout smart_layout;

    /**
     * Handed to ChatListAdapter in initview; updates clear and refill this same instance and then
     * notify the adapter, rather than assigning a new list.
     */
    List<Conversation> mConversationList = new ArrayList<>();
    ChatListAdapter mConversationAdapter;


    @Override
    protected void doCreateEvent(View rootView) {
        super.doCreateEvent(rootView);

        recycler_view = rootView.findViewById(R.id.recycler_view);
        smart_layout = rootView.findViewById(R.id.smart_layout);
        none_data_view = rootView.findViewById(R.id.none_data_view);

        // initview has to run first, because the conversation callback in updateUI calls
        // notifyDataSetChanged on the adapter it creates.
        initview();
        updateUI();
    }

    private void initview() {
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view.setAdapter(mConversationAdapter = new ChatListAdapter(getContext(), R.layout.item_conversation, mConversationList));
        mConversationAdapter.setLister(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void updateUI() {

        final String token = FinalKit.fetchString(KlnUrlConfig.Companion.getKEY_ACCESS_TOKEY());
        final SimpleUrlRequest.Api api = Kalle.get(KlnUrlConfig.Companion.getInfo())
                .setHeader(KlnUrlConfig.Companion.getHEAD(), token)
                .param("types", "userDetail");
        api.perform(new SimpleCallback<KlnInfo>() {


            @Override
            public void onResponse(SimpleResponse<KlnInfo, String> response) {

                // A null response or a missing success body stops here and the conversation list
                // is not reloaded; a success with null data still goes on to load conversations,
                // keeping the old token.
                if (response != null && response.succeed() != null) {

                    if (response.succeed().getData() != null) {
                        App.Companion.get().setKln_user(response.succeed().getData().getUserDetail());
                        User kln_user = App.Companion.get().getKln_user();
                        FinalKit.putString(KlnUrlConfig.Companion.getKEY_ACCESS_TOKEY(), kln_user.getxAccessToken());
                    }
                } else {
                    return;
                }

                RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {

                    @Override
                    public void onSuccess(List<Conversation> conversations) {

                        // An empty or null result only shows the empty view; previously loaded
                        // items stay in mConversationList and the adapter is not notified.
                        if (conversations != null && conversations.size() > 0) {
                            try {
                                none_data_view.setVisibility(View.GONE);
                                mConversationList.clear();
                                mConversationList.addAll(conversations);
                                mConversationAdapter.notifyDataSetChanged();
                            } catch (NullPointerException e) {
                            }

                        } else {
                            none_data_view.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                        // The RongIM error message is shown as a toast and the list is left as it
                        // was.
                        EToast.showToast(errorCode.getMessage());
                    }
                }, Conversation.ConversationType.PRIVATE);
            }

        });
    }

    @Override
    public void rootItemClick(@NotNull Conversation m) {
        // Runs asynchronously, so the chat below opens without waiting. updateUI and the
        // activity's unread count run only after a successful clear, and getActivity must be a
        // ServeWordActivity there.
        RongIM.getInstance().clearMessagesUnreadStatus(m.getConversationType() , m.getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                updateUI();
                ((ServeWordActivity)getActivity()).getUnreadCount();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
        // System conversations open through startConversation with the SYSTEM type; every other
        // type is opened as a private chat with the same target id.
        if (Conversation.ConversationType.SYSTEM == m.getConversationType()) {
            RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.SYSTEM, m.getTargetId(), "私聊");
        } else {
            RongIM.getInstance().startPrivateChat(getActivity(), m.getTargetId(), "私聊");
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chatlist;
    }
}
