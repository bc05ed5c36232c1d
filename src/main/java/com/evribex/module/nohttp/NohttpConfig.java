/*
 * Sets up NoHttp and attaches a shared set of common values to each request. initNohttp stores the
 * context, configures NoHttp with 15-second connect and read timeouts, a disk cache, a database
 * cookie store and the OkHttp executor, then fills the static params map with device, OS and token
 * values. getBaseParameter reads the token again on each call, sets every params entry as a header
 * on the request, merges the same entries into the request's parameter map and logs the result.
 * The params map is static and shared by every call, and getParams hands out that same instance.
 */
package com.evribex.module.nohttp;

import android.content.Context;
import android.os.Build;
import android.support.v4.util.ArrayMap;

import cn.jpush.android.api.JPushInterface;

import com.yanzhenjie.nohttp.OkHttpNetworkExecutor;
import com.yolanda.nohttp.Logger;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.cache.DiskCacheStore;
import com.yolanda.nohttp.cookie.DBCookieStore;
import com.yolanda.nohttp.rest.Request;
import com.evribex.app.ManagerApplication;
import com.evribex.app.ServerConfig;
import com.evribex.cache.sp.MyPreferences;
import com.evribex.cache.sp.SpHelper;
import com.evribex.entity.local.HeadItem;
import com.evribex.util.AppUtil;
import com.evribex.util.LogUtil;
import com.evribex.util.StringUtil;

import java.util.Iterator;
import java.util.Map;

public class NohttpConfig {
    private static final String TAG = "NohttpConfig";

    private static Context context;
    /**
     * Filled once by initHeaderAndBaseParam; only the token entry is rewritten afterwards, on each
     * getBaseParameter call.
     */
    private static Map<String, String> params = new ArrayMap<>();

    /**
     * 初始化nohttp 配置
     */
    public static void initNohttp(Context context) {
        // Kept because initHeaderAndBaseParam needs it for the push UDID, so it must be set before
        // that call.
        NohttpConfig.context = context;
        NoHttp.initialize(context,
                new NoHttp.Config()
                        .setConnectTimeout(15 * 1000)   // 设置全局连接超时时间，单位毫秒
                        .setReadTimeout(15 * 1000)      // 设置全局服务器响应超时时间，单位毫秒
                        .setCacheStore(new DiskCacheStore(context))
                        .setCookieStore(new DBCookieStore(context))
                        .setNetworkExecutor(new OkHttpNetworkExecutor())
        );

        Logger.setTag("NoHttp");
        Logger.setDebug(ServerConfig.IS_DEBUG);
        Logger.setDebug(false);

        initHeaderAndBaseParam();
    }

    /**
     * 初始化头部及参数
     */
    private static void initHeaderAndBaseParam() {
        params.put("appVersion", AppUtil.getAppVersionCode(ManagerApplication.getApplication()));
        params.put("Content-Type", "application/json; charset=UTF-8");
        params.put("os", "android");
        params.put("osLang", "zh");
        params.put("osVersion", Build.VERSION.RELEASE);
        params.put("phoneModel", Build.MODEL);
        // The in-memory token wins when it is not blank; otherwise the token from SpHelper is
        // used.
        params.put("token", StringUtil.isNotBlank(HeadItem.getInstance().getToken()) ? HeadItem.getInstance().getToken() : SpHelper.getToken());
        // 端类型：小米机型用型号，其余用品牌，品牌为空时为android
        Map<String, String> map = AppUtil.getDeviceInfo();
        String brand = map.get("BRAND");
        String model = map.get("MODEL");
        // Any model whose lowercase form contains "mi" is used as is, e.g. "MI 8" gives "MI 8";
        // else a non-blank brand, e.g. model "SM-G960" with brand "samsung" gives "samsung"; else
        // "android".
        params.put("osType", model.toLowerCase().contains("mi".toLowerCase()) ? model : StringUtil.isNotBlank(brand) ? brand : "android");

        // This check uses Build.MODEL directly, not the MODEL value from getDeviceInfo, so the two
        // choices can differ.
        if (Build.MODEL.toLowerCase().contains("mi".toLowerCase())) {
            params.put("deviceId", MyPreferences.getregid());
        } else {
            params.put("deviceId", JPushInterface.getUdid(context));
        }
    }

    /**
     * 设置公共参数以及打印请求信息
     */
    public static Map<String, String> getBaseParameter(String url, Request request, Map<String, String> requestParams) {
        // The token is read again on each request, so a token changed after init reaches later
        // requests.
        params.put("token", StringUtil.isNotBlank(HeadItem.getInstance().getToken()) ? HeadItem.getInstance().getToken() : SpHelper.getToken());//更新token
        if (requestParams == null) {
            // A null argument gets a new map sized for the common values, so callers may pass
            // null.
            requestParams = new ArrayMap<>(params.size());
        }
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            request.setHeader(entry.getKey(), entry.getValue());
        }
        // Common values overwrite caller entries with the same key, e.g. a caller's "os" becomes
        // "android".
        requestParams.putAll(params);
        printRequestParameter(url, requestParams);
        return requestParams;
    }

    private static void printRequestParameter(String url, Map<String, String> params) {
        StringBuffer stringBuffer = new StringBuffer();
        for (String key : params.keySet()) {
            // token 不写入日志
            String value = "token".equals(key) ? "***" : params.get(key);
            stringBuffer.append("\n" + key);
            stringBuffer.append(" = ");
            stringBuffer.append(value);
        }
        if (stringBuffer.length() > 0 && stringBuffer.toString().endsWith("&")) {
            stringBuffer.setLength(stringBuffer.length() - 1);
        }
        LogUtil.i(TAG, "Request--url-->" + url);
        LogUtil.i(TAG, "Request--parameter-->" + stringBuffer.toString());
    }

    /**
     * Returns the live shared map, so a change made through it affects every later request.
     */
    public static Map<String, String> getParams() {
        return params;
    }
}
