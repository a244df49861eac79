package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.syvetor.main.MainActivity;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adsource.kuaishousource.KuaishouSourceInitializer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A screen's ad request through AdController runs through the ad component, the load manager and the
 * position config request; the config's address is hidden, so the request fails and the caller's
 * AdCallback4 hears the failure from the pipeline (once, before AdController's own 5 s timeout).
 * A position the ad config does not let show is blocked before it loads; one whose config is given stops at the hidden
 * source key, and past it (the source handed in as its registration would put it) loads, shows and closes once, also for a
 * second page waiting on a shared load and for AdManager's load with its own timeout.
 */
@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {

    private final List<String> events = new ArrayList<>();

    /** The config manager is one instance for all tests: back to no config (show percent 100). */
    @After
    public void clearConfig() throws Exception {
        clearConfigAndSource();
    }

    static void clearConfigAndSource() throws Exception {
        AdConfigManager2.applyConfigTo(AdConfigManager2.getInstance(), null);
        for (Map<String, ?> sources : sourceMaps()) {
            sources.remove(new KsSdkInitializer().resolveAdCode());
        }
    }

    /** The page's activity after the ad SDK's init, as the start's AppBootstrap.startServices calls it. */
    static Activity startAdSdk() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdSdkStart.init(activity.getApplication());
        assertTrue(AppSdk.isInitialized());
        return activity;
    }

    private AdController controller(Activity activity) {
        return controller(activity, events);
    }

    static AdController controller(Activity activity, List<String> events) {
        AdRequest request = new AdRequest();
        request.setActivity(activity);
        request.setCodeId("1001");
        AdController controller = new AdController(request);
        controller.setListener(recorder(events));
        return controller;
    }

    /** The page's listener: what it hears, in order. */
    private static AdCallback4 recorder(List<String> events) {
        return new AdCallback4() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(String msg) {
                events.add("failed");
            }

            @Override
            public void onAdShown() {
                events.add("shown");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        };
    }

    @Test
    public void positionRequestAnswersListenerWithPipelineFailure() throws Exception {
        controller(startAdSdk()).showWithDefaultTimeout();
        waitFor(events);
        assertEquals(List.of("failed"), events);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(List.of("failed"), events);
    }

    /**
     * Show percent 0, not on the allow list: the ad component answers the failure on the main thread at once,
     * without the load thread or the position config request (whose failure comes later from the network).
     */
    @Test
    public void blockedPositionFailsWithoutLoading() throws Exception {
        Activity activity = startAdSdk();
        AdConfigBean config = new AdConfigBean();
        config.showPercent = 0;
        AdConfigManager2.applyConfigTo(AdConfigManager2.getInstance(), config);

        controller(activity).showWithDefaultTimeout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("failed"), events);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(List.of("failed"), events);
    }

    /**
     * The position's config given (the server's answer as AdConfigManager stores it; the request to the hidden address falls
     * back to it): the waterfall asks the ad source manager the ad SDK's init created (AdLoaderFactory5). The Kuaishou source
     * registers as its startup initializer does and its SDK fills, but its key is hidden (""), which registerSourceInfo skips:
     * the manager has no adapter for the position's platform, so the listener hears the failure once, from the pipeline.
     */
    @Test
    public void givenPositionConfigStopsAtTheHiddenSourceKey() throws Exception {
        Activity activity = startAdSdk();
        new KuaishouSourceInitializer().create(activity);
        KsAdSDK.init(activity, new SdkConfig.Builder().appId("app").build());
        givePositionConfig(1);

        controller(activity).showWithDefaultTimeout();
        waitFor(events);
        assertEquals(List.of("failed"), events);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(List.of("failed"), events);
    }

    /**
     * Past the hidden source key (what its registration would give: the Kuaishou source under key "", and a position
     * config whose items name platform ""), the loaders' results go to their chain: with one filled item and with two,
     * the page hears a loaded ad once, and after showAd its show and its close once each. A no-fill is heard as failed
     * once.
     */
    @Test
    public void handedInSourceLoadsOnceShowsAndClosesOnce() throws Exception {
        Activity activity = startAdSdk();
        for (int items = 1; items <= 2; items++) {
            events.clear();
            AdController controller = handInSource(activity, items);
            controller.showWithDefaultTimeout();
            waitFor(events);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(List.of("loaded"), events);
            controller.showAd(activity);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertEquals(items + " items", List.of("loaded", "shown", "closed"), events);
        }

        events.clear();
        KsAdSDK.fill = false;
        try {
            handInSource(activity, 1).showWithDefaultTimeout();
            waitFor(events);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertEquals(List.of("failed"), events);
        } finally {
            KsAdSDK.fill = true;
        }
    }

    /**
     * With the cache on, one position's loads are shared: a second page that asks while the first page's load runs waits
     * for it and then loads its own, so both pages hear a loaded ad, and each shows and closes once.
     */
    @Test
    public void secondPageAskingWhileTheSharedLoadRunsHearsItsOwnAdLoadedAfterIt() throws Exception {
        Activity activity = startAdSdk();
        List<String> second = new ArrayList<>();
        Field useCache = AdConfig5.class.getDeclaredField("useCache");
        useCache.setAccessible(true);
        Object before = useCache.get(AppSdk.getAppConfig());
        useCache.set(AppSdk.getAppConfig(), true);
        try {
            AdController first = handInSource(activity, 1);
            AdController other = controller(activity, second);
            first.showWithDefaultTimeout();
            other.showWithDefaultTimeout();
            waitFor(events);
            waitFor(second);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(List.of("loaded"), events);
            assertEquals(List.of("loaded"), second);
            first.showAd(activity);
            other.showAd(activity);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertEquals(List.of("loaded", "shown", "closed"), events);
            assertEquals(List.of("loaded", "shown", "closed"), second);
        } finally {
            useCache.set(AppSdk.getAppConfig(), before);
        }
    }

    /**
     * AdManager fails a load that takes longer than the given delay; a load that ends within it stops that timeout, so the
     * page hears no failure after it, and the ad's later close reaches the page.
     */
    @Test
    public void adManagerLoadEndingWithinTheDelayCancelsTheTimeoutAndTheCloseStillReachesThePage() throws Exception {
        Activity activity = startAdSdk();
        handInSource(activity, 1);
        AdRequest request = new AdRequest();
        request.setActivity(activity);
        request.setCodeId("1001");
        AdManager manager = new AdManager(request, recorder(events));
        manager.loadAfterDelay(3000);
        waitFor(events);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(events.contains("loaded"));
        assertFalse(events.contains("failed"));

        manager.show(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(events.contains("closed"));
        assertFalse(events.contains("failed"));
    }

    /** The source manager's source infos and adapters, where a registration under the hidden key would put the source. */
    static Map[] sourceMaps() throws Exception {
        Field infos = AdSourceManager.class.getDeclaredField("sourceInfos");
        Field adapters = AdSourceManager.class.getDeclaredField("adapters");
        infos.setAccessible(true);
        adapters.setAccessible(true);
        return new Map[]{(Map) infos.get(null), (Map) adapters.get(AdSourceManager.requireInstance())};
    }

    private AdController handInSource(Activity activity, int items) throws Exception {
        handInKuaishouSource(activity);
        givePositionConfig(items);
        return controller(activity);
    }

    /** The Kuaishou source under its hidden key "", as its registration would put it, with its SDK started. */
    @SuppressWarnings("unchecked")
    static void handInKuaishouSource(Activity activity) throws Exception {
        ProcessMmkv.getMmkv("").clearAll(); // hidden store ids/keys are all "": another part's value can sit under the bid cache's
        KsAdSDK.init(activity, new SdkConfig.Builder().appId("app").build());
        AdClassEntry info = new AdClassEntry();
        info.key = new KsSdkInitializer().resolveAdCode();
        info.adClass = KsSdkInitializer.class;
        info.loaderClass = AdLoaderFactory6.class;
        Map[] sources = sourceMaps();
        sources[0].put(info.key, info);
        sources[1].put(info.key, new KsSdkInitializer());
    }

    /** The position's config as AdConfigManager stores the server's answer: Kuaishou full-screen items, platform "". */
    private static void givePositionConfig(int items) {
        ArrayList<PositionConfigBean.PositionConfigItem> list = new ArrayList<>();
        for (int i = 0; i < items; i++) {
            PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
            item.setAdPlatform(new KsSdkInitializer().resolveAdCode());
            item.setAdType(2);
            item.setAdId(String.valueOf(i + 1));
            list.add(item);
        }
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(list);
        config.setBidConfigs(new ArrayList<>());
        AdConfigStore.savePositionConfig("1001", config);
    }

    /** The load starts on the ad loader's own thread and the request answers from the network thread. */
    static void waitFor(List<String> events) throws InterruptedException {
        for (int i = 0; i < 60 && events.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
