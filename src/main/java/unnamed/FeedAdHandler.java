/*
 * Specialises the position loader for feed ads: it accepts only loaders that report themselves as
 * feed ads, and caches the loader passed to setFirstLoader under the position's cache key. It
 * reports itself valid but unsupported, cannot fill a loader on request and shows nothing itself,
 * so loaders reach it only through appendLoader and setFirstLoader. When a head already exists,
 * setFirstLoader detaches the incoming loader, caches it and re-appends it before the superclass
 * installs it.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * description 信息流广告
 */
public class FeedAdHandler extends AdPositionLoader4 {

    public FeedAdHandler(Profile profile, PositionConfigBean positionConfigBean) {
        super(profile, positionConfigBean);
        // The label joins the adapter name, the profile summary and the priority with fixed text,
        // and prefixes the log lines written in this class.
        label = StringDecoder.decode(new byte[]{}, new byte[]{}) + adapterName + StringDecoder.decode(new byte[]{}, new byte[]{}) + profile.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042558L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true, so validity never blocks this position; isSupported, by contrast, always
        // answers false.
        return true;
    }

    @Override
    public boolean isSupported() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int currentIndex) {
        // nothing to do
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean tryFillLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Never fills a loader itself; loaders arrive only through appendLoader or setFirstLoader.
        return false;
    }

    @Override
    public void appendLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Only loaders that report isFeedAd reach the superclass chain; any other loader is logged
        // with the label and not added.
        if (adLoader.isFeedAd()) {
            super.appendLoader(adLoader);
        } else {
            DebugLog.logInfo(logTag, label + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setFirstLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        DebugLog.printInfo(logTag, label + StringDecoder.decode(new byte[]{}, new byte[]{}), notifyEnabled);
        // With no head yet, the loader is only cached here, and the superclass call below then
        // installs it.
        if (head == null) {
            recordLoader(cacheKey, adLoader);
        } else {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 直接替换
            logAndDetach(adLoader, false);
            // 将信息流广告缓存
            recordLoader(cacheKey, adLoader);
            // This calls the override above, so a loader that is not a feed ad is logged rather
            // than appended.
            appendLoader(adLoader);
        }
        // Runs on both branches, after the cache entry has been recorded.
        super.setFirstLoader(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
