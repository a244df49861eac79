/*
 * Single factory method each ad source implements to build a loader from one position config item,
 * given the listener, state and tag for that loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器创建者：各广告源按广告位配置的广告类型创建加载器。
 */
public interface AdLoaderCreator {
    AdLoader createLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem item,
                          AdListener3 listener, AdState state, String tag);
}
