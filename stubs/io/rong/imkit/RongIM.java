// Stand-in for the RongCloud IM kit's RongIM (a messaging service). No IM server is reached: there are
// no conversations or messages, and a conversation opens the app's own chat screen by the
// rong://<package>/conversation/<type>?targetId=..&title=.. address that ChatActivity reads.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RongIM {

    public interface ConversationBehaviorListener {
    }

    private static final RongIM instance = new RongIM();
    private static ConversationBehaviorListener conversationBehaviorListener;

    public static RongIM getInstance() {
        return instance;
    }

    /**
     * The listener is only stored and never called, whereas RongCloud's kit tells it of clicks in
     * a conversation.
     */
    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        conversationBehaviorListener = listener;
    }

    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback,
                                    Conversation.ConversationType... types) {
        // Every query answers at once with nothing: no conversations, no history, 0 unread, a
        // clear that always succeeds; RongCloud's kit reads its message store.
        callback.onSuccess(new ArrayList<Conversation>());
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId,
                                   int count, RongIMClient.ResultCallback<List<Message>> callback) {
        callback.onSuccess(new ArrayList<Message>());
    }

    public void getUnreadCount(RongIMClient.ResultCallback<Integer> callback, Conversation.ConversationType... types) {
        callback.onSuccess(0);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          RongIMClient.ResultCallback<Boolean> callback) {
        callback.onSuccess(true);
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetUserId, title);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath(type.name().toLowerCase(Locale.US))
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
