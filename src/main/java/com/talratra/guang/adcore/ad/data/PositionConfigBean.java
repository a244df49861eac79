/*
 * A plain mutable bean for one ad position's configuration. It holds two source lists, adConfig
 * and bidConfigs, plus many position-wide ids, limits and flags. The nested PositionConfigItem
 * describes one source and keeps its own copies of several position fields such as cpAdPosId,
 * vAdPosId, stgId and ecpmLimit. Besides the accessors, only a few derived checks exist: isEmpty,
 * isAutoStrategy and isBidStrategy on the bean; on the item, the price with a zero default, the
 * show-count key, the cache ids and isReserved, which also consults an AdLoader. Setters store
 * values as given, null included, with no validation.
 */
package com.talratra.guang.adcore.ad.data;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Map;

/**
 * 广告位配置：广告位的信息、策略与其下的广告源列表（瀑布流 adConfig、竞价 bidConfigs）。
 */
public class PositionConfigBean {

    /**
     * Either list may be null; isEmpty treats null and empty the same.
     */
    private ArrayList<PositionConfigItem> adConfig;
    /**
     * Kept separate from adConfig; nothing here merges or orders the two lists.
     */
    private ArrayList<PositionConfigItem> bidConfigs;
    /**
     * String fields start null and are stored exactly as set; the bean never derives one from
     * another.
     */
    private String adPoolId;
    private String adPoolName;
    private String cpAdPosId;
    private String vAdPosId;
    private String vadPosName;
    private String adPosName;
    /**
     * adPositionType is a bare int, with adPositionTypeName as its text; nothing here checks that
     * the two agree.
     */
    private int adPositionType;
    private String adPositionTypeName;
    private String audienceId;
    private String crowdId;
    private String moduleId;
    private String moduleName;
    private String stgId;
    private String stgName;
    private String limitStg;
    /**
     * limitAdId and limitPlatform start null, like every list field.
     */
    private ArrayList<String> limitAdId;
    private ArrayList<String> limitPlatform;
    /**
     * Stored as int, while the item's thirdEcpm and the values of predictEcpmMap are Doubles.
     */
    private int ecpmLimit;
    private int bidEcpmLimit;
    private int showLimit;
    private int intervalTime;
    /**
     * muted is an int, not a boolean, in both the bean and the item.
     */
    private int muted;
    /**
     * The only field with a non-zero default: a bean that never gets setFillAdTargetNum reports 1.
     */
    private int fillAdTargetNum = 1;
    /**
     * autoStrategyType is stored beside autoStrategyId, but isAutoStrategy ignores it, so a type
     * without an id reports false.
     */
    private int autoStrategyType;
    private String autoStrategyId;
    private int bidStrategyType;
    private String ip;
    private String predictId;
    /**
     * May be null; the setter stores the given map by reference.
     */
    private Map<String, Double> predictEcpmMap;
    private String useLocalStgReason;
    /**
     * These flags default to false and have no derived logic here; each is only read and written
     * through its accessor.
     */
    private boolean algStrategy;
    private boolean usePreStg;
    private boolean usePresetCache;
    private boolean configFromCache;
    private boolean localCacheConfig;
    private boolean enableCache;
    private boolean enableCacheHighEcpmAdPool;
    private boolean cacheEmptyAutoPush;
    private boolean cacheNotEmptyAutoBidding;

    /** 没有任何广告源 */
    public boolean isEmpty() {
        // Example: adConfig null and bidConfigs holding one item gives false; both null, or one
        // null and the other an empty list, gives true.
        return (adConfig == null || adConfig.isEmpty()) && (bidConfigs == null || bidConfigs.isEmpty());
    }

    /** 由自动策略下发 */
    public boolean isAutoStrategy() {
        // TextUtils.isEmpty treats a null id and a zero-length id alike, so either one reports
        // false.
        return !TextUtils.isEmpty(autoStrategyId);
    }

    /** 实时竞价策略 */
    public boolean isBidStrategy() {
        // Example: a bidStrategyType of 0 or below gives false and 1 gives true, so a fresh bean
        // with the zero default is not a bid strategy.
        return bidStrategyType > 0;
    }

    /**
     * Getters return the stored object itself, so changing a returned list changes this bean.
     */
    public ArrayList<PositionConfigItem> getAdConfig() { return adConfig; }
    public void setAdConfig(ArrayList<PositionConfigItem> adConfig) { this.adConfig = adConfig; }
    public ArrayList<PositionConfigItem> getBidConfigs() { return bidConfigs; }
    public void setBidConfigs(ArrayList<PositionConfigItem> bidConfigs) { this.bidConfigs = bidConfigs; }
    public String getAdPoolId() { return adPoolId; }
    public void setAdPoolId(String adPoolId) { this.adPoolId = adPoolId; }
    public String getAdPoolName() { return adPoolName; }
    public void setAdPoolName(String adPoolName) { this.adPoolName = adPoolName; }
    public String getCpAdPosId() { return cpAdPosId; }
    public void setCpAdPosId(String cpAdPosId) { this.cpAdPosId = cpAdPosId; }
    public String getVAdPosId() { return vAdPosId; }
    public void setVAdPosId(String vAdPosId) { this.vAdPosId = vAdPosId; }
    public String getVadPosName() { return vadPosName; }
    public void setVadPosName(String vadPosName) { this.vadPosName = vadPosName; }
    public String getAdPosName() { return adPosName; }
    public void setAdPosName(String adPosName) { this.adPosName = adPosName; }
    public int getAdPositionType() { return adPositionType; }
    public void setAdPositionType(int adPositionType) { this.adPositionType = adPositionType; }
    public String getAdPositionTypeName() { return adPositionTypeName; }
    public void setAdPositionTypeName(String adPositionTypeName) { this.adPositionTypeName = adPositionTypeName; }
    public String getAudienceId() { return audienceId; }
    public void setAudienceId(String audienceId) { this.audienceId = audienceId; }
    public String getCrowdId() { return crowdId; }
    public void setCrowdId(String crowdId) { this.crowdId = crowdId; }
    public String getModuleId() { return moduleId; }
    public void setModuleId(String moduleId) { this.moduleId = moduleId; }
    public String getModuleName() { return moduleName; }
    public void setModuleName(String moduleName) { this.moduleName = moduleName; }
    public String getStgId() { return stgId; }
    public void setStgId(String stgId) { this.stgId = stgId; }
    public String getStgName() { return stgName; }
    public void setStgName(String stgName) { this.stgName = stgName; }
    public String getLimitStg() { return limitStg; }
    public void setLimitStg(String limitStg) { this.limitStg = limitStg; }
    public ArrayList<String> getLimitAdId() { return limitAdId; }
    public void setLimitAdId(ArrayList<String> limitAdId) { this.limitAdId = limitAdId; }
    public ArrayList<String> getLimitPlatform() { return limitPlatform; }
    public void setLimitPlatform(ArrayList<String> limitPlatform) { this.limitPlatform = limitPlatform; }
    public int getEcpmLimit() { return ecpmLimit; }
    public void setEcpmLimit(int ecpmLimit) { this.ecpmLimit = ecpmLimit; }
    public int getBidEcpmLimit() { return bidEcpmLimit; }
    public void setBidEcpmLimit(int bidEcpmLimit) { this.bidEcpmLimit = bidEcpmLimit; }
    public int getShowLimit() { return showLimit; }
    public void setShowLimit(int showLimit) { this.showLimit = showLimit; }
    public int getIntervalTime() { return intervalTime; }
    public void setIntervalTime(int intervalTime) { this.intervalTime = intervalTime; }
    public int getMuted() { return muted; }
    public void setMuted(int muted) { this.muted = muted; }
    public int getFillAdTargetNum() { return fillAdTargetNum; }
    public void setFillAdTargetNum(int fillAdTargetNum) { this.fillAdTargetNum = fillAdTargetNum; }
    public int getAutoStrategyType() { return autoStrategyType; }
    public void setAutoStrategyType(int autoStrategyType) { this.autoStrategyType = autoStrategyType; }
    public String getAutoStrategyId() { return autoStrategyId; }
    public void setAutoStrategyId(String autoStrategyId) { this.autoStrategyId = autoStrategyId; }
    public int getBidStrategyType() { return bidStrategyType; }
    public void setBidStrategyType(int bidStrategyType) { this.bidStrategyType = bidStrategyType; }
    public String getIp() { return ip; }
    public void setIp(String ip) { this.ip = ip; }
    public String getPredictId() { return predictId; }
    public void setPredictId(String predictId) { this.predictId = predictId; }
    public Map<String, Double> getPredictEcpmMap() { return predictEcpmMap; }
    public void setPredictEcpmMap(Map<String, Double> predictEcpmMap) { this.predictEcpmMap = predictEcpmMap; }
    public String getUseLocalStgReason() { return useLocalStgReason; }
    public void setUseLocalStgReason(String useLocalStgReason) { this.useLocalStgReason = useLocalStgReason; }
    public boolean isAlgStrategy() { return algStrategy; }
    public void setAlgStrategy(boolean algStrategy) { this.algStrategy = algStrategy; }
    public boolean isUsePreStg() { return usePreStg; }
    public void setUsePreStg(boolean usePreStg) { this.usePreStg = usePreStg; }
    public boolean isUsePresetCache() { return usePresetCache; }
    public void setUsePresetCache(boolean usePresetCache) { this.usePresetCache = usePresetCache; }
    public boolean isConfigFromCache() { return configFromCache; }
    public void setConfigFromCache(boolean configFromCache) { this.configFromCache = configFromCache; }
    public boolean isLocalCacheConfig() { return localCacheConfig; }
    public void setLocalCacheConfig(boolean localCacheConfig) { this.localCacheConfig = localCacheConfig; }
    public boolean isEnableCache() { return enableCache; }
    public void setEnableCache(boolean enableCache) { this.enableCache = enableCache; }
    public boolean isEnableCacheHighEcpmAdPool() { return enableCacheHighEcpmAdPool; }
    public void setEnableCacheHighEcpmAdPool(boolean enableCacheHighEcpmAdPool) { this.enableCacheHighEcpmAdPool = enableCacheHighEcpmAdPool; }
    public boolean isCacheEmptyAutoPush() { return cacheEmptyAutoPush; }
    public void setCacheEmptyAutoPush(boolean cacheEmptyAutoPush) { this.cacheEmptyAutoPush = cacheEmptyAutoPush; }
    public boolean isCacheNotEmptyAutoBidding() { return cacheNotEmptyAutoBidding; }
    public void setCacheNotEmptyAutoBidding(boolean cacheNotEmptyAutoBidding) { this.cacheNotEmptyAutoBidding = cacheNotEmptyAutoBidding; }

    /**
     * 广告源配置：一个广告平台的一个代码位，带上所属广告位的信息。
     */
    public static class PositionConfigItem {
        /**
         * adId and adPositionID together form the key of getRecordShowCountKey, and adPositionID
         * alone is what getCacheKey returns.
         */
        private String adId;
        private String adName;
        private String adPlatform;
        private int adStyle;
        private int adType;
        private String adTypeName;
        private String adProductID;
        private String adPositionID;
        private String cpAdPosId;
        private String vAdPosId;
        private String vadPosName;
        private String adPosName;
        /**
         * The item's position fields, such as adPositionType, stgId and moduleId, are separate
         * copies of the bean's; nothing here keeps them in step.
         */
        private int adPositionType;
        private String adPositionTypeName;
        private String crowdId;
        private String moduleId;
        private String moduleName;
        private String stgId;
        private String stgName;
        private String autoStrategyId;
        private int autoStrategyType;
        private int bidStrategyType;
        private String ip;
        /**
         * The item's ecpmLimit is an int beside the Double thirdEcpm; nothing here compares them.
         */
        private int ecpmLimit;
        private int maxShowCount;
        private int muted;
        private String useLocalStgReason;
        private boolean usePresetCache;
        private int openShare;
        /**
         * isPriorityEnabled is true only when priorityS is above zero; the default 0 and any
         * negative value disable it.
         */
        private int priorityS;
        private int weightL;
        private String property;
        /**
         * revealEcpm is an int that getEcpmPrice never reads; the price comes only from thirdEcpm.
         */
        private int revealEcpm;
        private int shakeStatus;
        /**
         * Boxed so that an undelivered price stays null; getEcpmPrice maps that null to 0.
         */
        private Double thirdEcpm;
        private boolean useIcon;
        private boolean preloadMode;
        private boolean backupMode;
        private boolean coldStartPreload;
        /**
         * persistent alone does not protect a loader: isReserved also needs a non-null loader
         * marked as backup.
         */
        private boolean persistent;

        /** 报价（元），未下发时为 0 */
        public double getEcpmPrice() {
            // Example: a thirdEcpm of 12.5 gives 12.5 and null gives 0.0, so to callers a missing
            // price looks the same as a delivered 0.
            return thirdEcpm == null ? 0d : thirdEcpm;
        }

        /** 展示次数的计数键：同一广告位下同一代码位 */
        public String getRecordShowCountKey() {
            // Example: adPositionID "p1" and adId "a9" give "p1_a9"; a null part is concatenated
            // as the text "null".
            return adPositionID + "_" + adId;
        }

        /** 缓存模式（AdLoaderCache 放入时据此标记加载器：预加载/备用要裁剪，冷启动预加载与常驻不裁） */
        public boolean isPreloadMode() { return preloadMode; }
        public boolean isBackupMode() { return backupMode; }
        public boolean isColdStartPreload() { return coldStartPreload; }
        public boolean isPersistent() { return persistent; }

        /** 常驻配置下已标记常驻的加载器不被裁掉 */
        public boolean isReserved(AdLoader loader) { return persistent && loader != null && loader.isBackup(); }

        /** 配了优先级时缓存按优先级排序 */
        public boolean isPriorityEnabled() { return priorityS > 0; }

        /** 缓存键与可互相补位的广告位：本广告位、cp 广告位、虚拟广告位 */
        public String getCacheKey() { return adPositionID; }
        /**
         * Primary and secondary are cpAdPosId and vAdPosId under other names, so either setter
         * also changes what these return.
         */
        public String getPrimaryId() { return cpAdPosId; }
        public String getSecondaryId() { return vAdPosId; }

        /**
         * Item accessors store and return values as given, with no validation or copying.
         */
        public String getAdId() { return adId; }
        public void setAdId(String adId) { this.adId = adId; }
        public String getAdName() { return adName; }
        public void setAdName(String adName) { this.adName = adName; }
        public String getAdPlatform() { return adPlatform; }
        public void setAdPlatform(String adPlatform) { this.adPlatform = adPlatform; }
        public int getAdStyle() { return adStyle; }
        public void setAdStyle(int adStyle) { this.adStyle = adStyle; }
        public int getAdType() { return adType; }
        public void setAdType(int adType) { this.adType = adType; }
        public String getAdTypeName() { return adTypeName; }
        public void setAdTypeName(String adTypeName) { this.adTypeName = adTypeName; }
        public String getAdProductID() { return adProductID; }
        public void setAdProductID(String adProductID) { this.adProductID = adProductID; }
        public String getAdPositionID() { return adPositionID; }
        public void setAdPositionID(String adPositionID) { this.adPositionID = adPositionID; }
        public String getCpAdPosId() { return cpAdPosId; }
        public void setCpAdPosId(String cpAdPosId) { this.cpAdPosId = cpAdPosId; }
        public String getVAdPosId() { return vAdPosId; }
        public void setVAdPosId(String vAdPosId) { this.vAdPosId = vAdPosId; }
        public String getVadPosName() { return vadPosName; }
        public void setVadPosName(String vadPosName) { this.vadPosName = vadPosName; }
        public String getAdPosName() { return adPosName; }
        public void setAdPosName(String adPosName) { this.adPosName = adPosName; }
        public int getAdPositionType() { return adPositionType; }
        public void setAdPositionType(int adPositionType) { this.adPositionType = adPositionType; }
        public String getAdPositionTypeName() { return adPositionTypeName; }
        public void setAdPositionTypeName(String adPositionTypeName) { this.adPositionTypeName = adPositionTypeName; }
        public String getCrowdId() { return crowdId; }
        public void setCrowdId(String crowdId) { this.crowdId = crowdId; }
        public String getModuleId() { return moduleId; }
        public void setModuleId(String moduleId) { this.moduleId = moduleId; }
        public String getModuleName() { return moduleName; }
        public void setModuleName(String moduleName) { this.moduleName = moduleName; }
        public String getStgId() { return stgId; }
        public void setStgId(String stgId) { this.stgId = stgId; }
        public String getStgName() { return stgName; }
        public void setStgName(String stgName) { this.stgName = stgName; }
        public String getAutoStrategyId() { return autoStrategyId; }
        public void setAutoStrategyId(String autoStrategyId) { this.autoStrategyId = autoStrategyId; }
        public int getAutoStrategyType() { return autoStrategyType; }
        public void setAutoStrategyType(int autoStrategyType) { this.autoStrategyType = autoStrategyType; }
        public int getBidStrategyType() { return bidStrategyType; }
        public void setBidStrategyType(int bidStrategyType) { this.bidStrategyType = bidStrategyType; }
        public String getIp() { return ip; }
        public void setIp(String ip) { this.ip = ip; }
        public int getEcpmLimit() { return ecpmLimit; }
        public void setEcpmLimit(int ecpmLimit) { this.ecpmLimit = ecpmLimit; }
        public int getMaxShowCount() { return maxShowCount; }
        public void setMaxShowCount(int maxShowCount) { this.maxShowCount = maxShowCount; }
        public int getMuted() { return muted; }
        public void setMuted(int muted) { this.muted = muted; }
        public String getUseLocalStgReason() { return useLocalStgReason; }
        public void setUseLocalStgReason(String useLocalStgReason) { this.useLocalStgReason = useLocalStgReason; }
        public boolean isUsePresetCache() { return usePresetCache; }
        public void setUsePresetCache(boolean usePresetCache) { this.usePresetCache = usePresetCache; }
        public int getOpenShare() { return openShare; }
        public void setOpenShare(int openShare) { this.openShare = openShare; }
        public int getPriorityS() { return priorityS; }
        public void setPriorityS(int priorityS) { this.priorityS = priorityS; }
        public int getWeightL() { return weightL; }
        public void setWeightL(int weightL) { this.weightL = weightL; }
        public String getProperty() { return property; }
        public void setProperty(String property) { this.property = property; }
        public int getRevealEcpm() { return revealEcpm; }
        public void setRevealEcpm(int revealEcpm) { this.revealEcpm = revealEcpm; }
        public int getShakeStatus() { return shakeStatus; }
        public void setShakeStatus(int shakeStatus) { this.shakeStatus = shakeStatus; }
        public Double getThirdEcpm() { return thirdEcpm; }
        public void setThirdEcpm(Double thirdEcpm) { this.thirdEcpm = thirdEcpm; }
        public boolean isUseIcon() { return useIcon; }
        public void setUseIcon(boolean useIcon) { this.useIcon = useIcon; }
    }
}
