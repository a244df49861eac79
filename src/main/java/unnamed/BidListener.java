/*
 * Results come back as strings through PriceCallback, so a consumer must parse any number itself.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * AdLoaderManager2 的一个出价/计数来源：启动时 init，每个加载器 load，结果（价格、计数）以字符串交给回调。
 * 来源 id 由 getSourceId 给出（RequestCounter 10030，EcpmTracker 10029 ...）。
 */
public interface BidListener {

    int getSourceId();

    void init(PriceCallback callback);

    void load(AdLoader loader, PriceCallback callback);

    interface PriceCallback {
        void onPrice(String value);
    }
}
