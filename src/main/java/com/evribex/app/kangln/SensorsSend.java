/*
 * Wraps SensorsDataAPI calls behind one lazily created instance. profileSet writes the user's
 * profile, registerSuperProperties adds properties to later events, and the two trackClick
 * overloads send one event with or without properties. It keeps no state; every call fetches
 * SensorsDataAPI.sharedInstance(context) afresh.
 */
package com.evribex.app.kangln;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsSend {
    private static SensorsSend instance;

    private SensorsSend() {

    }

    /**
     * synchronized so concurrent first calls cannot create two instances.
     */
    public static synchronized SensorsSend getInstance() {
        if (instance == null) {
            instance = new SensorsSend();
        }
        return instance;
    }

    /**
     * Each argument becomes a profile property of the same name. Android's JSONObject.put with a
     * null value removes the key, so a null argument is left out.
     */
    public void profileSet(Context context, String userID, String name, String sex, String
            hospital,String department,String duty,String certified) {

        try {
            JSONObject properties = new JSONObject();
            properties.put("userID", userID);
            properties.put("name", name);
            properties.put("sex", sex);
            properties.put("hospital", hospital);
            properties.put("department", department);
            properties.put("duty", duty);
            properties.put("certified", certified);
            SensorsDataAPI.sharedInstance(context).profileSet(properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers PlatformType "Android" as a super property, which the SDK attaches only to events
     * tracked after this call.
     */
    public void registerSuperProperties(Context context) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("PlatformType", "Android");
            SensorsDataAPI.sharedInstance(context).registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies every map entry into the event properties. A null map throws NullPointerException at
     * entrySet, and a null value drops that key, as in profileSet.
     */
    public void trackClick(Context context, String eventName, Map<String,String> map) {
        try {
            JSONObject properties = new JSONObject();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                properties.put(entry.getKey(), entry.getValue());
            }
            SensorsDataAPI.sharedInstance(context).track(eventName, properties);
        } catch (JSONException e) {
            // The exception is only logged, and since it is thrown before track, the event is not
            // sent.
            e.printStackTrace();
        }
    }

    /**
     * Sends the event with no custom properties, though registered super properties still apply.
     */
    public void trackClick(Context context, String eventName) {
                SensorsDataAPI.sharedInstance(context).track(eventName);
    }


}
