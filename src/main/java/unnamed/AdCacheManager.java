/*
 * Exposes the inherited loader cache through methods keyed by ad slot or task id, delegating each
 * call to a base-class operation. Most methods first build a key by putting a decoded prefix in
 * front of the given id. They then call an inherited operation such as addLoaders,
 * hasLoaderForKeys, takeLoader, getLoaderSet, getLoaders or clearKey. The shared state is the
 * inherited loaderSets map from key to ConcurrentSkipListSet of CacheEntry2, which describeKey and
 * isLoading also read directly. The lookup methods differ mainly in the AdConfig3 options they
 * hand to takeLoader or takeTwoLoaders.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdCacheManager extends AdLoaderCache implements AdLoaderCache4 {
    public AdCacheManager() {
        // Appends a decoded suffix to the inherited tag, which isLoading later uses as the debug
        // log tag.
        tag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void putAdsFrom(final String adSlotId, final AdSource adSource) {
        // Each method records the start time and, after the work, prints the elapsed milliseconds
        // only when they exceed a fixed threshold; this timing does not change any result.
        long ts = System.currentTimeMillis();
        // Keys in loaderSets are stored with this decoded prefix, so every method that takes a raw
        // slot id must prefix it the same way to reach the same set.
        final String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotId;
        // The source is queried with the raw slot id, and the set it returns is filed under this
        // manager's own prefixed key.
        final Set<CacheEntry2> set = adSource.getCachedSet(adSlotId);
        addLoaders(key, set);
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1716174042592L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasAd(final String adSlotId, @Nullable final String parentTask, @Nullable final String childTask) {
        long ts = System.currentTimeMillis();
        final String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotId;
        // The nullable task ids are passed through unchanged, so any null handling is left to
        // hasLoaderForKeys.
        final boolean result = hasLoaderForKeys(key, parentTask, childTask);
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1716174042592L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String describeKey(final String adSlotId) {
        long ts = System.currentTimeMillis();
        // The builder starts with a decoded header, so a key with no set still yields that header
        // alone.
        StringBuilder b = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotId;
        // Reads the inherited map directly instead of going through getLoaderSet.
        final Set<CacheEntry2> el = loaderSets.get(key);
        if (el != null) {
            b.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            b.append(key);
            b.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Each loader's describe() text is followed by a decoded separator, so the output ends
            // with a separator whenever the set is non-empty.
            for (CacheEntry2 ce : el) {
                b.append(ce.loader.describe()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        final String result = b.toString();
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1716174042592L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader getLoader(final String adSlotId, @Nullable final String parentTask, @Nullable final String childTask, final boolean enabled) {
        long ts = System.currentTimeMillis();
        final String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotId;
        // Caching is turned on, the two task ids go in as description and tag, and the caller's
        // flag becomes the debug option; takeLoader decides from these which loader to return.
        final AdConfig3 options =
                AdConfig3.Builder.of(key)
                        .withCacheEnabled(true)
                        .withDescription(parentTask)
                        .withAdTag(childTask)
                        .withDebug(enabled)
                        .build();
        final AdLoader result = takeLoader(options);
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1716174042592L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Set<CacheEntry2> getCachedSet(final String adSlotId) {
        long ts = System.currentTimeMillis();
        final String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotId;
        final Set<CacheEntry2> result = getLoaderSet(key);
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1716174042592L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void putLoader(final String adSlotId, final AdLoader loader) {
        long ts = System.currentTimeMillis();
        final String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotId;
        // The super call is required because this class overrides putLoader with the same
        // signature; calling it unqualified would recurse and re-prefix the key on every pass.
        super.putLoader(key, loader);
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1716174042592L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<CacheEntry2>> getAllSets2() {
        long ts = System.currentTimeMillis();
        // Returns every stored set with no key filtering, so no prefix is built here.
        final Collection<? extends SortedSet<CacheEntry2>> result = getAllSets();
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1716174042592L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Set<CacheEntry2> getAdSet(final String adSlotId, final boolean b) {
        long ts = System.currentTimeMillis();
        final String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotId;
        // The boolean is forwarded as is to the inherited getLoaders.
        final Set<CacheEntry2> result = getLoaders(key, b);
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1716174042592L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader loadAd(final String adSlotId, @Nullable final String parentTask, @Nullable final String childTask, @Nullable final AdLoader refLoader, boolean fromPool, final boolean enabled) {
        long ts = System.currentTimeMillis();
        final String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotId;
        // Same options as the four-argument getLoader, plus the reference loader and the fromPool
        // flag given as withEnabled.
        final AdConfig3 options =
                AdConfig3.Builder.of(key)
                        .withCacheEnabled(true)
                        .withDescription(parentTask)
                        .withAdTag(childTask)
                        .withLoader(refLoader)
                        .withEnabled(fromPool)
                        .withDebug(enabled)
                        .build();
        final AdLoader result = takeLoader(options);
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1716174042592L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader findLoader(final String adSlotId, @Nullable final String parentTask, @Nullable final String childTask) {
        long ts = System.currentTimeMillis();
        final String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotId;
        // Caching is turned off here and neither a reference loader nor the debug option is set,
        // unlike getLoader and loadAd.
        final AdConfig3 options =
                AdConfig3.Builder.of(key)
                        .withCacheEnabled(false)
                        .withDescription(parentTask)
                        .withAdTag(childTask)
                        .build();
        final AdLoader result = takeLoader(options);
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1716174042592L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void addLoader(final String adSlotId, final AdLoader loader) {
        long ts = System.currentTimeMillis();
        // The raw slot id is passed on because cacheLoader adds the prefix itself; prefixing here
        // as well would store the loader under a double-prefixed key.
        cacheLoader(adSlotId, loader);
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1716174042592L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader getLoader(final String parentTask, final String childTask, final int activeCount) {
        long ts = System.currentTimeMillis();
        final String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + parentTask;
        // Calls the inherited findLoader(String, String, int) overload, not this class's
        // three-String findLoader; the key is built from parentTask.
        final AdLoader result = findLoader(key, childTask, activeCount);
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1716174042592L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isLoading(final String innerChildTask, final String innerParentTask) {
        long ts = System.currentTimeMillis();
        // A null parent id cannot form a key, so the method reports false at once.
        if (innerParentTask == null) {
            long duration = System.currentTimeMillis() - ts;
            if (duration > 1716174042592L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + innerParentTask;
        if (loaderSets.containsKey(key)) {
            // This map get follows the containsKey check as a separate call, so the set can still
            // come back null.
            final ConcurrentSkipListSet<CacheEntry2> all = loaderSets.get(key);
            Set<CacheEntry2> reset = null;
            // Expired entries are pruned only from a set that exists and is not empty, before any
            // entry is compared.
            if (all != null && !all.isEmpty()) {
                cleanExpired(all);
            }
            if (AppSdk.isDebugBuild()) {
                DebugLog.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + all.toString());
            }

            // When enabled, only entries whose loader is not isReady() are checked
            if (AdConfigManager2.getInstance().isRefreshNeeded()) {
                // Collects the matching entries into a separate HashSet copy; otherwise the loop
                // below walks the live concurrent set.
                reset = new HashSet<>();
                for (CacheEntry2 info : all) {
                    if (isReady(info.loader)) {
                        continue;
                    }
                    reset.add(info);
                }
            }
            // When the refresh check is off, every entry in the set is examined. For example, with
            // three entries of which two are ready, the refresh path compares only the third
            // entry's task.
            if (reset == null) reset = all;
            for (CacheEntry2 info : reset) {
                final AdLoadManager task = info.loader.getTask();
                // Entries whose loader has no task are skipped; the first task whose getSlotId2
                // equals the child id ends the search with true.
                if (task != null && task.getSlotId2().equals(innerChildTask)) {
                    long duration = System.currentTimeMillis() - ts;
                    if (duration > 1716174042592L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        }
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1716174042592L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void cacheLoader(final String adSlotId, final AdLoader loader) {
        long ts = System.currentTimeMillis();
        // The loader is prepared before it is handed with the prefixed key to the inherited
        // two-argument removeLoader, which differs from this class's one-argument removeLoader.
        loader.prepare();
        final String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotId;
        removeLoader(key, loader);
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1716174042592L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader[] findLoaders(final String adSlotId, @Nullable final String parentTask, @Nullable final String childTask, @Nullable final AdLoader refLoader, boolean fromPool) {
        long ts = System.currentTimeMillis();
        final String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotId;
        final AdConfig3 options =
                AdConfig3.Builder.of(key)
                        .withCacheEnabled(true)
                        .withDescription(parentTask)
                        .withAdTag(childTask)
                        .withLoader(refLoader)
                        .withEnabled(fromPool)
                        .withDebug(true)
                        .build();
        // The debug option is always true here, and takeTwoLoaders returns an array instead of a
        // single loader.
        final AdLoader[] result = takeTwoLoaders(options);
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1716174042592L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void removeLoader(final String adSlotId) {
        long ts = System.currentTimeMillis();
        final String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotId;
        // Removes by the prefixed key through the inherited clearKey, so a raw slot id reaches the
        // same set the other methods fill.
        clearKey(key);
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1716174042592L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
