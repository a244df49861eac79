/*
 * Wraps AdLoaderCache so that most operations take a caller's ad tag, prepend a decoded prefix to
 * form the cache key, and forward to a superclass method on that key. Lookups are described by an
 * AdConfig3 built fresh for each call and handed to takeLoader or takeTwoLoaders. Writes go
 * through refreshLoader, which readies the loader before storing it. Every overriding method
 * measures its own wall-clock duration and prints it only when it exceeds a fixed constant. All
 * cached state is inherited, including the loaderSets map that describeKey reads directly.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Implements AdLoaderCache5 purely by delegating to AdLoaderCache, and it declares no fields of
 * its own.
 */
public final class CachedAdLoaderManager extends AdLoaderCache implements AdLoaderCache5 {

    /**
     * Runs the superclass's no-argument constructor implicitly, then extends the inherited tag
     * with a decoded suffix; the tag-taking constructor further down does not append it.
     */
    public CachedAdLoaderManager() {
        tag = tag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String describeKey(String adTag) {
        // Start time for the duration check at the end of the method; every method below repeats
        // this pattern, and the elapsed value is printed only when it is strictly greater than the
        // constant.
        long s = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + adTag;
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Reads the inherited map directly. When the key is absent, only the header text stays in
        // the builder, so an unknown tag still yields a non-null string.
        ConcurrentSkipListSet<CacheEntry2> value = loaderSets.get(key);
        if (value != null) {
            sb.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            sb.append(key);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The skip-list set iterates in its sort order and tolerates concurrent changes
            // without throwing, so the text shows a live view of the set rather than a locked
            // snapshot.
            for (CacheEntry2 t : value) {
                sb.append(t.loader.describe());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String r = sb.toString();
        long e = System.currentTimeMillis() - s;
        if (e > 1716174042599L) {
            System.out.println(e
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public void saveCache(String adTag, AdSource adSource) {
        long s = System.currentTimeMillis();
        // Items are fetched from the source under the raw tag but stored under the prefixed key.
        addLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + adTag, adSource.getCachedItems(adTag));
        long e = System.currentTimeMillis() - s;
        if (e > 1716174042599L) {
            System.out.println(e
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader findLoader(String adTag, boolean debug) {
        long s = System.currentTimeMillis();
        // Builds a one-off config with caching on, no existing loader and enabled set to false;
        // getOrCreateLoader differs only in passing its caller's loader, enabled flag and debug
        // flag through.
        AdLoader r = takeLoader(AdConfig3.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{})
                + adTag)
                .withCacheEnabled(true)
                .withLoader(null)
                .withEnabled(false)
                .withDebug(debug)
                .build());
        long e = System.currentTimeMillis() - s;
        if (e > 1716174042598L) {
            System.out.println(e
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public Collection<? extends SortedSet<CacheEntry2>> getAllItemSets() {
        long s = System.currentTimeMillis();
        // Takes no tag and applies no prefix, so it returns whatever sets the superclass holds.
        Collection<? extends SortedSet<CacheEntry2>> r = getAllSets();
        long e = System.currentTimeMillis() - s;
        if (e > 1716174042599L) {
            System.out.println(e
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public Set<CacheEntry2> getItemsFor(String adTag, boolean param) {
        long s = System.currentTimeMillis();
        // The boolean is passed through unchanged to the superclass lookup on the prefixed key.
        Set<CacheEntry2> r = getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + adTag, param);
        long e = System.currentTimeMillis() - s;
        if (e > 1716174042599L) {
            System.out.println(e
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public AdLoader getOrCreateLoader(String adTag, @Nullable AdLoader existingLoader, boolean param, boolean debug) {
        long s = System.currentTimeMillis();
        AdLoader r = takeLoader(AdConfig3.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{})
                + adTag)
                .withCacheEnabled(true)
                .withLoader(existingLoader)
                .withEnabled(param)
                .withDebug(debug)
                .build());
        long e = System.currentTimeMillis() - s;
        if (e > 1716174042598L) {
            System.out.println(e
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public void removeLoader(String adTag) {
        long s = System.currentTimeMillis();
        // Clears everything stored under the prefixed key for this tag.
        clearKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + adTag);
        long e = System.currentTimeMillis() - s;
        if (e > 1716174042599L) {
            System.out.println(e
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addLoader(String adTag, AdLoader loader) {
        long s = System.currentTimeMillis();
        // Passes the raw tag on because refreshLoader adds the prefix itself; prefixing here as
        // well would apply it twice.
        refreshLoader(adTag, loader);
        long e = System.currentTimeMillis() - s;
        if (e > 1716174042599L) {
            System.out.println(e
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void putLoader(String adTag, AdLoader loader) {
        long s = System.currentTimeMillis();
        // Forwards the prefixed key and loader to the two-argument removeLoader overload, not to
        // super.putLoader, so this path never runs prepareForCache.
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + adTag, loader);
        long e = System.currentTimeMillis() - s;
        if (e > 1716174042599L) {
            System.out.println(e
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader createNamedLoader(String adTag, String failLimitKey, int maxReturnCount) {
        long s = System.currentTimeMillis();
        // Calls the three-argument findLoader overload with the prefixed key, not this class's
        // two-argument findLoader, so the prefix is applied exactly once.
        AdLoader r = findLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + adTag, failLimitKey, maxReturnCount);
        long e = System.currentTimeMillis() - s;
        if (e > 1716174042599L) {
            System.out.println(e
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public void refreshLoader(String adTag, AdLoader loader) {
        long s = System.currentTimeMillis();
        // The loader is readied before it is stored. A null loader throws NullPointerException
        // here, before anything reaches the cache.
        loader.prepareForCache();
        // Naming super explicitly reaches the cache's storing method rather than this class's
        // putLoader override, which forwards to removeLoader instead.
        super.putLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + adTag, loader);
        long e = System.currentTimeMillis() - s;
        if (e > 1716174042599L) {
            System.out.println(e
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasLoader(String adTag) {
        long s = System.currentTimeMillis();
        // True or false comes straight from the superclass check on the prefixed key.
        boolean r = hasAnyLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + adTag);
        long e = System.currentTimeMillis() - s;
        if (e > 1716174042599L) {
            System.out.println(e
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public AdLoader getLoader(String adTag) {
        long s = System.currentTimeMillis();
        // Unlike findLoader, caching is off here and no debug flag is set on the builder.
        AdLoader r = takeLoader(AdConfig3.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{})
                + adTag)
                .withCacheEnabled(false)
                .withLoader(null)
                .withEnabled(false)
                .build());
        long e = System.currentTimeMillis() - s;
        if (e > 1716174042599L) {
            System.out.println(e
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public int countLoaders(String adTag, boolean param) {
        long s = System.currentTimeMillis();
        // The explicit super avoids calling this same override again, which would recurse without
        // end.
        int r = super.countLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + adTag, param);
        long e = System.currentTimeMillis() - s;
        if (e > 1716174042599L) {
            System.out.println(e
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public void onKeyEmpty(int count) {
        long s = System.currentTimeMillis();
        // A zero or negative count does nothing beyond timing. A positive count is logged and then
        // passed to the preload manager singleton as a decimal string.
        if (count > 0) {
            DebugLog.logDebugChunked(tag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPreloadManager.getInstance().requestPreload(String.valueOf(count), "");
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1716174042599L) {
            System.out.println(e
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader[] getLoaders(String key, @Nullable AdLoader loader, boolean param) {
        long s = System.currentTimeMillis();
        // Debug is forced to true whatever the caller wants, and description and ad tag are
        // cleared to null, before a pair of loaders is requested.
        AdLoader[] r = takeTwoLoaders(AdConfig3.Builder.of(StringDecoder.decode(new byte[]{},
                new byte[]{}) + key)
                .withCacheEnabled(true)
                .withDescription(null)
                .withAdTag(null)
                .withLoader(loader)
                .withEnabled(param)
                .withDebug(true)
                .build());
        long e = System.currentTimeMillis() - s;
        if (e > 1716174042598L) {
            System.out.println(e
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Passes the tag straight to the superclass; unlike the no-argument constructor, it appends no
     * suffix.
     */
    public CachedAdLoaderManager(String tag) {
        super(tag);
    }

    @Override
    public Set<CacheEntry2> getCachedItems(String adTag) {
        long s = System.currentTimeMillis();
        // Returns the superclass's set for the prefixed key without copying it here.
        Set<CacheEntry2> r = getLoaderSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + adTag);
        long e = System.currentTimeMillis() - s;
        if (e > 1716174042599L) {
            System.out.println(e
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }
}
