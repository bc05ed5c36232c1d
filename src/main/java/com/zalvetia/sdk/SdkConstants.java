/*
 * Holds fixed build data and server settings for the SDK: debug and release flags, version
 * numbers, and the scheme, hosts and paths that SdkState joins into full endpoint URLs. Every
 * field is a static final primitive or string built from literals, so each is a compile-time
 * constant that Java copies into the classes that read it; changing a value therefore needs those
 * classes recompiled as well.
 */
package com.zalvetia.sdk;

/**
 * SDK固定常量类
 *
 */
public final class SdkConstants {

    // region ===== 构建信息 =====

    /**
     * true为debug包，false为release包
     */
    public static final boolean DEBUG = false;

    /**
     * A plain literal, so it does not follow any change to the Android application id by itself.
     */
    public static final String PACKAGE_NAME = "com.zalvetia.sdk";

    /**
     * Holds the same text as PACKAGE_NAME; the annotation only makes the compiler warn at each
     * use, and the value still resolves.
     */
    @Deprecated
    public static final String LEGACY_PACKAGE_NAME = "com.zalvetia.sdk";

    /**
     * build type
     */
    public static final String BUILD_TYPE = "release";

    /**
     * flavor
     */
    public static final String FLAVOR = "";

    /**
     * 版本号
     */
    public static final int VERSION_CODE = 232;

    /**
     * 版本名称
     */
    public static final String VERSION_NAME = "2.3.3";

    // endregion ===== 构建信息 =====

    // region ===== SDK服务器配置 =====

    /**
     * 日志服务器域名
     */
    public static final String LOG_HOST = "log.sdk-service.example";

    /**
     * FDR 路径
     */
    public static final String FDR_PATH = "/flash/fdr/v3";

    /**
     * 账号初始化服务端点 V3 路径
     */
    public static final String ACCOUNT_INIT_PATH_V3 = "/flash/accountInit/v3";

    /**
     * 账号初始化服务端点 V4 路径
     */
    public static final String ACCOUNT_INIT_PATH_V4 = "/flash/accountInit/v4";

    /**
     * HTTPS 协议前缀
     */
    public static final String HTTPS_SCHEME = "https://";

    /**
     * 认证服务器域名
     */
    public static final String API_HOST = "api.sdk-service.example";

    /**
     * RSA 公钥（Base64 编码，前面带一个 "0"）
     */
    public static final String PUBLIC_KEY = "0" +
            "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJaqWkyQhbQ6EbYBFaxhfblDc3wmzSV27D/CncV6b1dG9DW/9rPqKLP9TvpcxA8OTgQR/WZ1YKwtcHJurR83spkCAwEAAQ==";

    // endregion ===== SDK服务器配置 =====
}
