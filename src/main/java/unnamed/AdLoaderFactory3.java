/*
 * Chooses and builds the ad loader for one ad position. The code resolved from adBase picks a
 * family of loaders, and within that family the position's configured ad type number picks the
 * concrete adapter. Every adapter gets the same six arguments unchanged. A null adBase or
 * positionConfigItem falls back to an empty code or to type -1, and any unmatched code or type
 * returns null, which callers must handle.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory3 {

    public static AdLoader createAdLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, AdState state, String from) {
        long _auto_start = System.currentTimeMillis();
        AdLoader adLoader = null;
        String adCode = adBase != null ? adBase.resolveAdCode() : "";
        int value = positionConfigItem != null ? positionConfigItem.getAdType() : -1;

        int adType = 0;
        // The hash is matched first and equals then confirms it, so a different code that shares
        // the hash still ends up as -1 rather than family 0.
        switch (adCode.hashCode()) {
            case 70423:
                if (adCode.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    adType = 0;
                    break;
                }
                adType = -1;
                break;
            default:
                adType = -1;
                break;
        }
        // Only family 0 has loaders, so -1 leaves adLoader null. For example, type 7 builds
        // GdtNativeAd, while type 5 matches no case and null is returned.
        switch (adType) {
            case 0:
                switch (value) {
                    case 6:
                        adLoader = new RewardVideoAdapter(context, adBase, positionConfigItem, adListener, state, from);
                        break;
                    case 12:
                        adLoader = new GdtInterstitialAdapter(context, adBase, positionConfigItem, adListener, state, from);
                        break;
                    case 9:
                        adLoader = new TencentInterstitialAd(context, adBase, positionConfigItem, adListener, state, from);
                        break;
                    case 3:
                        adLoader = new NativeExpressAdAdapter(context, adBase, positionConfigItem, adListener, state, from);
                        break;
                    case 7:
                        adLoader = new GdtNativeAd(context, adBase, positionConfigItem, adListener, state, from);
                        break;
                    case 8:
                        adLoader = new SplashAdAdapter(context, adBase, positionConfigItem, adListener, state, from);
                        break;
                    case 10:
                        adLoader = new GdtBannerAd(context, adBase, positionConfigItem, adListener, state, from);
                        break;
                    case 11:
                        adLoader = new AdNativeLoader(context, adBase, positionConfigItem, adListener, state, from);
                        break;
                    case 13:
                        adLoader = new RewardVideoAdProvider(context, adBase, positionConfigItem, adListener, state, from);
                        break;
                    case 22:
                        adLoader = new SplashAdLoader2(context, adBase, positionConfigItem, adListener, state, from);
                        break;
                    case 23:
                        adLoader = new InterstitialAdWrapper(context, adBase, positionConfigItem, adListener, state, from);
                        break;
                }
        }
        // The time spent building the loader is printed only when it exceeds the fixed constant.
        // The same check appears in the other file.
        long _auto_end = System.currentTimeMillis();
        if(_auto_end - _auto_start > 1716174043086L) {
            System.out.println(_auto_end - _auto_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
