/*
 * setLoaders supplies the AdCandidate list and startDefault begins loading; loaders then report
 * through onLoaderEvent and onLoadCompleted, while canLoad, dispatchLoader and isBefore gate,
 * start and order individual loaders. markSelected, isSelected and reset track whether a result
 * has been chosen.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 一个广告位的分档加载调度（AdLoaderManager 实现，BatchAdLoader 持有）：按档起加载、记录完成、比较先后。
 */
public interface LoadStrategy2 {
    void setSessionId(String sessionId);

    void destroy();

    void onLoaderEvent(AdLoader loader, int event);

    String describeLoader(AdLoader loader);

    void setTags(String logTag, String adPrefix, String debugTag);

    boolean isSelected();

    void markSelected();

    void reset();

    void setLoaders(List<AdCandidate> loaders);

    void startDefault();

    boolean canLoad(AdLoader loader);

    void dispatchLoader(AdLoader loader, boolean fromCache);

    boolean isBefore(AdLoader first, AdLoader second);

    void onLoadCompleted(AdLoader loader, boolean success);
}
