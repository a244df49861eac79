/*
 * Maps registry calls onto the inherited loader cache. Most methods turn the ad code into a cache
 * key by prepending a decoded prefix, pass it to one inherited AdLoaderCache operation, and return
 * that result unchanged. Lookups build an AdConfig3 and hand it to takeLoader or takeTwoLoaders,
 * while writes go through addLoader, which initialises each loader before storing it. peekLoader
 * and putLoader go through this class's own findLoader and addLoader overrides, so the prefix is
 * added exactly once. Each method also times itself and prints the elapsed milliseconds only past
 * a fixed threshold, which never changes what is returned.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Holds no fields of its own; loader state lives in the inherited per-key sets such as loaderSets.
 */
public final class AdLoaderCache2 extends AdLoaderCache implements AdLoaderRegistry {

   /**
    * Appends a decoded suffix to the tag the superclass constructor set up.
    */
   public AdLoaderCache2() {
      this.tag = this.tag + StringDecoder.decode(new byte[]{}, new byte[]{});
   }

   /**
    * Leaves the tag entirely to the superclass constructor; no suffix is appended here.
    */
   public AdLoaderCache2(String tagSuffix) {
      super(tagSuffix);
   }

   /**
    * Takes one loader with caching disabled in the config, unlike findLoader, which enables it.
    */
   @Override
   public AdLoader getLoader(String adCode) {
      long currentTimeMillis = System.currentTimeMillis();
      AdLoader takeLoader = takeLoader(AdConfig3.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode).withCacheEnabled(false).build());
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      // Prints the elapsed time only when it exceeds this fixed threshold; the same check ends
      // every method below and never affects the result.
      if (currentTimeMillis2 > 1716174042598L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return takeLoader;
   }

   /**
    * Passes the raw ad code to this class's findLoader, which adds the prefix itself, with no
    * preferred loader and enabled set to false.
    */
   @Override
   public AdLoader peekLoader(String adCode) {
      long currentTimeMillis = System.currentTimeMillis();
      AdLoader findLoader = findLoader(adCode, null, false);
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1716174042597L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return findLoader;
   }

   /**
    * Delegates to this class's addLoader, so the loader is initialised and then stored under the
    * prefixed key.
    */
   @Override
   public void putLoader(String adCode, AdLoader adLoader) {
      long currentTimeMillis = System.currentTimeMillis();
      addLoader(adCode, adLoader);
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1716174042598L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Removes the given loader from the set under the prefixed key through removeLoader; nothing is
    * added here.
    */
   @Override
   public void cacheLoader(String adCode, AdLoader adLoader) {
      long currentTimeMillis = System.currentTimeMillis();
      removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode, adLoader);
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1716174042598L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Returns countLoaders for the prefixed key, with includeReady forwarded unchanged.
    */
   @Override
   public int getLoaderWeight(String adCode, boolean includeReady) {
      long currentTimeMillis = System.currentTimeMillis();
      int count = countLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode, includeReady);
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1716174042598L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return count;
   }

   /**
    * Builds a cache-enabled config with description and ad tag cleared, debug on, and the optional
    * preferred loader and enabled flag, then lets takeTwoLoaders pick the array to return.
    */
   @Override
   public AdLoader[] getLoaders(String adCode, @Nullable AdLoader adLoader, boolean enabled) {
      long currentTimeMillis = System.currentTimeMillis();
      AdLoader[] takeTwoLoaders = takeTwoLoaders(AdConfig3.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode).withCacheEnabled(true).withDescription(null).withAdTag(null).withLoader(adLoader).withEnabled(enabled).withDebug(true).build());
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1716174042597L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return takeTwoLoaders;
   }

   /**
    * The provider is asked with the unprefixed ad code, but its cached set is stored under the
    * prefixed key.
    */
   @Override
   public void importEntries(String adCode, AdSource provider) {
      long currentTimeMillis = System.currentTimeMillis();
      addLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode, provider.getCachedSet(adCode));
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1716174042598L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Always reports false; the timing block around it has nothing to measure.
    */
   @Override
   public boolean isExclusive() {
      long currentTimeMillis = System.currentTimeMillis();
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1716174042598L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return false;
   }

   /**
    * Reads loaderSets directly, so when the prefixed key has no set the result is only the
    * builder's initial text, with no header and no entries.
    */
   @Override
   public String describeEntries(String adCode) {
      long currentTimeMillis = System.currentTimeMillis();
      String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode;
      StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
      ConcurrentSkipListSet<CacheEntry2> entries = this.loaderSets.get(key);
      if (entries != null) {
         builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
         builder.append(key);
         builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
         // one line per cached loader key
         for (CacheEntry2 entry : entries) {
            // Entries come out in the set's sort order, so loader keys appear in the order
            // CacheEntry2 values compare.
            builder.append(entry.loader.getLoaderKey());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }
      String result = builder.toString();
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1716174042598L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   /**
    * Answers through hasLoaders on the prefixed key, with include forwarded unchanged.
    */
   @Override
   public boolean isLoaderEnabled(String adCode, final boolean include) {
      long currentTimeMillis = System.currentTimeMillis();
      boolean hasLoaders = hasLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode, include);
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1716174042598L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return hasLoaders;
   }

   /**
    * adType is ignored: any call logs one message under this cache's tag and asks the
    * AdLoadScheduler singleton to fetch configuration again.
    */
   @Override
   public void onKeyEmpty(int adType) {
      long currentTimeMillis = System.currentTimeMillis();
      DebugLog.logDebugChunked(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
      AdLoadScheduler.getInstance().fetchConfig();
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1716174042598L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Calls the inherited getLoaders overload that takes a key and a flag, not this class's
    * three-argument getLoaders.
    */
   @Override
   public Set<CacheEntry2> getFilteredEntries(String adCode, final boolean removeExpired) {
      long currentTimeMillis = System.currentTimeMillis();
      Set<CacheEntry2> loaders = getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode, removeExpired);
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1716174042598L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return loaders;
   }

   /**
    * Returns getAllSets through a raw Collection, so its element type is not checked here.
    */
   @Override
   public Collection<? extends SortedSet<CacheEntry2>> getAllEntries() {
      long currentTimeMillis = System.currentTimeMillis();
      Collection allSets = getAllSets();
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1716174042598L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return allSets;
   }

   /**
    * Returns getLoaderSet for the prefixed key.
    */
   @Override
   public Set<CacheEntry2> getEntries(String adCode) {
      long currentTimeMillis = System.currentTimeMillis();
      Set<CacheEntry2> loaderSet = getLoaderSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode);
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1716174042598L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return loaderSet;
   }

   /**
    * Calls clearKey on the prefixed key.
    */
   @Override
   public void removeLoaders(String adCode) {
      long currentTimeMillis = System.currentTimeMillis();
      clearKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode);
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1716174042598L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Initialises the loader before it is stored, so loaders stored through this path have had init
    * called.
    */
   @Override
   public void addLoader(String adCode, AdLoader adLoader) {
      long currentTimeMillis = System.currentTimeMillis();
      adLoader.init();
      // Calls super.putLoader explicitly because this.putLoader routes back into addLoader and
      // would recurse without end.
      super.putLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode, adLoader);
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1716174042598L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Like getLoader but with caching enabled plus the optional preferred loader and enabled flag;
    * peekLoader relies on this method to add the prefix.
    */
   @Override
   public AdLoader findLoader(String adCode, @Nullable AdLoader adLoader, boolean enabled) {
      long currentTimeMillis = System.currentTimeMillis();
      AdLoader takeLoader = takeLoader(AdConfig3.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode).withCacheEnabled(true).withLoader(adLoader).withEnabled(enabled).build());
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1716174042598L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return takeLoader;
   }

   /**
    * Resolves to the inherited findLoader overload taking a String id and an int state, not the
    * override above, and passes it the already prefixed key.
    */
   @Override
   public AdLoader createLoader(String adCode, String adId, int state) {
      long currentTimeMillis = System.currentTimeMillis();
      AdLoader findLoader = findLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode, adId, state);
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1716174042598L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return findLoader;
   }
}
