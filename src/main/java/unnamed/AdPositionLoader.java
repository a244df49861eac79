/*
 * Builds a list of ad candidates from a position config, ranks them by eCPM and attaches a loader
 * to each one the factory can create, then hands the result to a callback. loadAds hands
 * loadAndDispatch to HandlerUtils.executeTask. That step calls buildCandidates, then sortAds, then
 * rankByPrice, then fetchAds, and posts the list through HandlerUtils.runOnMainThreadNow. fetchAds
 * shares one LoadParams and one config item across all candidates and registers each loader with
 * adContext. positionConfig must be non-null before a load starts, and setLogInfo supplies the tag
 * and prefix every log line uses.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdPositionLoader implements AdPositionHandler {

    /**
     * Null until setLogInfo runs, so earlier log calls get a null tag.
     */
    public String logTag;
    /**
     * Null until setLogInfo runs; string concatenation then prints it as "null".
     */
    public String logPrefix;
    /**
     * Supplies the ad type, adapter name, unit id, context, placement and config for each load,
     * and collects every loader built through appendLoader.
     */
    public AdLoaderChainBase adContext;
    public Profile loaderFactory;

    /**
     * Read by buildCandidates and copied into each LoadParams; buildCandidates dereferences it
     * without a null check.
     */
    public PositionConfigBean positionConfig;
    /**
     * Copied into LoadParams.cacheEnabled by createParams.
     */
    public boolean autoLoad;

    public AdPositionLoader(AdLoaderChainBase algoBase, PositionConfigBean positionConfig, Profile loaderFactory, boolean autoLoad) {
        this.autoLoad = autoLoad;
        this.positionConfig = positionConfig;
        this.adContext = algoBase;
        this.loaderFactory = loaderFactory;
    }

    @Override
    public List<AdCandidate> fetchAds(List<AdCandidate> adCandidates) {
        long start_time = System.currentTimeMillis();
        DebugLog.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
        AdLoaderBinder adLoaderBinder;
        List<AdCandidate> loadAdItems = new ArrayList<>();

        // Looked up once per call by ad type and reused for every candidate.
        AdConfigBean.ConfigItem configItem = AdConfigManager2.getInstance().getConfigItem(adContext.getAdType());
        // Built only in debug builds; otherwise null is passed, which buildLoaderResult accepts as
        // a @Nullable filter.
        PlatformBlockFilter blockFilter = AppSdk.isDebugBuild() ? new PlatformBlockFilter() : null;
        adLoaderBinder = new AdLoaderBinder(adContext.getAdapterName());
        // One params object is shared by every tryLoadAd call in this loop.
        AdLoaderFactory5.LoadParams loadParams = this.createParams();
        boolean hasAlert = false;
        for (AdCandidate adCandidate : adCandidates) {

            // 拼一条广告
            AdLoaderFactory5.LoadResult loadResult = this.buildLoaderResult(adCandidate.item, configItem, loadParams, blockFilter);
            // The flags are ORed together, so several handled results still produce only one toast
            // after the loop.
            hasAlert |= loadResult.handled;
            AdLoader adLoader = loadResult.loader;
            // A candidate with no loader is dropped, so the returned list can be shorter than the
            // input, but it keeps the input order.
            if (adLoader == null) continue;

            // The loader must be bound first so that it carries the candidate's rank and ad.loader
            // is non-null in the debug loop below.
            this.bindLoader(adCandidate, adLoader);
            loadAdItems.add(adCandidate);
            adLoaderBinder.bindLoader(adLoader);
            adContext.appendLoader(adLoader);
        }

        if (hasAlert) {
            ToastUtil2.showToast(AppSdk.getApplication(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        // Runs only when debug logging is on and at least one candidate got a loader.
        if (DebugLog.isEnabled() && loadAdItems.size() > 0) {

            for (AdCandidate ad : loadAdItems) {
                DebugLog.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + ad.item.getAdId() + StringDecoder.decode(new byte[] {}, new byte[] {}) + ad.loader.getSource() + StringDecoder.decode(new byte[] {}, new byte[] {}) + ad.loader.rank + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        // Callers get a read-only view, so they cannot add or remove entries in the list this
        // method built.
        final List<AdCandidate> unmodifiable = Collections.unmodifiableList(loadAdItems);
        logAds(unmodifiable);
        long end_time = System.currentTimeMillis();
        if (end_time - start_time > 1716174042580L)
            System.out.println((end_time - start_time) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return unmodifiable;
    }


    /**
     * Builds a fresh params object on each call from adContext and this loader's current
     * positionConfig and autoLoad values.
     */
    public AdLoaderFactory5.LoadParams createParams() {
        long start_time = System.currentTimeMillis();
        final AdLoaderFactory5.LoadParams loadParams;
        loadParams = new AdLoaderFactory5.LoadParams();
        loadParams.adScene = adContext.unitId;
        loadParams.cacheEnabled = autoLoad;
        loadParams.context = adContext.context;
        loadParams.positionConfig = this.positionConfig;
        loadParams.adEnvironment = adContext.placement;
        loadParams.listener = adContext.config.getLink();
        // The timeout is taken from the config's getTimestamp value.
        loadParams.timeoutMillis = adContext.config.getTimestamp();
        long end_time = System.currentTimeMillis();
        if (end_time - start_time > 1716174042580L)
            System.out.println((end_time - start_time) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return loadParams;
    }

    /**
     * Passes the work to AdLoaderFactory5.tryLoadAd; both branches return the same result, and the
     * no-loader branch only adds a debug log.
     */
    public AdLoaderFactory5.LoadResult buildLoaderResult(PositionConfigBean.PositionConfigItem adConfigItem, AdConfigBean.ConfigItem configItem, AdLoaderFactory5.LoadParams elementParams, @Nullable PlatformFilter filter) {
        long start_time = System.currentTimeMillis();
        AdLoaderFactory5.LoadResult loadResult = AdLoaderFactory5.tryLoadAd(elementParams, adConfigItem, configItem, filter);
        if (loadResult.loader == null) {
            // A reason is logged only when the factory gave a non-empty message.
            if (!TextUtils.isEmpty(loadResult.message)) {
                DebugLog.logDebugChunked(logTag, logPrefix + loadResult.message);
            }
            long end_time = System.currentTimeMillis();
            if (end_time - start_time > 1716174042580L)
                System.out.println((end_time - start_time) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return loadResult;
        }
        long end_time = System.currentTimeMillis();
        if (end_time - start_time > 1716174042580L)
            System.out.println((end_time - start_time) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return loadResult;
    }

    /**
     * Copies the rank set by rankByPrice onto the loader and links the candidate to it, so it must
     * run after ranking.
     */
    public void bindLoader(AdCandidate adCandidate, AdLoader adLoader) {
        long start_time = System.currentTimeMillis();
        adLoader.rank = adCandidate.rank;
        adCandidate.loader = adLoader;
        long end_time = System.currentTimeMillis();
        if (end_time - start_time > 1716174042580L)
            System.out.println((end_time - start_time) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public void setPositionConfig(PositionConfigBean positionConfig) {
        long start_time = System.currentTimeMillis();
        this.positionConfig = positionConfig;
        long end_time = System.currentTimeMillis();
        if (end_time - start_time > 1716174042579L)
            System.out.println((end_time - start_time) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public void loadAds(@MainThread ResultCallback<List<AdCandidate>> callback) {
        long start_time = System.currentTimeMillis();
        HandlerUtils.executeTask(() -> loadAndDispatch(callback));
        long end_time = System.currentTimeMillis();
        if (end_time - start_time > 1716174042579L)
            System.out.println((end_time - start_time) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    private void loadAndDispatch(ResultCallback callback) {
        long start_time = System.currentTimeMillis();
        DebugLog.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
        // The order matters: rankByPrice gives equal prices the same rank only when they sit next
        // to each other, which the descending sort guarantees.
        List<AdCandidate> adCandidates = this.rankByPrice(this.sortAds(this.buildCandidates(), new EcpmComparator()));

        DebugLog.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + adCandidates.size());
        final List<AdCandidate> loadedAds = this.fetchAds(adCandidates);
        HandlerUtils.runOnMainThreadNow(() -> {
            long start_time1 = System.currentTimeMillis();
            callback.onResult(loadedAds);
            long end_time1 = System.currentTimeMillis();
            if (end_time1 - start_time1 > 1716174042580L)
                System.out.println((end_time1 - start_time1) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        });
        long end_time = System.currentTimeMillis();
        if (end_time - start_time > 1716174042580L)
            System.out.println((end_time - start_time) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public List<AdCandidate> sortAds(List<AdCandidate> adCandidates, Comparator<AdCandidate> comparator) {
        long start_time = System.currentTimeMillis();
        Collections.sort(adCandidates, new EcpmComparator());
        long end_time = System.currentTimeMillis();
        if (end_time - start_time > 1716174042580L)
            System.out.println((end_time - start_time) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return adCandidates;
    }

    @Override
    public List<AdCandidate> buildCandidates() {
        long start_time = System.currentTimeMillis();

        final List<AdCandidate> candidates = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> list = positionConfig.getAdConfig();
        if (list != null && list.size() > 0) for (PositionConfigBean.PositionConfigItem configItem : list) {
            final AdCandidate adCandidate = new AdCandidate();
            adCandidate.item = configItem;
            candidates.add(adCandidate);
        }
        long end_time = System.currentTimeMillis();
        if (end_time - start_time > 1716174042580L)
            System.out.println((end_time - start_time) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return candidates;
    }

    @Override
    public List<AdCandidate> rankByPrice(List<AdCandidate> adCandidates) {
        long start_time = System.currentTimeMillis();
        int rank = 0;
        double ecpm = -999.0D;
        for (AdCandidate adCandidate : adCandidates) {
            double price = adCandidate.item.getEcpmPrice();
            if (ecpm != price) {
                rank += 1;
            }

            adCandidate.rank = rank;
            if (DebugLog.isEnabled())
                DebugLog.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + adCandidate.item.getAdId() + StringDecoder.decode(new byte[] {}, new byte[] {}) + price + StringDecoder.decode(new byte[] {}, new byte[] {}) + rank);
            // Remembers this price so the next candidate can tell whether its price differs and
            // needs a new rank.
            ecpm = price;
        }
        long end_time = System.currentTimeMillis();
        if (end_time - start_time > 1716174042580L)
            System.out.println((end_time - start_time) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return adCandidates;
    }

    /**
     * Writes a single debug line; the list's entries are not read.
     */
    public void logAds(List<AdCandidate> adCandidates) {
        long start_time = System.currentTimeMillis();
        DebugLog.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));

        long end_time = System.currentTimeMillis();
        if (end_time - start_time > 1716174042580L)
            System.out.println((end_time - start_time) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public void setLogInfo(String logTag, String logPrefix) {
        long start_time = System.currentTimeMillis();
        this.logPrefix = logPrefix;
        this.logTag = logTag;
        long end_time = System.currentTimeMillis();
        if (end_time - start_time > 1716174042579L)
            System.out.println((end_time - start_time) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * A raw Comparator: compare casts both arguments to AdCandidate, so any other type throws
     * ClassCastException.
     */
    public static final class EcpmComparator implements Comparator {

        /**
         * Orders by price with the arguments swapped, so higher prices come first. For 2.0 against
         * 5.0, Double.compare(5.0, 2.0) is positive, which puts 5.0 ahead. NaN counts as the
         * greatest value, so it sorts first.
         */
        public int comparePrice(AdCandidate ca, AdCandidate cb) {
            long start_time = System.currentTimeMillis();

            double da = ca.item.getEcpmPrice();
            double db = cb.item.getEcpmPrice();
            // Both prices are read before this identity check, so a null item throws even when ca
            // and cb are the same object.
            if (ca == cb) {
                long end_time = System.currentTimeMillis();
                if (end_time - start_time > 1716174042579L)
                    System.out.println((end_time - start_time) + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return 0;
            }

            int n = Double.compare(db, da);
            long end_time = System.currentTimeMillis();
            if (end_time - start_time > 1716174042579L)
                System.out.println((end_time - start_time) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return n;
        }

        @Override
        public int compare(Object o1, Object o2) {
            long start_time = System.currentTimeMillis();
            int comparePrice = comparePrice((AdCandidate) o1, (AdCandidate) o2);
            long end_time = System.currentTimeMillis();
            if (end_time - start_time > 1716174042579L)
                System.out.println((end_time - start_time) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return comparePrice;
        }
    }
}
