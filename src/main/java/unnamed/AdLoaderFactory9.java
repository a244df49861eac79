/*
 * Picks an ad loader for one ad position, or declines to. It takes the ad code from adBase and the
 * ad type from config, and logs both under a tag that includes the position. When the ad code does
 * not match the expected code, it logs an error and returns null. Otherwise it hands the same
 * arguments to AdLoaderFactory2, logs which loader class came back, and returns it.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory9 implements AdLoaderCreator {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public AdLoader createLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem config, AdListener3 listener, AdState adState, String adPosition) {
        long startTime = System.currentTimeMillis();
        // A null adBase gives an empty code, which then goes down the mismatch branch below and
        // yields null.
        String adCode = adBase != null ? adBase.resolveAdCode() : "";
        // -1 marks a missing config; it is only used in the log lines.
        int adType = config != null ? config.getAdType() : -1;
        String logTagWithPosition = StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition + StringDecoder.decode(new byte[]{}, new byte[]{});
        DebugLog.logInfo(logTagWithPosition, StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);

        // The match ignores case. Any other code returns null at once, and AdLoaderFactory2 is
        // never asked.
        if (!adCode.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            DebugLog.logError(logTagWithPosition, StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716174042289L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdLoader adLoader = AdLoaderFactory2.createLoader(context, adBase, config, listener, adState, adPosition);
        // A null from AdLoaderFactory2 is logged as a warning with the ad type and passed on to
        // the caller as is.
        if (adLoader != null) {
            DebugLog.logInfo(logTagWithPosition, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getClass().getSimpleName());
        } else {
            DebugLog.logWarning(logTagWithPosition, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716174042289L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adLoader;
    }
}
