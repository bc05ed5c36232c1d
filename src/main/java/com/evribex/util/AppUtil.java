/*
 * Reads device and package facts and the system brightness, and sends analytics events. Brightness
 * and tracking use the application object from ManagerApplication instead of a passed context.
 */
package com.evribex.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.evribex.app.ManagerApplication;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Device and app facts of the old version.
 */
public class AppUtil {

	/** BRAND and MODEL of the device. */
	public static Map<String, String> getDeviceInfo() {
		// A new map on each call, so callers may change it freely.
		Map<String, String> info = new HashMap<>();
		info.put("BRAND", Build.BRAND);
		info.put("MODEL", Build.MODEL);
		return info;
	}

	public static String getAppVersionCode(Context context) {
		try {
			return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			// An empty string, not an exception, when the package info cannot be found.
			return "";
		}
	}

	/** The system screen brightness, 0 to 1. */
	public static float getSystemBrightness() {
		// 255 is the default when the setting is absent, giving 1.0. A stored 128 gives 128 / 255
		// = about 0.502.
		int value = Settings.System.getInt(ManagerApplication.getApplication().getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS, 255);
		return value / 255f;
	}

	/** Tracks an analytics event with its properties. */
	public static void SensorsDataPointUtil(String event, JSONObject properties) {
		// Uses the SDK's shared instance for the application, so events go to whatever
		// SensorsDataAPI setup the app made.
		SensorsDataAPI.sharedInstance(ManagerApplication.getApplication()).track(event, properties);
	}
}
