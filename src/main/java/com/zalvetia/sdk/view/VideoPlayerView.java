/*
 * Video view that fills all the space its parent offers instead of keeping the video's aspect
 * ratio; the other overrides only delegate to VideoView.
 */
package com.zalvetia.sdk.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.VideoView;

public class VideoPlayerView extends VideoView {
	
	public VideoPlayerView(Context context) {
		super(context);
	}
	
	public VideoPlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public VideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// With a default of 0, getDefaultSize returns the spec size under EXACTLY or AT_MOST and 0
		// under UNSPECIFIED; for example, EXACTLY 1080 gives 1080.
		int width = getDefaultSize(0, widthMeasureSpec);
		int height = getDefaultSize(0, heightMeasureSpec);
		// Replaces the aspect-fitted size that super.onMeasure stored.
		setMeasuredDimension(width, height);
	}
	
	/**
	 * 注册准备就绪监听器
	 * @param l 准备就绪监听器
	 */
	@Override
	public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
		super.setOnPreparedListener(l);
	}
}
