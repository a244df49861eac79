/*
 * Public mutable fields for one platform's app credentials; bidType is boxed, so it stays null
 * until set.
 */
package com.talratra.guang.adcore.ad.loader.config;

/**
 * 一个广告平台的应用参数。
 */
public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public Integer bidType;
}
