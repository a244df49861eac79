/*
 * Two Robolectric tests on ad config lookups, each starting with AdSdkStart.init on the test
 * application. The first swaps the config manager's private configClient field by reflection for a
 * fetcher whose requestWithOperationCount only records that it was called. It then asks for the
 * raw config, pumps the main looper until one callback arrives, and puts the old client back. The
 * second asks the ad lookup for an item that no ad card matches and checks that describing it
 * works.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The global ad config request and the ad card lookup's fallback item. */
@RunWith(RobolectricTestRunner.class)
public class AdConfigRulesTest {

    @Test
    public void rawConfigIsAskedOfTheGlobalConfigRequestNotOfTheHighEcpmConfigRequest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkStart.init(app);
        AdConfigManager manager = AdConfigManager.getInstance(app);
        List<String> asked = new ArrayList<>();
        AdConfigFetcher highEcpmOnly = new AdConfigFetcher(app) {
            @Override
            public void requestWithOperationCount(RequestCallbacks.SuccessListener<JSONObject> listener,
                    RequestCallbacks.ErrorListener error) {
                asked.add("highEcpm");
            }
        };
        // The old client is saved before the swap so the finally block can restore it even if the
        // wait or a callback throws.
        Field client = AdConfigManager.class.getDeclaredField("configClient");
        client.setAccessible(true);
        Object previous = client.get(manager);
        client.set(manager, highEcpmOnly);
        List<String> events = new ArrayList<>();
        try {
            manager.fetchRawConfig(new ResultCallback3<AdConfigBean>() {
                @Override
                public void onSuccess(AdConfigBean config) {
                    events.add("config");
                }

                @Override
                public void onError(String reason) {
                    events.add("error");
                }
            });
            // This runs at most 100 rounds, each idling the main looper by 50 ms of shadow time
            // and sleeping 20 ms of real time. The sleep lets other threads post their answer, and
            // the idle runs what they posted.
            for (int i = 0; i < 100 && events.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
            }
        } finally {
            client.set(manager, previous);
        }
        // An empty list shows the raw config never went through the installed client's
        // requestWithOperationCount.
        assertEquals(List.of(), asked);
        // the global config's address is hidden, so its request answers through the error path
        assertEquals(List.of("error"), events);
    }

    @Test
    public void fallbackItemWithNoMatchingAdCardDescribesItselfInsteadOfThrowing() throws Exception {
        AdSdkStart.init(RuntimeEnvironment.getApplication());
        // With null in the second argument no ad card matches, so the returned item carries no
        // config.
        AdLookup.AdSlot2 item = AdLookup.getAdItem(5, null, 1, 0.5, "feed");
        assertEquals(null, item.config);
        // describe must still return text, and that text includes the 0.5 passed in.
        assertTrue(item.describe().contains("0.5"));
    }
}
