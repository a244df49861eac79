/*
 * Builds the ad loader for one ad slot. It reads the source code from adBase and the ad type from
 * the position config, and only handles the source code matching the decoded constant. For that
 * source it maps each supported numeric ad type to its own loader class, all built with the same
 * six arguments. Every other combination yields null, so callers must check the result before use.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 负责根据广告代码创建具体的广告类。
 */
public class AdLoaderFactory2 {

    /**
     * 创建广告。
     *
     * @param positionCode 广告内容信息。
     * @return 广告。
     */
    public static AdLoader createLoader(Context activity, AdBase adBase,
                                 PositionConfigBean.PositionConfigItem positionCode, AdListener3 listener, AdState state, String tag) {
        long jadx_time_start = System.currentTimeMillis();
        AdLoader result = null;
        // Starts empty so that a null adBase still leaves a non-null string for the equals check
        // below.
        String style = "";
        if (adBase != null) {
            style = adBase.resolveAdCode();
        }
        // A null position config leaves -1, which matches no case and so produces null.
        int fromAD = -1;
        if (positionCode != null) {
            fromAD = positionCode.getAdType();
        }
        // 只处理本广告源，按广告类型选择加载器
        if (style.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Type numbers are not contiguous; values such as 3, 9 or 24 have no loader and fall
            // to default.
            switch (fromAD) {
                case 1:
                    result = new FeedAdProvider(activity, adBase, positionCode, listener, state, tag);
                    break;
                case 2:
                    result = new PangleRewardVideoAd(activity, adBase, positionCode, listener, state, tag);
                    break;
                case 4:
                    result = new FullScreenVideoAdapter(activity, adBase, positionCode, listener, state, tag);
                    break;
                case 5:
                    result = new NativeExpressAdWrapper(activity, adBase, positionCode, listener, state, tag);
                    break;
                case 6:
                    result = new RewardVideoAdAdapter(activity, adBase, positionCode, listener, state, tag);
                    break;
                case 7:
                    result = new FeedAdLoader(activity, adBase, positionCode, listener, state, tag);
                    break;
                case 8:
                    result = new FullScreenVideoAdapter2(activity, adBase, positionCode, listener, state, tag);
                    break;
                case 12:
                    result = new FullScreenVideoAdapter3(activity, adBase, positionCode, listener, state, tag);
                    break;
                case 15:
                    result = new ExpressBannerAd(activity, adBase, positionCode, listener, state, tag);
                    break;
                case 16:
                    result = new ExpressInteractionAd(activity, adBase, positionCode, listener, state, tag);
                    break;
                case 17:
                    result = new DrawFeedAdWrapper(activity, adBase, positionCode, listener, state, tag);
                    break;
                case 20:
                    result = new ToutiaoExpressDrawAd(activity, adBase, positionCode, listener, state, tag);
                    break;
                case 21:
                    result = new PangleNativeAdProvider(activity, adBase, positionCode, listener, state, tag);
                    break;
                case 22:
                    result = new SplashAdLoader(activity, adBase, positionCode, listener, state, tag);
                    break;
                case 23:
                    result = new ActivityAdDisplay(activity, adBase, positionCode, listener, state, tag);
                    break;
                case 25:
                    result = new TouTiaoNativeAdLoader(activity, adBase, positionCode, listener, state, tag);
                    break;
                // Types 26 and 27 both build BiddingAdLoader2 with identical arguments, so the two
                // types behave the same here.
                case 26:
                    result = new BiddingAdLoader2(activity, adBase, positionCode, listener, state, tag);
                    break;
                case 27:
                    result = new BiddingAdLoader2(activity, adBase, positionCode, listener, state, tag);
                    break;
                // Unknown types return null rather than throwing, which leaves it to the caller to
                // decide whether to skip the slot.
                default:
                    result = null;
                    break;
            }
        }
        long jadx_time_end = System.currentTimeMillis() - jadx_time_start;
        if(jadx_time_end > 1716174042324L){
        System.out.println(jadx_time_end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
