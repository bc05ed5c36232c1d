// Stand-in for the RongCloud push SDK's PushNotificationMessage, a pushed notice of a conversation
// (Serializable here, where the SDK's is Parcelable).
package io.rong.push.notification;

import io.rong.imlib.model.Conversation;

import java.io.Serializable;

public class PushNotificationMessage implements Serializable {
    private final String targetId;
    private final String targetUserName;
    private final Conversation.ConversationType conversationType;

    public PushNotificationMessage(String targetId, String targetUserName, Conversation.ConversationType conversationType) {
        this.targetId = targetId;
        this.targetUserName = targetUserName;
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }
}
