/*
 * Chooses an ad loader for an ad and its position config. Only when the ad's platform name equals
 * a fixed decoded string and the config's ad type is 1 does it build a ClickableAdLoader, passing
 * every argument through unchanged; every other case returns null. A finally block measures the
 * call's elapsed wall-clock time and prints it only when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory7 {

    public static AdLoader createAdLoader(final Context context, AdBase ad,
                                          PositionConfigBean.PositionConfigItem configItem,
                                          AdListener3 listener,
                                          AdState adState,
                                          String template) {
        long startTime = System.currentTimeMillis();
        try {
            // A null ad is turned into an empty platform name instead of throwing, so the
            // comparison below always gets a non-null string.
            String adPlatform = ad != null ? ad.getPlatformName() : "";
            // A null config maps to -1, which never equals 1, so a null config always ends in a
            // null loader.
            int adType = configItem != null ? configItem.getAdType() : -1;
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adPlatform)
                    && adType == 1) {
                return new ClickableAdLoader(context, ad, configItem, listener, adState, template);
            }
            // Callers must handle null, which covers both an unknown platform and an unsupported
            // ad type.
            return null;
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716174042675L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
