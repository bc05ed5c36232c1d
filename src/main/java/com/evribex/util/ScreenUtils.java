package com.evribex.util;

/**
 * The old version's name of the screen size helper; it is the current version's
 * com.evribex.app.completeuserinfo.util.ScreenUtils.
 */
public class ScreenUtils extends com.evribex.app.completeuserinfo.util.ScreenUtils {
}
