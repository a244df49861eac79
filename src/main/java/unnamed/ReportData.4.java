package unnamed;

import java.util.List;

import org.json.JSONObject;

public class ReportData extends AdSourceInfo {

    public static final int MODE_FOUR = 4;
    public static final int LEVEL_TWO = 2;
    public static final int MODE_NONE = 0;
    public static final int LEVEL_LOW = LEVEL_TWO;
    public static final int LEVEL_MEDIUM = 3;
    public static final int LEVEL_HIGH = LEVEL_TWO;
    public static final int LEVEL_FOUR = MODE_FOUR;
    public static final int KIND_BASIC = 1;
    public static final int NO_VALUE = -1;
    public static final int KIND_EXTENDED = 2;
    public static final int KIND_FULL = 3;
    public static final int DEFAULT_VALUE = 0;
    public static final int KIND_SIMPLE = 1;
    public static final int KIND_ADVANCED = MODE_FOUR;
    public static final int FLAG_ON = 1;

    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_TERTIARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_QUATERNARY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private double ecpmFloor;
    private String crowdKey;
    private String mimeType;
    private String accountId;
    private String remark;
    private Long baseTime;
    private int autoStrategyCode;
    private long bufferedAt;
    private String gateway;
    private String encoding;
    private String contentType;
    private String autoStrategyKey;
    private boolean locked;
    private String deviceName;
    private String groupId;
    private String groupName;
    private Boolean enabledFlag;
    private String authKey;
    private String position;
    private boolean active;
    private Double ratio;
    private String brand;
    private String code;
    private String dataSource;
    private String cpLabel;
    private String captionText;
    private boolean visible;
    private long createdAt;
    private String country;
    private String name;
    private JSONObject extraJson;
    private int width;
    private String countryName;
    private String autoStrategyAlias;
    private long expiry;
    private int height;
    private String levels;
    private String panelName;
    private String countDown;
    private int state;
    private int format;
    private String matCode;
    private int autoLevel;
    private int priority;
    private Boolean flagValue;
    private String levelCode;
    private String groupKey;
    private int level;
    private int retryCount;
    private String sdkVersion;
    private String counts;
    private String title;
    private String descriptor;
    private String categoryId;
    private String notes;
    private long cacheTime;
    private String token;
    private long cacheCount;
    private String homePage;
    private List<String> entries;
    private int rank;
    private String errorMessage;
    private String requestId;
    private int listRank;
    private String locale;
    private String cacheKey;
    private int optimizeStrategyCode;
    private String chapterTitle;
    private boolean dirty;
    private int autoRank;
    private boolean muted;
    @Deprecated
    private String edition;
    private String hostAddress;
    private List<String> uniqueKeys;
    private String location;
    private boolean ready;
    private String cacheToken;
    private double price;
    private String alias;
    private Boolean verified;
    private long autoPriority;
    private String net;
    private long lastSync;
    private long cacheStartTime = -1L;
    private double ecpmMax = -1.0;
    private double ecpmMin = -1.0;
    private double ceiling = -1.0;
    private double ecpmBase = -1.0;
    private int attempts = 0;
    private int maxItems = -1;
    private boolean supported = ReportConfig.isEnabledByDefault();

    @Override
    public boolean equals(Object obj) {
        long beginTime = System.currentTimeMillis();

        if (obj == this) {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042639L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return true;
        }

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

        if (!other.isSameType(this)) {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042639L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        if (!super.equals(obj)) {
            long endTime = System.currentTimeMillis();
            long time = endTime - beginTime;
            if (time > 1716174042639L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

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

        long endTime = System.currentTimeMillis();
        long time = endTime - beginTime;
        if (time > 1716174042640L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return true;
    }
}
