/*
 * Aspect that turns a TabHost tab change into a "$AppClick" analytics event with the tab tag and
 * element type. The work runs on AopThreadPool, so the intercepted call is not held up by
 * tracking.
 */
package com.sensorsdata.analytics.android.sdk.aop;

import android.text.TextUtils;
import android.widget.TabHost;

import com.sensorsdata.analytics.android.sdk.SALog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.json.JSONObject;

@Aspect
public class TabHostOnTabChangedAspectj {
    private static final String TAG = TabHostOnTabChangedAspectj.class.getCanonicalName();

    /**
     * The join point's single argument is read as the tab tag, which must be a String.
     */
    public void onTabChangedAOP(final JoinPoint joinPoint) throws Throwable {
        AopThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Tracking happens only if auto-tracking is on, click events are not ignored,
                    // and the call has exactly one argument.
                    if (SensorsDataAPI.sharedInstance().isAutoTrackEnabled() && !SensorsDataAPI.sharedInstance()
                            .isAutoTrackEventTypeIgnored(SensorsDataAPI.AutoTrackEventType.APP_CLICK) && joinPoint != null && joinPoint.getArgs() != null && joinPoint.getArgs().length == 1) {
                        // Ignoring the TabHost class suppresses every tab-change event.
                        if (AopUtil.isViewIgnored(TabHost.class)) {
                            return;
                        }
                        String tabTag = (String) joinPoint.getArgs()[0];
                        JSONObject properties = new JSONObject();
                        // A null or empty tag leaves out $element_content, but $element_type is
                        // always set.
                        if (!TextUtils.isEmpty(tabTag)) {
                            properties.put("$element_content", tabTag);
                        }
                        properties.put("$element_type", "TabHost");
                        SensorsDataAPI.sharedInstance().track("$AppClick", properties);
                    }
                } catch (Exception e) {
                    // Errors, including a non-String tag, are logged and swallowed, since this
                    // runs on a pool thread apart from the caller.
                    e.printStackTrace();
                    SALog.i(TAG, " onTabChanged AOP ERROR: " + e.getMessage());
                }
            }
        });
    }

}
