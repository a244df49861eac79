/*
 * Checks the SDK config that the Application's start left in AppSdk, with no set-up of its own.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartSdkConfigTest {

    /** The Application's start builds the SDK config (SdkConfigManager) and hands it to AppSdk, with the launch page the start names. */
    @Test
    public void startSetsTheSdkConfig() {
        // Robolectric creates the manifest's Application before the test runs, so the config is
        // already set when it is read here.
        AdConfig5 config = AppSdk.getAppConfig();
        assertNotNull(config);
        assertEquals(MainActivity.class, config.getActivityClass());
    }
}
