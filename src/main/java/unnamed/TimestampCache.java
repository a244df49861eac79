/*
 * Holds per-key times in memory only, in a concurrent map reached through a lazily built
 * singleton; nothing is persisted.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TimestampCache {
private Map<String, Long> timestamps;
private static volatile TimestampCache instance;

/**
 * The constructor is public, so other caches with their own maps can exist beside the singleton.
 */
public TimestampCache() {
    timestamps = new ConcurrentHashMap<>();
}

public static TimestampCache getInstance() {
    if (instance == null) {
        synchronized (TimestampCache.class) {
            if (instance == null) {
                instance = new TimestampCache();
            }
        }
    }
    return instance;
}

/**
 * A null key and an unknown key both return 0.
 */
public long getTimestamp(String key) {
    if (key == null) {
        return 0;
    }
    Long timestamp = timestamps.get(key);
    return timestamp != null ?  timestamp : 0;
}

/**
 * Null keys are ignored because ConcurrentHashMap rejects them. A repeated key overwrites the
 * older time.
 */
public void recordTimestamp(String key) {
    if (key == null) {
        return;
    }
    timestamps.put(key, System.currentTimeMillis());
}
}
