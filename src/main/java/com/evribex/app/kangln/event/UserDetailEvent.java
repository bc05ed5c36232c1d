/*
 * Marker event without data; only its type matters.
 */
package com.evribex.app.kangln.event;

public class UserDetailEvent {

    /**
     * 刷新个人信息界面
     */
    public UserDetailEvent() {
    }
}
