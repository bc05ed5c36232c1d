package com.evribex.ui.view;

import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 轨道效果实现 类
 */
public class OrbitAnimation extends Animation {

	private float centerX;
	private float centerY;
	private float radius;
	private float startAngle;
	private float endAngle;
	
	/**
	 * 
	 * @param startAn 起始角度
	 * @param endAn 终止角度
	 * @param diameter 轨道直径
	 */
	public OrbitAnimation(float startAn, float endAn, float diameter, float centerPointX, float centerPointY)
	{
		centerX = centerPointX;
		centerY = centerPointY;
		startAngle = startAn;
		endAngle = endAn;
		radius = diameter / 2;
	}
	
	/* (non-Javadoc)
	 * @see android.view.animation.Animation#applyTransformation(float, android.view.animation.Transformation)
	 */
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) 
	{
		Matrix matrix = t.getMatrix();
		// Equal angles leave the matrix untouched, so the animated view is drawn without any
		// transform for the whole run.
		if (startAngle == endAngle)
			return;
		else
		{
			// Linear interpolation between the two angles, e.g. start 0, end 90, interpolatedTime
			// 0.5 gives 45 degrees.
			float angle = startAngle + (endAngle - startAngle) * interpolatedTime;
			// The view circles the center point at half the diameter, starting from its own
			// direction from the center; a zero center leaves it in place.
			float scale = centerX == 0 && centerY == 0 ? 0 : radius / (float) Math.hypot(centerX, centerY);
			matrix.setRotate(angle);
			matrix.preTranslate(centerX, centerY);				
			matrix.postTranslate(- centerX * scale, - centerY * scale);
			// Rotating back by the same angle after moving cancels the view's own spin, so it
			// travels along the orbit while keeping its orientation.
			matrix.postRotate(- angle);
		}
	}



}
