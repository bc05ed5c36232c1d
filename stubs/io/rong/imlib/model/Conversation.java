// Stand-in for the RongCloud IM SDK's Conversation: a chat with one target.
package io.rong.imlib.model;

public class Conversation {

    /**
     * Only PRIVATE and SYSTEM exist here; RongCloud's enum also has GROUP, CHATROOM and others.
     */
    public enum ConversationType {
        PRIVATE,
        SYSTEM
    }

    private final ConversationType conversationType;
    private final String targetId;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }
}
