/*
 * Counts how often each named type is shown, both for the current server day and in total. Counts
 * live in one cached in-memory object that is loaded lazily from MMKV as JSON. Every recordShow
 * persists that object through a single-thread executor, so writes leave the caller's thread and
 * run in submission order. Each read or write first checks the stored creation time, and when the
 * server day has changed it clears only the daily counts.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShowCounter {
    private static final String tagKey;
    private static final String storeName;
    private static final String dataKey;
    /**
     * Null until the first currentState call. After that, every method works on this same object.
     */
    private ShowCountData cachedState;
    /**
     * A single worker thread, so queued saves run one at a time in the order they were submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static class ShowCountData {
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<String, Integer> todayCounts;
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<String, Integer> totalCounts;
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * The JVM creates INSTANCE only when Holder is first used, which makes the singleton lazy and
     * thread-safe without locking.
     */
    public static class Holder {
        private static final ShowCounter INSTANCE = new ShowCounter();

        private Holder() {
        }

        public static ShowCounter getInstance() {
            return INSTANCE;
        }
    }

    private ShowCounter() {
    }

    public static ShowCounter getInstance() {
        return Holder.getInstance();
    }

    /**
     * Missing or unparsable stored JSON produces a fresh state stamped with the current time. A
     * parsed state missing either map gets an empty one, so callers never see null maps.
     */
    private ShowCountData loadState() {
        ShowCountData shotCountBean = null;
        try {
            shotCountBean = JSON.parseObject(MmkvManager.getInstance().getMmkv(storeName).decodeString(dataKey), ShowCountData.class);
        } catch (Exception ignored) {
        }
        if (shotCountBean == null) {
            shotCountBean = new ShowCountData();
            shotCountBean.creationTime = System.currentTimeMillis();
            shotCountBean.todayCounts = new ConcurrentHashMap<>();
            shotCountBean.totalCounts = new ConcurrentHashMap<>();
        }
        if (shotCountBean.todayCounts == null) {
            shotCountBean.todayCounts = new ConcurrentHashMap<>();
        }
        if (shotCountBean.totalCounts == null) {
            shotCountBean.totalCounts = new ConcurrentHashMap<>();
        }
        return shotCountBean;
    }

    /**
     * Runs asynchronously, and storage errors are ignored. A count recorded just before the
     * process dies may therefore not be saved.
     */
    private void saveState(final ShowCountData shotCountBean) {
        executor.execute(new Runnable() {
            public void run() {
                try {
                    MmkvManager.getInstance().getMmkv(storeName).encode(dataKey, JSON.toJSONString(shotCountBean));
                } catch (Exception ignored) {
                }
            }
        });
    }

    private ShowCountData currentState() {
        if (cachedState == null) {
            cachedState = loadState();
        }
        long creationTime = cachedState.creationTime;
        long currentTime = System.currentTimeMillis();
        // A new day starts with empty daily counts
        if (!TimeUtils2.isSameServerDay(currentTime, creationTime)) {
            cachedState.creationTime = System.currentTimeMillis();
            cachedState.todayCounts = new ConcurrentHashMap<>();
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return cachedState;
    }

    /**
     * Returns 0 for a type that has never been recorded today.
     */
    public int getTodayCount(String typeName) {
        ConcurrentHashMap<String, Integer> concurrentHashMap = currentState().todayCounts;
        if (!concurrentHashMap.isEmpty() && concurrentHashMap.containsKey(typeName)) {
            Integer count = concurrentHashMap.get(typeName);
            if (count != null) {
                return count;
            }
        }
        return 0;
    }

    /**
     * Increments both counters for the type. For example, stored values of today 2 and total 5
     * become 3 and 6. A type with no entry starts at 1 in each map.
     */
    public void recordShow(String typeName) {
        ShowCountData shotCountBean = currentState();
        ConcurrentHashMap<String, Integer> concurrentHashMap = shotCountBean.todayCounts;
        int totalCount = 1;
        Integer storedToday;
        int todayCount;
        if (!concurrentHashMap.isEmpty() && concurrentHashMap.containsKey(typeName) && (storedToday = concurrentHashMap.get(typeName)) != null) {
            todayCount = storedToday.intValue() + 1;
        } else {
            todayCount = 1;
        }
        concurrentHashMap.put(typeName, todayCount);
        ConcurrentHashMap<String, Integer> concurrentHashMap2 = shotCountBean.totalCounts;
        if (!concurrentHashMap2.isEmpty() && concurrentHashMap2.containsKey(typeName)) {
            Integer storedTotal = concurrentHashMap2.get(typeName);
            if (storedTotal != null) {
                totalCount = 1 + storedTotal.intValue();
            }
        }
        concurrentHashMap2.put(typeName, totalCount);
        StringBuilder append = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        append.append(typeName).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(todayCount);
        StringBuilder append2 = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        append2.append(typeName).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(totalCount);
        // Persists only after both maps are updated, so a save never captures a half-applied
        // increment.
        saveState(shotCountBean);
    }

    /**
     * Returns 0 for a type that has never been recorded.
     */
    public int getTotalCount(String typeName) {
        ConcurrentHashMap<String, Integer> concurrentHashMap = currentState().totalCounts;
        if (!concurrentHashMap.isEmpty() && concurrentHashMap.containsKey(typeName)) {
            Integer count = concurrentHashMap.get(typeName);
            if (count != null) {
                return count;
            }
        }
        return 0;
    }

    static {
        // The keys are assigned at class load, before any instance exists, so loadState and
        // saveState always see them set.
        tagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
        dataKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
