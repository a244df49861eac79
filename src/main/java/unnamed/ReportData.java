/*
 * Holds a large set of per-ad reporting values in one mutable bean that extends AdSourceInfo. It
 * is filled through setters or through the fromPositionConfig factory, which copies position and
 * strategy settings out of a PositionConfigBean. Most accessors read or write exactly one field,
 * but many pair a method name with a differently named field, so the setter that feeds a getter is
 * often not its namesake; the method comments record those pairings. A few methods derive values:
 * elapsed times against SystemClock.uptimeMillis(), clamped differences between two stored
 * timestamps, a fallback between two doubles, and strings built from a map or an int range. equals
 * and hashCode compare and mix long lists of these accessors, toString joins another list with
 * decoded separators, and nearly every method brackets its body with two wall-clock readings.
 */
package unnamed;

import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.List;
import org.json.JSONObject;
import java.util.Map;

/**
 * Mutable value holder with no locking of its own, so an instance shared between threads needs
 * outside coordination. Every field has a default from its declaration, and equals, hashCode and
 * toString read the current state through accessors rather than fields, so the field each accessor
 * maps to decides what they compare, mix or print.
 */
public class ReportData extends AdSourceInfo {
    /**
     * Level, mode and kind codes. Several share a value: LEVEL_HIGH and LEVEL_LOW are both 2,
     * LEVEL_LIMIT and LEVEL_MEDIUM both 3, LEVEL_FOUR and LEVEL_HIGHEST both 4, LEVEL_ONE and
     * LEVEL_LOWEST both 1. Code that tests a stored int against them therefore cannot tell the
     * members of such a pair apart.
     */
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_LIMIT = 3;
    public static final int LEVEL_FOUR = 4;
    public static final int LEVEL_TWO = 2;
    public static final int MODE_NONE = 0;
    public static final int KIND_EXTENDED = 2;
    public static final int MODE_THREE = 3;
    public static final int MODE_ONE = 1;
    public static final int KIND_FULL = 3;
    public static final int LEVEL_HIGH = 2;
    public static final int LEVEL_LOW = 2;
    public static final int MODE_FOUR = 4;
    /**
     * getElapsedMillis uses this value both as its result when endTime is unset and as the lower
     * clamp for the uptime difference, so changing it changes both.
     */
    public static final int DEFAULT_VALUE = 0;
    public static final int KIND_BASIC = 1;
    /**
     * Same value as the errorCode default, so a report whose error code was never changed reads as
     * this constant.
     */
    public static final int NO_VALUE = -1;
    public static final int MODE_TWO = 2;
    public static final int LEVEL_MEDIUM = 3;
    public static final int MODE_ZERO = 0;
    public static final int FLAG_ON = 1;
    public static final int KIND_ALL = 4;
    public static final int LEVEL_HIGHEST = 4;
    public static final int LEVEL_LOWEST = 1;
    /**
     * Each key is produced by StringDecoder.decode while the class initializes, so the decoding
     * runs once per class load; an exception thrown inside the decoder surfaces as an
     * ExceptionInInitializerError the first time the class is used.
     */
    public static final String KEY_01 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String KEY_02 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String KEY_03 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String KEY_04 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String KEY_05 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String KEY_06 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String KEY_07 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String KEY_08 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String KEY_09 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String KEY_10 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String KEY_11 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String KEY_12 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String KEY_13 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String KEY_14 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String KEY_15 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Written by setEcpm and read by getEcpm and toString; it has no sentinel default, so 0.0 is
     * indistinguishable from a value never set.
     */
    private double ecpm;
    private String adSourceId;
    private String adSourceName;
    private String positionAlias;
    private String sourceType;
    /**
     * Boxed so that null can mean no load start recorded; getLoadStartTime returns it as is, and
     * toString prints null in that case.
     */
    private Long loadStartTime;
    private int loadCount;
    private long requestTime;
    private String positionTag;
    private String adId;
    private String adTitle;
    private String adDescription;
    private double bidPrice;
    private boolean biddingEnabled;
    private String iconUrl;
    private String imageUrl;
    private String videoUrl;
    /**
     * Boxed Boolean, so isCached can return null; a caller that unboxes the result into a
     * primitive boolean gets a NullPointerException when it was never set.
     */
    private Boolean cached;
    private Double predictEcpm;
    private String packageName;
    private String adTypeKey;
    private boolean clicked;
    private Double originalEcpm;
    private int showCount;
    private String strategyName;
    private String predictId;
    private String requestId;
    private String landingUrl;
    private String deeplinkUrl;
    private boolean exposed;
    private int clickCount;
    private double floorPrice;
    /**
     * Baseline in the SystemClock.uptimeMillis() time base for getCacheElapsed and getListElapsed;
     * zero or below is treated by both as not started and yields 0.
     */
    private long startUptime;
    /**
     * Starts at -1, matching NO_VALUE, so a fresh instance reports an error code that is distinct
     * from 0.
     */
    private int errorCode = -1;
    private String errorMessage;
    /**
     * Compared in equals and mixed into hashCode through getExtraJson, and stored by reference in
     * setExtraJson, so changes made to the object after it is set are seen by those methods.
     */
    private JSONObject extraJson;
    private int positionRank;
    private String groupId;
    private String groupName;
    private String traceId;
    private long showTime;
    private int retryCount;
    private String bidId;
    private String moduleLabel;
    private boolean configFromCache;
    /**
     * Read by getStgKey, which equals compares null-safely and hashCode mixes in.
     */
    private String stgKey;
    private String platformVersion;
    private String sdkVersion;
    private String cacheKey;
    private int autoRank;
    private int renderType;
    private String strategyGroup;
    private int bidType;
    private int sortIndex;
    private Boolean cpFlag;
    private String cpKey;
    private String creativeId;
    private int cpRank;
    private int loadRank;
    private String crowdName;
    private String moduleTag;
    private String advertiserName;
    private String materialType;
    private String positionLabel;
    private String entranceName;
    private long cacheTime;
    private String sdkName;
    private String stgName;
    private long expireTime;
    private String adSourceType;
    /**
     * Returned as the same list reference by getImpressionUrls, so a caller that changes that list
     * changes this report.
     */
    private List<String> impressionUrls;
    private String clickUrl;
    private int sourceCount;
    private String stgType;
    private String targetName;
    private int fillCount;
    private String requestSource;
    private String vPosKey;
    private int requestCount;
    private String mediaId;
    private String mediaName;
    private boolean usePresetCache;
    private int priority;
    private boolean preloaded;
    @Deprecated
    private String legacyPosId;

    private String abTestId;
    private int listRank;
    private List<String> clickUrls;
    private String priceSource;
    private int bidLevel;
    private boolean fromPreset;
    private String listCode;
    private double thirdPartyEcpm;
    private String bidCurrency;
    private Boolean listBool;
    private long clickTime;
    private String listSource;
    private long closeTime;
    /**
     * -1 marks an unset cache start; getLastSync returns it unchanged, so equals and hashCode
     * treat an untouched instance as carrying -1 here.
     */
    private long cacheStartTime = -1L;
    /**
     * ecpmMax, ecpmMin, ecpmAverage and ecpmFixed start at -1.0 so an unset price can be told from
     * a real 0.0. ecpmMax is written by setScale2 and read by getEcpmMax; ecpmMin is read by
     * getFallbackValue.
     */
    private double ecpmMax = -1.0;
    private double ecpmMin = -1.0;
    private double ecpmAverage = -1.0;
    private double ecpmFixed = -1.0;
    /**
     * Read by getLoadStatus and printed by toString; 0 is the value before any change.
     */
    private int loadStatus = 0;
    /**
     * Integer.MAX_VALUE until setEcpmLimit or fromPositionConfig replaces it, so a report not
     * built from a position config carries the largest int here.
     */
    private int ecpmLimit = Integer.MAX_VALUE;
    /**
     * -1 marks no limit rank; read by getLimitRankValue, which equals compares and hashCode mixes
     * in.
     */
    private int limitRank = -1;
    private int cacheIndex = -1;
    /**
     * Tri-state flag: null means not decided, distinct from an explicit true or false.
     */
    private Boolean showLimited = null;
    /**
     * Captured once per instance from AdConfigManager2.isFeatureEnabled() while the object is
     * constructed. setFeatureEnabled can replace it later, isAutoStart returns it directly, and
     * isActive returns it only while that same global call still answers true.
     */
    private boolean featureEnabled = AdConfigManager2.isFeatureEnabled();
    private int bufferSize;
    private int count3;
    private double ratio3;
    private String summary2;
    private String tag3;
    private String route;
    private String detail;
    private int adStyle;
    private String auctionId;
    private int biddingType;
    private long cachedTime;
    private int count4;
    private int count5;
    private int ecpmLevel;
    private int errorCount;
    private int factor;
    private int flag;
    private int height2;
    private long loadDuration;
    private String networkVersion;
    private int requestStatus;
    private int requestType;
    private String segmentName;
    private String source;
    private String sourceId;
    private String sourceLabel;
    private String sourceTag;
    private double speed;
    private String type;
    private long validDuration;
    private String value;
    private double winPrice;
    private boolean match;
    private String cpAdPosId;
    private String vAdPosId;
    private String vAdPosName;
    private String adPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private String stgId;
    private String crowdId;
    private String moduleId;
    private String moduleName;
    private int showLimit;
    private String useLocalStgReason;
    private boolean algStrategy;
    /**
     * Holds whatever map reference setPredictEcpmMap received, with no copy made in this class.
     */
    private Map<String, Double> predictEcpmMap;
    private int autoStrategyType;

    /**
     * The setters from here through setAutoStrategyType assign their argument directly, with no
     * timing wrapper; fromPositionConfig calls each of them once when it builds a report.
     */
    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public void setVAdPosName(String vAdPosName) {
        this.vAdPosName = vAdPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    /**
     * Replaces the Integer.MAX_VALUE default held in ecpmLimit.
     */
    public void setEcpmLimit(int ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    public void setConfigFromCache(boolean configFromCache) {
        this.configFromCache = configFromCache;
    }

    public void setUsePresetCache(boolean usePresetCache) {
        this.usePresetCache = usePresetCache;
    }

    public void setUseLocalStgReason(String useLocalStgReason) {
        this.useLocalStgReason = useLocalStgReason;
    }

    public void setAlgStrategy(boolean algStrategy) {
        this.algStrategy = algStrategy;
    }

    /**
     * Keeps the caller's map reference, so later changes to that map object are visible through
     * this instance.
     */
    public void setPredictEcpmMap(Map<String, Double> predictEcpmMap) {
        this.predictEcpmMap = predictEcpmMap;
    }

    /**
     * fromPositionConfig passes the auto strategy type here, not a separate list rank, so after
     * that factory listRank and autoStrategyType hold the same number.
     */
    public void setListRank(int listRank) {
        this.listRank = listRank;
    }

    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
    }

    /**
     * Builds a fresh report and copies the position identifiers, strategy, crowd and module names,
     * limits, cache flags, prediction data and auto strategy type from the config onto it. A new
     * instance is created on each call; nothing is cached.
     */
    public static ReportData fromPositionConfig(PositionConfigBean config) {
        // Wall-clock start of the timing bracket; the value returned by the factory does not
        // depend on it.
        long start = System.currentTimeMillis();
        ReportData data = new ReportData();
        // Each call writes an independent field, so their order does not matter. config must be
        // non-null, because the first getter call on a null reference throws NullPointerException
        // before any field is set.
        data.setCpAdPosId(config.getCpAdPosId());
        data.setVAdPosId(config.getVAdPosId());
        data.setVAdPosName(config.getVadPosName());
        data.setAdPosName(config.getAdPosName());
        data.setAdPositionType(config.getAdPositionType());
        data.setAdPositionTypeName(config.getAdPositionTypeName());
        data.setStgId(config.getStgId());
        data.setStgName(config.getStgName());
        data.setCrowdId(config.getCrowdId());
        data.setModuleId(config.getModuleId());
        data.setModuleName(config.getModuleName());
        data.setEcpmLimit(config.getEcpmLimit());
        data.setShowLimit(config.getShowLimit());
        data.setConfigFromCache(config.isConfigFromCache());
        data.setUsePresetCache(config.isUsePresetCache());
        data.setUseLocalStgReason(config.getUseLocalStgReason());
        data.setAlgStrategy(config.isAlgStrategy());
        // The map is stored by reference through setPredictEcpmMap, so the report shares whatever
        // map object the config's getter hands back.
        data.setPredictEcpmMap(config.getPredictEcpmMap());
        // Unlike the plain setters above, setPredictId carries its own timing bracket, so this
        // call reads the wall clock twice more.
        data.setPredictId(config.getPredictId());
        // getAutoStrategyType feeds both setListRank and setAutoStrategyType. Example: a config
        // whose auto strategy type is 2 produces a report where getListRank() returns 2.
        data.setListRank(config.getAutoStrategyType());
        data.setAutoStrategyType(config.getAutoStrategyType());
        long end = System.currentTimeMillis();
        // The difference of the two clock readings is printed with a decoded suffix only when it
        // exceeds the constant; the report is returned the same way in either case.
        if (end - start > 1716174042638L) {
            System.out
                    .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The caller owns the new instance; the config holds no reference to it.
        return data;
    }

    /**
     * The accessors from here return their field as stored, with no copying and no default
     * substitution; several of the fields they read are declared further down, which Java allows
     * inside method bodies.
     */
    public String getAbTestId() {
        return abTestId;
    }

    /**
     * Returns adFormat, which toString prints; no setter for it appears in this class.
     */
    public String getAdFormat() {
        return adFormat;
    }

    public String getAdSize() {
        return adSize;
    }

    public int getAdType() {
        return adType;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    public void setAdvertiserName(String advertiserName) {
        this.advertiserName = advertiserName;
    }

    public String getAlias() {
        return alias;
    }

    public String getAppName() {
        return appName;
    }

    /**
     * Boxed Boolean, so null can come back when the value was never set.
     */
    public Boolean getAutoRefresh() {
        return autoRefresh;
    }

    /**
     * Paired with setBidId; toString prints the value.
     */
    public String getBidId() {
        return bidId;
    }

    public void setBidId(String bidId) {
        this.bidId = bidId;
    }

    /**
     * Returns bidPrice as stored; toString prints it.
     */
    public double getBidPrice() {
        return bidPrice;
    }

    public String getBidToken() {
        return bidToken;
    }

    /**
     * Paired with setBidType further down, which assigns without a timing bracket.
     */
    public int getBidType() {
        return bidType;
    }

    public String getBrand() {
        return brand;
    }

    public String getButtonText() {
        return buttonText;
    }

    /**
     * Returns cacheCount, a long that toString prints.
     */
    public long getCacheCount() {
        return cacheCount;
    }

    /**
     * getDuration returns the same field, so both accessors always agree.
     */
    public long getCacheTime() {
        return cacheTime;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public int getClickCount() {
        return clickCount;
    }

    public long getClickTime() {
        return clickTime;
    }

    /**
     * Returns the list reference itself, so changes made by the caller affect this report and its
     * toString output.
     */
    public List<String> getClickUrls() {
        return clickUrls;
    }

    /**
     * Reads code, the same field getHandle returns, so the two accessors always agree.
     */
    public String getCode() {
        return code;
    }

    /**
     * Writes code, which both getCode and getHandle read; equals compares it through getHandle,
     * and hashCode mixes it in through both accessors.
     */
    public void setCode(String code) {
        this.code = code;
    }

    /** 平台回传的兼容信息 */
    public void setCompat(String compat) {
        this.compat = compat;
    }

    /** 请求附带的标签汇总 */
    public void setStats(String stats) {
        this.stats = stats;
    }

    /**
     * Returns country, which toString prints; no setter for it appears in this class.
     */
    public String getCountry() {
        return country;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCustomData() {
        return customData;
    }

    public String getDeepLink() {
        return deepLink;
    }

    /**
     * Returns the value last passed to setEcpm, or 0.0 before any call.
     */
    public double getEcpm() {
        return ecpm;
    }

    public String getEdition() {
        return edition;
    }

    /**
     * -1 until changed, matching NO_VALUE.
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * setFileName writes this same field, and getVersion returns it too, so the value appears both
     * here and in the version comparison in equals.
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    public long getExpireTime() {
        return expireTime;
    }

    /**
     * Returns expiry, the field setSizeBytes writes; getRemainingMs also reads it.
     */
    public long getExpiry() {
        return expiry;
    }

    public JSONObject getExtraInfo() {
        return extraInfo;
    }

    public long getFetchDelay() {
        return fetchDelay;
    }

    public int getFillCount() {
        return fillCount;
    }

    public double getFloorPrice() {
        return floorPrice;
    }

    public int getFormat() {
        return format;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<String> getImpressionUrls() {
        return impressionUrls;
    }

    /**
     * Paired with setLabel; equals compares it null-safely and hashCode mixes it in.
     */
    public String getLabel() {
        return label;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public int getLayerIndex() {
        return layerIndex;
    }

    public String getLegacyPlacementId() {
        return legacyPlacementId;
    }

    public long getLoadEndTime() {
        return loadEndTime;
    }

    /**
     * Can return null when no start was recorded, because the field is a boxed Long.
     */
    public Long getLoadStartTime() {
        return loadStartTime;
    }

    public void setLoadStartTime(Long loadStartTime) {
        this.loadStartTime = loadStartTime;
    }

    public int getLoadStatus() {
        return loadStatus;
    }

    public String getLossNoticeUrl() {
        return lossNoticeUrl;
    }

    public String getMediationName() {
        return mediationName;
    }

    /**
     * Returns name, which hashCode mixes in and toString does not print.
     */
    public String getName() {
        return name;
    }

    public String getNetwork() {
        return network;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    public String getNotes() {
        return notes;
    }

    public String getOrientation() {
        return orientation;
    }

    /**
     * Returns the owner field; setOwner writes category4 instead, so a value passed to setOwner is
     * read back through getCategory2, not here.
     */
    public String getOwner() {
        return owner;
    }

    /**
     * Paired with setPackageName further down, which carries a timing bracket.
     */
    public String getPackageName() {
        return packageName;
    }

    /**
     * Paired with setPlacementId; hashCode and toString include it.
     */
    public String getPlacementId() {
        return placementId;
    }

    public int getPlatformId() {
        return platformId;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Compared in equals and mixed into hashCode.
     */
    public int getRank() {
        return rank;
    }

    public int getRenderType() {
        return renderType;
    }

    public int getRequestCount() {
        return requestCount;
    }

    /**
     * Paired with setRequestId; hashCode mixes it in and toString prints it.
     */
    public String getRequestId() {
        return requestId;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public long getResponseTime() {
        return responseTime;
    }

    public double getRevenue() {
        return revenue;
    }

    public Double getSampleRate() {
        return sampleRate;
    }

    public String getScene() {
        return scene;
    }

    /**
     * Returns sdkVersion, printed by toString.
     */
    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getSegmentId() {
        return segmentId;
    }

    public Boolean getServerBidding() {
        return serverBidding;
    }

    public String getSessionId() {
        return sessionId;
    }

    public double getSettlementPrice() {
        return settlementPrice;
    }

    public int getShowCount() {
        return showCount;
    }

    public long getShowTime() {
        return showTime;
    }

    public int getSourceIndex() {
        return sourceIndex;
    }

    public String getSourceType() {
        return sourceType;
    }

    /**
     * Reads startTime2, the same field getStartTime returns and setStartTime writes.
     */
    public long getStartTime2() {
        return startTime2;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public String getUserId() {
        return userId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getWinNoticeUrl() {
        return winNoticeUrl;
    }

    public boolean isBidding() {
        return bidding;
    }

    /**
     * Boxed, so null means the cached state was never set.
     */
    public Boolean isCached() {
        return cached;
    }

    /**
     * Paired with setClicked; toString prints it.
     */
    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isPreload() {
        return preload;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isShown() {
        return shown;
    }

    /**
     * Returns level2, which setPriority3 writes.
     */
    public int getPriority3() {
        return level2;
    }

    /**
     * Returns index, the same field getIndex returns; setIndex and setIndex2 both write it.
     */
    public int getIndex2() {
        return index;
    }

    /**
     * Returns level4, which setLevel writes; getLevel reads a different field.
     */
    public int getPriority4() {
        return level4;
    }

    /**
     * Returns headline2, which equals compares and no setter in this class writes.
     */
    public String getHeadline() {
        return headline2;
    }

    /**
     * Compared in equals but not mixed into hashCode.
     */
    public int getBufferSize() {
        return bufferSize;
    }

    public int getCount3() {
        return count3;
    }

    public double getRatio3() {
        return ratio3;
    }

    public String getSummary2() {
        return summary2;
    }

    public String getTag3() {
        return tag3;
    }

    public String getRoute() {
        return route;
    }

    public String getDetail() {
        return detail;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public String getAuctionId() {
        return auctionId;
    }

    public int getBiddingType() {
        return biddingType;
    }

    public long getCachedTime() {
        return cachedTime;
    }

    public String getChannel() {
        return channel;
    }

    public int getCount4() {
        return count4;
    }

    public int getCount5() {
        return count5;
    }

    public int getEcpmLevel() {
        return ecpmLevel;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public int getFactor() {
        return factor;
    }

    public int getFlag() {
        return flag;
    }

    public int getHeight2() {
        return height2;
    }

    public long getLoadDuration() {
        return loadDuration;
    }

    /**
     * Returns muted, a String; getRegion returns the same field.
     */
    public String getMuted() {
        return muted;
    }

    public String getNetworkVersion() {
        return networkVersion;
    }

    public int getRequestStatus() {
        return requestStatus;
    }

    public int getRequestType() {
        return requestType;
    }

    public String getSegmentName() {
        return segmentName;
    }

    public String getSource() {
        return source;
    }

    /**
     * Paired with setSourceId; hashCode mixes it in and toString prints it.
     */
    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceLabel() {
        return sourceLabel;
    }

    public String getSourceTag() {
        return sourceTag;
    }

    public double getSpeed() {
        return speed;
    }

    public String getType() {
        return type;
    }

    public long getValidDuration() {
        return validDuration;
    }

    public String getValue() {
        return value;
    }

    public double getWinPrice() {
        return winPrice;
    }

    /**
     * Reflects AppSdk.isDebug() as it answered when this instance was constructed; no setter
     * changes it afterwards.
     */
    public boolean isTestMode() {
        return testMode;
    }

    public boolean isMatch() {
        return match;
    }

    /**
     * Reads priority, which setPriority writes, between two System.currentTimeMillis() readings.
     * The difference is printed with a decoded suffix only when it exceeds the constant, and the
     * field value is returned either way, so the wrapper adds two clock calls but no other effect
     * on the result. The same bracket recurs in most methods below.
     */
    public int getPriority() {
        long start = System.currentTimeMillis();
        int ret = this.priority;
        long end = System.currentTimeMillis();
        if (end - start > 1716174042639L) {
            System.out
                    .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Paired with setPositionLabel; equals compares and hashCode mixes this value.
     */
    public String getPositionLabel() {
        long start = System.currentTimeMillis();
        String ret = this.positionLabel;
        long end = System.currentTimeMillis();
        if (end - start > 1716174042641L) {
            System.out
                    .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Writes positionRank, which no getter in this class returns.
     */
    public void setPositionRank(int value) {
        long start = System.currentTimeMillis();
        this.positionRank = value;
        long end = System.currentTimeMillis();
        if (end - start > 1716174042642L) {
            System.out
                    .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns ecpmMax, -1.0 until setScale2 writes it; equals compares it with Double.compare.
     */
    public double getEcpmMax() {
        long start = System.currentTimeMillis();
        double ret = this.ecpmMax;
        long end = System.currentTimeMillis();
        if (end - start > 1716174042638L) {
            System.out
                    .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns strategyName, which equals and hashCode both use.
     */
    public String getStrategyName() {
        long start = System.currentTimeMillis();
        String ret = this.strategyName;
        long end = System.currentTimeMillis();
        if (end - start > 1716174042639L) {
            System.out
                    .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Accepts null, which getListBoolValue then returns and equals treats as equal only to another
     * null.
     */
    public void setListBool(Boolean value) {
        long start = System.currentTimeMillis();
        this.listBool = value;
        long end = System.currentTimeMillis();
        if (end - start > 1716174042641L) {
            System.out
                    .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes listCode under the same timing bracket.
     */
    public void setListCode(String value) {
        long start = System.currentTimeMillis();
        this.listCode = value;
        long end = System.currentTimeMillis();
        if (end - start > 1716174042639L) {
            System.out
                    .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Paired with setPositionTag, which has no timing bracket.
     */
    public String getPositionTag() {
        long start = System.currentTimeMillis();
        String ret = this.positionTag;
        long end = System.currentTimeMillis();
        if (end - start > 1716174042641L) {
            System.out
                    .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setPositionLabel(String value) {
        long start = System.currentTimeMillis();
        this.positionLabel = value;
        long end = System.currentTimeMillis();
        if (end - start > 1716174042641L) {
            System.out
                    .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes loadRank, which no getter in this class returns.
     */
    public void setLoadRank(int value) {
        long start = System.currentTimeMillis();
        this.loadRank = value;
        long end = System.currentTimeMillis();
        if (end - start > 1716174042641L) {
            System.out
                    .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * After fromPositionConfig this holds the auto strategy type, since that factory feeds the
     * same value into setListRank.
     */
    public int getListRank() {
        long start = System.currentTimeMillis();
        int ret = this.listRank;
        long end = System.currentTimeMillis();
        if (end - start > 1716174042641L) {
            System.out
                    .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns cpRank; equals compares it and hashCode mixes it in.
     */
    public int getCpRank() {
        long start = System.currentTimeMillis();
        int ret = this.cpRank;
        long end = System.currentTimeMillis();
        if (end - start > 1716174042639L) {
            System.out
                    .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns autoRank; equals compares it and hashCode mixes it in.
     */
    public int getAutoRank() {
        long start = System.currentTimeMillis();
        int ret = this.autoRank;
        long end = System.currentTimeMillis();
        if (end - start > 1716174042641L) {
            System.out
                    .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Writes moduleLabel under the timing bracket.
     */
    public void setModuleLabel(String value) {
        long start = System.currentTimeMillis();
        this.moduleLabel = value;
        long end = System.currentTimeMillis();
        if (end - start > 1716174042639L) {
            System.out
                    .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Boxed, so null can be returned; equals treats two nulls as equal.
     */
    public Boolean getCpFlag() {
        long start = System.currentTimeMillis();
        Boolean ret = this.cpFlag;
        long end = System.currentTimeMillis();
        if (end - start > 1716174042641L) {
            System.out
                    .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns the stored JSONObject reference, shared with whoever called setExtraJson.
     */
    public JSONObject getExtraJson() {
        long start = System.currentTimeMillis();
        JSONObject ret = this.extraJson;
        long end = System.currentTimeMillis();
        if (end - start > 1716174042641L) {
            System.out
                    .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    // Milliseconds of uptime since startUptime, or 0 when it was never set.
    public long getCacheElapsed() {
        long start = System.currentTimeMillis();
        long ret;
        // startUptime at or below zero means the timer was never started, so 0 comes back without
        // touching the uptime clock.
        if (startUptime <= 0L) {
            ret = 0L;
            long end = System.currentTimeMillis();
            if (end - start > 1716174042639L) {
                System.out
                        .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
        // The Math.max clamp turns a baseline later than the current uptime into 0. Example:
        // startUptime 5000 with uptime 7500 gives 2500; startUptime 9000 with uptime 7500 gives 0.
        // uptimeMillis does not advance during deep sleep, so sleep time is left out.
        ret = Math.max(0L, SystemClock.uptimeMillis() - startUptime);
        long end = System.currentTimeMillis();
        if (end - start > 1716174042639L) {
            System.out
                    .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Writes cacheStartTime, replacing its -1 default; getLastSync reads it back.
     */
    public void setCacheStartTime(long value) {
        long start = System.currentTimeMillis();
        this.cacheStartTime = value;
        long end = System.currentTimeMillis();
        if (end - start > 1716174042639L) {
            System.out
                    .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns limitRank, -1 until changed.
     */
    public int getLimitRankValue() {
        long start = System.currentTimeMillis();
        int ret = this.limitRank;
        long end = System.currentTimeMillis();
        if (end - start > 1716174042641L) {
            System.out
                    .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Carries a timing bracket, so fromPositionConfig's call here reads the clock twice more.
     */
    public void setPredictId(String id) {
        long start = System.currentTimeMillis();
        this.predictId = id;
        long end = System.currentTimeMillis();
        if (end - start > 1716174042642L) {
            System.out
                    .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes listSource under the timing bracket.
     */
    public void setListSource(String value) {
        long start = System.currentTimeMillis();
        this.listSource = value;
        long end = System.currentTimeMillis();
        if (end - start > 1716174042641L) {
            System.out
                    .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Milliseconds of uptime since startUptime, or 0 when it was never set.
    public long getListElapsed() {
        long start = System.currentTimeMillis();
        long ret;
        // Same test and formula as getCacheElapsed on the same startUptime field, so both methods
        // return the same value when called at the same moment.
        if (startUptime <= 0L) {
            ret = 0L;
            long end = System.currentTimeMillis();
            if (end - start > 1716174042638L) {
                System.out
                        .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
        // Clamped at zero for the same reason as in getCacheElapsed: a baseline ahead of the
        // current uptime would otherwise give a negative duration.
        ret = Math.max(0L, SystemClock.uptimeMillis() - startUptime);
        long end = System.currentTimeMillis();
        if (end - start > 1716174042638L) {
            System.out
                    .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Writes vPosKey under the timing bracket.
     */
    public void setVPosKey(String key) {
        long start = System.currentTimeMillis();
        this.vPosKey = key;
        long end = System.currentTimeMillis();
        if (end - start > 1716174042639L) {
            System.out
                    .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Boolean getListBoolValue() {
        long start = System.currentTimeMillis();
        Boolean ret = this.listBool;
        long end = System.currentTimeMillis();
        if (end - start > 1716174042641L) {
            System.out
                    .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Writes adTypeKey, which getBody returns, so equals and hashCode see this value through
     * getBody.
     */
    public void setAdTypeKey(String key) {
        long start = System.currentTimeMillis();
        this.adTypeKey = key;
        long end = System.currentTimeMillis();
        if (end - start > 1716174042638L) {
            System.out
                    .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns stgKey; no setter for it appears in this class.
     */
    public String getStgKey() {
        long start = System.currentTimeMillis();
        String ret = this.stgKey;
        long end = System.currentTimeMillis();
        if (end - start > 1716174042639L) {
            System.out
                    .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Writes positionAlias under the timing bracket.
     */
    public void setPositionAlias(String value) {
        long start = System.currentTimeMillis();
        this.positionAlias = value;
        long end = System.currentTimeMillis();
        if (end - start > 1716174042641L) {
            System.out
                    .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts null, since predictEcpm is a boxed Double.
     */
    public void setPredictEcpm(Double value) {
        long start = System.currentTimeMillis();
        this.predictEcpm = value;
        long end = System.currentTimeMillis();
        if (end - start > 1716174042642L) {
            System.out
                    .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns cpKey, which equals compares and hashCode mixes in.
     */
    public String getCpKey() {
        long start = System.currentTimeMillis();
        String ret = this.cpKey;
        long end = System.currentTimeMillis();
        if (end - start > 1716174042639L) {
            System.out
                    .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * MODE_DEFAULT has the same value as MODE_TWO, so the two cannot be told apart once stored.
     */
    public static final int LEVEL_NONE = 0;
    public static final int MODE_DEFAULT = 2;
    /**
     * Decoded once when the class initializes, like the other key constants.
     */
    public static final String DEFAULT_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Second block of state; many of these fields sit behind accessors whose names differ from the
     * field, as the method comments record.
     */
    private Boolean verified;
    private Double amount;
    private String category4;
    private boolean locked;
    private String dataSource;
    private String alias2;
    private String footer;
    private String alias3;
    private Double caption;
    private String autoStrategyKey;
  /**
   * Declared as a String despite its name; getMuted and getRegion both return it.
   */
  private String muted;
    private long endTime;
    private String credential;
    private String adTypeLabel;
    private String category2;
    private Boolean enabledFlag;
    private int count;
    private boolean enabled;
    private int autoStrategyRank;
    private String chapterTitle;
    private String code;
    private String compat;
    private String stats;
    private long bufferedAt;
    private String notes;
    /**
     * -1.0 marks unset; setRating writes it and getScore reads it.
     */
    private double ecpmBase = -1.0;
    private String deviceName;
    private String label;
    /**
     * Boxed so null is distinct from false; written by setOverrideFlag and read by getEnabled.
     */
    private Boolean enabled2 = null;
    private List<String> entries;
    private String alias;
    private String channel2;
    private boolean active;
    private String author;
    private double ecpmLimitValue;
    /**
     * Written by setAttempts and read by getFlags, so equals and hashCode see it under that name.
     */
    private int attempts = 0;
    private String appVersion;
    private int level4;
    private String cacheToken;
    private String countryName;
    private double caption2;
    private int priority2;
    private String crowdKey;
    private String accountId;
    private long startTime2;
    private String origin;
    private String address;
    private boolean dirty;
    private String ecpmBase2;
    private double ecpmFloor;
    private String alias4;
    /**
     * -1.0 marks unset; setScore writes it and getRate reads it.
     */
    private double ceiling = -1.0;
    private String brand;
    /**
     * Returns autoStrategyKey, the field setVersionName writes.
     */
    public String getUrl3() {
        long startTime = System.currentTimeMillis();
        String autoStrategyKey2 = this.autoStrategyKey;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042641L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return autoStrategyKey2;
    }

    /**
     * Stores the argument in category4, which getCategory2 returns; getOwner reads a different
     * field.
     */
    public void setOwner(String str) {
        long startTime = System.currentTimeMillis();
        this.category4 = str;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042641L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pair with isLocked, which equals compares and hashCode mixes in.
     */
    public void setLocked(boolean locked) {
        long startTime = System.currentTimeMillis();
        this.locked = locked;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042639L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * author is read back through getTitle3.
     */
    public void setAuthor(String author) {
        long startTime = System.currentTimeMillis();
        this.author = author;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042642L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into dataSource, which getSubject returns.
     */
    public void setFilePath(String str) {
        long startTime = System.currentTimeMillis();
        this.dataSource = str;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042641L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns cacheTime, the same field getCacheTime reads; equals and hashCode use it under this
     * name.
     */
    public long getDuration() {
        long startTime = System.currentTimeMillis();
        long cacheTime2 = this.cacheTime;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042641L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheTime2;
    }

    /**
     * Writes index, the field both getIndex and getIndex2 return; setIndex2 does the same with a
     * different threshold.
     */
    public void setIndex(int index) {
        long currentTimeMillis = System.currentTimeMillis();
        this.index = index;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042639L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes count, but getCount returns autoStrategyRank, so the value set here is not what
     * getCount reports.
     */
    public void setCount(int i) {
        long startTime = System.currentTimeMillis();
        this.count = i;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042641L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns dirty, which setEnabled3 writes; isVisible2 reads the separate visible field.
     */
    public boolean isVisible() {
        long startTime = System.currentTimeMillis();
        boolean dirty2 = this.dirty;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042641L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dirty2;
    }

  /**
   * Writes priority, which getPriority returns and toString prints.
   */
  public void setPriority(int value) {
    long start = System.currentTimeMillis();
    this.priority = value;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

    /**
     * Returns enabled, paired with setEnabled; equals compares it.
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean z = this.enabled;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042641L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Returns channel2, which setDeviceId writes.
     */
    public String getDetails() {
        long startTime = System.currentTimeMillis();
        String channel22 = this.channel2;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042638L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel22;
    }

    /**
     * Null is accepted and getAmount returns it; equals and hashCode handle the null case.
     */
    public void setAmount(Double amount) {
        long startTime = System.currentTimeMillis();
        this.amount = amount;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042641L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns ecpmBase, -1.0 until setRating writes it.
     */
    public double getScore() {
        long startTime = System.currentTimeMillis();
        double ecpmBase3 = this.ecpmBase;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042641L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ecpmBase3;
    }

    /**
     * Replaces the construction-time value; isActive still returns false whenever
     * AdConfigManager2.isFeatureEnabled() answers false, whatever is stored here.
     */
    public void setFeatureEnabled(boolean featureEnabled) {
        long startTime = System.currentTimeMillis();
        this.featureEnabled = featureEnabled;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042642L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into countryName, which getTag2 returns; getSummary reads crowdKey instead.
     */
    public void setSummary(String str) {
        long startTime = System.currentTimeMillis();
        this.countryName = str;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042641L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes startTime2, which getStartTime, getStartTime2 and getElapsedOffset all read.
     */
    public void setStartTime(long j) {
        long startTime = System.currentTimeMillis();
        this.startTime2 = j;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042639L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the timestamp field, but getTimestamp returns endTime, so this value does not come
     * back through getTimestamp.
     */
    public void setTimestamp(long timestamp) {
        long currentTimeMillis = System.currentTimeMillis();
        this.timestamp = timestamp;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042638L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into alias2, which no getter in this class returns.
     */
    public void setCaption(String str) {
        long startTime = System.currentTimeMillis();
        this.alias2 = str;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042639L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Paired with getLabel; equals and hashCode use the value.
     */
    public void setLabel(String label) {
        long startTime = System.currentTimeMillis();
        this.label = label;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042639L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns chapterTitle, the field setKey writes.
     */
    public String getKey() {
        long startTime = System.currentTimeMillis();
        String chapterTitle2 = this.chapterTitle;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042639L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chapterTitle2;
    }

    /**
     * Returns code, the same field getCode reads and setCode writes.
     */
    public String getHandle() {
        long startTime = System.currentTimeMillis();
        String code2 = this.code;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042639L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code2;
    }

    /**
     * Paired with getNotes, which hashCode mixes in.
     */
    public void setNotes(String notes) {
        long startTime = System.currentTimeMillis();
        this.notes = notes;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042639L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns credential, which no setter in this class writes.
     */
    public String getGroup() {
        long startTime = System.currentTimeMillis();
        String credential2 = this.credential;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042639L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return credential2;
    }

    /**
     * Stores into enabledFlag, which no getter in this class returns.
     */
    public void setPinned(Boolean bool) {
        long startTime = System.currentTimeMillis();
        this.enabledFlag = bool;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042642L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Paired with isEnabled; equals compares it and hashCode mixes it in.
     */
    public void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.enabled = enabled;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042641L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adTypeLabel, which setLabel3 writes.
     */
    public String getContent() {
        long startTime = System.currentTimeMillis();
        String adTypeLabel2 = this.adTypeLabel;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042639L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTypeLabel2;
    }

    /**
     * Returns adTypeKey, which setAdTypeKey writes; setBody writes the separate body field.
     */
    public String getBody() {
        long startTime = System.currentTimeMillis();
        String adTypeKey2 = this.adTypeKey;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042641L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTypeKey2;
    }

    /**
     * Returns entries, the list setTags stores, by reference.
     */
    public List<String> getItems() {
        long startTime = System.currentTimeMillis();
        List<String> entries2 = this.entries;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042641L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries2;
    }

    /**
     * Writes chapterTitle, read back by getKey.
     */
    public void setKey(String str) {
        long startTime = System.currentTimeMillis();
        this.chapterTitle = str;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042639L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * footer is returned by getDescription5.
     */
    public void setFooter(String footer) {
        long startTime = System.currentTimeMillis();
        this.footer = footer;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042639L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns deviceName, which no setter in this class writes.
     */
    public String getText() {
        long startTime = System.currentTimeMillis();
        String deviceName2 = this.deviceName;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042638L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceName2;
    }

    /**
     * Stores into crowdKey, which getSummary returns; getTitle3 reads author instead.
     */
    public void setTitle3(String str) {
        long startTime = System.currentTimeMillis();
        this.crowdKey = str;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042638L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns locked as set by setLocked.
     */
    public boolean isLocked() {
        long startTime = System.currentTimeMillis();
        boolean locked2 = this.locked;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042639L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return locked2;
    }

    /**
     * Returns bufferedAt, written by setLastUpdate, not the endTime field; getRemaining uses
     * bufferedAt as its start point.
     */
    public long getEndTime() {
        long startTime = System.currentTimeMillis();
        long bufferedAt2 = this.bufferedAt;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042639L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bufferedAt2;
    }

    /**
     * Boxed, so null is possible; equals and hashCode handle it.
     */
    public Boolean getVerified() {
        long startTime = System.currentTimeMillis();
        Boolean bool = this.verified;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042641L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bool;
    }

    /**
     * Returns alias3; setTag writes the separate tag field.
     */
    public String getTag() {
        long startTime = System.currentTimeMillis();
        String alias32 = this.alias3;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042641L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return alias32;
    }

    /**
     * Returns the boxed amount as set by setAmount, null included.
     */
    public Double getAmount() {
        long startTime = System.currentTimeMillis();
        Double d = this.amount;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042641L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    /**
     * Writes level4, which getPriority4 returns; getLevel reads the level field instead.
     */
    public void setLevel(int i) {
        long startTime = System.currentTimeMillis();
        this.level4 = i;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042642L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored featureEnabled flag only while the global switch is on, and false
     * otherwise.
     */
    public boolean isActive() {
        long startTime = System.currentTimeMillis();
        // The global call is evaluated on every invocation, so turning the switch off takes effect
        // at once without touching the stored flag, and turning it back on restores the stored
        // value.
        if (AdConfigManager2.isFeatureEnabled()) {
            boolean z = this.featureEnabled;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716174042639L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return z;
        }
        long endTime2 = System.currentTimeMillis();
        long duration2 = endTime2 - startTime;
        if (duration2 > 1716174042639L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached when the global switch is off; the stored flag is ignored on this path.
        return false;
    }

    /**
     * Writes priority2, which getHeight returns; setHeight writes attemptCount instead.
     */
    public void setSlot(int i) {
        long startTime = System.currentTimeMillis();
        this.priority2 = i;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042642L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns address, which no setter in this class writes.
     */
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String address2 = this.address;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042641L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return address2;
    }

    /**
     * Returns ceiling, -1.0 until setScore writes it.
     */
    public double getRate() {
        long startTime = System.currentTimeMillis();
        double ceiling2 = this.ceiling;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042641L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ceiling2;
    }

    /**
     * Writes ecpmFloor, which getPrimaryValue returns; getScale reads ecpmLimitValue instead.
     */
    public void setScale(double d) {
        long startTime = System.currentTimeMillis();
        this.ecpmFloor = d;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042639L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes body, a different field from adTypeKey, which getBody returns.
     */
    public void setBody(String body) {
        long currentTimeMillis = System.currentTimeMillis();
        this.body = body;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042639L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Integer.MAX_VALUE until setPriority2 writes it; getMaxCount returns it.
     */
    private int maxCount = Integer.MAX_VALUE;
    private String description3;
    /**
     * Stored by setPayload as the given reference.
     */
    private JSONObject payload;
    /**
     * Writes ecpmBase, which getScore returns.
     */
    public void setRating(double val) {
        long crc = System.currentTimeMillis();
        ecpmBase = val;
        long cs = System.currentTimeMillis() - crc;
        if (cs > 1716174042641L) System.out.println(cs + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * The two clock readings are taken back to back with nothing between, so the bracket times
     * nothing; alias4 is returned unchanged.
     */
    public String getContent2() {
        long crc = System.currentTimeMillis();
        long cs = System.currentTimeMillis() - crc;
        if (cs > 1716174042641L) System.out.println(cs + StringDecoder.decode(new byte[]{},new byte[]{}));
        return alias4;
    }

    /**
     * Writes description3, which getDescription2 returns.
     */
    public void setDescription(String val) {
        long crc = System.currentTimeMillis();
        this.description3 = val;
        long cs = System.currentTimeMillis() - crc;
        if (cs > 1716174042639L) System.out.println(cs + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Stores the list reference in entries, which getItems returns.
     */
    public void setTags(List<String> thumbs) {
        long crc = System.currentTimeMillis();
        this.entries = thumbs;
        long cs = System.currentTimeMillis() - crc;
        if (cs > 1716174042641L) System.out.println(cs + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Returns author, the field setAuthor writes.
     */
    public String getTitle3() {
        long crc = System.currentTimeMillis();
        long cs = System.currentTimeMillis() - crc;
        if (cs > 1716174042641L) System.out.println(cs + StringDecoder.decode(new byte[]{},new byte[]{}));
        return author;
    }

    /**
     * Writes maxCount, read by getMaxCount; getPriority2 returns format instead.
     */
    public void setPriority2(int val) {
        long crc = System.currentTimeMillis();
        maxCount = val;
        long cs = System.currentTimeMillis() - crc;
        if (cs > 1716174042641L) System.out.println(cs + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Writes category2, which getWidth returns.
     */
    public void setHandle(String val) {
        long crc = System.currentTimeMillis();
        category2 = val;
        long cs = System.currentTimeMillis() - crc;
        if (cs > 1716174042639L) System.out.println(cs + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Writes ceiling, which getRate returns; getScore reads ecpmBase instead.
     */
    public void setScore(double val) {
        long crc = System.currentTimeMillis();
        ceiling = val;
        long cs = System.currentTimeMillis() - crc;
        if (cs > 1716174042641L) System.out.println(cs + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Returns description3 as set by setDescription.
     */
    public String getDescription2() {
        long crc = System.currentTimeMillis();
        long cs = System.currentTimeMillis() - crc;
        if (cs > 1716174042639L) System.out.println(cs + StringDecoder.decode(new byte[]{},new byte[]{}));
        return description3;
    }

    /**
     * Returns startTime2, not the startTime field that getRemainingMs uses.
     */
    public long getStartTime() {
        long crc = System.currentTimeMillis();
        long cs = System.currentTimeMillis() - crc;
        if (cs > 1716174042639L) System.out.println(cs + StringDecoder.decode(new byte[]{},new byte[]{}));
        return startTime2;
    }

    // Time from bufferedAt to endTime, never negative; 0 when bufferedAt is unset.
    public long getRemaining() {
        long crc = System.currentTimeMillis();
        // Example: bufferedAt 1000 and endTime 1600 give 600; bufferedAt 1000 with endTime still 0
        // gives max(0, -1000) = 0. Only bufferedAt is tested for being set; an unset endTime is
        // handled by the clamp.
        if (this.bufferedAt <= 0) {
            long cs = System.currentTimeMillis() - crc;
            if (cs > 1716174042638L) System.out.println(cs + StringDecoder.decode(new byte[]{},new byte[]{}));
            return 0;
        }
        long cs = System.currentTimeMillis() - crc;
        if (cs > 1716174042638L) System.out.println(cs + StringDecoder.decode(new byte[]{},new byte[]{}));
        return Math.max(0, this.endTime - this.bufferedAt);
    }

    /**
     * Returns the boxed enabled2, null until setOverrideFlag writes it.
     */
    public Boolean getEnabled() {
        long crc = System.currentTimeMillis();
        long cs = System.currentTimeMillis() - crc;
        if (cs > 1716174042641L) System.out.println(cs + StringDecoder.decode(new byte[]{},new byte[]{}));
        return enabled2;
    }

    /**
     * KIND_SIMPLE equals KIND_BASIC, and KIND_ADVANCED is defined from MODE_FOUR, so it holds 4
     * and would follow any change to that constant.
     */
    public static final int KIND_SIMPLE = 1;
    public static final int KIND_ADVANCED = MODE_FOUR;
    /**
     * Decoded when the class initializes, like the earlier key constants.
     */
    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String KEY_TERTIARY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String KEY_QUATERNARY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private String mimeType;
    private String remark;
    /**
     * Boxed so null means unset; getEndTime2 checks it for null before unboxing.
     */
    private Long baseTime;
    private int autoStrategyCode;
    private String gateway;
    private String encoding;
    private String contentType;
    private String authKey;
    private int position;
  /**
   * Written by setRatio and read by getRatio2; getRatio reads the boxed caption field instead.
   */
  private double ratio;
    private String cpLabel;
    private String captionText;
    private boolean visible;
    private long createdAt;
    private String country;
    private String name;
    private int width;
    private String autoStrategyAlias;
    /**
     * Written by setSizeBytes; getExpiry and getRemainingMs read it.
     */
    private long expiry;
    private int height;
    private String levels;
    private String panelName;
    private String countDown;
    private String state;
    private int format;
    private String matCode;
    private int autoLevel;
    private Boolean flagValue;
    private String levelCode;
    private String groupKey;
    private int level;
    private String counts;
    private String title;
    private String descriptor;
    private String categoryId;
    private String token;
    private long cacheCount;
    private String homePage;
    private int rank;
    private String locale;
    private int optimizeStrategyCode;
    @Deprecated
    private String edition;

    private String hostAddress;
    private List<String> uniqueKeys;
    private String location;
    private boolean ready;
    private double price;
    private long autoPriority;
    private String net;
    private long lastSync;
    private int maxItems = -1;
    /**
     * Captured from ReportConfig.isEnabledByDefault() each time an instance is constructed.
     */
    private boolean supported = ReportConfig.isEnabledByDefault();
    /**
     * Compares this report with another field by field, returning false at the first difference.
     * The checks run in a fixed order: identity, type, an overridable isSameType veto,
     * AdSourceInfo's own equality, primitive values, then boxed and reference values null-safely.
     * Each exit repeats the timing bracket before returning.
     */
    @Override
    public boolean equals(Object obj) {
        long beginTime = System.currentTimeMillis();

        // The same instance is equal to itself, which skips all the comparisons below.
        if (obj == this) {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042639L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return true;
        }

        // instanceof is false for null, so equals(null) returns false here without a
        // NullPointerException.
        if (!(obj instanceof ReportData)) {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042639L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        ReportData other = (ReportData) obj;

        // Asks the other object whether it accepts this one; here isSameType tests instanceof
        // ReportData, and a subclass can override it to refuse the comparison and keep equals
        // symmetric.
        if (!other.isSameType(this)) {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042639L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // The base class's fields must match before any field declared here is looked at.
        if (!super.equals(obj)) {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042639L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // Primitive values are compared with != and return false on the first mismatch.
        if (this.getPriority4() !=
                other.getPriority4()){
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042639L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getLastSync reads cacheStartTime, so two instances that both still carry the -1 default
        // match here.
        if (this.getLastSync() != other.getLastSync())
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042639L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (this.getCpRank() !=
                other.getCpRank())
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042639L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (this.getCount3() !=
                other.getCount3())
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042639L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (this.getLevel() != other.getLevel())
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042639L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // Compares count2, which setCount2 writes.
        if (this.getCount2() !=
                other.getCount2())
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042639L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (this.getBufferSize() != other.getBufferSize())
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042639L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // Double.compare is used instead of ==, so two NaN values count as equal and 0.0 differs
        // from -0.0. Example: ecpmFloor 0.0 on one side and -0.0 on the other makes the reports
        // unequal.
        if (Double.compare(this.getPrimaryValue(), other.getPrimaryValue()) !=
                0){
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042639L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (Double.compare(this.getRatio2(), other.getRatio2()) !=
                0)
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042639L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getStartTime and getStartTime2 both return startTime2, so this check and the one after
        // getDuration compare the same field.
        if (this.getStartTime() !=
                other.getStartTime())
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042639L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getEndTime returns bufferedAt, not the endTime field; getTimestamp below is the accessor
        // that reads endTime.
        if (this.getEndTime() !=
                other.getEndTime())
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042639L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getDuration returns cacheTime.
        if (this.getDuration() !=
                other.getDuration())
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042639L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (this.getStartTime2() !=
                other.getStartTime2())
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (this.getExpiry() !=
                other.getExpiry())
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (this.getTimestamp() !=
                other.getTimestamp())
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // ecpmMax defaults to -1.0 on both sides, so untouched instances match here.
        if (Double.compare(this.getEcpmMax(), other.getEcpmMax()) !=
                0)
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getFallbackValue returns ecpmMin.
        if (Double.compare(this.getFallbackValue(), other.getFallbackValue()) !=
                0)
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (this.getRetryCount() != other.getRetryCount())
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (this.getOffset() != other.getOffset())
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (this.getIndex2() !=
                other.getIndex2())
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (this.getCreatedAt() !=
                other.getCreatedAt())
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (Double.compare(this.getRate(), other.getRate()) !=
                0)
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (Double.compare(this.getScore(), other.getScore()) !=
                0)
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getFlags returns attempts, the value setAttempts writes.
        if (this.getFlags() !=
                other.getFlags()) {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (this.getMaxCount() !=
                other.getMaxCount())
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // isVisible returns dirty, and isVisible2 below returns visible, so both flags take part.
        if (this.isVisible() !=
                other.isVisible())
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (this.isEnabled() !=
                other.isEnabled())
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // isActive2 returns active, while isEnabled2 returns active2.
        if (this.isActive2() !=
                other.isActive2())
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (this.getLimitRankValue() != other.getLimitRankValue())
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getPriority2 returns format, and getHeight below returns priority2.
        if (this.getPriority2() !=
                other.getPriority2())
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (this.getAutoRank() !=
                other.getAutoRank())
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (this.isReady() !=
                other.isReady())
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (this.isVisible2() !=
                other.isVisible2())
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (this.getPriority3() !=
                other.getPriority3())
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // isActive consults the global switch for both objects; while it answers false both sides
        // return false and their stored featureEnabled values are not compared.
        if (this.isActive() != other.isActive())
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (this.isEnabled2() !=
                other.isEnabled2())
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (this.isLocked() != other.isLocked())
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getMode returns autoStrategyCode, set by setSortOrder.
        if (this.getMode() !=
                other.getMode())
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getScale returns ecpmLimitValue.
        if (Double.compare(this.getScale(), other.getScale()) !=
                0)
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (Double.compare(this.getRatio3(), other.getRatio3()) !=
                0)
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (this.getHeight() !=
                other.getHeight())
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getCount returns autoStrategyRank, not the count field setCount writes.
        if (this.getCount() !=
                other.getCount())
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (this.getListRank() != other.getListRank())
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (this.getIndex() != other.getIndex())
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (this.getRank() != other.getRank())
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // From here boxed and reference values are compared with the null-safe pattern: both null
        // matches, one null does not, otherwise equals decides. Example: baseTime null on both
        // sides passes; null against 5L fails.
        Long this$baseTime = this.getBaseTime();
        Long other$baseTime = other.getBaseTime();
        if (this$baseTime ==
                null ? other$baseTime !=
                null : !this$baseTime.equals(other$baseTime))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        Double this$amount = this.getAmount();
        Double other$amount = other.getAmount();
        if (this$amount ==
                null ? other$amount !=
                null : !this$amount.equals(other$amount))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        Boolean this$listBoolValue =
                this.getListBoolValue();
        Boolean other$listBoolValue =
                other.getListBoolValue();
        if (this$listBoolValue ==
                null ? other$listBoolValue !=
                null : !this$listBoolValue.equals(other$listBoolValue))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        Boolean this$verified = this.getVerified();
        Boolean other$verified = other.getVerified();
        if (this$verified == null ? other$verified !=
                null : !this$verified.equals(other$verified))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        Boolean this$cpFlag = this.getCpFlag();
        Boolean other$cpFlag = other.getCpFlag();
        if (this$cpFlag == null ? other$cpFlag !=
                null : !this$cpFlag.equals(other$cpFlag))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        Double this$ratio = this.getRatio();
        Double other$ratio = other.getRatio();
        if (this$ratio == null ? other$ratio !=
                null : !this$ratio.equals(other$ratio))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getEnabled returns enabled2, the override flag.
        Boolean this$enabled = this.getEnabled();
        Boolean other$enabled = other.getEnabled();
        if (this$enabled ==
                null ? other$enabled !=
                null : !this$enabled.equals(other$enabled))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getDescription5 returns footer.
        String this$description5 = this.getDescription5();
        String other$description5 =
                other.getDescription5();
        if (this$description5 ==
                null ? other$description5 !=
                null : !this$description5.equals(other$description5))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getWidth returns category2, the field setHandle writes.
        String this$width = this.getWidth();
        String other$width = other.getWidth();
        if (this$width == null ? other$width !=
                null : !this$width.equals(other$width))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getSubject returns dataSource, written by setFilePath.
        String this$subject = this.getSubject();
        String other$subject = other.getSubject();
        if (this$subject == null ? other$subject !=
                null : !this$subject.equals(other$subject))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String this$origin = this.getOrigin();
        String other$origin = other.getOrigin();
        if (this$origin ==
                null ? other$origin !=
                null : !this$origin.equals(other$origin))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getDescription returns address.
        String this$description = this.getDescription();
        String other$description =
                other.getDescription();
        if (this$description ==
                null ? other$description !=
                null : !this$description.equals(other$description))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getTag2 returns countryName, written by setSummary.
        String this$tag2 = this.getTag2();
        String other$tag2 = other.getTag2();
        if (this$tag2 == null ? other$tag2 !=
                null : !this$tag2.equals(other$tag2))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String this$label = this.getLabel();
        String other$label = other.getLabel();
        if (this$label == null ? other$label !=
                null : !this$label.equals(other$label))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getVersion returns errorMessage, written by setFileName.
        String this$version = this.getVersion();
        String other$version = other.getVersion();
        if (this$version ==
                null ? other$version !=
                null : !this$version.equals(other$version))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getGroup returns credential.
        String this$group = this.getGroup();
        String other$group = other.getGroup();
        if (this$group == null ? other$group !=
                null : !this$group.equals(other$group))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String this$subtitle = this.getSubtitle();
        String other$subtitle = other.getSubtitle();
        if (this$subtitle ==
                null ? other$subtitle !=
                null : !this$subtitle.equals(other$subtitle))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getContent returns adTypeLabel, written by setLabel3.
        String this$content = this.getContent();
        String other$content = other.getContent();
        if (this$content == null ? other$content !=
                null : !this$content.equals(other$content))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String this$description2 = this.getDescription2();
        String other$description2 =
                other.getDescription2();
        if (this$description2 ==
                null ? other$description2 !=
                null : !this$description2.equals(other$description2))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getLimit returns categoryTag, written by setOwnerId.
        String this$limit = this.getLimit();
        String other$limit = other.getLimit();
        if (this$limit == null ? other$limit !=
                null : !this$limit.equals(other$limit))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getCategory3 returns category, written by setCategory.
        String this$category3 =
                this.getCategory3();
        String other$category3 =
                other.getCategory3();
        if (this$category3 == null ? other$category3 !=
                null : !this$category3.equals(other$category3))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getDomain returns accountId.
        String this$domain = this.getDomain();
        String other$domain = other.getDomain();
        if (this$domain == null ? other$domain !=
                null : !this$domain.equals(other$domain))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String this$note = this.getNote();
        String other$note = other.getNote();
        if (this$note == null ? other$note !=
                null : !this$note.equals(other$note))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String this$summary2 = this.getSummary2();
        String other$summary2 =
                other.getSummary2();
        if (this$summary2 ==
                null ? other$summary2 !=
                null : !this$summary2.equals(other$summary2))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String this$strategyName = this.getStrategyName();
        String other$strategyName =
                other.getStrategyName();
        if (this$strategyName ==
                null ? other$strategyName !=
                null : !this$strategyName.equals(other$strategyName))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String this$stgKey = this.getStgKey();
        String other$stgKey = other.getStgKey();
        if (this$stgKey ==
                null ? other$stgKey !=
                null : !this$stgKey.equals(other$stgKey))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getHandle returns code.
        String this$handle = this.getHandle();
        String other$handle = other.getHandle();
        if (this$handle == null ? other$handle !=
                null : !this$handle.equals(other$handle))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getKey returns chapterTitle, written by setKey.
        String this$key = this.getKey();
        String other$key = other.getKey();
        if (this$key == null ? other$key !=
                null : !this$key.equals(other$key))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String this$cpKey = this.getCpKey();
        String other$cpKey = other.getCpKey();
        if (this$cpKey == null ? other$cpKey !=
                null : !this$cpKey.equals(other$cpKey))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String this$tag3 = this.getTag3();
        String other$tag3 = other.getTag3();
        if (this$tag3 == null ? other$tag3 !=
                null : !this$tag3.equals(other$tag3))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String this$host = this.getHost();
        String other$host = other.getHost();
        if (this$host == null ? other$host !=
                null : !this$host.equals(other$host))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getText returns deviceName.
        String this$text = this.getText();
        String other$text = other.getText();
        if (this$text == null ? other$text !=
                null : !this$text.equals(other$text))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getDetails returns channel2, written by setDeviceId.
        String this$details = this.getDetails();
        String other$details = other.getDetails();
        if (this$details == null ? other$details !=
                null : !this$details.equals(other$details))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getKey2 returns appVersion.
        String this$key2 = this.getKey2();
        String other$key2 = other.getKey2();
        if (this$key2 == null ? other$key2 !=
                null : !this$key2.equals(other$key2))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getMessage returns brand, written by setMessage.
        String this$message = this.getMessage();
        String other$message = other.getMessage();
        if (this$message == null ? other$message !=
                null : !this$message.equals(other$message))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getSummary returns crowdKey, written by setTitle3.
        String this$summary = this.getSummary();
        String other$summary = other.getSummary();
        if (this$summary == null ? other$summary !=
                null : !this$summary.equals(other$summary))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getUrl3 returns autoStrategyKey, written by setVersionName.
        String this$url3 = this.getUrl3();
        String other$url3 = other.getUrl3();
        if (this$url3 == null ? other$url3 !=
                null : !this$url3.equals(other$url3))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getImageUrl returns the description field, not the imageUrl field.
        String this$imageUrl = this.getImageUrl();
        String other$imageUrl =
                other.getImageUrl();
        if (this$imageUrl ==
                null ? other$imageUrl !=
                null : !this$imageUrl.equals(other$imageUrl))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getTag returns alias3, not the tag field setTag writes.
        String this$tag = this.getTag();
        String other$tag = other.getTag();
        if (this$tag == null ? other$tag !=
                null : !this$tag.equals(other$tag))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String this$path = this.getPath();
        String other$path = other.getPath();
        if (this$path == null ? other$path !=
                null : !this$path.equals(other$path))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getBody returns adTypeKey, written by setAdTypeKey.
        String this$body = this.getBody();
        String other$body = other.getBody();
        if (this$body == null ? other$body !=
                null : !this$body.equals(other$body))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String this$title2 = this.getTitle2();
        String other$title2 = other.getTitle2();
        if (this$title2 == null ? other$title2 !=
                null : !this$title2.equals(other$title2))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String this$category2 = this.getCategory2();
        String other$category2 =
                other.getCategory2();
        if (this$category2 == null ? other$category2 !=
                null : !this$category2.equals(other$category2))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getLanguage returns encoding.
        String this$language = this.getLanguage();
        String other$language = other.getLanguage();
        if (this$language == null ? other$language !=
                null : !this$language.equals(other$language))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getDescription3 returns description2.
        String this$description3 = this.getDescription3();
        String other$description3 =
                other.getDescription3();
        if (this$description3 ==
                null ? other$description3 !=
                null : !this$description3.equals(other$description3))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String this$legacyLabel = this.getLegacyLabel();
        String other$legacyLabel =
                other.getLegacyLabel();
        if (this$legacyLabel ==
                null ? other$legacyLabel !=
                null : !this$legacyLabel.equals(other$legacyLabel))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String this$positionLabel = this.getPositionLabel();
        String other$positionLabel =
                other.getPositionLabel();
        if (this$positionLabel ==
                null ? other$positionLabel !=
                null : !this$positionLabel.equals(other$positionLabel))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // The JSONObject comparison uses JSONObject.equals on the stored references.
        JSONObject this$extraJson = this.getExtraJson();
        JSONObject other$extraJson =
                other.getExtraJson();
        if (this$extraJson ==
                null ? other$extraJson !=
                null : !this$extraJson.equals(other$extraJson))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getDescription4 returns mimeType, written by setMimeType.
        String this$description4 = this.getDescription4();
        String other$description4 =
                other.getDescription4();
        if (this$description4 ==
                null ? other$description4 !=
                null : !this$description4.equals(other$description4))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getContent2 returns alias4.
        String this$content2 = this.getContent2();
        String other$content2 = other.getContent2();
        if (this$content2 == null ? other$content2 !=
                null : !this$content2.equals(other$content2))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String this$headline = this.getHeadline();
        String other$headline = other.getHeadline();
        if (this$headline == null ? other$headline !=
                null : !this$headline.equals(other$headline))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String this$positionTag = this.getPositionTag();
        String other$positionTag =
                other.getPositionTag();
        if (this$positionTag ==
                null ? other$positionTag !=
                null : !this$positionTag.equals(other$positionTag))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // Lists are compared with List.equals, which requires the same elements in the same order.
        List<String> this$tagList = this.getTagList();
        List<String> other$tagList = other.getTagList();
        if (this$tagList == null ? other$tagList !=
                null : !this$tagList.equals(other$tagList))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getItems returns entries, the list setTags stores.
        List<String> this$items = this.getItems();
        List<String> other$items = other.getItems();
        if (this$items == null ? other$items !=
                null : !this$items.equals(other$items))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getHostname returns captionText.
        String this$hostname = this.getHostname();
        String other$hostname = other.getHostname();
        if (this$hostname == null ? other$hostname !=
                null : !this$hostname.equals(other$hostname))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String this$route = this.getRoute();
        String other$route = other.getRoute();
        if (this$route == null ? other$route !=
                null : !this$route.equals(other$route))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getRegion returns muted.
        String this$region = this.getRegion();
        String other$region = other.getRegion();
        if (this$region == null ? other$region !=
                null : !this$region.equals(other$region))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getUrl2 returns alias, written by setSourceName2.
        String this$url2 = this.getUrl2();
        String other$url2 = other.getUrl2();
        if (this$url2 == null ? other$url2 !=
                null : !this$url2.equals(other$url2))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String this$owner = this.getOwner();
        String other$owner = other.getOwner();
        if (this$owner == null ? other$owner !=
                null : !this$owner.equals(other$owner))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getTitle3 returns author, written by setAuthor.
        String this$title3 = this.getTitle3();
        String other$title3 = other.getTitle3();
        if (this$title3 == null ? other$title3 !=
                null : !this$title3.equals(other$title3))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String this$state = this.getState();
        String other$state = other.getState();
        if (this$state == null ? other$state !=
                null : !this$state.equals(other$state))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getRangeText returns description5, built by setRangeText.
        String this$rangeText = this.getRangeText();
        String other$rangeText = other.getRangeText();
        if (this$rangeText == null ? other$rangeText !=
                null : !this$rangeText.equals(other$rangeText))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // getCategory returns category3, built by setRangeLabel.
        String this$category = this.getCategory();
        String other$category = other.getCategory();
        if (this$category == null ? other$category !=
                null : !this$category.equals(other$category))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        String this$detail = this.getDetail();
        String other$detail = other.getDetail();
        if (this$detail == null ? other$detail !=
                null : !this$detail.equals(other$detail))
            {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042640L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // Every check passed; the final timing bracket runs before true is returned.
        long endTime = System.currentTimeMillis();
        long time = endTime - beginTime;
        if (time > 1716174042640L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return true;
    }

    /**
     * Decoded once at class initialization, like the other string constants.
     */
    public static final String DECODED_TEXT_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DECODED_TEXT_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DECODED_TEXT_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Third block of state; several of these fields are reached only through accessors with other
     * names, as the method comments record.
     */
    private double scale;
    private String hostname;
    private String description;
    private String category;
    /**
     * Read by getRemainingMs as this.startTime; getStartTime returns startTime2 instead.
     */
    private long startTime;
    private String domain;
    private String host;
    private String title2;
    private String tag;
    private String handle;
    private String key;
    private String headline2;
    private String caption3;
    private String path;
    private String details;
    private String device;
    private String nickname;
    private String text;
    private int index;
    private String message;
    private int size;
    private String key2;
    private String title3;
    private String summary;
    private String code2;
    private String category3;
    private String brandName;
    private long updateTime;
    private List<String> items;
    private String description4;
    private int level2;
    private String error;
    private int count2;
    private String version;
    private boolean active2;
    private int attemptCount;
    private String owner;
    private List<String> tags;
    private String flags;
    private double score;
    private String subtitle;
    /**
     * Written by setTimestamp; getTimestamp returns endTime instead.
     */
    private long timestamp;
    /**
     * Mixes the base class hash with a long list of accessor values using multiplier 59. Nulls
     * contribute 43, booleans 79 for true and 97 for false, longs fold their high half into the
     * low half, and doubles go through doubleToLongBits first. The accessor list is not identical
     * to the one equals compares.
     */
    @Override
    public int hashCode() {
        long t0 = System.currentTimeMillis();
        // Starts from AdSourceInfo's hash so base-class state also shapes the result.
        int result = super.hashCode();
        // int multiplication overflows and wraps silently, which is fine for a hash. Example:
        // result 1 and getPriority4() 2 give 1 * 59 + 2 = 61.
        result = result * 59 + getPriority4();
        long $f1 = getLastSync();
        // XORs the upper 32 bits into the lower 32 before the int cast. Example: cacheStartTime -1
        // gives 0xFFFFFFFFFFFFFFFF ^ 0x00000000FFFFFFFF = 0xFFFFFFFF00000000, whose low 32 bits
        // are 0, so the default adds nothing beyond the multiply.
        result = result * 59 + (int)($f1 ^ ($f1 >>> 32));
        result = result * 59 + getCpRank();
        result = result * 59 + getFactor();
        result = result * 59 + getLevel();
        result = result * 59 + getRank();
        result = result * 59 + (getLimit() == null ? 43 : getLimit().hashCode());
        // doubleToLongBits maps every NaN to one bit pattern and keeps 0.0 and -0.0 apart,
        // matching the Double.compare checks in equals.
        long $f2 = Double.doubleToLongBits(getPrimaryValue());
        result = result * 59 + (int)($f2 ^ ($f2 >>> 32));
        long $f3 = Double.doubleToLongBits(getRatio2());
        result = result * 59 + (int)($f3 ^ ($f3 >>> 32));
        long $f4 = getStartTime();
        result = result * 59 + (int)($f4 ^ ($f4 >>> 32));
        long $f5 = getEndTime();
        result = result * 59 + (int)($f5 ^ ($f5 >>> 32));
        long $f6 = getDuration();
        result = result * 59 + (int)($f6 ^ ($f6 >>> 32));
        long $f7 = getStartTime2();
        result = result * 59 + (int)($f7 ^ ($f7 >>> 32));
        long $f8 = getExpiry();
        result = result * 59 + (int)($f8 ^ ($f8 >>> 32));
        long $f9 = getTimestamp();
        result = result * 59 + (int)($f9 ^ ($f9 >>> 32));
        long $f10 = Double.doubleToLongBits(getEcpmMax());
        result = result * 59 + (int)($f10 ^ ($f10 >>> 32));
        // weight is an int, so it is widened to double before its bits are taken.
        long $f11 = Double.doubleToLongBits(weight);
        result = result * 59 + (int)($f11 ^ ($f11 >>> 32));
        result = result * 59 + getRetryCount();
        result = result * 59 + getErrorCount();
        result = result * 59 + getOffset();
        long $f12 = getCreatedAt();
        result = result * 59 + (int)($f12 ^ ($f12 >>> 32));
        long $f13 = Double.doubleToLongBits(getRate());
        result = result * 59 + (int)($f13 ^ ($f13 >>> 32));
        long $f14 = Double.doubleToLongBits(getScore());
        result = result * 59 + (int)($f14 ^ ($f14 >>> 32));
        result = result * 59 + getHeight();
        result = result * 59 + getMaxCount();
        // Booleans add 79 for true and 97 for false, two primes that keep the two states apart
        // after the multiply.
        result = result * 59 + (isVisible() ? 79 : 97);
        result = result * 59 + (isEnabled() ? 79 : 97);
        result = result * 59 + (isActive2() ? 79 : 97);
        result = result * 59 + getLimitRankValue();
        result = result * 59 + getPriority2();
        result = result * 59 + getAutoRank();
        result = result * 59 + (isMatch() ? 79 : 97);
        result = result * 59 + (isVisible2() ? 79 : 97);
        result = result * 59 + getCount5();
        result = result * 59 + (isActive() ? 79 : 97);
        result = result * 59 + (isReady() ? 79 : 97);
        result = result * 59 + (isLocked() ? 79 : 97);
        result = result * 59 + getMode();
        long $f15 = Double.doubleToLongBits(getScale());
        result = result * 59 + (int)($f15 ^ ($f15 >>> 32));
        long $f16 = Double.doubleToLongBits(getSpeed());
        result = result * 59 + (int)($f16 ^ ($f16 >>> 32));
        result = result * 59 + getIndex();
        result = result * 59 + getFlag();
        result = result * 59 + getListRank();
        result = result * 59 + getCount4();
        result = result * 59 + getHeight2();
        // getCachedTime returns a primitive long that is autoboxed here, so the value is never
        // null and the 43 branch is not taken.
        Long cachedTime = getCachedTime();
        result = result * 59 + (cachedTime == null ? 43 : cachedTime.hashCode());
        Double amountValue = getAmount();
        result = result * 59 + (amountValue == null ? 43 : amountValue.hashCode());
        Boolean listBoolValue = getListBoolValue();
        result = result * 59 + (listBoolValue == null ? 43 : listBoolValue.hashCode());
        Boolean verifiedValue = getVerified();
        result = result * 59 + (verifiedValue == null ? 43 : verifiedValue.hashCode());
        Boolean cpFlag = getCpFlag();
        result = result * 59 + (cpFlag == null ? 43 : cpFlag.hashCode());
        Double ratio = getRatio();
        result = result * 59 + (ratio == null ? 43 : ratio.hashCode());
        Boolean enabledValue = getEnabled();
        result = result * 59 + (enabledValue == null ? 43 : enabledValue.hashCode());
        // Mixes in getSourceName, which equals does not compare.
        String sourceName = getSourceName();
        result = result * 59 + (sourceName == null ? 43 : sourceName.hashCode());
        String width = getWidth();
        result = result * 59 + (width == null ? 43 : width.hashCode());
        String sourceId = getSourceId();
        result = result * 59 + (sourceId == null ? 43 : sourceId.hashCode());
        String placementId = getPlacementId();
        result = result * 59 + (placementId == null ? 43 : placementId.hashCode());
        String descriptionValue = getDescription();
        result = result * 59 + (descriptionValue == null ? 43 : descriptionValue.hashCode());
        String tag2 = getTag2();
        result = result * 59 + (tag2 == null ? 43 : tag2.hashCode());
        String requestId = getRequestId();
        result = result * 59 + (requestId == null ? 43 : requestId.hashCode());
        String channel = getChannel();
        result = result * 59 + (channel == null ? 43 : channel.hashCode());
        String group = getGroup();
        result = result * 59 + (group == null ? 43 : group.hashCode());
        String subtitleValue = getSubtitle();
        result = result * 59 + (subtitleValue == null ? 43 : subtitleValue.hashCode());
        String content = getContent();
        result = result * 59 + (content == null ? 43 : content.hashCode());
        String description2 = getDescription2();
        result = result * 59 + (description2 == null ? 43 : description2.hashCode());
        String labelValue = getLabel();
        result = result * 59 + (labelValue == null ? 43 : labelValue.hashCode());
        String name = getName();
        result = result * 59 + (name == null ? 43 : name.hashCode());
        String domainValue = getDomain();
        result = result * 59 + (domainValue == null ? 43 : domainValue.hashCode());
        String versionValue = getVersion();
        result = result * 59 + (versionValue == null ? 43 : versionValue.hashCode());
        String codeValue = getCode();
        result = result * 59 + (codeValue == null ? 43 : codeValue.hashCode());
        String strategyName = getStrategyName();
        result = result * 59 + (strategyName == null ? 43 : strategyName.hashCode());
        String stgKeyValue = getStgKey();
        result = result * 59 + (stgKeyValue == null ? 43 : stgKeyValue.hashCode());
        String handleValue = getHandle();
        result = result * 59 + (handleValue == null ? 43 : handleValue.hashCode());
        String keyValue = getKey();
        result = result * 59 + (keyValue == null ? 43 : keyValue.hashCode());
        String cpKey = getCpKey();
        result = result * 59 + (cpKey == null ? 43 : cpKey.hashCode());
        String titleValue = getTitle();
        result = result * 59 + (titleValue == null ? 43 : titleValue.hashCode());
        String title2Value = getTitle2();
        result = result * 59 + (title2Value == null ? 43 : title2Value.hashCode());
        String textValue = getText();
        result = result * 59 + (textValue == null ? 43 : textValue.hashCode());
        String detailsValue = getDetails();
        result = result * 59 + (detailsValue == null ? 43 : detailsValue.hashCode());
        String key2Value = getKey2();
        result = result * 59 + (key2Value == null ? 43 : key2Value.hashCode());
        String summaryValue = getSummary();
        result = result * 59 + (summaryValue == null ? 43 : summaryValue.hashCode());
        String messageValue = getMessage();
        result = result * 59 + (messageValue == null ? 43 : messageValue.hashCode());
        String url3 = getUrl3();
        result = result * 59 + (url3 == null ? 43 : url3.hashCode());
        String imageUrl = getImageUrl();
        result = result * 59 + (imageUrl == null ? 43 : imageUrl.hashCode());
        String tagValue = getTag();
        result = result * 59 + (tagValue == null ? 43 : tagValue.hashCode());
        String originValue = getOrigin();
        result = result * 59 + (originValue == null ? 43 : originValue.hashCode());
        String body = getBody();
        result = result * 59 + (body == null ? 43 : body.hashCode());
        String source = getSource();
        result = result * 59 + (source == null ? 43 : source.hashCode());
        String category2Value = getCategory2();
        result = result * 59 + (category2Value == null ? 43 : category2Value.hashCode());
        String type = getType();
        result = result * 59 + (type == null ? 43 : type.hashCode());
        // String.valueOf never returns null, so this adds the hash of the decimal text. Example:
        // format 5 becomes "5", whose hashCode is 53.
        String formatValue = String.valueOf(getFormat());
        result = result * 59 + (formatValue == null ? 43 : formatValue.hashCode());
        String note = getNote();
        result = result * 59 + (note == null ? 43 : note.hashCode());
        String positionLabel = getPositionLabel();
        result = result * 59 + (positionLabel == null ? 43 : positionLabel.hashCode());
        JSONObject extraJsonValue = getExtraJson();
        result = result * 59 + (extraJsonValue == null ? 43 : extraJsonValue.hashCode());
        String description4Value = getDescription4();
        result = result * 59 + (description4Value == null ? 43 : description4Value.hashCode());
        String content2 = getContent2();
        result = result * 59 + (content2 == null ? 43 : content2.hashCode());
        String aliasValue = getAlias();
        result = result * 59 + (aliasValue == null ? 43 : aliasValue.hashCode());
        String positionTag = getPositionTag();
        result = result * 59 + (positionTag == null ? 43 : positionTag.hashCode());
        List<String> tagList = getTagList();
        result = result * 59 + (tagList == null ? 43 : tagList.hashCode());
        List<String> itemList = getItems();
        result = result * 59 + (itemList == null ? 43 : itemList.hashCode());
        String hostValue = getHost();
        result = result * 59 + (hostValue == null ? 43 : hostValue.hashCode());
        String ownerValue = getOwner();
        result = result * 59 + (ownerValue == null ? 43 : ownerValue.hashCode());
        String brandValue = getBrand();
        result = result * 59 + (brandValue == null ? 43 : brandValue.hashCode());
        String editionValue = getEdition();
        result = result * 59 + (editionValue == null ? 43 : editionValue.hashCode());
        String pathValue = getPath();
        result = result * 59 + (pathValue == null ? 43 : pathValue.hashCode());
        String title3Value = getTitle3();
        result = result * 59 + (title3Value == null ? 43 : title3Value.hashCode());
        String state = getState();
        result = result * 59 + (state == null ? 43 : state.hashCode());
        String value = getValue();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        String categoryValue = getCategory();
        result = result * 59 + (categoryValue == null ? 43 : categoryValue.hashCode());
        String notesValue = getNotes();
        result = result * 59 + (notesValue == null ? 43 : notesValue.hashCode());
        // The timing bracket covers the whole hash computation, including the nested accessors'
        // own brackets.
        long timeCost = System.currentTimeMillis() - t0;
        if (timeCost > 1716174042641L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes enabled2, which getEnabled returns; null is allowed.
     */
    public void setOverrideFlag(Boolean overrideFlag) {
        long t0 = System.currentTimeMillis();
        this.enabled2 = overrideFlag;
        long timeCost = System.currentTimeMillis() - t0;
        if (timeCost > 1716174042642L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into channel2, which getDetails returns.
     */
    public void setDeviceId(String channel2) {
        long t0 = System.currentTimeMillis();
        this.channel2 = channel2;
        long timeCost = System.currentTimeMillis() - t0;
        if (timeCost > 1716174042638L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns active, not active2; isEnabled2 is the accessor for active2.
     */
    public boolean isActive2() {
        long t0 = System.currentTimeMillis();
        boolean result_inline = active;
        long timeCost = System.currentTimeMillis() - t0;
        if (timeCost > 1716174042641L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_inline;
    }

    // Milliseconds of uptime since endTime, or 0 when endTime is not set
    public long getElapsedMillis() {
        long t0 = System.currentTimeMillis();
        // endTime at or below zero means no end was recorded, so DEFAULT_VALUE comes back without
        // reading the uptime clock.
        if (this.endTime <= 0) {
            long timeCost = System.currentTimeMillis() - t0;
            if (timeCost > 1716174042638L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return DEFAULT_VALUE;
        }
        // DEFAULT_VALUE widens to long for Math.max. Example: endTime 2000 with uptime 2600 gives
        // 600; endTime ahead of uptime gives 0. getIdleTime computes the same result.
        long result_inline = Math.max(DEFAULT_VALUE, SystemClock.uptimeMillis() - this.endTime);
        long timeCost = System.currentTimeMillis() - t0;
        if (timeCost > 1716174042638L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_inline;
    }

    /**
     * Returns category3, the range string setRangeLabel builds.
     */
    public String getCategory() {
        long t0 = System.currentTimeMillis();
        String result_inline = this.category3;
        long timeCost = System.currentTimeMillis() - t0;
        if (timeCost > 1716174042641L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_inline;
    }

    /**
     * Returns the description field, which no setter in this class writes.
     */
    public String getImageUrl() {
        long t0 = System.currentTimeMillis();
        String result_inline = this.description;
        long timeCost = System.currentTimeMillis() - t0;
        if (timeCost > 1716174042641L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_inline;
    }

    /**
     * Writes description4; getDescription4 returns mimeType instead.
     */
    public void setLabel2(String description4) {
        long t0 = System.currentTimeMillis();
        this.description4 = description4;
        long timeCost = System.currentTimeMillis() - t0;
        if (timeCost > 1716174042639L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns format; setPriority2 writes maxCount instead.
     */
    public int getPriority2() {
        long t0 = System.currentTimeMillis();
        int result_inline = this.format;
        long timeCost = System.currentTimeMillis() - t0;
        if (timeCost > 1716174042641L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_inline;
    }

    /**
     * Returns the stored featureEnabled flag without the global check that isActive applies.
     */
    public boolean isAutoStart() {
        long t0 = System.currentTimeMillis();
        boolean result_inline = this.featureEnabled;
        long timeCost = System.currentTimeMillis() - t0;
        if (timeCost > 1716174042639L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_inline;
    }

    /**
     * Writes autoStrategyCode, which getMode returns.
     */
    public void setSortOrder(int autoStrategyCode) {
        long t0 = System.currentTimeMillis();
        this.autoStrategyCode = autoStrategyCode;
        long timeCost = System.currentTimeMillis() - t0;
        if (timeCost > 1716174042642L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the boxed caption field, null until set; getRatio2 reads the primitive ratio.
     */
    public Double getRatio() {
        long t0 = System.currentTimeMillis();
        Double result_inline = this.caption;
        long timeCost = System.currentTimeMillis() - t0;
        if (timeCost > 1716174042641L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_inline;
    }

    /**
     * Integer.MAX_VALUE until setPriority2 writes maxCount.
     */
    public int getMaxCount() {
        long t0 = System.currentTimeMillis();
        int result_inline = maxCount;
        long timeCost = System.currentTimeMillis() - t0;
        if (timeCost > 1716174042641L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_inline;
    }

    /**
     * Returns ecpmLimitValue; setScale writes ecpmFloor instead.
     */
    public double getScale() {
        long t0 = System.currentTimeMillis();
        double result_inline = this.ecpmLimitValue;
        long timeCost = System.currentTimeMillis() - t0;
        if (timeCost > 1716174042641L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_inline;
    }

    public int getRetryCount() {
        long t0 = System.currentTimeMillis();
        int result_inline = retryCount;
        long timeCost = System.currentTimeMillis() - t0;
        if (timeCost > 1716174042641L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_inline;
    }

    /**
     * Writes path, which getPath returns.
     */
    public void setSourceName3(String path) {
        long t0 = System.currentTimeMillis();
        this.path = path;
        long timeCost = System.currentTimeMillis() - t0;
        if (timeCost > 1716174042641L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * FLAG_NONE is -1 and MODE_ZERO_ALT repeats MODE_ZERO's 0.
     */
    public static final int KIND_SECOND = 2;
    public static final int KIND_FOURTH = 4;
    public static final int FLAG_NONE = -1;
    public static final int MODE_ZERO_ALT = 0;
    private String description2;
    private int viewCount;
    private int bufferCount;
    private String lang;
    private String categoryTag;
    private List<String> tagList;
    private String description5;
    private int level3;
    /**
     * Integer.MAX_VALUE as the default upper bound.
     */
    private int maxAttempts = Integer.MAX_VALUE;
    /**
     * Returns appVersion, which no setter in this class writes.
     */
    public String getKey2() {
        long startTime = System.currentTimeMillis();
        String result = this.appVersion;
        long duration = System.currentTimeMillis() - startTime;
        if(duration>1716174042638L)System.out.println(duration+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    /**
     * Returns endTime minus baseTime when both are set and positive, clamped at zero, and writes
     * the two inputs and the result to DebugLog; otherwise returns 0 without logging.
     */
    public long getEndTime2() {
        long startTime = System.currentTimeMillis();
        // The null check must come first: the && short-circuits, so baseTime > 0 unboxes only a
        // non-null Long. Example: baseTime 500 and endTime 800 give 300; baseTime null gives 0.
        if (baseTime != null && baseTime > 0 && endTime > 0) {
            long result =  Math.max(0, endTime - baseTime);
            // Passes null as the first argument and joins decoded text with the two inputs and the
            // result into one message.
            DebugLog.logDebugChunked(null,StringDecoder.decode(new byte[]{},new byte[]{})+baseTime+StringDecoder.decode(new byte[]{},new byte[]{})+endTime+StringDecoder.decode(new byte[]{},new byte[]{})+result+StringDecoder.decode(new byte[]{},new byte[]{}));
            long s = System.currentTimeMillis() - startTime;
            if(s>1716174042638L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
            return result;
        }
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042638L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
        return 0;
    }

    /**
     * Returns accountId.
     */
    public String getDomain() {
        long startTime = System.currentTimeMillis();
        String result = this.accountId;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042639L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    // Falls back to getRatio2() when the primary value is zero.
    public double getEffectiveValue() {
        long startTime = System.currentTimeMillis();
        double result = getPrimaryValue();
        // == 0 is also true for -0.0, so negative zero falls back to getRatio2; NaN is not equal
        // to 0 and is returned as is. Example: ecpmFloor 0.0 and ratio 1.5 give 1.5.
        if (result == 0) {
            result = getRatio2();
            long s = System.currentTimeMillis() - startTime;
            if(s>1716174042639L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
            return result;
        }
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042639L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    /**
     * Same formula as getElapsedMillis: uptime minus endTime, clamped at zero, and 0 when endTime
     * is not positive.
     */
    public long getIdleTime() {
        long startTime = System.currentTimeMillis();
        if (endTime <= 0) {
            long s = System.currentTimeMillis() - startTime;
            if(s>1716174042638L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
            return 0;
        }
        long result =  Math.max(0, SystemClock.uptimeMillis() - endTime);
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042639L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    /**
     * Returns autoStrategyCode; setMode stores a separate String field.
     */
    public int getMode() {
        long startTime = System.currentTimeMillis();
        int result = this.autoStrategyCode;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042641L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    /**
     * Writes autoStrategyKey, which getUrl3 returns.
     */
    public void setVersionName(String versionName) {
        long startTime = System.currentTimeMillis();
        this.autoStrategyKey = versionName;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042641L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Writes size.
     */
    public void setSize(int size) {
        long currentTimeMillis = System.currentTimeMillis();
        this.size = size;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042641L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns expiry minus the startTime field, clamped at zero, or 0 when that field is not
     * positive.
     */
    public long getRemainingMs() {
        long startTime = System.currentTimeMillis();
        // this. is required because the local startTime holds the wall-clock reading and shadows
        // the field.
        if (this.startTime <= 0) {
            long s = System.currentTimeMillis() - startTime;
            if(s>1716174042638L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
            return 0;
        }
        // Example: startTime 1000 and expiry 4000 give 3000; expiry 500 gives 0.
        long result =  Math.max(0, expiry - this.startTime);
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042638L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    /**
     * Joins the two ints around a decoded separator and stores the text in description5 for
     * getRangeText. Example: 3 and 7 give "3", the separator, then "7".
     */
    public void setRangeText(int down, int up) {
        long startTime = System.currentTimeMillis();
        this.description5 = down + StringDecoder.decode(new byte[]{},new byte[]{}) + up;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042639L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Stores the JSONObject reference as given.
     */
    public void setPayload(JSONObject payload) {
        long startTime = System.currentTimeMillis();
        this.payload = payload;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042641L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Returns cacheTime minus startTime2, clamped at zero, or 0 when startTime2 is not positive.
     * Example: startTime2 100 and cacheTime 450 give 350.
     */
    public long getElapsedOffset() {
        long startTime = System.currentTimeMillis();
        if (startTime2<= 0) {
            long s = System.currentTimeMillis() - startTime;
            if(s>1716174042638L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
            return 0;
        }
        long result =  Math.max(0, cacheTime - startTime2);
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042638L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    /**
     * Writes alias, which getUrl2 and getAlias both return.
     */
    public void setSourceName2(String sourceName) {
        long startTime = System.currentTimeMillis();
        this.alias = sourceName;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042642L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Returns state, which setTheme writes.
     */
    public String getState() {
        long startTime = System.currentTimeMillis();
        String result = this.state;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042641L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    /**
     * Returns countryName, which setSummary writes.
     */
    public String getTag2() {
        long startTime = System.currentTimeMillis();
        String result = this.countryName;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042641L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    /**
     * Returns cacheStartTime, -1 until setCacheStartTime writes it.
     */
    public long getLastSync() {
        long startTime = System.currentTimeMillis();
        long result = cacheStartTime;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042639L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    /**
     * Returns ecpmFloor, which setScale writes; getEffectiveValue starts from this value.
     */
    public double getPrimaryValue() {
        long startTime = System.currentTimeMillis();
        double result = ecpmFloor;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042639L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    /**
     * Writes active2, which isEnabled2 returns.
     */
    public void setEnabled2(boolean enable) {
        long startTime = System.currentTimeMillis();
        this.active2 = enable;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042642L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Returns visible, which setVisible writes.
     */
    public boolean isVisible2() {
        long startTime = System.currentTimeMillis();
        boolean result = this.visible;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042641L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    /**
     * Stores into categoryTag, which getLimit returns.
     */
    public void setOwnerId(String ownerId) {
        long startTime = System.currentTimeMillis();
        this.categoryTag = ownerId;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042639L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Returns the list setTags2 stored, by reference.
     */
    public List<String> getTagList() {
        long startTime = System.currentTimeMillis();
        List<String> result = this.tagList;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042641L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    /**
     * Returns category4, which setOwner writes.
     */
    public String getCategory2() {
        long startTime = System.currentTimeMillis();
        String result = this.category4;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042641L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    /**
     * Returns the text built by setRangeText, or null before that call.
     */
    public String getRangeText() {
        long startTime = System.currentTimeMillis();
        String result = this.description5;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042641L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    /**
     * Returns createdAt; setCreateTime writes the separate createTime field.
     */
    public long getCreatedAt() {
        long startTime = System.currentTimeMillis();
        long result = this.createdAt;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042638L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    /**
     * Returns autoStrategyRank, not count.
     */
    public int getCount() {
        long startTime = System.currentTimeMillis();
        int result = this.autoStrategyRank;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042641L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    /**
     * Same joining as setRangeText, but the result goes to category3, which getCategory returns.
     */
    public void setRangeLabel(int down, int up) {
        long startTime = System.currentTimeMillis();
        this.category3 = down + StringDecoder.decode(new byte[]{},new byte[]{}) + up;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042639L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Writes level3.
     */
    public void setLevel2(int level) {
        long startTime = System.currentTimeMillis();
        this.level3 = level;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042639L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Writes attempts, which getFlags returns.
     */
    public void setAttempts(int attempt) {
        long startTime = System.currentTimeMillis();
        this.attempts = attempt;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042641L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Returns description2.
     */
    public String getDescription3() {
        long startTime = System.currentTimeMillis();
        String result = this.description2;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042641L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    /**
     * Writes bufferedAt, which getEndTime returns and getRemaining uses as its start.
     */
    public void setLastUpdate(long lastUpdate) {
        long startTime = System.currentTimeMillis();
        this.bufferedAt = lastUpdate;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042639L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Writes ecpmMax, which getEcpmMax returns.
     */
    public void setScale2(double scale) {
        long startTime = System.currentTimeMillis();
        this.ecpmMax = scale;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042638L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * May return null, since baseTime is a boxed Long.
     */
    public Long getBaseTime() {
        long startTime = System.currentTimeMillis();
        Long result = this.baseTime;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042639L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    public String getTitle2() {
        long startTime = System.currentTimeMillis();
        String result = this.title2;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042641L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    /**
     * instanceof check used by equals as the veto hook; it is false for null.
     */
    public boolean isSameType(Object obj) {
        long startTime = System.currentTimeMillis();
        boolean result = obj instanceof ReportData;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042640L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    /**
     * Writes level2, which getPriority3 returns.
     */
    public void setPriority3(int priority) {
        long startTime = System.currentTimeMillis();
        this.level2 = priority;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042639L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Returns ecpmMin, -1.0 by default; no setter in this class writes it.
     */
    public double getFallbackValue() {
        long startTime = System.currentTimeMillis();
        double result = ecpmMin;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042638L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    /**
     * Returns active2, set through setEnabled2.
     */
    public boolean isEnabled2() {
        long startTime = System.currentTimeMillis();
        boolean result = this.active2;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042641L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

  private String channel;
  private String state3;
  private String brand2;
  @Deprecated
  private String legacyLabel;

  private int offset;
  private String cacheLabel;
  private String note;
  /**
   * Returns priority2, which setSlot writes; setHeight writes attemptCount.
   */
  public int getHeight() {
    long start = System.currentTimeMillis();
    int value = priority2;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  /**
   * Returns path, which setSourceName3 writes.
   */
  public String getPath() {
    long start = System.currentTimeMillis();
    String value = path;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  /**
   * Writes edition, a field marked deprecated; getEdition returns it and hashCode mixes it in.
   */
  public void setEdition(String value) {
    long start = System.currentTimeMillis();
    this.edition = value;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns note, which no setter in this class writes.
   */
  public String getNote() {
    long start = System.currentTimeMillis();
    String value = note;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042639l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  /**
   * Writes attemptCount, which getHeight does not read.
   */
  public void setHeight(int value) {
    long start = System.currentTimeMillis();
    this.attemptCount = value;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042639l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns category2, which setHandle writes.
   */
  public String getWidth() {
    long start = System.currentTimeMillis();
    String value = category2;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042639l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  /**
   * Returns alias, the same field getAlias reads.
   */
  public String getUrl2() {
    long start = System.currentTimeMillis();
    String value = alias;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  /**
   * Returns origin, paired with setOrigin.
   */
  public String getOrigin() {
    long start = System.currentTimeMillis();
    String value = origin;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042639l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  /**
   * Returns encoding.
   */
  public String getLanguage() {
    long start = System.currentTimeMillis();
    String value = encoding;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  /**
   * Returns muted, the same field getMuted reads.
   */
  public String getRegion() {
    long start = System.currentTimeMillis();
    String value = muted;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  /**
   * Writes dirty, which isVisible returns.
   */
  public void setEnabled3(boolean value) {
    long start = System.currentTimeMillis();
    this.dirty = value;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Writes brand, which getMessage and getBrand both return.
   */
  public void setMessage(String value) {
    long start = System.currentTimeMillis();
    this.brand = value;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042638l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns attempts, 0 until setAttempts writes it.
   */
  public int getFlags() {
    long start = System.currentTimeMillis();
    int value = attempts;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  @Deprecated
  public String getLegacyLabel() {
    long start = System.currentTimeMillis();
    String value = this.legacyLabel;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  /**
   * Returns crowdKey, which setTitle3 writes.
   */
  public String getSummary() {
    long start = System.currentTimeMillis();
    String value = crowdKey;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042638l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  /**
   * Writes errorMessage, which getErrorMessage and getVersion both return.
   */
  public void setFileName(String value) {
    long start = System.currentTimeMillis();
    this.errorMessage = value;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Paired with setCount2; equals compares it.
   */
  public int getCount2() {
    long start = System.currentTimeMillis();
    int value = this.count2;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042639l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  /**
   * Returns brand, the same field getBrand reads.
   */
  public String getMessage() {
    long start = System.currentTimeMillis();
    String value = brand;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042638l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  public void setCount2(int value) {
    long start = System.currentTimeMillis();
    this.count2 = value;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042639l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void setOrigin(String value) {
    long start = System.currentTimeMillis();
    this.origin = value;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042639l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Writes state, which getState returns.
   */
  public void setTheme(String value) {
    long start = System.currentTimeMillis();
    this.state = value;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042642l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

    /**
     * Returns index, the same value as getIndex2.
     */
    public int getIndex() {
        long currentTimeMillis = System.currentTimeMillis();
        int index = this.index;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042639L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return index;
    }

  /**
   * Returns the int offset; setOffset writes slotOffset, a separate double field.
   */
  public int getOffset() {
    long start = System.currentTimeMillis();
    int value = offset;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  /**
   * Writes category, which getCategory3 returns.
   */
  public void setCategory(String value) {
    long start = System.currentTimeMillis();
    this.category = value;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042639l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Writes cacheLabel.
   */
  public void setEmail(String value) {
    long start = System.currentTimeMillis();
    this.cacheLabel = value;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042642l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Writes adTypeLabel, which getContent returns.
   */
  public void setLabel3(String value) {
    long start = System.currentTimeMillis();
    this.adTypeLabel = value;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns categoryTag, which setOwnerId writes.
   */
  public String getLimit() {
    long start = System.currentTimeMillis();
    String value = categoryTag;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042639l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  /**
   * Writes brand2; getBrand returns brand instead.
   */
  public void setBrand(String value) {
    long start = System.currentTimeMillis();
    this.brand2 = value;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042639l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns endTime; setTimestamp writes a different field.
   */
  public long getTimestamp() {
    long start = System.currentTimeMillis();
    long value = endTime;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042639l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  /**
   * Writes nickname.
   */
  public void setNickname(String value) {
    long start = System.currentTimeMillis();
    this.nickname = value;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042639l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns mimeType, which setMimeType writes; setLabel2 writes description4.
   */
  public String getDescription4() {
    long start = System.currentTimeMillis();
    String value = mimeType;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  // Flattens the map into key/value pairs joined by encoded separators.
  public void serializeEntries(Map<String, Double> map) {
    long start = System.currentTimeMillis();
    StringBuilder builder = new StringBuilder();
    // A null map leaves the builder empty, so cpLabel becomes the empty text rather than null.
    if (map != null) {
      // Pairs come out in the map's own entry order, so a HashMap can give different orders for
      // the same content.
      for (Map.Entry<String, Double> entry : map.entrySet()) {
        builder.append(entry.getKey());
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A separator follows every value, including the last. Example: one entry with key a and
        // value 1.5 gives a, the first separator, 1.5, the second separator. A null value is
        // appended as the text null.
        builder.append(entry.getValue());
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    // Replaces any earlier cpLabel, so each call reflects only the map passed in.
    this.cpLabel = builder.toString();
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042639l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Writes index, the same field setIndex writes.
   */
  public void setIndex2(int value) {
    long start = System.currentTimeMillis();
    this.index = value;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042642l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns the primitive ratio, which setRatio writes.
   */
  public double getRatio2() {
    long start = System.currentTimeMillis();
    double value = ratio;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  /**
   * Returns errorMessage, which setFileName writes.
   */
  public String getVersion() {
    long start = System.currentTimeMillis();
    String value = errorMessage;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  public void setToken(String value) {
    long start = System.currentTimeMillis();
    this.token = value;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042639l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Stores the list reference in tagList, which getTagList returns.
   */
  public void setTags2(List<String> value) {
    long start = System.currentTimeMillis();
    this.tagList = value;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns host, which no setter in this class writes.
   */
  public String getHost() {
    long start = System.currentTimeMillis();
    String value = host;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042638l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  /**
   * Writes mimeType, which getDescription4 returns.
   */
  public void setMimeType(String value) {
    long start = System.currentTimeMillis();
    this.mimeType = value;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns category, which setCategory writes.
   */
  public String getCategory3() {
    long start = System.currentTimeMillis();
    String value = category;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042639l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  /**
   * Writes channel, which getChannel returns.
   */
  public void setChannel(String value) {
    long start = System.currentTimeMillis();
    this.channel = value;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Writes expiry, which getExpiry and getRemainingMs read.
   */
  public void setSizeBytes(long value) {
    long start = System.currentTimeMillis();
    this.expiry = value;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns footer, which setFooter writes.
   */
  public String getDescription5() {
    long start = System.currentTimeMillis();
    String value = footer;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042639l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  /**
   * Returns captionText.
   */
  public String getHostname() {
    long start = System.currentTimeMillis();
    String value = captionText;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  /**
   * Returns dataSource, which setFilePath writes.
   */
  public String getSubject() {
    long start = System.currentTimeMillis();
    String value = dataSource;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042641l) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

    /**
     * LEVEL_FOUR_BIS repeats the value 4 and LEVEL_FIRST the value 1.
     */
    public static final int LEVEL_FOUR_BIS = 4;
    public static final int LEVEL_FIRST = 1;
    private String url;
    private Long timestampForAd;
    private long offerId;
    private String loadServerUrl;
    private double ecpmPercent;
    private String unitId;
    private String sourceAccountId;
    private Boolean eventId;
    private boolean valid;
    private String posId;
    private String redirectUrl;
    private long createTime;
    private String compositeAppId;
    private String materialId;
    private boolean installed;
    private String trackUrl;
    private int total;
    private int adPosition;
    private String sdk;
    private String body;
    private long startRequestTime;
    private long endRequestTime;
    private String sourceToken;
    private String file;
    private boolean useDsp;
    private int reportExpose;
    private boolean fromSourceDsp;
    @Deprecated
    private String pageId;

    private String soft;
    private int loadTimeOutMs;
    private List<String> exposureTrackUrls;
    private String dataString;
    private int checkResult;
    private boolean useActivityCtx;
    private String toastText;
    private String cptJumpUrl;
    private Boolean needCloseActivity;
    private String sdkConfigJson;
    /**
     * -1.0 marks no threshold until setThresholdPrice writes one.
     */
    private double thresholdPrice = -1.0;
    private int reportType;
    private long interval;
    private String mode;
    private String loadType;
    private String stateBits;
    private int targetNum;
    private String slotId;
    private double slotStart;
    private double slotOffset;
    /**
     * -1 marks no priority level until setLevelForPriority writes one.
     */
    private int levelForPriority = -1;
    public void setUnitId(String unitId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.unitId = unitId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042642L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes ratio, which getRatio2 returns and getEffectiveValue falls back to.
     */
    public void setRatio(double ratio) {
        long currentTimeMillis = System.currentTimeMillis();
        this.ratio = ratio;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042641L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSourceToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceToken = this.sourceToken;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042639L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceToken;
    }

    public void setTrackUrl(String trackUrl) {
        long currentTimeMillis = System.currentTimeMillis();
        this.trackUrl = trackUrl;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042641L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts null, since eventId is a boxed Boolean.
     */
    public void setEventId(Boolean eventId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.eventId = eventId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042641L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes pageId, a field marked deprecated.
     */
    @Deprecated
    public void setPageId(String pageId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.pageId = pageId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042641L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Paired with getInstalled.
     */
    public void setInstalled(boolean installed) {
        long currentTimeMillis = System.currentTimeMillis();
        this.installed = installed;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042641L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String token = this.token;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042639L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    public int getCheckResult() {
        long currentTimeMillis = System.currentTimeMillis();
        int checkResult = this.checkResult;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042641L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return checkResult;
    }

    public long getOfferId() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = offerId;
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1716174042641L) {
            System.out.println(l1
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    public void setOfferId(long offerId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.offerId = offerId;
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1716174042641L) {
            System.out.println(l1
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The long argument is autoboxed into the Long field, so after this call the field is
     * non-null.
     */
    public void setTimestampForAd(long timestampForAd) {
        long currentTimeMillis = System.currentTimeMillis();
        this.timestampForAd = timestampForAd;
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1716174042639L) {
            System.out.println(l1
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns title; hashCode and toString use it.
     */
    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String title = this.title;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042641L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    public void setSdk(String sdk) {
        long currentTimeMillis = System.currentTimeMillis();
        this.sdk = sdk;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042639L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSourceAccountId(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        sourceAccountId = s;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042639L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns position, which no setter in this class writes.
     */
    public int getPosition() {
        long currentTimeMillis = System.currentTimeMillis();
        int position = this.position;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042641L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return position;
    }

    public void setPosId(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        posId = s;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042638L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes ecpm, which getEcpm returns.
     */
    public void setEcpm(double ecpm) {
        long currentTimeMillis = System.currentTimeMillis();
        this.ecpm = ecpm;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042642L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Paired with setEcpmPercent.
     */
    public double getEcpmPercent() {
        long currentTimeMillis = System.currentTimeMillis();
        double d = ecpmPercent;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042641L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    public void setLoadServerUrl(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        loadServerUrl = s;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042641L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getInstalled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean installed = this.installed;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042641L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return installed;
    }

    /**
     * Writes createTime; getCreatedAt reads createdAt instead.
     */
    public void setCreateTime(long createTime) {
        long currentTimeMillis = System.currentTimeMillis();
        this.createTime = createTime;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042641L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCompositeAppId() {
        long currentTimeMillis = System.currentTimeMillis();
        String compositeAppId = this.compositeAppId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042641L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return compositeAppId;
    }

    public String getUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = url;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042639L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * The setters from here through setOffset assign directly without a timing bracket.
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setBidType(int bidType) {
        this.bidType = bidType;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setPositionTag(String positionTag) {
        this.positionTag = positionTag;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * Writes visible, which isVisible2 returns.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setCount3(int count3) {
        this.count3 = count3;
    }

    public void setMaxItems(int maxItems) {
        this.maxItems = maxItems;
    }

    /**
     * Stores the JSONObject reference, shared with the caller.
     */
    public void setExtraJson(JSONObject extraJson) {
        this.extraJson = extraJson;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    /**
     * Writes the String mode field; getMode returns autoStrategyCode.
     */
    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setLoadType(String loadType) {
        this.loadType = loadType;
    }

    public void setStateBits(String stateBits) {
        this.stateBits = stateBits;
    }

    public void setTargetNum(int targetNum) {
        this.targetNum = targetNum;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    /**
     * Writes slotStart.
     */
    public void setStart(double slotStart) {
        this.slotStart = slotStart;
    }

    /**
     * Writes slotOffset, not the int offset field getOffset returns.
     */
    public void setOffset(double slotOffset) {
        this.slotOffset = slotOffset;
    }

    /**
     * Replaces the -1.0 default.
     */
    public void setThresholdPrice(double thresholdPrice) {
        long currentTimeMillis = System.currentTimeMillis();
        this.thresholdPrice = thresholdPrice;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042638L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEcpmPercent(double ecpmPercent) {
        long currentTimeMillis = System.currentTimeMillis();
        this.ecpmPercent = ecpmPercent;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042642L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Time between the recorded start and end of the request, or 0 when no start was recorded.
     */
    public long getRequestDuration() {
        long currentTimeMillis = System.currentTimeMillis();
        long startRequestTime = this.startRequestTime;
        // A start at or below zero means no request start was recorded, so 0 is returned.
        if (startRequestTime <= 0L) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716174042638L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        // Example: start 1000 and end 1250 give 250; end still 0 gives max(0, -1000) = 0.
        long max = Math.max(0L, endRequestTime - startRequestTime);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042638L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * Returns total, which no setter in this class writes.
     */
    public int getTotal() {
        long currentTimeMillis = System.currentTimeMillis();
        int total = this.total;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042639L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return total;
    }

    public void setUseDsp(boolean useDsp) {
        long currentTimeMillis = System.currentTimeMillis();
        this.useDsp = useDsp;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042641L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Paired with setAdPosition; toString prints it.
     */
    public int getAdPosition() {
        long currentTimeMillis = System.currentTimeMillis();
        int adPosition = this.adPosition;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042639L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPosition;
    }

    public void setRedirectUrl(String redirectUrl) {
        long currentTimeMillis = System.currentTimeMillis();
        this.redirectUrl = redirectUrl;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042638L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes packageName, which getPackageName returns.
     */
    public void setPackageName(String packageName) {
        long currentTimeMillis = System.currentTimeMillis();
        this.packageName = packageName;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042641L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getMaterialId() {
        long currentTimeMillis = System.currentTimeMillis();
        String materialId = this.materialId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042639L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return materialId;
    }

    /**
     * Writes valid.
     */
    public void setValid(boolean valid) {
        long currentTimeMillis = System.currentTimeMillis();
        this.valid = valid;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042641L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes cacheKey.
     */
    public void setCacheKey(String cacheKey) {
        long currentTimeMillis = System.currentTimeMillis();
        this.cacheKey = cacheKey;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042641L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getUnitId() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = unitId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042641L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Returns dataString, which no setter in this class writes.
     */
    public String getDataString() {
        long currentTimeMillis = System.currentTimeMillis();
        String dataString = this.dataString;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042639L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dataString;
    }

    /**
     * Replaces the -1 default.
     */
    public void setLevelForPriority(int levelForPriority) {
        long currentTimeMillis = System.currentTimeMillis();
        this.levelForPriority = levelForPriority;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042641L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdPosition(int adPosition) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adPosition = adPosition;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042639L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns level; setLevel writes level4 instead.
     */
    public int getLevel() {
        long currentTimeMillis = System.currentTimeMillis();
        int level = this.level;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042641L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return level;
    }

    /**
     * Fourth block of state, read by the simple getters near the top of the class and printed by
     * toString.
     */
    private String placementId;
    private String adUnitId;
    private String appId;
    private String sourceName;
    private String sessionId;
    private String adFormat;
    private boolean bidding;
    private Double sampleRate;
    private String deepLink;
    private String appName;
    private String buttonText;
    private boolean shown;
    private long loadEndTime;
    private String campaignId;
    private JSONObject extraInfo;
    private String currency;
    private String network;
    private int adType;
    private String scene;
    private int platformId;
    private Boolean autoRefresh;
    private String strategyId;
    private int sourceIndex;
    private String segmentId;
    private String customData;
    private String userId;
    private String statusText;
    private long responseTime;
    private String bidToken;
    private String winNoticeUrl;
    private int layerIndex;
    private String lossNoticeUrl;
    private String trackingId;
    private String networkName;
    /**
     * An int, widened to double when hashCode mixes it in.
     */
    private int weight;
    private String networkPlacementId;
    private boolean expired;
    @Deprecated
    private String legacyPlacementId;

    private String templateId;
    private boolean preload;
    private String orientation;
    private String adSize;
    private Boolean serverBidding;
    private String mediationName;
    /**
     * fetchDelay, settlementPrice and revenue start at -1 so unset can be told from a real zero.
     */
    private long fetchDelay = -1L;
    private double settlementPrice = -1.0;
    private double revenue = -1.0;
    /**
     * Captured from AppSdk.isDebug() at construction; isTestMode returns it.
     */
    private boolean testMode = AppSdk.isDebug();
    /**
     * Builds a one-line text of about a hundred accessor values joined by decoded labels, in a
     * fixed order.
     */
    @Override
    public String toString() {
        final long currentTimeMillis = System.currentTimeMillis();
        // Every accessor here runs, including those with their own timing brackets, and string
        // concatenation prints null references and null boxed values as the text null.
        String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + getNetworkName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceIndex()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNetworkPlacementId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCustomData()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceLabel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPrice()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getBiddingType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getVideoUrl()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getHeight()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getExpireTime()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isClicked()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getMediationName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSize()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isCached()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCampaignId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLayerIndex()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getBidToken()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSegmentName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSegmentId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getEcpmLevel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getBidPrice()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getServerBidding()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestStatus()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadDuration()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSessionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getImageUrl()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdStyle()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceTag()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNetworkVersion()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getExtraInfo()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPackageName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isBidding()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLegacyPlacementId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isExpired()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLossNoticeUrl()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getFetchDelay()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getBidType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLandingUrl()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdUnitId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getIconUrl()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCurrency()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getShowTime()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getGroupId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getResponseTime()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadStatus()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdFormat()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCacheCount()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getValidDuration()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getImpressionUrls()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getClickUrls()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getButtonText()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getBidId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAuctionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getWinPrice()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getClickCount()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestCount()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPosition()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getMuted()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getErrorMessage()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestTime()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getFloorPrice()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTitle()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getDescription()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getStatusText()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isTestMode()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSdkVersion()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadStartTime()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTrackingId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdvertiserName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadEndTime()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getErrorCode()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPriority()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getScene()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSampleRate()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isPreload()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getWeight()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRevenue()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCacheTime()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isShown()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getStrategyId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTemplateId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getUserId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAbTestId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getClickTime()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getDeepLink()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCountry()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCreativeId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNetwork()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getWidth()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRenderType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getFillCount()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAutoRefresh()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlatformId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRetryCount()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getOrientation()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getWinNoticeUrl()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getShowCount()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSettlementPrice()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The elapsed time covers the whole concatenation, nested accessor brackets included.
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // Prints the time taken to build the text when it exceeds the threshold
        if (elapsed > 1716174042642L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The text is rebuilt on each call; nothing is cached.
        return s;
    }
}
