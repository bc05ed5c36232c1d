// Stand-in for the Sensors Analytics SDK's SensorsDataAPI (an analytics service): one shared instance
// that takes the app's events, super properties and profile calls and sends nothing anywhere.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

public class SensorsDataAPI {

    public enum DebugMode {
        DEBUG_OFF,
        DEBUG_AND_TRACK
    }

    public enum AutoTrackEventType {
        APP_CLICK
    }

    private static final SensorsDataAPI instance = new SensorsDataAPI();

    private final String anonymousId = UUID.randomUUID().toString();

    public static SensorsDataAPI sharedInstance() {
        return instance;
    }

    public static SensorsDataAPI sharedInstance(Context context) {
        return instance;
    }

    public static SensorsDataAPI sharedInstance(Context context, String serverUrl, DebugMode debugMode) {
        return instance;
    }

    public static SensorsDataAPI sharedInstance(Context context, String serverUrl, String configureUrl, DebugMode debugMode) {
        return instance;
    }

    public static SensorsDataAPI sharedInstance(Context context, String serverUrl, String configureUrl,
                                                String vtrackServerUrl, DebugMode debugMode) {
        return instance;
    }

    public void track(String eventName) {
        track(eventName, null);
    }

    public void track(String eventName, JSONObject properties) {
        // Only logs the event; the SDK adds its preset and super properties and queues the event
        // for its server.
        SALog.i("SA", "track " + eventName + " " + properties);
    }

    public void trackTimerBegin(String eventName) {
    }

    public void trackTimerEnd(String eventName, JSONObject properties) {
        track(eventName, properties);
    }

    public void registerSuperProperties(JSONObject superProperties) {
    }

    public void unregisterSuperProperty(String superPropertyName) {
    }

    public void clearSuperProperties() {
    }

    public String getAnonymousId() {
        // A new random id each time the class loads, where the SDK keeps the anonymous id stored
        // across launches.
        return anonymousId;
    }

    public void login(String loginId) {
    }

    public void logout() {
    }

    public void profileSet(JSONObject properties) {
    }

    public void profileSetOnce(JSONObject properties) {
    }

    public void profileUnset(String property) {
    }

    public void profileIncrement(Map<String, ? extends Number> properties) {
    }

    public void profileIncrement(String property, Number value) {
    }

    public void setFlushBulkSize(int flushBulkSize) {
    }

    public void setFlushInterval(int flushInterval) {
    }

    public void setMaxCacheSize(long maxCacheSize) {
    }

    public void enableLog(boolean enable) {
    }

    public void enableEditingVTrack() {
    }

    /** Auto tracking is never enabled by the app. */
    public boolean isAutoTrackEnabled() {
        return false;
    }

    public boolean isAutoTrackEventTypeIgnored(AutoTrackEventType eventType) {
        return true;
    }
}
