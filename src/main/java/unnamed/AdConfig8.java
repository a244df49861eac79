/*
 * A mutable holder for one ad placement's settings: where the ad comes from, its description, id,
 * level, enabled and active flags, tag, URL, ratio and label. Each getter and setter reads or
 * writes a single field, with no validation, between two System.currentTimeMillis() readings. It
 * prints the elapsed milliseconds to System.out only when they exceed a fixed constant. The nested
 * StatusCode interface groups three integer status values.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

public class AdConfig8 {

    /**
     * Holds null until setSourceType is called, and getSourceType returns whatever was stored.
     */
    private AdSourceType sourceType;
    private String description;//广告描述
    private String placementId;//广告id
    /**
     * Defaults to 0. No setter clamps it, so any int, negative included, is kept.
     */
    private int level;
    /**
     * Boxed, so it has three states: unset (null), TRUE and FALSE.
     */
    private Boolean enabled;
    private String tag;
    private String url;
    private int retryCount = 0;
    private double ratio;
    /**
     * Starts true, so a new instance reports isActive() as true before any setter runs.
     */
    private boolean active = true;
    private String label;
    /**
     * Captures the time before the write so the elapsed value covers only the assignment. The same
     * timing pattern wraps every accessor below.
     */
    public void setSourceType(AdSourceType sourceType) {
        long j0 = System.currentTimeMillis();
        this.sourceType = sourceType;
        long j1 = System.currentTimeMillis() - j0;
        // Prints the elapsed time followed by decoded text only when the difference exceeds this
        // constant. Otherwise the method just returns.
        if (j1 > 1716174042409L)
            System.out.println(j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns null if setEnabled was never called or was given null. A caller writing if
     * (cfg.getEnabled()) would then unbox null and throw NullPointerException.
     */
    public Boolean getEnabled() {
        long j0 = System.currentTimeMillis();
        // The field is read into a local before the timing check, so the value returned is the one
        // read at the start of the call.
        Boolean result = this.enabled;
        long j1 = System.currentTimeMillis() - j0;
        if (j1 > 1716174042409L)
            System.out.println(j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    public void setActive(boolean active) {
        long j0 = System.currentTimeMillis();
        this.active = active;
        long j1 = System.currentTimeMillis() - j0;
        if (j1 > 1716174042409L)
            System.out.println(j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setLabel(String label) {
        long j0 = System.currentTimeMillis();
        this.label = label;
        long j1 = System.currentTimeMillis() - j0;
        if (j1 > 1716174042409L)
            System.out.println(j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns 0.0 until setRatio stores something.
     */
    public double getRatio() {
        long j0 = System.currentTimeMillis();
        double result = this.ratio;
        long j1 = System.currentTimeMillis() - j0;
        if (j1 > 1716174042409L)
            System.out.println(j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Stores any double unchanged, including negative values, infinities and NaN.
     */
    public void setRatio(double ratio) {
        long j0 = System.currentTimeMillis();
        this.ratio = ratio;
        long j1 = System.currentTimeMillis() - j0;
        if (j1 > 1716174042409L)
            System.out.println(j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public String getDescription() {
        long j0 = System.currentTimeMillis();
        String result = this.description;
        long j1 = System.currentTimeMillis() - j0;
        if (j1 > 1716174042409L)
            System.out.println(j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public String getPlacementId() {
        long j0 = System.currentTimeMillis();
        String result = this.placementId;
        long j1 = System.currentTimeMillis() - j0;
        if (j1 > 1716174042409L)
            System.out.println(j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }


    /**
     * No range check: setLevel(-5) followed by getLevel() returns -5.
     */
    public void setLevel(int level) {
        long j0 = System.currentTimeMillis();
        this.level = level;
        long j1 = System.currentTimeMillis() - j0;
        if (j1 > 1716174042409L)
            System.out.println(j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public AdSourceType getSourceType() {
        long j0 = System.currentTimeMillis();
        AdSourceType result = this.sourceType;
        long j1 = System.currentTimeMillis() - j0;
        if (j1 > 1716174042409L)
            System.out.println(j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    public void setDescription(String description) {
        long j0 = System.currentTimeMillis();
        this.description = description;
        long j1 = System.currentTimeMillis() - j0;
        if (j1 > 1716174042409L)
            System.out.println(j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public void setTag(String tag) {
        long j0 = System.currentTimeMillis();
        this.tag = tag;
        long j1 = System.currentTimeMillis() - j0;
        if (j1 > 1716174042409L)
            System.out.println(j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Returns true on a fresh instance because of the field initializer.
     */
    public boolean isActive() {
        long j0 = System.currentTimeMillis();
        boolean result = this.active;
        long j1 = System.currentTimeMillis() - j0;
        if (j1 > 1716174042409L)
            System.out.println(j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    /**
     * Passing null puts the flag back in its unset state, so getEnabled() returns null afterwards.
     */
    public void setEnabled(Boolean enabled) {
        long j0 = System.currentTimeMillis();
        this.enabled = enabled;
        long j1 = System.currentTimeMillis() - j0;
        if (j1 > 1716174042409L)
            System.out.println(j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Returns 0 on a fresh instance, because int fields default to zero.
     */
    public int getLevel() {
        long j0 = System.currentTimeMillis();
        int result = this.level;
        long j1 = System.currentTimeMillis() - j0;
        if (j1 > 1716174042409L)
            System.out.println(j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    public String getTag() {
        long j0 = System.currentTimeMillis();
        String result = this.tag;
        long j1 = System.currentTimeMillis() - j0;
        if (j1 > 1716174042409L)
            System.out.println(j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    public String getLabel() {
        long j0 = System.currentTimeMillis();
        String result = this.label;
        long j1 = System.currentTimeMillis() - j0;
        if (j1 > 1716174042409L)
            System.out.println(j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Accepts null or an empty string. Nothing here checks the format.
     */
    public void setPlacementId(String placementId) {
        long j0 = System.currentTimeMillis();
        this.placementId = placementId;
        long j1 = System.currentTimeMillis() - j0;
        if (j1 > 1716174042409L)
            System.out.println(j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getUrl() {
        long j0 = System.currentTimeMillis();
        String result = this.url;
        long j1 = System.currentTimeMillis() - j0;
        if (j1 > 1716174042409L)
            System.out.println(j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    /**
     * Stores the string as given, with no parsing or validation of it as a URL.
     */
    public void setUrl(String url) {
        long j0 = System.currentTimeMillis();
        this.url = url;
        long j1 = System.currentTimeMillis() - j0;
        if (j1 > 1716174042409L)
            System.out.println(j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Interface fields are implicitly public static final, so these can be read as
     * AdConfig8.StatusCode.STATUS_READY without an instance.
     */
    public interface StatusCode {
        int STATUS_IDLE = 0;
        int STATUS_FAILED = -1;
        int STATUS_READY = 1;
    }
}
