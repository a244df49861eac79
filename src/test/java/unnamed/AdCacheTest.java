/*
 * Asks AdCache for a source type's ad with an empty AdCacheMonitor behind it, then counts the
 * answers its callback received. The answer may arrive through the main looper, so the test drains
 * the looper before checking. It then expects exactly one call, so both a missing answer and a
 * doubled one fail.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The cache view over the loader caches: with no loaded ad cached, a source type's lookup answers no bid. */
@RunWith(RobolectricTestRunner.class)
public class AdCacheTest {

    @Test
    public void fetchWithNothingCachedAnswersNoBid() {
        List<AdBid> answers = new ArrayList<>();
        new AdCache(new AdCacheMonitor()).fetchAd(1, answers::add);
        // Drains the work queued on the main looper, so an answer posted there reaches the list
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.size());
        assertEquals(null, answers.get(0));
    }
}
