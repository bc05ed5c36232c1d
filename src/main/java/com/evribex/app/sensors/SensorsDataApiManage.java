/*
 * Wraps the SensorsData analytics SDK behind one lazily created instance that keeps no state of
 * its own. Callers first create the SDK's shared instance with initSensorsDataAPI, then fetch it
 * with getSensorsDataAPI and pass it into each wrapper, which forwards to the same-named SDK call.
 * Event tracking, timer end, login and profile updates are handed to ThreadUtil.execute. Super
 * properties, timer start, logout, flush, cache and log settings run on the caller's thread.
 */
package com.evribex.app.sensors;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.evribex.app.utils.file.ThreadUtil;

import java.util.Map;

import org.json.JSONObject;

public class SensorsDataApiManage {
    /**
     * Set once by the getter below and then shared by every caller through this static field.
     */
    private static SensorsDataApiManage sensorsDataApiManage;

    private SensorsDataApiManage() {
    }

    public static SensorsDataApiManage getSensorsDataApiManageInstance() {
        // The outer check skips locking once the instance exists. The inner check, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (sensorsDataApiManage == null) {
            synchronized (SensorsDataApiManage.class) {
                if (sensorsDataApiManage == null) {
                    sensorsDataApiManage = new SensorsDataApiManage();
                }
            }
        }
        return sensorsDataApiManage;
    }

    /**
     * 初始化 SensorsData 统计 SDK
     */
    public void initSensorsDataAPI(Context context, String url, SensorsDataAPI.DebugMode debugMode) {
        // The returned SDK object is discarded; the SDK keeps it as its shared instance, which the
        // getters below retrieve.
        SensorsDataAPI.sharedInstance(context, url, debugMode);
    }

    /**
     * 获取 sensorsDataAPI 实例
     */
    public SensorsDataAPI getSensorsDataAPI(Context context) {
        return SensorsDataAPI.sharedInstance(context);
    }

    /**
     * 获取 sensorsDataAPI 实例
     */
    public SensorsDataAPI getSensorsDataAPI() {
        // Takes no Context, so it depends on initSensorsDataAPI having run first.
        // SensorsDataUtil.send uses this form.
        return SensorsDataAPI.sharedInstance();
    }

    /**
     * 统计
     */
    public void trackClick(final SensorsDataAPI sensorsDataAPI, final String clickName, final JSONObject jsonObject) {
        // The parameters are final because the anonymous Runnable captures them, and the caller
        // returns before the event is recorded.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // This is the only wrapper that catches exceptions. A failure inside the task is
                // printed and never reaches the caller, which has already returned.
                try {
                    sensorsDataAPI.track(clickName, jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 注册公共属性
     */
    public void registerSuperProperties(SensorsDataAPI sensorsDataAPI, JSONObject superProperties) {
        sensorsDataAPI.registerSuperProperties(superProperties);
    }

    /**
     * 注销一个公共属性
     */
    public void unregisterSuperProperty(SensorsDataAPI sensorsDataAPI, String property) {
        sensorsDataAPI.unregisterSuperProperty(property);
    }

    /**
     * 清除所有公共属性
     */
    public void clearSuperProperties(SensorsDataAPI sensorsDataAPI) {
        sensorsDataAPI.clearSuperProperties();
    }

    /**
     * 事件计时开始
     */
    public void trackTimerBegin(SensorsDataAPI sensorsDataAPI, String eventName) {
        // Runs on the caller's thread, unlike trackTimerEnd, which is queued. Both calls must pass
        // the same eventName for the end call to match this start.
        sensorsDataAPI.trackTimerBegin(eventName);
    }

    /**
     * 事件计时结束触发事件
     */
    public void trackTimerEnd(final SensorsDataAPI sensorsDataAPI, final String eventName, final JSONObject properties) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                sensorsDataAPI.trackTimerEnd(eventName, properties);
            }
        });
    }

    /**
     * 获得匿名 ID
     */
    public String getAnonymousId(SensorsDataAPI sensorsDataAPI) {
        return sensorsDataAPI.getAnonymousId();
    }

    /**
     * 用户登录 SensorsData
     */
    public void loginSensorsDataApi(final SensorsDataAPI sensorsDataAPI, final String userId) {

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // SensorsDataUtil passes getShenceId() here, not the user id it stores under
                // USE_ID.
                sensorsDataAPI.login(userId);
            }
        });

    }

    /**
     * 退出登录 SensorsData
     */
    public void loginOut(SensorsDataAPI sensorsDataAPI) {

        // Runs on the caller's thread while login is queued through ThreadUtil, so the order
        // between the two depends on when ThreadUtil runs the login task.
        sensorsDataAPI.logout();
    }

    /**
     * 设置用户属性
     */
    public void profileSet(final SensorsDataAPI sensorsDataAPI, final JSONObject jsonObject) {

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // The JSONObject is read only when the task runs, so the caller must not change it
                // after this call. SensorsDataUtil also registers this same object as super
                // properties.
                sensorsDataAPI.profileSet(jsonObject);
            }
        });
    }

    /**
     * 删除用户属性
     */
    public void profileUnset(final SensorsDataAPI sensorsDataAPI, final String profile) {

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                sensorsDataAPI.profileUnset(profile);
            }
        });
    }

    /**
     * 设置用户属性值
     * 当属性存在时，将属性名对应的键值设置为"对象"，不会覆盖
     * 当属性不存在时，新创建当前属性对应的键值的数据到属性上。
     */
    public void profileSetOnce(final SensorsDataAPI sensorsDataAPI, final JSONObject jsonObject) {

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                sensorsDataAPI.profileSetOnce(jsonObject);
            }
        });


    }

    /**
     * 增长某个属性数值。
     */
    public void profileIncrement(final SensorsDataAPI sensorsDataAPI, final Map<String, Number> numberMap) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // This overload updates several properties at once: each map entry adds its number
                // to the property named by its key.
                sensorsDataAPI.profileIncrement(numberMap);
            }
        });
    }

    /**
     * 增长某个属性某个数值。
     */
    public void profileIncrement(final SensorsDataAPI sensorsDataAPI, final String propety, final Number number) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                sensorsDataAPI.profileIncrement(propety, number);
            }
        });
    }

    /**
     * 设置数据上报时候的最大条数
     */
    public void setFlushBulkSize(SensorsDataAPI sensorsDataAPI, int bulksize) {
        sensorsDataAPI.setFlushBulkSize(bulksize);
    }


    /**
     * 设置数据上报的时间间隔
     */
    public void setFlushInterval(SensorsDataAPI sensorsDataAPI, int interval) {

        sensorsDataAPI.setFlushInterval(interval);
    }


    /**
     * 设置数据缓存时的最大阈值
     */
    public void setMaxCacheSize(SensorsDataAPI sensorsDataAPI, Long bytes) {
        sensorsDataAPI.setMaxCacheSize(bytes);
    }

    /**
     * SDK Log 输出
     */
    public void enableLog(SensorsDataAPI sensorsDataAPI, Boolean enableLog) {
        sensorsDataAPI.enableLog(enableLog);
    }
}
