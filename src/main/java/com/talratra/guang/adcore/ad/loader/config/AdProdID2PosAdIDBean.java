/*
 * Plain data holder pairing a product ad slot ID with its server-side position ID.
 */
package com.talratra.guang.adcore.ad.loader.config;

/**
 * 产品广告位 ID 到服务端广告位 ID 的映射。
 */
public class AdProdID2PosAdIDBean {
    public String productID;
    public String positionId;
}
