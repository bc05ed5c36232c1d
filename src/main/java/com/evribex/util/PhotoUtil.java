/*
 * Converts pixels to dip through UnitUtil.
 */
package com.evribex.util;

import com.evribex.app.completeuserinfo.util.UnitUtil;

/**
 * Picture and size helpers of the old version.
 */
public class PhotoUtil {

	/** Pixels to dip on this screen, as the current version's UnitUtil counts them. */
	public static int px2dip(float px) {
		// The result is whatever UnitUtil.px2dip returns, rounding included.
		return UnitUtil.px2dip(px);
	}
}
