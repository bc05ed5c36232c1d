/*
 * Sends forum interaction events. Each put copies the title, id and author of a category, post or
 * news detail into a JSON property set, adds the user id, platform, page names and time, and sends
 * it through SensorsDataApiManage.trackClick as "re_interaction". The event's type comes from the
 * type captured when the shared instance was first created, while each put's own type argument
 * fills contentpye.
 */
package com.evribex.app.sensors.tool;

import com.seltalio.plugin.content.bean.CategoryDetail;
import com.seltalio.plugin.content.bean.InvitationDetail;
import com.seltalio.plugin.content.bean.NewDetailsDataDetail;
import com.evribex.app.App;
import com.evribex.app.config.AppConfig;
import com.evribex.app.sensors.SensorsDataApiConstant;
import com.evribex.app.sensors.SensorsDataApiManage;
import com.evribex.app.workstation.FinalKit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc   : 论坛互动埋点
 */
public class ForumTool extends BaseTool implements SensorsDataApiConstant {
    /**
     * Set once by the constructor; every put writes it as the event's type key.
     */
    private String type="";
    /**
     * Read and written only through its accessors; no put writes it into the event.
     */
    private String page_location="";
    private static ForumTool tool;

    private ForumTool(String type) {
        this.type=type;
    }

    public String getPage_location() {
        return page_location;
    }

    public void setPage_location(String page_location) {
        this.page_location = page_location;
    }

    /**
     * Only the first call's type is kept: once the instance exists, a later getInstance("b") still
     * returns the object built with the first type, and the argument is ignored.
     */
    public static synchronized ForumTool getInstance(String type) {
        if (tool == null) {
            tool = new ForumTool(type);
        }
        return tool;
    }

    public void put(CategoryDetail bean,String type) {
        if(bean==null ) return;
        try {
            JSONObject jsonObject = new JSONObject();
            // userID is the number FinalKit.fetchLong returns for AppConfig's USER_ID key.
            jsonObject.put("userID", FinalKit.fetchLong(AppConfig.Companion.getUSER_ID()));
            jsonObject.put("contentname", bean.getTitle());
            jsonObject.put("contentid", bean.getId());
            // The type parameter shadows the field, so it goes to contentpye, and this.type is
            // needed below to reach the stored type.
            jsonObject.put("contentpye", type);
            // Categories have no author; org.json's put with a null value removes the key, so the
            // event simply has no author entry.
            jsonObject.put("author", null);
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

    /**
     * Same event for a post, with author taken from the post's name field.
     */
    public void put(InvitationDetail bean,String type) {
        if(bean==null) return;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userID", FinalKit.fetchLong(AppConfig.Companion.getUSER_ID()));
            jsonObject.put("contentname", bean.getTitle());
            jsonObject.put("contentid", bean.getId());
            jsonObject.put("contentpye", type);
            jsonObject.put("author", bean.getName());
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

    /**
     * Same event for a news detail, with author taken from its author field.
     */
    public void put(NewDetailsDataDetail bean,String type) {
        if(bean==null) return;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userID", FinalKit.fetchLong(AppConfig.Companion.getUSER_ID()));
            jsonObject.put("contentname", bean.getTitle());
            jsonObject.put("contentid", bean.getId());
            jsonObject.put("contentpye", type);
            jsonObject.put("author", bean.getAuthor());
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
