/*
 * Gathers device and SIM identifiers (local IPv4 address, SIM serial, IMEI, IMSI, MAC, build
 * fields and app label) for the SDK. Each lookup is gated by an SdkState flag and, for telephony
 * data, by a READ_PHONE_STATE check through hasPermission. IMEI, IMSI and MAC are cached in
 * PreferenceUtils, and a failed lookup stores "1" so later calls stop querying the system. Hidden
 * TelephonyManager methods are called by reflection, and most methods catch exceptions and return
 * a fallback value instead of throwing.
 */
package com.zalvetia.sdk.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.zalvetia.sdk.SdkState;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class DeviceUtils {

    /**
     * Later matches overwrite earlier ones, so the result is the last non-loopback IPv4 address
     * found across all interfaces. It is "" when the flag is off or enumeration fails.
     */
    public static String getLocalIpAddress() {
        String ipAddress = "";
        try {
            if (SdkState.ENABLE_EXCEPTION_LOG) {
                for (NetworkInterface netInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                    for (InetAddress inetAddress : Collections.list(netInterface.getInetAddresses())) {
                        if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                            ipAddress = inetAddress.getHostAddress();
                        }
                    }
                }
            }
        } catch (Exception e) {
            ipAddress = "";
        }
        return ipAddress;
    }

    /**
     * Starts at "1" and keeps it unless the flag is on, permission is granted and the system
     * returns a non-blank serial. The serial is read a second time for the value actually
     * returned.
     */
    @SuppressLint("MissingPermission")
    public static String getSimSerial(Context context) {
        String simSerial = "1";
        try {
            if(SdkState.ENABLE_PERMISSION_LOG && hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
                if (null != (telephonyManager != null ? telephonyManager.getSimSerialNumber() : null)) {
                    simSerial = telephonyManager.getSimSerialNumber();
                } else {
                    simSerial = "1";
                }
                if(StringUtils.isEmpty(simSerial)){
                    simSerial = "1";
                }
            }
        } catch (Exception e) {
            LogUtils.logInfo("LogInfoLoginLogTask", "get sinb by system api Exception", simSerial);
        }
        LogUtils.logInfo("LogInfoLoginLogTask", "get sinb by system api", simSerial);
        return simSerial;
    }

    /**
     * Looks up getImei(int) by reflection for the given slot. A missing method, a null manager or
     * a security failure all yield "".
     */
    public static String getImeiBySystem(Context context, int simId) {
        String result = "";
        try {
            LogUtils.logInfo("LogInfoLoginLogTask", "ime by system", simId);
            TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
            Method getImeiMethod = telephonyManager.getClass().getMethod("getImei", int.class);
            result = (String) getImeiMethod.invoke(telephonyManager, simId);
        } catch (Exception e) {
            result = "";
        }
        return result;
    }

    /**
     * Only logs whether each permission is granted; it never requests any.
     */
    public static void checkPermissions(final Context context, final String[] permissions) {
        try {
            for (String permission : permissions) {
                if (hasPermission(context, permission)) {
                    LogUtils.logPermission("CheckPermissionLoginLogTask", "getPermission success:", permission);
                } else {
                    LogUtils.logPermission("CheckPermissionLoginLogTask", "getPermission lacks:", permission);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logException("ExceptionLoginLogTask", "getPermission Exception_e:", e);
        }
    }

    /**
     * Runs the task inline when already on the main thread, otherwise posts it. Callers therefore
     * cannot assume it has finished on return.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(runnable);
    }

    /**
     * Falls back to true when the check throws; retry is used only in the log entry.
     */
    public static synchronized boolean checkProcess(int retry, Context context) {
        boolean ret = true;
        try {
            ret = ProcessUtils.checkProcess(context);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logException("ExceptionLoginLogTask", "checkProcess Exception", e, "processName", retry);
        }
        return ret;
    }


    /**
     * Checks the permission against this app's own package.
     */
    public static boolean hasPermission(Context context, String permissionName) {
        PackageManager pm = context.getPackageManager();
        if (PackageManager.PERMISSION_GRANTED == pm.checkPermission(permissionName, context.getPackageName())) {
            return true;
        }
        return false;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * The slot index chooses the cache key: 0 maps to "deviceImei1" and any other value to
     * "deviceImei2". On a failed lookup both keys are set to "1", which isEmpty treats as present,
     * so later calls return "1" without querying again.
     */
    public static String getImei(Context context) {
        String imei = "";
        try {
            int simId = SimUtils.getSimIndex(context, 1);
            imei = PreferenceUtils.getString(context, simId == 0 ? "deviceImei1" : "deviceImei2", null);
            if (StringUtils.isEmpty(imei)) {
                if(SdkState.ENABLE_UI_LOG && hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                    imei = getImeiBySystem(context, simId);
                    if (StringUtils.isValidString(imei)) {
                        PreferenceUtils.putString(context, simId == 0 ? "deviceImei1" : "deviceImei2", imei);
                    } else {
                        PreferenceUtils.putString(context, "deviceImei1", "1");
                        PreferenceUtils.putString(context, "deviceImei2", "1");
                    }
                }
            }
            LogUtils.logInfo("LogInfoLoginLogTask", "i_DefaultData", imei);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imei;
    }

    public static String getDevice() {
        return Build.DEVICE;
    }

    /**
     * Follows the same cache-then-query pattern as getImei, with a single "deviceMac" key. When
     * the flag is off and nothing is cached, it returns whatever the preference lookup gave.
     */
    public static String getMacAddress(Context context) {
        String macAddress = null;
        try{
            macAddress = PreferenceUtils.getString(context, "deviceMac", null);
            if(StringUtils.isEmpty(macAddress)){
                if(SdkState.ENABLE_PROCESS_LOG) {
                    macAddress = MacAddressUtils.getMacAddress(context);
                    LogUtils.logInfo("LogInfoLoginLogTask", "m_getSystem", macAddress);
                    if(StringUtils.isValidString(macAddress)) {
                        PreferenceUtils.putString(context, "deviceMac", macAddress);
                    }else{
                        PreferenceUtils.putString(context, "deviceMac", "1");
                    }
                }
            }
        }catch (Exception e){
            LogUtils.logInfo("LogInfoLoginLogTask", "get ma by system api Exception", e);
        }
        LogUtils.logInfo("LogInfoLoginLogTask", "get ma by system api", macAddress);
        return macAddress;
    }

    /**
     * Returns "" when Build.DISPLAY is null, empty or the text "null".
     */
    public static String getDisplayVersion() {
        try{
            if(StringUtils.isValidString(Build.DISPLAY)){
                return Build.DISPLAY;
            }
        }catch (Exception e){
            e.printStackTrace();
            LogUtils.logException("ExceptionLoginLogTask", "getDisplayVersion  Exception_e=",e);
        }
        return "";
    }

    /**
     * Same caching rules as getImei, with slot keys "deviceImsi1"/"deviceImsi2". Reflection
     * failures thrown by getImsiBySystem land in the catch here.
     */
    public static String getImsi(Context context) {
        String imsi = "";
        try {
            int simId = SimUtils.getSimIndex(context, 1);
            imsi = PreferenceUtils.getString(context, simId == 0 ? "deviceImsi1" : "deviceImsi2", null);
            if (StringUtils.isEmpty(imsi)) {
                if(SdkState.ENABLE_ACTIVITY_LOG && hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                    imsi = getImsiBySystem(context);
                    if (StringUtils.isValidString(imsi)) {
                        PreferenceUtils.putString(context, simId == 0 ? "deviceImsi1" : "deviceImsi2", imsi);
                    } else {
                        PreferenceUtils.putString(context, "deviceImsi1", "1");
                        PreferenceUtils.putString(context, "deviceImsi2", "1");
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.logInfo("LogInfoLoginLogTask", "get si by system api Exception", e);
        }
        LogUtils.logInfo("LogInfoLoginLogTask", "get si by system api", imsi);
        return imsi;
    }

    /**
     * Resolves the label through its resource id. A label that is not a resource (labelRes 0)
     * makes getString throw, and the method then returns null.
     */
    public static synchronized String getAppName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            int labelRid = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRid);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logException("ExceptionLoginLogTask", "getAppName  Exception_e=",e);
        }
        return null;
    }

    /**
     * API 21 declares getSubscriberId with a long parameter, while other levels use int, so the
     * lookup signature is chosen by SDK level. Exceptions are not caught here; the caller handles
     * them.
     */
    private static String getImsiBySystem(Context context) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String str = null;
        LogUtils.logInfo("LogInfoLoginLogTask", "ims by system");
        TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        Method getImeiMethod;
        if (Build.VERSION.SDK_INT == 21) {
            getImeiMethod = telephonyManager.getClass().getMethod("getSubscriberId", long.class);
        } else {
            getImeiMethod = telephonyManager.getClass().getMethod("getSubscriberId", int.class);
        }
        Object subscriberId = getImeiMethod.invoke(telephonyManager, SimUtils.getSubscriptionId(context));
        if (subscriberId != null) {
            str = subscriberId.toString();
        }
        return str;
    }
}
