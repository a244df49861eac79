/*
 * Persists ad configuration and ad show counters as JSON strings in MMKV stores using fastjson,
 * and reads them back. Save methods serialize a bean under a fixed key, or under a caller-supplied
 * position id. Some writes are posted to a background executor and return before the write lands;
 * the others run on the caller's thread. Most loaders report parse failures through EventReporter7
 * with the raw JSON attached, and the show-count loaders fill in empty maps so callers never see
 * null maps. Position configs also have a process-local fallback map, which getPositionConfig
 * consults only after the persistent store misses.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AdConfigStore {
    /**
     * Store ids and entry keys are produced by StringDecoder when the class initializes.
     * MmkvFactory opens a store by id, and a key selects an entry within it.
     */
    public static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sourceConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * This value is both the store id and the entry key in saveStringMap and loadStringMap, so
     * that store holds a single entry.
     */
    private static final String stringMapStoreId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String adSourceListKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cacheStoreId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String highEcpmConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Entries in this store are keyed by the position id itself, one entry per position, rather
     * than by a fixed key.
     */
    private static final String positionStoreId = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Written by saveAdSourceList right after the list, and read back by
     * loadAdSourceListTimestamp.
     */
    private static final String timestampKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String showCountStateKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String typeShowCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sourceShowCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static class TypeShowCount {
        /**
         * Set to the current time when loadTypeShowCount builds a fresh instance. It stays 0 when
         * parsed JSON lacks the field.
         */
        @JSONField(name = "creationTime")
        public long creationTime = 0L;
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCounts;
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCounts;
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> typeShowCountsExcludingBingo;
    }

    /**
     * Per-source counters keyed by String, stored under sourceShowCountKey and rebuilt with
     * defaults by loadSourceShowCount.
     */
    public static class SourceShowCount {
        @JSONField(name = "creationTime")
        public long creationTime = 0L;
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourcesShowCountMap;
    }

    /**
     * Per-position counters keyed by String, stored under showCountStateKey. loadShowCountState
     * always returns one with a non-null map.
     */
    public static class PositionShowCount {
        @JSONField(name = "creationTime")
        public long creationTime = 0L;
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> positionShowCounts;
    }

    /**
     * Lives only as long as the process and is never persisted. addKnownKey fills it and
     * isKeyKnown queries it.
     */
    private static final Set<String> knownKeys = new HashSet<>();
    /**
     * Process-local fallback for position configs, filled by cachePositionConfig.
     * getPositionConfig reads it only when the MMKV lookup returns null, and it is lost when the
     * process ends.
     */
    private static final Map<String, PositionConfigBean> memoryPositionConfigs = new HashMap<>();

    public static boolean isKeyKnown(String key) {
        long startTime = System.currentTimeMillis();
        boolean contains = knownKeys.contains(key);
        long duration = System.currentTimeMillis() - startTime;
        // The elapsed milliseconds are printed only when they exceed this fixed threshold. The
        // same timing check closes every method in this class.
        if (duration > 1716174042601L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contains;
    }

    public static void addKnownKey(String key) {
        long startTime = System.currentTimeMillis();
        knownKeys.add(key);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042601L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns at once because the write is posted to TaskExecutor2. The bean is serialized when
     * the task runs, not at call time, so changes made to its concurrent maps between the post and
     * the run end up in the stored JSON.
     */
    public static void saveTypeShowCount(TypeShowCount shouldShowTotal) {
        long startTime = System.currentTimeMillis();
        TaskExecutor2.post(() -> {
            long saveStartTime = System.currentTimeMillis();
            MMKV mmkv = null;
            try {
                mmkv = MmkvFactory.getMmkv(cacheStoreId);
                // Any exception is swallowed. A failed write leaves the previously stored JSON in
                // place and nothing is reported.
                mmkv.encode(typeShowCountKey, JSON.toJSONString(shouldShowTotal));
            } catch (Exception ignored) {
            }
            long saveDuration = System.currentTimeMillis() - saveStartTime;
            if (saveDuration > 1716174042601L) {
                System.out.println(saveDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // This measures only the posting of the task, not the MMKV write itself.
        long totalDuration = System.currentTimeMillis() - startTime;
        if (totalDuration > 1716174042601L) {
            System.out.println(totalDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Never returns null, and all three maps of the result are non-null, so callers can increment
     * counters without checks.
     */
    public static TypeShowCount loadTypeShowCount() {
        long startTime = System.currentTimeMillis();
        TypeShowCount typeShowCount = null;
        String json = null;

        try {
            MMKV mmkv = MmkvFactory.getMmkv(cacheStoreId);
            json = mmkv.decodeString(typeShowCountKey);
            // A missing key gives null json, which fastjson parses to null instead of throwing.
            // That case falls through to the default branch below without a report.
            typeShowCount = JSON.parseObject(json, TypeShowCount.class);
        } catch (Exception exception) {
            // Only exceptions from reading or parsing are reported. The raw json is attached, and
            // it is still null if the failure happened before decodeString returned.
            ErrorInfo2 errorInfo = new ErrorInfo2();
            errorInfo.data = json;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter7.sendBeanReport(errorInfo);
        }

        // Nothing usable was stored, so start a fresh snapshot whose creationTime is now and whose
        // counters are all empty.
        if (typeShowCount == null) {
            typeShowCount = new TypeShowCount();
            typeShowCount.creationTime = System.currentTimeMillis();
            typeShowCount.todayTypeShowCounts = new ConcurrentHashMap<>();
            typeShowCount.totalTypeShowCounts = new ConcurrentHashMap<>();
            typeShowCount.typeShowCountsExcludingBingo = new ConcurrentHashMap<>();
        }
        // Each map is checked on its own because stored JSON may omit some of them. For example,
        // {"creationTime":5} parses to creationTime 5 with all three maps null, and each is
        // replaced by an empty map while 5 is kept.
        if (typeShowCount.todayTypeShowCounts == null) {
            typeShowCount.todayTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (typeShowCount.totalTypeShowCounts == null) {
            typeShowCount.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (typeShowCount.typeShowCountsExcludingBingo == null) {
            typeShowCount.typeShowCountsExcludingBingo = new ConcurrentHashMap<>();
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042601L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return typeShowCount;
    }

    /**
     * Same deferred pattern as saveTypeShowCount. The bean is serialized on TaskExecutor2 when the
     * task runs, and write failures are ignored.
     */
    public static void saveSourceShowCount(SourceShowCount stringSet) {
        long startTime = System.currentTimeMillis();
        TaskExecutor2.post(() -> {
            long saveStartTime = System.currentTimeMillis();
            MMKV mmkv = null;
            try {
                mmkv = MmkvFactory.getMmkv(cacheStoreId);
                mmkv.encode(sourceShowCountKey, JSON.toJSONString(stringSet));
            } catch (Exception ignored) {
            }
            long saveDuration = System.currentTimeMillis() - saveStartTime;
            if (saveDuration > 1716174042601L) {
                System.out.println(saveDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long totalDuration = System.currentTimeMillis() - startTime;
        if (totalDuration > 1716174042601L) {
            System.out.println(totalDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mirrors loadTypeShowCount for the single source map. A fresh instance gets the current time,
     * and a parsed instance lacking the map gets an empty one.
     */
    public static SourceShowCount loadSourceShowCount() {
        long startTime = System.currentTimeMillis();
        SourceShowCount typeShowCount = null;
        String json = null;
        try {
            MMKV mmkv = MmkvFactory.getMmkv(cacheStoreId);
            json = mmkv.decodeString(sourceShowCountKey);
            typeShowCount = JSON.parseObject(json, SourceShowCount.class);
        } catch (Exception exception) {
            ErrorInfo2 errorInfo = new ErrorInfo2();
            errorInfo.data = json;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter7.sendBeanReport(errorInfo);
        }
        if (typeShowCount == null) {
            typeShowCount = new SourceShowCount();
            typeShowCount.creationTime = System.currentTimeMillis();
            typeShowCount.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        if (typeShowCount.todaySourcesShowCountMap == null) {
            typeShowCount.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042601L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return typeShowCount;
    }

    /**
     * Writes on the HandlerUtils executor. The finally block hands the runnable to
     * HandlerUtils.runOnMainThreadNow whether or not the write succeeded, so the callback signals
     * completion, not success.
     */
    public static void savePositionConfigAsync(String ownId, PositionConfigBean shouldShowTotal, Runnable runnable) {
        long startTime = System.currentTimeMillis();
        HandlerUtils.executeTask(() -> {
            long saveStartTime = System.currentTimeMillis();
            MMKV mmkv = null;
            try {
                mmkv = MmkvFactory.getMmkv(positionStoreId);
                mmkv.encode(ownId, JSON.toJSONString(shouldShowTotal));
            } catch (Exception ignored) {
            } finally {
                // Because this sits in finally, a serialization or MMKV exception still triggers
                // the callback. Callers needing to know about failure must check the store
                // themselves.
                HandlerUtils.runOnMainThreadNow(runnable);
                long saveDuration = System.currentTimeMillis() - saveStartTime;
                if (saveDuration > 1716174042601L) {
                    System.out.println(saveDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long totalDuration = System.currentTimeMillis() - startTime;
        if (totalDuration > 1716174042601L) {
            System.out.println(totalDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Synchronous counterpart of savePositionConfigAsync with no callback. It passes the
     * serialized JSON to DebugLog.logDebugChunked before writing.
     */
    public static void savePositionConfig(String ownId, PositionConfigBean shouldShowTotal) {
        long startTime = System.currentTimeMillis();
        MMKV mmkv = null;
        try {
            mmkv = MmkvFactory.getMmkv(positionStoreId);
            String json = JSON.toJSONString(shouldShowTotal);
            DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
            // The key is ownId within positionStoreId, so loadPositionConfig with the same id
            // reads this value back.
            mmkv.encode(ownId, json);
        } catch (Exception ignored) {
        }
        long saveDuration = System.currentTimeMillis() - startTime;
        if (saveDuration > 1716174042601L) {
            System.out.println(saveDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null config, null items or an empty items list is skipped entirely, leaving the previously
     * stored list and its timestamp unchanged.
     */
    public static void saveAdSourceList(AdConfigBean adSourceConfig) {
        long startTime = System.currentTimeMillis();
        if (adSourceConfig != null && adSourceConfig.items != null && !adSourceConfig.items.isEmpty()) {
            MMKV mmkv = null;
            try {
                mmkv = MmkvFactory.getMmkv(cacheStoreId);
                mmkv.encode(adSourceListKey, JSON.toJSONString(adSourceConfig));
                // Written after the list in the same try block, so if encoding the list throws,
                // the timestamp is not advanced either.
                mmkv.encode(timestampKey, System.currentTimeMillis());
            } catch (Exception ignored) {
            }
            long totalDuration = System.currentTimeMillis() - startTime;
            if (totalDuration > 1716174042601L) {
                System.out.println(totalDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042601L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Has no null guard. Whatever fastjson produces for the bean is stored under
     * highEcpmConfigKey, and loadHighEcpmConfig parses it back.
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean configBean) {
        long startTime = System.currentTimeMillis();

        MMKV mmkv = null;
        try {
            mmkv = MmkvFactory.getMmkv(cacheStoreId);
            mmkv.encode(highEcpmConfigKey, JSON.toJSONString(configBean));
        } catch (Exception ignored) {
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042601L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null or empty input is skipped. Otherwise the text is passed through
     * EncryptedJsonParser.decrypt and the result is stored under sourceConfigKey, where
     * loadAdSourceIdConfigs expects a JSON array. If decrypt throws, nothing is written.
     */
    public static void saveHashedEntry(String adSourcesConfig) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(adSourcesConfig)) {
            MMKV mmkv = null;
            try {
                mmkv = MmkvFactory.getMmkv(cacheStoreId);
                String decrypted = EncryptedJsonParser.decrypt(adSourcesConfig);
                mmkv.encode(sourceConfigKey, decrypted);
            } catch (Exception ignored) {
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042601L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Deferred write on TaskExecutor2 like the other counter saves. The state is serialized inside
     * the task, so later changes to its map before the task runs are included.
     */
    public static void savePositionShowCount(PositionShowCount infoFlowShowState) {
        long startTime = System.currentTimeMillis();
        TaskExecutor2.post(() -> {
            long saveStartTime = System.currentTimeMillis();
            MMKV mmkv = null;
            try {
                mmkv = MmkvFactory.getMmkv(cacheStoreId);
                String json = JSON.toJSONString(infoFlowShowState);
                mmkv.encode(showCountStateKey, json);
            } catch (Exception ignored) {
            }
            long saveDuration = System.currentTimeMillis() - saveStartTime;
            if (saveDuration > 1716174042601L) {
                System.out.println(saveDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long totalDuration = System.currentTimeMillis() - startTime;
        if (totalDuration > 1716174042601L) {
            System.out.println(totalDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates entirely to MmkvCache.updateItem. Only the timing check is added here.
     */
    public static void saveAdRecord(final Catalog.Volume adrecord) {
        long startTime = System.currentTimeMillis();
        MmkvCache.updateItem(adrecord);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042601L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to MmkvCache.saveItemAsync with the given volume.
     */
    public static void clearAdRecord(final Catalog.Volume adrecord) {
        long startTime = System.currentTimeMillis();
        MmkvCache.saveItemAsync(adrecord);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042601L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to MmkvCache.cacheAndPersist with the whole catalog.
     */
    public static void reportRecord(final Catalog shouldShowRecords) {
        long startTime = System.currentTimeMillis();
        MmkvCache.cacheAndPersist(shouldShowRecords);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042601L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the result of MmkvCache.hasCachedData unchanged.
     */
    public static boolean isFeatureEnabled() {
        long startTime = System.currentTimeMillis();
        boolean hasCache = MmkvCache.hasCachedData();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042601L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasCache;
    }

    @NonNull
    public static PositionShowCount loadShowCountState() {
        long startTime = System.currentTimeMillis();
        PositionShowCount infoFlowShowState = null;
        String json = null;
        try {
            MMKV mmkv = MmkvFactory.getMmkv(cacheStoreId);
            json = mmkv.decodeString(showCountStateKey);
            // Null or empty stored text is not parsed, so the default instance is built without
            // going through the parser.
            if (!TextUtils.isEmpty(json)) {
                infoFlowShowState = JSON.parseObject(json, PositionShowCount.class);
            }
        } catch (Exception exception) {
            ErrorInfo2 errorInfo = new ErrorInfo2();
            errorInfo.data = json;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter7.sendBeanReport(errorInfo);
        }
        // Fresh state: creationTime is now and the position map is empty.
        if (infoFlowShowState == null) {
            infoFlowShowState = new PositionShowCount();
            infoFlowShowState.creationTime = System.currentTimeMillis();
            infoFlowShowState.positionShowCounts = new ConcurrentHashMap<>();
        }
        // Covers stored JSON that parsed but lacked the position map.
        if (infoFlowShowState.positionShowCounts == null) {
            infoFlowShowState.positionShowCounts = new ConcurrentHashMap<>();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042601L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoFlowShowState;
    }

    /**
     * Returns whatever MmkvCache.getCachedItems gives, with no defaulting in this class.
     */
    public static Catalog loadAdRecordState() {
        long startTime = System.currentTimeMillis();
        Catalog shouldShowRecords = MmkvCache.getCachedItems();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042601L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shouldShowRecords;
    }

    /**
     * Applies no defaults: it returns null when nothing has been stored yet or when parsing
     * failed, and failures are reported with the raw json.
     */
    public static AdConfigBean loadAdSourceList() {
        long startTime = System.currentTimeMillis();
        AdConfigBean adSourceConfig = null;
        MMKV mmkv = null;
        String json = null;
        try {
            mmkv = MmkvFactory.getMmkv(cacheStoreId);
            json = mmkv.decodeString(adSourceListKey, null);
            adSourceConfig = JSON.parseObject(json, AdConfigBean.class);
        } catch (Exception exception) {
            ErrorInfo2 errorInfo = new ErrorInfo2();
            errorInfo.data = json;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter7.sendBeanReport(errorInfo);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042601L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceConfig;
    }

    // Time at which the ad source list was last saved
    public static long loadAdSourceListTimestamp() {
        // MMKV's decodeLong returns 0 for a missing key, so 0 means the list was never saved.
        // There is no try block here, so exceptions from opening the store reach the caller.
        long startTime = System.currentTimeMillis();
        long timestamp = MmkvFactory.getMmkv(cacheStoreId).decodeLong(timestampKey);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042601L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    /**
     * Memory only. A later call with the same id replaces the earlier entry, and a null config is
     * stored as null, which getPositionConfig treats as a miss.
     */
    public static void cachePositionConfig(String ownId, PositionConfigBean shouldShowTotal) {
        long startTime = System.currentTimeMillis();
        memoryPositionConfigs.put(ownId, shouldShowTotal);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042601L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The whole map is serialized as one JSON object under the store's own id, so each call
     * replaces the previous map rather than merging into it.
     */
    public static void saveStringMap(Map<String, String> shouldShowRecords) {
        long startTime = System.currentTimeMillis();
        MMKV mmkv = null;
        try {
            mmkv = MmkvFactory.getMmkv(stringMapStoreId);
            mmkv.encode(stringMapStoreId, JSON.toJSONString(shouldShowRecords));
        } catch (Exception ignored) {
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042601L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when nothing is stored or parsing fails. Parse failures are reported with the
     * raw json attached.
     */
    public static HighEcpmPositionConfigBean loadHighEcpmConfig() {
        long startTime = System.currentTimeMillis();

        String json = null;
        HighEcpmPositionConfigBean configBean = null;
        try {
            MMKV mmkv = MmkvFactory.getMmkv(cacheStoreId);
            json = mmkv.decodeString(highEcpmConfigKey, null);
            configBean = JSON.parseObject(json, HighEcpmPositionConfigBean.class);
        } catch (Exception exception) {
            ErrorInfo2 errorInfo = new ErrorInfo2();
            errorInfo.data = json;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter7.sendBeanReport(errorInfo);
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042601L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configBean;
    }

    /**
     * Reads the entry keyed by the position id and parses it only when present. A missing entry
     * returns null without a report, while a failure reports the id as the key together with the
     * raw json.
     */
    public static PositionConfigBean loadPositionConfig(String oldBeanId) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean shouldShowRecord = null;
        String json = null;
        MMKV mmkv = null;
        try {
            mmkv = MmkvFactory.getMmkv(positionStoreId);
            json = mmkv.decodeString(oldBeanId, null);
            if (json != null) {
                shouldShowRecord = JSON.parseObject(json, PositionConfigBean.class);
            }
        } catch (Exception exception) {
            ErrorInfo2 errorInfo = new ErrorInfo2();
            errorInfo.key = oldBeanId;
            errorInfo.data = json;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter7.sendBeanReport(errorInfo);
        }

        if (shouldShowRecord != null) {
            // Marks the bean as loaded from storage so downstream code can tell it apart from a
            // freshly fetched config. Beans from the memory map are not marked by this path.
            shouldShowRecord.setConfigFromCache(true);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042601L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shouldShowRecord;
    }

    /**
     * Lookup order is persistent store first, memory map second. If id "p1" is both stored and
     * cached, the stored bean, flagged as from-cache, wins even when the memory entry is newer. If
     * "p1" is only cached, that bean is returned unflagged. If neither has it, the result is null.
     */
    public static PositionConfigBean getPositionConfig(String oldBeanId) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean shouldShowRecord = loadPositionConfig(oldBeanId);
        if (shouldShowRecord != null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716174042601L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return shouldShowRecord;
        }
        // Reached only when loadPositionConfig returned null, whether because the entry is missing
        // or because parsing failed.
        shouldShowRecord = memoryPositionConfigs.get(oldBeanId);
        if (shouldShowRecord != null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716174042601L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return shouldShowRecord;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042601L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shouldShowRecord;
    }

    /**
     * Consults only the persistent store, never the memory map. It returns the stgId only when
     * limitStg is empty: limitStg "" with stgId "s1" gives "s1", while limitStg "x" gives null.
     */
    public static String getStgIdForPosition(String numPositionId) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean positionConfigBean = loadPositionConfig(numPositionId);
        if (positionConfigBean != null && TextUtils.isEmpty(positionConfigBean.getLimitStg())) {
            String stgId = positionConfigBean.getStgId();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716174042601L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stgId;
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042601L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Never returns null. Entries are keyed by the platform upper-cased, so platform "abc" is
     * stored as "ABC". Entries with a null platform are dropped, a later entry with the same
     * upper-cased platform replaces an earlier one, and any exception yields whatever was
     * collected so far, without a report.
     */
    public static Map<String, AdSourceIDConfig> loadAdSourceIdConfigs() {
        long startTime = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> sourceIdMap = new HashMap<>();
        MMKV mmkv = null;
        try {
            mmkv = MmkvFactory.getMmkv(cacheStoreId);
            String config = mmkv.decodeString(sourceConfigKey);
            // The stored text is the decrypted output from saveHashedEntry. A missing key makes
            // parseArray return null, which leaves the map empty.
            List<AdSourceIDConfig> adSourceIDConfig = JSON.parseArray(config, AdSourceIDConfig.class);
            if (adSourceIDConfig != null) {
                for (AdSourceIDConfig sourceIDConfig : adSourceIDConfig) {
                    if (sourceIDConfig.platform != null) {
                        sourceIdMap.put(sourceIDConfig.platform.toUpperCase(), sourceIDConfig);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042601L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceIdMap;
    }

    /**
     * Returns null when nothing is stored or parsing fails. The TypeReference makes fastjson build
     * a HashMap of String to String instead of a generic JSON object.
     */
    public static Map<String, String> loadStringMap() {
        long startTime = System.currentTimeMillis();
        Map<String, String> shouldShowRecords = null;
        MMKV mmkv = null;
        String json = null;
        try {
            mmkv = MmkvFactory.getMmkv(stringMapStoreId);
            json = mmkv.decodeString(stringMapStoreId, null);
            shouldShowRecords = JSON.parseObject(json, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception exception) {
            ErrorInfo2 errorInfo = new ErrorInfo2();
            errorInfo.data = json;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter7.sendBeanReport(errorInfo);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042601L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shouldShowRecords;
    }
}
