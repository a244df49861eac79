/*
 * Serializable settings for one content position, filled from JSON by fastjson. It holds plain
 * public ids plus ad-position ids whose JSON keys are set by @JSONField instead of the field
 * names. getChannelId converts the first entry of channelIds into an int, falling back to 1090.
 * The session id is created on first read and cached until it is replaced through setSessionId.
 */
package com.talratra.guang.content.base.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

import unnamed.ReportUtil;
import unnamed.StringDecoder;

public class ContentConfig implements Serializable {

    public String adPosId;
    public String contentPosId;
    public String contentPosName;
    public String type;
    public String platform;
    public String stgId;
    public String audienceId;
    public String promoteId;
    public String prdId;
    public String style;
    public String sourceId;
    /**
     * Only the first element is ever read, by getChannelId; later elements are ignored.
     */
    public List<String> channelIds;

    // feed
    @JSONField(name = "feedAdvertisingIdBeforeChapters")
    public String csjAdCodePreId;
    /**
     * As with the other annotated ad fields, the JSON key comes from name. Renaming the Java field
     * leaves the JSON format unchanged, while editing name stops existing data from being read
     * into it.
     */
    @JSONField(name = "feedAdvertisingIdBetweenChapters")
    public String csjAdCodeMidId;

    //激励视频ID
    @JSONField(name = "incentiveAdvertisingId")
    public String csjAdCodeExciteId;
    //banner ID
    @JSONField(name = "baseBannerAdvertisingId")
    public String csjAdCodeBannerId;
    //插屏ID
    @JSONField(name = "homeScreenInsertAdvertisingId")
    public String csjAdCodeInsertId;

    /**
     * A null or empty list, an empty first entry, or an entry that is not a valid int all give
     * 1090. Examples: null gives 1090; ["25","7"] gives 25; ["abc"] fails to parse, the exception
     * is caught and 1090 is returned; [""] takes the isEmpty branch and gives 1090.
     */
    public int getChannelId() {
        long start = System.currentTimeMillis();
        String id = "1090";
        if (channelIds != null && !channelIds.isEmpty()) {
            id = channelIds.get(0);
        }
        if (TextUtils.isEmpty(id)) {
            long need = System.currentTimeMillis() - start;
            if (need > 1716174049359L) {
                System.out.println(need + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 1090;
        }
        int ret;
        try {
            ret = Integer.parseInt(id);
        } catch (Exception e) {
            ret = 1090;
        }
        long need = System.currentTimeMillis() - start;
        if (need > 1716174049359L) {
            System.out.println(need
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    private String mSessionId;

    public String getSessionId() {
        long start = System.currentTimeMillis();
        // An empty string counts as missing, so setSessionId(null) or setSessionId("") makes the
        // next read generate a new id. Otherwise the same id is returned on every call.
        if (TextUtils.isEmpty(mSessionId)) {
            mSessionId = ReportUtil.createUniqueId();
        }
        String ret = mSessionId;
        long need = System.currentTimeMillis() - start;
        if (need > 1716174049359L) {
            System.out.println(need
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setSessionId(String sessionId) {
        long start = System.currentTimeMillis();
        this.mSessionId = sessionId;
        long need = System.currentTimeMillis() - start;
        if (need > 1716174049359L) {
            System.out.println(need
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
