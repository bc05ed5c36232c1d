/*
 * Decides whether to switch traffic to mobile data and reports the outcome through a
 * SoCheckCallback. checkAndSwitch acts only when no pre-result is stored, the APN flag is true,
 * mobile data is enabled, the device is on WiFi and the APK bundles libPhoLoginCore.so for a
 * supported ABI. It then calls onStart, switches network, and calls onSuccess or onFailure. When
 * any condition fails, no callback fires at all.
 */
package com.zalvetia.sdk.tool;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.zalvetia.sdk.SdkState;
import com.zalvetia.sdk.utils.LogUtils;
import com.zalvetia.sdk.utils.NetworkSwitcher;
import com.zalvetia.sdk.utils.NetworkUtils;
import com.zalvetia.sdk.utils.PreferenceUtils;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class SoLibChecker extends LibChecker {
    private static volatile SoLibChecker instance;
    private SoCheckCallback listener;

    /**
     * Lazy singleton returned as LibChecker, so callers see only checkAndSwitch and setCallback.
     */
    public static LibChecker getInstance() {
        if (instance == null) {
            synchronized (SoLibChecker.class) {
                if (instance == null) {
                    instance = new SoLibChecker();
                }
            }
        }
        return instance;
    }

    @Override
    public void checkAndSwitch(Context context, Boolean apnStatus) {
        try {
            // Conditions short-circuit left to right, so the APK scan runs last and only if every
            // earlier check passes. A null apnStatus throws on unboxing and lands in the outer
            // catch as a failure.
            boolean requirementsMet =
                    !PreferenceUtils.get(context, "preResult", false)
                            && apnStatus
                            && NetworkUtils.isMobileDataEnabled(context, null)
                            && NetworkUtils.isWifiNetwork(context)
                            && isSoFileExist(context);
            if (requirementsMet) {
                // The start time is recorded before onStart and before the switch is attempted.
                SdkState.START_TIME_MILLIS = System.currentTimeMillis();
                notifyCheckStart();
                try {
                    NetworkSwitcher.switchNetwork(context);
                    // Success reports code 1; both failure paths report code 0 with
                    // "check_failed".
                    onCheckSuccess(1, "check_success");
                } catch (Throwable tr) {
                    LogUtils.error("ExceptionLoginLogTask", "switchNetworkTool Exception_e=", tr);
                    onCheckFailed(0, "check_failed");
                }
            }
        } catch (Throwable t) {
            LogUtils.error("ExceptionLoginLogTask", "check_failed Exception_e=", t);
            onCheckFailed(0, "check_failed");
        }
    }

    @Override
    public void setCallback(SoCheckCallback l) {
        this.listener = l;
    }

    private void notifyCheckStart() {
        if (listener != null) {
            listener.onStart();
        }
    }

    private void onCheckSuccess(int code, String msg) {
        if (listener != null) {
            listener.onSuccess(code, msg);
        }
    }

    private void onCheckFailed(int code, String msg) {
        if (listener != null) {
            listener.onFailure(code, msg);
        }
    }

    private String[] getSupportedAbis() {
        // From Lollipop the full ABI list in preference order is used; earlier releases fall back
        // to the primary and secondary CPU ABI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return Build.SUPPORTED_ABIS;
        }
        return new String[]{Build.CPU_ABI, Build.CPU_ABI2};
    }

    /**
     * Opens the installed APK as a zip and looks for the library entry; a null ApplicationInfo or
     * sourceDir and any exception all yield false.
     */
    public boolean isSoFileExist(Context context) {
        boolean exist = false;
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            if (appInfo != null && appInfo.sourceDir != null) {
                ZipFile zipFile = new ZipFile(appInfo.sourceDir);
                ZipEntry entry = findSoEntry(zipFile);
                if (entry != null) {
                    exist = true;
                } else {
                    LogUtils.debug("NetworkLoginLogTask", "not exist soFile");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debug("NetworkLoginLogTask", "isExistSoFile Exception_e=", e);
        }
        return exist;
    }

    /**
     * Returns the first match in ABI order, so with ["arm64-v8a", "armeabi-v7a"] it checks
     * "lib/arm64-v8a/libPhoLoginCore.so" first and returns null if no ABI matches.
     */
    private ZipEntry findSoEntry(ZipFile zipFile) {
        String[] abis = getSupportedAbis();
        if (abis != null && abis.length > 0) {
            for (String abi : abis) {
                ZipEntry entry = zipFile.getEntry("lib/" + abi + "/libPhoLoginCore.so");
                LogUtils.debug("NetworkLoginLogTask", "getZipEntry cupABI=", abi);
                if (entry != null) {
                    LogUtils.debug("NetworkLoginLogTask", "getZipEntry ExistSoFile ABI=", abi);
                    return entry;
                }
            }
        }
        return null;
    }

    public interface SoCheckCallback {
        void onStart();

        void onFailure(int code, String msg);

        void onSuccess(int code, String msg);
    }
}
