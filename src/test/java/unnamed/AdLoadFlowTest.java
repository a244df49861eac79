package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A position's tiered load schedule (AdLoaderManager, held by BatchAdLoader): a load asked for while another runs is
 * kept and run again once that one ends.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoadFlowTest {

    @Test
    public void loadAskedForWhileAnotherRunsIsKeptForARetryWithDebugLogOffAndWithoutEventName() throws Exception {
        AdLoaderManager manager = new AdLoaderManager(null);
        Field loading = AdLoaderManager.class.getDeclaredField("loading");
        loading.setAccessible(true);
        ((AtomicBoolean) loading.get(manager)).set(true);

        manager.startDefault();
        assertTrue(manager.needsRetry.get());

        manager.needsRetry.set(false);
        manager.startLoad("failed", 2);
        assertTrue(manager.needsRetry.get());
    }
}
