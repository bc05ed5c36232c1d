/*
 * Fragment that shows one RongIM conversation. When its view is created, it reads the target id
 * and conversation type from the hosting activity's intent data and asks RongIM for stored
 * messages. It shows the empty-state view when none come back or the request fails. It also acts
 * as a user-info provider, and hideInput removes the input bar for read-only conversations.
 */
package com.evribex.app.workstation.serveword.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evribex.app.R;

import java.util.List;
import java.util.Locale;

import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.location.IUserInfoProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * One conversation of the workstation's chat: its messages and the input bar. The conversation is
 * the one the activity was opened on (rong://<package>/conversation/<type>?targetId=..).
 */
public class ChatFrag extends Fragment implements IUserInfoProvider {
    private View inputBar;
    private TextView emptyView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        inputBar = view.findViewById(R.id.chat_input_bar);
        emptyView = view.findViewById(R.id.chat_empty);
        // Both this and getConversationType read the activity's intent, so they only work while
        // the fragment is attached. With no data URI, the target id is null and the type is
        // PRIVATE.
        Uri uri = getActivity().getIntent().getData();
        String targetId = uri == null ? null : uri.getQueryParameter("targetId");
        // Passes -1 as the starting message id and 20 as the count, which asks for up to 20
        // messages.
        RongIM.getInstance().getHistoryMessages(getConversationType(), targetId, -1, 20,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        emptyView.setVisibility(messages == null || messages.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                });
        return view;
    }

    /** The conversation's type, from the last segment of the address (private or system). */
    public Conversation.ConversationType getConversationType() {
        Uri uri = getActivity().getIntent().getData();
        String type = uri == null ? null : uri.getLastPathSegment();
        // The last segment is upper-cased with a fixed locale before the enum lookup, so "system"
        // gives SYSTEM on any device locale.
        return type == null ? Conversation.ConversationType.PRIVATE
                : Conversation.ConversationType.valueOf(type.toUpperCase(Locale.US));
    }

    /** System conversations are read only. */
    public void hideInput() {
        // Before onCreateView the bar does not exist yet, so this call does nothing.
        if (inputBar != null) {
            inputBar.setVisibility(View.GONE);
        }
    }

    /** The chat service hands over no user profiles, so the conversation keeps its title. */
    @Override
    public void getUserInfo(String userId, UserInfoCallback callback) {
        callback.onGotUserInfo(null);
    }
}
