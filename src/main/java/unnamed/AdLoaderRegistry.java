/*
 * Declares a registry of AdLoader instances keyed by ad code, on top of the AdSource contract. It
 * covers registering, looking up, removing and weighting loaders, and exposes the cached
 * CacheEntry2 sets held per key.
 */
package unnamed;

import java.util.SortedSet;
import java.util.Set;
import java.util.Collection;
import androidx.annotation.Nullable;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderRegistry extends AdSource {

   static final String loaderTag = StringDecoder.decode(new byte[]{}, new byte[]{});

   /**
    * The filter loader is marked nullable, so implementations must accept null here and in
    * findLoader.
    */
   AdLoader[] getLoaders(String adCode, @Nullable AdLoader filter, boolean checkWeight);

   void addLoader(String name, AdLoader loader);

   void removeLoaders(String adCode);

   boolean isLoaderEnabled(String adCode, boolean condition);

   AdLoader getLoader(String adCode);

   AdLoader peekLoader(String adCode);

   void cacheLoader(String adCode, AdLoader loader);

   int getLoaderWeight(String adCode, boolean condition);

   AdLoader findLoader(String name, @Nullable AdLoader filter, boolean condition);

   void importEntries(String adCode, AdSource provider);
   /**
    * Each set returned by these methods is sorted, so the order of its entries comes from the set.
    */
   boolean isExclusive();
   String describeEntries(String adCode);
   Set<CacheEntry2> getFilteredEntries(String adCode, boolean removeExpired);
   Collection<? extends SortedSet<CacheEntry2>> getAllEntries();
   AdLoader createLoader(String adCode, String adId, int state);

    /** 各个键下缓存的广告集合（AdLoaderCache 的实现） */
    Collection<? extends SortedSet<CacheEntry2>> getAllSets();
}
