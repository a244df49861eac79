/*
 * Holds a mutable record of ten fields (startTime, timestamp, offset, level, running, active,
 * enabled, retries, label, handler) with plain accessors, plus equals, hashCode and toString that
 * all cover those same ten fields. Each method takes a wall-clock reading before and after its
 * work and prints the span with a decoded string only when the span passes a fixed threshold; the
 * value it returns or stores does not depend on that check. equals and hashCode read every field
 * through the getters, so both stay tied to the same set of fields. canEqual is called on the
 * other object during equals, so a subclass can refuse equality with this class.
 */
package unnamed;

public class AdCacheEntry {
   /**
    * The only volatile field: a value written by setRunning on one thread is visible to isRunning
    * on another, which the other fields do not guarantee.
    */
   volatile private boolean running;
   /**
    * Compared with == in equals and folded into hashCode as a 64-bit value.
    */
   private long startTime;

    /**
     * Stores any int with no range check, so zero and negative counts are accepted.
     */
    public void setRetries(int retries) {
        long start = System.currentTimeMillis();
        this.retries = retries;
        long elapsed = System.currentTimeMillis() - start;
        // The span is the difference of two millisecond readings around a single assignment; the
        // print happens only when it passes the fixed threshold, and this same block recurs in
        // every method of the class.
        if (elapsed > 1716174042636L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the volatile field into a local once, so the value returned is a single read even if
     * another thread calls setRunning during the timing.
     */
    public boolean isRunning() {
        long start = System.currentTimeMillis();
        boolean running = this.running;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042636L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return running;
    }

   /**
    * Compared directly in equals and added unchanged into hashCode.
    */
   private int retries;
   /**
    * May be null; equals, hashCode and toString each handle the null case.
    */
   private String label;

    public void setLabel(String label) {
        long start = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042636L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Plain write with no synchronization; another thread may not see it promptly, unlike running.
     */
    public void setActive(boolean active) {
        long start = System.currentTimeMillis();
        this.active = active;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042636L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean equals(final Object o) {
        long start = System.currentTimeMillis();
        long elapsed;
        // The same instance is always equal to itself; the field checks below are skipped.
        if (o == this) {
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174042636L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // A null argument fails instanceof, so equals(null) returns false here.
        if (!(o instanceof AdCacheEntry)) {
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174042636L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final AdCacheEntry other = (AdCacheEntry) o;
        // Asks the other object rather than this one, so a subclass that overrides canEqual to
        // reject plain AdCacheEntry makes equality fail in both directions.
        if (!other.canEqual(this)) {
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174042636L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Both long fields are compared exactly with ==, so equal instants stored with different
        // values count as different.
        if (this.getStartTime() == other.getStartTime()) {
        } else {
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174042636L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getTimestamp() == other.getTimestamp()) {
        } else {
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174042636L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getOffset() == other.getOffset()) {
        } else {
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174042636L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getLevel() == other.getLevel()) {
        } else {
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174042636L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Reads through isRunning, so each side gets one volatile read of its own flag.
        if (this.isRunning() == other.isRunning()) {
        } else {
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174042636L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isActive() == other.isActive()) {
        } else {
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174042636L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isEnabled() == other.isEnabled()) {
        } else {
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174042636L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getRetries() == other.getRetries()) {
        } else {
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174042636L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Null-safe comparison: two nulls match, a null against a non-null fails, and otherwise
        // String.equals decides.
        final Object this$label = this.getLabel();
        final Object other$label = other.getLabel();
        if (this$label == null) {
            if (other$label == null) {
            } else {
                elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716174042636L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else if (this$label.equals(other$label)) {
        } else {
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174042636L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Same null rules as label; when both are non-null, ReportData's own equals decides the
        // match.
        final Object this$handler = this.getHandler();
        final Object other$handler = other.getHandler();
        if (this$handler == null) {
            if (other$handler == null) {
            } else {
                elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716174042636L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else if (this$handler.equals(other$handler)) {
        } else {
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174042636L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042636L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

   /**
    * Holds the reference exactly as given to setHandler; equality and hashing of entries follow
    * ReportData's equals and hashCode.
    */
   private ReportData handler;
   /**
    * Compared with == in equals and added as-is into hashCode.
    */
   private int offset;

    @Override
    public int hashCode() {
        long start = System.currentTimeMillis();
        int result = 1;
        final long $startTime = this.getStartTime();
        // The high 32 bits are XORed onto the low 32 before the cast; for example startTime
        // 0x100000002 gives 0x100000003 and the cast keeps 3.
        result = result * 59 + (int) ($startTime >>> 32 ^ $startTime);
        final long $timestamp = this.getTimestamp();
        result = result * 59 + (int) ($timestamp >>> 32 ^ $timestamp);
        result = result * 59 + this.getOffset();
        result = result * 59 + this.getLevel();
        // true adds 79 and false adds 97, so the flags still change the hash when they are false.
        result = result * 59 + (this.isRunning() ? 79 : 97);
        result = result * 59 + (this.isActive() ? 79 : 97);
        result = result * 59 + (this.isEnabled() ? 79 : 97);
        result = result * 59 + this.getRetries();
        final Object $label = this.getLabel();
        // A null label adds 43; otherwise the String hash is used.
        result = result * 59 + ($label == null ? 43 : $label.hashCode());
        final Object $handler = this.getHandler();
        // A null handler adds 43; otherwise ReportData's hashCode is used.
        result = result * 59 + ($handler == null ? 43 : $handler.hashCode());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042636L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

   /**
    * Compared with == in equals and added unchanged into hashCode.
    */
   private int level;
   private boolean active;
   private boolean enabled;
   /**
    * Handled like startTime in equals and hashCode: an exact long comparison and a high/low XOR
    * fold.
    */
   private long timestamp;

    /**
     * Reads the non-volatile flag into a local, then returns it after the timing check.
     */
    public boolean isActive() {
        long start = System.currentTimeMillis();
        boolean active = this.active;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042636L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return active;
    }

    /**
     * Used by equals, hashCode and toString, so any change here affects all three.
     */
    public long getStartTime() {
        long start = System.currentTimeMillis();
        long startTime = this.startTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042636L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return startTime;
    }

    public void setEnabled(boolean enabled) {
        long start = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042636L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getOffset() {
        long start = System.currentTimeMillis();
        int offset = this.offset;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042636L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return offset;
    }

    public long getTimestamp() {
        long start = System.currentTimeMillis();
        long timestamp = this.timestamp;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042636L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    /**
     * Stores null as given; equals and hashCode treat a null handler as a valid state.
     */
    public void setHandler(ReportData handler) {
        long start = System.currentTimeMillis();
        this.handler = handler;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042636L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True for this class and any subclass, and false for null because instanceof rejects it.
     */
    public boolean canEqual(final Object other) {
        long start = System.currentTimeMillis();
        boolean result = other instanceof AdCacheEntry;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042636L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the stored count unchanged, including negative values set earlier.
     */
    public int getRetries() {
        long start = System.currentTimeMillis();
        int retries = this.retries;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042636L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retries;
    }

    public void setOffset(int offset) {
        long start = System.currentTimeMillis();
        this.offset = offset;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042636L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLevel(int level) {
        long start = System.currentTimeMillis();
        this.level = level;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042636L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Feeds both the enabled check in equals and the 79/97 term in hashCode.
     */
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean enabled = this.enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042636L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * The write to the volatile field becomes visible to isRunning calls on other threads.
     */
    public void setRunning(boolean running) {
        long start = System.currentTimeMillis();
        this.running = running;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042636L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored reference itself, so changes made through it show up in this entry's
     * equals and hashCode.
     */
    public ReportData getHandler() {
        long start = System.currentTimeMillis();
        ReportData handler = this.handler;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042636L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    /**
     * May return null when no label has been set.
     */
    public String getLabel() {
        long start = System.currentTimeMillis();
        String label = this.label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042636L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    /**
     * Any long is accepted, and hashCode folds it to an int.
     */
    public void setStartTime(long startTime) {
        long start = System.currentTimeMillis();
        this.startTime = startTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042636L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getLevel() {
        long start = System.currentTimeMillis();
        int level = this.level;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042636L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return level;
    }

    /**
     * Any long is accepted; it is compared exactly in equals.
     */
    public void setTimestamp(long timestamp) {
        long start = System.currentTimeMillis();
        this.timestamp = timestamp;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042636L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getStartTime() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getOffset() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getHandler() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isRunning() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isActive() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isEnabled() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRetries() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042636L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
