/*
 * Static helpers that pass a second loader to an AdLoader that is bidding. dispatchLoad reports it
 * through onHigherBid and loadWithFallback through onLowerBid. Both return early when the loader
 * is null, call the loader only when isBidding() is true, and log each path under the shared
 * logTag. The timing check around each body prints only when the elapsed time exceeds the
 * constant.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderHelper {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String batchLogTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void dispatchLoad(AdLoader loader, AdLoader fallback) {
        long start = System.currentTimeMillis();
        DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (loader == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1716174042572L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When no fallback is given, the loader itself is used, so onHigherBid never gets null;
        // for example, dispatchLoad(a, null) calls a.onHigherBid(a).
        if (fallback == null) {
            fallback = loader;
        }
        // A loader that is not bidding is only logged; no bid callback runs.
        if (loader.isBidding()) {
            loader.onHigherBid(fallback);
            DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end2 = System.currentTimeMillis();
        if (end2 - start > 1716174042572L) {
            System.out.println(end2 - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void loadWithFallback(AdLoader loader, AdLoader fallback, AdLoader backup) {
        long start = System.currentTimeMillis();
        DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (loader == null) {
            DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if (end - start > 1716174042572L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A non-null backup takes precedence over fallback. If both are null, onLowerBid receives
        // null.
        if (backup != null) {
            fallback = backup;
        }
        if (loader.isBidding()) {
            loader.onLowerBid(fallback);
            // Both branches log the loader's source key, eCPM and bid price, so getSource() must
            // be non-null for every loader that reaches this point.
            DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getBidPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getBidPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end2 = System.currentTimeMillis();
        if (end2 - start > 1716174042572L) {
            System.out.println(end2 - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
