/*
 * Wraps the SensorsDataAPI analytics SDK behind a lazily created, process-wide singleton. Callers
 * first run one of the initSensorsDataAPI overloads so that the SDK's shared instance exists. They
 * then fetch that instance through getSensorsDataAPI and pass it into each tracking method. Event,
 * timer-end, login and profile calls are handed to ThreadUtil.execute, so they run off the calling
 * thread. Super-property, timer-begin, logout and configuration calls run synchronously on the
 * caller's thread.
 */
package com.evribex.app;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.evribex.util.ThreadUtil;

import java.util.Map;

import org.json.JSONObject;

public class SensorsDataApiManage {
    private static SensorsDataApiManage sensorsDataApiManage = null;
    private SensorsDataApiManage(){}

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each creating an instance.
     */
    public static SensorsDataApiManage getSensorsDataApiManageInstance(){
        if(sensorsDataApiManage == null) {
            synchronized (SensorsDataApiManage.class) {
                if (sensorsDataApiManage == null) {
                    sensorsDataApiManage = new SensorsDataApiManage();
                }
            }
        }
        return sensorsDataApiManage;
    }

    /**
     * Only creates the SDK's shared instance and stores nothing here, so later calls must fetch it
     * again through getSensorsDataAPI.
     */
    public void initSensorsDataAPI(Context context, String serverUrl, String configureUrl, SensorsDataAPI.DebugMode debugMode) {
        SensorsDataAPI.sharedInstance(context, serverUrl, configureUrl, debugMode);
    }

    public void initSensorsDataAPI(Context context, String serverURL, String configureUrl, String vtrackServerUrl, SensorsDataAPI.DebugMode debugMode) {
        SensorsDataAPI.sharedInstance(context, serverURL, configureUrl, vtrackServerUrl, debugMode);
    }

    public SensorsDataAPI getSensorsDataAPI(Context context) {
        return SensorsDataAPI.sharedInstance(context);
    }

    /**
     * This form takes no Context, so an init overload or the Context-taking getter must already
     * have created the SDK instance.
     */
    public SensorsDataAPI getSensorsDataAPI() {
        return SensorsDataAPI.sharedInstance();
    }

    public  void trackClick(SensorsDataAPI sensorsDataAPI,String clickName,JSONObject jsonObject){
        // Runs asynchronously, and any exception from track is printed and swallowed, so the
        // caller neither blocks nor sees a failure.
        ThreadUtil.execute(() -> {
            try{
                sensorsDataAPI.track(clickName, jsonObject);
            }catch(Exception e){
                e.printStackTrace();
            }

        });
    }

    public void registerSuperProperties(SensorsDataAPI sensorsDataAPI, JSONObject jsonObject) {
        sensorsDataAPI.registerSuperProperties(jsonObject);
    }

    public void unregisterSuperProperty(SensorsDataAPI sensorsDataAPI,String superPropertyName) {
        sensorsDataAPI.unregisterSuperProperty(superPropertyName);
    }

    public void  clearSuperProperties(SensorsDataAPI sensorsDataAPI) {
        sensorsDataAPI.clearSuperProperties();
    }

    /**
     * Runs synchronously, so the timer is registered before any asynchronous trackTimerEnd for the
     * same event name is queued.
     */
    public void trackTimerBegin(SensorsDataAPI sensorsDataAPI,String eventNmae) {
        sensorsDataAPI.trackTimerBegin(eventNmae);
    }

    public void trackTimerEnd(SensorsDataAPI sensorsDataAPI,String eventName, JSONObject properties) {
        // No try/catch wraps this call, so an exception leaves the task on the ThreadUtil side
        // instead of being printed as in trackClick.
        ThreadUtil.execute(() -> {
            sensorsDataAPI.trackTimerEnd(eventName, properties);
        });
    }

    public String getAnonymousId(SensorsDataAPI sensorsDataAPI) {
        return sensorsDataAPI.getAnonymousId();
    }

    public  void loginSensorsDataApi(SensorsDataAPI sensorsDataAPI,String useId) {
        // Login is queued asynchronously while loginOut runs at once, so the order in which the
        // SDK sees a login followed quickly by a logout depends on when the queued task runs.
        ThreadUtil.execute(() -> {
            sensorsDataAPI.login(useId);
        });
    }

    public void loginOut(SensorsDataAPI sensorsDataAPI) {
        sensorsDataAPI.logout();
    }

    public void profileSet(SensorsDataAPI sensorsDataAPI,JSONObject properties) {
        ThreadUtil.execute(() -> {
            sensorsDataAPI.profileSet(properties);
        });
    }

    public void profileUnset(SensorsDataAPI sensorsDataAPI,String property) {
        ThreadUtil.execute(() -> {
            sensorsDataAPI.profileUnset(property);
        });
    }

    public void profileSetOnce(SensorsDataAPI sensorsDataAPI,JSONObject jsonObject) {
        ThreadUtil.execute(() -> {
            sensorsDataAPI.profileSetOnce(jsonObject);
        });
    }

    /**
     * The map overload increments several numeric profile properties in one call; the overload
     * below increments a single property.
     */
    public void profileIncrement(SensorsDataAPI sensorsDataAPI,Map<String, Number> properties) {
        ThreadUtil.execute(() -> {
            sensorsDataAPI.profileIncrement(properties);
        });
    }

    public void profileIncrement(SensorsDataAPI sensorsDataAPI,String propety, Number number) {
        ThreadUtil.execute(() -> {
            sensorsDataAPI.profileIncrement(propety, number);
        });
    }

    //神策可以统一设置部分参数
    public void setFlushBulkSize(SensorsDataAPI sensorsDataAPI,int number){
        // These settings pass straight to the given SDK instance, synchronously and with no checks
        // on the values.
        sensorsDataAPI.setFlushBulkSize(number);
    }

    public void setFlushInterval(SensorsDataAPI sensorsDataAPI,int flushInterval){
        sensorsDataAPI.setFlushInterval(flushInterval);
    }

    public void setMaxCacheSize(SensorsDataAPI sensorsDataAPI,Long cacheSize){
        sensorsDataAPI.setMaxCacheSize(cacheSize);
    }

    public void enableLog(SensorsDataAPI sensorsDataAPI,Boolean enableLogging){
        sensorsDataAPI.enableLog(enableLogging);
    }

    public  void enableEditingVTrack(SensorsDataAPI  sensorsDataAPI){
        sensorsDataAPI.enableEditingVTrack();
    }
}
