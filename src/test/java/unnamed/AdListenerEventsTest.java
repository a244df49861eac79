/*
 * Feeds one event of each kind into a CompositeAdListener holding a page listener and a loader
 * listener, each of which overrides a differently named callback. The shared list then shows which
 * names were called, in which order and how often. A final direct call to the page listener checks
 * that its super call adds no second entry of its own.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An ad source adapter reports through CompositeAdListener under one name; each listener behind it
 * receives the event under the name it implements, once, even when it calls super.
 */
@RunWith(RobolectricTestRunner.class)
public class AdListenerEventsTest {

    @Test
    public void compositeDeliversShownAndErrorUnderEachListenersName() {
        List<String> events = new ArrayList<>();
        AdListener3 page = new NoOpAdListener2() {
            @Override
            public void onAdShowed() {
                // Calls the base implementation first; the expected list has a single "page shown"
                // per event, so super must not route the event back through another name.
                super.onAdShowed();
                events.add("page shown");
            }
        };
        AdErrorListener loader = new AdErrorListener() {
            @Override
            public void onAdShown() {
                events.add("loader shown");
            }

            @Override
            public void onAdFailed(String msg) {
                events.add("loader failed " + msg);
            }
        };
        // The page listener comes first in the list, so its entry is expected before the loader's
        // for the same event.
        CompositeAdListener composite = new CompositeAdListener(Arrays.asList(page, loader));

        composite.onAdShowed();
        composite.onError(new AdError3(3, "no fill"));
        // Called directly, not through the composite, so exactly one more "page shown" must
        // appear.
        page.onAdShowed();

        // The error's message "no fill" is expected to reach onAdFailed unchanged; its code 3 has
        // no visible effect here.
        assertEquals(Arrays.asList("page shown", "loader shown", "loader failed no fill", "page shown"), events);
    }
}
