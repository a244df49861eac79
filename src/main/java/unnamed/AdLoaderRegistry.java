package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderRegistry extends AdSource {

   static final String loaderTag = StringDecoder.decode(new byte[]{}, new byte[]{});

   AdLoader[] getLoaders(String adCode, @Nullable AdLoader filter, boolean checkWeight);

   void addLoader(String name, AdLoader loader);

   void removeLoaders(String adCode);

   boolean isLoaderEnabled(String adCode, boolean condition);

   AdLoader getLoader(String adCode);

   AdLoader peekLoader(String adCode);

   void cacheLoader(String adCode, AdLoader loader);

   int getLoaderWeight(String adCode, boolean condition);

   AdLoader findLoader(String name, @Nullable AdLoader filter, boolean condition);
}
