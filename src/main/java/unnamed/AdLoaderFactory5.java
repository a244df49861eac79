/*
 * Turns one placement's position config into a linked set of ad loaders and returns the object
 * that starts the load. loadAds first runs over the bid configs and puts each usable loader under
 * one root controller: a BiddingAdLoader when cacheEnabled is set, an AdWaterfallLoader when it is
 * not. It then runs over the ad configs and builds a chain of nodes, starting a new node whenever
 * an item's priority index differs from the one before it. The root controller gets the chain head
 * as its next step and is returned, or the head itself is returned when there is no root.
 * loadAdLoader and createLoader look up the platform adapter and build each loader, and tryLoadAd
 * applies the per-item skip rules.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

/**
 * Holds no state; every member is static or a nested holder class, so calls from different
 * placements share nothing through this class.
 */
public class AdLoaderFactory5 {
    /**
     * Reads params.positionConfig, params.adEnvironment and the ConfigItem for the position type
     * without null checks, so all three must be non-null. The result can be null when no bid
     * loader was grouped and no ad config item produced a chain node, for example when the ad
     * config is empty and bidding is off.
     */
    public static AdLoaderChainBase loadAds(LoadParams params) {
        long e=System.currentTimeMillis();String adScene = params.adScene;
        boolean cacheEnabled = params.cacheEnabled;
        Context context = params.context;
        PositionConfigBean positionConfig = params.positionConfig;
        AdLoadManager adEnvironment = params.adEnvironment;
        String placementId = params.adEnvironment.getPlacementId();
        String sceneTag = params.sceneTag;
        AdErrorListener adCallback = adEnvironment.getAdCallback();
        AdState adBidInfo = adEnvironment.getBidInfo();
        TextHolder tTextHolder = params.listener;
        long timeoutMillis = params.timeoutMillis;
        // The strategy values are read once and copied into every Profile built below, so all
        // controllers and nodes from one call see the same strategy settings.
        int autoStrategyType = positionConfig.getAutoStrategyType();
        boolean autoStrategy = positionConfig.isAutoStrategy();
        boolean bidStrategy = positionConfig.isBidStrategy();
        // Bidding runs only when bid strategy is on, the bid list is non-null and non-empty, and
        // the config was not served from cache. For example, bid strategy on with a cached config
        // gives isBid false, and the warning below is logged.
        boolean isBid = bidStrategy && positionConfig.getBidConfigs() != null && positionConfig.getBidConfigs().size() > 0 && !positionConfig.isConfigFromCache();
        // The warnings appear only with debug logging on, and only when bid strategy was asked for
        // but bidding will not run. The two branches separate a cached config from a missing or
        // empty bid list.
        if (DebugLog.isEnabled()) {
            if (bidStrategy && !isBid) {
                if (positionConfig.isConfigFromCache()) {
                    DebugLog.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    DebugLog.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        String autoStrategyId = positionConfig.getAutoStrategyId();
        // Collects the loaders built by the second loop and is later told about the root
        // controller, unless auto strategy is on.
        AdLoaderBinder adLoaderBinder = new AdLoaderBinder(placementId);
        int adPositionType = positionConfig.getAdPositionType();
        // Priority and weight come from the global config for this position type, not from each
        // item. Every loader gets the same priority, and every controller and loader gets the same
        // weight.
        AdConfigBean.ConfigItem configItem = AdConfigManager2.getInstance().getConfigItem(adPositionType);
        int priority = configItem.priority;
        int weight = configItem.weight;
        // When isBid is false the first loop iterates an empty list, so neither root controller is
        // created.
        ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = isBid ? positionConfig.getBidConfigs() : new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = positionConfig.getAdConfig() != null ? positionConfig.getAdConfig() : new ArrayList<>();
        // With bidding, the ad config is replaced by one blank item. The second loop then creates
        // exactly one chain node, with its index forced to 1, and builds no loaders of its own.
        if (isBid) {
            adConfig = new ArrayList<>();
            adConfig.add(new PositionConfigBean.PositionConfigItem());
        }
        // The platform filter exists only in debug builds. In other builds it stays null, so no
        // item is ever counted as platform-filtered.
        PlatformFilter platformFilter = null;
        if (AppSdk.isDebugBuild()) {
            platformFilter = new PlatformBlockFilter();
        }
        // One Stats instance is shared by every Profile built in this call. It carries the
        // listener and uses timeoutMillis as its timestamp.
        Profile.Stats stats = new Profile.Stats();
        stats.setLink(tTextHolder);
        stats.setTimestamp(timeoutMillis);
        AdWaterfallLoader adWaterfallLoader = null;
        BiddingAdLoader biddingAdLoader = null;
        // Set when either loop skips an item through the platform filter. It leads to a single
        // toast after both loops.
        boolean isPlatformFiltered = false;
        for (PositionConfigBean.PositionConfigItem positionConfigItem : bidConfigs) {
            if (platformFilter != null && platformFilter.isBlocked(positionConfigItem)) {
                isPlatformFiltered = true;
            } else {
                // A null loader means the platform had no adapter, or only the default
                // AdPositionLoader2 was available. The item is logged and skipped.
                AdLoader loader = loadAdLoader(adScene, context, positionConfigItem, adCallback, adBidInfo, tTextHolder, timeoutMillis, placementId, adEnvironment, priority);
                if (loader == null) {
                    String platformName = positionConfigItem.getAdPlatform();
                    DebugLog.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName);
                    DebugLog.logError(null, platformName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    loader.setPositionConfig(positionConfig);
                    DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfigItem.getAdId());
                    // The checks run in a fixed order: blocked, then filtered, then skipped. Each
                    // is reported with its own code (1, 2, 3), and only the first match applies.
                    // The AdFilter methods in this file return false for every item, so every
                    // loader reaches the availability check.
                    AdFilter filter = new AdFilter();
                    if (filter.isBlocked(positionConfigItem)) {
                        EventReporter7.sendReportWithCode(loader.getAdBase(), 1);
                        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (filter.isFiltered(positionConfigItem)) {
                        EventReporter7.sendReportWithCode(loader.getAdBase(), 2);
                        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (filter.isSkipped(positionConfigItem)) {
                        EventReporter7.sendReportWithCode(loader.getAdBase(), 3);
                        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Loaders that report themselves unavailable are dropped without any
                        // report or log.
                        if (loader.isAvailable()) {
                            // A fresh Profile is built for each accepted loader, but only the one
                            // built when the controller is first created is used. Its count of 0
                            // sets the root apart from chain nodes, which get their priority
                            // index.
                            Profile profile = new Profile();
                            profile.setLoadTask(adEnvironment);
                            profile.setCount(0);
                            profile.setSubtitle(placementId);
                            profile.setDescription(sceneTag);
                            profile.setBadge(adCallback);
                            profile.setContext(context);
                            profile.setTarget(adBidInfo);
                            profile.setSummary(positionConfig.getStgId());
                            profile.setIndex(adPositionType);
                            profile.setTitle(adScene);
                            profile.setLevel(positionConfig.getFillAdTargetNum());
                            profile.setStats(stats);
                            profile.setActive(autoStrategy);
                            profile.setRank(autoStrategyType);
                            profile.setName(autoStrategyId);
                            profile.setEnabled(bidStrategy);
                            // With cache enabled, only ready loaders join the BiddingAdLoader; the
                            // rest are marked not loadable and reported with code 508. Without
                            // cache, every available loader joins the AdWaterfallLoader and
                            // readiness is not checked.
                            if (cacheEnabled) {
                                if (loader.isReady()) {
                                    // The controller is created lazily on the first qualifying
                                    // loader, so it stays null if none qualifies. That decides
                                    // between the two return paths at the end.
                                    if (biddingAdLoader == null) {
                                        biddingAdLoader = new BiddingAdLoader(profile);
                                        biddingAdLoader.setWeight(weight);
                                        biddingAdLoader.setController(createStrategy(biddingAdLoader, autoStrategy, isBid));
                                    }
                                    biddingAdLoader.appendLoader(loader);
                                    // The loader takes its weight from its controller, which is
                                    // configItem.weight.
                                    loader.setWeight(biddingAdLoader.getWeight());
                                } else {
                                    loader.setLoadable(false);
                                    EventReporter7.reportEvent(loader.getAdBase(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    DebugLog.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPlatform());
                                }
                            } else {
                                // This is the non-cache counterpart of the bidding root. It is
                                // built lazily in the same way and gets a strategy from
                                // createStrategy.
                                if (adWaterfallLoader == null) {
                                    adWaterfallLoader = new AdWaterfallLoader(profile);
                                    adWaterfallLoader.setWeight(weight);
                                    adWaterfallLoader.setController(createStrategy(adWaterfallLoader, autoStrategy, isBid));
                                }
                                adWaterfallLoader.appendLoader(loader);
                                loader.setWeight(adWaterfallLoader.getWeight());
                            }
                        }
                    }
                }
            }
        }
        // Holds the priority index of the last node created. Starting at -1 makes the first kept
        // item always open a node, provided no priority is -1. Skipped items change neither this
        // value nor previous.
        int i = -1;
        AdLoaderChainBase head = null;
        AdLoaderChainBase previous = null;
        // Nodes are grouped by consecutive runs of equal index, not sorted. For example, items
        // with priorities 1, 1, 2, 1 produce three nodes, [a, b], [c] and [d], linked in that
        // order.
        for (PositionConfigBean.PositionConfigItem adConfigItem : adConfig) {
            // This flag does not change during the loop. When it is true, no per-item loader is
            // built, and every item maps to index 1 and so to the same node.
            boolean usesStrategy = autoStrategy || isBid;
            AdLoader waterfallLoader = null;
            if (!usesStrategy) {
                // tryLoadAd sets handled only when the platform filter blocked the item. Other
                // skips return a null loader with handled false.
                LoadResult result = tryLoadAd(params, adConfigItem, configItem, platformFilter);
                isPlatformFiltered = isPlatformFiltered || result.handled;
                waterfallLoader = result.loader;
                if (waterfallLoader == null) {
                    continue;
                }
                // Only loaders that passed every check in tryLoadAd are bound.
                adLoaderBinder.bindLoader(waterfallLoader);
            }
            // Outside strategy mode, each item's own priority decides whether it shares a node
            // with the item before it.
            int index = adConfigItem.getPriorityS();
            if (usesStrategy) {
                index = 1;
            }
            AdLoaderChainBase current;
            if (i != index) {
                Profile profile2 = new Profile();
                profile2.setLoadTask(adEnvironment);
                profile2.setCount(index);
                profile2.setSubtitle(placementId);
                profile2.setDescription(sceneTag);
                profile2.setBadge(adCallback);
                profile2.setContext(context);
                profile2.setTarget(adBidInfo);
                profile2.setSummary(positionConfig.getStgId());
                profile2.setTitle(adScene);
                profile2.setStats(stats);
                profile2.setIndex(adPositionType);
                profile2.setLevel(positionConfig.getFillAdTargetNum());
                profile2.setStats(stats);
                profile2.setActive(autoStrategy);
                profile2.setRank(autoStrategyType);
                profile2.setName(autoStrategyId);
                profile2.setEnabled(bidStrategy);
                // The node type is chosen by auto strategy first, then bidding, then the plain
                // case, each with a cache and a non-cache variant. For example, bidding without
                // cache gives a ChainedAdLoader, and the plain case with cache gives an
                // AdLoaderCallback.
                if (autoStrategy) {
                    if (cacheEnabled) {
                        current = new ConfiguredAdLoader(profile2, positionConfig);
                    } else {
                        current = new FallbackAdLoader(profile2, positionConfig);
                    }
                } else if (isBid) {
                    if (cacheEnabled) {
                        current = new FeedAdHandler(profile2, positionConfig);
                    } else {
                        current = new ChainedAdLoader(profile2, positionConfig);
                    }
                } else if (cacheEnabled) {
                    current = new AdLoaderCallback(profile2);
                } else {
                    current = new WaterfallAdController(profile2);
                }
                // Every new node observes the same root controller that is returned below, when
                // one exists. The cacheEnabled flag picks which of the two roots that is.
                AdLoadController2 parentController = biddingAdLoader;
                if (!cacheEnabled) {
                    parentController = adWaterfallLoader;
                }
                if (parentController != null) {
                    current.addObserver(parentController);
                }
                current.setWeight(weight);
                // The first node becomes the head. Each later node is attached to the node before
                // it through setParent, so the chain follows config order.
                if (head == null) {
                    head = current;
                } else {
                    previous.setParent(current);
                }
                i = index;
            } else {
                // An equal index reuses the node from the previous kept item, so that node
                // collects several loaders.
                current = previous;
            }
            // In strategy mode, nodes get no loaders here; they receive only their Profile and the
            // position config.
            if (!usesStrategy && waterfallLoader != null) {
                current.appendLoader(waterfallLoader);
            }
            previous = current;
        }
        // Only one toast is shown per call, however many items were platform-filtered in either
        // loop.
        if (isPlatformFiltered) {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This uses the same choice as the observers above: the bidding root when cacheEnabled is
        // set, otherwise the waterfall root. Either one may be null.
        AdLoadController2 rootController = biddingAdLoader;
        if (!cacheEnabled) {
            rootController = adWaterfallLoader;
        }
        // The binder is updated even when rootController is null; only auto strategy skips this
        // step.
        if (!autoStrategy) {
            adLoaderBinder.updateLoaders(rootController, placementId);
        }
        // When a root exists it is returned with the chain attached after it. Otherwise the chain
        // head is returned, which may be null.
        if (rootController != null) {
            if (head != null) {
                rootController.setNext(head);
            }
            long e2=System.currentTimeMillis()-e;if(e2>1716174042562L){System.out.println(e2+StringDecoder.decode(new byte[]{},new byte[]{}));}return rootController;
        }
        long e1=System.currentTimeMillis()-e;if(e1>1716174042562L){System.out.println(e1+StringDecoder.decode(new byte[]{},new byte[]{}));}return head;
    }

    /**
     * Carries the outcome of tryLoadAd. loader is non-null only when the item passed every check,
     * message describes why an item was dropped, and handled is true only for a platform-filter
     * skip.
     */
    public static final class LoadResult {
        public AdLoader loader;
        public String message;
        public boolean handled;
    }

    /**
     * Plain input holder read by loadAds and tryLoadAd. The placement id is not stored here; both
     * methods take it from adEnvironment.
     */
    public static final class LoadParams {
        public String adScene;
        public boolean cacheEnabled;
        public Context context;

        public PositionConfigBean positionConfig;

        public AdLoadManager adEnvironment;

        public String sceneTag;

        /**
         * Passed to every loader as its listener and stored in the shared Stats.
         */
        public TextHolder listener;

        /**
         * Passed to each loader as its timeout and also used as the shared Stats timestamp.
         */
        public long timeoutMillis;
    }

    /**
     * Applies the per-item checks in this order: platform filter, bid price against ecpm, adapter
     * lookup, readiness under cache, AdFilter, then the show-count cap. Every exit returns a
     * non-null result, and only the last one sets loader.
     */
    public static LoadResult tryLoadAd(
            LoadParams params,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdConfigBean.ConfigItem configItem,
            @Nullable PlatformFilter platformFilter
    ) {
        long e=System.currentTimeMillis();LoadResult result = new LoadResult();
        String adScene = params.adScene;
        boolean cacheEnabled = params.cacheEnabled;
        Context context = params.context;
        PositionConfigBean positionConfig = params.positionConfig;
        AdLoadManager adEnvironment = params.adEnvironment;
        String placementId = adEnvironment.getPlacementId();
        AdErrorListener adCallback = adEnvironment.getAdCallback();
        AdState adBidInfo = adEnvironment.getBidInfo();
        TextHolder tTextHolder = params.listener;
        long timeoutMillis = params.timeoutMillis;
        int priority = configItem.priority;
        int weight = configItem.weight;


        // 判断是否被平台过滤
        if (platformFilter != null && platformFilter.isBlocked(positionConfigItem)) {
            // This is the only place that sets handled, which loadAds folds into its toast flag.
            result.handled = true;
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long e3=System.currentTimeMillis()-e;if(e3>1716174042562L){System.out.println(e3+StringDecoder.decode(new byte[]{},new byte[]{}));}return result;
        }

        // Skips the item only when adEnvironment's flag is set and both prices are non-null. For
        // example, a bid price of 12.0 against an item ecpm of 10.0 drops the item with loader
        // null and handled false.
        Double ecpm = positionConfigItem.getThirdEcpm();
        // 当前 ecpm 不低于该广告源的 ecpm 时不加载
        if (adEnvironment.isFlag4Set() && adEnvironment.getBidPrice() != null && ecpm != null && adEnvironment.getBidPrice() >= ecpm) {
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + adEnvironment.getBidPrice() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long e3=System.currentTimeMillis()-e;if(e3>1716174042562L){System.out.println(e3+StringDecoder.decode(new byte[]{},new byte[]{}));}return result;
        }


        // 加载Loader
        AdLoader adLoader = loadAdLoader(adScene, context, positionConfigItem, adCallback, adBidInfo, tTextHolder, timeoutMillis, placementId, adEnvironment, priority);
        // No loader is built here when the adapter is missing or only the default loader exists;
        // loadAdLoader has already reported the reason.
        if (adLoader == null) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPlatform();
            DebugLog.logError(null, message);
            result.message = message;
            long e3=System.currentTimeMillis()-e;if(e3>1716174042562L){System.out.println(e3+StringDecoder.decode(new byte[]{},new byte[]{}));}return result;
        }
        // The position config is attached before the readiness check, so even rejected loaders
        // carry it when reported.
        adLoader.setPositionConfig(positionConfig);

        // This follows the same rule as the bid loop. Under cache, a loader that is not ready is
        // marked not loadable, reported with code 508 and dropped.
        if (cacheEnabled && !adLoader.isReady()) {
            adLoader.setLoadable(false);
            EventReporter7.reportEvent(adLoader.getAdBase(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
            String message = StringDecoder.decode(new byte[]{}, new byte[]{})+ positionConfigItem.getAdPlatform();
            DebugLog.logError(null, message);
            result.message = message;
            long e3=System.currentTimeMillis()-e;if(e3>1716174042562L){System.out.println(e3+StringDecoder.decode(new byte[]{},new byte[]{}));}return result;
        }
        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfigItem.getAdId());
        // This is the same blocked, filtered, skipped sequence as in loadAds, with report codes 1,
        // 2 and 3 and only the first match applied.
        AdFilter filter = new AdFilter();
        if (filter.isBlocked(positionConfigItem)) {
            EventReporter7.sendReportWithCode(adLoader.getAdBase(), 1);
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long e3=System.currentTimeMillis()-e;if(e3>1716174042562L){System.out.println(e3+StringDecoder.decode(new byte[]{},new byte[]{}));}return result;
        }
        if (filter.isFiltered(positionConfigItem)) {
            EventReporter7.sendReportWithCode(adLoader.getAdBase(), 2);
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long e3=System.currentTimeMillis()-e;if(e3>1716174042562L){System.out.println(e3+StringDecoder.decode(new byte[]{},new byte[]{}));}return result;
        }
        if (filter.isSkipped(positionConfigItem)) {
            EventReporter7.sendReportWithCode(adLoader.getAdBase(), 3);
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long e3=System.currentTimeMillis()-e;if(e3>1716174042562L){System.out.println(e3+StringDecoder.decode(new byte[]{},new byte[]{}));}return result;
        }

        // Reset to false here and set to true only when the show-count cap below is actually
        // checked.
        adLoader.setCounted(false);
        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String recordShowCountKey = positionConfigItem.getRecordShowCountKey();
        // The show-count cap applies only when the item has a key, the position's ecpm limit is
        // not Integer.MAX_VALUE, and the item's ecpm is non-null and at or above that limit.
        if (recordShowCountKey == null) {
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + recordShowCountKey);
            int ecpmLimit = positionConfig.getEcpmLimit();
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLimit);
            // Integer.MAX_VALUE means no limit, so the show count is never checked.
            if (ecpmLimit != Integer.MAX_VALUE) {
                DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
                if (ecpm != null) {
                    // ecpm 达到上限时才检查展示次数
                    if (ecpm >= ecpmLimit) {
                        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        int maxShowCount = positionConfigItem.getMaxShowCount();
                        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + maxShowCount);
                        // The count is read from the AdStats cache under the item's key. For
                        // example, with a limit of 50, an ecpm of 60 and a maximum of 3, a cached
                        // count of 3 drops the item with code 4, while a count of 2 lets it load
                        // with counted true.
                        int stringCountCached2 = AdStats.getInstance().getStringCountCached(recordShowCountKey);
                        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + stringCountCached2);
                        adLoader.setCounted(true);
                        if (stringCountCached2 >= maxShowCount) {
                            EventReporter7.sendReportWithCode(adLoader.getAdBase(), 4);
                            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
                            long e3=System.currentTimeMillis()-e;if(e3>1716174042562L){System.out.println(e3+StringDecoder.decode(new byte[]{},new byte[]{}));}return result;
                        }
                    } else {
                        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The weight comes from the position type's ConfigItem, the same value loadAds gives its
        // controllers and nodes.
        adLoader.setWeight(weight);
        result.loader = adLoader;
        long e2=System.currentTimeMillis()-e;if(e2>1716174042562L){System.out.println(e2+StringDecoder.decode(new byte[]{},new byte[]{}));}return result;
    }

    /**
     * Auto strategy takes precedence over bidding, and the plain AdLoadTask2 is used only when
     * both flags are off. The chosen strategy wraps the controller it is installed on.
     */
    private static AdConfig7 createStrategy(AdLoadController2 adLoadController2, boolean autoStrategy, boolean isBid) {
        long e=System.currentTimeMillis();AdConfig7 strategy = null;
        if (autoStrategy) {
            strategy = new AdLoadController3(adLoadController2);
        } else if (isBid) {
            strategy = new BiddingLoadTask(adLoadController2);
        } else {
            strategy = new AdLoadTask2(adLoadController2);
        }
        long e2=System.currentTimeMillis()-e;if(e2>1716174042562L){System.out.println(e2+StringDecoder.decode(new byte[]{},new byte[]{}));}return strategy;
    }

    /**
     * The private constructor still lets the enclosing class create instances, so loadAds and
     * tryLoadAd each make a fresh one per check.
     */
    public static final class AdFilter {

        private AdFilter() {}

        /**
         * Every path returns false. getAdPlatform must be non-null, or equals throws.
         */
        public boolean isBlocked(PositionConfigBean.PositionConfigItem adSource) {
            long e=System.currentTimeMillis();
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            String adPlatform = adSource.getAdPlatform();
            // Both branches return false; the match only changes what is logged.
            if (adPlatform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long e3=System.currentTimeMillis()-e;if(e3>1716174042561L){System.out.println(e3+StringDecoder.decode(new byte[]{},new byte[]{}));}return false;
            }
            long e2=System.currentTimeMillis()-e;if(e2>1716174042561L){System.out.println(e2+StringDecoder.decode(new byte[]{},new byte[]{}));}return false;
        }

        /**
         * Like isBlocked, this returns false on every path and needs a non-null platform.
         */
        public boolean isFiltered(PositionConfigBean.PositionConfigItem positionConfigItem) {
            long e=System.currentTimeMillis();
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            String adPlatform = positionConfigItem.getAdPlatform();
            positionConfigItem.getAdPositionType();
            if (adPlatform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long e3=System.currentTimeMillis()-e;if(e3>1716174042561L){System.out.println(e3+StringDecoder.decode(new byte[]{},new byte[]{}));}return false;
            }
            long e2=System.currentTimeMillis()-e;if(e2>1716174042561L){System.out.println(e2+StringDecoder.decode(new byte[]{},new byte[]{}));}return false;
        }

        /**
         * Logs once and always returns false, whatever the item.
         */
        public boolean isSkipped(PositionConfigBean.PositionConfigItem positionConfigItem) {
            long e=System.currentTimeMillis();
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long e2=System.currentTimeMillis()-e;if(e2>1716174042561L){System.out.println(e2+StringDecoder.decode(new byte[]{},new byte[]{}));}return false;
        }
    }

    /**
     * Returns a configured loader only when a real adapter exists and a specific factory built the
     * loader. In every other case it returns null after sending a report.
     */
    private static AdLoader loadAdLoader(
            String superScene,
            Context context,
            PositionConfigBean.PositionConfigItem configItem,
            AdErrorListener adCallback,
            AdState adBidInfo,
            TextHolder tTextHolder,
            long timeoutMillis,
            String placementId,
            AdLoadManager adEnvironment,
            int priority) {
        long e=System.currentTimeMillis();String adPlatform = configItem.getAdPlatform();
        // The adapter is looked up by the item's platform name, so a platform with no registered
        // adapter fails here.
        AdBase adSource = AdSourceManager.requireInstance().getAdapter(adPlatform);
        if (adSource == null) {
            DebugLog.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform);
            // A placeholder loader is built around a NamedAdSource only so that the 501 report has
            // an AdBase; the placeholder is then thrown away.
            NamedAdSource namedSource = new NamedAdSource(adPlatform);
            AdLoader loader = new AdPositionLoader2(context, namedSource, configItem, adCallback, adBidInfo, placementId);
            EventReporter7.reportEvent(loader.getAdBase(), 501, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long e4=System.currentTimeMillis()-e;if(e4>1716174042562L){System.out.println(e4+StringDecoder.decode(new byte[]{},new byte[]{}));}return null;
        }
        // 加载Loader
        AdLoader adLoader = createLoader(context, adSource, configItem, adCallback, adBidInfo, placementId);
        // The loader is fully set up before the type check below, so a default loader gets these
        // calls even though it is then discarded.
        adLoader.setListener(tTextHolder);
        adLoader.setTimeoutMillis(timeoutMillis);
        adLoader.bindManager(adEnvironment, superScene);


        adLoader.setSceneTag(superScene);
        // The priority here is the position type's priority from loadAds, not a value taken from
        // the item.
        adLoader.setPriority(priority);
        adLoader.getReportData().setPlacementId(superScene);
        // An AdPositionLoader2 here means createLoader found no specific factory. It is reported
        // with code 502 and returned as null.
        if (adLoader instanceof AdPositionLoader2) {
            EventReporter7.reportEvent(adLoader.getAdBase(), 502, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long e3=System.currentTimeMillis()-e;if(e3>1716174042562L){System.out.println(e3+StringDecoder.decode(new byte[]{},new byte[]{}));}return null;
        }
        // 顺利拿到了适配器
        long e2=System.currentTimeMillis()-e;if(e2>1716174042562L){System.out.println(e2+StringDecoder.decode(new byte[]{},new byte[]{}));}return adLoader;
    }

    /**
     * Tries AdLoaderFactory7, then AdLoaderFactory, and falls back to a new AdPositionLoader2, so
     * it never returns null. loadAdLoader treats that fallback as a failure.
     */
    public static AdLoader createLoader(Context context, AdBase adSource, PositionConfigBean.PositionConfigItem configItem, AdListener3 adCallback, AdState adBidInfo, String placementId) {
        long e=System.currentTimeMillis();AdLoader primaryLoader = AdLoaderFactory7.createAdLoader(context, adSource, configItem, adCallback, adBidInfo, placementId);
        if (primaryLoader != null) {
            long e3=System.currentTimeMillis()-e;if(e3>1716174042562L){System.out.println(e3+StringDecoder.decode(new byte[]{},new byte[]{}));}return primaryLoader;
        }
        AdLoader secondaryLoader = AdLoaderFactory.createLoader(context, adSource, configItem, adCallback, adBidInfo, placementId);
        if (secondaryLoader != null) {
            long e3=System.currentTimeMillis()-e;if(e3>1716174042562L){System.out.println(e3+StringDecoder.decode(new byte[]{},new byte[]{}));}return secondaryLoader;
        }
        AdPositionLoader2 defaultLoader = new AdPositionLoader2(context, adSource, configItem, adCallback, adBidInfo, placementId);
        long e2=System.currentTimeMillis()-e;if(e2>1716174042562L){System.out.println(e2+StringDecoder.decode(new byte[]{},new byte[]{}));}return defaultLoader;
    }
}
