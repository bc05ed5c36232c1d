/*
 * Single no-argument callback for a player back event.
 */
package com.evribex.module.ijkplayer.listener;

public interface OnPlayerBackListener {
	void onPlayerBack();
}
