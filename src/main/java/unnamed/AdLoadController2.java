/*
 * Coordinates loading for one ad position. Loaders are linked into a doubly linked chain held in
 * the inherited loaderList and head, and further waterfall layers hang off next and are walked
 * through each layer's parent link. Timing decisions go to the AdConfig7 strategy, whose runnables
 * and finish callbacks are posted to a main-looper Handler, so onPause can drop every pending post
 * at once. Results come back through loaderReady and update, which pass control to the strategy's
 * finishLoad or onError. startSession resets the failure and timeout flags that shouldStopLoading
 * and isFinished read.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.UUID;

/**
 * 广告位加载的总控：握着缓存池里取出的加载器链，后面接着按优先级分层的瀑布流（{@link #next}），
 * 按加载策略（{@link AdConfig7}）安排加载、在层与层之间回退，给展示挑出报价最高的加载器。
 * 子类：AdWaterfallLoader（瀑布流）、BiddingAdLoader（竞价）。
 */
public abstract class AdLoadController2 extends AdLoaderChainBase implements Observer {

    /** 瀑布流的第一层 */
    public AdLoaderChainBase next;
    /**
     * May be null: every use copies it to a local and checks for null first, so a controller
     * without a strategy simply does nothing when asked to load, finish or resume.
     */
    public AdConfig7 controller;
    public AdListener3 adListener;
    /**
     * Both fields capture the inherited placement once, at construction; findFallback and
     * findLoaderPair pass manager to AdLoaderSelector, while getLoadManager reads getPlacement()
     * instead.
     */
    public final AdLoadManager manager;
    public final AdLoadManager loadManager;
    /**
     * Bound to the main looper, so strategy runnables and onFinish always run on the main thread;
     * the handler belongs to this instance, so onPause clearing it does not touch other
     * controllers.
     */
    public final Handler loaderMessageHandler = new Handler(Looper.getMainLooper());
    /**
     * detachAndLog appends each released loader's describe() text here; startSession(true) empties
     * it, while startSession(false), used by onResume, keeps the log across resumes.
     */
    public final StringBuilder traceLog = new StringBuilder();
    public final String unitName;
    public final String positionId;
    public String name;
    public String tag;
    public String prefix;
    public String logPrefix;
    public String tagSuffix = "";
    public String sessionId;
    public String exposureKey;
    public Object loadParams;
    public Object sceneParams;
    public AdLoader firstLoader;
    /**
     * Set by AdLoaderBinder.updateLoaders to the first loader bound while the chain was built, or
     * null when none were bound.
     */
    public AdLoader headLoader;
    public boolean verbose;
    public boolean logEnabled;
    public boolean autoRefresh;
    public boolean fallbackEnabled;
    public boolean cacheEnabled2;
    /**
     * Set by dispatchError and cleared by startSession; both isFinished and shouldStopLoading
     * treat it as the end of loading.
     */
    public boolean loadFailed;
    /**
     * Cleared by startSession; shouldStopLoading treats it as a stop, but isFinished does not
     * count it as finished.
     */
    public boolean timeoutReached;
    public boolean preload;
    /**
     * When false, scheduleTask returns without posting the strategy's onFinish.
     */
    public boolean scheduleTaskEnabled = true;
    public boolean pairSelectionEnabled;

    /**
     * super(profile) must run first because every field set here is copied from values the
     * superclass holds; the aliases in each group (unitName, positionId, exposureKey; prefix,
     * logPrefix; verbose, logEnabled; manager, loadManager) start with the same value.
     */
    public AdLoadController2(Profile profile) {
        super(profile);
        manager = placement;
        loadManager = manager;
        unitName = unitId;
        positionId = unitId;
        name = adapterName;
        tag = logTag;
        prefix = label;
        logPrefix = label;
        exposureKey = unitId;
        verbose = notifyEnabled;
        logEnabled = notifyEnabled;
    }

    public void setController(AdConfig7 controller) {
        this.controller = controller;
    }

    public void setNext(AdLoaderChainBase next) {
        this.next = next;
    }

    public AdLoaderChainBase getNext() {
        return next;
    }

    public AdLoadManager getLoadManager() {
        return getPlacement();
    }

    /** 开始一次加载会话 */
    public void startSession(boolean fromStart) {
        // Each session gets a fresh random id, so results from an earlier session can be told
        // apart from the current one.
        sessionId = UUID.randomUUID().toString();
        loadFailed = false;
        timeoutReached = false;
        loaded = false;
        startTime = System.currentTimeMillis();
        // fromStart true starts a clean trace; onResume passes false so the trace keeps what
        // earlier sessions logged.
        if (fromStart) {
            traceLog.setLength(0);
        }
    }

    /** 交给加载策略：下一轮加载 */
    public void scheduleLoad() {
        // Reads the field once into a local so the null check and the call use the same strategy
        // even if setController runs in between.
        AdConfig7 strategy = controller;
        if (strategy != null) {
            Runnable task = strategy.createLoadRunnable();
            // createLoadRunnable may return null, in which case nothing is posted and no load
            // happens this round.
            if (task != null) {
                loaderMessageHandler.post(task);
            }
        }
    }

    /** 交给加载策略：结束本轮 */
    public void scheduleTask() {
        if (!scheduleTaskEnabled) {
            return;
        }
        AdConfig7 strategy = controller;
        if (strategy != null) {
            // The method reference binds the current strategy when posting, so a later
            // setController does not redirect this pending onFinish.
            loaderMessageHandler.post(strategy::onFinish);
        }
    }

    /**
     * A timeout or a failure stops further loading; isFinished differs in that it ignores timeouts
     * and asks the superclass isDone instead.
     */
    public boolean shouldStopLoading() {
        return timeoutReached || loadFailed;
    }

    public boolean isFinished() {
        return isDone() || loadFailed;
    }

    public boolean isChainReady() {
        return isReady();
    }

    public boolean isFeatureEnabled() {
        return AdConfigManager2.isFeatureEnabled();
    }

    /** 链上与瀑布流各层中报价最高的已加载加载器 */
    public AdLoader findBestLoader() {
        AdLoader best = null;
        // Iterates a copy so loaders added or removed during isReady or getEcpm calls do not break
        // the loop; the strict comparison keeps the earlier loader on a tie, e.g. ready prices 5,
        // 8, 8 pick the first 8.
        for (AdLoader loader : new ArrayList<>(loaderList)) {
            if (loader.isReady() && (best == null || loader.getEcpm() > best.getEcpm())) {
                best = loader;
            }
        }
        // Each waterfall layer contributes only its first active loader, and must beat the best
        // found so far; the result is null when nothing anywhere is ready.
        for (AdLoaderChainBase chain = next; chain != null; chain = chain.parent) {
            AdLoader candidate = chain.getFirstActiveLoader();
            if (candidate != null && candidate.isReady() && (best == null || candidate.getEcpm() > best.getEcpm())) {
                best = candidate;
            }
        }
        return best;
    }

    public AdLoader findLoadedAd() {
        return findBestLoader();
    }

    /**
     * Looks only at this chain's own loaders, not at the waterfall layers reached through next.
     */
    public boolean hasPendingLoader() {
        for (AdLoader loader : new ArrayList<>(loaderList)) {
            if (loader.isLoading()) {
                return true;
            }
        }
        return false;
    }

    public void submitPrices(Map<String, Double> prices, AdLoaderChainBase chain) {
        if (chain != null) {
            // The chain is passed both as receiver and as argument; a null chain drops the prices
            // silently.
            chain.applyPrices(prices, chain);
        }
    }

    public void addToChain(AdLoader loader) {
        // Null and already-listed loaders are ignored; the controller is attached before the
        // loader is appended so it is wired to this controller once it is in the chain.
        if (loader != null && !loaderList.contains(loader)) {
            loader.attachController(this);
            appendLoader(loader);
        }
    }

    public void removeLoader(AdLoader loader) {
        if (loader == null) {
            return;
        }
        // Unlinks the loader from the doubly linked chain: for A, B, C, removing B sets A's next
        // to C and C's previous to A, and if B was head, C becomes head.
        loaderList.remove(loader);
        AdLoader previous = loader.getPrevious();
        AdLoader following = loader.getNext();
        if (previous != null) {
            previous.setNext(following);
        }
        if (following != null) {
            following.setPrevious(previous);
        }
        if (head == loader) {
            head = following;
        }
        // Clearing the removed loader's own links keeps it from still pointing into this chain if
        // it is reused elsewhere.
        loader.setNext(null);
        loader.setPrevious(null);
    }

    public void releaseLoader(AdLoader loader) {
        removeLoader(loader);
        // Only clears the controller when it is still this one, so a loader already attached to
        // another controller keeps it.
        if (loader != null && loader.getController() == this) {
            loader.attachController(null);
        }
    }

    public void detachAndLog(AdLoader loader, boolean destroy) {
        // The loader is described before it is released; a null loader adds nothing to the trace,
        // and destroy runs only when asked and the loader exists.
        traceLog.append(loader == null ? "" : loader.describe());
        releaseLoader(loader);
        if (destroy && loader != null) {
            loader.destroy();
        }
    }

    public void dispatchError(AdError3 error) {
        // The flag is set before dispatching so handlers that check isFinished or
        // shouldStopLoading during the dispatch already see the failure.
        loadFailed = true;
        dispatchEvent(error);
    }

    public void loaderReady(AdLoader loader) {
        // loaded is set before the strategy's finishLoad runs, so the strategy sees the loaded
        // state.
        loaded = true;
        onLoaderLoaded(loader);
    }

    /** 两个加载器按报价比较，没有的一方算最低 */
    public int comparePrice(AdLoader a, AdLoader b) {
        // A missing loader counts as -1, so any loader with a price of 0 or more beats it; e.g.
        // null against 0 compares -1 to 0 and returns a negative value.
        double pa = a == null ? -1 : a.getEcpm();
        double pb = b == null ? -1 : b.getEcpm();
        return Double.compare(pa, pb);
    }

    /** 缓存池里报价高过 item 的可用加载器 */
    public AdLoader findFallback(AdLoader item, boolean hasReplacement) {
        AdLoader[] loaders = AdLoaderSelector.selectBestLoaders(unitName, manager, item, true, hasReplacement);
        // Only the top selected loader is considered, and it must be strictly higher priced:
        // against an item at 10, a top loader at 10 gives null and one at 12 is returned.
        AdLoader best = loaders.length > 0 ? loaders[0] : null;
        return best != null && comparePrice(best, item) > 0 ? best : null;
    }

    public AdLoader[] findLoaderPair(AdLoader item, boolean hasReplacement) {
        AdLoader[] loaders = AdLoaderSelector.selectBestLoaders(unitName, manager, item, true, hasReplacement);
        // The array always has two slots: the first passes the same strict price test as
        // findFallback, the second is taken without a price check, and either may be null.
        AdLoader first = loaders.length > 0 && comparePrice(loaders[0], item) > 0 ? loaders[0] : null;
        AdLoader second = loaders.length > 1 ? loaders[1] : null;
        return new AdLoader[]{first, second};
    }

    public AdLoader selectFallback(boolean cached) {
        // Delegates to the inherited findLoader with true as its second argument.
        return findLoader(cached, true);
    }

    @Override
    public void loadAdapter(AdLoader loader) {
        // The loader is linked and attached to this controller before load() starts it.
        addToChain(loader);
        loader.load();
    }

    @Override
    public AdLoader peekLoader(boolean cached) {
        // A ready loader from this chain or its layers wins; only when none is ready does it fall
        // back to the inherited lookup.
        AdLoader best = findBestLoader();
        return best != null ? best : selectFallback(cached);
    }

    @Override
    public void onResume() {
        // A resume keeps the trace log, and the strategy starts only when prepareLoad returns
        // true.
        startSession(false);
        AdConfig7 strategy = controller;
        if (strategy != null && strategy.prepareLoad()) {
            strategy.start();
        }
    }

    @Override
    public void onPause() {
        // Passing null removes every runnable and message this handler holds, including pending
        // load runnables and onFinish posts.
        loaderMessageHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onFillRequested() {
        scheduleLoad();
    }

    @Override
    public void onLoaderLoaded(AdLoader loader) {
        AdConfig7 strategy = controller;
        if (strategy != null) {
            strategy.finishLoad();
        }
    }

    /** 观察的下层瀑布流加载结束：出错时交给策略处理 */
    @Override
    public void update(Observable observable, Object arg) {
        AdConfig7 strategy = controller;
        if (strategy == null) {
            return;
        }
        if (arg instanceof AdError3) {
            strategy.onError();
        } else {
            strategy.finishLoad();
        }
    }

    /** 把一个加载器按竞价结果挂回链上（竞价和瀑布流各按自己的底价规则）。 */
    public abstract void chainLoaders(AdLoader current, AdLoader next);
}
