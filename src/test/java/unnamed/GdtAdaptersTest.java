/*
 * Builds the GDT adapters directly and drives them as the pipeline would: load, a main-looper
 * drain, show on a live activity, another drain. The load helper runs once with the GDT SDK
 * filling and once without, returning the listener's events in order. A second test loads and
 * shows the native ad with no listener at all. GDTAdSdk.fill is a static switch that @After resets
 * after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The GDT reward video adapter (AdLoaderFactory3's type 6), started as the pipeline starts a loader
 * (load()), asks the GDT SDK for an ad and answers its listener: loaded when the SDK fills, failed
 * when it does not; a loaded ad, shown, reports shown, reward and one close. The GDT native ad
 * (type 7), loaded and shown, binds its listener and ends in the loader's own show step.
 */
@RunWith(RobolectricTestRunner.class)
public class GdtAdaptersTest {

    @After
    public void resetFill() {
        // fill is static, so it is reset after each test to keep it from leaking into later ones.
        GDTAdSdk.fill = false;
    }

    /**
     * Runs one full load-and-show cycle with the given fill and returns the callbacks in arrival
     * order. Show is called even after a failed load, so the expected lists also check that
     * showing an unloaded ad reports nothing.
     */
    private List<String> load(boolean fill) {
        GDTAdSdk.fill = fill;
        AdSourceConfigManager.reinit(); // the ad config's start (AdConfigManager2.init) does this first
        List<String> events = new ArrayList<>();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        // The ad id the adapter passes to the GDT SDK when it asks for an ad.
        item.setAdId("gdt-code");
        AdLoader loader = new RewardVideoAdapter(RuntimeEnvironment.getApplication(), new GdtSdkInitializer(),
                item, new AdListener3() {
                    @Override
                    public void onAdLoaded() {
                        events.add("loaded");
                    }

                    @Override
                    public void onAdFailed(String msg) {
                        events.add("failed");
                    }

                    @Override
                    public void onAdShowed() {
                        events.add("shown");
                    }

                    @Override
                    public void onReward() {
                        events.add("reward");
                    }

                    @Override
                    public void onAdClosed() {
                        events.add("closed");
                    }
                }, new AdState(), "");
        // load() is the entry the pipeline calls; the drain after it lets callbacks posted to the
        // main looper arrive.
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        // Shown on a freshly set-up activity with 0 as the second argument.
        loader.show(Robolectric.buildActivity(Activity.class).setup().get(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        return events;
    }

    @Test
    public void loadsAndShowsWhenTheSdkFillsAndFailsWhenItDoesNot() {
        // The same helper is run twice in one test, so the fill flag and the source config are set
        // again at the start of each run.
        assertEquals(List.of("loaded", "shown", "reward", "closed"), load(true));
        assertEquals(List.of("failed"), load(false));
    }

    @Test
    public void nativeAdShowsOnce() {
        GDTAdSdk.fill = true;
        AdSourceConfigManager.reinit();
        // A null listener: the load and show must finish without calling a listener.
        AdLoader loader = new GdtNativeAd(RuntimeEnvironment.getApplication(), new GdtSdkInitializer(),
                new PositionConfigBean.PositionConfigItem(), null, new AdState(), "");
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        loader.show(Robolectric.buildActivity(Activity.class).setup().get(), 0);
        // isShown is checked straight after show, with no looper drain, so the show step must set
        // it synchronously.
        assertTrue(loader.isShown());
    }
}
