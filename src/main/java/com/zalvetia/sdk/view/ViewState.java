/*
 * Holds public, mutable view state: the view, cancel and close flags, and a listener.
 */
package com.zalvetia.sdk.view;

import android.view.View;

import com.zalvetia.sdk.listener.CustomInterface;

public class ViewState {
	public View view;
	public boolean cancelable;
	public boolean closable;
	public CustomInterface listener;
}
