/*
 * Public mutable fields, with a no-argument constructor for JSON reading and a full one for new
 * records.
 */
package com.talratra.guang.pack.bean;

/**
 * 一次竞价广告的记录（按广告类型缓存，JSON 存取）：会话、广告源、报价、是否已展示、请求时间。
 */
public class BidRecordBean {
    public String sessionId;
    public String sourceSessionId;
    public String sourceId;
    public String sourceType;
    public int adType;
    public double ecpm;
    public String extra;
    public boolean isBidding;
    public boolean isShowed;
    public long requestTime;

    public BidRecordBean() {
    }

    /**
     * Sets every field but isShowed, which starts false, so a new record counts as not yet shown
     * until that flag is set.
     */
    public BidRecordBean(String sessionId, String sourceSessionId, String sourceId, String sourceType, int adType,
                         double ecpm, String extra, boolean isBidding, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.sourceId = sourceId;
        this.sourceType = sourceType;
        this.adType = adType;
        this.ecpm = ecpm;
        this.extra = extra;
        this.isBidding = isBidding;
        this.requestTime = requestTime;
    }
}
