/*
 * Marker event with no data; only its type carries meaning.
 */
package com.evribex.app.kangln.event;

public class ChatEvent {

    /**
     * 进入聊天界面
     */
    public ChatEvent() {
    }
}
