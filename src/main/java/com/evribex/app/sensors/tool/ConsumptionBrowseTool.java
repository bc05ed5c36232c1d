/*
 * Records a page view: put takes a non-empty page name and hands it to
 * ApplicationKit.addLableList. It then builds a JSON property set and sends it through
 * SensorsDataApiManage.trackClick as the "re_pageview" event. The class keeps no state besides its
 * lazily created shared instance, which callers reach through getInstance.
 */
package com.evribex.app.sensors.tool;

import com.seltalio.plugin.afinal.kits.ApplicationKit;
import com.evribex.app.App;
import com.evribex.app.sensors.SensorsDataApiConstant;
import com.evribex.app.sensors.SensorsDataApiManage;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsumptionBrowseTool extends BaseTool implements SensorsDataApiConstant {
    private static ConsumptionBrowseTool tool;

    /**
     * Synchronized so that concurrent first calls still create only one instance; every later call
     * returns that same object.
     */
    public static synchronized ConsumptionBrowseTool getInstance() {
        if (tool == null) {
            tool = new ConsumptionBrowseTool();
        }
        return tool;
    }

    public void put(String pageNames) {
        if(pageNames==null||pageNames.isEmpty())return;
        // The label list is updated before any JSON work, so it still receives the name when
        // building the event throws a JSONException.
        ApplicationKit.addLableList(pageNames);
            try {
                JSONObject jsonObject = new JSONObject();
                // Both name and currentpage_name come from SensorsKit's current name, not from
                // pageNames; the argument itself never enters the event.
                jsonObject.put("name", SensorsKit.Companion.getCurrentName());
                jsonObject.put("platform", "android");
                //来源页面
                jsonObject.put("frompage_name", SensorsKit.Companion.getFromName());
                //当前页面
                jsonObject.put("currentpage_name", SensorsKit.Companion.getCurrentName());
                jsonObject.put("operation_tm", System.currentTimeMillis());
                //手指点击埋点
                SensorsDataApiManage.getSensorsDataApiManageInstance().trackClick(SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(App.Companion.get()), "re_pageview", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
    }

}
