/*
 * Single callback the requester supplies to build the AdDisplay for a given context and container.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 请求方自带的广告视图：给出放进容器里的展示视图。
 */
public interface AdViewFactory {
    AdDisplay createView(Context context, ViewGroup container);
}
