/*
 * A contract for a store of loaded ad loaders, keyed by placement id. Loaders are added and
 * removed by placement, read back as sets of CacheEntry2, and picked or built by cache key.
 * getAllLoaders exposes every placement's entries as sorted sets, with the order set by the
 * implementation.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 已加载好的加载器的存放池（AdLoaderCache 的 store，LoaderManager 实现），按广告位取、存、挑最优。
 */
public interface ImageAdCache extends AdSource {
    void pruneLoaders(String placementId, AdSource adConfigSet);

    void removeLoaders(String placementId);

    boolean isLoaded(String placementId);

    Set<CacheEntry2> getLoaders(String placementId);

    void addLoader(String placementId, AdLoader loader);

    Collection<? extends SortedSet<CacheEntry2>> getAllLoaders();

    Set<CacheEntry2> getFilteredLoaders(String cacheKey, boolean includeNull);

    AdLoader createLoader(String cacheKey, boolean includeNull);

    void putLoader2(String placementId, AdLoader adLoader);

    AdLoader createLoaderWithKey(String cacheKey, String tag, int count);

    AdLoader[] getLoaderArray(String cacheKey, @Nullable AdLoader adLoader, boolean showDefaultAd);

    void storeLoader(String placementId, AdLoader adLoader);

    AdLoader createDefaultLoader(String key);

    AdLoader buildLoader(String placementId, @Nullable AdLoader adLoader, boolean autoRefresh, boolean isPreload);

    /** 这个键下缓存的广告的描述（上报记录用） */
    String describeKey(String key);
}
