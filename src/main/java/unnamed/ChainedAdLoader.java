/*
 * Sets up a loader for one ad position that always reports itself as not valid and decides support
 * by walking a chain of loaders. isSupported takes the current loader. If there is none, it asks
 * the parent chain. If that loader is spent, it unlinks it, makes the next loader the first one,
 * and checks again by recursion. Otherwise it reports true. showAd hands the actual display to
 * WaterfallAdController with this loader.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class ChainedAdLoader extends AdPositionLoader4 {

    public ChainedAdLoader(Profile profile, PositionConfigBean pos) {
        super(profile, pos);
        // Builds label from the inherited adapterName and positionId and from the profile's name,
        // joined with decoded strings. profile must be non-null here. The label is later used as a
        // prefix in isSupported's log line.
        label = StringDecoder.decode(new byte[]{}, new byte[]{}) + adapterName + StringDecoder.decode(new byte[]{}, new byte[]{}) + profile.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        // This is fixed at false, so isValid never depends on loader state, and the timing check
        // below has no work to measure.
        boolean valid = false;
        long timePoint = System.currentTimeMillis() - startTime;
        if (timePoint <= 1716174042558L) {
        } else {
            System.out.println(timePoint + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    @Override
    public boolean isSupported() {
        long startTime = System.currentTimeMillis();
        // A null result means this loader has no loader of its own to check, so the answer comes
        // from the parent chain if one is set, and is false otherwise.
        AdLoader adLoader = findAnyLoader(true);
        if (adLoader == null) {
            AdLoaderChainBase waterfall = this.parent;
            if (waterfall != null) {
                boolean adWaterfall = waterfall.isSupported();
                long timePoint = System.currentTimeMillis() - startTime;
                if (timePoint <= 1716174042558L) {
                } else {
                    System.out.println(timePoint + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adWaterfall;
            } else {
                long timePoint = System.currentTimeMillis() - startTime;
                if (timePoint <= 1716174042558L) {
                } else {
                    System.out.println(timePoint + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else {
            // A loader is replaced only when both halves hold. For example, a cache loader that
            // has already been shown is replaced. A loader that failed but has been neither shown
            // nor expired is kept and makes the method return true.
            if ((adLoader.hasLoadFailed() || adLoader.hasTimedOut() || adLoader.isCacheLoader()) && (adLoader.hasShown() || adLoader.isExpired())) {
                // The current loader is no longer usable: switch to the next one and check again.
                AdLoader nextLoader = getOrCreateLoader(adLoader, adLoader.isCacheLoader());
                if (nextLoader != null) {
                    DebugLog.printInfo(logTag, label + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getSourceName(), notifyEnabled);
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The spent loader is unlinked before the next one is made first, so the
                    // recursive call below starts from the new loader. Each spent loader adds one
                    // level of recursion until a usable loader is found or none remains.
                    unlinkLoader(adLoader);
                    setFirstLoader(nextLoader);
                    boolean supported = isSupported();
                    long timePoint = System.currentTimeMillis() - startTime;
                    if (timePoint <= 1716174042558L) {
                    } else {
                        System.out.println(timePoint + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return supported;
                } else {
                    long timePoint = System.currentTimeMillis() - startTime;
                    if (timePoint <= 1716174042558L) {
                    } else {
                        System.out.println(timePoint + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            } else {
                long timePoint = System.currentTimeMillis() - startTime;
                if (timePoint <= 1716174042558L) {
                } else {
                    System.out.println(timePoint + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
    }

    @Override
    public void showAd(Activity context, int scene) {
        long startTime = System.currentTimeMillis();
        // All display logic, including any fallback, lives in
        // WaterfallAdController.showWithFallback. This method only times that call.
        WaterfallAdController.showWithFallback(this, context, scene);
        long timePoint = System.currentTimeMillis() - startTime;
        if (timePoint <= 1716174042558L) {
        } else {
            System.out.println(timePoint + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
