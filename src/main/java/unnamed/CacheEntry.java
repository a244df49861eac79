/*
 * Holds a key and a long timestamp, both set once in the constructor and read back only through
 * getters.
 */
package unnamed;

public class CacheEntry {
    private String key;
    private long timestamp;

    public CacheEntry(String key, long timestamp) {
        this.key = key;
        this.timestamp = timestamp;
    }
    public String getKey() {
        return key;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
