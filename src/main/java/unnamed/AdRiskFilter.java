/*
 * Decides whether ads should be reloaded after a shown ad's eCPM reaches a threshold, by asking a
 * server which ad platforms are under risk control. filterByEcpm compares the eCPM with a
 * configured or default threshold, then calls fetchRiskPlatforms, which posts a request and passes
 * the parsed platform list to a callback. The callback indexes the list by lower-cased platform
 * name with buildPlatformMap, and collectLoaders scans four loader caches for matching loaders,
 * keyed by unique key. startLoaders then checks each one with isLoaderAllowed and builds a fresh
 * load manager through startLoader. A static flag keeps one pass in flight at a time.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 封装判断广告命中风控并过滤指定平台广告的逻辑
 * 使用时仅需要调用 filterByEcpm 方法
 */

public class AdRiskFilter {

    // 防止重复过滤时并发执行
    private static final AtomicBoolean running = new AtomicBoolean(false);

    /**
     * 开始过滤
     *
     * @param context 用于重新加载广告的上下文
     * @param ecpm    当前广告的 ecpm
     */
    public static void filterByEcpm(Context context, double ecpm) {

        long r$ = System.currentTimeMillis();

        // A pass is already running, from the threshold check until the network callback finishes,
        // so this call returns without doing anything and without queuing a second pass.
        if (running.get()) {
            DebugLog.logInfo(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            r$ = System.currentTimeMillis() - r$;
            if (r$ > 1716174042588L) {
                System.out.println(r$ + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The flag stays true across the asynchronous request, and only the callback clears it.
        // Every early return below must reset it first, or later calls would return at the check
        // above and be ignored.
        running.set(true);

        DebugLog.logInfo(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
            IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        // 未取到配置时使用默认阈值
        double ecpmThreshold = 500;
        // The splash config supplies the threshold. When it is null, the default of 500 set just
        // above is kept.
        AdConfigBean.RiskShowConfig config = AdConfigManager2.getInstance().getSplashConfig();
        if (config != null) {
            ecpmThreshold = config.ecpmThreshold;
            DebugLog.logInfo(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + ecpmThreshold);
        }
        // The comparison is strict. With the default 500, an eCPM of 480 returns here and sends no
        // request, while an eCPM of exactly 500 goes on to the server request.
        if (ecpm < ecpmThreshold) {
            DebugLog.logInfo(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + ecpm
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + ecpmThreshold);
            // The flag is reset before this early return, so the next call is not blocked.
            running.set(false);
            r$ = System.currentTimeMillis() - r$;
            if (r$ > 1716174042588L) {
                System.out.println(r$ + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The lambda runs later, when the request succeeds or fails. filterByEcpm returns before
        // any loader is scanned, so the caller gets no result and cannot tell whether anything was
        // reloaded.
        fetchRiskPlatforms(
            riskPlatforms -> {
                long r$$ = System.currentTimeMillis();

                // fetchRiskPlatforms passes null both on a network error and on an unparsable
                // response, so a failure and an empty list take the same path: clear the flag and
                // stop.
                if (riskPlatforms == null || riskPlatforms.size() < 1) {
                    DebugLog.logInfo(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    running.set(false);
                    r$$ = System.currentTimeMillis() - r$$;
                    if (r$$ > 1716174042589L) {
                        System.out.println(r$$ + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The list is turned into a map keyed by the lower-cased platform name, so lookups
                // in collectLoaders ignore case.
                ArrayMap<String, AbnormalParamResp.AbnormalParam> riskPlatformsMap =
                    buildPlatformMap(riskPlatforms);
                if (AppSdk.isDebugBuild()) {
                    DebugLog.logInfo(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + JSON.toJSONString(riskPlatformsMap));
                }
                // One output map is shared by all four collectLoaders calls. A loader with the
                // same key in several caches ends up as a single entry, and the cache scanned last
                // wins.
                ArrayMap<String, AdLoader> finalLoaders = new ArrayMap<>();
                // The four caches are scanned in a fixed order: store, loader source, selector,
                // monitor. The order only matters when keys collide in the shared map.
                collectLoaders(AdLoaderCache.getStore().getAllLoaders(), riskPlatformsMap,
                    finalLoaders, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                collectLoaders(AdLoaderCache.getLoaderSource().getAllSets(), riskPlatformsMap,
                    finalLoaders, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                collectLoaders(AdLoaderCache.getSelector().getAllSets2(), riskPlatformsMap,
                    finalLoaders, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                collectLoaders(AdLoaderCache.getMonitor().getAllSets(), riskPlatformsMap,
                    finalLoaders, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                // 存在可能需要过滤的广告，启动对应的 Loader
                startLoaders(context, finalLoaders);
                // The flag is cleared only after startLoaders returns, so the loaders are built
                // before a new pass can begin.
                running.set(false);
                DebugLog.logInfo(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                r$$ = System.currentTimeMillis() - r$$;
                if (r$$ > 1716174042589L) {
                    System.out.println(r$$ + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            });

        r$ = System.currentTimeMillis() - r$;
        if (r$ > 1716174042588L) {
            System.out.println(r$ + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 启动 loaders
     *
     * @param context 上下文
     * @param loaders 需要处理的广告加载器
     */
    private static void startLoaders(Context context, ArrayMap<String, AdLoader> loaders) {

        long r$ = System.currentTimeMillis();

        if (loaders == null || loaders.isEmpty()) {
            r$ = System.currentTimeMillis() - r$;
            if (r$ > 1716174042588L) {
                System.out.println(r$ + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Each collected loader is started only if isLoaderAllowed passes. A null value in the map
        // is skipped.
        for (String n : loaders.keySet()) {
            AdLoader loader = loaders.get(n);
            if (loader != null && isLoaderAllowed(loader)) {
                startLoader(context, loader);
            }
        }

        r$ = System.currentTimeMillis() - r$;
        if (r$ > 1716174042588L) {
            System.out.println(r$ + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false when the loader cannot or need not be reloaded. That is the case when its load
     * manager is missing, closed or paused by either flag, or when one of the four caches already
     * holds a loader for the same slot, request count, index or placement. The checks run in the
     * order written, and the first one that matches decides the result.
     */
    private static boolean isLoaderAllowed(AdLoader loader) {

        long r$ = System.currentTimeMillis();

        // Without a load manager there are no identifiers to look up in the caches, so the loader
        // is rejected.
        if (loader == null || loader.getLoadManager() == null) {
            r$ = System.currentTimeMillis() - r$;
            if (r$ > 1716174042588L) {
                System.out.println(r$ + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdLoadManager loadManager = loader.getLoadManager();
        if (loadManager.isClosed()) {
            DebugLog.logInfo(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getSourceId()
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            r$ = System.currentTimeMillis() - r$;
            if (r$ > 1716174042588L) {
                System.out.println(r$ + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (loadManager.isPaused2()) {
            DebugLog.logInfo(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getSourceId()
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            r$ = System.currentTimeMillis() - r$;
            if (r$ > 1716174042588L) {
                System.out.println(r$ + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (loadManager.isPaused()) {
            DebugLog.logInfo(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getSourceId()
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            r$ = System.currentTimeMillis() - r$;
            if (r$ > 1716174042588L) {
                System.out.println(r$ + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // 以下依次判断各类缓存中是否已有对应的广告
        if (AdLoaderCache.getStore().createDefaultLoader(loadManager.getSlotId2()) != null) {
            DebugLog.logInfo(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getSourceId()
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            r$ = System.currentTimeMillis() - r$;
            if (r$ > 1716174042588L) {
                System.out.println(r$ + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // When the manager's bid info exists and reports ready, the loader-source lookup below is
        // skipped. A ready bid therefore does not block a reload through that cache, though the
        // selector and monitor checks still apply.
        boolean isCached = loadManager.getBidInfo() != null && loadManager.getBidInfo().isReady();
        // The second argument, true, is passed the same way to the selector lookup below.
        if (!isCached && AdLoaderCache.getLoaderSource().findLoader(loadManager.getRequestCountText(), true) != null) {
            DebugLog.logInfo(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getSourceId()
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            r$ = System.currentTimeMillis() - r$;
            if (r$ > 1716174042588L) {
                System.out.println(r$ + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The selector is queried by index text, placement id and source name together. A match on
        // all three rejects the reload.
        if (AdLoaderCache.getSelector().getLoader(loadManager.getIndexText(), loadManager.getPlacementId(),
                loadManager.getSourceName(), true) != null) {
            DebugLog.logInfo(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getSourceId()
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            r$ = System.currentTimeMillis() - r$;
            if (r$ > 1716174042589L) {
                System.out.println(r$ + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The monitor lookup uses the numeric index, not the index text used by the selector.
        if (AdLoaderCache.getMonitor().peekLoader(loadManager.getIndex()) != null) {
            DebugLog.logInfo(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getSourceId()
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            r$ = System.currentTimeMillis() - r$;
            if (r$ > 1716174042589L) {
                System.out.println(r$ + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        r$ = System.currentTimeMillis() - r$;
        if (r$ > 1716174042589L) {
            System.out.println(r$ + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // Reached only when none of the state or cache checks above returned early.
        return true;
    }

    /**
     * 过滤出需要处理的广告加载器
     * @param loaderSets    广告加载器维护表
     * @param platformMap   风控配置
     * @param outLoaders    过滤后需要处理的广告加载器集合
     * @param name          当前维护表的名称，用于日志
     */
    private static void collectLoaders(Collection<? extends SortedSet<CacheEntry2>> loaderSets,
                                                       ArrayMap<String, AbnormalParamResp.AbnormalParam> platformMap,
                                                       ArrayMap<String, AdLoader> outLoaders,
                                                       String name) {

        long r$ = System.currentTimeMillis();

        // A null or empty collection only logs the table name and adds nothing to the output map.
        if (loaderSets == null || loaderSets.isEmpty()) {
            DebugLog.logInfo(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + name
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            r$ = System.currentTimeMillis() - r$;
            if (r$ > 1716174042588L) {
                System.out.println(r$ + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Null sets, null entries and entries without a loader are skipped, not treated as errors.
        for (SortedSet<CacheEntry2> entries : loaderSets) {
            if (entries == null) continue;
            for (CacheEntry2 entry : entries) {
                if (entry == null || entry.loader == null) continue;

                DebugLog.logInfo(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + name
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + entry.toString());
                AdLoader loader = entry.loader;
                // When the loader has no platform holder, a fixed fallback name is used. That name
                // matches only if the server list contains a platform with the same lower-cased
                // value.
                String platform = loader.getPlatformHolder() != null ? loader.getPlatformHolder().getValue()
                        : IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
                // The loader's platform name is lower-cased here, just as the keys were in
                // buildPlatformMap. Without this, a platform sent in one case would not match a
                // loader that reports another.
                if (!platformMap.containsKey(platform.toLowerCase())) {
                    DebugLog.logInfo(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                            IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + name
                                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + platform
                                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + platformMap.keySet().toString());
                    continue;
                }
                AbnormalParamResp.AbnormalParam param = platformMap.get(platform.toLowerCase());
                if (param == null) continue;
                // A loader passes this test when the risk entry's ad id list holds either the
                // fixed wildcard string or this loader's own ad id. Otherwise it is skipped.
                if (!param.getAdIds().contains(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                        && !param.getAdIds().contains(loader.getAdId())) {
                    DebugLog.logInfo(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                            IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + name
                                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getAdId());
                    continue;
                }
                // The value -99 in the position-type list works as match-all. For example, a list
                // of [-99] accepts any position type, while a list of [2, 5] only accepts loaders
                // whose position type is 2 or 5.
                if (!param.getAdPosTypes().contains(-99) && !param.getAdPosTypes().contains(loader.getAdPosType())) {
                    DebugLog.logInfo(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                            IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + name
                                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getAdPosType());
                    continue;
                }
                // Only loaders whose floor eCPM is strictly above the risk entry's eCPM are
                // collected. With an entry eCPM of 300, a loader with floor 500 is kept, and one
                // with floor 300 or 200 is skipped.
                if (param.getEcpm() >= loader.getFloorEcpm()) {
                    DebugLog.logInfo(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                            IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + name
                                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getFloorEcpm()
                                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + param.getEcpm());
                    continue;
                }
                // Bidding and RTB loaders are excluded unless the risk entry sets includeBid.
                if (!param.isIncludeBid() && (loader.isBid() || loader.isRtb())) {
                    DebugLog.logInfo(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                            IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + name
                                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    continue;
                }

                // The unique key is used when it is non-empty, otherwise the source id. Two
                // loaders sharing a source id but lacking unique keys collapse into one map entry.
                String key = TextUtils.isEmpty(loader.getUniqueKey()) ?
                        loader.getSourceId() : loader.getUniqueKey();
                DebugLog.logInfo(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + name
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + key);
                // The loader is marked as filtered as soon as it matches, before startLoaders runs
                // isLoaderAllowed. A loader can therefore be marked even if it is never restarted,
                // or if a later cache replaces it under the same key.
                loader.setFiltered(true);

                outLoaders.put(key, loader);
            }
        }

        r$ = System.currentTimeMillis() - r$;
        if (r$ > 1716174042588L) {
            System.out.println(r$ + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 使用新的 slotId 处理需要过滤的广告位
     *
     * @param context 上下文
     * @param loader  广告加载器
     */
    private static void startLoader(Context context, AdLoader loader) {

        long r$ = System.currentTimeMillis();

        if (context == null || loader == null) {
            r$ = System.currentTimeMillis() - r$;
            if (r$ > 1716174042589L) {
                System.out.println(r$ + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        DebugLog.logInfo(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getSourceId()
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

        // The original loader is not reused. A new load manager is built from its source id alone,
        // so only the source id carries over to the reload.
        TextHolder newSlotId = new TextHolder(loader.getSourceId());
        AdLoadManager newLoader = new AdLoadManager(context, newSlotId);
        // This is the only call made on the new manager. Nothing here keeps a reference to it
        // after the method returns.
        newLoader.applyLoadFlags();

        r$ = System.currentTimeMillis() - r$;
        if (r$ > 1716174042589L) {
            System.out.println(r$ + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the platform lookup used by collectLoaders. When two entries share a platform name
     * regardless of case, put replaces the earlier one, so the last entry in the list wins. The
     * list and every platform name must be non-null, because toLowerCase is called on each name
     * without a check.
     */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> buildPlatformMap(List<AbnormalParamResp.AbnormalParam> riskParams) {

        long r$ = System.currentTimeMillis();

        ArrayMap<String, AbnormalParamResp.AbnormalParam> platformMap = new ArrayMap<>();
        for (AbnormalParamResp.AbnormalParam param : riskParams) {
            String platform = param.getPlatform();
            platformMap.put(platform.toLowerCase(), param);
        }

        r$ = System.currentTimeMillis() - r$;
        if (r$ > 1716174042588L) {
            System.out.println(r$ + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return platformMap;
    }

    /**
     * 风控策略接口调用
     *
     * @param observer 接收风控平台列表，失败时收到 null
     */
    private static void fetchRiskPlatforms(Observer<List<AbnormalParamResp.AbnormalParam>> observer) {

        long r$ = System.currentTimeMillis();

        // An environment value of 0 selects the first of the two base domains, and any other value
        // selects the second.
        boolean isOnline = ModuleManager.getModule(AppComponent.class).getEnvironment() == 0;
        String baseDomain = isOnline ?
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) : IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        // The request URL is built from the chosen domain plus two fixed parts through
        // DeviceInfoReporter.
        String urlStr = DeviceInfoReporter.buildTimestampedId(baseDomain,
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

        // The success callback and the error listener each call observer.onChanged with the parsed
        // list or null. The caller's lambda relies on this to clear the running flag.
        ApiRequest request = ApiRequestBuilder.newBuilder(AppSdk.getApplication())
                .setUrl(urlStr)
                .setCallback((JSONObject jsonObject) -> {

                    long r$$ = System.currentTimeMillis();

                    // This stays null unless a non-null JSON body parses into a response object,
                    // so a missing body and a failed parse look the same to the observer.
                    List<AbnormalParamResp.AbnormalParam> riskPlatforms = null;
                    if (jsonObject != null) {
                        if (AppSdk.isDebugBuild()) {
                            DebugLog.logInfo(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + jsonObject.toString());
                        }
                        // The org.json object is turned back into a string and parsed with
                        // fastjson into AbnormalParamResp. The platform list is read from its
                        // risk-platforms field, which may itself be null.
                        AbnormalParamResp paramResp = JSON.parseObject(jsonObject.toString(), AbnormalParamResp.class);
                        if (paramResp != null) {
                            riskPlatforms = paramResp.getRiskPlatforms();
                        }
                    }
                    // A null observer would leave the caller's running flag set. filterByEcpm
                    // always passes a non-null lambda.
                    if (observer != null) {
                        observer.onChanged(riskPlatforms);
                    }

                    r$$ = System.currentTimeMillis() - r$$;
                    if (r$$ > 1716174042589L) {
                        System.out.println(r$$ + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                })
                .setListener((VolleyError volleyError) -> {

                    long r$$ = System.currentTimeMillis();

                    // Volley errors carry no data forward: the observer gets null, and
                    // filterByEcpm treats that like an empty list.
                    if (observer != null) {
                        observer.onChanged(null);
                    }

                    r$$ = System.currentTimeMillis() - r$$;
                    if (r$$ > 1716174042589L) {
                        System.out.println(r$$ + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                })
                .setMethod(1)
                .setHeaders(new DefaultRetryPolicy(15000, 3, 1.0F))
                .build2();
        // Enqueuing returns at once, and the callbacks run later on whatever thread the request
        // queue delivers on.
        request.enqueue();

        r$ = System.currentTimeMillis() - r$;
        if (r$ > 1716174042588L) {
            System.out.println(r$ + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

}
