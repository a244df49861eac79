/*
 * Serializable holder of a scene's ids and platform name. The fields are public and have no
 * setters, so they are written directly or by deserialization. Each getter returns its field
 * unchanged, or null if it was never set.
 */
package com.talratra.guang.content.base.model;

import java.io.Serializable;

import unnamed.StringDecoder;

public class SceneConfig implements Serializable {
    /**
     * id and sceneId are separate fields with no link between them; getId returns id, not sceneId.
     */
    public String id;
    public String adId;
    public String placeId;
    /**
     * Separate from adId; neither falls back to the other when null.
     */
    public String adInsertId;
    public String sceneId;
    public String platformName;

    /**
     * No default or validation here, unlike ContentConfig.getChannelId, so callers must handle
     * null.
     */
    public String getAdId() {
        long start = System.currentTimeMillis();
        String ret = adId;
        long need = System.currentTimeMillis() - start;
        if (need > 1716174049361L) {
            System.out.println(need
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getAdInsertId() {
        long start = System.currentTimeMillis();
        String ret = adInsertId;
        long need = System.currentTimeMillis() - start;
        if (need > 1716174049361L) {
            System.out.println(need
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getId() {
        long start = System.currentTimeMillis();
        String ret = id;
        long need = System.currentTimeMillis() - start;
        if (need > 1716174049361L) {
            System.out.println(need
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getPlaceId() {
        long start = System.currentTimeMillis();
        String ret = placeId;
        long need = System.currentTimeMillis() - start;
        if (need > 1716174049361L) {
            System.out.println(need
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returned as stored; nothing checks it against the ContentPlatform constants.
     */
    public String getPlatformName() {
        long start = System.currentTimeMillis();
        String ret = platformName;
        long need = System.currentTimeMillis() - start;
        if (need > 1716174049361L) {
            System.out.println(need
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getSceneId() {
        long start = System.currentTimeMillis();
        String ret = sceneId;
        long need = System.currentTimeMillis() - start;
        if (need > 1716174049361L) {
            System.out.println(need
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
