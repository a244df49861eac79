package com.qq.e.comm.managers.setting;

/** Stand-in for the GDT ad SDK's GlobalSetting: the switches are kept and not used. */
public class GlobalSetting {

    public static void setAgreePrivacyStrategy(boolean agree) {
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
    }
}
