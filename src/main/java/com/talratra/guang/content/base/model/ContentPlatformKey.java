/*
 * Plain holder with public mutable fields and no checks; any field stays null until assigned.
 */
package com.talratra.guang.content.base.model;

/** 服务端下发的一个内容平台的密钥（按 platform + platformType 存在 PlatformKeyStore）。 */
public class ContentPlatformKey {
    public String platform;
    public String platformType;
    public String appId;
    public String appKey;
    public String appPartner;
    public String appWebKey;
    public String appSecureKey;
}
