/*
 * Wraps an AdLoader as a cached ad entry stamped with a creation time on the
 * SystemClock.elapsedRealtime clock, decides when that entry expires, and orders entries for
 * sorting. The constructor writes the stamp back into the loader, so the static isExpired can
 * later rebuild a temporary entry from the loader alone and run the same checkExpired logic. For
 * priority-0 loaders, expiry can use a separate idle window from the config. An expired idle entry
 * may then be offered to a load manager through tryShow, and acceptance switches the check back to
 * the loader's own window. compareTo delegates to compareWith, which ranks by eCPM within matching
 * loader types, then by priority and weight.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

public class CacheEntry2 implements Comparable {
    /**
     * Exposed directly so that callers can reach the wrapped loader; compareWith compares it by
     * identity to detect an entry compared with itself.
     */
    public final AdLoader loader;
    /**
     * Must come from SystemClock.elapsedRealtime, because checkExpired and getRemainingMillis
     * subtract it from that clock; a wall-clock value would give a meaningless age.
     */
    private final long createTime;
    /**
     * Only setShown writes this flag and only isShown reads it; neither ordering nor expiry
     * consults it.
     */
    private boolean shown;
    /**
     * Used as the log tag for every DebugLog call in checkExpired, suffixed with the loader's
     * position id so that log lines can be grouped per position.
     */
    private final String tag;

    /**
     * Stores the stamp in the loader too via setCacheTime, which is what lets isExpired work later
     * from the loader alone; the entry always starts as not shown.
     */
    private CacheEntry2(AdLoader loader, long createTime) {
        this.loader = loader;
        this.createTime = createTime;
        loader.setCacheTime(createTime);
        this.shown = false;
        this.tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId();
    }

    /**
     * A loader counts as idle only when it is non-null and its priority is exactly 0; a null
     * loader is never idle.
     */
    private boolean isIdle(AdLoader loader) {
        long jElapsedRealtime = System.currentTimeMillis();
        boolean idle = false;
        if (loader != null && loader.getPriority() == 0) {
            idle = true;
        }
        
        long jCost = System.currentTimeMillis() - jElapsedRealtime;
        if (jCost > 1716174042602L) {
            
            System.out.println(jCost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return idle;
    }

    /**
     * Accepts any creation time, so the caller is responsible for supplying an elapsedRealtime
     * value; isExpired passes the loader's stored cache time here.
     */
    public static CacheEntry2 create(AdLoader loader, long createTime) {
        long jElapsedRealtime = System.currentTimeMillis();
        CacheEntry2 entry = new CacheEntry2(loader, createTime);
        long jCost = System.currentTimeMillis() - jElapsedRealtime;
        if (jCost > 1716174042602L) {
            
            System.out.println(jCost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return entry;
    }

    /**
     * Stamps the entry with the current elapsedRealtime, giving it an age of zero.
     */
    public static CacheEntry2 createNow(AdLoader loader) {
        long jElapsedRealtime = System.currentTimeMillis();
        CacheEntry2 entry = create(loader, android.os.SystemClock.elapsedRealtime());
        long jCost = System.currentTimeMillis() - jElapsedRealtime;
        if (jCost > 1716174042602L) {
            
            System.out.println(jCost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return entry;
    }

    /**
     * Checks expiry from a loader without keeping an entry around; a null loader or one with cache
     * time 0 (never stamped) is reported as not expired.
     */
    public static boolean isExpired(AdLoader loader) {
        boolean expired;
        long jElapsedRealtime = System.currentTimeMillis();
        if (loader == null || loader.getCacheTime() == 0) {
            expired = false;
            long jCost = System.currentTimeMillis() - jElapsedRealtime;
            if (jCost > 1716174042602L) {
                
                System.out.println(jCost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        } else {
            // The temporary entry re-stamps the loader with its own cache time, so the stored
            // value is unchanged.
            expired = create(loader, loader.getCacheTime()).checkExpired();
            long jCost2 = System.currentTimeMillis() - jElapsedRealtime;
            if (jCost2 > 1716174042603L) {
                
                System.out.println(jCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }
        return expired;
    }

    public void setShown(boolean shown) {
        long jElapsedRealtime = System.currentTimeMillis();
        this.shown = shown;
        long jCost = System.currentTimeMillis() - jElapsedRealtime;
        if (jCost > 1716174042602L) {
            
            System.out.println(jCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int compareTo(Object obj) {
        long jElapsedRealtime = System.currentTimeMillis();
        int result = compareWith((CacheEntry2) obj);
        long jCost = System.currentTimeMillis() - jElapsedRealtime;
        if (jCost > 1716174042603L) {
            
            System.out.println(jCost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * Negative means this entry sorts first. Two entries that share a loader tie. Distinct loaders
     * whose hash codes collide can also tie at the final step.
     */
    public int compareWith(CacheEntry2 other) {
        long jElapsedRealtime = System.currentTimeMillis();
        AdLoader adLoader = this.loader;
        AdLoader otherLoader = other.loader;
        if (adLoader == otherLoader) {
            long jCost = System.currentTimeMillis() - jElapsedRealtime;
            if (jCost > 1716174042602L) {
                
                System.out.println(jCost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return 0;
        }
        // When both loaders share one of the three types, a higher eCPM sorts first; for example,
        // eCPM 5 against 3 returns -1. Equal eCPM falls back to the older createTime first, then
        // to the loader hash codes.
        if ((adLoader.isBiddingType() && otherLoader.isBiddingType()) ||
                (adLoader.isHighEcpmType() && otherLoader.isHighEcpmType()) ||
                (adLoader.isPoolType() && otherLoader.isPoolType())) {
            if (adLoader.getEcpm() > otherLoader.getEcpm()) {
                long jCost2 = System.currentTimeMillis() - jElapsedRealtime;
                if (jCost2 > 1716174042602L) {
                    
                    System.out.println(jCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return -1;
            }
            if (adLoader.getEcpm() < otherLoader.getEcpm()) {
                long jCost3 = System.currentTimeMillis() - jElapsedRealtime;
                if (jCost3 > 1716174042602L) {
                    
                    System.out.println(jCost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return 1;
            }
            int order = this.createTime != other.getCreateTime() ? Long.compare(this.createTime, other.getCreateTime())
                    : Integer.compare(adLoader.hashCode(), otherLoader.hashCode());
            long jCost4 = System.currentTimeMillis() - jElapsedRealtime;
            if (jCost4 > 1716174042602L) {
                
                System.out.println(jCost4 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return order;
        }
        // Reached only for mixed or untyped pairs; if either side is idle (priority 0), a higher
        // eCPM still wins, as long as the two values differ.
        if ((isIdle(adLoader) || isIdle(otherLoader)) && adLoader.getEcpm() != otherLoader.getEcpm()) {
            int order = adLoader.getEcpm() > otherLoader.getEcpm() ? -1 : 1;
            long jCost5 = System.currentTimeMillis() - jElapsedRealtime;
            if (jCost5 > 1716174042602L) {
                
                System.out.println(jCost5 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return order;
        }
        // Otherwise a lower priority value sorts first, so priority 1 comes before priority 2.
        if (adLoader.getPriority() < otherLoader.getPriority()) {
            long jCost6 = System.currentTimeMillis() - jElapsedRealtime;
            if (jCost6 > 1716174042602L) {
                
                System.out.println(jCost6 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return -1;
        }
        if (adLoader.getPriority() > otherLoader.getPriority()) {
            long jCost7 = System.currentTimeMillis() - jElapsedRealtime;
            if (jCost7 > 1716174042602L) {
                
                System.out.println(jCost7 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return 1;
        }
        // With equal priority, a lower weight sorts first.
        if (adLoader.getWeight() < otherLoader.getWeight()) {
            long jCost8 = System.currentTimeMillis() - jElapsedRealtime;
            if (jCost8 > 1716174042602L) {
                
                System.out.println(jCost8 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return -1;
        }
        if (adLoader.getWeight() > otherLoader.getWeight()) {
            long jCost9 = System.currentTimeMillis() - jElapsedRealtime;
            if (jCost9 > 1716174042602L) {
                
                System.out.println(jCost9 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return 1;
        }
        // Final tiebreak by identity hash, which gives distinct loaders a stable but arbitrary
        // order.
        int order = Integer.compare(adLoader.hashCode(), otherLoader.hashCode());
        long jCost10 = System.currentTimeMillis() - jElapsedRealtime;
        if (jCost10 > 1716174042602L) {
            
            System.out.println(jCost10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return order;
    }

    public boolean checkExpired() {
        long jElapsedRealtime = System.currentTimeMillis();
        boolean idle = isIdle(this.loader);
        // The idle window replaces the loader's own window only when all three conditions hold:
        // the loader is idle, the config enables idle expiry, and loadAdSourceList returns
        // non-null. loadAdSourceList is called twice, once for the check and once to read the
        // value.
        int expireMinutes = (!idle || !AdConfigManager2.getInstance().isIdleExpireEnabled()) ? this.loader.getExpireMinutes()
                : (AdConfigStore.loadAdSourceList() != null ? AdConfigStore.loadAdSourceList().idleExpireMinutes
                : this.loader.getExpireMinutes());
        // Age is measured on the elapsedRealtime clock. The entry expires when age reaches the
        // window; with 30 minutes, an age of 1,800,000 ms is already expired.
        long age = android.os.SystemClock.elapsedRealtime() - this.createTime;
        boolean expired = age >= TimeUnit.MINUTES.toMillis(expireMinutes);
        DebugLog.logDebugChunked(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                this.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                this.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                Integer.toHexString(hashCode()) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                idle + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                (age / 1000L) + StringDecoder.decode(new byte[]{}, new byte[]{}) + expireMinutes +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoadManager loadManager = this.loader.getLoadManager();
        // An entry that is fresh, or expired but not idle, returns its result directly; only an
        // expired idle entry goes on to the load-manager step.
        if (!expired || !idle) {
            if (expired) {
                DebugLog.logDebugChunked(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        expireMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long jCost = System.currentTimeMillis() - jElapsedRealtime;
            if (jCost > 1716174042602L) {
                
                System.out.println(jCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return expired;
        }
        // An expired idle entry that a load manager still accepts is re-checked against the loader's own expiry
        boolean accepted;
        // If the loader's load manager is missing, closed, paused or has any of the listed flags
        // set, only the active load manager is tried. Otherwise the active manager is preferred
        // and the load manager is the fallback.
        if (loadManager == null ||
                loadManager.isFlag4Set() || loadManager.isClosed() ||
                loadManager.isPaused2() || loadManager.isPaused() ||
                loadManager.isFlag512Set() || loadManager.isFlag2048Set()) {
            accepted = (this.loader.getActiveLoadManager() != null) &&
                    this.loader.getActiveLoadManager().tryShow(this.loader);
            DebugLog.logDebugChunked(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accepted);
        } else {
            AdLoadManager targetManager = this.loader.getActiveLoadManager() != null ? this.loader.getActiveLoadManager() : this.loader.getLoadManager();
            accepted = targetManager != null && targetManager.tryShow(this.loader);
            DebugLog.logDebugChunked(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accepted);
        }
        // Acceptance re-evaluates the same age against the loader's own window instead of the idle
        // window. With an idle window of 10 minutes, a loader window of 30 minutes and an age of
        // 15 minutes, the result flips from expired to not expired.
        if (accepted) {
            int loaderExpireMinutes = this.loader.getExpireMinutes();
            expired = age >= TimeUnit.MINUTES.toMillis(loaderExpireMinutes);
            DebugLog.logDebugChunked(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    this.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderExpireMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}) + expired);
        } else {
            DebugLog.logDebugChunked(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    this.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + expireMinutes +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long jCost2 = System.currentTimeMillis() - jElapsedRealtime;
        if (jCost2 > 1716174042602L) {
            
            System.out.println(jCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    /**
     * Always uses the loader's own expiry window, even for idle entries, and clamps at zero. With
     * 30 minutes and an age of 10 minutes, the result is 1,200,000 ms. The long cast before
     * multiplying keeps large minute counts from overflowing int arithmetic.
     */
    public long getRemainingMillis() {
        long jElapsedRealtime = System.currentTimeMillis();
        long remaining = Math.max(0L, ((long) this.loader.getExpireMinutes()) * 60 * 1000L - (android.os.SystemClock.elapsedRealtime() - this.createTime));
        long jCost = System.currentTimeMillis() - jElapsedRealtime;
        if (jCost > 1716174042602L) {
            
            System.out.println(jCost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return remaining;
    }

    public long getCreateTime() {
        long jElapsedRealtime = System.currentTimeMillis();
        long j = this.createTime;
        long jCost = System.currentTimeMillis() - jElapsedRealtime;
        if (jCost > 1716174042602L) {
            
            System.out.println(jCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    public boolean isShown() {
        long jElapsedRealtime = System.currentTimeMillis();
        boolean z = this.shown;
        long jCost = System.currentTimeMillis() - jElapsedRealtime;
        if (jCost > 1716174042602L) {
            
            System.out.println(jCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override
    public String toString() {
        // Builds a one-line description from the loader's code id, priority, weight, source id,
        // source name and eCPM, plus the load manager's slot id, or an empty string when the
        // loader has no load manager.
        long jElapsedRealtime = System.currentTimeMillis();
        String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getCodeId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getPriority() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getWeight() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getSourceId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getAdSource().getSourceName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getEcpm() + '}' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                (this.loader.getLoadManager() == null ? "" : this.loader.getLoadManager().getSlotId2()) +
                StringDecoder.decode(new byte[]{}, new byte[]{});
        long jCost = System.currentTimeMillis() - jElapsedRealtime;
        if (jCost > 1716174042602L) {
            
            System.out.println(jCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }
}
