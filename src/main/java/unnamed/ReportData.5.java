package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

public class ReportData extends AdSourceInfo {

    public static final int MODE_FOUR = 4;
    public static final int LEVEL_TWO = 2;
    public static final int MODE_NONE = 0;
    public static final int LEVEL_LOW = 2;
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_MEDIUM = 3;
    public static final int LEVEL_HIGH = 2;
    public static final int LEVEL_FOUR = 4;
    public static final int KIND_BASIC = 1;
    public static final int NO_VALUE = -1;
    public static final int KIND_EXTENDED = 2;
    public static final int KIND_FULL = 3;
    public static final int DEFAULT_VALUE = 0;
    public static final int KIND_SIMPLE = 1;
    public static final int KIND_ADVANCED = 4;
    public static final int FLAG_ON = 1;
    public static final String DECODED_TEXT_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DECODED_TEXT_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DECODED_TEXT_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});

    private double scale;
    private String title;
    private String hostname;
    private String description;
    private String category;
    private Long baseTime;
    private int retryCount;
    private long startTime;
    private String domain;
    private String crowdKey;
    private String category2;
    private String host;
    private boolean visible;
    private String title2;
    private String label;
    private String tag;
    private Boolean flagValue;
    private Double caption;
    private String stgKey;
    private String handle;
    private boolean active;
    private Double amount;
    private String countryName;
    private String key;
    private String headline2;
    private String alias;
    private String origin;
    private boolean enabled;
    private double ecpmLimitValue;
    private long endTime;
    private String code;
    private String caption3;
    private JSONObject extraJson;
    private int count;
    private String appVersion;
    private String path;
    private String details;
    private long createdAt;
    private int level;
    private String device;
    private String alias3;
    private String edition;
    private String nickname;
    private int autoStrategyCode;
    private String text;
    private int index;
    private Boolean enabledFlag;
    private String brand;
    private String message;
    private int size;
    private int format;
    private String key2;
    private String adTypeKey;
    private String title3;
    private String alias2;
    private String summary;
    private String code2;
    private long startTime2;
    private String category3;
    private String brandName;
    private long updateTime;
    private String category4;
    private List<String> items;
    private int height;
    private String description4;
    private int priority;
    private String level2;
    private String error;
    private int count2;
    private String version;
    private boolean active2;
    private int attemptCount;
    private String owner;
    private List<String> tags;
    private String flags;
    private boolean ready;
    private String notes;
    private double score;
    private String channel2;
    private Boolean verified;
    private long expiry;
    private String subtitle;
    private long timestamp;
    private long cacheStartTime = -1L;
    private double ecpmBase = -1.0;
    private double ceiling = -1.0;
    private double ecpmMax = -1.0;
    private double ecpmFloor = -1.0;
    private int attempts = 0;
    private int maxCount = Integer.MAX_VALUE;
    private int maxItems = -1;
    private Boolean enabled2 = null;
    private boolean featureEnabled = AdConfig.isFeatureEnabled();

    @Override
    public int hashCode() {
        long t0 = System.currentTimeMillis();
        int result = super.hashCode();
        result = result * 59 + getPriority4();
        long $f1 = getLastSync();
        result = result * 59 + (int)($f1 ^ ($f1 >>> 32));
        result = result * 59 + getCpRank();
        result = result * 59 + getFactor();
        result = result * 59 + getLevel();
        result = result * 59 + getRank();
        result = result * 59 + getLimit();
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
        long $f11 = Double.doubleToLongBits(getWeight());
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
        String formatValue = getFormat();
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
        long timeCost = System.currentTimeMillis() - t0;
        if (timeCost > 1716174042641L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setOverrideFlag(Boolean overrideFlag) {
        long t0 = System.currentTimeMillis();
        this.enabled2 = overrideFlag;
        long timeCost = System.currentTimeMillis() - t0;
        if (timeCost > 1716174042642L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDeviceId(String channel2) {
        long t0 = System.currentTimeMillis();
        this.channel2 = channel2;
        long timeCost = System.currentTimeMillis() - t0;
        if (timeCost > 1716174042638L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        if (this.endTime <= 0) {
            long timeCost = System.currentTimeMillis() - t0;
            if (timeCost > 1716174042638L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return DEFAULT_VALUE;
        }
        long result_inline = Math.max(DEFAULT_VALUE, SystemClock.uptimeMillis() - this.endTime);
        long timeCost = System.currentTimeMillis() - t0;
        if (timeCost > 1716174042638L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_inline;
    }

    public String getCategory() {
        long t0 = System.currentTimeMillis();
        String result_inline = this.category3;
        long timeCost = System.currentTimeMillis() - t0;
        if (timeCost > 1716174042641L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_inline;
    }

    public String getImageUrl() {
        long t0 = System.currentTimeMillis();
        String result_inline = this.description;
        long timeCost = System.currentTimeMillis() - t0;
        if (timeCost > 1716174042641L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_inline;
    }

    public void setLabel2(String description4) {
        long t0 = System.currentTimeMillis();
        this.description4 = description4;
        long timeCost = System.currentTimeMillis() - t0;
        if (timeCost > 1716174042639L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority2() {
        long t0 = System.currentTimeMillis();
        int result_inline = this.format;
        long timeCost = System.currentTimeMillis() - t0;
        if (timeCost > 1716174042641L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_inline;
    }

    public boolean isAutoStart() {
        long t0 = System.currentTimeMillis();
        boolean result_inline = this.featureEnabled;
        long timeCost = System.currentTimeMillis() - t0;
        if (timeCost > 1716174042639L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_inline;
    }

    public void setSortOrder(int autoStrategyCode) {
        long t0 = System.currentTimeMillis();
        this.autoStrategyCode = autoStrategyCode;
        long timeCost = System.currentTimeMillis() - t0;
        if (timeCost > 1716174042642L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Double getRatio() {
        long t0 = System.currentTimeMillis();
        Double result_inline = this.caption;
        long timeCost = System.currentTimeMillis() - t0;
        if (timeCost > 1716174042641L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_inline;
    }

    public int getMaxCount() {
        long t0 = System.currentTimeMillis();
        int result_inline = maxCount;
        long timeCost = System.currentTimeMillis() - t0;
        if (timeCost > 1716174042641L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result_inline;
    }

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

    public void setSourceName3(String path) {
        long t0 = System.currentTimeMillis();
        this.path = path;
        long timeCost = System.currentTimeMillis() - t0;
        if (timeCost > 1716174042641L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
