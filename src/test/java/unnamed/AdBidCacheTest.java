package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdBidCacheTest {

    /** A bid record gives the next request its extras for a day; an older one is dropped, and one without a source session is never kept. */
    @Test
    public void keepsFreshBidRecordsOnly() {
        AdBidCache cache = AdBidCache.getInstance();
        long now = System.currentTimeMillis();

        cache.saveRecord(false, "pos-1", "session-1", "source-1", "type", 901, 12.5, "{}", false, now);
        assertNotNull(cache.buildExtras(901, false));

        cache.saveRecord(false, "pos-1", "session-1", "source-1", "type", 902, 12.5, "{}", false, now - 25L * 60 * 60 * 1000);
        assertNull(cache.buildExtras(902, false));

        cache.saveRecord(false, "pos-1", null, "source-1", "type", 903, 12.5, "{}", false, now);
        assertNull(cache.buildExtras(903, false));
    }
}
