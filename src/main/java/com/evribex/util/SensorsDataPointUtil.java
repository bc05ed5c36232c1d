/*
 * Sends one analytics event through the Sensors Data SDK, attaching eventType and fromType
 * properties only for the three recognised read-more actions.
 */
package com.evribex.util;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.evribex.app.ManagerApplication;

import org.json.JSONObject;

/**
 * 神策数据统计工具类
 *
 **/
public class SensorsDataPointUtil {
	/**神策数据埋点
	 * @param event 事件名称
	 * @param actionName 事件属性名称
	 */
	public static void dataEmbeddingPoint(String event, String actionName){
		try {
			JSONObject properties = new JSONObject();
			// Any other event or action is tracked with an empty property object. A null event or
			// action throws here and is caught, so nothing is tracked.
			if(event.equals("BUTTON_READMORE")&&actionName.equals("shipin")){
				properties.put("eventType", "shipin");
				properties.put("fromType", "android");
			}else if(event.equals("BUTTON_READMORE")&&actionName.equals("yuedu")){
				properties.put("eventType", "yuedu");
				properties.put("fromType", "android");
			}else if(event.equals("BUTTON_READMORE")&&actionName.equals("yugao")){
				properties.put("eventType", "yugao");
				properties.put("fromType", "android");
			}
			SensorsDataAPI.sharedInstance(
					ManagerApplication.getApplication()).track(event, properties);
		}catch (Exception e){
			e.printStackTrace();
		}
	}
}
