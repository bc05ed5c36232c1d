/*
 * Immutable wrapper that carries one RongIM UserInfo object, passed in at construction and read
 * back unchanged.
 */
package com.evribex.app.workstation.serveword.event;

/**
 * A chat user's name and picture arrived.
 */
public class UserInfoEvent {
	private io.rong.imlib.model.UserInfo userInfo;

	public UserInfoEvent(io.rong.imlib.model.UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public io.rong.imlib.model.UserInfo getUserInfo() {
		return userInfo;
	}
}
