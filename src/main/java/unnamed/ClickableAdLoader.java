/*
 * Adds no behavior of its own: the constructor passes every argument straight to AdLoader, so the
 * distinct type only lets a factory pick this loader out.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告源自报平台名、广告类型为 1 时由 {@link AdLoaderFactory7} 优先创建的加载器；
 * 加载、展示走 {@link AdLoader} 的默认流程。
 */
public class ClickableAdLoader extends AdLoader {

    public ClickableAdLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem item,
                             AdListener3 listener, AdState state, String tag) {
        super(context, adBase, item, listener, state, tag);
    }
}
