/*
 * Supplies prices for ad loads as bid source 6. load ignores null loaders and loaders whose type
 * is not 5. For type 5 it passes the loader's eCPM to the RevenueTracker singleton. When the
 * tracker invokes the lambda, the lambda logs the position id and value and forwards the value's
 * string form to the caller's PriceCallback.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

// 计费工具类
public class PriceFetcher implements BidListener {
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * The callback given here is ignored; prices go only to the callback passed to each load call.
     */
    @Override
    public void init(PriceCallback callback) {
        long ggtime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - ggtime;
        if (elapsed > 1716174042683L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getSourceId() {
        long ggtime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - ggtime;
        if (elapsed > 1716174042683L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 6;
    }

    @Override
    public void load(AdLoader adLoader, PriceCallback callback) {
        long ggtime = System.currentTimeMillis();
        // A null loader returns without calling the callback, so the caller never receives a price
        // for it.
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - ggtime;
            if (elapsed > 1716174042683L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // For any other ad type the callback is never invoked.
        if (adLoader.getAdType() == 5) {
            String lipei = adLoader.getPositionId();
            RevenueTracker.getInstance().deliverValue(adLoader.getEcpm(), ecpmValue -> {
                long ggtime2 = System.currentTimeMillis();
                DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + lipei);
                DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmValue.toString());
                // The callback is used only here, so a null callback fails only for type-5 loads.
                callback.onPrice(ecpmValue.toString());
                long elapsed2 = System.currentTimeMillis() - ggtime2;
                if (elapsed2 > 1716174042683L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - ggtime;
        if (elapsed > 1716174042683L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
