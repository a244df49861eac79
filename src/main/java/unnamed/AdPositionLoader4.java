/*
 * Position-level batch loader that can delay its first load until AdStrategyManager is ready.
 * shouldStop calls requestAdLoad; if a wait was registered, it stores a zero-priced placeholder in
 * adResult and stops. When the wait ends, through readiness or the timeout, or at once when no
 * wait is needed, handleLoadComplete sets the placement's enabled state, zeroes the prices for
 * each configured platform and sets released2 so the flow does not repeat. reportElapsedTime later
 * pushes adResult to the placement.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class AdPositionLoader4 extends BatchAdLoader {
    public final String logTag2;
    public final PositionConfigBean positionConfig;
    /**
     * Set only by shouldStop when a wait is pending and read by reportElapsedTime, so it stays
     * null until a wait has been registered.
     */
    public AdLookup.AdSlot2 adResult;

    public AdPositionLoader4(Profile profile, PositionConfigBean item) {
        super(profile, item);
        this.logTag2 = StringDecoder.decode(new byte[] {}, new byte[] {}) + this.label;
        this.positionId = StringDecoder.decode(new byte[] {}, new byte[] {});
        this.positionConfig = item;
        // Must follow the positionId assignment above, so the strategy gets the session id of this
        // position.
        this.loadStrategy.setSessionId(this.positionId);
        // isValid() is evaluated once, here, and passed to the requester; later changes are not
        // seen by it.
        this.adRequester = new AdPositionLoader3(this, item, profile, this.isValid());
    }

    @Override
    public String getLogTag() {
        long start = System.currentTimeMillis();
        String logTag2 = this.logTag2;
        long end = System.currentTimeMillis();
        if(end - start > 1716174042542L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return logTag2;
    }

    @Override  // unnamed.BatchAdLoader
    public boolean isDisabled() {
        long start = System.currentTimeMillis();
        // A null or empty map counts as disabled and returns true.
        if(this.loadersByKey != null && this.loadersByKey.size() != 0) {
            boolean allEmpty = true;
            // One non-null slot is enough to enable the position; for example, {a: null, b: slot}
            // gives false, while {a: null} logs a warning and gives true.
            for(Object slot: this.loadersByKey.values()) {
                if(((AdLookup.AdSlot2)slot) != null) {
                    allEmpty = false;
                    break;
                }
            }

            if(allEmpty) {
                DebugLog.logWarning(this.logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            long end = System.currentTimeMillis();
            if(end - start > 1716174042542L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return allEmpty;
        }

        long end = System.currentTimeMillis();
        if(end - start > 1716174042542L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }

    @Override  // unnamed.BatchAdLoader
    public void onResume() {
        long start = System.currentTimeMillis();
        super.onResume();
        long end = System.currentTimeMillis();
        if(end - start > 1716174042542L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public boolean requestAdLoad() {
        long start = System.currentTimeMillis();
        // The load is attempted only with no observers, an ad type of 1 and released2 still false;
        // otherwise the method returns false at once.
        if(!this.hasObservers()) {
            if(this.getAdType() == 1 && !this.released2) {
                DebugLog.logDebugChunked(this.logTag, this.label + StringDecoder.decode(new byte[] {}, new byte[] {}));
                Callback2<Boolean> onLoaded = (Boolean result) -> {
                    this.handleLoadComplete(result);
                };

                Catalog record = AdConfigStore.loadAdRecordState();
                // The wait is needed only when no stored record exists and the strategy manager is
                // not yet loaded.
                if(record == null && !AdStrategyManager.getInstance().isLoaded()) {
                    // Wait for the strategy to become ready, with a timeout that reports false
                    Callback2<Boolean> onReady = (Boolean result) -> {
                        this.finishWithResult(onLoaded, result);
                    };

                    // OnceCallback lets onReady fire once, even if readiness and the timeout both
                    // deliver a result.
                    OnceCallback onceCallback = new OnceCallback(onReady);
                    DelayedResultCallback delayedCallback = new DelayedResultCallback(onceCallback, 60, Boolean.FALSE);
                    // On completion the callback unregisters itself, so the manager does not keep
                    // a reference to it after it has fired.
                    delayedCallback.setCompletion(() -> {
                        long completionStart = System.currentTimeMillis();
                        AdStrategyManager.getInstance().removeCallback(delayedCallback);
                        long completionEnd = System.currentTimeMillis();
                        if(completionEnd - completionStart > 1716174042542L) {
                            System.out.println(completionEnd - completionStart + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    });

                    AdStrategyManager.getInstance().addReadyCallback(delayedCallback);
                    long end = System.currentTimeMillis();
                    if(end - start > 1716174042542L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    // True tells shouldStop that a wait is pending.
                    return true;
                }

                // Immediate path: a stored record gives true; a missing record with an
                // already-loaded strategy gives false. Either way the method returns false,
                // because nothing is pending.
                onLoaded.onResult(record != null);
            }
        }

        long end = System.currentTimeMillis();
        if(end - start > 1716174042542L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
    }

    @Override  // unnamed.BatchAdLoader
    public void release() {
        long start = System.currentTimeMillis();
        super.release();
        long end = System.currentTimeMillis();
        if(end - start > 1716174042542L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override  // unnamed.BatchAdLoader
    public boolean shouldStop() {
        long start = System.currentTimeMillis();
        if(this.requestAdLoad()) {
            // While waiting, a zero-priced slot for this group stands in for the result, and
            // super.shouldStop is skipped.
            this.adResult = AdLookup.AdSlot2.create(this.groupId, 0.0, 0.0, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long end = System.currentTimeMillis();
            if(end - start > 1716174042542L) {
                System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return true;
        }

        boolean stop = super.shouldStop();
        long end = System.currentTimeMillis();
        if(end - start > 1716174042542L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return stop;
    }

    private void finishWithResult(Callback2 callback, Boolean result) {
        long start = System.currentTimeMillis();
        // The callback runs before onResume, so the load state and prices are already applied when
        // the resume logic runs.
        callback.onResult(result);
        this.onResume();
        long end = System.currentTimeMillis();
        if(end - start > 1716174042542L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private void handleLoadComplete(Boolean result) {
        long start = System.currentTimeMillis();
        // The enabled state comes from AdLookup.hasAd for this order, group and ad type, not from
        // the result passed in.
        this.applyLoadState(AdLookup.hasAd(this.order, this.groupId, this.getAdType()));
        this.applyPrices(this.buildPlatformWeights(), this);
        // Setting released2 makes any later requestAdLoad on this instance skip the whole load.
        this.released2 = true;
        long end = System.currentTimeMillis();
        if(end - start > 1716174042542L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private void applyLoadState(boolean loaded) {
        long start = System.currentTimeMillis();
        // With no placement, nothing is changed.
        if(this.getPlacement() != null) {
            this.getPlacement().setEnabledFor(this.unitId, loaded);
        }

        long end = System.currentTimeMillis();
        if(end - start > 1716174042542L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void reportElapsedTime() {
        long start = System.currentTimeMillis();
        if(this.getPlacement() != null) {
            // adResult is passed as is and may be null if no wait was ever registered.
            this.getPlacement().applyConfig(this.unitId, this.adResult);
        }

        long end = System.currentTimeMillis();
        if(end - start > 1716174042542L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Maps each configured ad platform to 0.0. Duplicate platforms collapse into one key, and a
     * null config or ad-config list gives an empty map; for example, platforms [x, y, x] give {x:
     * 0.0, y: 0.0}.
     */
    private Map<String, Double> buildPlatformWeights() {
        long start = System.currentTimeMillis();
        Map weights = new HashMap();
        if(this.positionConfig != null) {
            if(this.positionConfig.getAdConfig() == null) {
            }
            else {
                Iterator iterator = this.positionConfig.getAdConfig().iterator();
                while(iterator.hasNext()) {
                    weights.put(((PositionConfigBean.PositionConfigItem)iterator.next()).getAdPlatform(), 0.0);
                }
            }
        }

        long end = System.currentTimeMillis();
        if(end - start > 1716174042542L) {
            System.out.println(end - start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return weights;
    }
}
