/*
 * Sends a "re_pageview" event for a page name it is given. put writes the stored type, user id,
 * platform, a fixed source page "首页", that page name and the current time, and hands the object to
 * SensorsDataApiManage.trackClick. The type is fixed by the first getInstance call, and later
 * arguments are ignored.
 */
package com.evribex.app.sensors.tool;

import com.evribex.app.App;
import com.evribex.app.config.AppConfig;
import com.evribex.app.sensors.SensorsDataApiConstant;
import com.evribex.app.sensors.SensorsDataApiManage;
import com.evribex.app.workstation.FinalKit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc   : 个人中心
 */
public class MineTool extends BaseTool implements SensorsDataApiConstant {
    private String type = "";
    private String page_location = "";
    private static MineTool tool;

    private MineTool(String type) {
        this.type = type;
    }

    public String getPage_location() {
        return page_location;
    }

    public void setPage_location(String page_location) {
        this.page_location = page_location;
    }

    public static synchronized MineTool getInstance(String type) {
        if (tool == null) {
            tool = new MineTool(type);
        }
        return tool;
    }

    /**
     * No default for the name here: an empty string is sent as is, and a null one makes org.json
     * drop the currentpage_name key.
     */
    public void put(String pageName) {
        try {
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
