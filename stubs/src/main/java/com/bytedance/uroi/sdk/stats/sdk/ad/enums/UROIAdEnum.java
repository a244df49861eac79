package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

/** Stand-in for the UROI ad-statistics SDK's enums: the ad networks the project names. */
public class UROIAdEnum {

    public enum ADN {
        bytedance_pangle,
        gdt,
        baidu,
        other
    }
}
