/*
 * Starts the ad SDK, then sends the global config request through GlobalConfigApi with separate
 * callbacks for a config and an error. It polls until one of them answers. In this environment the
 * request cannot succeed, so a single error is expected.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The global ad config request (protobuf) goes out on the request factory; its address is hidden, so the error listener answers. */
@RunWith(RobolectricTestRunner.class)
public class GlobalConfigApiTest {

    @Test
    public void globalConfigRequestEndsInErrorListener() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The SDK init runs first because the request path relies on what the init sets up.
        AdSdkStart.init(app);
        List<String> events = new ArrayList<>();
        // Only the first answer matters to the loop; the assert then requires that it is an error
        // and that no config arrived.
        new GlobalConfigApi(app).requestGlobalConfig(bean -> events.add("config"), error -> events.add("error"));
        // Up to 100 rounds of 50 ms looper time and 20 ms real sleep, ending at the first answer;
        // the request answers from another thread.
        for (int i = 0; i < 100 && events.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertEquals(List.of("error"), events);
    }
}
