/*
 * Asks DeviceInfoCollector for the device id in a fresh Robolectric application, where no consent
 * has been stored.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdFallbackTest {

    @Test
    public void noDeviceIdBeforeConsent() {
        Context context = RuntimeEnvironment.getApplication();

        // Expects an empty string, not null and not a generated id.
        assertEquals("", DeviceInfoCollector.getDeviceId(context));
    }
}
