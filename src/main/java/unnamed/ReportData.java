package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class ReportData extends AdSourceInfo {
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
    public static final int DEFAULT_VALUE = 0;
    public static final int KIND_BASIC = 1;
    public static final int NO_VALUE = -1;
    public static final int MODE_TWO = 2;
    public static final int LEVEL_MEDIUM = 3;
    public static final int MODE_ZERO = 0;
    public static final int FLAG_ON = 1;
    public static final int KIND_ALL = 4;
    public static final int LEVEL_HIGHEST = 4;
    public static final int LEVEL_LOWEST = 1;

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

    private double ecpm;
    private String adSourceId;
    private String adSourceName;
    private String positionAlias;
    private String sourceType;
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
    private long startUptime;
    private String errorCode;
    private String errorMessage;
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
    private long cacheStartTime = -1L;
    private double ecpmMax = -1.0;
    private double ecpmMin = -1.0;
    private double ecpmAverage = -1.0;
    private double ecpmFixed = -1.0;
    private int loadStatus = 0;
    private int ecpmLimit = Integer.MAX_VALUE;
    private int limitRank = -1;
    private int cacheIndex = -1;
    private Boolean showLimited = null;
    private boolean featureEnabled = AdConfig.isFeatureEnabled();

    public static ReportData fromPositionConfig(PositionConfigBean config) {
        long start = System.currentTimeMillis();
        ReportData data = new ReportData();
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
        data.setPredictEcpmMap(config.getPredictEcpmMap());
        data.setPredictId(config.getPredictId());
        data.setListRank(config.getAutoStrategyType());
        data.setAutoStrategyType(config.getAutoStrategyType());
        long end = System.currentTimeMillis();
        if (end - start > 1716174042638L) {
            System.out
                    .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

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

    public void setPositionRank(int value) {
        long start = System.currentTimeMillis();
        this.positionRank = value;
        long end = System.currentTimeMillis();
        if (end - start > 1716174042642L) {
            System.out
                    .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setListBool(Boolean value) {
        long start = System.currentTimeMillis();
        this.listBool = value;
        long end = System.currentTimeMillis();
        if (end - start > 1716174042641L) {
            System.out
                    .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setListCode(String value) {
        long start = System.currentTimeMillis();
        this.listCode = value;
        long end = System.currentTimeMillis();
        if (end - start > 1716174042639L) {
            System.out
                    .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setLoadRank(int value) {
        long start = System.currentTimeMillis();
        this.loadRank = value;
        long end = System.currentTimeMillis();
        if (end - start > 1716174042641L) {
            System.out
                    .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setModuleLabel(String value) {
        long start = System.currentTimeMillis();
        this.moduleLabel = value;
        long end = System.currentTimeMillis();
        if (end - start > 1716174042639L) {
            System.out
                    .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        if (startUptime <= 0L) {
            ret = 0L;
            long end = System.currentTimeMillis();
            if (end - start > 1716174042639L) {
                System.out
                        .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
        ret = Math.max(0L, SystemClock.uptimeMillis() - startUptime);
        long end = System.currentTimeMillis();
        if (end - start > 1716174042639L) {
            System.out
                    .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setCacheStartTime(long value) {
        long start = System.currentTimeMillis();
        this.cacheStartTime = value;
        long end = System.currentTimeMillis();
        if (end - start > 1716174042639L) {
            System.out
                    .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setPredictId(String id) {
        long start = System.currentTimeMillis();
        this.predictId = id;
        long end = System.currentTimeMillis();
        if (end - start > 1716174042642L) {
            System.out
                    .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        if (startUptime <= 0L) {
            ret = 0L;
            long end = System.currentTimeMillis();
            if (end - start > 1716174042638L) {
                System.out
                        .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
        ret = Math.max(0L, SystemClock.uptimeMillis() - startUptime);
        long end = System.currentTimeMillis();
        if (end - start > 1716174042638L) {
            System.out
                    .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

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

    public void setAdTypeKey(String key) {
        long start = System.currentTimeMillis();
        this.adTypeKey = key;
        long end = System.currentTimeMillis();
        if (end - start > 1716174042638L) {
            System.out
                    .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setPositionAlias(String value) {
        long start = System.currentTimeMillis();
        this.positionAlias = value;
        long end = System.currentTimeMillis();
        if (end - start > 1716174042641L) {
            System.out
                    .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPredictEcpm(Double value) {
        long start = System.currentTimeMillis();
        this.predictEcpm = value;
        long end = System.currentTimeMillis();
        if (end - start > 1716174042642L) {
            System.out
                    .println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
}
