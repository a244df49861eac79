package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

// Getters and setters for the fields below, plus helpers that derive durations and values from them.
public class ReportData extends AdSourceInfo {
    public static final int KIND_SECOND = 2;
    public static final int KIND_FOURTH = 4;
    public static final int MODE_ZERO = 0;
    public static final int KIND_BASIC = 1;
    public static final int FLAG_NONE = -1;
    public static final int MODE_ZERO_ALT = 0;
    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_TERTIARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private double ecpmFloor;
    private String title2;
    private Long baseTime;
    private long startTime;
    private String countryName;
    private String alias;
    private String accountId;
    private String appVersion;
    private boolean active2;
    private int autoStrategyRank;
    private long endTime;
    private JSONObject payload;
    private long cacheTime;
    private String label;
    private boolean ready;
    private String remark;
    private String description2;
    private String token;
    private int viewCount;
    private int autoStrategyCode;
    private String autoStrategyKey;
    private int level2;
    private int bufferCount;
    private Boolean enabledFlag;
    private String nickname;
    private String lang;
    private String categoryTag;
    private long startTime2;
    private String category3;
    private long bufferedAt;
    private List<String> tagList;
    private String state;
    private String description5;
    private boolean visible;
    private int level3;
    private String category4;
    private int listRank;
    private long expiry;
    private long createdAt;
    private long cacheStartTime = -1L;
    private double ecpmMax = -1.0;
    private double ecpmMin = -1.0;
    private double ecpmBase = -1.0;
    private int attempts = 0;
    private int maxAttempts = Integer.MAX_VALUE;

    public String getKey2() {
        long startTime = System.currentTimeMillis();
        String result = this.appVersion;
        long duration = System.currentTimeMillis() - startTime;
        if(duration>1716174042638L)System.out.println(duration+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    public long getEndTime2() {
        long startTime = System.currentTimeMillis();
        if (baseTime != null && baseTime > 0 && endTime > 0) {
            long result =  Math.max(0, endTime - baseTime);
            DebugLog.logDebugChunked(null,StringDecoder.decode(new byte[]{},new byte[]{})+baseTime+StringDecoder.decode(new byte[]{},new byte[]{})+endTime+StringDecoder.decode(new byte[]{},new byte[]{})+result+StringDecoder.decode(new byte[]{},new byte[]{}));
            long s = System.currentTimeMillis() - startTime;
            if(s>1716174042638L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
            return result;
        }
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042638L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
        return 0;
    }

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

    public int getMode() {
        long startTime = System.currentTimeMillis();
        int result = this.autoStrategyCode;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042641L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    public void setVersionName(String versionName) {
        long startTime = System.currentTimeMillis();
        this.autoStrategyKey = versionName;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042641L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public void setSize(int size) {
        long startTime = System.currentTimeMillis();
        this.listRank = size;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042642L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public long getRemainingMs() {
        long startTime = System.currentTimeMillis();
        if (this.startTime <= 0) {
            long s = System.currentTimeMillis() - startTime;
            if(s>1716174042638L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
            return 0;
        }
        long result =  Math.max(0, expiry - this.startTime);
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042638L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    public void setRangeText(int down, int up) {
        long startTime = System.currentTimeMillis();
        this.description5 = down + StringDecoder.decode(new byte[]{},new byte[]{}) + up;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042639L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public void setPayload(JSONObject payload) {
        long startTime = System.currentTimeMillis();
        this.payload = payload;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042641L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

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

    public void setSourceName2(String sourceName) {
        long startTime = System.currentTimeMillis();
        this.alias = sourceName;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042642L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public String getState() {
        long startTime = System.currentTimeMillis();
        String result = this.state;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042641L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    public String getTag2() {
        long startTime = System.currentTimeMillis();
        String result = this.countryName;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042641L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    public long getLastSync() {
        long startTime = System.currentTimeMillis();
        long result = cacheStartTime;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042639L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    public double getPrimaryValue() {
        long startTime = System.currentTimeMillis();
        double result = ecpmFloor;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042639L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    public void setEnabled2(boolean enable) {
        long startTime = System.currentTimeMillis();
        this.active2 = enable;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042642L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public boolean isVisible2() {
        long startTime = System.currentTimeMillis();
        boolean result = this.visible;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042641L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    public void setOwnerId(String ownerId) {
        long startTime = System.currentTimeMillis();
        this.categoryTag = ownerId;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042639L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public List<String> getTagList() {
        long startTime = System.currentTimeMillis();
        List<String> result = this.tagList;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042641L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    public String getCategory2() {
        long startTime = System.currentTimeMillis();
        String result = this.category4;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042641L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    public String getRangeText() {
        long startTime = System.currentTimeMillis();
        String result = this.description5;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042641L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    public long getCreatedAt() {
        long startTime = System.currentTimeMillis();
        long result = this.createdAt;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042638L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    public int getCount() {
        long startTime = System.currentTimeMillis();
        int result = this.autoStrategyRank;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042641L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    public void setRangeLabel(int down, int up) {
        long startTime = System.currentTimeMillis();
        this.category3 = down + StringDecoder.decode(new byte[]{},new byte[]{}) + up;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042639L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public void setLevel2(int level) {
        long startTime = System.currentTimeMillis();
        this.level3 = level;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042639L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public void setAttempts(int attempt) {
        long startTime = System.currentTimeMillis();
        this.attempts = attempt;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042641L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public String getDescription3() {
        long startTime = System.currentTimeMillis();
        String result = this.description2;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042641L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    public void setLastUpdate(long lastUpdate) {
        long startTime = System.currentTimeMillis();
        this.bufferedAt = lastUpdate;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042639L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public void setScale2(double scale) {
        long startTime = System.currentTimeMillis();
        this.ecpmMax = scale;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042638L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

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

    public boolean isSameType(Object obj) {
        long startTime = System.currentTimeMillis();
        boolean result = obj instanceof ReportData;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042640L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    public void setPriority3(int priority) {
        long startTime = System.currentTimeMillis();
        this.level2 = priority;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042639L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public double getFallbackValue() {
        long startTime = System.currentTimeMillis();
        double result = ecpmMin;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042638L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    public boolean isEnabled2() {
        long startTime = System.currentTimeMillis();
        boolean result = this.active2;
        long s = System.currentTimeMillis() - startTime;
        if(s>1716174042641L)System.out.println(s+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }
}
