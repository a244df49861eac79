/*
 * Keeps daily and running counts of ad shows, by ad type, by source code and by position id, in
 * three stores that are loaded lazily from AdConfigStore and held on one shared instance. Each
 * read or record goes through a getter that loads its store on first use. The getter then clears
 * that store's daily maps when TimeUtils2 says the stored creation time falls on another server
 * day. recordAdLoad updates the type store, and the source store too when the loader has an
 * AdBase; recordString updates the position store. Each record method saves only the stores it
 * changed, and reads return 0 for keys with no count.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.AbstractMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Callers reach it only through getInstance, so all callers share these three cached stores and
 * their counts.
 */
public class AdStats {

    /**
     * Type store, loaded on the first getDayStore call. It holds today's counts, today's counts
     * without the excluded ad code, and counts that are never reset.
     */
    private AdConfigStore.TypeShowCount dayStore;
    /**
     * Source store, loaded on the first getStore call. One map holds a count per source code plus
     * one entry under a fixed key that recordAdLoad also bumps on every sourced load.
     */
    private AdConfigStore.SourceShowCount cacheStore;
    /**
     * Position store, loaded on the first getStringCounts call and written back whole by
     * recordString.
     */
    private AdConfigStore.PositionShowCount countStore = null;

    /**
     * Returns the source store, loading it if needed and rolling it over to a new day before any
     * caller reads or bumps a count.
     */
    private AdConfigStore.SourceShowCount getStore() {
        long startTime = System.currentTimeMillis();

        if (cacheStore == null) {
            cacheStore = AdConfigStore.loadSourceShowCount();
        }
        long creationTime = cacheStore.creationTime;

        // Start a fresh set of counts once the stored day has passed
        if (!TimeUtils2.isSameServerDay(System.currentTimeMillis(), creationTime)) {
            // A reset here lives only in memory. It reaches AdConfigStore only when recordAdLoad
            // next saves this store.
            cacheStore.creationTime = System.currentTimeMillis();
            cacheStore.todaySourcesShowCountMap = new ConcurrentHashMap<>();
            DebugLog.logInfo(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{}));
        }

        AdConfigStore.SourceShowCount result = cacheStore;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042567L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Holder class: the JVM builds instance only when the holder is first touched, and class
     * initialisation makes that happen once even with concurrent callers.
     */
    public static class InstanceHolder {
        private static final AdStats instance = new AdStats();

        private InstanceHolder() {
        }

        public static AdStats getInstance() {
            long startTime = System.currentTimeMillis();
            AdStats result = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042567L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Delegates to the holder, so the singleton is built on the first call here and reused after
     * that.
     */
    public static AdStats getInstance() {
        long startTime = System.currentTimeMillis();
        AdStats result = AdStats.InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042567L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private AdStats() {
    }

    /**
     * Returns the type store, loading it on first use. On a new server day it empties the two
     * daily maps, while totalTypeShowCounts carries over across days.
     */
    private AdConfigStore.TypeShowCount getDayStore() {
        long startTime = System.currentTimeMillis();
        if (dayStore == null) {
            dayStore = AdConfigStore.loadTypeShowCount();
        }
        long creationTime = dayStore.creationTime;

        // Only the daily maps are reset; the total counts are kept
        if (!TimeUtils2.isSameServerDay(System.currentTimeMillis(), creationTime)) {
            dayStore.creationTime = System.currentTimeMillis();
            dayStore.todayTypeShowCounts = new ConcurrentHashMap<>();
            dayStore.typeShowCountsExcludingBingo = new ConcurrentHashMap<>();
            DebugLog.logInfo(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{}));
        }
        AdConfigStore.TypeShowCount result = dayStore;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042567L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same load and rollover as the other two getters, but it also replaces a null map with an
     * empty one, so callers can always iterate or put without a null check.
     */
    @NonNull
    private ConcurrentHashMap<String, Integer> getStringCounts() {
        long startTime = System.currentTimeMillis();
        if (countStore == null) {
            countStore = AdConfigStore.loadShowCountState();
        }

        long creationTime = countStore.creationTime;
        if (!TimeUtils2.isSameServerDay(System.currentTimeMillis(), creationTime)) {
            countStore.creationTime = System.currentTimeMillis();
            countStore.positionShowCounts = new ConcurrentHashMap<>();
            DebugLog.logInfo(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{}));
        }
        // Runs after the day check, so a stored map that was null is replaced even on the same
        // day.
        if (countStore.positionShowCounts == null) {
            countStore.positionShowCounts = new ConcurrentHashMap<>();
        }
        ConcurrentHashMap<String, Integer> result = countStore.positionShowCounts;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042567L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the source map, via getStringCount, under one fixed key instead of a caller's key.
     */
    public int getDefaultCount() {
        long startTime = System.currentTimeMillis();
        int result = getStringCount(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042567L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Despite the name, this reads today's source-code counts, not the position counts that
     * recordString keeps. Example: with {"x": 4} stored today, key "x" gives 4, and any other key,
     * or any key after the day rolls over, gives 0.
     */
    public int getStringCount(String key) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> positionShowCounts = getStore().todaySourcesShowCountMap;
        // The containsKey and get calls are two separate lookups. If the entry is gone in between,
        // get returns null and the method falls through to 0.
        if (!positionShowCounts.isEmpty() && positionShowCounts.containsKey(key)) {
            Integer result = positionShowCounts.get(key);
            if (result != null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174042567L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042567L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Reads totalTypeShowCounts, which getDayStore never resets, so the result counts every load
     * of that type since the store was created.
     */
    public int getIntCount(int key) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> totalTypeShowCounts = getDayStore().totalTypeShowCounts;
        if (!totalTypeShowCounts.isEmpty() && totalTypeShowCounts.containsKey(key)) {
            Integer result = totalTypeShowCounts.get(key);
            if (result != null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174042567L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042567L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Today's count for an ad type, leaving out loads whose AdBase resolved to the excluded code.
     * It is reset when the server day changes.
     */
    public int getDayLoadCount(int key) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> typeShowCountsExcludingBingo = getDayStore().typeShowCountsExcludingBingo;
        if (!typeShowCountsExcludingBingo.isEmpty() && typeShowCountsExcludingBingo.containsKey(key)) {
            Integer result = typeShowCountsExcludingBingo.get(key);
            if (result != null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174042567L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042567L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Today's count for an ad type, including every recorded load. It is reset when the server day
     * changes.
     */
    public int getDayIntCount(int key) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> todayTypeShowCounts = getDayStore().todayTypeShowCounts;
        if (!todayTypeShowCounts.isEmpty() && todayTypeShowCounts.containsKey(key)) {
            Integer result = todayTypeShowCounts.get(key);
            if (result != null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174042567L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042567L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Adds one to today's count for a position id and saves the whole position store.
     */
    public void recordString(String positionId) {
        long startTime = System.currentTimeMillis();
        // A null id returns before the store is loaded, so nothing is counted or saved.
        if (positionId == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042567L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        ConcurrentHashMap<String, Integer> positionShowCounts = getStringCounts();
        int newShowCount;
        // A missing key or a null value both start at 1. Example: a stored 2 becomes 3, and an
        // unseen id becomes 1.
        if (positionShowCounts.isEmpty() || !positionShowCounts.containsKey(positionId)) {
            newShowCount = 1;
        } else {
            Integer showCount = positionShowCounts.get(positionId);
            if (showCount == null) {
                newShowCount = 1;
            } else {
                newShowCount = showCount + 1;
            }
        }

        positionShowCounts.put(positionId, newShowCount);
        DebugLog.logInfo(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), positionId + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + newShowCount);

        // countStore is non-null here because getStringCounts loaded it above, and the map just
        // written is the one it holds.
        AdConfigStore.savePositionShowCount(countStore);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042567L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Counts one load for the loader's ad type in the type store. When the loader has an AdBase,
     * it also counts the load for that AdBase's code and under the fixed key in the source store.
     * Example: type 3 at {today: 1, total: 7} becomes {today: 2, total: 8}.
     */
    public void recordAdLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        int adType = loader.getAdType();
        // This local shadows the field, and getDayStore has already rolled it over to today, so
        // the maps read below are never stale.
        AdConfigStore.TypeShowCount dayStore = getDayStore();
        ConcurrentHashMap<Integer, Integer> todayTypeShowCounts = dayStore.todayTypeShowCounts;
        ConcurrentHashMap<Integer, Integer> typeShowCountsExcludingBingo = dayStore.typeShowCountsExcludingBingo;
        int todayTypeShowCount;
        if (todayTypeShowCounts.isEmpty() || !todayTypeShowCounts.containsKey(adType)) {
            todayTypeShowCount = 1;
        } else {
            Integer showCount = todayTypeShowCounts.get(adType);
            if (showCount == null) {
                todayTypeShowCount = 1;
            } else {
                todayTypeShowCount = showCount + 1;
            }
        }

        todayTypeShowCounts.put(adType, todayTypeShowCount);
        // Only loads with no AdBase, or whose resolved code differs from one fixed string, add to
        // typeShowCountsExcludingBingo. getDayLoadCount and getDayIntCount can therefore differ
        // for the same type.
        if (loader.getAdBase() == null || !IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}).equals(loader.getAdBase().resolveAdCode())) {
            int typeShowCountsExcludingBingoCount;
            if (typeShowCountsExcludingBingo.isEmpty() || !typeShowCountsExcludingBingo.containsKey(adType)) {
                typeShowCountsExcludingBingoCount = 1;
            } else {
                Integer showCount = typeShowCountsExcludingBingo.get(adType);
                if (showCount == null) {
                    typeShowCountsExcludingBingoCount = 1;
                } else {
                    typeShowCountsExcludingBingoCount = showCount + 1;
                }
            }

            typeShowCountsExcludingBingo.put(adType, typeShowCountsExcludingBingoCount);
        }

        // This counter is never reset by the day check, unlike the two above.
        ConcurrentHashMap<Integer, Integer> totalTypeShowCounts = dayStore.totalTypeShowCounts;
        int newShowCountType;
        if (totalTypeShowCounts.isEmpty() || !totalTypeShowCounts.containsKey(adType)) {
            newShowCountType = 1;
        } else {
            Integer showCount = totalTypeShowCounts.get(adType);
            if (showCount == null) {
                newShowCountType = 1;
            } else {
                newShowCountType = showCount + 1;
            }
        }

        totalTypeShowCounts.put(adType, newShowCountType);
        DebugLog.logInfo(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adType + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + todayTypeShowCount);
        DebugLog.logInfo(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adType + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + newShowCountType);
        // The type store is saved before the source step runs, so it is already saved even when
        // the loader has no AdBase.
        AdConfigStore.saveTypeShowCount(dayStore);

        // getAdBase is called a second time here. The source counts are touched only when it is
        // non-null.
        AdBase adBase = loader.getAdBase();
        if (adBase != null) {
            String sourceKey = adBase.resolveAdCode();
            AdConfigStore.SourceShowCount store = getStore();
            ConcurrentHashMap<String, Integer> todaySourcesShowCountMap = store.todaySourcesShowCountMap;
            int todaySourceShowCount;
            int newShowCountTotal;
            // With an empty map, both the source code's count and the fixed-key count begin at 1.
            if (todaySourcesShowCountMap.isEmpty()) {
                todaySourceShowCount = 1;
                newShowCountTotal = 1;
            } else {
                if (!todaySourcesShowCountMap.containsKey(sourceKey)) {
                    todaySourceShowCount = 1;
                } else {
                    Integer showCount = todaySourcesShowCountMap.get(sourceKey);
                    if (showCount == null) {
                        todaySourceShowCount = 1;
                    } else {
                        todaySourceShowCount = showCount + 1;
                    }
                }

                // The fixed-key entry gains one on every load with an AdBase, whatever its code.
                // Example: {"x": 2, fixed: 5} with code "x" becomes {"x": 3, fixed: 6}.
                if (!todaySourcesShowCountMap.containsKey(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))) {
                    newShowCountTotal = 1;
                } else {
                    Integer showCount = todaySourcesShowCountMap.get(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    if (showCount == null) {
                        newShowCountTotal = 1;
                    } else {
                        newShowCountTotal = showCount + 1;
                    }
                }
            }

            // The fixed-key put comes first and the source put second, so if sourceKey equals the
            // fixed key, the source count is the value kept.
            todaySourcesShowCountMap.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), newShowCountTotal);
            todaySourcesShowCountMap.put(sourceKey, todaySourceShowCount);
            DebugLog.logInfo(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + newShowCountTotal);
            DebugLog.logInfo(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + sourceKey + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + todaySourceShowCount);
            // Saves the store object, which the map updated above belongs to.
            AdConfigStore.saveSourceShowCount(store);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042567L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the position counts that recordString writes. It returns 0 for an id with no entry
     * today, and a null id is never stored by recordString.
     */
    public int getStringCountCached(String positionId) {
        long startTime = System.currentTimeMillis();

        ConcurrentHashMap<String, Integer> positionShowCounts = getStringCounts();
        if (!positionShowCounts.isEmpty() && positionShowCounts.containsKey(positionId)) {
            Integer result = positionShowCounts.get(positionId);
            if (result != null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174042567L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042567L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Builds one text block of today's position counts, with each id, a separator and its count.
     * An empty map gives an empty string.
     */
    public String dump() {
        long startTime = System.currentTimeMillis();

        StringBuilder dump = new StringBuilder();
        ConcurrentHashMap<String, Integer> positionShowCounts = getStringCounts();

        // Calling keySet through AbstractMap binds the call to the Map method that returns a plain
        // Set, not to ConcurrentHashMap's own KeySetView overload.
        for (String pid : ((AbstractMap<String, Integer>) positionShowCounts).keySet()) {
            Integer integer = positionShowCounts.get(pid);
            // The key view is weakly consistent, so an entry removed during the loop gives null
            // and is skipped.
            if (integer != null) {
                // Each entry ends with two line breaks, counting the one on the next line, so a
                // blank line separates entries.
                dump.append(pid).append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).append(integer).append("\n");
                dump.append("\n");
            }
        }

        String result = dump.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042567L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
