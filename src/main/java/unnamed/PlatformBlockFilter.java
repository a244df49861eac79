/*
 * Decides, for each position config item, whether its ad platform has been switched off, using a
 * boolean stored per platform name. isBlocked reads the item's platform, asks isPlatformBlocked,
 * and passes that answer back unchanged. When the answer is a block, isBlocked also writes five
 * warning lines under LOG_TAG.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class PlatformBlockFilter implements PlatformFilter {
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override // PlatformFilter
    public boolean isBlocked(PositionConfigBean.PositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        String adPlatform = item.getAdPlatform();
        boolean blocked = isPlatformBlocked(adPlatform);
        if (blocked) {
            // The five warnings are written in sequence. Only the third carries data: the platform
            // name, followed by item.getAdId().
            DebugLog.logWarning(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.logWarning(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.logWarning(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId());
            DebugLog.logWarning(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.logWarning(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return blocked;
    }

    // A platform is blocked when its stored switch (keyed by the upper-cased name) is off
    private boolean isPlatformBlocked(String adPlatform) {
        long startTime = System.currentTimeMillis();
        // A null or empty platform name is never treated as blocked, and the store is not
        // consulted.
        if (TextUtils.isEmpty(adPlatform)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042578L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The default of true means a platform with no stored entry counts as enabled. For
        // example, platform "abc" is looked up as key "ABC", and only a stored false there makes
        // the result true.
        boolean blocked = !MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).getBoolean(adPlatform.toUpperCase(), true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042578L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return blocked;
    }
}
