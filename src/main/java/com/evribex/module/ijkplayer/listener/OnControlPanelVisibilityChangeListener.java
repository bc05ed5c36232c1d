/*
 * Callback that receives true or false as a control panel is shown or hidden.
 */
package com.evribex.module.ijkplayer.listener;

public interface OnControlPanelVisibilityChangeListener {
	void change(boolean isShowing);
}
