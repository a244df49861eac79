/*
 * initAll starts every source, and loadAll hands one loader to all of them.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 把启动与每个加载器交给全部出价/计数来源（AdLoaderManager2 实现）
 */
public interface AdSourceDispatcher {

    void initAll();

    void loadAll(AdLoader adLoader);
}
