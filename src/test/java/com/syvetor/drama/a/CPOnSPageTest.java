/*
 * Drives the interstitial page from its static show call to its own start. show only records a
 * start Intent on MainActivity, so the test builds the page from that Intent. It then pumps the
 * main looper until the callback has put an event into a plain list that it shares with the test.
 */
package com.syvetor.drama.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.syvetor.drama.a.style.CPOnSPage;
import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdCallback4;
import unnamed.AdSdkStart;

/**
 * The interstitial page asks the ad framework for its position; with no ad (the config request fails)
 * it closes itself and tells the caller's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class CPOnSPageTest {

    @Test
    public void interstitialPageClosesAndReportsFailureWithoutAd() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The ad SDK is started on the application before show, so the page has an ad framework to
        // ask.
        AdSdkStart.init(main.getApplication());
        List<String> events = new ArrayList<>();
        CPOnSPage.Companion.show(main, "2001", new AdCallback4() {
            @Override
            public void onAdFailed(String msg) {
                events.add("failed");
            }

            @Override
            public void onAdShown() {
                events.add("shown");
            }
        });
        // show does not build the page here; Robolectric only records the Intent on the launching
        // activity.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CPOnSPage.class.getName(), intent.getComponent().getClassName());

        ActivityController<CPOnSPage> page = Robolectric.buildActivity(CPOnSPage.class, intent).setup();
        // The answer comes from other threads, so the looper is pumped before anything is
        // asserted.
        waitFor(events);
        // Exactly one event is expected: failure is reported once, and the ad is never reported as
        // shown.
        assertEquals(List.of("failed"), events);
        assertTrue(page.get().isFinishing());
    }

    /** The load starts on the ad loader's own thread and the request answers from the network thread. */
    static void waitFor(List<String> events) throws InterruptedException {
        // The loop runs at most 60 rounds of 50 ms looper time plus 20 ms real sleep, about 1.2 s
        // of real waiting. It stops at the first event and returns silently on timeout, which
        // leaves the caller's assert to fail.
        for (int i = 0; i < 60 && events.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
