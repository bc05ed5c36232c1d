/*
 * Full-width, content-high focusable popup whose goonplay and notplay buttons share the caller's
 * click listener, which tells them apart by view id. Lifting a finger above the pop_layout area
 * dismisses the popup and undims the activity window.
 */
package com.evribex.ui.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.evribex.app.R;

/**
 * 非wifi播放
 */
public class NonetNotifyPopupwindow extends PopupWindow {
	private View mPopView;
	private LinearLayout btn_goOnPlay, btn_notPlay;
	public NonetNotifyPopupwindow(final Activity context, View.OnClickListener itemsOnClick) {
		mPopView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.nonet_notify_popupwindow, null);//加载视图布局
		btn_goOnPlay = (LinearLayout) mPopView.findViewById(R.id.goonplay);
		btn_notPlay = (LinearLayout) mPopView.findViewById(R.id.notplay);
		// 设置按钮监听
		btn_goOnPlay.setOnClickListener(itemsOnClick);
		btn_notPlay.setOnClickListener(itemsOnClick);
		setContentView(mPopView);
		setWidth(WindowManager.LayoutParams.MATCH_PARENT);    //设置窗口宽度
		setHeight(WindowManager.LayoutParams.WRAP_CONTENT); //设置窗口高度
		setFocusable(true);
		mPopView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// Both values are in mPopView coordinates. With pop_layout's top at 600, lifting
				// at y 300 dismisses and lifting at y 700 does nothing; returning true consumes
				// every touch either way.
				final int height = mPopView.findViewById(R.id.pop_layout).getTop();
				int y=(int) event.getY();
				if(event.getAction()==MotionEvent.ACTION_UP){
					if(y<height){
						dismiss();
						// Sets alpha back to 1 and clears the dim flag so the activity no longer
						// looks darkened once the popup is gone.
						WindowManager.LayoutParams params = context.getWindow().getAttributes();
						params.alpha = 1f;
						context.getWindow().setAttributes(params);
						context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
					}
				}				
				return true;
			}
		});
	}
	
}
