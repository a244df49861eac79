package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderCallback extends AbstractAdManager {

    public AdLoaderCallback(Profile profile) {
        super(profile);
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        String btn = "";
        if (AdFlags.isPrimaryStyle()) {
            btn = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdFlags.isSecondaryStyle()) {
            btn = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdFlags.isCompactStyle()) {
            btn = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdFlags.isAlternateStyle()) {
            btn = StringDecoder.decode(new byte[]{}, new byte[]{});
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        description = message
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + profile.getSummary()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + placementKey
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + btn
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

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

    @Override
    public void showAd(Activity activity, int realIndex) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1716174042564L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        if (!loader.isReady()) {
            DebugLog.logInfo(logTag, description + loader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long runTime = endTime - startTime;
            if (runTime > 1716174042564L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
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

        DebugLog.printInfo(logTag, description + StringDecoder.decode(new byte[]{}, new byte[]{}), verbose);
        if (observers == null) {
            recordLoader(cacheKey, loader);
        } else {

            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logAndDetach(loader, false);
            recordLoader(cacheKey, loader);
            insertLoader(loader);
        }

        super.attachLoader(loader);
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1716174042564L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
