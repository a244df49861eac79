/*
 * Picks an ad loader for one ad source. It reads the source code from the ad item and the ad type
 * from the position config, then logs both under a tag built around the slot id. Creation goes to
 * AdLoaderFactory4 only when the code matches one fixed name, compared without regard to case. Any
 * other code returns null at once. Otherwise the delegate's result is logged, either as its class
 * name or as an error naming the ad type, and is then returned.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory6 implements AdLoaderCreator {

    @Override
    public AdLoader createLoader(Context context, AdBase adItem, PositionConfigBean.PositionConfigItem positionItem,
            AdListener3 listener, AdState callback, String slotId) {
        long startTime = System.currentTimeMillis();
        // Starting from an empty string means a null adItem still leaves a non-null value for the
        // name check below.
        String adLoader = "";
        if (adItem != null) {
            adLoader = adItem.resolveAdCode();
        }
        // adType is used only in log messages here, and -1 is what they show when positionItem is
        // null.
        int adType = -1;
        if (positionItem != null) {
            adType = positionItem.getAdType();
        }

        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{});
        StringBuilder sb = new StringBuilder();
        DebugLog.logInfo(tag, sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adType).toString());
        // Only sources matching the expected name are handled here
        if (!adLoader.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            DebugLog.logWarning(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Elapsed time since startTime is printed only when it exceeds a fixed threshold in
            // milliseconds.
            long caret = System.currentTimeMillis() - startTime;
            if (caret > 1716174043039L) {
                System.out.println(caret + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // All six arguments go to the delegate unchanged; this method adds only the source check
        // and the logging.
        AdLoader loader = AdLoaderFactory4.createAdLoader(context, adItem, positionItem, listener, callback, slotId);
        // A null from the delegate is still returned after the error log, so callers must handle
        // null from both the mismatch path and this one.
        if (loader != null) {
            DebugLog.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            DebugLog.logError(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long caret = System.currentTimeMillis() - startTime;
        if (caret > 1716174043039L) {
            System.out.println(caret + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
