/*
 * A single abstract method, so a lambda can serve as the factory; nativeAd is a raw NativeAdBase,
 * so its type argument is not checked.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 原生广告的样式视图工厂：按样式号为一条原生广告建出展示视图（形同 {@link AdStyleFactory#createNativeAdStyle}）；
 * 请求方经 {@link AdState#setListener(AdDisplayFactory)} 交给加载过程。
 */
public interface AdDisplayFactory {
    AdDisplay createView(int styleId, Context context, ViewGroup container, NativeAdBase nativeAd);
}
