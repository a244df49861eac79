/*
 * Holds the configuration of one ad source as plain mutable properties: source name, app and
 * position ids, adapter key, weight, priority, class name, title, url, extra text and timeout.
 * Each getter and setter only reads or assigns its field, wrapped in the same timing code that
 * prints the elapsed milliseconds when they exceed a fixed threshold. No setter validates or
 * converts its argument, so null and empty strings are stored as given, and fields never set read
 * back as null, or 0 for priority. The class is abstract but declares no abstract method, so it
 * can be instantiated only through a subclass.
 */
package unnamed;

/**
 * [广告源信息抽象类]<br>
 */
public abstract class AdSourceInfo {
    private String sourceName;
    private String appId;
    private String posId;
    private String adapterKey;
    /**
     * Weight is kept as text; nothing here parses it into a number, so a non-numeric value is
     * stored without complaint.
     */
    private String weight;
    /**
     * This is the only primitive field, so an unset priority reads as 0 rather than null.
     */
    private int priority;
    private String className;
    private String title;
    private String url;
    private String extra;
    /**
     * Timeout is also text, with no unit or range check in this class.
     */
    private String timeout;

    public void setSourceName(String sourceName) {
        // The timer brackets only the single assignment, and the print runs only when that elapsed
        // time is above the threshold.
        long startTime = System.currentTimeMillis();
        this.sourceName = sourceName;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716174042637L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdapterKey() {
        // The timer stops before the field is read, so the measured span contains no work; the
        // getter returns the current field reference as is.
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716174042637L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adapterKey;
    }

    public void setAdapterKey(String adapterKey) {
        // A later call overwrites the previous key; nothing stops a non-null key from being
        // replaced with null.
        long startTime = System.currentTimeMillis();
        this.adapterKey = adapterKey;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716174042637L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAppId(String appId) {
        // appId is stored verbatim, so an empty string and null stay distinct.
        long startTime = System.currentTimeMillis();
        this.appId = appId;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716174042637L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until setTitle has been called.
     */
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716174042637L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Returns the raw weight string, unchanged from what setWeight stored.
     */
    public String getWeight() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716174042637L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return weight;
    }

    /**
     * Any int is accepted, including negative values; no ordering or range rule is applied here.
     */
    public void setPriority(int priority) {
        long startTime = System.currentTimeMillis();
        this.priority = priority;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716174042637L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored name only; this class never loads or checks a class by it.
     */
    public String getClassName() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716174042637L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return className;
    }

    public String getAppId() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716174042637L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    /**
     * Setting the class name leaves every other field, such as adapterKey or sourceName,
     * untouched; each property is independent.
     */
    public void setClassName(String className) {
        long startTime = System.currentTimeMillis();
        this.className = className;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716174042637L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads 0 when setPriority has never been called, since int fields default to zero.
     */
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716174042637L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    public void setTitle(String title) {
        long startTime = System.currentTimeMillis();
        this.title = title;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716174042637L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The url is not parsed or checked for format when stored.
     */
    public void setUrl(String url) {
        long startTime = System.currentTimeMillis();
        this.url = url;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716174042637L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stored as a string; converting it to a number is left to whoever reads it through
     * getTimeout.
     */
    public void setTimeout(String timeout) {
        long startTime = System.currentTimeMillis();
        this.timeout = timeout;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716174042637L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTimeout() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716174042637L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timeout;
    }

    /**
     * Replaces the weight text as given, without trimming or parsing it.
     */
    public void setWeight(String weight) {
        long startTime = System.currentTimeMillis();
        this.weight = weight;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716174042637L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever name was last stored, which may be null.
     */
    public String getSourceName() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716174042637L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceName;
    }

    /**
     * posId has no default and stays null until setPosId runs.
     */
    public String getPosId() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716174042637L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    public String getUrl() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716174042637L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * extra is opaque text to this class; no structure is read from it.
     */
    public void setExtra(String extra) {
        long startTime = System.currentTimeMillis();
        this.extra = extra;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716174042637L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the extra text exactly as last set.
     */
    public String getExtra() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716174042637L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extra;
    }

    /**
     * Like the other setters, this one overwrites the field and then runs the same elapsed-time
     * check.
     */
    public void setPosId(String posId) {
        long startTime = System.currentTimeMillis();
        this.posId = posId;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716174042637L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
