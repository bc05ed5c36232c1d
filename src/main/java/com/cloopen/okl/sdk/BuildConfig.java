package com.cloopen.okl.sdk;

/**
 * 构建时生成的文件，包含版本相关信息
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String LIBRARY_PACKAGE_NAME = "com.cloopen.okl.sdk";
    /**
     * @deprecated 请使用{@link #LIBRARY_PACKAGE_NAME}替代。
     */
    @Deprecated
    public static final String APPLICATION_ID = "com.cloopen.okl.sdk";
    public static final String BUILD_TYPE = "debug";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 4;
    public static final String VERSION_NAME = "1.1.0";
    public static final String SERVER_URL = "https://auth-server.example";
}
