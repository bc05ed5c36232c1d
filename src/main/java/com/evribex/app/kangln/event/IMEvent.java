/*
 * Empty event type; its class is its only payload.
 */
package com.evribex.app.kangln.event;

public class IMEvent {

    /**
     * 进入聊天界面
     */
    public IMEvent() {
    }
}
