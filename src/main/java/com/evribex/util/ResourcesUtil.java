package com.evribex.util;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.evribex.app.ManagerApplication;

/**
 * Requires ManagerApplication to be initialised before any call.
 */
public class ResourcesUtil {

	public static Resources getResource(){
		return ManagerApplication.getApplication().getResources();
	}
	
    /**
     * 获取颜色
     * @param resid 颜色id
     * @return 颜色值
     */
	public static int getColor(int resid){
		// Resolves against the application's theme-less resources; themed attributes are not
		// applied.
		return getResource().getColor(resid);
	}
	
    /**
     * 获取Drawable对象
     * @param resid drawable的id
     * @return drawable对象
     */
	public static Drawable getDrawable(int resid){
		return getResource().getDrawable(resid);
	}
	
    /**
     * 获取String[]对象
     * @param resid string[]的id
     * @return string[]对象
     */
	public static String[] getStringArray(int resid){
		return getResource().getStringArray(resid);
	}
	
    /**
     * 获取strings的String对象
     * @param resid strings的id
     * @return string对象
     */
	public static String getString(int resid){
		return getResource().getString(resid);
	}

    public static float getDimens(int resId){
        return getResource().getDimension(resId);
    }
}
