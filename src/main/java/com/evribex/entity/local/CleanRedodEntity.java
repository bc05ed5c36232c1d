/*
 * Carries only the id of the channel whose red dot should be cleared. Listeners read it to know
 * which one.
 */
package com.evribex.entity.local;

/**
 * Event posted when a channel with a red dot is opened, naming the channel whose dot is cleared.
 */
public class CleanRedodEntity {
    private String channelId;

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
