/*
 * Declares a store of AdLoader objects keyed by an ad code or ad tag, and extends AdSource so one
 * object fills both roles. Callers can find, create, add, replace, remove and count loaders, or
 * get several at once as an array. They can also read the cached entries as sorted sets of
 * CacheEntry2.
 */
package unnamed;

import java.util.SortedSet;
import java.util.Set;
import java.util.Collection;
import androidx.annotation.Nullable;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderCache5 extends AdSource {
    /**
     * Interface fields are implicitly public static final, so this key is decoded once, when the
     * interface is initialized, and every implementation shares it.
     */
    String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    AdLoader findLoader(String adCode, boolean skipCache);

    AdLoader getOrCreateLoader(String adCode, @Nullable AdLoader fallback, boolean preferDefault, boolean skipClear);

    void removeLoader(String adCode);

    void putLoader(String adCode, AdLoader loader);

    void refreshLoader(String adCode, AdLoader loader);

    boolean hasLoader(String adCode);

    AdLoader getLoader(String adCode);

    int countLoaders(String adCode, boolean activeOnly);

    AdLoader[] getLoaders(String adCode, @Nullable AdLoader fallback, boolean preferDefault);

    void saveCache(String adTag, AdSource adSource);
    Collection<? extends SortedSet<CacheEntry2>> getAllItemSets();
    Set<CacheEntry2> getItemsFor(String adTag, boolean param);
    void addLoader(String adTag, AdLoader loader);
    AdLoader createNamedLoader(String adTag, String failLimitKey, int maxReturnCount);

    /** 这个键下缓存的广告的描述（上报记录用） */
    String describeKey(String key);

    /** 各个键下缓存的广告集合（AdLoaderCache 的实现） */
    Collection<? extends SortedSet<CacheEntry2>> getAllSets();
}
