/*
 * Keeps a doubly linked chain of ad loaders for one placement unit and holds the shared logic that
 * concrete chain types build on. The chain's settings are copied from a Profile when the object is
 * built, and the AdLoadManager placement is used for loader creation, caching and enable state.
 * Loaders are added with appendLoader, insertLoader or setFirstLoader, removed through
 * logAndDetach and detachLoader, and inspected by walks from head that read each loader's
 * loadFinished, loadSucceeded, level, weight and rank. applyPrices turns a price map into slots
 * and spreads the result up the parent chain. Loads are posted to the main thread and guarded by
 * each loader's loadStarted flag, so each loader enters loadAdapter or onLoaderLoaded once.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

public abstract class AdLoaderChainBase {
    public String logTag;
    public String label;

    public final AdState tracker;
    /**
     * Running text trace of chain changes. insertLoader, appendLoader, setFirstLoader,
     * logAndDetach and logChain append to it, and hasNoCycle sends the whole buffer to
     * EventReporter7 when it finds a loop.
     */
    public StringBuffer log;
    /**
     * First node of the loader chain. Nodes are linked through getNext and getPrevious, and head
     * and lastLoader must be updated together whenever nodes are added or removed.
     */
    public AdLoader head;
    private final int adType;
    @Nullable
    public final String groupId;
    @Nullable
    public AdErrorListener errorListener;
    public boolean enabled;
    public final int order;

    public boolean reporting;
    public Profile.Stats config;
    /**
     * Enclosing chain of the same runtime class, which setParent enforces. applyPrices and release
     * walk upward through it, and validateChain acts only when it is null.
     */
    public AdLoaderChainBase parent;
    public int sortOrder;
    public boolean done;
    /**
     * Map from price code to selected slot, filled by applyPrices and set on the given chain and
     * every parent above it. It stays null until applyPrices has run with a non-empty price map,
     * and entries whose slot could not be selected map to null.
     */
    public Map<String, AdLookup.AdSlot2> loadersByKey;

    public final String adapterName;
    public final int priority;
    public String unitId;
    public final Context context;
    public List<AdLoader> loaderList;

    /**
     * Tail of the chain. appendLoader links new nodes after it, so it must be non-null whenever
     * head is non-null.
     */
    public AdLoader lastLoader;

    /**
     * Set by tryFillLoader when a cached loader becomes the whole chain, but not by its branch
     * that replaces an existing head.
     */
    public boolean loaded;
    public long startTime;
    public boolean autoFill;
    public final AdLoadManager placement;
    public boolean ready;
    public boolean released;
    public boolean notifyEnabled;
    public final String cacheKey;
    public boolean paused;
    public boolean cacheEnabled;

    public final String sourceId;
    public int weight;

    /**
     * Copies every setting from the profile at build time, so later changes to the profile do not
     * reach this chain. The placement is read first because the cache key and log tag come from
     * it, which means a profile without a load task fails here with a NullPointerException.
     */
    public AdLoaderChainBase(Profile profile) {
        placement = profile.getLoadTask();
        unitId = profile.getTitle();
        priority = profile.getCount();
        adapterName = profile.getSubtitle();
        sourceId = profile.getDescription();
        cacheKey = placement.getPosName();
        errorListener = profile.getBadge();
        tracker = profile.getTarget();
        context = profile.getContext();
        adType = profile.getIndex();
        config = profile.getStats();
        sortOrder = profile.getLevel();
        paused = false;
        logTag = placement.getTag() + StringDecoder.decode(new byte[]{},
                new byte[]{});
        loaderList = new ArrayList<>();
        // The refresh flag is read once from the AdConfigManager2 singleton and is not read again
        // by this class.
        enabled = AdConfigManager2.getInstance().isRefreshNeeded();
        log = new StringBuffer();
        autoFill = profile.isActive();
        cacheEnabled = profile.isEnabled();
        groupId = profile.getName();
        order = profile.getRank();
        done = false;
    }

    /**
     * Called by startLoad on the main thread after the loader's loadStarted flag has been set.
     */
    public abstract void loadAdapter(AdLoader loader);

    /**
     * Called with false by isFirstLoader and with true by getTopLoader.
     */
    public abstract AdLoader peekLoader(boolean b);

    public abstract void onResume();

    public abstract boolean isSupported();

    /**
     * Called by validateChain, only for a root chain whose loaders all report ready.
     */
    public abstract void onFillRequested();

    /**
     * Called by performLoad on the main thread after loadStarted has been set and before the
     * optional bid record is saved.
     */
    public abstract void onLoaderLoaded(AdLoader loader);

    public abstract void showAd(Activity activity, int key);

    public abstract void onPause();

    /**
     * Passes the error to the current listener and does nothing when none is set. Because release
     * clears the listener, errors that arrive after release are dropped.
     */
    public void dispatchEvent(AdError3 error) {
        long startMillis = System.currentTimeMillis();
        AdErrorListener listener = errorListener;
        if (listener == null) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716174042541L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        listener.onError(error);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042541L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null-safe check: returns false when there is no placement, and otherwise returns the
     * placement's enabled state for this chain's unit id.
     */
    public boolean isPlacementActive() {
        long startMillis = System.currentTimeMillis();
        boolean result = getPlacement() != null && getPlacement().isEnabled(unitId);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042540L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sends error 515 to the chain's own listener first, then, when a loader is given, sends the
     * same code through EventReporter7 with that loader's report data.
     */
    public void reportLoad(AdLoader loader) {
        long startMillis = System.currentTimeMillis();

        AdError3 error = new AdError3();
        error.setErrorCode(515);
        error.setErrorMessage(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // This runs before the null check, so the listener hears about error 515 even when no
        // loader is passed.
        dispatchEvent(error);

        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716174042541L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        ReportData bg = loader.getReportData();
        AdLoadManager manager = this.placement;
        // The placement's ad config is passed when a placement exists and null otherwise.
        EventReporter7.reportError(bg, manager != null ? manager.getAdConfig() : null, 515,
                StringDecoder.decode(new byte[]{},
                new byte[]{}));

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042541L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public LoaderChain getReportInfo() {
        long startMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042541L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Delegates to the placement, adding this chain's unit id to the source id and index given by
     * the caller.
     */
    public AdLoader createLoader(String sourceId, int index) {
        long startMillis = System.currentTimeMillis();
        AdLoader loader = placement.createLoader(sourceId, unitId, index);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042541L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Turns bid prices into ad slots. Negative prices are left out of the best and average
     * figures, a synthetic entry holding the average is added to priceMap (so the caller's map
     * must be mutable), and each entry is matched to a slot through AdLookup.selectAdItem.
     * Example: {a:2.0, b:-1.0, c:4.0} gives best c at 4.0, average 3.0, and b is priced at 4.0
     * with its slot code set to c. The result is stored in loadersByKey, given to the placement,
     * and copied up the parent chain.
     */
    public void applyPrices(Map<String, Double> priceMap, AdLoaderChainBase chain) {
        long startMillis = System.currentTimeMillis();
        String bestCode = StringDecoder.decode(new byte[]{},
                new byte[]{});

        Map<String, AdLookup.AdSlot2> adSlotMap = null;
        AdLookup.AdSlot2 adSlot2 = null;

        // The best price starts at 0.0 and the test below is strict, so a price of exactly 0.0
        // never becomes best. When prices tie, the first one in the map's iteration order wins.
        double bestPrice = 0.0;
        double averagePrice = 0.0;
        double totalPrice = 0.0;

        AdLoadManager.AdCallbackController listener = new AdLoadManager.AdCallbackController(placement);

        // With an empty map, adSlotMap stays null, no slots are selected, and only the default
        // slot built from zero prices reaches the placement.
        if (priceMap.size() > 0) {
            adSlotMap = new HashMap<>();

            int validCount = 0;
            for (Map.Entry<String, Double> entry : priceMap.entrySet()) {
                double price = entry.getValue();
                String code = entry.getKey();

                // Negative prices count as invalid bids here. They are excluded from the count and
                // the total, and the second pass gives them the best price.
                if (price < 0.0) {
                    continue;
                }
                validCount++;

                if (bestPrice < price) {
                    bestCode = code;
                    bestPrice = price;
                }
                totalPrice += price;
            }

            // Guards against dividing by zero when no price was valid. If every valid price was
            // 0.0, the average also stays 0.0.
            if (totalPrice > 0.0) {
                averagePrice = totalPrice / validCount;
            }

            // This put happens before the second loop, so the average entry is matched to a slot
            // like any other code.
            priceMap.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), averagePrice);

            // The second pass visits every entry, including the average entry just added.
            // displayCode is used only to build log text.
            for (Map.Entry<String, Double> entry : priceMap.entrySet()) {
                String code = entry.getKey();
                String displayCode = StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(code) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : code;

                AdLookup.AdSlot2 slot = null;
                // With no chain, no slot is selected and every code maps to null, but the codes
                // are still recorded in adSlotMap.
                if (chain != null) {
                    boolean invalidPrice = false;
                    double price = entry.getValue();

                    // a negative price falls back to the best one
                    if (price < 0.0) {
                        invalidPrice = true;
                        price = bestPrice;
                    }

                    DebugLog.logInfo(logTag,
                            label + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + groupId
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + displayCode + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + price
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));

                    // Slot selection uses this chain's order, group id and ad type together with
                    // the entry's price and code.
                    slot = AdLookup.selectAdItem(order, groupId, adType, price, code);
                    // The summary slot is the first slot seen, and it is replaced when the best
                    // code's entry comes up. If the first slot is null, the next entry's slot
                    // takes its place.
                    if (adSlot2 == null || code.equals(bestCode)) {
                        adSlot2 = slot;
                    }
                    // A failed selection is logged and the chain's adapter name is added to the
                    // failed keys kept by AdConfigManager2.
                    if (slot == null) {
                        DebugLog.logError(logTag,
                                label + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + groupId + StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + displayCode
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + price
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                        AdConfigManager2.getInstance().addFailedKey(chain.getAdapterName());
                    } else {
                        // Each selected slot carries the best price, the average and the best
                        // code, whatever its own price was.
                        slot.start = bestPrice;
                        slot.width = averagePrice;
                        slot.title = bestCode;
                        // For an entry that had a negative price, the slot's code is replaced by
                        // the best code, so that entry is served as the best bid.
                        if (invalidPrice) {
                            slot.code = bestCode;
                        }

                        DebugLog.logInfo(logTag,
                                label + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + groupId + StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + displayCode
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + price
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.describe());

                        // Only selected, non-null slots are registered with the callback
                        // controller built for this placement.
                        listener.addListener(slot);
                    }
                }
                // A null slot is stored as well, so the key's presence does not mean a slot
                // exists.
                adSlotMap.put(code, slot);
            }
            // Only chains with priority 0 push slots into their own loaders. Each loader gets the
            // slot for its source key, or a default slot from the best and average prices when its
            // key has none.
            if (priority == 0) {
                AdLoader loaderItem = head;
                while (loaderItem != null) {
                    AdLookup.AdSlot2 slot = adSlotMap.get(loaderItem.getSource().getKey());
                    if (slot == null) {
                        slot = AdLookup.AdSlot2.create(groupId, bestPrice, averagePrice, bestCode);
                    }
                    loaderItem.applySlot(slot, null);
                    loaderItem = loaderItem.getNext();
                }
            }
        }

        // Replaces the whole map. When the price map was empty this sets loadersByKey to null.
        loadersByKey = adSlotMap;

        // Fallback for an empty map or for a case where no entry produced a slot. For an empty map
        // the default slot has 0.0 for both prices.
        if (adSlot2 == null) {
            adSlot2 = AdLookup.AdSlot2.create(groupId, bestPrice, averagePrice, bestCode);
        }
        if (getPlacement() != null) {
            getPlacement().applyConfig(unitId, adSlot2);
        }

        // Shares the same map object with the given chain and each parent above it. adResult is
        // set only on parents that are AdPositionLoader4 instances, because the type check runs
        // after each step upward, so the starting chain itself is not checked.
        AdLoaderChainBase current = chain;
        while (current != null) {
            current.loadersByKey = adSlotMap;
            current = current.parent;
            if (current instanceof AdPositionLoader4) {
                ((AdPositionLoader4) current).adResult = adSlot2;
            }
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042541L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to AdLoaderSelector.loadBestLoader, using this chain's adapter name and placement.
     */
    public AdLoader getOrCreateLoader(AdLoader base, boolean reloadOnly) {
        long startMillis = System.currentTimeMillis();
        AdLoader selected = AdLoaderSelector.loadBestLoader(adapterName, placement, base, reloadOnly);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042540L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return selected;
    }

    /**
     * Delegates to the placement's findBestLoader and passes both flags through unchanged.
     */
    public AdLoader findLoader(boolean fallbackA, boolean fallbackB) {
        long startMillis = System.currentTimeMillis();
        AdLoader loaded = placement.findBestLoader(fallbackA, fallbackB);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042540L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    public int getAdType() {
        long startMillis = System.currentTimeMillis();
        int result = adType;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042540L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Moves a loader to the front of this chain. It is first detached from whatever chain owns it,
     * so the same node is never linked in two places, and then it is linked before the current
     * head.
     */
    public void insertLoader(AdLoader newLoader) {
        long startMillis = System.currentTimeMillis();
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(newLoader.getSourceName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(newLoader.getRank())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        // A loader that is already the head is left alone, but the text written just above still
        // goes into the log.
        if (newLoader == head) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716174042540L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Detaches without destroying, because the node is about to be reused at the front.
        logAndDetach(newLoader, false);
        if (head != null) {
            head.setPrevious(newLoader);
            newLoader.setNext(head);
            // If the old head had no successor it was the only node, so it becomes the tail once
            // the new node sits in front of it.
            if (head.getNext() == null) {
                lastLoader = head;
            }
        } else {
            newLoader.setPrevious(null);
            newLoader.setNext(null);
            lastLoader = newLoader;
        }

        // The owner and index are set after linking, so indexOf finds the node at position 0.
        head = newLoader;
        newLoader.setOwner(this);
        newLoader.setIndex(indexOf(newLoader));
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042540L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLoaderReady(AdLoader loader) {
        long startMillis = System.currentTimeMillis();
        boolean ready = loader.isReady();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042540L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * Links a loader at the tail without detaching it from any earlier chain, so the caller must
     * pass a loader that is not linked elsewhere.
     */
    public void appendLoader(AdLoader newLoader) {
        long startMillis = System.currentTimeMillis();
        log.append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(newLoader.getSourceName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(newLoader.getRank())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        if (head == null) {
            head = newLoader;
        } else {
            // Relies on lastLoader being non-null whenever head is non-null. The new node's own
            // next link is not cleared.
            lastLoader.setNext(newLoader);
            newLoader.setPrevious(lastLoader);
        }
        lastLoader = newLoader;

        newLoader.setOwner(this);
        newLoader.setIndex(indexOf(newLoader));
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042540L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the first loader whose load has not finished, or null when the chain is empty or
     * every loader has finished.
     */
    public AdLoader getFirstActiveLoader() {
        long startMillis = System.currentTimeMillis();
        AdLoader loader = head;
        while (loader != null && loader.loadFinished) {
            loader = loader.getNext();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042540L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Only a root chain acts here, and only when hasNoCycle returns true, meaning every loader
     * reports ready. As a side effect, hasNoCycle may cut a loop in the chain.
     */
    public void validateChain() {
        long startMillis = System.currentTimeMillis();
        if (parent == null && hasNoCycle()) {
            DebugLog.logWarning(logTag,
                    label + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            onFillRequested();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042541L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isReady() {
        long startMillis = System.currentTimeMillis();
        boolean result = ready;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042541L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isDone() {
        long startMillis = System.currentTimeMillis();
        boolean complete = done;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042540L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return complete;
    }

    public void addObserver(Observer observer) {
        long startMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042541L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isEmpty() {
        long startMillis = System.currentTimeMillis();
        boolean empty = head == null;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042540L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return empty;
    }

    /**
     * The parent must have exactly the same runtime class, so a subclass or superclass instance is
     * rejected with an IllegalArgumentException. A null parent fails with a NullPointerException
     * at getClass.
     */
    public void setParent(AdLoaderChainBase parent) {
        long startMillis = System.currentTimeMillis();
        if (parent.getClass() != getClass()) {
            IllegalArgumentException error = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716174042540L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw error;
        }
        this.parent = parent;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042540L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts startLoad to the main thread through HandlerUtils and returns at once, so the load has
     * not started when this method returns.
     */
    public void startLoading(AdLoader loader) {
        long startMillis = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(() -> startLoad(loader), false);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042540L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same posting as startLoading, but the posted work ends in onLoaderLoaded instead of
     * loadAdapter.
     */
    public void performLoading(AdLoader loader) {
        long startMillis = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(() -> performLoad(loader), false);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042540L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLoaded() {
        long startMillis = System.currentTimeMillis();
        boolean result = loaded;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042541L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns true only when every loader has finished without success. An empty chain also
     * returns true. Example: [finished-failed, finished-failed] gives true, while
     * [finished-failed, unfinished] or any finished-succeeded loader gives false.
     */
    public boolean noLoaderReady() {
        long startMillis = System.currentTimeMillis();
        AdLoader current = head;
        boolean ready = true;
        while (current != null) {
            // A finished loader that failed is skipped. A finished loader that succeeded ends the
            // walk with false.
            if (current.loadFinished) {
                if (current.loadSucceeded) {
                    ready = false;
                    break;
                }
                current = current.getNext();
                continue;
            }
            // An unfinished loader means a result may still come, so the answer is false.
            ready = false;
            break;
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042540L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * Caches the loader in the placement under the given request id.
     */
    public void recordLoader(String requestId, AdLoader loader) {
        long startMillis = System.currentTimeMillis();
        placement.cacheLoader(requestId, loader);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042540L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the successful loader with the highest level, then the highest weight, then the
     * highest rank. Loaders that did not succeed are ignored, and null is returned for a null or
     * empty list or when none succeeded. Example: levels 2 and 2, weights 5 and 7, gives the
     * second. A full tie keeps the earlier loader in the list.
     */
    public AdLoader pickBestLoader(List<AdLoader> loaders) {
        long startMillis = System.currentTimeMillis();
        if (loaders == null || loaders.size() == 0) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716174042541L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdLoader best = null;
        for (AdLoader candidate : loaders) {
            if (!candidate.loadSucceeded) {
                continue;
            }
            // Strict comparisons at each step, so a later loader must beat the current best to
            // replace it.
            if (best == null || best.getLevel() < candidate.getLevel() ||
                    (best.getLevel() == candidate.getLevel() &&
                            (best.getWeight() < candidate.getWeight() ||
                                    (best.getWeight() == candidate.getWeight() &&
                                            best.getRank() < candidate.getRank())))) {
                best = candidate;
            }
        }

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042541L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    /**
     * Delegates to AdLoaderSelector.selectBestLoaders, with this chain's adapter name and
     * placement and a fixed last argument of false.
     */
    public AdLoader[] findLoaders(AdLoader base, boolean includePassive) {
        long startMillis = System.currentTimeMillis();
        AdLoader[] loaders = AdLoaderSelector.selectBestLoaders(adapterName, placement, base, includePassive, false);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042541L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * Removes a loader from the chain that owns it. When another chain owns it, that chain does
     * the work. When no chain owns it, only log entries are added.
     */
    private void detachLoader(AdLoader loader, boolean deleteNode) {
        long startMillis = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716174042540L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Ownership decides which chain's head and lastLoader are changed, so a loader is never
        // unlinked through a chain that does not own it.
        AdLoaderChainBase takenOwner = loader.getOwner();

        if (takenOwner == this) {
            AdLoader target = head;
            // Walks from head to find the node. If it is not found, target ends as null and no
            // links change.
            if (loader != target) {
                while (target != null && target != loader) {
                    target = target.getNext();
                }
                if (target == head) {
                    target = null;
                }
            }

            // Removing the head moves head to its successor. Removing the tail moves lastLoader
            // back and cuts the predecessor's next link. Removing a middle node joins its two
            // neighbours.
            if (target != null) {
                if (target == head) {
                    head = target.getNext();
                } else if (target == lastLoader) {
                    lastLoader = target.getPrevious();
                    if (target.getPrevious() != null) {
                        target.getPrevious().setNext(null);
                    }
                } else {
                    if (target.getPrevious() != null) {
                        target.getPrevious().setNext(target.getNext());
                    }
                    if (target.getNext() != null) {
                        target.getNext().setPrevious(target.getPrevious());
                    }
                }
                // The removed node's own links are cleared so that a later insertLoader or
                // appendLoader starts from a clean node.
                target.setPrevious(null);
                target.setNext(null);
            }

            // The node is destroyed only on this branch, where this chain owns it, even if it was
            // not found in the walk.
            if (deleteNode) {
                loader.destroy();
            }
        } else if (takenOwner != null) {
            takenOwner.detachLoader(loader, deleteNode);
        } else if (loader.getPrevious() != null || loader.getNext() != null) {
            log.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042540L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns off this chain's unit id on the placement. It needs a non-null placement.
     */
    public void detachFromPlacement(AdLoader loader) {
        long startMillis = System.currentTimeMillis();
        getPlacement().setEnabledFor(unitId, false);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042541L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoaderChainBase getParent() {
        long startMillis = System.currentTimeMillis();
        AdLoaderChainBase result = parent;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042540L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True only when the loader is the same object that peekLoader(false) returns. A null top
     * never matches.
     */
    public boolean isFirstLoader(AdLoader loader) {
        long startMillis = System.currentTimeMillis();
        boolean isFirst = false;
        AdLoader top = peekLoader(false);
        if (top != null && top == loader) {
            isFirst = true;
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042540L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isFirst;
    }

    public int getPriority() {
        long startMillis = System.currentTimeMillis();
        int result = priority;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042541L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getUnitId() {
        long startMillis = System.currentTimeMillis();
        String id = unitId;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042541L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns false when some loader ahead of the target is still loading, or has succeeded
     * without being consumed. The walk also ends with true at the end of the chain or at the first
     * loader ranked above the target. The head must be non-null unless it is the target, and a
     * null target is only safe if it equals head.
     */
    public boolean canReachLoader(AdLoader loader) {
        long startMillis = System.currentTimeMillis();
        AdLoader current = head;
        boolean reachable = true;
        while (current != loader) {
            // An earlier loader that is still loading can still produce a result, so the target is
            // not reachable yet.
            if (!current.loadFinished) {
                reachable = false;
                break;
            }
            // An earlier loader that succeeded and has not been consumed has priority over the
            // target.
            if (current.loadSucceeded && !current.consumed) {
                reachable = false;
                break;
            }
            current = current.getNext();
            // A loader ranked above the target is treated as lying past it, which ends the walk
            // with the target reachable.
            if (current == null || current.getRank() > loader.getRank()) {
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042540L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reachable;
    }

    public long getStartTime() {
        long startMillis = System.currentTimeMillis();
        long time = startTime;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042540L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    public void setStartTime(long time) {
        long startMillis = System.currentTimeMillis();
        startTime = time;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042540L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isPaused() {
        long startMillis = System.currentTimeMillis();
        boolean flag = paused;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042541L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Runs on the main thread. The loadStarted flag makes repeated posts for the same loader
     * harmless.
     */
    private void startLoad(AdLoader loader) {
        long startMillis = System.currentTimeMillis();
        if (loader.loadStarted) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716174042541L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        loader.beginLoad();
        // The flag is set before loadAdapter, so a call back into startLoading from inside
        // loadAdapter is ignored.
        loader.loadStarted = true;
        loadAdapter(loader);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042541L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the same loadStarted guard as startLoad, so each loader enters either this path or
     * startLoad's path once, not both.
     */
    private void performLoad(AdLoader loader) {
        long startMillis = System.currentTimeMillis();
        if (loader.loadStarted) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716174042541L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        loader.beginLoad();
        loader.loadStarted = true;
        onLoaderLoaded(loader);

        // When reporting is on, a bid record is saved with the loader's placement id, session id,
        // source, eCPM, extra info and the current time.
        if (reporting) {
            AdBidCache.getInstance().saveRecord(false,
                    loader.getReportData().getPlacementId(), loader.getReportData().getSessionId(),
                    loader.getSourceId(), loader.getSourceName(), loader.getSourceType(),
                    loader.getEcpm(), String.valueOf(loader.getReportData().getExtraInfo()), false, System.currentTimeMillis());
        }

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042541L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as findLoader with its second flag fixed to false.
     */
    public AdLoader findAnyLoader(boolean fallbackA) {
        long startMillis = System.currentTimeMillis();
        AdLoader loaded = findLoader(fallbackA, false);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042540L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * Returns what peekLoader(true) gives.
     */
    public AdLoader getTopLoader() {
        long startMillis = System.currentTimeMillis();
        AdLoader loader = peekLoader(true);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042540L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Makes the given loader the whole chain by pointing both head and lastLoader at it. Nodes
     * that were in the chain before are not detached here, which is why tryFillLoader detaches the
     * old head first in its replacement path.
     */
    public void setFirstLoader(AdLoader loader) {
        long startMillis = System.currentTimeMillis();
        log.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        head = loader;
        lastLoader = loader;

        // Only an ownerless loader is adopted. A loader owned by another chain keeps that owner
        // while still being set as this chain's head.
        if (loader.getOwner() == null) {
            log.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // For an ownerless loader, detachLoader only writes to the log, so no node is
            // destroyed. head and lastLoader are assigned again after this call.
            unlinkLoader(loader);
            head = loader;
            lastLoader = loader;
            loader.setOwner(this);
        }

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042540L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tries to fill the chain from a loader cached by another placement. Returns true only when
     * the chain's head was replaced, and returns false when the placement cannot show an ad, when
     * the cached loader belongs to this placement, or when no candidate was found.
     */
    public boolean tryFillLoader(AdLoader currentHead) {
        long startMillis = System.currentTimeMillis();

        if (placement == null) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716174042541L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // When the placement says an ad cannot be shown, no cached loader is looked at.
        if (!placement.canShowAd()) {
            DebugLog.logInfo(logTag,
                    label + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716174042541L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // The cache lookup uses the placement's index text, placement id and source name.
        AdLoader top = AdLoaderCache.getSelector().getLoader(
                placement.getIndexText(), placement.getPlacementId(), placement.getSourceName(), false);

        if (top != null) {
            // A cached loader from this same placement is not used. That case only logs and falls
            // through to return false.
            if (top.getManager() != placement) {
                DebugLog.logInfo(logTag,
                        label + StringDecoder.decode(new byte[]{}, new byte[]{}));

                // An empty chain takes the selector's pick as its only loader and is marked
                // loaded.
                if (currentHead == null) {
                    AdLoader selected = AdLoaderCache.getSelector().findLoader(
                            placement.getIndexText(), placement.getPlacementId(), placement.getSourceName());
                    if (selected != null) {
                        DebugLog.logInfo(logTag,
                                label + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        log.append(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        setFirstLoader(selected);
                        loaded = true;

                        long elapsed = System.currentTimeMillis() - startMillis;
                        if (elapsed > 1716174042541L) {
                            System.out.println(elapsed
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                } else if (currentHead.getLevel() < top.getLevel()) {
                    DebugLog.logInfo(logTag,
                            label + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdLoader selected = AdLoaderCache.getSelector().findLoader(
                            placement.getIndexText(), placement.getPlacementId(), placement.getSourceName());
                    if (selected != null) {
                        log.append(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        // The old head is detached without being destroyed and then cached, so it
                        // can still be used from the cache.
                        logAndDetach(currentHead, false);
                        // The old head is cached twice: in this placement under cacheKey and in
                        // its own manager under its session key.
                        recordLoader(cacheKey, currentHead);
                        if (currentHead.getManager() != null) {
                            currentHead.getManager().cacheLoader(currentHead.getSessionKey(), currentHead);
                        }
                        log.append(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        // This path does not set loaded, unlike the two fill paths for an empty
                        // chain.
                        setFirstLoader(selected);
                        long elapsed = System.currentTimeMillis() - startMillis;
                        if (elapsed > 1716174042541L) {
                            System.out.println(elapsed
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                }
            } else {
                DebugLog.logInfo(logTag,
                        label + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        } else {
            DebugLog.logInfo(logTag,
                    label + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // Asks the AdLoadScheduler singleton whether this placement id may load with its
            // stored position config.
            boolean positionPriceOk = AdLoadScheduler.getInstance().checkPositionAllowed(
                    placement.getPlacementId(), AdConfigStore.getPositionConfig(placement.getPlacementId()));

            // The monitor fallback is used only for an empty chain, and only when the position is
            // allowed.
            if (currentHead == null && positionPriceOk) {
                DebugLog.logInfo(logTag,
                        label + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // The monitor cache is keyed by the placement's request count text.
                AdLoader fallback = AdLoaderCache.getMonitor().getLoader(placement.getRequestCountText());
                if (fallback != null) {
                    DebugLog.logInfo(logTag,
                            label + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + fallback.getSourceName() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + fallback.getStatusText());
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    setFirstLoader(fallback);
                    loaded = true;

                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1716174042541L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            } else if (!positionPriceOk) {
                // A refused position is logged as a warning, and no fallback is tried.
                DebugLog.logWarning(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + placement.getPlacementId()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042541L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Walks the chain and returns false at the first loader that is not ready. It returns true
     * otherwise, including for an empty chain and after a loop has been found and cut.
     */
    public boolean hasNoCycle() {
        long startMillis = System.currentTimeMillis();
        AdLoader current = head;
        Set<AdLoader> visited = new HashSet<>();

        while (current != null) {
            // Readiness is checked before loop detection, so a chain that has a loop and a
            // non-ready node before the loop returns false without the loop being cut.
            if (!isLoaderReady(current)) {
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1716174042540L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Detection depends on each node being stored in a HashSet, so it needs AdLoader's
            // equality to tell separate loaders apart.
            if (visited.contains(current)) {
                // a loop in the chain: log it, cut it before the repeated loader and report
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logChain(head, current);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLoader previous = current.getPrevious();
                if (previous != null) {
                    previous.setNext(null);
                }
                EventReporter7.reportIssue(1, log.toString());
                // Ends the walk once the loop is reported. The method then returns true.
                current = null;
            } else {
                visited.add(current);
                current = current.getNext();
            }
        }

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042540L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public boolean isReporting() {
        long startMillis = System.currentTimeMillis();
        boolean flag = reporting;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042541L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Counts nodes from head through their next links, so the count depends on those links ending
     * in null.
     */
    public int countLoaders() {
        long startMillis = System.currentTimeMillis();
        AdLoader current = head;
        int count = 0;
        while (current != null) {
            current = current.getNext();
            count++;
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042540L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Returns -1 for an empty chain and 0 for the head. For an item that is not in a non-empty
     * chain it returns the chain length, not -1. Example: in chain A, B, indexOf(C) is 2.
     */
    public int indexOf(AdLoader item) {
        long startMillis = System.currentTimeMillis();
        int index = -1;
        AdLoader current = head;
        if (current != null) {
            index = 0;
            while (current != null && current != item) {
                current = current.getNext();
                index++;
            }
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042540L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return index;
    }

    /**
     * Drops the head reference, first calling cancelAll on the head when asked. lastLoader is not
     * reset here.
     */
    public void clearHead(boolean cancel) {
        long startMillis = System.currentTimeMillis();
        AdLoader current = head;
        if (current == null) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716174042540L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (cancel) {
            current.cancelAll();
        }
        head = null;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042540L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes source names from start up to and including end, or to the end of the chain when end
     * is never reached.
     */
    public void logChain(AdLoader start, AdLoader end) {
        long startMillis = System.currentTimeMillis();
        while (start != null) {
            log.append(start.getSourceName());
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (start == end) {
                start = null;
            } else {
                start = start.getNext();
            }
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042541L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the loader's source name and rank to the log before detaching. The loader must be
     * non-null because its getters are called before detachLoader's null check.
     */
    public void logAndDetach(AdLoader loader, boolean deleteNode) {
        long startMillis = System.currentTimeMillis();
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getRank())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        detachLoader(loader, deleteNode);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042540L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Detaches and also destroys the loader, but the destroy happens only when this chain owns it.
     */
    public void unlinkLoader(AdLoader loader) {
        long startMillis = System.currentTimeMillis();
        logAndDetach(loader, true);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042540L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getAdapterName() {
        long startMillis = System.currentTimeMillis();
        String name = adapterName;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042540L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * Orders loaders by level, then weight, then rank, and returns 1 when A is higher and -1
     * otherwise. Two non-null loaders that tie on all three fields give -1. A null loader ranks
     * below any non-null one, and two nulls give 0.
     */
    public int compareLoaders(AdLoader loaderA, AdLoader loaderB) {
        long startMillis = System.currentTimeMillis();
        int result = -1;
        if (loaderA != null && loaderB != null) {
            if (loaderA.getLevel() == loaderB.getLevel()) {
                if (loaderA.getWeight() == loaderB.getWeight()) {
                    if (loaderA.getRank() > loaderB.getRank()) {
                        result = 1;
                    }
                } else if (loaderA.getWeight() > loaderB.getWeight()) {
                    result = 1;
                }
            } else if (loaderA.getLevel() > loaderB.getLevel()) {
                result = 1;
            }
        } else if (loaderA != null) {
            // A non-null A against a null B counts as higher.
            result = 1;
        } else if (loaderB == null) {
            result = 0;
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042540L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Marks this chain released, drops its error listener, and then releases every parent above
     * it.
     */
    public void release() {
        long startMillis = System.currentTimeMillis();
        released = true;
        errorListener = null;
        AdLoaderChainBase parent = this.parent;
        // The release goes upward only. Child chains and loaders are not touched.
        if (parent != null) {
            parent.release();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042541L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the placement given by the profile at build time. The field is final and never
     * reassigned.
     */
    public AdLoadManager getPlacement() {
        long startMillis = System.currentTimeMillis();
        AdLoadManager manager = placement;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716174042540L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }
}
