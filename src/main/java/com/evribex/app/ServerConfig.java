/*
 * Chooses the base URLs the app talks to from static configuration. RELEASE_TYPE is a mutable
 * static that defaults to PRODUCT_HTTPS_TYPE. It selects which host constant getServerUrl and
 * getWebServerUrl use. IS_DEBUG lets a host saved through SpHelper replace the API base. The
 * danmu, style-resource and DTTZ methods return fixed strings.
 */
package com.evribex.app;

import android.os.Build;

import com.evribex.cache.sp.SpHelper;
import com.evribex.util.StringUtil;

public class ServerConfig {
    /**
     * These are public and non-final, so any code can repoint them at run time; each ends with a
     * slash because getServerUrl appends "app/" directly after it.
     */
    public static String SERVER_TEST_JMJY = "http://www.devsite.example:8080/";
    public static String SERVER_TEST_SWK = "http://qa.product.example:8080/";
    public static String SERVER_PRODUCT_EVRIBEX = "http://www.product.example/";
    public static String SERVER_TEST_LOACL = "http://pc2.devsite.example:8080/";
    public static String SERVER_PRODUCT_HTTPS = "https://app.product.example/";

    public static String SERVER_PROPOER_IP = "http://192.168.0.87:8085/";
    /**
     * 测试服务器
     */
    public static final int TEST_JMJY_TYPE = 1;
    public static final int TEST_LOCAL_TYPE = 2;
    public static final int TEST_SWK_TYPE = 3;
    /**
     * 正式服务器
     */
    public static final int PRODUCT_EVRIBEX_TYPE = 4;

    public static final int PRODUCT_HTTPS_TYPE = 5;

    /**
     * 开发人员使用自己的ip地址
     */
    public static final int PROPOER_IP = 6;

    /**
     * Compared against the *_TYPE constants; a value matching none of them leaves getServerUrl
     * returning just "app/" and getWebServerUrl returning its initial value.
     */
    public static int RELEASE_TYPE = PRODUCT_HTTPS_TYPE;
    //是否是debug环境
    public static boolean IS_DEBUG = false;

    /**
     * 获取服务器地址
     */
    public static String getServerUrl() {

        // Read on every call, even when IS_DEBUG is false and the value is then ignored.
        String host = SpHelper.readServerHost();
        if (IS_DEBUG && StringUtil.isNotBlank(host)) {
            // The stored host is returned as-is, without the "app/" suffix added below.
            return host;
        }
        StringBuilder serverUrl = new StringBuilder("");
        if (RELEASE_TYPE == PRODUCT_EVRIBEX_TYPE) {
            serverUrl.append(SERVER_PRODUCT_EVRIBEX);
        } else if (RELEASE_TYPE == TEST_JMJY_TYPE) {
            serverUrl.append(SERVER_TEST_JMJY);
        } else if (RELEASE_TYPE == TEST_LOCAL_TYPE) {
            serverUrl.append(SERVER_TEST_LOACL);
        } else if (RELEASE_TYPE == TEST_SWK_TYPE) {
            serverUrl.append(SERVER_TEST_SWK);
        } else if (RELEASE_TYPE == PRODUCT_HTTPS_TYPE) {
            try {
                // 系统主版本号大于4时使用https
                String osVer = android.os.Build.VERSION.RELEASE;
                // Only the major version counts: "4.4.2" splits to "4", which is not above 4, so
                // the plain-HTTP host is used; "9" gives 9 and selects HTTPS.
                int osVerStart = Integer.parseInt(osVer.split("\\.")[0]);
                if(osVerStart>4){
                    serverUrl.append(SERVER_PRODUCT_HTTPS);
                }else {
                    serverUrl.append(SERVER_PRODUCT_EVRIBEX);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A release string with no leading number makes parseInt throw; the builder is
                // emptied so that only the fallback host comes before "app/".
                serverUrl.setLength(0);
                serverUrl.append(SERVER_PRODUCT_EVRIBEX);
            }

        } else if (RELEASE_TYPE == PROPOER_IP) {
            serverUrl.append(SERVER_PROPOER_IP);
        }

        serverUrl.append("app/");
        return serverUrl.toString();
    }

    /**
     * 获取弹幕服务器地址
     */
    public static String getDanMuServerUrl() {

        // Fixed WebSocket address, independent of RELEASE_TYPE and IS_DEBUG.
        return "ws://danmu.product.example/";
    }

    /**
     * 获取网页地址
     */
    public static String getWebServerUrl() {

        String serverUrl = "http://www.product.example/";
        // Only the local and SWK test types produce a different host; every other type keeps the
        // initial value, and no "app/" suffix is ever added here.
        if (RELEASE_TYPE == PRODUCT_EVRIBEX_TYPE) {
            serverUrl = "http://www.product.example/";
        } else if (RELEASE_TYPE == TEST_JMJY_TYPE) {
            serverUrl = "http://www.product.example/";
        } else if (RELEASE_TYPE == TEST_LOCAL_TYPE) {
            serverUrl = SERVER_TEST_LOACL;
        } else if (RELEASE_TYPE == TEST_SWK_TYPE) {
            serverUrl = SERVER_TEST_SWK;
        }else if(RELEASE_TYPE == PRODUCT_HTTPS_TYPE){
        }

        return serverUrl;
    }

    public static String getWebStyleResourceUrl(){
        return "http://cdn.product.example";
    }

    public static String getDTTZUrl(){
        // Returns a relative path with a hash-route fragment rather than a full URL, so it must be
        // joined to a base address before use.
        return "webNewLimitDati/index#/";
    }
}
