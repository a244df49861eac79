/*
 * Captures a context, container and optional factory; createView asks the factory for the display
 * and returns null when no factory was given, so callers must handle a missing view.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 用请求方的 {@link AdViewFactory} 为容器建出展示视图。
 */
public class AdViewCreator {
    private final Context context;
    private final ViewGroup container;
    private final AdViewFactory factory;

    public AdViewCreator(Context context, ViewGroup container, AdViewFactory factory) {
        this.context = context;
        this.container = container;
        this.factory = factory;
    }

    public AdDisplay createView() {
        return factory == null ? null : factory.createView(context, container);
    }
}
