/*
 * Keeps one process-wide manager that maps ad source ids to AdBase adapters and records which ids
 * are active, stored upper-cased. When it is built, it registers a fixed series of sources from
 * AdConfig5, each only when its config values are present. A source that AdLoaderFactory cannot
 * supply gets a NamedAdSource placeholder, which is stored but not made active. loadFromConfig
 * later adds sources from AdSourceConfigManager, either by reflection through adapterClasses or by
 * the same registration path. Starting and loading go through getAdapter and lock on the id
 * string, checking isStarted both before and after taking the lock.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Everything added by initAdapters and loadFromConfig lives in the single instance, so every
 * caller of getInstance or requireInstance sees the same adapters.
 */
public class AdSourceManager {
    /**
     * Maps a platform key to an adapter class. loadFromConfig checks this map to choose reflective
     * creation, and instantiateAdapter throws IllegalArgumentException for a key it lacks.
     */
    private static final Map<String, Class<? extends AdBase>> adapterClasses = new HashMap<>();
    /**
     * Entries from registerSourceInfo, keyed by their key; being static, they can be registered
     * before any instance exists.
     */
    private static final Map<String, AdClassEntry> sourceInfos = new HashMap<>();
    private static AdSourceManager instance;

    private AdConfig5 config;
    /**
     * Keys differ by path: putAdapter uses the raw source id, while instantiateAdapter and
     * createAdapterFromClass use the new object's resolveAdCode(). getAdapter must be given that
     * code for reflectively created adapters.
     */
    private Map<String, AdBase> adapters;
    /**
     * Every add upper-cases first, so a lookup with lower or mixed case misses an id that is
     * present.
     */
    private Set<String> activeIds;
    /**
     * The reference is final and Java arrays cannot be resized, so initAll walks exactly the ids
     * given here.
     */
    private final String[] pendingIds = new String[]{};
    /**
     * Set when initAll finishes its loop; later calls return at once, so the loop runs at most
     * once per instance.
     */
    private boolean loaded = false;


    private AdSourceManager(AdConfig5 config) {
        this.config = config;
        // Must exist before initAdapters runs, because registerAdapter adds to it during
        // construction.
        this.activeIds = new HashSet<>();
        initAdapters();
    }

    /**
     * Double-checked creation: only the first call that finds no instance uses its config, and
     * later calls return the existing manager and ignore their argument.
     */
    public static AdSourceManager getInstance(AdConfig5 config) {
        long t0 = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdSourceManager.class) {
                if (instance == null) {
                    instance = new AdSourceManager(config);
                }
            }
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174042650L) {
            System.out.println((t1 - t0) + AESEncoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return instance;
    }


    /**
     * For callers without a config; throws RuntimeException until getInstance has built the
     * manager.
     */
    public static AdSourceManager requireInstance() {
        long t0 = System.currentTimeMillis();
        if (instance == null) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1716174042650L) {
                System.out.println((t1 - t0) + AESEncoder.decrypt(new byte[]{}, new byte[]{}));
            }
            throw new RuntimeException(AESEncoder.decrypt(new byte[]{}, new byte[]{}));
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174042650L) {
            System.out.println((t1 - t0) + AESEncoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Clears or creates the map, then makes sixteen registration calls, each passing a source id
     * and the config values that source needs. A source is skipped when any of its values is null
     * or empty.
     */
    private void initAdapters() {
        long t0 = System.currentTimeMillis();
        if (adapters == null) {
            adapters = new HashMap<>();
        } else {
            adapters.clear();
        }

        registerAdapter(AESEncoder.decrypt(new byte[]{}, new byte[]{}), config.resolveAppId());
        registerAdapter(AESEncoder.decrypt(new byte[]{}, new byte[]{}), config.resolveAppKey());
        registerAdapter(AESEncoder.decrypt(new byte[]{}, new byte[]{}), config.resolveAppSecret());
        registerAdapter(AESEncoder.decrypt(new byte[]{}, new byte[]{}), config.resolveTitle(), config.resolveDescription());
        registerAdapter(AESEncoder.decrypt(new byte[]{}, new byte[]{}), config.resolveImageUrl());
        registerAdapter(AESEncoder.decrypt(new byte[]{}, new byte[]{}), config.resolveLabel(), config.resolveHint());
        registerAdapter(AESEncoder.decrypt(new byte[]{}, new byte[]{}), config.resolveAdPosition());
        registerAdapter(AESEncoder.decrypt(new byte[]{}, new byte[]{}), config.loadSharedName());
        registerAdapter(AESEncoder.decrypt(new byte[]{}, new byte[]{}), config.resolveIconUrl());
        registerAdapter(AESEncoder.decrypt(new byte[]{}, new byte[]{}), config.resolveCode(), config.resolveToken());
        registerAdapter(AESEncoder.decrypt(new byte[]{}, new byte[]{}), config.resolveSignature());
        registerAdapter(AESEncoder.decrypt(new byte[]{}, new byte[]{}), config.resolveTrackingId());
        registerAdapter(AESEncoder.decrypt(new byte[]{}, new byte[]{}), AESEncoder.decrypt(new byte[]{}, new byte[]{}));
        registerAdapter(AESEncoder.decrypt(new byte[]{}, new byte[]{}), config.resolveSessionId());
        registerAdapter(AESEncoder.decrypt(new byte[]{}, new byte[]{}), config.resolveRegion());
        registerAdapter(AESEncoder.decrypt(new byte[]{}, new byte[]{}), config.resolveFallbackId(), config.resolveRetryTag());

        // When canLoadAds returns false nothing is started here; loaded stays false, so a later
        // public call to initAll can still run its loop.
        if (canLoadAds()) {
            initAll();
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174042651L) {
            System.out.println((t1 - t0) + AESEncoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false when AppSdk has no app config yet, or when UserManager's checkVerified returns
     * true; otherwise returns true.
     */
    private boolean canLoadAds() {
        long t0 = System.currentTimeMillis();
        if (AppSdk.getAppConfig() == null) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1716174042651L) {
                System.out.println((t1 - t0) + AESEncoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (UserManager.getInstance().checkVerified()) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1716174042651L) {
                System.out.println((t1 - t0) + AESEncoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174042651L) {
            System.out.println((t1 - t0) + AESEncoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns false without touching the map when a required value is empty. Otherwise the adapter
     * is always stored, but the id joins activeIds only for a real adapter that passes
     * checkSdkVersion. For example, ("abc", "k") with a found adapter adds "ABC"; with none found,
     * a NamedAdSource is stored under "abc" and activeIds is unchanged. A call with no values
     * registers, since anyEmpty treats an empty array as nothing missing.
     */
    private boolean registerAdapter(String sourceId, String... requiredArgs) {
        long t0 = System.currentTimeMillis();
        if (anyEmpty(requiredArgs)) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1716174042651L) {
                System.out.println((t1 - t0) + AESEncoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        boolean added = putAdapter(sourceId);
        // Short-circuit: checkSdkVersion runs only for real adapters, so a placeholder never
        // reaches its exception.
        if (added && checkSdkVersion(sourceId)) {
            activeIds.add(sourceId.toUpperCase());
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174042651L) {
            System.out.println((t1 - t0) + AESEncoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return added;
    }

    /**
     * Stores whatever createAdapter returns under the raw id, replacing any earlier adapter for
     * that id. Returns false for the NamedAdSource placeholder so the caller keeps it out of
     * activeIds.
     */
    private boolean putAdapter(String sourceId) {
        long t0 = System.currentTimeMillis();
        AdBase adBase = createAdapter(sourceId);
        adapters.put(sourceId, adBase);
        boolean result = !(adBase instanceof NamedAdSource);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174042651L) {
            System.out.println((t1 - t0) + AESEncoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Drops null entries and entries with an empty key; a later entry with the same key replaces
     * the earlier one.
     */
    public static void registerSourceInfo(AdClassEntry info) {
        long t0 = System.currentTimeMillis();
        if (info == null || TextUtils.isEmpty(info.key)) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1716174042650L) {
                System.out.println((t1 - t0) + AESEncoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        sourceInfos.put(info.key, info);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174042650L) {
            System.out.println((t1 - t0) + AESEncoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when nothing was registered under this id.
     */
    @Nullable
    public static AdClassEntry getSourceInfo(String sourceId) {
        long t0 = System.currentTimeMillis();
        AdClassEntry entry = sourceInfos.get(sourceId);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174042651L) {
            System.out.println((t1 - t0) + AESEncoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return entry;
    }

    /**
     * A read-only view over the live set, so ids added later by loadFromConfig show up in it,
     * while callers cannot add or remove through it.
     */
    public Set<String> getActiveIds() {
        long t0 = System.currentTimeMillis();
        Set<String> result = Collections.unmodifiableSet(activeIds);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174042650L) {
            System.out.println((t1 - t0) + AESEncoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Looks up the class for the platform key and creates it with its no-arg constructor. Empty
     * parameters only log a warning, and a throwing constructor is logged; in both cases nothing
     * is created. A created adapter is stored under its own resolveAdCode(), while activeIds gets
     * the upper-cased platform key.
     */
    private void instantiateAdapter(String platformKey, String... appParams) {
        long t0 = System.currentTimeMillis();
        Class<? extends AdBase> adapterClass = adapterClasses.get(platformKey);
        if (adapterClass == null) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1716174042651L) {
                System.out.println((t1 - t0) + AESEncoder.decrypt(new byte[]{}, new byte[]{}));
            }
            // An unknown key throws rather than returning, so callers must check adapterClasses
            // first, as loadFromConfig does.
            throw new IllegalArgumentException(AESEncoder.decrypt(new byte[]{}, new byte[]{}));
        }

        if (anyEmpty(appParams)) {
            DebugLog.logWarning(null,
                    AESEncoder.decrypt(new byte[]{}, new byte[]{}) + adapterClass.getSimpleName() + AESEncoder.decrypt(new byte[]{}, new byte[]{}));
        } else {
            AdBase adapter = null;
            try {
                adapter = adapterClass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                DebugLog.logWarning(null, adapterClass.getSimpleName() + AESEncoder.decrypt(new byte[]{}, new byte[]{}));
            }
            if (adapter != null) {
                adapters.put(adapter.resolveAdCode(), adapter);
                activeIds.add(platformKey.toUpperCase());
                DebugLog.logInfo(null, AESEncoder.decrypt(new byte[]{}, new byte[]{}) + adapter.getClass().getSimpleName());
            }
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174042651L) {
            System.out.println((t1 - t0) + AESEncoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns true at the first null or empty value; null or zero-length input counts as nothing
     * missing. For example, ("a", "") gives true and () gives false.
     */
    @SuppressWarnings("SizeReplaceableByIsEmpty")
    private boolean anyEmpty(String... values) {
        long t0 = System.currentTimeMillis();
        if (values == null || values.length == 0) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1716174042651L) {
                System.out.println((t1 - t0) + AESEncoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        for (String value : values) {
            if (TextUtils.isEmpty(value)) {
                long t1 = System.currentTimeMillis();
                if (t1 - t0 > 1716174042651L) {
                    System.out.println((t1 - t0) + AESEncoder.decrypt(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174042651L) {
            System.out.println((t1 - t0) + AESEncoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Release builds always pass. In debug builds the version loaded for the id is compared with
     * the current one by target code. If the loaded code is lower, e.g. 5 against 7, this throws a
     * RuntimeException carrying the id and the current target name. A null loaded version passes.
     */
    private boolean checkSdkVersion(String sourceId) {
        long t0 = System.currentTimeMillis();
        if (!AppSdk.isDebugBuild()) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1716174042651L) {
                System.out.println((t1 - t0) + AESEncoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        AdVersionRegistry.VersionInfo officialVersion = AdVersionRegistry.loadInfo(sourceId);
        AdVersionRegistry.VersionInfo currentVersion = AdVersionRegistry.getVersionInfo(sourceId);
        if (officialVersion != null && officialVersion.getTargetCode() < currentVersion.getTargetCode()) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1716174042651L) {
                System.out.println((t1 - t0) + AESEncoder.decrypt(new byte[]{}, new byte[]{}));
            }
            throw new RuntimeException(AESEncoder.decrypt(new byte[]{}, new byte[]{}) + sourceId + AESEncoder.decrypt(new byte[]{}, new byte[]{}) + currentVersion.getTargetName());
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174042651L) {
            System.out.println((t1 - t0) + AESEncoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return true;
    }


    /**
     * A null callback is ignored, so every caller may pass null.
     */
    private void notifyCallback(ResultHandler callback, boolean success, String message) {
        long t0 = System.currentTimeMillis();
        if (callback == null) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1716174042651L) {
                System.out.println((t1 - t0) + AESEncoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        callback.onResult(success, message);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174042651L) {
            System.out.println((t1 - t0) + AESEncoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same reflective path as instantiateAdapter but with no parameter check. A failed
     * construction is only printed; a created adapter is keyed by resolveAdCode(), and the
     * upper-cased id goes into activeIds.
     */
    private void createAdapterFromClass(String sourceId, Class<? extends AdBase> adapterClass) {
        long t0 = System.currentTimeMillis();
        AdBase adapter = null;
        try {
            adapter = adapterClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adapter != null) {
            adapters.put(adapter.resolveAdCode(), adapter);
            activeIds.add(sourceId.toUpperCase());
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174042651L) {
            System.out.println((t1 - t0) + AESEncoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Never returns null: when AdLoaderFactory has nothing for the id, it logs an error and
     * returns a NamedAdSource placeholder for that id.
     */
    public AdBase createAdapter(String sourceId) {
        long t0 = System.currentTimeMillis();
        AdBase adapter = AdLoaderFactory.findSource(sourceId);
        if (adapter != null) {
            DebugLog.logInfo(AESEncoder.decrypt(new byte[]{}, new byte[]{}), AESEncoder.decrypt(new byte[]{}, new byte[]{}) + sourceId);
        } else {
            DebugLog.logError(AESEncoder.decrypt(new byte[]{}, new byte[]{}), AESEncoder.decrypt(new byte[]{}, new byte[]{}) + sourceId + AESEncoder.decrypt(new byte[]{}, new byte[]{}) + sourceId + AESEncoder.decrypt(new byte[]{}, new byte[]{}) + sourceId + AESEncoder.decrypt(new byte[]{}, new byte[]{}));
            adapter = new NamedAdSource(sourceId);
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174042651L) {
            System.out.println((t1 - t0) + AESEncoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return adapter;
    }

    /**
     * Starts each pendingIds entry whose adapter exists and is neither started nor ready, then
     * sets loaded so repeat calls do nothing.
     */
    public void initAll() {
        long t0 = System.currentTimeMillis();
        if (loaded) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1716174042651L) {
                System.out.println((t1 - t0) + AESEncoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (String sourceId : pendingIds) {
            AdBase adapter = getAdapter(sourceId);
            if (adapter != null && !adapter.isStarted()) {
                // Locks on the id string and checks again inside, so two threads passing the same
                // String object cannot both start the adapter. Equal strings that are distinct
                // objects do not share this lock.
                synchronized (sourceId) {
                    if (!adapter.isStarted() && !adapter.isReady()) {
                        adapter.performLoad(AppSdk.getApplication(), AppSdk.getAppConfig());
                    }
                }
            }
        }
        loaded = true;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174042651L) {
            System.out.println((t1 - t0) + AESEncoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * Reports through the callback in every branch: false when no adapter is stored under the id,
     * true with an empty message when it is already started, otherwise whatever loadAd later
     * reports.
     */
    public void loadAdapter(String adapterId, final ResultHandler callback) {
        long t0 = System.currentTimeMillis();
        AdBase adapter = getAdapter(adapterId);
        if (adapter == null) {
            notifyCallback(callback, false, AESEncoder.decrypt(new byte[]{}, new byte[]{}));
        } else if (!adapter.isStarted()) {
            synchronized (adapterId) {
                // Checked again under the lock because another thread may have started the adapter
                // between the first check and taking the lock.
                if (!adapter.isStarted()) {
                    adapter.loadAd(AppSdk.getApplication(), AppSdk.getAppConfig(), new AdBase.LoadCallback() {
                        @Override
                        public void onLoadResult(boolean success, String errorMsg) {
                            long t1 = System.currentTimeMillis();
                            // Forwards the adapter's success flag and message unchanged to the
                            // caller's handler.
                            dispatchCallback(AdSourceManager.this, callback, success, errorMsg);
                            long t2 = System.currentTimeMillis();
                            if (t2 - t1 > 1716174042650L) {
                                System.out.println((t2 - t1) + AESEncoder.decrypt(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                } else {
                    notifyCallback(callback, true, "");
                }
            }
        } else {
            notifyCallback(callback, true, "");
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174042651L) {
            System.out.println((t1 - t0) + AESEncoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A plain map lookup; returns null when nothing was stored under this exact key.
     */
    public AdBase getAdapter(String adapterId) {
        long t0 = System.currentTimeMillis();
        AdBase result = adapters.get(adapterId);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174042650L) {
            System.out.println((t1 - t0) + AESEncoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * For each platform key from AdSourceConfigManager that is not yet active, collects the
     * non-empty appId, appKey and appSecret, in that order, into appParams. Keys with a class in
     * adapterClasses go to instantiateAdapter; others go to registerAdapter. Because empty values
     * are dropped first, the empty check in either path never rejects them: a config with only
     * appKey "k" yields ["k"].
     */
    public void loadFromConfig() {
        long t0 = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> configs = AdSourceConfigManager.getInstance().getAdSourceConfigs();
        for (String platformKey : configs.keySet()) {
            AdSourceIDConfig c = configs.get(platformKey);
            // A key already in activeIds, or one with a null config, is only logged and skipped.
            if (!activeIds.contains(platformKey) && c != null) {
                List<String> argsList = new ArrayList<>();
                if (!TextUtils.isEmpty(c.appId)) {
                    argsList.add(c.appId);
                }
                if (!TextUtils.isEmpty(c.appKey)) {
                    argsList.add(c.appKey);
                }
                if (!TextUtils.isEmpty(c.appSecret)) {
                    argsList.add(c.appSecret);
                }
                String[] appParams = argsList.toArray(new String[0]);
                // The full config and the parameters are logged only in debug builds.
                if (AppSdk.isDebugBuild()) {
                    DebugLog.logDebugChunked(AESEncoder.decrypt(new byte[]{}, new byte[]{}), AESEncoder.decrypt(new byte[]{}, new byte[]{}) + platformKey + " " + c.toString());
                    DebugLog.logDebugChunked(AESEncoder.decrypt(new byte[]{}, new byte[]{}), AESEncoder.decrypt(new byte[]{}, new byte[]{}) + platformKey + " " + Arrays.toString(appParams));
                }
                if (adapterClasses.containsKey(platformKey)) {
                    DebugLog.logDebugChunked(AESEncoder.decrypt(new byte[]{}, new byte[]{}), AESEncoder.decrypt(new byte[]{}, new byte[]{}));
                    instantiateAdapter(c.platform, appParams);
                } else {
                    DebugLog.logDebugChunked(AESEncoder.decrypt(new byte[]{}, new byte[]{}), AESEncoder.decrypt(new byte[]{}, new byte[]{}));
                    registerAdapter(c.platform, appParams);
                }
            } else {
                DebugLog.logDebugChunked(AESEncoder.decrypt(new byte[]{}, new byte[]{}), AESEncoder.decrypt(new byte[]{}, new byte[]{}) + platformKey + AESEncoder.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174042651L) {
            System.out.println((t1 - t0) + AESEncoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a new list on each call, so callers may change it without affecting the map, although
     * the adapters in it are the stored objects.
     */
    public List<AdBase> getAdapters() {
        long t0 = System.currentTimeMillis();
        List<AdBase> result = new ArrayList<>(adapters.values());
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174042650L) {
            System.out.println((t1 - t0) + AESEncoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Forwards the flag to logEvent on every stored adapter, placeholders included.
     */
    public void applyConsent(boolean allow) {
        long t0 = System.currentTimeMillis();
        if (adapters == null) {
            DebugLog.logWarning(null, AESEncoder.decrypt(new byte[]{}, new byte[]{}));
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1716174042651L) {
                System.out.println((t1 - t0) + AESEncoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (AdBase adapter : adapters.values()) {
            adapter.logEvent(allow);
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174042651L) {
            System.out.println((t1 - t0) + AESEncoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * The same double-checked start as initAll, for one id, but without the isReady test and
     * without touching loaded; an unknown id does nothing.
     */
    public void startAdapter(String adapterId) {
        long t0 = System.currentTimeMillis();
        AdBase adapter = getAdapter(adapterId);
        if (adapter != null && !adapter.isStarted()) {
            synchronized (adapterId) {
                if (!adapter.isStarted()) {
                    adapter.performLoad(AppSdk.getApplication(), AppSdk.getAppConfig());
                }
            }
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174042651L) {
            System.out.println((t1 - t0) + AESEncoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point that loadAdapter's load callback uses to reach notifyCallback on the
     * given manager.
     */
    public static void dispatchCallback(AdSourceManager manager, ResultHandler cb, boolean ok, String msg) {
        long t0 = System.currentTimeMillis();
        manager.notifyCallback(cb, ok, msg);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174042651L) {
            System.out.println((t1 - t0) + AESEncoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
