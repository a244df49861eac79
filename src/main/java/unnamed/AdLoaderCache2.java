package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderCache2 extends AdLoaderCache implements AdLoaderRegistry {

   public AdLoaderCache2() {
      this.tag = this.tag + StringDecoder.decode(new byte[]{}, new byte[]{});
   }

   public AdLoaderCache2(String str) {
      super(str);
   }

   @Override
   public AdLoader getLoader(String str) {
      long currentTimeMillis = System.currentTimeMillis();
      AdLoader takeLoader = takeLoader(AdConfig3.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + str).withCacheEnabled(false).build());
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1716174042598L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return takeLoader;
   }

   @Override
   public AdLoader peekLoader(String str) {
      long currentTimeMillis = System.currentTimeMillis();
      AdLoader findLoader = findLoader(str, null, false);
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1716174042597L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return findLoader;
   }

   @Override
   public void putLoader(String str, AdLoader adLoader) {
      long currentTimeMillis = System.currentTimeMillis();
      addLoader(str, adLoader);
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1716174042598L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void cacheLoader(String str, AdLoader adLoader) {
      long currentTimeMillis = System.currentTimeMillis();
      removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, adLoader);
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1716174042598L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public int getLoaderWeight(String str, boolean z) {
      long currentTimeMillis = System.currentTimeMillis();
      int countLoaders2 = countLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, z);
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1716174042598L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return countLoaders2;
   }

   @Override
   public AdLoader[] getLoaders(String str, @Nullable AdLoader adLoader, boolean z) {
      long currentTimeMillis = System.currentTimeMillis();
      AdLoader[] takeTwoLoaders = takeTwoLoaders(AdConfig3.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + str).withCacheEnabled(true).withDescription(null).withAdTag(null).withLoader(adLoader).withEnabled(z).withDebug(true).build());
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1716174042597L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return takeTwoLoaders;
   }

   @Override
   public void importEntries(String str, AdSource provider) {
      long currentTimeMillis = System.currentTimeMillis();
      addLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, provider.getCachedSet(str));
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1716174042598L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public boolean isExclusive() {
      long currentTimeMillis = System.currentTimeMillis();
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1716174042598L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return false;
   }

   @Override
   public String describeEntries(String str) {
      long currentTimeMillis = System.currentTimeMillis();
      String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
      StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
      ConcurrentSkipListSet<CacheEntry2> entries = this.loaderSets.get(key);
      if (entries != null) {
         builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
         builder.append(key);
         builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
         // one line per cached loader key
         for (CacheEntry2 entry : entries) {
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

   @Override
   public boolean isLoaderEnabled(String str, final boolean z) {
      long currentTimeMillis = System.currentTimeMillis();
      boolean hasLoaders = hasLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, z);
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1716174042598L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return hasLoaders;
   }

   @Override
   public void onKeyEmpty(int i) {
      long currentTimeMillis = System.currentTimeMillis();
      DebugLog.logDebugChunked(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
      AdLoadScheduler.getInstance().fetchConfig();
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1716174042598L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public Set<CacheEntry2> getFilteredEntries(String str, final boolean z) {
      long currentTimeMillis = System.currentTimeMillis();
      Set<CacheEntry2> loaders = getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, z);
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1716174042598L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return loaders;
   }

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

   @Override
   public Set<CacheEntry2> getEntries(String str) {
      long currentTimeMillis = System.currentTimeMillis();
      Set<CacheEntry2> loaderSet = getLoaderSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1716174042598L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return loaderSet;
   }

   @Override
   public void removeLoaders(String str) {
      long currentTimeMillis = System.currentTimeMillis();
      clearKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1716174042598L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void addLoader(String str, AdLoader adLoader) {
      long currentTimeMillis = System.currentTimeMillis();
      adLoader.init();
      super.putLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, adLoader);
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1716174042598L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public AdLoader findLoader(String str, @Nullable AdLoader adLoader, boolean z) {
      long currentTimeMillis = System.currentTimeMillis();
      AdLoader takeLoader = takeLoader(AdConfig3.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + str).withCacheEnabled(true).withLoader(adLoader).withEnabled(z).build());
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1716174042598L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return takeLoader;
   }

   @Override
   public AdLoader createLoader(String str, String str2, int i) {
      long currentTimeMillis = System.currentTimeMillis();
      AdLoader findLoader = findLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, str2, i);
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1716174042598L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return findLoader;
   }
}
