/*
 * Sends a "re_interaction" event for an action on an in-mail comment. put maps the comment's theme
 * name, question id and reply user name to contentname, contentid and author. It adds the stored
 * type, the pageName argument as contentpye, the user id, platform, page names and time, then
 * passes the object to SensorsDataApiManage.trackClick. The shared instance keeps the type from
 * the first getInstance call.
 */
package com.evribex.app.sensors.tool;

import com.evribex.app.App;
import com.evribex.app.config.AppConfig;
import com.evribex.app.mine.bean.CommentEntity;
import com.evribex.app.sensors.SensorsDataApiConstant;
import com.evribex.app.sensors.SensorsDataApiManage;
import com.evribex.app.workstation.FinalKit;

import org.json.JSONException;
import org.json.JSONObject;

public class InMailTool extends BaseTool implements SensorsDataApiConstant {
    private String type = "";
    private String page_location = "";
    private static InMailTool tool;

    private InMailTool(String type) {
        this.type = type;
    }

    public String getPage_location() {
        return page_location;
    }

    public void setPage_location(String page_location) {
        this.page_location = page_location;
    }

    /**
     * Later calls ignore their type argument once the instance exists, so every event carries the
     * first caller's type.
     */
    public static synchronized InMailTool getInstance(String type) {
        if (tool == null) {
            tool = new InMailTool(type);
        }
        return tool;
    }

    /**
     * 用户站内信分享、收藏等操作
     */
    public void put(CommentEntity bean, String pageName) {
        // A null comment sends nothing; a JSONException is printed and the event dropped.
        if (bean == null) return;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userID", FinalKit.fetchLong(AppConfig.Companion.getUSER_ID()));
            jsonObject.put("contentname", bean.getThemeName());
            jsonObject.put("contentid", bean.getQuestionId());
            // The pageName argument fills contentpye, not a page key; the page names come from
            // SensorsKit.
            jsonObject.put("contentpye", pageName);
            jsonObject.put("author", bean.getReplyUserName());
            jsonObject.put("type", this.type);
            jsonObject.put("platform", "android");
            //来源页面
            jsonObject.put("frompage_name", SensorsKit.Companion.getFromName());
            //当前页面
            jsonObject.put("currentpage_name", SensorsKit.Companion.getCurrentName());
            jsonObject.put("operation_tm", System.currentTimeMillis());
            //手指点击埋点
            SensorsDataApiManage.getSensorsDataApiManageInstance().trackClick(SensorsDataApiManage.getSensorsDataApiManageInstance().getSensorsDataAPI(App.Companion.get()), "re_interaction", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
