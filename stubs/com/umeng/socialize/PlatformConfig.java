// Stand-in for the Umeng share SDK's PlatformConfig: keeps the app keys of the platforms.
package com.umeng.socialize;

public class PlatformConfig {
    static String weixinAppId;
    static String qqZoneAppId;

    public static void setWeixin(String appId, String appSecret) {
        // The secret is dropped here.
        weixinAppId = appId;
    }

    public static void setQQZone(String appId, String appKey) {
        qqZoneAppId = appId;
    }
}
