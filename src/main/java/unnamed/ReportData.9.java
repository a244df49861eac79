package unnamed;

import java.util.List;

import org.json.JSONObject;

public class ReportData extends AdSourceInfo {
    public static final int MODE_FOUR = 4;
    public static final int LEVEL_TWO = 2;
    public static final int MODE_NONE = 0;
    public static final int KIND_EXTENDED = 2;
    public static final int LEVEL_MEDIUM = 3;
    public static final int LEVEL_HIGH = 2;
    public static final int KIND_ADVANCED = 4;
    public static final int KIND_SIMPLE = 1;
    public static final int NO_VALUE = -1;
    public static final int LEVEL_LOW = 2;
    public static final int KIND_FULL = 3;
    public static final int DEFAULT_VALUE = 0;
    public static final int FLAG_ON = 1;
    public static final int LEVEL_FOUR = 4;
    public static final int LEVEL_ONE = 1;
    public static final String DECODED_TEXT_ONE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String DECODED_TEXT_TWO = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String DECODED_TEXT_THREE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private double ecpm;
    private String placementId;
    private String adUnitId;
    private String appId;
    private String sourceName;
    private Long expireTime;
    private int priority;
    private long loadStartTime;
    private String sdkVersion;
    private String requestId;
    private String sessionId;
    private String adFormat;
    private boolean bidding;
    private String title;
    private String description;
    private String iconUrl;
    private Boolean muted;
    private String imageUrl;
    private String videoUrl;
    private boolean cached;
    private Double sampleRate;
    private String landingUrl;
    private String deepLink;
    private String packageName;
    private String appName;
    private String buttonText;
    private boolean shown;
    private long loadEndTime;
    private String creativeId;
    private String campaignId;
    private JSONObject extraInfo;
    private int retryCount;
    private String advertiserName;
    private String channel;
    private long requestTime;
    private int width;
    private String currency;
    private String country;
    private String network;
    private int height;
    private int adType;
    private String scene;
    private int platformId;
    private int requestCount;
    private Boolean autoRefresh;
    private String groupId;
    private String strategyId;
    private int fillCount;
    private int sourceIndex;
    private String segmentId;
    private String abTestId;
    private String customData;
    private String userId;
    private String errorMessage;
    private String statusText;
    private long responseTime;
    private String bidToken;
    private long showTime;
    private String winNoticeUrl;
    private List<String> impressionUrls;
    private int layerIndex;
    private String lossNoticeUrl;
    private String trackingId;
    private int bidType;
    private String sourceType;
    private String networkName;
    private int weight;
    private String networkPlacementId;
    private boolean clicked;
    private int showCount;
    private boolean expired;
    @Deprecated
    private String legacyPlacementId;
    private String templateId;
    private List<String> clickUrls;
    private String renderType;
    private boolean preload;
    private String orientation;
    private double price;
    private String adSize;
    private Boolean serverBidding;
    private long clickTime;
    private String mediationName;
    private long cacheTime;
    private long fetchDelay = -1L;
    private double settlementPrice = -1.0;
    private double revenue = -1.0;
    private double bidPrice = -1.0;
    private double floorPrice = -1.0;
    private int loadStatus = 0;
    private int errorCode = -1;
    private boolean testMode = RuntimeFlags.isTestMode();

    @Override
    public String toString() {
        final long currentTimeMillis = System.currentTimeMillis();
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
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // Prints the time taken to build the text when it exceeds the threshold
        if (elapsed > 1716174042642L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }
}
