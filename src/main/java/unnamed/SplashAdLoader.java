/*
 * Loads splash-screen ads by reusing the feed ad provider and tagging them with the SPLASH source
 * type. When the ad state supplies a container, wrapCallback returns a SplashAdStyle bound to that
 * container instead of the parent's display. The loader keeps the latest style so its animation
 * can be cancelled when a newer style replaces it or the ad is released.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 启动页广告加载器
 */
public class SplashAdLoader extends FeedAdProvider {

    /**
     * Most recent style created by wrapCallback. Null before any container-backed wrap and after
     * release.
     */
    private SplashAdStyle mSplashAdStyle;

    public SplashAdLoader(final Context context,
                          final AdBase adRequest,
                          final PositionConfigBean.PositionConfigItem positionConfigItem,
                          final AdListener3 adListener,
                          final AdState adState,
                          final String adCode) {
        super(context, adRequest, positionConfigItem, adListener, adState, adCode);
    }

    @Override
    public void releaseAd() {
        long start = System.currentTimeMillis();
        // The parent release runs first, then the splash animation is stopped and the reference
        // dropped.
        super.releaseAd();
        if (mSplashAdStyle != null) {
            mSplashAdStyle.cancelAnimation();
            mSplashAdStyle = null;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public AdDisplay wrapCallback(final AdDisplay adView) {
        long start = System.currentTimeMillis();
        // Without an ad state or a container there is nothing to host the splash style, so the
        // parent's wrapping is returned unchanged.
        final ViewGroup container = adState == null ? null : adState.getContainer();
        if (container == null) {
            AdDisplay display = super.wrapCallback(adView);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174042310L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return display;
        }
        SplashAdStyle splashAdStyle = new SplashAdStyle(context, container);
        // Stops the previous style's animation before replacing it, so only the newest style keeps
        // animating.
        if (mSplashAdStyle != null) {
            mSplashAdStyle.cancelAnimation();
        }
        mSplashAdStyle = splashAdStyle;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mSplashAdStyle;
    }
}
