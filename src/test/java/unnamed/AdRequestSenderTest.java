/*
 * Starts the ad SDK the way the app does, then sends the device report through AdRequestSender
 * with one lambda for a response and one for an error. It polls the main looper and real time
 * until one of them answers. The report cannot succeed in this environment, so exactly one error
 * and no response is expected.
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

/** The device report for ads goes out with the device fields; its address is hidden, so the error listener answers once. */
@RunWith(RobolectricTestRunner.class)
public class AdRequestSenderTest {

    @Test
    public void adRequestReportEndsInErrorListener() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The SDK init comes first because the sender's request path depends on what the init sets
        // up.
        AdSdkStart.init(app);
        List<String> events = new ArrayList<>();
        new AdRequestSender(app).postAdRequest(response -> events.add("response"), error -> events.add("error"));
        // Up to 100 rounds of 50 ms looper time and 20 ms real sleep, stopping at the first
        // answer; the request answers from another thread.
        for (int i = 0; i < 100 && events.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertEquals(List.of("error"), events);
    }
}
