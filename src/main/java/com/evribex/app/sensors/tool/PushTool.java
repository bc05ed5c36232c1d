/*
 * Sends a re_pageview analytics event when a page is opened from a push notification, with the
 * from-page fixed to the push label and the current time in milliseconds.
 */
package com.evribex.app.sensors.tool;

import com.evribex.app.App;
import com.evribex.app.sensors.SensorsDataApiConstant;
import com.evribex.app.sensors.SensorsDataApiManage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送：各个页面
 */
public class PushTool extends BaseTool implements SensorsDataApiConstant {
	private static PushTool tool;

	/**
	 * Lazily created single shared instance, guarded by synchronization on the class.
	 */
	public static synchronized PushTool getInstance() {
		if (tool == null) {
			tool = new PushTool();
		}
		return tool;
	}

	/**
	 * Only a null url skips the event; an empty or null currentPageName falls back to the page
	 * name SensorsKit currently holds.
	 */
	public void put(String url, String currentPageName) {
		if (url == null) {
			return;
		}
		try {
			JSONObject properties = new JSONObject();
			properties.put("name", SensorsKit.Companion.getCurrentName());
			properties.put("platform", "android");
			properties.put("frompage_name", "推送");
			if (currentPageName == null || "".equals(currentPageName)) {
				properties.put("currentpage_name", SensorsKit.Companion.getCurrentName());
			} else {
				properties.put("currentpage_name", currentPageName);
			}
			properties.put("operation_tm", System.currentTimeMillis());
			SensorsDataApiManage.getSensorsDataApiManageInstance().trackClick(SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(App.Companion.get()), "re_pageview", properties);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
