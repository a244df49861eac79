/*
 * Cache pool contract whose three lookup methods default to calling one another in a cycle through
 * the shared ListenerRing; an implementation overrides the one it names, and a call to either of
 * the others travels round the cycle to it. putLoader and findLoader are the plain store and
 * lookup.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collections;
import java.util.Set;

/**
 * 一个广告缓存池（已加载好的加载器，按广告位取）。各池实现的取法名字不同（getCachedSet、getEntries、
 * getCachedItems），由 {@link ListenerRing} 连成环，调用哪个都落到实现的那个上。
 */
public interface AdSource {

    /**
     * Shared by every AdSource, built with the argument 3; when enter(this) returns false the
     * cycle stops and the lookup yields Collections.emptySet().
     */
    ListenerRing CACHED = new ListenerRing(3);

    default Set<CacheEntry2> getCachedSet(String key) {
        try {
            return CACHED.enter(this) ? getEntries(key) : Collections.emptySet();
        } finally {
            CACHED.exit(this);
        }
    }

    default Set<CacheEntry2> getEntries(String key) {
        try {
            return CACHED.enter(this) ? getCachedItems(key) : Collections.emptySet();
        } finally {
            CACHED.exit(this);
        }
    }

    default Set<CacheEntry2> getCachedItems(String key) {
        try {
            return CACHED.enter(this) ? getCachedSet(key) : Collections.emptySet();
        } finally {
            CACHED.exit(this);
        }
    }

    /** 把加载好的加载器放进池里（各池继承 AdLoaderCache 的写法）。 */
    void putLoader(String key, AdLoader loader);

    /** 按广告位、广告 ID 和状态取一个加载器（AdLoaderCache.findLoader）。 */
    AdLoader findLoader(String key, String adId, int state);
}
