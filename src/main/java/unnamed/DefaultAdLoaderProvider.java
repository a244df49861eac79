/*
 * Implements AdLoaderCreator by logging the request, refusing any source whose ad code fails a
 * case-insensitive match against one expected name, and otherwise delegating to
 * AdLoaderFactory3.createAdLoader, logging whether a loader came back.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class DefaultAdLoaderProvider implements AdLoaderCreator {
    @Override
    public AdLoader createLoader(Context context, AdBase adBase, PositionConfigBean
            .PositionConfigItem configItem, AdListener3 listener, AdState adState, String positionId) {
        long startTime = System.currentTimeMillis();
        AdLoader ret;

        // A null adBase yields an empty source name, which then fails the name check below; a null
        // configItem gives adType -1, used only in log text.
        String sourceName = adBase != null ? adBase.resolveAdCode() : "";
        int adType = configItem != null ? configItem.getAdType() : -1;
        String logCategory = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        DebugLog.logInfo(logCategory, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);

        // Case-insensitive, so a differently capitalised ad code still passes; every other name is
        // logged as an error and gets no loader.
        if (!sourceName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            DebugLog.logError(logCategory, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716174043075L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // All arguments go to the factory unchanged; a null result is returned to the caller after
        // a warning that includes adType.
        ret = AdLoaderFactory3.createAdLoader(context, adBase, configItem, listener, adState, positionId);

        if (ret != null) {
            DebugLog.logInfo(logCategory, StringDecoder.decode(new byte[]{}, new byte[]{}) + ret.getClass()
                    .getSimpleName());
        } else {
            DebugLog.logWarning(logCategory, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174043075L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
