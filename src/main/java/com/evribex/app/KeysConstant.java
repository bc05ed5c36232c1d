/*
 * Exposes string values produced by native code in the "keys" library, one static getter per
 * value.
 */
package com.evribex.app;

/**
 * Jni keys
 */
public class KeysConstant {

    static {
        // Runs once on first use of the class; every native getter depends on it, and a missing
        // library fails here with UnsatisfiedLinkError.
        System.loadLibrary("keys");
    }

    public static native String getQqZoneAppId();

    public static native String getQqZoneAppKey();

    public static native String getWxAppId();

    public static native String getWxAppKey();

    public static native String getMZAppId();

    public static native String getMZAppKey();

    public static native String getSinaAppId();

    public static native String getSinaAppKey();

    public static native String getUmAppKey();

    public static native String getMiAppId();

    public static native String getMiAppKey();

    public static native String getUPYunApiKey();

    public static native String getNbsKey();

}
