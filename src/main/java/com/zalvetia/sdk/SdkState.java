/*
 * Gathers the SDK's shared runtime state as public static fields: fixed codes, key names and
 * titles, endpoint URLs built from SdkConstants when the class initializes, listener slots for the
 * privacy and auth page, and mutable flags, counters and timestamps. The fields have no accessors
 * and all are process-wide, so any code may read them, and any that are not final may be
 * reassigned. Only the Atomic fields and the volatile uptime give other threads visibility of
 * writes; the plain static booleans, ints and longs carry no such guarantee. The timestamps are
 * taken when the class is first loaded.
 */
package com.zalvetia.sdk;

import android.os.SystemClock;

import com.zalvetia.sdk.listener.AuthPageActionListener;
import com.zalvetia.sdk.listener.OnClickPrivacyListener;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * SDK 全局常量与运行状态
 */
public class SdkState {
    // ======= 登录类型常量 =====================================================

    // region ===== 登录类型常量 =====

    public static final String LOGIN_TYPE_ONE_KEY = "1";

    /**
     * Holds the same text "1" as LOGIN_TYPE_ONE_KEY and so LOGIN_TYPE_DEFAULT, so a comparison by
     * value cannot tell these apart.
     */
    public static final String LOGIN_TYPE_AUTH = "1";
    /**
     * Type codes are digit strings compared as text, so "2" and the number 2 are never equal.
     */
    public static final String LOGIN_TYPE_PRE_FETCH = "2";
    public static final String LOGIN_TYPE_PRIVACY = "3";
    public static final String LOGIN_TYPE_SMS = "4";
    public static final String LOGIN_TYPE_ACCOUNT = "5";
    public static final String LOGIN_TYPE_TOKEN = "6";
    public static final String LOGIN_TYPE_RESULT = "7";
    public static final String LOGIN_TYPE_LOG = "8";

    /**
     * 默认登录类型
     */
    public static final String LOGIN_TYPE_DEFAULT = LOGIN_TYPE_ONE_KEY;
    // endregion ===== 登录类型常量 =====

    // ======= 网络类型常量 =====================================================

    // region ===== 网络类型常量 =====

    public static final String RESULT_LOG_FLAG = "RL";

    /**
     * Codes run 1 to 4 and then jump to 11 for the unknown case, so a range check of 1 to 4 leaves
     * the unknown code out.
     */
    public static final int NETWORK_TYPE_MOBILE = 1;
    public static final int NETWORK_TYPE_UNICOM = 2;
    public static final int NETWORK_TYPE_TELECOM = 3;
    public static final int NETWORK_TYPE_OTHER = 4;
    public static final int NETWORK_TYPE_UNKNOWN = 11;
    // endregion ===== 网络类型常量 =====

    // ======= 运营商常量 =====================================================

    // region ===== 运营商常量 =====

    /**
     * 中国移动
     */
    public static final String CARRIER_CMCC = "CMCC";
    /**
     * 中国联通
     */
    public static final String CARRIER_CUCC = "CUCC";
    /**
     * 中国电信
     */
    public static final String CARRIER_CTCC = "CTCC";
    /**
     * 未知运营商
     */
    public static final String CARRIER_UNKNOWN = "Unknown_Operator";
    // endregion ===== 运营商常量 =====

    // ======= URL常量 =====================================================

    // region ===== URL常量 =====

    /**
     * 账号初始化服务端点 V3 地址
     * 模板：{scheme}://{apiHost}/flash/accountInit/v3
     */
    public static String ACCOUNT_INIT_URL_V3 = SdkConstants.HTTPS_SCHEME
            + SdkConstants.API_HOST + SdkConstants.ACCOUNT_INIT_PATH_V3;

    /**
     * 账号初始化服务端点 V4 地址
     * 模板：{scheme}://{apiHost}/flash/accountInit/v4
     */
    public static String ACCOUNT_INIT_URL_V4 = SdkConstants.HTTPS_SCHEME
            + SdkConstants.API_HOST + SdkConstants.ACCOUNT_INIT_PATH_V4;

    /**
     * 日志上报地址
     */
    public static final String LOG_URL = SdkConstants.HTTPS_SCHEME
            + SdkConstants.LOG_HOST
            + SdkConstants.FDR_PATH;

    /**
     * Mutable flags that default to false; this class itself never reads them.
     */
    public static boolean ENABLE_CUSTOM_HOST = false;
    public static boolean ENABLE_CUSTOM_PATH = false;
    // endregion ===== URL常量 =====

    // ======= 隐私协议常量 =====================================================

    // region ===== 隐私协议常量 =====

    /**
     * 天翼服务及隐私协议标题（电信）
     */
    public static final String PRIVACY_PROTOCOL_TITLE = "天翼服务及隐私协议";
    /**
     * These hold key names, not identifier values; the IMEI and MAC keys below follow the same
     * pattern.
     */
    public static final String DEVICE_IMSI_KEY_1 = "deviceImsi1";
    public static final String DEVICE_IMSI_KEY_2 = "deviceImsi2";
    /**
     * 协议点击监听
     */
    public static OnClickPrivacyListener PRIVACY_CLICK_LISTENER = null;
    /**
     * 授权页面点击事件监听
     */
    public static AuthPageActionListener AUTH_PAGE_ACTION_LISTENER = null;
    public static final String DEVICE_IMEI_KEY_1 = "deviceImei1";
    public static final String DEVICE_IMEI_KEY_2 = "deviceImei2";
    public static final String DEVICE_MAC_KEY = "deviceMac";
    // endregion ===== 隐私协议常量 =====

    // ======= 各运营商协议URL =====================================================

    // region ===== 各运营商协议URL =====

    /**
     * 天翼服务及隐私协议 URL（电信）
     */
    public static final String TELECOM_PROTOCOL_URL = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true";
    /**
     * 中国移动认证服务条款
     */
    public static final String CMCC_PROTOCOL_TITLE = "中国移动认证服务条款";

    /**
     * 移动协议 URL
     */
    public static final String CMCC_PROTOCOL_URL = "https://wap.cmpassport.com/resources/html/contract.html";
    /**
     * 中国联通认证服务协议
     */
    public static final String UNICOM_PROTOCOL_TITLE = "中国联通认证服务协议";

    /**
     * 联通协议 URL
     */
    public static final String UNICOM_PROTOCOL_URL = "https://auth.wosms.cn/html/oauth/protocol2.html";

    /**
     * 中国联通提供认证服务
     */
    public static final String UNICOM_SERVICE_TITLE = "中国联通提供认证服务";

    /**
     * 天翼账号提供认证服务（电信）
     */
    public static final String TELECOM_ACCOUNT_SERVICE_TITLE = "天翼账号提供认证服务";

    /**
     * 中国移动提供认证服务
     */
    public static final String CMCC_SERVICE_TITLE = "中国移动提供认证服务";
    // endregion ===== 各运营商协议URL =====

    // ======= 返回码常量 =====================================================

    // region ===== 返回码常量 =====

    public static final String INNER_CODE_KEY = "innerCode";
    /**
     * Like INNER_CODE_KEY and MESSAGE_KEY, this is only a key name.
     */
    public static final String INNER_DESC_KEY = "innerDesc";
    public static final String MESSAGE_KEY = "message";

    /**
     * A user-facing prompt kept as a Java literal rather than an Android string resource, so
     * resource qualifiers do not localize it.
     */
    public static final String PROTOCOL_UNCHECKED_MESSAGE = "请勾选协议";

    /**
     * Since it refers to a compile-time constant, this is itself a constant with identical
     * content, including the leading "0".
     */
    public static final String PUBLIC_KEY_COPY = SdkConstants.PUBLIC_KEY;

// region ===== 任务名称常量 =====

    public static final String EXCEPTION_LOG_TASK = "ExceptionLoginLogTask";
    /**
     * All nine task names end in "LoginLogTask"; most resemble an ENABLE_* switch further down,
     * but the auth-enable task has no matching switch.
     */
    public static final String ACTIVITY_LIFECYCLE_LOG_TASK = "ActivityLifecycleLoginLogTask";
    public static final String PROCESS_LOG_TASK = "ProcessLoginLogTask";
    public static final String UI_LOG_TASK = "UILoginLogTask";
    public static final String NETWORK_LOG_TASK = "NetworkLoginLogTask";
    public static final String CHECK_PERMISSION_LOG_TASK = "CheckPermissionLoginLogTask";
    public static final String CHECK_AUTH_ENABLE_LOG_TASK = "CheckAuthEnableLoginLogTask";
    public static final String PRE_FETCH_DNS_LOG_TASK = "PreFetchDnsLoginLogTask";

    public static final String LOG_INFO_LOG_TASK = "LogInfoLoginLogTask";
// endregion ===== 任务名称常量 =====

    // endregion ===== 返回码常量 =====

    // ======= 日志型开关 =====================================================

    // region ===== 日志型开关 =====
    public static int CALL_COUNT = 0;

    /* 版本号 */
    public static final String SDK_VERSION_TEXT = "2.3.4.1";

    /**
     * A one-character string, not a number, so it compares equal only to the text "0".
     */
    public static final String DEFAULT_FLAG = "0";

    /**
     * Captured once by wall clock during class loading; later reads return that moment unless some
     * code reassigns the field.
     */
    public static long START_TIME_MILLIS = System.currentTimeMillis();

    public static boolean ENABLE_LOG = true;

    /**
     * Default of 4; not final, so it can be changed at run time.
     */
    public static int MAX_RETRY_COUNT = 4;
    /**
     * Both this and START_TIME_MILLIS are set during class initialization, so they start from the
     * class-load moment.
     */
    public static long INIT_TIME_MILLIS = System.currentTimeMillis();
    /**
     * Uptime counts from boot, leaves out deep sleep and does not jump when the wall clock is
     * changed; volatile so a write on one thread is seen by a later read on another. Subtract only
     * *_UPTIME_MS values from each other, never from *_TIME_MILLIS wall-clock values.
     */
    public static volatile long LAST_UPTIME_MS = SystemClock.uptimeMillis();
    /* 各阶段时间戳 */
    public static long LOGIN_TIME_MILLIS = System.currentTimeMillis();
    /**
     * An elapsed time is SystemClock.uptimeMillis() minus this field; for example, a value of 5000
     * read at uptime 5350 gives 350 ms.
     */
    public static long PRE_FETCH_UPTIME_MS = SystemClock.uptimeMillis();
    public static long PRE_FETCH_TIME_MILLIS = System.currentTimeMillis();
    public static long PERMISSION_UPTIME_MS = SystemClock.uptimeMillis();
    public static long AUTH_UPTIME_MS = SystemClock.uptimeMillis();
    /**
     * Starts at 0; as a plain int, a write on one thread may not be seen on another without other
     * synchronization.
     */
    public static int ERROR_CODE = 0;

    /**
     * A plain boolean unlike the Atomic flags below, so a check followed by a set on it is two
     * separate steps.
     */
    public static boolean IS_RUNNING = false;

    /**
     * Starts true while every other Atomic flag starts false.
     */
    public static AtomicBoolean IS_INITIALIZED = new AtomicBoolean(true);
    /**
     * compareAndSet(false, true) on a flag like this succeeds for one caller and returns false to
     * a second concurrent caller.
     */
    public static AtomicBoolean IS_LOGGING_IN = new AtomicBoolean(false);
    public static AtomicBoolean IS_PRELOADING = new AtomicBoolean(false);
    public static AtomicBoolean IS_PERMISSION_CHECKED = new AtomicBoolean(false);
    public static AtomicBoolean IS_AUTH_ENABLED = new AtomicBoolean(false);
    public static AtomicBoolean IS_LOG_UPLOADING = new AtomicBoolean(false);
    /**
     * incrementAndGet and decrementAndGet on this counter are atomic, so concurrent changes are
     * not lost.
     */
    public static AtomicInteger PENDING_COUNT = new AtomicInteger(0);
    /**
     * These logging switches and ENABLE_LOG above all default to on and are plain mutable
     * booleans.
     */
    public static boolean ENABLE_NETWORK_LOG = true;
    public static boolean ENABLE_DNS_PREFETCH = true;
    public static boolean ENABLE_UI_LOG = true;
    public static boolean ENABLE_PROCESS_LOG = true;
    public static boolean ENABLE_EXCEPTION_LOG = true;
    public static boolean ENABLE_ACTIVITY_LOG = true;
    public static boolean ENABLE_PERMISSION_LOG = true;
    public static boolean ENABLE_LOG_INFO = true;
    // endregion ===== 日志型开关 =====
}
