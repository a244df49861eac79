package unnamed;

import java.util.List;

/**
 * Each accessor measures its own running time and prints it when it exceeds a fixed threshold.
 */
public class ReportData extends AdSourceInfo {
    public static final int KIND_ADVANCED = 4;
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
    private double ecpm;
    private int level;
    private String redirectUrl;
    private String token;
    private long createTime;
    private int index;
    private String compositeAppId;
    private String materialId;
    private boolean installed;
    private String trackUrl;
    private int total;
    private int adPosition;
    private String sdk;
    private String title;
    private String body;
    private String packageName;
    private long startRequestTime;
    private long endRequestTime;
    private int position;
    private String cacheKey;
    private String sourceToken;
    private int size;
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
    private double ratio;
    private String cptJumpUrl;
    private Boolean needCloseActivity;
    private long baseTime;
    private String sdkConfigJson;
    private long timestamp;
    private double thresholdPrice = -1.0;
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

    public void setIndex(int index) {
        long currentTimeMillis = System.currentTimeMillis();
        this.index = index;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042639L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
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

    public void setSize(int size) {
        long currentTimeMillis = System.currentTimeMillis();
        this.size = size;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042641L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEventId(Boolean eventId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.eventId = eventId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042641L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public long getBaseTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long baseTime = this.baseTime;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042641L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseTime;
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

    public void setOfferId(long l) {
        long currentTimeMillis = System.currentTimeMillis();
        offerId = l;
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1716174042641L) {
            System.out.println(l1
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTimestampForAd(long l) {
        long currentTimeMillis = System.currentTimeMillis();
        timestampForAd = l;
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1716174042639L) {
            System.out.println(l1
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setEcpm(double d) {
        long currentTimeMillis = System.currentTimeMillis();
        ecpm = d;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042642L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setTimestamp(long timestamp) {
        long currentTimeMillis = System.currentTimeMillis();
        this.timestamp = timestamp;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042638L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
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

    public void setThresholdPrice(double d) {
        long currentTimeMillis = System.currentTimeMillis();
        thresholdPrice = d;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042638L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEcpmPercent(double d) {
        long currentTimeMillis = System.currentTimeMillis();
        ecpmPercent = d;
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
        if (startRequestTime <= 0L) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716174042638L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long max = Math.max(0L, endRequestTime - startRequestTime);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042638L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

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

    public void setValid(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        valid = z;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042641L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setBody(String body) {
        long currentTimeMillis = System.currentTimeMillis();
        this.body = body;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174042639L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
}
