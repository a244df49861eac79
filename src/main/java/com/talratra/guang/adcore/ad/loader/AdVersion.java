/*
 * Enumerates the ad platform adapters; each constant carries a target code and a target name, both
 * read through getters.
 */
package com.talratra.guang.adcore.ad.loader;

/**
 * 各广告平台适配层对应的平台 SDK 版本。
 */
public enum AdVersion {
    CSJ, CSJMediation, GDT, KuaiShou, BAIDU, MOBVISTA, MUSTANG, Sigmob, TopOn, OPPO, VIVO, ZJ, TANX, Bingomobi, Vloveplay;

    private final int targetCode;
    private final String targetName;

    /**
     * Constants pass no arguments, so every constant gets code 0 and its own declared name, e.g.
     * GDT yields "GDT".
     */
    AdVersion() {
        this.targetCode = 0;
        this.targetName = name();
    }

    public int getTargetCode() {
        return targetCode;
    }

    public String getTargetName() {
        return targetName;
    }
}
