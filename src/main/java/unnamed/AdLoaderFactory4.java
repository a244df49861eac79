/*
 * Picks and constructs the AdLoader implementation for one ad slot from the slot's numeric ad
 * type, and passes the same six arguments to whichever loader class is chosen. A loader is built
 * only when the code resolved from adBase equals the value returned by StringDecoder.decode. For
 * any other code, or an ad type with no case, the method returns null, so callers must check the
 * result.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告工厂
 */
public class AdLoaderFactory4 {

    public static AdLoader createAdLoader(Context context, AdBase adBase,
                                          PositionConfigBean.PositionConfigItem positionConfigItem,
                                          AdListener3 adListener, AdState adState, String position) {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = null;
        // A null adBase gives an empty code and a null positionConfigItem gives type -1, so
        // missing inputs fall through to a null result instead of throwing here.
        String adCode = adBase != null ? adBase.resolveAdCode() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        if (adCode.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Types 2 and 10 both build KsFullScreenVideoAdapter; 6, 8, -1 and any other value
                // match no case and leave adLoader null.
                switch (adType) {
                    case 1:
                        adLoader = new KsRewardVideoAdWrapper(context, adBase, positionConfigItem, adListener, adState, position);
                        break;
                    case 2:
                        adLoader = new KsFullScreenVideoAdapter(context, adBase, positionConfigItem, adListener, adState, position);
                        break;
                    case 3:
                        adLoader = new KsNativeAdLoader(context, adBase, positionConfigItem, adListener, adState, position);
                        break;
                    case 4:
                        adLoader = new KsFeedAdAdapter(context, adBase, positionConfigItem, adListener, adState, position);
                        break;
                    case 5:
                            adLoader = new KsDrawAdProvider(context, adBase, positionConfigItem, adListener, adState,  position);
                        break;
                    case 7:
                        adLoader = new SplashAd2(context, adBase, positionConfigItem, adListener, adState, position);
                        break;
                    case 9:
                        adLoader = new InterstitialAdAdapter(context, adBase, positionConfigItem, adListener, adState, position);
                        break;
                    case 10:
                        adLoader = new KsFullScreenVideoAdapter(context, adBase, positionConfigItem, adListener, adState, position);
                        break;
                    case 11:
                        adLoader = new InteractionAdLoader(context, adBase, positionConfigItem, adListener, adState, position);
                        break;
                }
        }
        {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174043048L) {
                System.out.println((endTime - startTime)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Null when the code check failed or the type had no mapping.
        return adLoader;
    }

}
