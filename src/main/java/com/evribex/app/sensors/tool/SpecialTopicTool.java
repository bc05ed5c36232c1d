/*
 * Sends a re_contentview analytics event when a special-topic item is viewed. The event carries
 * the type fixed when the shared instance was first created, the item's name and ID, and the page
 * names from SensorsKit.
 */
package com.evribex.app.sensors.tool;

import com.evribex.app.App;
import com.evribex.app.home.bean.SpecialInfoData;
import com.evribex.app.sensors.SensorsDataApiConstant;
import com.evribex.app.sensors.SensorsDataApiManage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专题
 */
public class SpecialTopicTool extends BaseTool implements SensorsDataApiConstant {
	private String type = "";
	private String page_location = "";
	private static SpecialTopicTool tool;

	private SpecialTopicTool(String type) {
		this.type = type;
	}

	public String getPage_location() {
		return page_location;
	}

	public void setPage_location(String page_location) {
		this.page_location = page_location;
	}

	/**
	 * The first call's type is kept; later calls return that instance whatever type they pass.
	 */
	public static synchronized SpecialTopicTool getInstance(String type) {
		if (tool == null) {
			tool = new SpecialTopicTool(type);
		}
		return tool;
	}

	public void put(SpecialInfoData bean) {
		if (bean == null) {
			return;
		}
		try {
			JSONObject properties = new JSONObject();
			properties.put("type", type);
			properties.put("name", bean.getName());
			// Appending an empty string sends the ID as a JSON string rather than a number.
			properties.put("contentid", bean.getId() + "");
			properties.put("platform", "android");
			properties.put("frompage_name", SensorsKit.Companion.getFromName());
			properties.put("currentpage_name", SensorsKit.Companion.getCurrentName());
			properties.put("operation_tm", System.currentTimeMillis());
			SensorsDataApiManage.getSensorsDataApiManageInstance().trackClick(SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(App.Companion.get()), "re_contentview", properties);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
