package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * The cache view over the loader caches: with no loaded ad cached, a source type's lookup answers no bid; the freshness
 * filter passes an ad cached within the configured age (10 minutes with no config) and turns away an older one; taking
 * an ad for a scene from loaders of one eCPM prefers the one cached for that scene, while others have no scene set.
 */
@RunWith(RobolectricTestRunner.class)
public class AdCacheTest {

    @Test
    public void fetchWithNothingCachedAnswersNoBid() {
        List<AdBid> answers = new ArrayList<>();
        new AdCache(new AdCacheMonitor()).fetchAd(1, answers::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.size());
        assertEquals(null, answers.get(0));
    }

    @Test
    public void freshnessFilterPassesAnAdCachedMinutesAgoAndRejectsOneOlderThanTheExpiryAge() {
        AdCache.ExpiryFilter filter = new AdCache.ExpiryFilter(null);
        long now = SystemClock.elapsedRealtime();
        assertTrue(filter.accept(CacheEntry2.create(loader(null), now - 3 * AdCache.MILLIS_PER_MINUTE)));
        assertFalse(filter.accept(CacheEntry2.create(loader(null), now - 11 * AdCache.MILLIS_PER_MINUTE)));
    }

    @Test
    public void takingAnAdForASceneAmongSameEcpmLoadersWithoutDescriptionReturnsTheOneCachedForTheScene() {
        AdLoader plain = loader(null);
        AdLoader forScene = loader("scene");
        AdLoader other = loader(null);
        AdCacheManager cache = new AdCacheManager();
        cache.addLoaders("position", new HashSet<>(Arrays.asList(
                CacheEntry2.createNow(plain), CacheEntry2.createNow(forScene), CacheEntry2.createNow(other))));

        AdLoader taken = cache.takeLoader(AdConfig3.Builder.of("position").withDescription("scene").build());

        assertSame(forScene, taken);
    }

    /**
     * Cache entries of one eCPM order the same whichever way they are compared: an idle loader (priority 0) against
     * another, and two pool ads of one kind cached at the same moment.
     */
    @Test
    public void entriesOfEqualEcpmCompareOppositeWaysRoundAsTheSortedCacheNeeds() {
        AdLoader busy = loader(null);
        busy.setPriority(1);
        CacheEntry2 idle = CacheEntry2.createNow(loader(null));
        CacheEntry2 other = CacheEntry2.createNow(busy);
        assertEquals(-Integer.signum(idle.compareTo(other)), Integer.signum(other.compareTo(idle)));

        AdLoader pooled = loader(null);
        AdLoader pooled2 = loader(null);
        pooled.markShared();
        pooled2.markShared();
        CacheEntry2 first = CacheEntry2.create(pooled, 5);
        CacheEntry2 second = CacheEntry2.create(pooled2, 5);
        assertEquals(-Integer.signum(first.compareTo(second)), Integer.signum(second.compareTo(first)));
    }

    private static AdLoader loader(String scene) {
        AdLoader loader = new AdLoader(null, null, null, null, null, "1") {
        };
        loader.setSceneTag(scene);
        return loader;
    }
}
