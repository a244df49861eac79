/*
 * Passes every argument straight to KsNativeAdLoader and overrides only getAdSourceType. Loading
 * and rendering stay those of the native loader, while the ad reports itself as SPLASH.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 快手开屏广告（以原生广告渲染）。
 */
public class SplashAd2 extends KsNativeAdLoader {
    public SplashAd2(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, AdState adState, String posId) {
        super(context, adBase, positionConfigItem, adListener, adState, posId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }
}
