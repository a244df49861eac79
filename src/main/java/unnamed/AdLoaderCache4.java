/*
 * Declares an ad loader cache that also acts as an AdSource. It finds, loads, stores and removes
 * AdLoader instances keyed by position id, bid code and bid SDK. It also exposes per-slot sorted
 * sets of CacheEntry2 and a per-key description used for reporting.
 */
package unnamed;

import java.util.SortedSet;
import java.util.Set;
import java.util.Collection;
import androidx.annotation.Nullable;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器缓存
 *
 */
public interface AdLoaderCache4 extends AdSource {
    /**
     * Interface fields are implicitly public static final, so this is computed once when the
     * interface is initialised.
     */
    String label = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * bidCode, bidSdk and adLoader may be null; useCache and keep are flags whose effect depends
     * on the implementation.
     */
    AdLoader loadAd(String positionId, @Nullable String bidCode, @Nullable String bidSdk, @Nullable AdLoader adLoader, boolean useCache, boolean keep);

    AdLoader findLoader(String positionId, @Nullable String bidCode, @Nullable String bidSdk);

    boolean isLoading(String positionId, String bidCode);

    void removeLoader(String bidCode);

    void putLoader(String bidCode, AdLoader adLoader);

    /**
     * This overload differs from the one below only by parameter types: (String, String, String,
     * boolean) here versus (String, String, int).
     */
    AdLoader getLoader(String positionId, @Nullable String bidCode, @Nullable String bidSdk, boolean useCache);

    void cacheLoader(String bidCode, AdLoader adLoader);

    AdLoader[] findLoaders(String positionId, @Nullable String bidCode, @Nullable String bidSdk, @Nullable AdLoader adLoader, boolean useCache);

    boolean hasAd(String positionId, @Nullable String bidCode, @Nullable String bidSdk);

    void putAdsFrom(String adSlotId, AdSource adSource);
    Collection<? extends SortedSet<CacheEntry2>> getAllSets2();
    Set<CacheEntry2> getAdSet(String adSlotId, boolean b);
    void addLoader(String adSlotId, AdLoader loader);
    AdLoader getLoader(String parentTask, String childTask, int activeCount);

    /** 这个键下缓存的广告的描述（上报记录用） */
    String describeKey(String key);
}
