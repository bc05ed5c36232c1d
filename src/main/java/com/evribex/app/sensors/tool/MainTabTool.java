/*
 * Sends a "re_pageview" event for a tab page. put fixes the source page to "首页", takes the current
 * page from its argument, adds the stored type, user id, platform and time, and passes the object
 * to SensorsDataApiManage.trackClick. The type is the one given to the first getInstance call.
 */
package com.evribex.app.sensors.tool;

import com.evribex.app.App;
import com.evribex.app.config.AppConfig;
import com.evribex.app.sensors.SensorsDataApiConstant;
import com.evribex.app.sensors.SensorsDataApiManage;
import com.evribex.app.workstation.FinalKit;

import org.json.JSONException;
import org.json.JSONObject;

public class MainTabTool extends BaseTool implements SensorsDataApiConstant {
    private String type = "";
    private String page_location = "";
    private static MainTabTool tool;

    private MainTabTool(String type) {
        this.type = type;
    }

    public String getPage_location() {
        return page_location;
    }

    public void setPage_location(String page_location) {
        this.page_location = page_location;
    }

    public static synchronized MainTabTool getInstance(String type) {
        if (tool == null) {
            tool = new MainTabTool(type);
        }
        return tool;
    }

    public void put(String pageName) {
        try {
            // An empty name is recorded as "培训"; pageName must not be null, since equals would
            // throw a NullPointerException that the JSONException handler does not catch.
            pageName = pageName.equals("") ? "培训" : pageName;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userID", FinalKit.fetchLong(AppConfig.Companion.getUSER_ID()));
            jsonObject.put("type", this.type);
            jsonObject.put("platform", "android");
            //来源页面
            jsonObject.put("frompage_name", "首页");
            //当前页面
            jsonObject.put("currentpage_name", pageName);
            jsonObject.put("operation_tm", System.currentTimeMillis());
            //手指点击埋点
            SensorsDataApiManage.getSensorsDataApiManageInstance().trackClick(SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(App.Companion.get()), "re_pageview", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
