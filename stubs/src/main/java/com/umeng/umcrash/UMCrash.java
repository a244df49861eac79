package com.umeng.umcrash;

/**
 * Stand-in for the crash reporter of the Umeng SDK (com.umeng.umcrash), written from its caller
 * (unnamed/AppBootstrap.java). The served com.umeng.umsdk:apm AAR holds this class, but it cannot load
 * on the JVM without Umeng's common SDK (com.umeng.umsdk:common, not served: NoClassDefFoundError for
 * com.umeng.commonsdk classes), so this one stands first on the class path. It keeps what it is told
 * and reports nothing.
 */
public class UMCrash {

    private static String appVersion;
    private static String subVersion;
    private static String buildId;
    private static UMCrashCallback callback;

    public static void setAppVersion(String version, String sub, String build) {
        appVersion = version;
        subVersion = sub;
        buildId = build;
    }

    public static void registerUMCrashCallback(UMCrashCallback crashCallback) {
        callback = crashCallback;
    }
}
