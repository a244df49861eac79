/*
 * Single-method contract that passes report data and an AdLoader to each implementation.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** 一种广告类型的加载任务：把加载好的广告按类型放进对应的缓存（AdTaskFactory 按广告类型建）。 */
public interface AdLoadTask {
    /**
     * Returns nothing, so any outcome reaches callers only through side effects or exceptions.
     */
    void loadAd(ReportData reportData, AdLoader loader);
}
