/*
 * Sends a failure through ResultNotifier to a ResultCallback3 that implements only onSuccess and
 * onError. It checks that nothing arrives before the main looper runs and that afterwards only the
 * error arrives, with its message unchanged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoreLayerTest {

    /** ResultNotifier calls onFailure; callbacks implement onError: the failure must still arrive, on the main looper. */
    @Test
    public void failureReachesOnErrorOnMainLooper() {
        // Index 0 records a success value and index 1 an error message; the array lets the
        // anonymous callback write them.
        final String[] got = new String[2];
        ResultNotifier.notifyFailure(new ResultCallback3<String>() {
            @Override
            public void onSuccess(String value) {
                got[0] = value;
            }

            @Override
            public void onError(String message) {
                got[1] = message;
            }
        }, "no network");
        // Still null before the looper idles, which shows the failure is posted rather than
        // delivered on the calling thread.
        assertNull(got[1]);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(got[0]);
        assertEquals("no network", got[1]);
    }
}
