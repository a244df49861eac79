/*
 * Provides the abstract base of a bidding ad loader that prices itself against other loaders in
 * the same bid. setup stores the bid inputs, applies the price, records the load start time and
 * starts loading. onLoadStart is a separate entry point that runs prepareLoad before the subclass
 * hook onStartLoad. When the superclass reports a higher or lower competing loader, and this
 * loader is still active, the loader sets its status, keeps a reference to the other loader, and
 * derives a price in cents. It then calls the matching subclass hook and reports the attempt when
 * the relevant token is non-empty. isValid and isReady always return true.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 广告加载器基类
 */
public abstract class BaseBidLoader extends AdLoader {

    /**
     * Set only by onHigherBid; while non-null, computeFloorPrice takes its price as the reference
     * instead of this loader's own.
     */
    public AdLoader higherLoader;
    /**
     * Set only by onLowerBid.
     */
    public AdLoader lowerLoader;
    public String secondaryToken;
    public String bidToken;
    public String adPositionId;
    public Double bidPrice;
    /**
     * Cents value from computeFloorPrice, stored on a higher bid.
     */
    public int floorPrice;
    /**
     * Cents value from convertToCents of the lower loader's price, stored on a lower bid.
     */
    public int mappedPrice;
    /**
     * True after an active onHigherBid and false after an active onLowerBid.
     */
    @Deprecated
    public boolean biddingWon;
    public AdLoader upstreamLoader;
    
    public BaseBidLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem configItem,
                         AdListener3 listener, AdState mediator, String scenario) {
        super(context, adBase, configItem, listener, mediator, scenario);
    }
    
    public int computeFloorPrice() {
        long startTime = System.currentTimeMillis();
        AdConfigManager2 instance = AdConfigManager2.getInstance();
        BigDecimal priceRatio = instance.getPriceRatio();
        // 随机扣减 0.01 ~ 0.05
        double floor = Math.floor(Math.random() * 5 + 1) * 0.01;
        // The reference price is the higher loader's price when one is set, otherwise this
        // loader's own.
        AdLoader adLoader = higherLoader;
        double price;
        if (adLoader != null) {
            price = adLoader.getPrice();
        } else {
            price = getPrice();
        }
        // The result is the lower of this loader's price minus the random step and the reference
        // price plus the configured ratio. Example: own 2.00, reference 1.50, ratio 0.10, step
        // 0.03 gives min(1.97, 1.60) = 1.60, which becomes 160 cents.
        double v = Math.min(getPrice() - floor, price + priceRatio.doubleValue());
        BigDecimal result = BigDecimal.valueOf(v)
                .multiply(BigDecimal.valueOf(100));
        // intValue drops any fraction of a cent, and max clamps a negative result, such as a price
        // below the step, to 0.
        int intValue = result.intValue();
        int ret = Math.max(0, intValue);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716174042534L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ret;
    }

    public int convertToCents(double value) {
        long startTime = System.currentTimeMillis();
        BigDecimal base = AdConfigManager2.getInstance().getPriceBase();
        // Whole units are truncated before the multiply, so the result is always a multiple of
        // 100. Example: 3.75 plus base 0.50 gives 4.25, truncated to 4, which returns 400. There
        // is no clamp, so -1.5 truncates toward zero to -1, which returns -100.
        BigDecimal priceBid = BigDecimal.valueOf(value)
                .add(base)
                .setScale(0, RoundingMode.DOWN);
        int cents = priceBid.multiply(BigDecimal.valueOf(100))
                .intValue();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716174042534L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return cents;
    }

    public void onLoadStart() {
        long startTime = System.currentTimeMillis();
        DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + getAdBase().resolveAdCode() +  StringDecoder.decode(new byte[] {}, new byte[] {}) + loaderId + StringDecoder.decode(new byte[] {}, new byte[] {}));
        // Common preparation runs before the subclass hook so the hook sees a prepared loader.
        prepareLoad();
        onStartLoad();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716174042534L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public abstract void onStartLoad();

    public void setup(String adCode, Double bidPrice, String secondaryToken, String bidToken) {
        long startTime = System.currentTimeMillis();
        // The fields are assigned first so that applyBidPrice, prepareBidding and startLoading can
        // read them.
        this.adPositionId = adCode;
        this.bidPrice = bidPrice;
        this.secondaryToken = secondaryToken;
        this.bidToken = bidToken;
        applyBidPrice(bidPrice);
        prepareBidding();
        // Uptime is monotonic, so the start time is unaffected by wall-clock changes. It is
        // stamped just before startLoading.
        getReportData().setLoadStartTime(SystemClock.uptimeMillis());
        DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + getAdBase().resolveAdCode() +  StringDecoder.decode(new byte[] {}, new byte[] {}) + loaderId +  StringDecoder.decode(new byte[] {}, new byte[] {}) + bidPrice);
        startLoading();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716174042534L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onHigherBid(AdLoader higherBidLoader) {
        long startTime = System.currentTimeMillis();
        // The superclass is notified even when this loader is no longer active; local state
        // changes only while isStillActive holds.
        super.onHigherBid(higherBidLoader);
        if (isStillActive()) {
            this.biddingWon = true;
            setStatus(4);
            setSubStatus(8);
            // higherLoader must be assigned before computeFloorPrice, which reads it for the
            // reference price.
            this.higherLoader = higherBidLoader;
            floorPrice = computeFloorPrice();
            DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + getAdBase().resolveAdCode() +  StringDecoder.decode(new byte[] {}, new byte[] {}) + floorPrice + StringDecoder.decode(new byte[] {}, new byte[] {}));
            onHigherBidApplied();
            DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + getAdBase().resolveAdCode() +  StringDecoder.decode(new byte[] {}, new byte[] {}) + loaderId +  StringDecoder.decode(new byte[] {}, new byte[] {}) + floorPrice);
            // A higher bid is reported only when secondaryToken is non-empty.
            if (!TextUtils.isEmpty(secondaryToken)) {
                EventReporter7.reportAttempt(adReporter, true, floorPrice);
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716174042534L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onLowerBid(AdLoader lowerBidLoader) {
        long startTime = System.currentTimeMillis();
        super.onLowerBid(lowerBidLoader);
        if (isStillActive()) {
            this.biddingWon = false;
            setStatus(8);
            setSubStatus(4);
            this.lowerLoader = lowerBidLoader;
            // The cents value comes from the competing loader's price, not this loader's own.
            mappedPrice = convertToCents(lowerBidLoader.getPrice());
            DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + this.lowerLoader.getPrice() + StringDecoder.decode(new byte[] {}, new byte[] {}) + mappedPrice + StringDecoder.decode(new byte[] {}, new byte[] {}));
            DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + getAdBase().resolveAdCode() +  StringDecoder.decode(new byte[] {}, new byte[] {}) + mappedPrice + StringDecoder.decode(new byte[] {}, new byte[] {}));
            onLowerBidApplied();
            DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + getAdBase().resolveAdCode() +  StringDecoder.decode(new byte[] {}, new byte[] {}) + loaderId +  StringDecoder.decode(new byte[] {}, new byte[] {}) + mappedPrice);
            // The extra message is added only when the config says no refresh is needed.
            if (!AdConfigManager2.getInstance().isRefreshNeeded()) {
                addMessage(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            // A lower bid is reported only when bidToken is non-empty, with false and the mapped
            // cents.
            if (!TextUtils.isEmpty(bidToken)) {
                EventReporter7.reportAttempt(adReporter, false, mappedPrice);
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716174042534L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public abstract void onHigherBidApplied();

    public abstract void onLowerBidApplied();

    @Override
    public boolean isValid() {
        // Always returns true; the timing has no effect on the result.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716174042534L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }

    @Override
    public boolean isReady() {
        // Always returns true, the same as isValid.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716174042534L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }
}
