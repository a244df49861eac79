/*
 * Holds one mutable record of sixteen fields: strings, ints, two flags, an Android Context, an
 * AdLoadManager, an AdState, a nullable AdErrorListener and a nested Stats object. The fields are
 * set through plain setters and read through getters. Every field takes part in equals, hashCode
 * and toString, and copy() carries all of them over by reference, so a fresh copy compares equal
 * to its source. Stats keeps a timestamp, a link, a weight and a volatile version, and increment,
 * reset and incrementVersion change its weight and version besides the setters. Each getter and
 * setter wraps its single read or write in a wall-clock timer that prints only past a fixed limit.
 * Nothing is set at construction, so references start null, ints 0 and flags false.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

public class Profile {
    private String summary;
    /**
     * Compared with AdLoadManager's own equals in equals, and shared rather than duplicated by
     * copy.
     */
    private AdLoadManager loadTask;
    private AdState target;
    /**
     * Kept as a strong reference; copy hands the same Context object to the new Profile.
     */
    private Context context;
    private String description;
    private int count;
    private boolean enabled;
    /**
     * Shared by reference with every copy, so a counter change through one Profile's Stats is seen
     * by all copies holding it, and it changes their hashCode too.
     */
    private Stats stats;
    private boolean active;
    private int index;
    private @Nullable AdErrorListener badge;
    private String name;
    private String subtitle;
    private int level;
    private int rank;
    private String title;

    /**
     * Mutable counter record whose value equality is what Profile.equals and hashCode rely on for
     * the stats field. Version has no public setter, so outside code moves it only through reset
     * and incrementVersion.
     */
    public static class Stats {
        private long timestamp;
        private TextHolder link;
        /**
         * Volatile, so a write by reset or incrementVersion on one thread is seen by a later
         * getVersion on another; starts at 0.
         */
        private volatile int version = 0;
        private int weight;

        public long getTimestamp() {
            // Start of the timing wrapper repeated in every getter and setter: the clock is read
            // before the field access and again after it.
            long __st = System.currentTimeMillis();
            long return_value = timestamp;
            long __elapsed = System.currentTimeMillis() - __st;
            // Prints the elapsed milliseconds plus a decoded suffix only when they exceed the
            // constant; the field value is returned either way. currentTimeMillis is wall-clock,
            // so a clock step backwards yields a negative elapsed that never prints.
            if (__elapsed > 1716174042586L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return return_value;
        }

        /**
         * Stores any long as given without reading the clock; equals and hashCode use the exact
         * value.
         */
        public void setTimestamp(long timestamp) {
            long __st = System.currentTimeMillis();
            this.timestamp = timestamp;
            long __elapsed = System.currentTimeMillis() - __st;
            if (__elapsed > 1716174042586L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        /**
         * Accepts null; equals and hashCode handle a null link explicitly.
         */
        public void setLink(TextHolder link) {
            long __st = System.currentTimeMillis();
            this.link = link;
            long __elapsed = System.currentTimeMillis() - __st;
            if (__elapsed > 1716174042586L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        /**
         * Overwrites the count outright, unlike increment, which adds one; any int, negative
         * included, is accepted.
         */
        public void setWeight(int weight) {
            long __st = System.currentTimeMillis();
            this.weight = weight;
            long __elapsed = System.currentTimeMillis() - __st;
            if (__elapsed > 1716174042586L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        /** 这个广告位又填充了一条。 */
        public void increment() {
            // Adds one to weight, not to version: weight 3 becomes 4. Weight is a plain int, the
            // method takes no lock and skips the timer, and at Integer.MAX_VALUE the sum wraps to
            // Integer.MIN_VALUE.
            weight++;
        }

        /** 记下当前填充所在的优先级。 */
        public void reset(int priority) {
            // Writes only version, to the given priority, while weight, timestamp and link keep
            // their values. After reset(5), a later incrementVersion leaves version at 6.
            setVersion(priority);
        }

        /**
         * Returns the stored TextHolder itself, so changes made through it show up in equals,
         * hashCode and toString of this Stats.
         */
        public TextHolder getLink() {
            long __st = System.currentTimeMillis();
            TextHolder return_value = link;
            long __elapsed = System.currentTimeMillis() - __st;
            if (__elapsed > 1716174042586L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return return_value;
        }

        /**
         * Plain read of a non-volatile int, changed by setWeight and increment.
         */
        public int getWeight() {
            long __st = System.currentTimeMillis();
            int return_value = weight;
            long __elapsed = System.currentTimeMillis() - __st;
            if (__elapsed > 1716174042586L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return return_value;
        }

        /**
         * Reads the volatile field once; equals and hashCode each call it separately, so a
         * concurrent change between calls can make them see different values.
         */
        public int getVersion() {
            long __st = System.currentTimeMillis();
            int return_value = version;
            long __elapsed = System.currentTimeMillis() - __st;
            if (__elapsed > 1716174042586L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return return_value;
        }

        /**
         * Private, so only reset writes through it; it does not take the lock that
         * incrementVersion holds.
         */
        private void setVersion(int version) {
            long __st = System.currentTimeMillis();
            this.version = version;
            long __elapsed = System.currentTimeMillis() - __st;
            if (__elapsed > 1716174042586L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        /**
         * Checks identity, then type, then the other side's canEqual, then version, weight,
         * timestamp and link in that order. It returns false at the first difference, and every
         * early exit runs the same timer as the final return.
         */
        @Override
        public boolean equals(Object o) {
            long __st = System.currentTimeMillis();
            if (o == this) {
                long __elapsed = System.currentTimeMillis() - __st;
                if (__elapsed > 1716174042586L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return true;
            }
            // The instanceof test is also false for null, so equals(null) returns false here
            // without touching any field.
            if (!(o instanceof Stats)) {
                long __elapsed = System.currentTimeMillis() - __st;
                if (__elapsed > 1716174042586L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return false;
            }
            Stats other = (Stats) o;
            // Asking the other object's canEqual, not this one's, lets a subclass that overrides
            // canEqual refuse equality from either side, which keeps equals symmetric.
            if (!other.canEqual(this)) {
                long __elapsed = System.currentTimeMillis() - __st;
                if (__elapsed > 1716174042586L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return false;
            }
            if (this.getVersion() != other.getVersion()) {
                long __elapsed = System.currentTimeMillis() - __st;
                if (__elapsed > 1716174042586L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return false;
            }
            if (this.getWeight() != other.getWeight()) {
                long __elapsed = System.currentTimeMillis() - __st;
                if (__elapsed > 1716174042586L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return false;
            }
            if (this.getTimestamp() != other.getTimestamp()) {
                long __elapsed = System.currentTimeMillis() - __st;
                if (__elapsed > 1716174042586L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return false;
            }
            Object this$link = this.getLink();
            Object other$link = other.getLink();
            // Two null links count as equal and a null on one side only counts as a difference;
            // otherwise TextHolder's own equals decides.
            if (this$link == null ? other$link != null : !((Object) this$link).equals(other$link)) {
                long __elapsed = System.currentTimeMillis() - __st;
                if (__elapsed > 1716174042586L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return false;
            }
            long __elapsed = System.currentTimeMillis() - __st;
            if (__elapsed > 1716174042586L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return true;
        }

        /**
         * Paired with equals; true for any Stats or subclass instance and false for null.
         */
        public boolean canEqual(Object other) {
            long __st = System.currentTimeMillis();
            boolean return_value = other instanceof Stats;
            long __elapsed = System.currentTimeMillis() - __st;
            if (__elapsed > 1716174042586L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return return_value;
        }

        /**
         * Folds the fields in the same order equals checks them, using 59 as multiplier and
         * letting int overflow wrap. With everything at its default: 1, then 59 after version 0,
         * 3481 after weight 0, 205379 after timestamp 0, and 12117404 after adding 43 for a null
         * link. Because every field is mutable, the hash changes when any of them does.
         */
        @Override
        public int hashCode() {
            long __st = System.currentTimeMillis();
            int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getVersion();
            result = result * PRIME + this.getWeight();
            long $timestamp = this.getTimestamp();
            // Mixes the high and low halves of the long before narrowing. For timestamp 2^32 + 5,
            // the high half 1 XOR the value leaves 2^32 + 4, and the int cast keeps 4.
            result = result * PRIME + (int) ($timestamp >>> 32 ^ $timestamp);
            Object $link = this.getLink();
            // 43 stands in for a null link, so any two Stats that differ only by both having null
            // links hash the same.
            result = result * PRIME + ($link == null ? 43 : ((Object) $link).hashCode());
            long __elapsed = System.currentTimeMillis() - __st;
            if (__elapsed > 1716174042586L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return result;
        }

        /**
         * version++ is a read followed by a write; holding this instance's lock keeps two
         * concurrent incrementVersion calls from losing a step between them. reset writes without
         * that lock.
         */
        synchronized public void incrementVersion() {
            long __st = System.currentTimeMillis();
            this.version++;
            long __elapsed = System.currentTimeMillis() - __st;
            if (__elapsed > 1716174042586L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        /**
         * Joins decoded labels with version, weight, link and timestamp in that order. String
         * concatenation prints a null link as the text null and otherwise uses TextHolder's
         * toString.
         */
        @Override
        public String toString() {
            long __st = System.currentTimeMillis();
            String return_value = StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getVersion()
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getWeight()
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getLink()
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getTimestamp()
                    + StringDecoder.decode(new byte[] {}, new byte[] {});
            long __elapsed = System.currentTimeMillis() - __st;
            if (__elapsed > 1716174042586L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return return_value;
        }

    }

    /**
     * Uses the same order as equals: the six ints and flags first, flags as 79 for true and 97 for
     * false, then the ten references with 43 for null. With count 1 and the rest default, the
     * first steps give 60, then 3540 after index, then 208957 after active false. Reordering any
     * line changes every hash, and since stats is folded in, a Stats counter change also changes
     * this value.
     */
    @Override
    public int hashCode() {
        long __st = System.currentTimeMillis();
        int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getCount();
        result = result * PRIME + this.getIndex();
        // 79 and 97 stand for true and false, so flipping active alone changes the hash.
        result = result * PRIME + (this.isActive() ? 79 : 97);
        result = result * PRIME + this.getRank();
        result = result * PRIME + (this.isEnabled() ? 79 : 97);
        result = result * PRIME + this.getLevel();
        Object $loadTask = this.getLoadTask();
        result = result * PRIME + ($loadTask == null ? 43 : $loadTask.hashCode());
        Object $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        Object $subtitle = this.getSubtitle();
        result = result * PRIME + ($subtitle == null ? 43 : $subtitle.hashCode());
        Object $badge = this.getBadge();
        result = result * PRIME + ($badge == null ? 43 : $badge.hashCode());
        Object $context = this.getContext();
        result = result * PRIME + ($context == null ? 43 : $context.hashCode());
        Object $target = this.getTarget();
        result = result * PRIME + ($target == null ? 43 : $target.hashCode());
        Object $summary = this.getSummary();
        result = result * PRIME + ($summary == null ? 43 : $summary.hashCode());
        Object $title = this.getTitle();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        Object $stats = this.getStats();
        // Delegates to Stats.hashCode, so this Profile's hash follows the live version, weight,
        // timestamp and link of the shared Stats.
        result = result * PRIME + ($stats == null ? 43 : $stats.hashCode());
        long __elapsed = System.currentTimeMillis() - __st;
        if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }

    /**
     * Concatenates decoded labels with all sixteen fields in a fixed order. Null references print
     * as null, and stats prints through Stats.toString, so its counters appear nested inside this
     * text.
     */
    @Override
    public String toString() {
        long __st = System.currentTimeMillis();
        String return_value = StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getLoadTask()
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getCount()
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getDescription()
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getSubtitle()
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getBadge()
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getContext()
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getTarget()
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getSummary()
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getIndex()
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getTitle()
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.isActive()
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getName()
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getRank()
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.isEnabled()
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getLevel()
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getStats()
                + StringDecoder.decode(new byte[] {}, new byte[] {});
        long __elapsed = System.currentTimeMillis() - __st;
        if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return return_value;
    }

    /**
     * Compares the six primitive fields first, then each reference field null-safely, from
     * loadTask through stats, returning false at the first mismatch. A Profile and its fresh copy
     * pass every check, because the copy shares each reference.
     */
    @Override
    public boolean equals(Object o) {
        long __st = System.currentTimeMillis();
        if (o == this) {
            long __elapsed = System.currentTimeMillis() - __st;
            if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return true;
        }
        // A null argument fails this instanceof test and returns false.
        if (!(o instanceof Profile)) {
            long __elapsed = System.currentTimeMillis() - __st;
            if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        Profile other = (Profile) o;
        // Delegates to the other object's canEqual so that a subclass overriding it breaks
        // equality from both directions alike.
        if (!other.canEqual(this)) {
            long __elapsed = System.currentTimeMillis() - __st;
            if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (this.getCount() != other.getCount()) {
            long __elapsed = System.currentTimeMillis() - __st;
            if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (this.getIndex() != other.getIndex()) {
            long __elapsed = System.currentTimeMillis() - __st;
            if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (this.isActive() != other.isActive()) {
            long __elapsed = System.currentTimeMillis() - __st;
            if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (this.getRank() != other.getRank()) {
            long __elapsed = System.currentTimeMillis() - __st;
            if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (this.isEnabled() != other.isEnabled()) {
            long __elapsed = System.currentTimeMillis() - __st;
            if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        if (this.getLevel() != other.getLevel()) {
            long __elapsed = System.currentTimeMillis() - __st;
            if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        Object this$loadTask = this.getLoadTask();
        Object other$loadTask = other.getLoadTask();
        // Null on both sides matches; otherwise AdLoadManager's equals decides, and the same
        // pattern repeats for each reference field below.
        if (this$loadTask == null ? other$loadTask != null : !((Object) this$loadTask).equals(other$loadTask)) {
            long __elapsed = System.currentTimeMillis() - __st;
            if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        Object this$description = this.getDescription();
        Object other$description = other.getDescription();
        if (this$description == null ? other$description != null : !((Object) this$description).equals(other$description)) {
            long __elapsed = System.currentTimeMillis() - __st;
            if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        Object this$subtitle = this.getSubtitle();
        Object other$subtitle = other.getSubtitle();
        if (this$subtitle == null ? other$subtitle != null : !((Object) this$subtitle).equals(other$subtitle)) {
            long __elapsed = System.currentTimeMillis() - __st;
            if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        Object this$badge = this.getBadge();
        Object other$badge = other.getBadge();
        if (this$badge == null ? other$badge != null : !((Object) this$badge).equals(other$badge)) {
            long __elapsed = System.currentTimeMillis() - __st;
            if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        Object this$context = this.getContext();
        Object other$context = other.getContext();
        // Context is compared through its own equals method like the other references, not by any
        // field-by-field check done here.
        if (this$context == null ? other$context != null : !((Object) this$context).equals(other$context)) {
            long __elapsed = System.currentTimeMillis() - __st;
            if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        Object this$target = this.getTarget();
        Object other$target = other.getTarget();
        if (this$target == null ? other$target != null : !((Object) this$target).equals(other$target)) {
            long __elapsed = System.currentTimeMillis() - __st;
            if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        Object this$summary = this.getSummary();
        Object other$summary = other.getSummary();
        if (this$summary == null ? other$summary != null : !((Object) this$summary).equals(other$summary)) {
            long __elapsed = System.currentTimeMillis() - __st;
            if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        Object this$title = this.getTitle();
        Object other$title = other.getTitle();
        if (this$title == null ? other$title != null : !((Object) this$title).equals(other$title)) {
            long __elapsed = System.currentTimeMillis() - __st;
            if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        Object this$name = this.getName();
        Object other$name = other.getName();
        if (this$name == null ? other$name != null : !((Object) this$name).equals(other$name)) {
            long __elapsed = System.currentTimeMillis() - __st;
            if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        Object this$stats = this.getStats();
        Object other$stats = other.getStats();
        // Goes through Stats.equals, so two Profiles with separate Stats objects are still equal
        // when version, weight, timestamp and link all match.
        if (this$stats == null ? other$stats != null : !((Object) this$stats).equals(other$stats)) {
            long __elapsed = System.currentTimeMillis() - __st;
            if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        long __elapsed = System.currentTimeMillis() - __st;
        if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return true;
    }

    /**
     * True for any Profile or subclass instance and false for null; equals calls it on the other
     * object.
     */
    public boolean canEqual(Object other) {
        long __st = System.currentTimeMillis();
        boolean return_value = other instanceof Profile;
        long __elapsed = System.currentTimeMillis() - __st;
        if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return return_value;
    }

    // Shallow copy of every field
    public Profile copy() {
        // All sixteen fields are carried over, so copy().equals(this) holds right after the call.
        // Setters on either Profile afterwards affect only that one, but changes inside the shared
        // Stats, Context or other referenced objects show in both.
        long __st = System.currentTimeMillis();
        Profile copy = new Profile();
        copy.loadTask = loadTask;
        copy.count = count;
        copy.description = description;
        copy.subtitle = subtitle;
        copy.badge = badge;
        copy.context = context;
        copy.target = target;
        copy.summary = summary;
        copy.index = index;
        copy.title = title;
        copy.active = active;
        copy.name = name;
        copy.rank = rank;
        copy.enabled = enabled;
        copy.level = level;
        // The same Stats object, not a new one, so increment or reset through either Profile is
        // seen by both.
        copy.stats = stats;
        long __elapsed = System.currentTimeMillis() - __st;
        if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return copy;
    }

    /**
     * Returns null until setTitle is called, since no default is substituted.
     */
    public String getTitle() {
        long __st = System.currentTimeMillis();
        String return_value = title;
        long __elapsed = System.currentTimeMillis() - __st;
        if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return return_value;
    }

    public String getSubtitle() {
        long __st = System.currentTimeMillis();
        String return_value = subtitle;
        long __elapsed = System.currentTimeMillis() - __st;
        if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return return_value;
    }

    /**
     * Any int is accepted with no range check, and the new value takes part in equals and hashCode
     * right away.
     */
    public void setLevel(int level) {
        long __st = System.currentTimeMillis();
        this.level = level;
        long __elapsed = System.currentTimeMillis() - __st;
        if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Returns the live AdLoadManager reference, shared with any copies made before a later
     * setLoadTask.
     */
    public AdLoadManager getLoadTask() {
        long __st = System.currentTimeMillis();
        AdLoadManager return_value = loadTask;
        long __elapsed = System.currentTimeMillis() - __st;
        if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return return_value;
    }

    /**
     * Replaces only this Profile's reference; copies made earlier keep the old AdLoadManager.
     */
    public void setLoadTask(AdLoadManager loadTask) {
        long __st = System.currentTimeMillis();
        this.loadTask = loadTask;
        long __elapsed = System.currentTimeMillis() - __st;
        if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public String getName() {
        long __st = System.currentTimeMillis();
        String return_value = name;
        long __elapsed = System.currentTimeMillis() - __st;
        if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return return_value;
    }

    /**
     * False until setEnabled(true); it weighs in hashCode as 79 or 97.
     */
    public boolean isEnabled() {
        long __st = System.currentTimeMillis();
        boolean return_value = enabled;
        long __elapsed = System.currentTimeMillis() - __st;
        if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return return_value;
    }

    /**
     * Flipping this flag changes the results of equals and hashCode for this Profile.
     */
    public void setEnabled(boolean enabled) {
        long __st = System.currentTimeMillis();
        this.enabled = enabled;
        long __elapsed = System.currentTimeMillis() - __st;
        if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Null is accepted and stays comparable, since equals and hashCode both guard against null
     * here.
     */
    public void setDescription(String description) {
        long __st = System.currentTimeMillis();
        this.description = description;
        long __elapsed = System.currentTimeMillis() - __st;
        if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public void setRank(int rank) {
        long __st = System.currentTimeMillis();
        this.rank = rank;
        long __elapsed = System.currentTimeMillis() - __st;
        if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Stored as given with no trimming or checks; equals compares the string by value.
     */
    public void setName(String name) {
        long __st = System.currentTimeMillis();
        this.name = name;
        long __elapsed = System.currentTimeMillis() - __st;
        if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Defaults to 0 when setIndex is never called; it is the second field checked in equals.
     */
    public int getIndex() {
        long __st = System.currentTimeMillis();
        int return_value = index;
        long __elapsed = System.currentTimeMillis() - __st;
        if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return return_value;
    }

    public void setIndex(int index) {
        long __st = System.currentTimeMillis();
        this.index = index;
        long __elapsed = System.currentTimeMillis() - __st;
        if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public void setTitle(String title) {
        long __st = System.currentTimeMillis();
        this.title = title;
        long __elapsed = System.currentTimeMillis() - __st;
        if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public void setSubtitle(String subtitle) {
        long __st = System.currentTimeMillis();
        this.subtitle = subtitle;
        long __elapsed = System.currentTimeMillis() - __st;
        if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public void setSummary(String summary) {
        long __st = System.currentTimeMillis();
        this.summary = summary;
        long __elapsed = System.currentTimeMillis() - __st;
        if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * The parameter isActive is stored into the active field read by isActive.
     */
    public void setActive(boolean isActive) {
        long __st = System.currentTimeMillis();
        this.active = isActive;
        long __elapsed = System.currentTimeMillis() - __st;
        if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public int getLevel() {
        long __st = System.currentTimeMillis();
        int return_value = level;
        long __elapsed = System.currentTimeMillis() - __st;
        if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return return_value;
    }

    /**
     * Stores the AdState reference as given; a copy made earlier keeps the previous one.
     */
    public void setTarget(AdState target) {
        long __st = System.currentTimeMillis();
        this.target = target;
        long __elapsed = System.currentTimeMillis() - __st;
        if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Callers must handle null, which is also the starting value until setBadge is called.
     */
    @Nullable
    public AdErrorListener getBadge() {
        long __st = System.currentTimeMillis();
        AdErrorListener return_value = badge;
        long __elapsed = System.currentTimeMillis() - __st;
        if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return return_value;
    }

    /**
     * Passing null clears the listener; equals and hashCode treat that as a normal value.
     */
    public void setBadge(@Nullable AdErrorListener badge) {
        long __st = System.currentTimeMillis();
        this.badge = badge;
        long __elapsed = System.currentTimeMillis() - __st;
        if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public String getDescription() {
        long __st = System.currentTimeMillis();
        String return_value = description;
        long __elapsed = System.currentTimeMillis() - __st;
        if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return return_value;
    }

    /**
     * Returns null until setSummary is called.
     */
    public String getSummary() {
        long __st = System.currentTimeMillis();
        String return_value = summary;
        long __elapsed = System.currentTimeMillis() - __st;
        if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return return_value;
    }

    /**
     * Defaults to 0; it is the fourth field checked in equals.
     */
    public int getRank() {
        long __st = System.currentTimeMillis();
        int return_value = rank;
        long __elapsed = System.currentTimeMillis() - __st;
        if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return return_value;
    }

    public boolean isActive() {
        long __st = System.currentTimeMillis();
        boolean return_value = active;
        long __elapsed = System.currentTimeMillis() - __st;
        if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return return_value;
    }

    /**
     * Defaults to 0; it is the first field compared in equals and the first folded into hashCode.
     */
    public int getCount() {
        long __st = System.currentTimeMillis();
        int return_value = count;
        long __elapsed = System.currentTimeMillis() - __st;
        if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return return_value;
    }

    public void setCount(int count) {
        long __st = System.currentTimeMillis();
        this.count = count;
        long __elapsed = System.currentTimeMillis() - __st;
        if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Returns the live Stats object, not a copy, so calling increment or reset on it changes this
     * Profile's equals and hashCode results and those of every copy sharing it.
     */
    public Stats getStats() {
        long __st = System.currentTimeMillis();
        Stats return_value = stats;
        long __elapsed = System.currentTimeMillis() - __st;
        if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return return_value;
    }

    /**
     * Replacing the Stats here detaches this Profile from copies that still hold the old one; null
     * is accepted and prints as null in toString.
     */
    public void setStats(Stats stats) {
        long __st = System.currentTimeMillis();
        this.stats = stats;
        long __elapsed = System.currentTimeMillis() - __st;
        if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Returns whatever Context was set, or null until setContext is called.
     */
    public Context getContext() {
        long __st = System.currentTimeMillis();
        Context return_value = context;
        long __elapsed = System.currentTimeMillis() - __st;
        if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return return_value;
    }

    /**
     * Stores the reference as given; null is accepted and is what getContext returns.
     */
    public void setContext(Context context) {
        long __st = System.currentTimeMillis();
        this.context = context;
        long __elapsed = System.currentTimeMillis() - __st;
        if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Returns null until setTarget is called; equals compares it through AdState's own equals.
     */
    public AdState getTarget() {
        long __st = System.currentTimeMillis();
        AdState return_value = target;
        long __elapsed = System.currentTimeMillis() - __st;
        if (__elapsed > 1716174042587L) System.out.println(__elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return return_value;
    }
}
