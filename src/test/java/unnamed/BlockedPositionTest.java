package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A position the ad config does not let show (show percent 0, not on the allow list) is blocked before it
 * loads: the ad component answers the page's AdCallback4 with the failure on the main thread at once,
 * without the load thread or the position config request (whose failure comes later from the network).
 */
@RunWith(RobolectricTestRunner.class)
public class BlockedPositionTest {

    /** The config manager is one instance for all tests: back to no config (show percent 100). */
    @After
    public void clearConfig() {
        AdConfigManager2.applyConfigTo(AdConfigManager2.getInstance(), null);
    }

    @Test
    public void blockedPositionFailsWithoutLoading() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ComponentManager.Companion.getInstance().getAdService().init(activity.getApplication(), new AdInitParams());
        AdConfigBean config = new AdConfigBean();
        config.showPercent = 0;
        AdConfigManager2.applyConfigTo(AdConfigManager2.getInstance(), config);

        List<String> events = new ArrayList<>();
        AdRequest request = new AdRequest();
        request.setActivity(activity);
        request.setCodeId("1001");
        AdController controller = new AdController(request);
        controller.setListener(new AdCallback4() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(String msg) {
                events.add("failed");
            }
        });
        controller.showWithDefaultTimeout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("failed"), events);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(List.of("failed"), events);
    }
}
