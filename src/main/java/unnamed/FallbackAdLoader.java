/*
 * Ad position loader that never reports itself valid and decides support from the loader currently
 * linked to it. When that linked loader can no longer be shown, it swaps in another loader and
 * checks again. Showing is handed to WaterfallAdController.showWithFallback.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class FallbackAdLoader extends AdPositionLoader4 {

    public FallbackAdLoader(Profile profile, PositionConfigBean config) {
        super(profile, config);
        label = StringDecoder.decode(new byte[]{}, new byte[]{}) + adapterName + StringDecoder.decode(new byte[]{}, new byte[]{}) + profile.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public boolean isSupported() {
        AdLoader baseLoader = findLoader(true);
        if (baseLoader != null) {
            // A loader counts as usable when it is fresh (not timed out, not used and not from
            // cache), or when it has not been shown yet and CacheEntry2 does not consider it
            // expired.
            if ((!baseLoader.isTimeout() && !baseLoader.isUsed() && !baseLoader.isCache())
                    || (!baseLoader.isShown() && !CacheEntry2.isExpired(baseLoader))) {
                return true;
            }
            AdLoader nextLoader = findAnyLoader(baseLoader.isCache());
            if (nextLoader != null) {
                DebugLog.printInfo(logTag, label + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionDesc(), notifyEnabled);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The stale loader is unlinked before the replacement is inserted, and the check
                // then repeats on the new link; this continues for as long as findAnyLoader keeps
                // returning replacements.
                unlinkLoader(baseLoader);
                insertLoader(nextLoader);
                return isSupported();
            }
        } else if (parent != null) {
            return parent.isSupported();
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int params) {
        WaterfallAdController.showWithFallback(this, activity, params);
    }
}
