/*
 * Specializes the inherited native ad loader for splash placements: it reports SPLASH as its
 * source type and, when the ad state supplies a container, replaces the display callback with a
 * SplashAdStyle drawn into that container. The loader keeps the most recent style so that style's
 * animation can be cancelled when a newer style replaces it or when the loader is destroyed.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAdLoader2 extends GdtNativeAd {

    /**
     * Most recent style built by wrapCallback; null before the first container-backed wrap and
     * after destroy.
     */
    private SplashAdStyle splashStyle;

    public SplashAdLoader2(Context context, AdBase ad, PositionConfigBean.PositionConfigItem config, AdListener3 callback, AdState state, String slotId) {
        super(context, ad, config, callback, state, slotId);
    }

    @Override
    public void destroy() {
        long currentTime = System.currentTimeMillis();
        super.destroy();
        // Runs after super.destroy; clearing the field also makes a second destroy skip the
        // cancel.
        if (splashStyle != null) {
            splashStyle.cancelAnimation();
            splashStyle = null;
        }
        long printCost = System.currentTimeMillis() - currentTime;
        if (printCost > 1716174043080L) {
            System.out.println(printCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        long printCost = System.currentTimeMillis() - currentTime;
        if (printCost > 1716174043080L) {
            System.out.println(printCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public AdDisplay wrapCallback(AdDisplay display) {
        long currentTime = System.currentTimeMillis();
        // With no ad state or no container there is nothing to draw into, so the parent's wrapping
        // is used unchanged.
        ViewGroup container = adState == null ? null : adState.getContainer();
        if (container == null) {
            AdDisplay result = super.wrapCallback(display);
            long printCost = System.currentTimeMillis() - currentTime;
            if (printCost > 1716174043080L) {
                System.out.println(printCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            // In this branch the display passed in is discarded and the new style becomes the
            // callback.
            display = new SplashAdStyle(context, container);
            // Cancels the previous style's animation before its reference is replaced, so at most
            // one tracked style is animating per loader.
            if (splashStyle != null) {
                splashStyle.cancelAnimation();
            }
            splashStyle = (SplashAdStyle) display;
            long printCost = System.currentTimeMillis() - currentTime;
            if (printCost > 1716174043080L) {
                System.out.println(printCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return display;
        }
    }
}
