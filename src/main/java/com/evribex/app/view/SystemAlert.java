/*
 * An AlertDialog whose window has no dim behind it and no default background, and which fills the
 * screen in both directions.
 */
package com.evribex.app.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Window;
import android.view.WindowManager;

public class SystemAlert extends AlertDialog{
	
	private Window mWindow;
	
	public SystemAlert(Context context) {
		super(context);
		mWindow = getWindow();
		mWindow.setDimAmount(0f);                                            /*去除背景变暗*/
		mWindow.setBackgroundDrawable(new BitmapDrawable());      /*去除背景*/
		WindowManager.LayoutParams windowManager = mWindow.getAttributes();
		windowManager.width = WindowManager.LayoutParams.MATCH_PARENT;      /*填充屏幕*/
		windowManager.height = WindowManager.LayoutParams.MATCH_PARENT;
	}

	@Override
	public void show() {
		super.show();
		// The constructor only edits the attribute object it got back from the window. This call
		// applies the full-screen size to the window once it is showing.
		mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);      /*填充屏幕*/
	}
}
