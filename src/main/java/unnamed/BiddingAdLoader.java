/*
 * Extends AdLoadController2 with a bid floor gate based on BidFloorConfig. A loader counts only if
 * it has loaded or holds a cached ad and its eCPM sits under the active floor. Such loaders are
 * kept out of the parent's record and detach paths, and chainLoaders drops them instead of
 * re-inserting them. The floor mode is read again on every price check, so a mode change takes
 * effect on the next call, while the label keeps the mode seen at construction. isSupported and
 * tryFillLoader report false, and showAd does nothing.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class BiddingAdLoader extends AdLoadController2 {

    public BiddingAdLoader(Profile flags) {
        super(flags);
        // The ad type part of the label may be replaced below when exclusive floor mode is active.
        String adType = StringCipher.decrypt(new byte[]{},
                new byte[]{});
        String modeTag;
        // Modes are tested in this fixed order and the first match picks the tag, so if several
        // report true the earlier one wins.
        if (BidFloorConfig.isStandardMode()) {
            modeTag = StringCipher.decrypt(new byte[]{},
                    new byte[]{});
        } else if (BidFloorConfig.isInclusiveFloorMode()) {
            modeTag = StringCipher.decrypt(new byte[]{}, new byte[]{});
        } else if (BidFloorConfig.isExtendedMode()) {
            modeTag = StringCipher.decrypt(new byte[]{},
                    new byte[]{});
        } else if (BidFloorConfig.isExclusiveFloorMode()) {
            modeTag = StringCipher.decrypt(new byte[]{},
                    new byte[]{});
            adType = StringCipher.decrypt(new byte[]{}, new byte[]{});
        } else {
            // When no floor mode is active, the tag is left empty.
            modeTag = "";
        }
        // Built once here, so the label keeps the mode active at construction even if
        // BidFloorConfig changes later; it prefixes every log line of this loader.
        this.label = adType + StringCipher.decrypt(new byte[]{}, new byte[]{}) + this.adapterName
                + StringCipher.decrypt(new byte[]{}, new byte[]{}) + flags.getSummary()
                + StringCipher.decrypt(new byte[]{}, new byte[]{}) + this.priority
                + StringCipher.decrypt(new byte[]{}, new byte[]{}) + modeTag
                + StringCipher.decrypt(new byte[]{}, new byte[]{});
    }

    // True when the loader's price falls under the active floor setting.
    private boolean isPriceValid(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        boolean v = false;
        // Starting at 0.0 means that in inclusive mode with no configured floor, only loaders
        // priced at or below zero pass.
        double thresholdPrice = 0.0;
        double price = adLoader.getEcpm();
        AdLog.d(this.logTag, this.label + StringCipher.decrypt(new byte[]{}, new byte[]{}) + price);
        Double bidding;
        if (BidFloorConfig.isInclusiveFloorMode()) {
            if (BidFloorConfig.getInclusiveFloor() != null) {
                thresholdPrice = BidFloorConfig.getInclusiveFloor();
            }
            AdLog.d(this.logTag, this.label + StringCipher.decrypt(new byte[]{}, new byte[]{}) + thresholdPrice);
            // Inclusive mode accepts a price equal to the floor: with a floor of 1.5, a price of
            // 1.5 gives true here but false under exclusive mode.
            v = price <= thresholdPrice;
        } else if (BidFloorConfig.isExclusiveFloorMode()) {
            bidding = BidFloorConfig.getExclusiveFloor();
            AdLog.d(this.logTag, this.label + StringCipher.decrypt(new byte[]{}, new byte[]{}) + bidding);
            // A missing exclusive floor makes the check false, unlike inclusive mode's fallback to
            // 0.0; in any other mode v stays false.
            v = (bidding != null) && price < ((double) bidding);
        }
        long t = System.currentTimeMillis() - start;
        if (t > 1716174042560L)
            System.out.println(t + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return v;
    }

    private boolean isLoaderReady3(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        // A null loader counts as not ready, and the && in both callers then keeps isPriceValid
        // from being called with null.
        boolean v = adLoader != null && (adLoader.isLoadSucceeded() || adLoader.hasCachedAd());
        long t = System.currentTimeMillis() - start;
        if (t > 1716174042560L)
            System.out.println(t + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return v;
    }

    @Override
    public boolean isSupported() {
        long start = System.currentTimeMillis();
        long t = System.currentTimeMillis() - start;
        if (t > 1716174042560L)
            System.out.println(t + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        // Reports false in every case.
        return false;
    }

    @Override
    public void showAd(Activity activity, int priority) {
        // Shows nothing; the activity and priority are not used.
        long start = System.currentTimeMillis();
        long t = System.currentTimeMillis() - start;
        if (t > 1716174042560L)
            System.out.println(t + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public void detachFromPlacement(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        AdLog.i(this.logTag, this.label + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        // Both checks must pass for the parent detach to be skipped; a loader that is not ready,
        // or a ready one priced at or over the floor, goes to the parent as usual.
        if (isLoaderReady3(adLoader) && isPriceValid(adLoader)) {
            AdLog.w(this.logTag, this.label + StringCipher.decrypt(new byte[]{}, new byte[]{})
                    + adLoader.getSourceId() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + adLoader.getPlatformName() + StringCipher.decrypt(new byte[]{}, new byte[]{})
                    + adLoader.getEcpm() + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        } else {
            super.detachFromPlacement(adLoader);
        }
        long t = System.currentTimeMillis() - start;
        if (t > 1716174042560L)
            System.out.println(t + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Loaders priced under the floor are only removed; any other loader is
     * removed, recorded under the cache key and inserted again.
     */
    @Override
    public void chainLoaders(AdLoader adLoader, AdLoader placeLoader) {
        long start = System.currentTimeMillis();
        // A null loader is ignored, and placeLoader is not read in either branch.
        if (adLoader != null) {
            double price = adLoader.getEcpm();
            AdLog.d(this.logTag, this.label + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            if (isPriceValid(adLoader)) {
                if (BidFloorConfig.isInclusiveFloorMode()) {
                    this.log.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    AdLog.d(this.logTag, this.label + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                } else if (BidFloorConfig.isExclusiveFloorMode()) {
                    this.log.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    AdLog.d(this.logTag, this.label + StringCipher.decrypt(new byte[]{}, new byte[]{}) + adLoader.isLoading + StringCipher.decrypt(new byte[]{}, new byte[]{}) + price + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }

                // Under-floor loaders are dropped without being recorded or inserted again.
                removeLoader(adLoader);
            } else {
                this.log.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // The order is remove, record under cacheKey, then insert; recordLoader here is
                // this class's override, so its floor gate runs too, though this branch only sees
                // loaders that failed isPriceValid.
                removeLoader(adLoader);
                recordLoader(this.cacheKey, adLoader);
                insertLoader(adLoader);
            }
        }

        long t = System.currentTimeMillis() - start;
        if (t > 1716174042560L)
            System.out.println(t + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean tryFillLoader(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        long v = System.currentTimeMillis() - start;
        if (v > 1716174042560L)
            System.out.println(v + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        // Never fills a loader and reports false.
        return false;
    }

    @Override
    public void recordLoader(String code, AdLoader adLoader) {
        long start = System.currentTimeMillis();
        AdLog.i(this.logTag, this.label + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        // Same gate as detachFromPlacement: a ready under-floor loader is only logged with its
        // source id, platform and eCPM, and is not passed to the parent.
        if (isLoaderReady3(adLoader) && isPriceValid(adLoader)) {
            AdLog.w(this.logTag, this.label + StringCipher.decrypt(new byte[]{}, new byte[]{})
                    + adLoader.getSourceId() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + adLoader.getPlatformName() + StringCipher.decrypt(new byte[]{}, new byte[]{})
                    + adLoader.getEcpm() + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        } else {
            super.recordLoader(code, adLoader);
        }
        long t = System.currentTimeMillis() - start;
        if (t > 1716174042560L)
            System.out.println(t + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

}
