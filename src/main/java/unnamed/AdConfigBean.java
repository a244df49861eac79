/*
 * A plain data tree with public fields, grouped into nested static classes by feature. Object
 * fields, lists and the boxed showPercent and bidRatio are null when not set, so a missing list
 * differs from an empty one and readers must check for null. Primitive fields read as 0 or false
 * when not set; only cacheExpireMinutes has its own default.
 */
package unnamed;

import java.util.List;

/**
 * 全局广告配置（由 GlobalConfigBeanPb.Resp 经 ResponseMapper 转来，存为 JSON）。
 */
public class AdConfigBean {

    public String appSourceConfig;
    public int userMustang;
    public String projectId;
    public String wiPrice;
    public String faPrice;
    public int uploadRate;
    public String uploadMissPositionList;
    public List<String> closePositionList;
    public List<String> filterEventList;
    public int bidCacheTime;
    public int bidCacheLimit;
    public int waterfallDropNum;
    public String ip;
    public String ksMediaId;
    /** 广告位类型配置 */
    public List<ConfigItem> items;
    /** 广告展示限流配置 */
    public List<ImpressionLimitConfig> groups;
    /** 请求频率与缓存配置 */
    public AdConfig adConfig;
    /** 打底池配置 */
    public List<PoolConfig> poolEntries;
    /** 高价池配置 */
    public List<PoolConfig> positionEntries;
    /** 风险看广配置 */
    public RiskShowConfig riskShow;
    /** 各广告平台并发配置 */
    public WaterfallParallelConfig waterfallParallel;
    /** 广告位配置请求的超时（毫秒） */
    public int requestTimeout;

    public List<String> allowList;
    public List<String> blockedPositionIds;
    /**
     * Boxed, so an unset value stays null and can be told apart from 0.
     */
    public Integer showPercent;
    public String priceBaseStr;
    public String priceRatioStr;
    public String hashedEntry;
    public String version;
    public String channelName;
    public String userGroup;
    public int retryLimit;
    public int levelGap;
    public int idleExpireMinutes;
    public AdSlot adSlot;

    /** 请求频率、分享与缓存的配置 */
    public static class AdConfig {
        public int cacheMode;
        public String adKey;
        public String adValue;
        public String adName;
        public String adExtra;
        public List<String> allowedKeys;
        /**
         * A boxed Double: null when not set, unlike the primitive doubles beside it, which read
         * 0.0.
         */
        public Double bidRatio;
        /**
         * 10 minutes whenever the object is built without a value for this field, while every
         * other field here starts at 0, false or null.
         */
        public int cacheExpireMinutes = 10;
        public boolean featureEnabled;
        public boolean preloadEnabled;
        public boolean refreshNeeded;
        public boolean supported;
        public double fillSkipRate;
        public List<String> fillAudienceList;
        public int freqTime;
        public int freqAdIdCeil;
        public double shareEcpm;
        public int shareStatus;
        public int mergeStatus;
        public int firstUnshowRecycleStatus;
        public List<HighPriceRecycleField> highPriceRecycleFields;
        public int highPriceCacheTime;
        public int highPriceBackendNotify;
        public int highPriceUnshowRecycleStatus;
        public int bidCacheStatus;
        public List<String> unusedSharePoolPositionList;
        public int clientBid;
    }

    /** 一种广告形式（广告位类型）的缓存时长与排序 */
    public static class ConfigItem {
        public int id;
        public int priority;
        public int weight;
        public int expireTime;
        public int overTime;

        public static ConfigItem create() {
            return new ConfigItem();
        }

        /** 没有下发时用的默认项 */
        public static ConfigItem copy() {
            // Returns a fresh item exactly like create, with id, priority, weight, expireTime and
            // overTime all 0; no values are taken from another item.
            return create();
        }
    }

    /** 一个广告池：广告形式、池 ID 与其中的广告源 */
    public static class PoolConfig {
        public int positionType;
        public String poolId;
        public List<String> sourceKeys;
        public List<String> blockedKeys;
    }

    public static class RiskShowConfig {
        public double ecpmThreshold;
    }

    /** 各平台同时请求的个数，以及各广告形式的上限 */
    public static class WaterfallParallelConfig {
        /**
         * The platform counts and per-form limits are plain ints, so a value that was not sent
         * reads as 0.
         */
        public int csj;
        public int gdt;
        public int baidu;
        public int ks;
        public int elsePlatform;
        public int bannerLimit;
        public int fallbackLimit;
        public int interstitialLimit;
        public int rewardLimit;
        public int splashLimit;
    }

    /** 高价未展示回收：某种广告形式报价达到多少时回收 */
    public static class HighPriceRecycleField {
        public double minEcpm;
        public int sourceType;
    }

    /** 一种广告形式下各平台的展示限制 */
    public static class ImpressionLimitConfig {
        public String groupKey;
        public List<PlatformLimitConfig> items;
    }

    public static class PlatformLimitConfig {
        public String platformCode;
        /**
         * Boxed: null when not set, which is distinct from a limit of 0.
         */
        public Integer limit;
        public boolean restricted;
    }

    public static class AdSlot {
        public int slotType;
    }
}
