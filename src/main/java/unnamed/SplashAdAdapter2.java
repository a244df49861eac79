/*
 * Configures the express interstitial adapter as a splash ad: every constructor argument goes
 * unchanged to ExpressInterstitialAdapter, and the one override reports AdSourceType.SPLASH.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 开屏广告
 */
public class SplashAdAdapter2 extends ExpressInterstitialAdapter {

    public SplashAdAdapter2(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, AdState adState, String dspCode) {
        super(context, adBase, positionConfigItem, adListener, adState, dspCode);

    }

    /**
     * Returns the fixed SPLASH type, so code that branches on source type treats this adapter as a
     * splash ad.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043136L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
}
