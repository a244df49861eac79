/*
 * Holds the process-wide advertising configuration and decides whether ads may be shown, mostly
 * from a config object persisted by AdConfigStore and refreshed over the network. loadConfig or
 * refreshConfig fetch or reuse that object, and applyConfig copies its values into fields read by
 * the getters. A second path, requestConfig, fetches a strategy catalog; lastRequestTime and
 * isLoading record its timing and in-flight state. A third path, init then fetchProductPositions,
 * fills two maps from product id to position id, guarded by cacheLock, which getPositionId and
 * hasProductPos read. shouldShowAd ties these together: each call may trigger a refresh and then
 * applies the allow list or a percentage sample.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import com.syvetor.basis.componentprovider.ComponentManager;
import org.greenrobot.eventbus.EventBus;

/**
 * Only one instance exists, reached through getInstance. Callbacks and getters share its fields,
 * and only the two position maps are guarded by a lock.
 */
public class AdConfigManager2 {

    /**
     * Set only by markForceRefresh and never cleared in this class, so once set, isRefreshNeeded
     * returns true for the rest of the process.
     */
    private boolean forceRefreshed;

    /**
     * Returns true once a forced refresh has been marked; otherwise it reads the flag from the
     * stored config on every call.
     */
    public boolean isRefreshNeeded() {

        long startTime = System.currentTimeMillis();
        if (forceRefreshed) {
            DebugLog.logInfo(EventReporter7.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042610L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Reads the persisted config on every call instead of using fields set by applyConfig, so
        // the answer follows the store even before applyConfig has run.
        AdConfigBean configBean = AdConfigStore.loadAdSourceList();
        if (configBean != null) {
            AdConfigBean.AdConfig adConfig = configBean.adConfig;
            if (adConfig != null) {


                boolean refreshNeeded = adConfig.refreshNeeded;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174042610L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return refreshNeeded;
            }


        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042610L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Reached when nothing is stored or the stored config has no adConfig section.
        return false;
    }

    /**
     * Copied from adConfig in applyConfig and read by isInAllowedList. It stays null until a
     * config with an adConfig section is applied.
     */
    private List<String> allowedKeys;
    /**
     * Copied from adConfig.supported in applyConfig. It stays false until such a config arrives,
     * and a config without adConfig leaves the previous value in place.
     */
    private boolean supportFlag;
    /**
     * Set from config.version on every non-null applyConfig, even when that value is null.
     */
    private String configVersion;
    /**
     * Keys listed here skip the percentage sample in shouldShowAd. Applying a null config resets
     * it to an empty list.
     */
    public List<String> allowList;
    /**
     * Static read of bidRatio from the stored config. It returns null when no config or adConfig
     * is stored, so callers must handle a null Double.
     */
    public static Double getBidRatio() {

        long startTime = System.currentTimeMillis();
        AdConfigBean configBean = AdConfigStore.loadAdSourceList();
        if (configBean != null) {
            AdConfigBean.AdConfig adConfig = configBean.adConfig;
            if (adConfig != null) {


                Double bidRatio = adConfig.bidRatio;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174042610L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return bidRatio;
            }


        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042610L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * Holder-class idiom: the JVM creates INSTANCE when this class is first initialized, which
     * makes creation lazy and thread-safe without explicit locking.
     */
    public static class SingletonHolder {
        private static final AdConfigManager2 INSTANCE = new AdConfigManager2();

        private SingletonHolder() {}

        public static AdConfigManager2 getInstance() {
            long startTime = System.currentTimeMillis();
            AdConfigManager2 instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042608L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Guards serverPosMap and productPosMap in the asset loader, the server fetch callback and the
     * two lookup methods. Several readers may hold it at once, and writers get exclusive access.
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * Position ids from the server fetch. Once it has any entry, lookups use it instead of
     * productPosMap.
     */
    private final Map<String, String> serverPosMap = new HashMap<>();
    /**
     * Position ids taken from the stored map or the bundled asset. It is cleared once server data
     * arrives.
     */
    private final Map<String, String> productPosMap = new HashMap<>();

    /**
     * Parsed from config.priceRatioStr. It stays null until then, and getPriceRatio replaces null
     * with 1.
     */
    private BigDecimal priceRatio;
    private BigDecimal priceBase;
    private Integer bidType;
    /**
     * Filled from config.items and keyed by item id. Entries accumulate across applies and are
     * never removed here.
     */
    private final Map<Integer, AdConfigBean.ConfigItem> configItemsById = new HashMap<>();
    /**
     * Uptime in milliseconds of the last config applied via loadConfig or refreshConfig. The value
     * is -1 before any load and 0 after a failed refresh; shouldShowAd uses it for the 12-hour
     * check.
     */
    private long lastFetchTime = -1L;
    /**
     * Uptime of the last strategy request outcome. -1 means none yet, and 0 means the last request
     * failed; refreshIfExpired reads both markers.
     */
    private long lastRequestTime = -1;
    /**
     * Percentage from 0 to 100 used by shouldShowAd's random sample. The default of 100 lets every
     * key through.
     */
    public int showPercent = 100;
    /**
     * Raw value from config.retryLimit. getRetryLimit replaces any value below 1 with 3.
     */
    public int retryLimit = 3;
    /**
     * Set by init when preloading is configured but the immediate fetch conditions fail, and
     * consumed once by runPendingInit.
     */
    private boolean pendingInit = false;
    private static final long RETRY_INTERVAL_MS = 5 * 60 * 1000L;
    /**
     * 12 hours, or 43,200,000 ms. It is the maximum age for both lastFetchTime and
     * lastRequestTime.
     */
    private static final long EXPIRE_INTERVAL_MS = 12 * 60 * 60 * 1000L;
    /**
     * Static and private: keys that already triggered a request through addFailedKey. Nothing in
     * this class removes entries, so each key triggers at most one request per process.
     */
    private static final Set<String> failedKeys = new HashSet<>();

    /**
     * True while a strategy request started by requestConfig is in flight. onConfigLoaded and
     * onConfigError reset it.
     */
    private final AtomicBoolean isLoading = new AtomicBoolean(false);
    /**
     * True only while loadConfig checks the stored config; it is reset on both of loadConfig's
     * paths.
     */
    private final AtomicBoolean cacheChecking = new AtomicBoolean(false);


    private AdConfigManager2() {
    }

    /**
     * Delegates to the holder, so every caller gets the same instance.
     */
    public static AdConfigManager2 getInstance() {

        long startTime = System.currentTimeMillis();
        AdConfigManager2 instance = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }


    /**
     * Copies a config into fields and the other managers. A null config resets allowList to empty
     * and showPercent to 100, and leaves every other field as it was.
     */
    private void applyConfig(AdConfigBean config) {
        long startTime = System.currentTimeMillis();
        if (config != null) {
            allowList = config.allowList;
            // A missing showPercent means no sampling: 100 lets every key through.
            showPercent = config.showPercent != null ? config.showPercent : 100;


            AdConfigBean.AdConfig adConfig = config.adConfig;
            if (adConfig != null) {
                this.allowedKeys = adConfig.allowedKeys;
                this.supportFlag = adConfig.supported;
            }

            // Both parses share one try. If the ratio parses and the base fails, the ratio takes
            // the new value and the base keeps its old one. A null string also throws here and
            // leaves both unchanged.
            try {
                priceRatio = new BigDecimal(config.priceRatioStr);
                priceBase = new BigDecimal(config.priceBaseStr);
            } catch (Exception e) {
                // ignore
            }
            String hashedEntry = config.hashedEntry;
            this.configVersion = config.version;
            // A non-empty hashed entry replaces the stored ad-source setup. The entry is saved and
            // the source config cleared before AdSourceManager rebuilds from it.
            if (!TextUtils.isEmpty(hashedEntry)) {
                AdConfigStore.saveHashedEntry(hashedEntry);
                AdSourceConfigManager.clear();

                try {
                    AdSourceManager.requireInstance().loadFromConfig();
                    // Runs after loadFromConfig so that bidType is read from the rebuilt source
                    // config. A failure in either call is swallowed and leaves bidType as it was.
                    loadBidType();

                } catch (Exception e) {
                    // ignore
                }
            }

            // Items are added or overwritten by id but never removed, so an id dropped from a
            // later config keeps its old item.
            if (config.items != null && !config.items.isEmpty()) {
                for (AdConfigBean.ConfigItem item : config.items) {
                    this.configItemsById.put(item.id, item);
                }
            }


            // The ad pool gets the same config object after the local fields are set.
            AdPoolCache.updatePoolConfig(config);

            // Stored unchecked; getRetryLimit supplies the fallback for values below 1.
            retryLimit = config.retryLimit;
        } else {

            // A fresh list rather than null, so shouldShowAd falls through to the sample.
            allowList = new ArrayList<>();
            showPercent = 100;
        }
        // Posted for both branches, so subscribers also receive an event whose config is null when
        // nothing was available.
        EventBus.getDefault().post(new AdSessionChecker(config));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Fallback source for productPosMap: a JSON array in the app assets, named by a decoded string
     * and parsed with fastjson.
     */
    private void loadProductPosFromAssets() {

        long startTime = System.currentTimeMillis();
        String json = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (json != null) {
            List<AdProdID2PosAdIDBean> beans = null;
            try {
                // A parse failure is printed and leaves beans null, so the map is left untouched.
                beans = JSON.parseArray(json, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (beans != null) {

                try {
                    cacheLock.writeLock().lock();
                    for (int i = 0; i < beans.size(); i++) {
                        AdProdID2PosAdIDBean bean = beans.get(i);
                        // A productID that appears twice keeps the later entry's positionId.
                        productPosMap.put(bean.productID, bean.positionId);
                    }
                } finally {
                    cacheLock.writeLock().unlock();
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042610L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prefers the map saved by the last successful server fetch and uses the bundled asset only
     * when that map is missing or empty.
     */
    private void loadProductPos() {
        long startTime = System.currentTimeMillis();
        Map<String, String> cachedMap = AdConfigStore.loadStringMap();

        if (cachedMap != null && !cachedMap.isEmpty()) {

            // Copies the cached entries straight into productPosMap.
            productPosMap.putAll(cachedMap);
        } else {

            // The asset read is handed to TaskExecutor2, so productPosMap can still be empty when
            // this method returns.
            TaskExecutor2.post(() -> loadProductPosFromAssets());
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads bidType from the ad-source config whose id is a decoded constant. If that config is
     * absent, bidType keeps its current value.
     */
    private void loadBidType() {

        long startTime = System.currentTimeMillis();
        AdSourceIDConfig sourceConfig = AdSourceConfigManager.getInstance().getAdSourceConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (sourceConfig != null) {
            this.bidType = sourceConfig.bidType;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads bidType on first use and falls back to 1 when no source config provides it. Each call
     * retries the load while it is still null.
     */
    public int getBidType() {
        long startTime = System.currentTimeMillis();

        if (bidType == null) {
            loadBidType();
        }

        if (bidType == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042609L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        int type = bidType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }


    /**
     * Requests the product-to-position list through AdConfigManager and reports timing plus
     * outcome in a ReportData. Both outcomes arrive in the callback below.
     */
    private void fetchProductPositions() {
        long startTime = System.currentTimeMillis();
        final ReportData reportData = new ReportData();
        // The start time is taken before the request, so the reported interval includes the
        // network wait.
        reportData.setStartTime(SystemClock.uptimeMillis());
        AdConfigManager.getInstance(AppSdk.getApplication()).loadProdIdMappings(new ResultCallback3<List<AdProdID2PosAdIDBean>>() {
            @Override
            public void onSuccess(List<AdProdID2PosAdIDBean> items) {
                long startTime = System.currentTimeMillis();
                handleItems(items);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174042608L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            private void handleItems(List<AdProdID2PosAdIDBean> items) {

                long startTime = System.currentTimeMillis();
                // An empty result sends no report and keeps both maps as they are.
                if (items.isEmpty()) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174042608L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Level 0 marks a successful non-empty fetch. Level -1 in onError marks a failure.
                reportData.setLastUpdate(SystemClock.uptimeMillis());
                reportData.setLevel2(0);
                EventReporter7.logBasicInfo(reportData);
                try {
                    cacheLock.writeLock().lock();
                    for (int i = 0; i < items.size(); i++) {
                        AdProdID2PosAdIDBean bean = items.get(i);
                        // Adds to serverPosMap without clearing it first, so keys from earlier
                        // fetches stay unless overwritten.
                        serverPosMap.put(bean.productID, bean.positionId);
                    }

                    // Once server data exists, the asset/cached map is dropped and the server map
                    // is persisted, so the next loadProductPos reads it from the store.
                    if (!serverPosMap.isEmpty()) {
                        productPosMap.clear();
                        AdConfigStore.saveStringMap(serverPosMap);
                    }
                } finally {
                    cacheLock.writeLock().unlock();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174042608L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onError(String reason) {
                long startTime = System.currentTimeMillis();
                reportData.setLevel2(-1);
                reportData.setLastUpdate(SystemClock.uptimeMillis());
                EventReporter7.logBasicInfo(reportData);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174042608L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers whether a product id has any mapping. It uses the same source choice as
     * getPositionId, under the read lock.
     */
    public boolean hasProductPos(String mapKey) {
        long startTime = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();
            Map<String, String> mm = productPosMap;
            // Server data takes priority as soon as it has a single entry; otherwise productPosMap
            // is used.
            if (serverPosMap != null && !serverPosMap.isEmpty()) {
                mm = serverPosMap;
            }

            if (mm == null) {
                return false;
            }

            return mm.containsKey(mapKey);
        } finally {
            cacheLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042609L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Maps a product id to its position id and returns the input unchanged when no non-empty
     * mapping exists. For example, with {"p1"->"pos9"}, "p1" gives "pos9", while "p2", or "p1"
     * mapped to "", gives back the same id.
     */
    public String getPositionId(String prodId) {
        long startTime = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();
            Map<String, String> mm = productPosMap;
            if (serverPosMap != null && !serverPosMap.isEmpty()) {
                mm = serverPosMap;
            }
            if (mm == null) {
                return prodId;
            }

            if (mm.containsKey(prodId)) {
                String positionId = mm.get(prodId);
                if (!TextUtils.isEmpty(positionId)) {


                    return positionId;
                }
            }
        } finally {
            cacheLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042609L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return prodId;
    }

    /**
     * Success handler for requestConfig. It logs the catalog when debugging, clears the in-flight
     * flag, hands the result to AdConfigStore and restarts the 12-hour expiry clock.
     */
    private void onConfigLoaded(Catalog result) {
        long startTime = System.currentTimeMillis();
        if (DebugLog.isEnabled()) {
            DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + AutoStrategyConverter.serialize(result));
        }
        // Cleared before the store call, so another requestConfig can start even if reporting is
        // slow.
        isLoading.set(false);

        AdConfigStore.reportRecord(result);
        // From this moment refreshIfExpired waits 43,200,000 ms before it requests again.
        lastRequestTime = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042610L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure handler for requestConfig. It logs the Volley message and clears the in-flight flag.
     */
    private void onConfigError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        DebugLog.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        isLoading.set(false);
        // Zero is the failure marker: refreshIfExpired requests again on its next call instead of
        // waiting 12 hours.
        lastRequestTime = 0L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042610L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the stored config each call and returns "" when none is stored; a stored null
     * channelName is returned as null.
     */
    public String getChannelName() {

        long startTime = System.currentTimeMillis();
        AdConfigBean configBean = AdConfigStore.loadAdSourceList();
        String channelName = configBean != null ? configBean.channelName : "";
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042610L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channelName;
    }

    public String getUserGroup() {

        long startTime = System.currentTimeMillis();
        AdConfigBean configBean = AdConfigStore.loadAdSourceList();
        String userGroup = configBean != null ? configBean.userGroup : "";
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042610L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userGroup;
    }

    /**
     * A configured retryLimit of 0 or a negative value gives 3, while 5 gives 5.
     */
    public int getRetryLimit() {

        long startTime = System.currentTimeMillis();
        int limit = this.retryLimit;
        if (limit < 1) {

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042610L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042610L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return limit;
    }

    /**
     * Returns the item merged in by applyConfig for this id.
     */
    public AdConfigBean.ConfigItem getConfigItem(int id) {
        long startTime = System.currentTimeMillis();
        if (configItemsById.containsKey(id)) {
            AdConfigBean.ConfigItem item = configItemsById.get(id);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042609L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return item;
        }
        AdConfigBean.ConfigItem fallback = ((AdConfigBean.ConfigItem) null).copy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fallback;
    }

    /**
     * Decides per call whether the ad for adKey may show. It first lets the two expiry checks
     * trigger refreshes, then passes allow-listed keys and samples all others against showPercent.
     */
    public boolean shouldShowAd(String adKey) {

        long startTime = System.currentTimeMillis();
        // Re-fetches the config when the last apply is more than 12 hours old. The -1 marker from
        // before any load skips this check, while the 0 from a failed refresh passes it once
        // uptime exceeds 12 hours.
        if (lastFetchTime >= 0 && SystemClock.elapsedRealtime() - lastFetchTime > EXPIRE_INTERVAL_MS) {
            refreshConfig();
        }
        // Separate clock for the strategy request; see refreshIfExpired.
        refreshIfExpired();
        // Allow-listed keys always pass, whatever showPercent is.
        if (allowList != null && allowList.contains(adKey)) {
            DebugLog.logDebugChunked(EventReporter7.TAG, adKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042609L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // nextInt(99) yields 0 to 98. With showPercent 30, values 0 to 29 pass, which is 30 of 99
        // outcomes; 100 or more always passes, and 0 or less never does.
        int randomValue = new Random().nextInt(99);
        System.out.println(randomValue);
        DebugLog.logDebugChunked(EventReporter7.TAG, adKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + showPercent);
        if (randomValue < showPercent) {

            DebugLog.logDebugChunked(EventReporter7.TAG, adKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042609L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        DebugLog.logDebugChunked(EventReporter7.TAG, adKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Uses the stored config when it is younger than 30 minutes and this is not a debug build;
     * otherwise it goes to the network through refreshConfig.
     */
    public void loadConfig() {

        long startTime = System.currentTimeMillis();
        cacheChecking.set(true);
        AdConfigBean configBean = AdConfigStore.loadAdSourceList();

        if (configBean != null && !AppSdk.isDebugBuild()) {
            long lastUpdateTime = AdConfigStore.loadAdSourceListTimestamp();
            // 30 * 60_000 = 1,800,000 ms. A config saved 20 minutes ago is reused, one saved 40
            // minutes ago triggers a fetch, and a timestamp of 0 or less always triggers a fetch.
            if (lastUpdateTime > 0 && System.currentTimeMillis() - lastUpdateTime < 30 * 60_000) {
                cacheChecking.set(false);
                applyConfig(configBean);
                // Starts shouldShowAd's 12-hour clock as though the config had just been fetched.
                lastFetchTime = SystemClock.elapsedRealtime();
                DebugLog.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174042610L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        cacheChecking.set(false);
        // Reached for a missing, stale or debug-build config.
        refreshConfig();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042610L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches the raw config. It does not check isLoading, so overlapping calls each start their
     * own request.
     */
    public void refreshConfig() {

        long startTime = System.currentTimeMillis();
        AdConfigManager.getInstance(AppSdk.getApplication()).fetchRawConfig(new ResultCallback3<AdConfigBean>() {
            @Override
            public void onSuccess(AdConfigBean config) {
                long startTime = System.currentTimeMillis();
                handleConfig(config);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174042607L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            private void handleConfig(AdConfigBean config) {
                long startTime = System.currentTimeMillis();
                // The config is applied before it is saved, so in-memory fields are updated even
                // if saving fails.
                applyConfigTo(AdConfigManager2.this, config);
                AdConfigStore.saveAdSourceList(config);

                // 更新最后获取时间
                setLastFetchTime(AdConfigManager2.this, SystemClock.elapsedRealtime());

                // Reports the adConfig fields only when the section is present.
                if (config.adConfig != null) {
                    AdReporter2.reportConfig(config.adConfig.adKey, config.adConfig.adValue,
                            config.adConfig.adName, config.adConfig.adExtra);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174042607L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String reason) {
                long startTime = System.currentTimeMillis();
                // Falls back to the stored copy. If nothing is stored, applyConfig(null) resets
                // allowList and showPercent.
                AdConfigBean config = AdConfigStore.loadAdSourceList();
                applyConfigTo(AdConfigManager2.this, config);
                // Zero here means shouldShowAd retries once uptime exceeds 12 hours, rather than
                // counting 12 hours from this failure.
                setLastFetchTime(AdConfigManager2.this, 0L);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174042607L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge that lets the anonymous callbacks reach the private applyConfig.
     */
    public static void applyConfigTo(AdConfigManager2 instance, AdConfigBean config) {
        long startTime = System.currentTimeMillis();
        instance.applyConfig(config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042610L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static setter used by the refreshConfig callbacks. It returns the value it stored.
     */
    public static long setLastFetchTime(AdConfigManager2 instance, long fetchTime) {
        long startTime = System.currentTimeMillis();
        instance.lastFetchTime = fetchTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042610L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fetchTime;
    }

    /**
     * May skip the strategy request when the feature flag is on and this is not a debug build.
     * Skipping still stamps lastRequestTime, which postpones refreshIfExpired by 12 hours.
     */
    public void refreshIfNeeded() {

        long startTime = System.currentTimeMillis();
        if (AdConfigStore.isFeatureEnabled() && !AppSdk.isDebugBuild()) {
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // For target manufacturers the window covers local minutes 0 through 10 after
            // midnight: 00:10:59 falls inside it and 00:11:00 does not.
            if (DeviceInfo.isTargetManufacturer() && hour == 0 && minute >= 0 && minute <= 10) {
                DebugLog.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

                lastRequestTime = SystemClock.elapsedRealtime();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174042610L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // Saved timestamp read from an MMKV store, with the store and key given by decoded
            // strings.
            long savedTime = ProcessMmkv.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 2L * 3600L * 1000L = 7,200,000 ms. A value saved 90 minutes ago suppresses the
            // request, while one saved 3 hours ago, or an absent or zero value, does not.
            if (savedTime > 0 && System.currentTimeMillis() - savedTime < 2L * 3600L * 1000L) {
                DebugLog.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));


                // Treated as a fresh request, so the expiry clock restarts without a network call.
                lastRequestTime = SystemClock.elapsedRealtime();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174042610L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

        }

        // Reached when the feature is off, in debug builds, or when neither skip condition
        // matched.
        requestConfig();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042610L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the riskShow section of the stored config, or null when no config is stored.
     */
    public AdConfigBean.RiskShowConfig getSplashConfig() {
        long startTime = System.currentTimeMillis();
        AdConfigBean configBean = AdConfigStore.loadAdSourceList();
        AdConfigBean.RiskShowConfig riskShow = configBean != null ? configBean.riskShow : null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042610L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return riskShow;
    }


    /**
     * 检查缓存是否过期，如果过期则刷新配置
     */
    private void refreshIfExpired() {
        // Requests after a failure (0) or once a success is older than 43,200,000 ms. The initial
        // -1 never triggers a request here, so the first request must come from requestConfig,
        // refreshIfNeeded or addFailedKey.
        long startTime = System.currentTimeMillis();
        if (lastRequestTime == 0L || (lastRequestTime > 0 && SystemClock.elapsedRealtime() - lastRequestTime > EXPIRE_INTERVAL_MS)) {
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestConfig();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042610L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求配置
     */
    public void requestConfig() {

        // compareAndSet lets only one strategy request be in flight. Calls made meanwhile return
        // without queuing, and onConfigLoaded or onConfigError reopen the gate.
        long startTime = System.currentTimeMillis();
        if (isLoading.compareAndSet(false, true)) {
            DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            AdStrategyManager.getInstance().fetchStrategy(result -> {
                onConfigLoaded(result);
            }, error -> {
                onConfigError(error);
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042610L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Makes isRefreshNeeded return true from now on.
     */
    public void markForceRefresh() {

        long startTime = System.currentTimeMillis();
        forceRefreshed = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042610L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 初始化方法
     */
    public void init() {

        // The source config is reinitialised before the product map loads. The map is filled from
        // the cache or assets first, and any server fetch happens later.
        long startTime = System.currentTimeMillis();
        AdSourceConfigManager.reinit();
        //使用缓存数据
        loadProductPos();

        // The server position fetch is only arranged when preloading is configured.
        if (AppSdk.getAppConfig().isPreload()) {
            // During app initialisation with splash enabled, the fetch is posted to the main
            // thread after 3000 ms; otherwise it is deferred until runPendingInit.
            if (AppSdk.isInitializing() && !ComponentManager.companion.getInstance().getAds().isSplashDisabled()) {
                // 启动拉取配置keyList
                HandlerUtils.setMainDelayed(() -> fetchProductPositions(), 3000);
            } else {
                // Remembers the deferred fetch for runPendingInit.
                pendingInit = true;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 执行待处理的初始化
     */
    public void runPendingInit() {
        long startTime = System.currentTimeMillis();
        // The flag is cleared before posting, so a second call does not fetch again. A call made
        // before init has set the flag does nothing.
        if (pendingInit) {
            pendingInit = false;
            HandlerUtils.runOnMainThreadNow(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    triggerFetch(AdConfigManager2.this);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174042607L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static route from the runnable in runPendingInit to the private fetchProductPositions.
     */
    public static void triggerFetch(AdConfigManager2 instance) {
        long startTime = System.currentTimeMillis();
        instance.fetchProductPositions();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042610L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 添加失败的key并触发更新
     */
    public synchronized void addFailedKey(String key) {

        // Synchronized, so two threads reporting the same key cannot both pass the failedKeys
        // check. A decoded constant key is ignored.
        long startTime = System.currentTimeMillis();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042610L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A key that has already triggered a request is ignored from then on.
        if (failedKeys.contains(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042610L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Returning here does not record the key, so the same key can trigger a request after the
        // current load finishes.
        if (isLoading.get()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042610L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // An offline device also leaves the key unrecorded, so a later call can try again.
        if (!DeviceInfo.isNetworkConnected(AppSdk.getApplication())) {
            DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042610L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLog.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The key is recorded before the request starts, so even a failing request is not repeated
        // for this key.
        failedKeys.add(key);
        requestConfig();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042610L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadConfig2() {

        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042610L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A missing or unparsed ratio becomes 1 and is stored, so later calls return the same object.
     */
    public BigDecimal getPriceRatio() {
        long startTime = System.currentTimeMillis();
        if (priceRatio == null) {

            priceRatio = BigDecimal.valueOf(1L);
        }
        BigDecimal ratio = priceRatio;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ratio;
    }

    /**
     * Same fallback as getPriceRatio: 1 when priceBaseStr was never parsed.
     */
    public BigDecimal getPriceBase() {
        long startTime = System.currentTimeMillis();
        if (priceBase == null) {

            priceBase = BigDecimal.valueOf(1L);
        }
        BigDecimal base = priceBase;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return base;
    }

    /**
     * Null until applyConfig runs with a config, and null again if that config has no version.
     */
    public String getConfigVersion() {

        long startTime = System.currentTimeMillis();
        String version = configVersion;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return version;
    }

    /** 广告缓存是否开启：总配置的缓存模式为 1（缓存管理即按模式 1 开启） */
    public boolean isCacheEnabled() {
        // Reads the stored config on each call rather than cached fields.
        AdConfigBean configBean = AdConfigStore.loadAdSourceList();
        return configBean != null && configBean.adConfig != null && configBean.adConfig.cacheMode == 1;
    }

    /** 空闲的缓存广告是否按总配置的 idleExpireMinutes 过期（配了正数才算） */
    public boolean isIdleExpireEnabled() {
        // Reads the stored config on each call; a zero or negative idleExpireMinutes counts as
        // off.
        AdConfigBean configBean = AdConfigStore.loadAdSourceList();
        return configBean != null && configBean.idleExpireMinutes > 0;
    }

    /**
     * Read from the stored config on every call; false when no config or adConfig section is
     * stored.
     */
    public boolean isPreloadEnabled() {
        long startTime = System.currentTimeMillis();
        AdConfigBean configBean = AdConfigStore.loadAdSourceList();
        if (configBean != null) {
            AdConfigBean.AdConfig adConfig = configBean.adConfig;
            if (adConfig != null) {

                boolean enabled = adConfig.preloadEnabled;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174042610L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return enabled;
            }

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042610L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Static; false when no config or adConfig section is stored.
     */
    public static boolean isFeatureEnabled() {
        long startTime = System.currentTimeMillis();
        AdConfigBean configBean = AdConfigStore.loadAdSourceList();
        if (configBean != null) {
            AdConfigBean.AdConfig adConfig = configBean.adConfig;
            if (adConfig != null) {

                boolean enabled = adConfig.featureEnabled;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174042610L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return enabled;
            }

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042610L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns the flag cached by applyConfig, not the stored config, so it is false until a config
     * with an adConfig section has been applied.
     */
    public boolean isSupported() {
        long startTime = System.currentTimeMillis();
        boolean supported = supportFlag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042610L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supported;
    }

    /**
     * Membership in allowedKeys. An empty key, or a null or empty list, gives false. For example,
     * with ["a","b"], "a" gives true and "c" gives false.
     */
    public boolean isInAllowedList(String key) {

        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042610L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (allowedKeys != null && allowedKeys.size() > 0) {
            boolean contains = allowedKeys.contains(key);
            DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + contains);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042610L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return contains;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042610L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

}
