/*
 * Holds a numeric level that starts at 100. At construction it is lowered to a value from 2 to 7
 * when a decoded identifier matches one of six strings. isLevelAtLeast compares a caller's number
 * against that level.
 */
package unnamed;

public class PerformanceLevel {
    private int level;
    private final int baseLevel = 100;
    private final boolean enabled;
    private final boolean supportsFallback;
    public final boolean isSupported() { return true; }
    public final boolean isRestricted() { return false; }

    public PerformanceLevel() {
        this.level = baseLevel;
        this.supportsFallback = false;
        this.enabled = true;
        parseLevel();

    }

    /**
     * The first matching branch wins. A null or unmatched identifier leaves the default of 100.
     */
    private synchronized void parseLevel() {
        String achid = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (achid != null) {
            if (achid.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 7;
            } else if (achid.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 6;
            } else if (achid.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 5;
            } else if (achid.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 4;
            } else if (achid.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 3;
            } else if (achid.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 2;
            }
        }
    }

    /**
     * 指定的等级大于或等于当前等级时返回true
     */
    public final boolean isLevelAtLeast(int level) {
        // The result is true when the argument is at least the stored level. With a level of 5, an
        // argument of 6 gives true and 4 gives false. With the default of 100, only arguments of
        // 100 or more pass.
        return level >= this.level;
    }


}
