/*
 * Read-only message of the feedback conversation, holding its send time, a showTime flag, its
 * type, and the content and opinion texts.
 */
package com.evribex.entity.network;

/**
 * One message of the feedback conversation: type 0 is the user's opinion, type 1 the reply.
 */
public class MessagesEntity {
    private long sendContentTime;
    /**
     * Primitive, so false whenever the reply leaves it out.
     */
    private boolean showTime;
    private int type;
    private String content;
    private String opinion;

    public long getSendContentTime() {
        return sendContentTime;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getOpinion() {
        return opinion;
    }
}
