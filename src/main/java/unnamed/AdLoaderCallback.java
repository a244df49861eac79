/*
 * Manages ad loaders for one profile on top of AbstractAdManager, with a log label built once in
 * the constructor from the profile summary, the inherited adapter name and priority, and a button
 * text that depends on the BidFloorConfig mode. It reports itself as unsupported and declines to
 * fill any loader. Its real work is in appendLoader, which admits only ready loaders before
 * handing them to the parent, and attachLoader, which records the loader under the inherited cache
 * key before the parent attaches it.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderCallback extends AbstractAdManager {

    public AdLoaderCallback(Profile profile) {
        super(profile);
        // message holds the default prefix, and only the exclusive-floor branch below replaces it.
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        // btn stays empty when none of the four modes matches; the modes are checked in a fixed
        // order, so if several hold, the first one listed wins.
        String btn = "";
        if (BidFloorConfig.isStandardMode()) {
            btn = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (BidFloorConfig.isInclusiveFloorMode()) {
            btn = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (BidFloorConfig.isExtendedMode()) {
            btn = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (BidFloorConfig.isExclusiveFloorMode()) {
            btn = StringDecoder.decode(new byte[]{}, new byte[]{});
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // label becomes the prefix of the log lines in appendLoader and attachLoader; it reads the
        // inherited adapterName and priority as they stand once the superclass constructor has
        // run.
        label = message
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adapterName
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + profile.getSummary()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + priority
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + btn
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns false in every case, whatever the state of the manager.
     */
    @Override
    public boolean isSupported() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1716174042564L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Neither the activity nor the index is used here.
     */
    @Override
    public void showAd(Activity activity, int realIndex) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1716174042564L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false for every loader, so this manager never takes a loader through this path.
     */
    @Override
    public boolean tryFillLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1716174042564L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void appendLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A loader that is not ready is logged with the label and dropped, and never reaches the
        // parent's appendLoader.
        if (!loader.isReady()) {
            DebugLog.logInfo(logTag, label + loader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long runTime = endTime - startTime;
            if (runTime > 1716174042564L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only ready loaders get this far.
        super.appendLoader(loader);
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1716174042564L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void attachLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        // The inherited notifyEnabled flag is passed to the logger along with the message.
        DebugLog.printInfo(logTag, label + StringDecoder.decode(new byte[]{}, new byte[]{}), notifyEnabled);
        // With no observers the loader is only recorded under cacheKey; otherwise it is first
        // passed to logAndDetach(loader, false), then recorded and inserted, so the detach always
        // comes before the new record.
        if (observers == null) {
            recordLoader(cacheKey, loader);
        } else {

            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logAndDetach(loader, false);
            recordLoader(cacheKey, loader);
            insertLoader(loader);
        }

        // Both branches end here, so the parent attaches the loader in every case.
        super.attachLoader(loader);
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1716174042564L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
