/*
 * Binds each RongIM Conversation to a row showing its target id and forwards row taps to an
 * optional listener.
 */
package com.evribex.ui.module.serveword;

import android.content.Context;
import android.view.View;

import com.evribex.app.R;
import com.evribex.app.adapter.CommonAdapter;
import com.evribex.app.adapter.CommonViewHolder;

import java.util.List;

import io.rong.imlib.model.Conversation;

/**
 * The doctor's chats: one row a conversation, by its target; a tap goes to the lister.
 */
public class ChatListAdapter extends CommonAdapter<Conversation> {
    /**
     * May stay null; taps are then ignored.
     */
    private OnChatListAdapterLister lister;

    public interface OnChatListAdapterLister {
        void rootItemClick(Conversation m);
    }

    public ChatListAdapter(Context context, int layoutId, List<Conversation> datas) {
        super(context, layoutId, datas);
    }

    public void setLister(OnChatListAdapterLister lister) {
        this.lister = lister;
    }

    @Override
    public void convert(CommonViewHolder holder, final Conversation conversation) {
        // Shows the target id as it is, not a display name.
        holder.setText(R.id.conversation_name, conversation.getTargetId());
        // A new listener on every bind keeps a recycled row tied to the conversation it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, so a listener set after binding still gets taps.
                if (lister != null) {
                    lister.rootItemClick(conversation);
                }
            }
        });
    }
}
