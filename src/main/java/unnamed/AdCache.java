/*
 * Picks, for each ad source type, one cached ad entry that can still be used, and passes the
 * result either to a monitor (refresh) or as a single bid to a caller on the main thread
 * (fetchAd). Both entry points run the same composite loader. It asks two cache views for one
 * candidate per set, merges them by source type, and keeps the higher eCPM. Each candidate must
 * pass a chained filter that checks age, then a configured per-source price floor, then that its
 * loader is unused. In refresh mode, shown entries win while candidates are gathered and are then
 * removed from the final map.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

public class AdCache {
    /**
     * Default age limit in minutes; ExpiryFilter falls back to the same value, written there as a
     * literal 10, when no config is loaded.
     */
    public static final int DEFAULT_MAX_AGE_MINUTES = 10;
    /**
     * Same factor as the 60000L literal ExpiryFilter uses to turn minutes into milliseconds, so 10
     * minutes is 600000 ms.
     */
    public static final int MILLIS_PER_MINUTE = 60000;
    public static final int MILLIS_PER_SECOND = 1000;
    /**
     * Tag used by logEntries and fetchAd; the other log calls pass their own tag.
     */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Receives the map built by refresh; when null, refresh still loads but throws the result
     * away.
     */
    private final AdCacheMonitor listener;
    /**
     * Because of the wrapping, evaluation runs innermost first: ExpiryFilter decides, then
     * WhitelistFilter, then AvailabilityFilter. An outer check runs only if everything inside it
     * accepted, so an entry is kept only when all three pass.
     */
    private final AdFilter filter = new AvailabilityFilter(new WhitelistFilter(new ExpiryFilter(null)));
    /**
     * Sources are merged in the listed order, so SecondSourceLoader results go into the map first
     * and FirstSourceLoader results then compete with them through putIfBetter.
     */
    private final AdLoadSource loader = new CompositeLoadSource(new SecondSourceLoader(), new FirstSourceLoader());

    public AdCache(AdCacheMonitor listener) {
        this.listener = listener;
    }

    /**
     * One link of the filter chain; returning true keeps the entry as a candidate.
     */
    public interface AdFilter {
        boolean accept(CacheEntry2 cacheEntry2);
    }

    /**
     * Returns at most one entry per source type; forRefresh changes how shown entries are handled
     * in the loaders and in the composite.
     */
    public interface AdLoadSource {
        HashMap<Integer, CacheEntry2> load(AdFilter adFilter, boolean forRefresh);
    }

    /**
     * Shared base that holds the inner filter and gives subclasses access to the current ad
     * config.
     */
    public static abstract class FilterBase implements AdFilter {
        /**
         * Inner filter consulted before this one's own check; null ends the chain and counts as
         * acceptance.
         */
        public AdFilter next;

        public FilterBase(AdFilter adFilter) {
            this.next = adFilter;
        }

        /**
         * Reads the config afresh on each call and calls loadAdSourceList twice to do so. It
         * returns null when no source list or config is stored, and each filter then applies its
         * own default.
         */
        public AdConfigBean.AdConfig getConfig() {
            long currentTimeMillis = System.currentTimeMillis();
            AdConfigBean.AdConfig adConfig = AdConfigStore.loadAdSourceList() != null ? AdConfigStore.loadAdSourceList().adConfig : null;
            // Elapsed wall-clock time of the lookup. It is printed only above a fixed threshold
            // and never changes the return value; the same pattern closes most methods in this
            // class.
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716174042387L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adConfig;
        }
    }

    /**
     * Outermost filter: rejects entries whose loader has already been used.
     */
    public static final class AvailabilityFilter extends FilterBase {
        public AvailabilityFilter(AdFilter adFilter) {
            super(adFilter);
        }

        @Override
        public boolean accept(CacheEntry2 cacheEntry2) {
            long currentTimeMillis = System.currentTimeMillis();
            AdFilter adFilter = this.next;
            // Runs the rest of the chain first; a rejection there skips the used check and is
            // returned unchanged.
            boolean accept = adFilter == null || adFilter.accept(cacheEntry2);
            if (accept) {
                boolean notUsed = !cacheEntry2.loader.isUsed();
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(cacheEntry2.loader.getSourceType());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(cacheEntry2.loader.getPositionId());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(cacheEntry2.loader.isUsed());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(notUsed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
                // The verdict uses the value captured before logging, not the second isUsed call
                // made for the log text.
                accept = notUsed;
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716174042388L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return accept;
        }
    }

    /**
     * Innermost filter in the default chain: rejects entries the entry itself flags as expired,
     * and entries older than the configured age.
     */
    public static final class ExpiryFilter extends FilterBase {
        public ExpiryFilter(AdFilter adFilter) {
            super(adFilter);
        }

        @Override
        public boolean accept(CacheEntry2 cacheEntry2) {
            long currentTimeMillis = System.currentTimeMillis();
            AdFilter adFilter = this.next;
            boolean fresh = true;
            boolean accept = adFilter == null || adFilter.accept(cacheEntry2);
            if (accept) {
                // The age limit comes from cacheExpireMinutes, or 10 without config. A value of 0
                // rejects every entry whose age is not negative.
                int maxAgeMinutes = getConfig() != null ? getConfig().cacheExpireMinutes : 10;
                long cacheTime = cacheEntry2.getCreateTime();
                // Age is measured on the elapsedRealtime clock, so getCreateTime must use that
                // same clock. It keeps counting through device sleep and does not move with
                // wall-clock changes.
                long elapsedRealtime = SystemClock.elapsedRealtime() - cacheTime;
                int sourceType = cacheEntry2.loader.getSourceType();
                String positionId = cacheEntry2.loader.getPositionId();
                // The entry's own expiry flag takes priority over the age limit; such entries are
                // rejected without any age comparison.
                if (cacheEntry2.checkExpired()) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(sourceType);
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(positionId);
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(elapsedRealtime / 1000L);
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
                    fresh = false;
                } else {
                    // Long multiplication keeps large minute values from overflowing int. Example:
                    // a limit of 10 gives 600000 ms; an entry 599999 ms old stays fresh, and one
                    // 600000 ms old is rejected because the test is >=.
                    long maxAgeMillis = maxAgeMinutes * 60000L;
                    if (elapsedRealtime >= maxAgeMillis) {
                        fresh = false;
                    }
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb2.append(sourceType);
                    sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb2.append(positionId);
                    sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb2.append(elapsedRealtime / 1000L);
                    sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb2.append(maxAgeMinutes);
                    sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb2.append(fresh ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                    DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), sb2.toString());
                }
                // The freshness result replaces the inner chain's acceptance, which is already
                // true at this point.
                accept = fresh;
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716174042389L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return accept;
        }
    }

    /**
     * Middle filter: keeps an entry only if its source type has a configured high-price rule and
     * its eCPM meets that rule's floor.
     */
    public static final class WhitelistFilter extends FilterBase {
        public WhitelistFilter(AdFilter adFilter) {
            super(adFilter);
        }

        @Override
        public boolean accept(CacheEntry2 cacheEntry2) {
            long currentTimeMillis = System.currentTimeMillis();
            AdFilter adFilter = this.next;
            boolean accept = adFilter == null || adFilter.accept(cacheEntry2);
            if (accept) {
                AdLoader adLoader = cacheEntry2.loader;
                int sourceType = adLoader.getSourceType();
                double ecpm = adLoader.getEcpm();
                // With no config or no rule list, no rule can match, so every entry that reaches
                // this filter is rejected.
                List<AdConfigBean.HighPriceRecycleField> list = getConfig() != null ? getConfig().highPriceRecycleFields : null;
                boolean matched = false;
                if (list != null) {
                    Iterator<AdConfigBean.HighPriceRecycleField> it = list.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        AdConfigBean.HighPriceRecycleField next = it.next();
                        // Only the first rule whose sourceType matches is applied; later rules for
                        // the same type are ignored.
                        if (sourceType == next.sourceType) {
                            // The floor is inclusive: with minEcpm 5.0, an eCPM of 5.0 passes and
                            // 4.99 fails.
                            boolean priceReached = ecpm >= next.minEcpm;
                            StringBuilder sb = new StringBuilder();
                            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            sb.append(sourceType);
                            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            sb.append(adLoader.getPositionId());
                            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            sb.append(ecpm);
                            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            sb.append(next.minEcpm);
                            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            sb.append(priceReached ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                            DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
                            accept = priceReached;
                            matched = true;
                            break;
                        }
                    }
                }
                // sources without a configured price threshold are rejected
                if (!matched) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb2.append(sourceType);
                    sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb2.append(adLoader.getPositionId());
                    sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb2.append(ecpm);
                    sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), sb2.toString());
                    accept = false;
                }
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716174042387L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return accept;
        }
    }

    /**
     * Collects candidates from the sets returned by AdLoaderCache.getLoaderSource();
     * FirstSourceLoader does the same with the selector's sets.
     */
    public static final class SecondSourceLoader implements AdLoadSource {
        private SecondSourceLoader() {
        }

        @Override
        public HashMap<Integer, CacheEntry2> load(AdFilter adFilter, boolean forRefresh) {
            long currentTimeMillis = System.currentTimeMillis();
            // Each set is walked in its own sort order, so that set's comparator decides which
            // entry counts as first.
            Collection<? extends SortedSet<CacheEntry2>> caches = AdLoaderCache.getLoaderSource().getAllSets();
            if (caches.size() == 0) {
                DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            HashMap<Integer, CacheEntry2> hashMap = new HashMap<>();
            for (SortedSet<CacheEntry2> sortedSet : caches) {
                Iterator<CacheEntry2> it = sortedSet.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    CacheEntry2 next = it.next();
                    // Entries are filtered one by one until the first accepted one; after that the
                    // set is left, and its remaining entries are never examined.
                    if (adFilter.accept(next)) {
                        AdLoader adLoader = next.loader;
                        int sourceType = adLoader.getSourceType();
                        // In refresh mode, a shown entry overwrites whatever an earlier set stored
                        // for this source type. Shown entries therefore reach the composite, where
                        // removeInvalid can drop that type.
                        if (forRefresh && next.isShown()) {
                            DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            hashMap.put(Integer.valueOf(sourceType), next);
                            break;
                        }
                        // Otherwise the first set to supply this source type keeps the slot, and
                        // accepted entries of the same type from later sets are skipped.
                        if (hashMap.get(Integer.valueOf(sourceType)) == null) {
                            DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm());
                            hashMap.put(Integer.valueOf(sourceType), next);
                        }
                        // only the first accepted entry of each set is taken
                        break;
                    }
                }
            }
            // Logs the final choice for each source type, or a single line when nothing was
            // selected.
            if (hashMap.size() > 0) {
                Iterator<Integer> it2 = hashMap.keySet().iterator();
                while (it2.hasNext()) {
                    Integer next2 = it2.next();
                    CacheEntry2 cacheEntry2 = hashMap.get(next2);
                    AdLoader adLoader2 = cacheEntry2 != null ? cacheEntry2.loader : null;
                    if (adLoader2 != null) {
                        DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + next2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader2.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader2.getEcpm());
                    }
                }
            } else {
                DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716174042388L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hashMap;
        }
    }

    /**
     * Same selection as SecondSourceLoader, run over AdLoaderCache.getSelector().getAllSets2(); it
     * runs second in the default composite.
     */
    public static final class FirstSourceLoader implements AdLoadSource {
        private FirstSourceLoader() {
        }

        @Override
        public HashMap<Integer, CacheEntry2> load(AdFilter adFilter, boolean forRefresh) {
            long currentTimeMillis = System.currentTimeMillis();
            // An empty collection is only logged, and the method then returns an empty map.
            Collection<? extends SortedSet<CacheEntry2>> caches = AdLoaderCache.getSelector().getAllSets2();
            if (caches.size() == 0) {
                DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            HashMap<Integer, CacheEntry2> hashMap = new HashMap<>();
            for (SortedSet<CacheEntry2> sortedSet : caches) {
                Iterator<CacheEntry2> it = sortedSet.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    CacheEntry2 next = it.next();
                    if (adFilter.accept(next)) {
                        AdLoader adLoader = next.loader;
                        int sourceType = adLoader.getSourceType();
                        if (forRefresh && next.isShown()) {
                            DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            hashMap.put(Integer.valueOf(sourceType), next);
                            break;
                        }
                        if (hashMap.get(Integer.valueOf(sourceType)) == null) {
                            DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm());
                            hashMap.put(Integer.valueOf(sourceType), next);
                        }
                        // only the first accepted entry of each set is taken
                        break;
                    }
                }
            }
            if (hashMap.size() > 0) {
                Iterator<Integer> it2 = hashMap.keySet().iterator();
                while (it2.hasNext()) {
                    Integer next2 = it2.next();
                    CacheEntry2 cacheEntry2 = hashMap.get(next2);
                    AdLoader adLoader2 = cacheEntry2 != null ? cacheEntry2.loader : null;
                    if (adLoader2 != null) {
                        DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + next2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader2.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader2.getEcpm());
                    }
                }
            } else {
                DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716174042389L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hashMap;
        }
    }

    /**
     * Merges the per-type maps of its sources into one map and, on refresh, removes types whose
     * chosen entry is shown.
     */
    public static final class CompositeLoadSource implements AdLoadSource {
        private final List<AdLoadSource> loaders;

        /**
         * Decides whether a candidate replaces the entry that currently holds its source type key.
         */
        private void putIfBetter(HashMap<Integer, CacheEntry2> hashMap, Integer num, CacheEntry2 cacheEntry2, boolean forRefresh) {
            long currentTimeMillis = System.currentTimeMillis();
            if (!hashMap.containsKey(num)) {
                hashMap.put(num, cacheEntry2);
            } else {
                CacheEntry2 existing = hashMap.get(num);
                // Higher eCPM wins outright, and a missing existing loader counts as 0.0. Example:
                // existing 3.0 and new 3.5 give compare > 0, so the new entry replaces the old
                // one.
                int compare = Double.compare(cacheEntry2.loader.getEcpm(), (existing == null || existing.loader == null) ? 0.0d : existing.loader.getEcpm());
                if (compare > 0) {
                    hashMap.put(num, cacheEntry2);
                } else if (compare == 0) {
                    // On refresh, an equal eCPM keeps the existing entry but marks it shown if
                    // either entry is, so the later removeInvalid drops this type. setShown
                    // changes that entry object itself, which is the same object the cache set
                    // holds.
                    if (forRefresh) {
                        if (existing.isShown() || cacheEntry2.isShown()) {
                            existing.setShown(true);
                        }
                    } else if (existing.getCreateTime() < cacheEntry2.getCreateTime()) {
                        // Outside refresh, an equal eCPM prefers the newer entry. Example:
                        // existing created at 1000 and new at 2000 means the new one replaces it;
                        // equal create times keep the existing entry.
                        hashMap.put(num, cacheEntry2);
                    }
                }
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716174042388L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Drops every entry currently marked shown and logs each removal with a label chosen by
         * isBidding first, then isPrimary.
         */
        private void removeInvalid(HashMap<Integer, CacheEntry2> hashMap) {
            long currentTimeMillis = System.currentTimeMillis();
            if (hashMap != null && hashMap.size() > 0) {
                // Keys are collected first and removed in a second pass, because removing from the
                // map while iterating its entrySet would throw ConcurrentModificationException.
                ArrayList arrayList = new ArrayList();
                Iterator<Map.Entry<Integer, CacheEntry2>> it = hashMap.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<Integer, CacheEntry2> next = it.next();
                    if (next.getValue().isShown()) {
                        arrayList.add(next.getKey());
                    }
                }
                if (arrayList.size() > 0) {
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        Integer num = (Integer) it2.next();
                        CacheEntry2 remove = hashMap.remove(num);
                        if (remove != null) {
                            AdLoader adLoader = remove.loader;
                            String type = adLoader.isBidding() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : adLoader.isPrimary() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringBuilder sb = new StringBuilder();
                            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            sb.append(type);
                            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            sb.append(num);
                            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            sb.append(adLoader.getAdSourceName());
                            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            sb.append(adLoader.getPositionId());
                            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            sb.append(adLoader.getEcpm());
                            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
                        }
                    }
                }
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716174042388L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * The argument order is the merge order used by load; Arrays.asList returns a fixed-size
         * list backed by the array.
         */
        private CompositeLoadSource(AdLoadSource... adLoadSourceArr) {
            this.loaders = Arrays.asList(adLoadSourceArr);
        }

        @Override
        public HashMap<Integer, CacheEntry2> load(AdFilter adFilter, boolean forRefresh) {
            long currentTimeMillis = System.currentTimeMillis();
            HashMap<Integer, CacheEntry2> hashMap = new HashMap<>();
            for (AdLoadSource adLoadSource : this.loaders) {
                HashMap<Integer, CacheEntry2> load = adLoadSource.load(adFilter, forRefresh);
                // A source that returns null is skipped instead of failing the merge.
                if (load != null) {
                    for (Map.Entry<Integer, CacheEntry2> entry : load.entrySet()) {
                        putIfBetter(hashMap, entry.getKey(), entry.getValue(), forRefresh);
                    }
                }
            }
            // Removal runs only after all sources are merged, so shown flags set by putIfBetter
            // are seen. fetchAd passes false, so it can receive a shown entry.
            if (forRefresh) {
                removeInvalid(hashMap);
            }
            // Logging happens after any removal, so the log matches the map that is returned.
            AdCache.logAll(hashMap);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716174042388L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hashMap;
        }
    }

    /**
     * Takes a raw map; its keys must be Integer and its values CacheEntry2, or logEntries fails
     * with ClassCastException when it reads them.
     */
    public static void logAll(HashMap hashMap) {
        long currentTimeMillis = System.currentTimeMillis();
        logEntries(hashMap);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042390L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes one line per entry that has a loader, labelled by isBidding before isPrimary, or one
     * line for an empty map; null entries are skipped.
     */
    private static void logEntries(HashMap<Integer, CacheEntry2> hashMap) {
        long currentTimeMillis = System.currentTimeMillis();
        if (hashMap.size() > 0) {
            for (Integer num : hashMap.keySet()) {
                CacheEntry2 cacheEntry2 = hashMap.get(num);
                AdLoader adLoader = cacheEntry2 != null ? cacheEntry2.loader : null;
                if (adLoader != null) {
                    String type = adLoader.isBidding() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : adLoader.isPrimary() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(type);
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(num);
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(adLoader.getAdSourceName());
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(adLoader.getPositionId());
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(adLoader.getEcpm());
                    DebugLog.logDebugChunked(LOG_TAG, sb.toString());
                }
            }
        } else {
            DebugLog.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042390L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the full load with forRefresh true, so no entry in the result was marked shown when
     * checked, then passes the map to the listener.
     */
    @WorkerThread
    public void refresh() {
        long currentTimeMillis = System.currentTimeMillis();
        HashMap<Integer, CacheEntry2> load = this.loader.load(this.filter, true);
        if (this.listener != null) {
            // The composite builds a new map on each load, and this guard also keeps the listener
            // from receiving null.
            if (load == null) {
                load = new HashMap<>();
            }
            this.listener.onCacheUpdated(load);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042390L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads without refresh handling and reports the entry for sourceType to adEvent; the load
     * itself runs on the calling thread.
     */
    @WorkerThread
    public void fetchAd(final int sourceType, final AdEvent adEvent) {
        long currentTimeMillis = System.currentTimeMillis();
        HashMap<Integer, CacheEntry2> load = this.loader.load(this.filter, false);
        // The lookup uses source type only; if no candidate survived for that type, the callback
        // receives null.
        final CacheEntry2 cacheEntry2 = load.get(Integer.valueOf(sourceType));
        if (cacheEntry2 == null) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(sourceType);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.logDebugChunked(LOG_TAG, sb.toString());
            // The callback is passed to HandlerUtils.runOnMainThreadNow instead of being called
            // here directly.
            HandlerUtils.runOnMainThreadNow(() -> {
                long startMillis = System.currentTimeMillis();
                adEvent.onResult(null);
                long elapsedMillis = System.currentTimeMillis() - startMillis;
                if (elapsedMillis > 1716174042390L) {
                    System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            HandlerUtils.runOnMainThreadNow(() -> {
                long startMillis = System.currentTimeMillis();
                // The bid carries source type, eCPM and remaining lifetime. These are read when
                // the posted task runs, not when the entry was chosen, so they reflect the entry
                // at delivery time.
                adEvent.onResult(new AdBid(cacheEntry2.loader.getSourceType(), cacheEntry2.loader.getEcpm(), cacheEntry2.getRemainingMillis()));
                long elapsedMillis = System.currentTimeMillis() - startMillis;
                if (elapsedMillis > 1716174042390L) {
                    System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042390L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
