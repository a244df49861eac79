package unnamed;

import java.util.List;

public class ReportData extends AdSourceInfo {
    public static final int LEVEL_HIGH = 2;
    public static final int LEVEL_NONE = 0;
    public static final int MODE_DEFAULT = 2;
    public static final String DEFAULT_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private Boolean verified;
    private Double amount;
    private String category4;
    private boolean locked;
    private long cacheTime;
    private String dataSource;
    private String alias2;
    private String footer;
    private String adTypeKey;
    private String alias3;
    private Double caption;
    private String autoStrategyKey;
    private boolean muted;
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
    private long bufferedAt;
    private String notes;
    private double ecpmBase = -1.0;
    private String deviceName;
    private String label;
    private Boolean enabled2 = null;
    private List<String> entries;
    private boolean featureEnabled = AdConfig.isFeatureEnabled();
    private String alias;
    private String channel2;
    private boolean active;
    private String author;
    private double ecpmLimitValue;
    private int attempts = 0;
    private String appVersion;
    private int level4;
    private String cacheToken;
    private String countryName;
    private int autoRank;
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
    private double ceiling = -1.0;
    private String brand;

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

    public void setOwner(String str) {
        long startTime = System.currentTimeMillis();
        this.category4 = str;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042641L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLocked(boolean z) {
        long startTime = System.currentTimeMillis();
        this.locked = z;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042639L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAuthor(String str) {
        long startTime = System.currentTimeMillis();
        this.author = str;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042642L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setFilePath(String str) {
        long startTime = System.currentTimeMillis();
        this.dataSource = str;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042641L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setIndex(int i) {
        long startTime = System.currentTimeMillis();
        this.autoStrategyRank = i;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042642L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCount(int i) {
        long startTime = System.currentTimeMillis();
        this.count = i;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042641L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setPriority(int i) {
        long startTime = System.currentTimeMillis();
        this.autoRank = i;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042641L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setAmount(Double d) {
        long startTime = System.currentTimeMillis();
        this.amount = d;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042641L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setFeatureEnabled(boolean z) {
        long startTime = System.currentTimeMillis();
        this.featureEnabled = z;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042642L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSummary(String str) {
        long startTime = System.currentTimeMillis();
        this.countryName = str;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042641L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setStartTime(long j) {
        long startTime = System.currentTimeMillis();
        this.startTime2 = j;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042639L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTimestamp(long j) {
        long startTime = System.currentTimeMillis();
        this.endTime = j;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042639L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCaption(String str) {
        long startTime = System.currentTimeMillis();
        this.alias2 = str;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042639L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLabel(String str) {
        long startTime = System.currentTimeMillis();
        this.label = str;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042639L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setNotes(String str) {
        long startTime = System.currentTimeMillis();
        this.notes = str;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042639L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setPinned(Boolean bool) {
        long startTime = System.currentTimeMillis();
        this.enabledFlag = bool;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042642L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEnabled(boolean z) {
        long startTime = System.currentTimeMillis();
        this.enabled = z;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042641L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setKey(String str) {
        long startTime = System.currentTimeMillis();
        this.chapterTitle = str;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042639L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setFooter(String str) {
        long startTime = System.currentTimeMillis();
        this.footer = str;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042639L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setTitle3(String str) {
        long startTime = System.currentTimeMillis();
        this.crowdKey = str;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042638L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setLevel(int i) {
        long startTime = System.currentTimeMillis();
        this.level4 = i;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042642L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isActive() {
        long startTime = System.currentTimeMillis();
        if (AdConfig.isFeatureEnabled()) {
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
        return false;
    }

    public void setSlot(int i) {
        long startTime = System.currentTimeMillis();
        this.priority2 = i;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042642L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setScale(double d) {
        long startTime = System.currentTimeMillis();
        this.ecpmFloor = d;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042639L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setBody(String str) {
        long startTime = System.currentTimeMillis();
        this.adTypeKey = str;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716174042641L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
