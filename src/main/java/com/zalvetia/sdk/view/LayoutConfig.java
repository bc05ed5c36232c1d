/*
 * Holds public, mutable settings for placing a view: anchor, size, gravity, margin and listener.
 */
package com.zalvetia.sdk.view;

import android.view.View;

import com.zalvetia.sdk.listener.CustomInterface;

public class LayoutConfig {
	public View anchorView;
	public boolean enabled;
	public CustomInterface listener;
	public int height;
	public int width;
	public int gravity;
	public int margin;
}
