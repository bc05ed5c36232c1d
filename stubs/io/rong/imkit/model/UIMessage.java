// Stand-in for the RongCloud IM kit's UIMessage, a message as a conversation screen shows it.
package io.rong.imkit.model;

import io.rong.imlib.model.Message;

public class UIMessage {
    private final Message.MessageDirection messageDirection;

    public UIMessage(Message.MessageDirection messageDirection) {
        this.messageDirection = messageDirection;
    }

    public Message.MessageDirection getMessageDirection() {
        return messageDirection;
    }
}
