/*
 * Holds the settings for one ad placement: an enabled flag, a description, a loader, a cache flag,
 * a debug flag, a tag and a placement ID. A caller starts with Builder.of(placementId), chains any
 * with* calls and then calls build(). build() creates the instance through the private constructor
 * and fills every field through the public static setters. Because those setters are public and
 * appendPlacementId rewrites the ID in place, a built config stays mutable, so every holder of the
 * same instance sees later changes. Fields that are never set keep Java defaults: false for the
 * flags and null for the description, loader and tag.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告配置类，用于设置和获取广告的各种配置属性
 */
public class AdConfig3 {
    /**
     * Written only by setEnabled, so it stays false unless the builder was given
     * withEnabled(true).
     */
    private boolean enabled;     // 是否启用广告
    private String description;  // 广告描述
    /**
     * Stored by reference; getLoader hands back this same object, so any change made to the loader
     * is visible to every caller that holds it.
     */
    private AdLoader loader;     // 广告加载器
    private boolean cacheEnabled;// 是否启用缓存
    private boolean debug;       // 是否开启调试模式
    private String adTag;        // 广告标签
    /**
     * The only value the builder demands at creation, through Builder.of; appendPlacementId can
     * later change it after build.
     */
    private String placementId;  // 广告位ID

    // Getters
    public boolean isEnabled() {
        long t1 = System.currentTimeMillis();
        boolean enabled = this.enabled;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716174042591L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public String getDescription() {
        long t1 = System.currentTimeMillis();
        // Null when withDescription was never called on the builder, so callers must handle a
        // missing description.
        String description = this.description;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716174042591L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    public AdLoader getLoader() {
        long t1 = System.currentTimeMillis();
        // Returns the stored reference itself rather than a copy, so callers share the loader with
        // this config.
        AdLoader loader = this.loader;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716174042591L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public boolean isCacheEnabled() {
        long t1 = System.currentTimeMillis();
        boolean cacheEnabled = this.cacheEnabled;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716174042591L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheEnabled;
    }

    public boolean isDebug() {
        long t1 = System.currentTimeMillis();
        boolean debug = this.debug;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716174042591L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debug;
    }

    public String getAdTag() {
        long t1 = System.currentTimeMillis();
        String adTag = this.adTag;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716174042591L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    public String getPlacementId() {
        long t1 = System.currentTimeMillis();
        // Reflects any earlier appendPlacementId calls, so the value may differ from what was
        // passed to Builder.of.
        String placementId = this.placementId;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716174042591L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    // 在广告位ID前拼接前缀
    public void appendPlacementId(String cluId) {
        long t1 = System.currentTimeMillis();
        // Puts the argument in front of the current ID: cluId "ab" with placementId "123" gives
        // "ab123". Repeated calls stack prefixes, so "ab" and then "cd" give "cdab123". Java
        // string concatenation turns a null on either side into the text "null", so a null
        // placementId with "ab" becomes "abnull".
        placementId = cluId + placementId;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716174042591L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Private, so instances come only from Builder.build(), which fills the fields afterwards
     * through the static setters.
     */
    private AdConfig3() {}

    /**
     * Collects values in its own fields and copies them into a new AdConfig3 only inside build().
     * One builder can therefore produce several independent configs, and with* calls made after a
     * build do not touch configs already built.
     */
    public static final class Builder {
        private boolean enabled; // 是否启用广告
        private String description; // 广告描述
        private AdLoader loader; // 广告加载器
        private boolean cacheEnabled; // 是否启用缓存
        private String placementId;  // 广告位ID
        private String adTag;        // 广告标签
        private boolean debug;       // 是否开启调试模式

        /**
         * Private so that of() is the only way in, which makes the placement ID the one value
         * supplied up front.
         */
        private Builder(String placementId) {
            this.placementId = placementId;
        }

        // 创建Builder实例
        public static Builder of(String placementId) {
            long t1 = System.currentTimeMillis();
            // Every other builder field starts at its Java default until the matching with* method
            // is called.
            Builder builder = new Builder(placementId);
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716174042591L) {
                System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        public Builder withCacheEnabled(boolean cacheEnabled) {
            long t1 = System.currentTimeMillis();
            // Each with* method returns this, so calls can be chained in any order before build().
            this.cacheEnabled = cacheEnabled;
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716174042591L) {
                System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withPlacementId(String placementId) {
            long t1 = System.currentTimeMillis();
            // Replaces the ID given to of(); with several calls, the last one wins.
            this.placementId = placementId;
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716174042591L) {
                System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withEnabled(boolean enabled) {
            long t1 = System.currentTimeMillis();
            this.enabled = enabled;
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716174042591L) {
                System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withAdTag(String adTag) {
            long t1 = System.currentTimeMillis();
            this.adTag = adTag;
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716174042591L) {
                System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withDebug(boolean debug) {
            long t1 = System.currentTimeMillis();
            this.debug = debug;
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716174042591L) {
                System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withLoader(AdLoader loader) {
            long t1 = System.currentTimeMillis();
            this.loader = loader;
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716174042591L) {
                System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        // 构建AdConfig3实例
        public AdConfig3 build() {
            long t1 = System.currentTimeMillis();
            // Each setter below writes a distinct field, so their order does not change the
            // result; all seven fields are copied on every build.
            AdConfig3 config = new AdConfig3();
            // The return values of these setters are ignored here; the setters are used only for
            // the field assignment.
            AdConfig3.setPlacementId(config, placementId);
            AdConfig3.setAdTag(config, this.adTag);
            AdConfig3.setDescription(config, description);
            AdConfig3.setLoader(config, this.loader);
            AdConfig3.setCacheEnabled(config, cacheEnabled);
            AdConfig3.setDebug(config, debug);
            AdConfig3.setEnabled(config, this.enabled);
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716174042591L) {
                System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }

        public Builder withDescription(String description) {
            long t1 = System.currentTimeMillis();
            this.description = description;
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716174042591L) {
                System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }

    // Setters：设置字段并返回所设的值
    public static boolean setEnabled(AdConfig3 config, boolean enabled) {
        // Each static setter returns the value it was given, not the previous field value, so it
        // can be used inside an expression. Passing a null config makes the field assignment throw
        // NullPointerException.
        long t1 = System.currentTimeMillis();
        config.enabled = enabled;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716174042591L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public static String setDescription(AdConfig3 config, String description) {
        long t1 = System.currentTimeMillis();
        config.description = description;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716174042591L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    public static AdLoader setLoader(AdConfig3 config, AdLoader loader) {
        long t1 = System.currentTimeMillis();
        // Only the reference is stored, so the config and the caller share one loader object.
        config.loader = loader;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716174042591L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public static boolean setCacheEnabled(AdConfig3 config, boolean cacheEnabled) {
        long t1 = System.currentTimeMillis();
        config.cacheEnabled = cacheEnabled;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716174042591L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheEnabled;
    }

    public static boolean setDebug(AdConfig3 config,boolean debug) {
        long t1 = System.currentTimeMillis();
        config.debug = debug;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716174042591L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debug;
    }

    public static String setAdTag(AdConfig3 config, String adTag) {
        long t1 = System.currentTimeMillis();
        config.adTag = adTag;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716174042591L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    public static String setPlacementId(AdConfig3 config, String placementId) {
        long t1 = System.currentTimeMillis();
        // Overwrites the ID outright, unlike appendPlacementId, which keeps the old value behind a
        // prefix.
        config.placementId = placementId;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716174042591L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }
}
