/*
 * Marker event with no fields; posting it is the whole signal.
 */
package com.evribex.app.kangln.event;

public class EnterMainEvent {
    /**
     * 获取数据后，跳转到主页面
     */
    public EnterMainEvent() {
    }
}
