/*
 * An abstract ad manager that fetches candidate ad sources through adRequester and hands them to a
 * LoadStrategy2, which then decides which loaders may run and in what order. onResume resets the
 * strategy and log tags, then returns early if shouldStop or isDisabled holds; otherwise it
 * requests candidates asynchronously. The callback stores the list and calls prepareLoad, which
 * either pauses when nothing is available or starts the strategy's default run from head. The
 * loader lifecycle hooks notify the strategy both before and after the superclass handling.
 * release tears down the strategy and drops the candidate list.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public abstract class BatchAdLoader extends AbstractAdManager {
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public AdPositionHandler adRequester;
    public long refreshInterval;
    /**
     * Built once in the constructor as an AdLoaderManager holding a back-reference to this
     * manager.
     */
    public final LoadStrategy2 loadStrategy;
    /**
     * Null until the first load callback and again after release; isEmpty treats null the same as
     * an empty list.
     */
    public List<AdCandidate> loaderList2;
    public String positionId;

    public abstract boolean isValid();

    public abstract boolean isDisabled();

    public BatchAdLoader(Profile profile, PositionConfigBean bpStrategyInfo) {
        super(profile);
        done = true;
        loadStrategy = new AdLoaderManager(this);
    }

    /** 竞价回来的广告位配置交给排候选的一方。 */
    public void setPositionConfig(PositionConfigBean positionConfig) {
        // adRequester is not assigned in this class, so it must be set before this is called.
        adRequester.setPositionConfig(positionConfig);
    }

    /** 竞价请求用去的时间。 */
    public void setRefreshInterval(long refreshInterval) {
        this.refreshInterval = refreshInterval;
    }

    public void resetLoaders() {
        loadStrategy.reset();
        loadStrategy.setTags(logTag, label, getLogTag());
        adRequester.setLogInfo(getLogTag(), label);
    }

    public String getLogTag() {
        return LOG_TAG;
    }

    @Override
    public boolean isCountNotMax() {
        // True only after finishSetup has marked the strategy selected and sortOrder exceeds 1;
        // with sortOrder 1 it stays false even after selection.
        return loadStrategy.isSelected() && sortOrder > 1;
    }

    @Override
    public void onResume() {
        DebugLog.logDebugChunked(logTag, label + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The reset runs before the stop and disabled checks, so even an aborted resume leaves the
        // strategy cleared and re-tagged.
        resetLoaders();
        if (shouldStop()) {
            return;
        }
        if (isDisabled()) {
            DebugLog.logWarning(logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // For a disabled position, elapsed time is reported (a no-op unless overridden) and
            // the manager pauses without requesting ads.
            reportElapsedTime();
            onPause();
            return;
        }

        adRequester.loadAds(new ResultCallback<List<AdCandidate>>() {
            @Override
            public void onResult(List<AdCandidate> list) {
                handleLoadedList(list);
            }
        });
    }

    private void handleLoadedList(List list) {
        // The list is stored before prepareLoad runs because prepareLoad's isEmpty check reads
        // loaderList2.
        loaderList2 = list;
        loadStrategy.setLoaders(list);
        prepareLoad();
    }

    @Override
    public void finishSetup() {
        loadStrategy.markSelected();
    }

    @Override
    public void onFillRequested() {
        // isCacheValid only reflects DebugLog.isEnabled, so this block just dumps each loader from
        // head along the getNext chain, plus the current loader, before normal fill handling.
        if (isCacheValid()) {
            DebugLog.logDebugChunked(getLogTag(), label + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLoader loader = head;
            while (loader != null) {
                String description = loadStrategy.describeLoader(loader);
                DebugLog.logDebugChunked(getLogTag(), label + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + description);
                loader = loader.getNext();
            }
            if (currentLoader != null) {
                DebugLog.logInfo(getLogTag(), label + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getStatus() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            DebugLog.logDebugChunked(getLogTag(), label + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.onFillRequested();
    }

    public boolean shouldStop() {
        return false;
    }

    public void reportElapsedTime() {
    }

    public void prepareLoad() {
        // Once released, a late load callback does nothing.
        if (released) {
            return;
        }
        loaderList.clear();

        if (this.isEmpty()) {

            DebugLog.logDebugChunked(logTag, this.label + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.onPause();
        } else {
            log.append(positionId).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            this.loadStrategy.startDefault();

            // The chain's first candidate is set only after startDefault has run.
            loaderChain.firstCandidate = this.head;

        }
    }


    @Override
    public void scheduleDelayedLoad() {

    }

    @Override
    public void loadAdapter(AdLoader loader) {
        // The strategy is notified on both sides of the superclass step, with false here and true
        // in onLoaderLoaded.
        loadStrategy.onLoadCompleted(loader, false);

        super.loadAdapter(loader);

        loadStrategy.dispatchLoader(loader, false);
    }

    @Override
    public boolean canReachLoader(AdLoader loader) {
        return loadStrategy.canLoad(loader);
    }

    @Override
    public boolean isLoaderReady(AdLoader loader) {
        // A loader counts as ready if either the superclass check or the loader itself says so.
        return super.isLoaderReady(loader) || loader.isReady();
    }

    @Override
    public void onLoaderLoaded(AdLoader loader) {
        loadStrategy.onLoadCompleted(loader, true);

        super.onLoaderLoaded(loader);

        loadStrategy.dispatchLoader(loader, true);

    }

    @Override
    public void reportResult(AdLoader loader) {
        // Only this branch forwards to the strategy: selected, sortOrder 3, weight 2 goes here;
        // weight 5 falls to the final else and is only logged; sortOrder 1 with weight 2 logs in
        // the middle branch.
        if (config.getWeight() < sortOrder && loadStrategy.isSelected()) {
            DebugLog.logInfoBlock(logTag, label + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sortOrder + StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadStrategy.onLoaderEvent(loader, config.getWeight());
        } else if (!loadStrategy.isSelected() || sortOrder <= 1 || config.getWeight() < sortOrder) {
            if (loadStrategy.isSelected() && sortOrder <= 1) {
                DebugLog.logInfo(logTag, label + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            DebugLog.logInfoBlock(logTag, label + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sortOrder + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isEmpty() {
        // Empty if the superclass says so or no candidates have arrived.
        return super.isEmpty() || loaderList2 == null || loaderList2.size() == 0;
    }

    public boolean isCacheValid() {
        return DebugLog.isEnabled();
    }

    @Override
    public boolean isHigherPriority(AdLoader loader, AdLoader other) {
        return loadStrategy.isBefore(loader, other);
    }

    @Override
    public void clearHead(boolean isSuccess) {

    }

    @Override
    public void release() {
        super.release();
        // The strategy is destroyed after the superclass release, and the candidate list is
        // cleared so isEmpty reports true afterwards.
        loadStrategy.destroy();
        loaderList2 = null;
    }
}
