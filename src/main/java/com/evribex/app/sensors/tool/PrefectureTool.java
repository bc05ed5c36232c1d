/*
 * Builds and sends analytics events for a zone screen through the shared SensorsDataApiManage
 * tracker, always under the event name re_zone. One put records entering a zone from a
 * DivisionEntity, and the other records a click on a live course inside a zone, combining the
 * course bean with the zone's head data. Both stamp the current user, the platform, the from and
 * current page names kept by SensorsKit, and the local time in milliseconds.
 */
package com.evribex.app.sensors.tool;

import com.evribex.app.App;
import com.evribex.app.config.AppConfig;
import com.evribex.app.division.bean.DivisionDetailTabLiveBean;
import com.evribex.app.division.bean.DivisionEntity;
import com.evribex.app.division.bean.DivisionHeadData;
import com.evribex.app.sensors.SensorsDataApiConstant;
import com.evribex.app.sensors.SensorsDataApiManage;
import com.evribex.app.workstation.FinalKit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专区
 */
public class PrefectureTool extends BaseTool implements SensorsDataApiConstant {
	private String type = "";
	private String page_location = "";
	private static PrefectureTool tool;

	private PrefectureTool(String type) {
		this.type = type;
	}

	public String getPage_location() {
		return page_location;
	}

	public void setPage_location(String page_location) {
		this.page_location = page_location;
	}

	/**
	 * Lazily creates one shared instance; later calls return that same instance and ignore the
	 * type they pass, so the first caller's type is the one kept.
	 */
	public static synchronized PrefectureTool getInstance(String type) {
		if (tool == null) {
			tool = new PrefectureTool(type);
		}
		return tool;
	}

	/**
	 * Entry event: a null bean sends nothing, and the event_type label here marks entering, unlike
	 * the click label in the other overload.
	 */
	public void put(DivisionEntity bean) {
		if (bean == null) {
			return;
		}
		try {
			JSONObject properties = new JSONObject();
			properties.put("userid", FinalKit.fetchLong(AppConfig.Companion.getUSER_ID()));
			properties.put("zonename", bean.getTitle());
			properties.put("zoneid", bean.getId());
			properties.put("event_type", "进入");
			properties.put("platform", "android");
			properties.put("frompage_name", SensorsKit.Companion.getFromName());
			properties.put("currentpage_name", SensorsKit.Companion.getCurrentName());
			properties.put("operation_tm", System.currentTimeMillis());
			SensorsDataApiManage.getSensorsDataApiManageInstance().trackClick(SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(App.Companion.get()), "re_zone", properties);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Click event: the zone name and ID come from headData, while the content name and ID come
	 * from the clicked live course bean.
	 */
	public void put(DivisionDetailTabLiveBean.Data bean, DivisionHeadData headData) {
		if (bean == null) {
			return;
		}
		try {
			JSONObject properties = new JSONObject();
			properties.put("userid", FinalKit.fetchLong(AppConfig.Companion.getUSER_ID()));
			properties.put("zonename", headData.getTitle());
			properties.put("zoneid", headData.getId());
			properties.put("contentname", bean.getCourseName());
			properties.put("contentid", bean.getId());
			properties.put("event_type", "点击");
			properties.put("platform", "android");
			properties.put("frompage_name", SensorsKit.Companion.getFromName());
			properties.put("currentpage_name", SensorsKit.Companion.getCurrentName());
			properties.put("operation_tm", System.currentTimeMillis());
			SensorsDataApiManage.getSensorsDataApiManageInstance().trackClick(SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(App.Companion.get()), "re_zone", properties);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
