/*
 * Reads message text out of JSON server results, falling back to the raw input or the whole object
 * when the expected fields are absent. It also launches OneKeyLoginActivity, passing the login
 * parameters as intent extras.
 */
package com.zalvetia.sdk.utils;

import android.content.Context;
import android.content.Intent;

import com.zalvetia.sdk.view.OneKeyLoginActivity;

import org.json.JSONObject;

public class LoginUtils {

    /**
     * Returns the "msg" field, or "" when that field is absent. Input that is not valid JSON is
     * returned unchanged.
     */
    public static String getMsgFromJson(String param){
        String resultMsg = param;
        try{
            resultMsg = new JSONObject(resultMsg).optString("msg");
        }catch (Exception e){
            e.printStackTrace();
        }
        return resultMsg;
    }

    /**
     * Null input gives "". Without a "resultDesc" key, the full JSON text is returned as the
     * description.
     */
    public static String getResultDesc(JSONObject descJson) {
        String desc = "";
        try{
            if(descJson != null){
                if(descJson.has("resultDesc")) {
                    desc = descJson.optString("resultDesc");
                }else{
                    desc = descJson.toString();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            desc = descJson.toString();
        }
        return desc;
    }

    /**
     * Each argument becomes an extra under a key of the same name, so the receiving activity must
     * read these exact keys.
     */
    public static void startLoginActivity(Context context, String operator, String accessCode, String number, String gwAuth, boolean isFinish, long time, long stepTime, long beginTime) {
        Intent intent = new Intent(context, OneKeyLoginActivity.class);
        intent.putExtra("operator", operator);
        intent.putExtra("accessCode", accessCode);
        intent.putExtra("number", number);
        intent.putExtra("gwAuth", gwAuth);
        intent.putExtra("isFinish", isFinish);
        intent.putExtra("time", time);
        intent.putExtra("stepTime", stepTime);
        intent.putExtra("beginTime", beginTime);
        // 非Activity启动需要添加FLAG_ACTIVITY_NEW_TASK参数
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Tries "resultDesc" first, then "desc", and finally falls back to the whole JSON text.
     */
    public static String getDescription(JSONObject result) {
        String description = "";
        try{
            if(result != null){
                if(result.has("resultDesc")){
                    description = result.optString("resultDesc");
                }else if(result.has("desc")){
                    description = result.optString("desc");
                }else{
                    description = result.toString();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            description = result.toString();
        }
        return description;
    }
}
