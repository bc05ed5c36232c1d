package com.evribex.app.view.autoviewpager.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class CustomTransformer implements ViewPager.PageTransformer {
	
	/**
	 * Smallest vertical scale; the default of 1 means pages never shrink.
	 */
	private float MIN_SCALE = 1f;
	
	
	public float getMIN_SCALE() {
		return MIN_SCALE;
	}
	
	public void setMIN_SCALE(float MIN_SCALE) {
		this.MIN_SCALE = MIN_SCALE;
	}
	
	public CustomTransformer() {
	}
	
	public CustomTransformer(float min_scale) {
		MIN_SCALE = min_scale;
	}
	
	@Override
	public void transformPage(View view, float position) {
		if (position < -1) { // [-Infinity,-1)
			// This page is way off-screen to the left.
			view.setScaleY(MIN_SCALE);
			
		} else if (position <= 1) { // [-1,1]
			// Shrinks the page as it leaves the centre, down to MIN_SCALE. Example: position 0.3
			// with MIN_SCALE 0.8 gives max(0.8, 0.7) = 0.8.
			view.setScaleY(Math.max(MIN_SCALE, 1 - Math.abs(position)));
			
		} else { // (1,+Infinity]
			// This page is way off-screen to the right.
			view.setScaleY(MIN_SCALE);
		}
	}
}
