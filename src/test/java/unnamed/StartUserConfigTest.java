/*
 * Runs the app's start, then registers the same ConfigCallback twice on RemoteConfigManager and
 * counts onError calls, polling between steps because the answers come back asynchronously.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvetor.main.StartToMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class StartUserConfigTest {

    /** The start prefetches the user config (the user service hands on to RemoteConfigManager) from the app's server (hidden address): it fails, callers hear onError, and a later ask asks again. */
    @Test
    public void userConfigRequestOfTheStartEndsInError() throws Exception {
        StartToMain.start();
        RemoteConfigManager users = RemoteConfigManager.getInstance();
        AtomicInteger errors = new AtomicInteger();
        ConfigCallback callback = new ConfigCallback() {
            @Override
            public void onSuccess(UserInfo3 userInfo) {
                throw new AssertionError("no server answers");
            }

            @Override
            public void onError(String message) {
                errors.incrementAndGet();
            }
        };
        users.addCallback(callback);
        awaitErrors(errors, 1);
        // Adding the callback again after the first failure must bring exactly one more error.
        users.addCallback(callback);
        awaitErrors(errors, 2);
    }

    /**
     * Polls up to 100 rounds of an idle plus a 50 ms sleep, about five seconds, stopping once the
     * count is reached; the exact assert then also fails on an extra error.
     */
    private static void awaitErrors(AtomicInteger errors, int count) throws InterruptedException {
        for (int i = 0; i < 100 && errors.get() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(count, errors.get());
    }
}
