/*
 * Per-location ad rules: initialise with a Context, ask whether a location may show ads, fetch its
 * PositionConfigHolder by location or by ad id and position type, and record a show.
 */
package unnamed;

import android.content.Context;

/**
 * 广告位策略：某位置能否出广告、取该位置的广告位配置、记下已展示（{@link AdPositionManager} 是它的实现）。
 */
public interface AdPolicy {
    void init(Context context);

    boolean isAdAllowed(String adLocation);

    PositionConfigHolder loadAdResult(String adLocation, boolean useCache);

    PositionConfigHolder getAdResult(String adId, int positionType);

    void markShown(String adLocation, int positionType);
}
