/*
 * Picks and builds one AdLoader for an ad position. The platform code from AdBase must match a
 * single decoded platform string, and then the item's ad type selects the concrete loader class.
 * Every candidate gets the same six arguments, so the returned loader holds the caller's context,
 * listener, state and app key. The method returns null when nothing fits, and it prints its
 * elapsed time only when that time passes a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory8 {
    /**
     * Returns null for any unmatched platform or ad type, so callers must check the result before
     * using it.
     */
    public static AdLoader createLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem item,
                                        AdListener3 listener, AdState state, String appKey) {
        long start = System.currentTimeMillis();
        // A null adBase gives an empty platform and a null item gives type -1. Either way, missing
        // inputs fall through to a null loader instead of throwing here.
        String platform = adBase != null ? adBase.resolveAdCode() : "";
        int adType = item != null ? item.getAdType() : -1;
        AdLoader loader;
        // Only one platform is served here; the ad type picks the loader.
        if (platform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Ad types 2 through 15 each map to exactly one loader. For example, type 5 builds a
            // BaiduBannerLoader and type 9 a FullScreenVideoLoader, while type 1, -1 or 16 reaches
            // the default and gives null.
            switch (adType) {
                case 2:
                    loader = new BaiduRewardVideoAdapter(context, adBase, item, listener, state, appKey);
                    break;
                case 3:
                    loader = new BaiduExpressAd(context, adBase, item, listener, state, appKey);
                    break;
                case 4:
                    loader = new BaiduSplashAdapter(context, adBase, item, listener, state, appKey);
                    break;
                case 5:
                    loader = new BaiduBannerLoader(context, adBase, item, listener, state, appKey);
                    break;
                case 6:
                    loader = new BaiduNativeAd(context, adBase, item, listener, state, appKey);
                    break;
                case 7:
                    loader = new RewardVideoAdLoader(context, adBase, item, listener, state, appKey);
                    break;
                case 8:
                    loader = new SplashAdAdapter2(context, adBase, item, listener, state, appKey);
                    break;
                case 9:
                    loader = new FullScreenVideoLoader(context, adBase, item, listener, state, appKey);
                    break;
                case 10:
                    loader = new ExpressInterstitialAdapter(context, adBase, item, listener, state, appKey);
                    break;
                case 11:
                    loader = new BaiduNativeAdLoader(context, adBase, item, listener, state, appKey);
                    break;
                case 12:
                    loader = new BaiduFeedAdLoader(context, adBase, item, listener, state, appKey);
                    break;
                case 13:
                    loader = new BaiduNativeAd2(context, adBase, item, listener, state, appKey);
                    break;
                case 14:
                    loader = new BaiduFeedAd(context, adBase, item, listener, state, appKey);
                    break;
                case 15:
                    loader = new BaiduFeedAd2(context, adBase, item, listener, state, appKey);
                    break;
                default:
                    loader = null;
                    break;
            }
        } else {
            loader = null;
        }
        // Elapsed time uses wall-clock milliseconds, so a change to the system clock during the
        // call skews it.
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174043143L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
