package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The load chain of a position (Kuaishou source handed in past its hidden key, as AdControllerTest does): a position
 * config without a bid list loads its waterfall (whose loaded ad stays alive for the show), one without a waterfall list fails without crashing; an ad cached by
 * an earlier page is picked up by the next page's load (kept under the position type's key, as a persistent item's ad)
 * and shows through the page's chain; ads the chain swaps out for better ones go back to the cache alive, and a
 * preloaded head stays showable meanwhile. A fallback chain moves past a taken ad once it is shown; a dual load reports
 * its first ad once when the second fails afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class AdChainTest {

    private final List<String> events = new ArrayList<>();

    @After
    public void clearConfig() throws Exception {
        AdControllerTest.clearConfigAndSource();
    }

    /** The server leaves the bid list out of a position that does not bid: the load builds its waterfall alone. */
    @Test
    public void positionConfigWithoutBidListLoadsShowsAndClosesOnce() throws Exception {
        Activity activity = AdControllerTest.startAdSdk();
        givePositionConfig(activity, null);
        AdController controller = controller(activity);
        assertEquals(List.of(), loadCatchingCrashes(controller));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("loaded"), events);
        controller.showAd(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(List.of("loaded", "shown", "closed"), events);
    }

    /**
     * A position that only bids (no waterfall list) whose config comes from the store, as when the config request
     * fails: a stored config does not bid, so there is nothing to load, and the page hears the failure from the
     * pipeline, once.
     */
    @Test
    public void biddingOnlyPositionWithStoredConfigFailsOnceWithoutCrashing() throws Exception {
        Activity activity = AdControllerTest.startAdSdk();
        ArrayList<PositionConfigBean.PositionConfigItem> bids = new ArrayList<>();
        bids.add(item(0));
        PositionConfigBean config = givePositionConfig(activity, bids);
        config.setAdConfig(null);
        config.setBidStrategyType(1);
        AdConfigStore.savePositionConfig("1001", config);
        assertEquals(List.of(), loadCatchingCrashes(controller(activity)));
        assertEquals(List.of("failed"), events);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(List.of("failed"), events);
    }

    /** The page's request, with what the load thread throws caught (the app's crash handler would end the process). */
    private List<Throwable> loadCatchingCrashes(AdController controller) throws InterruptedException {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            controller.showWithDefaultTimeout();
            AdControllerTest.waitFor(events);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        return crashes;
    }

    /** A persistent item's ad picked up: the page keeps its loaders under the position type's key. */
    @Test
    public void cachedAdPickedUpByTheNextLoadIsKeptUnderThePositionTypeAndShowsThroughItsChainOnce() throws Exception {
        Activity activity = AdControllerTest.startAdSdk();
        AdLoadManager manager = pickUpCachedAd(activity, "persistent");
        assertEquals(List.of("loaded"), events);
        assertEquals("0", manager.positionKey);

        AdLoadManager.getAdChain(manager).showAd(activity, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(List.of("loaded", "shown", "closed"), events);
    }

    /**
     * Better ads of the position type come in from another page (higher level) one after the other: each swaps out the
     * chain's head, which goes back to the cache alive, and a next page that picks it up takes it over alive; at show,
     * a pricier ad in the cache takes the head's place, and the head goes back alive too.
     */
    @Test
    public void adsSwappedOutForBetterOnesGoBackToTheCacheAlive() throws Exception {
        Activity activity = AdControllerTest.startAdSdk();
        AdLoadManager manager = pickUpCachedAd(activity, "preloadMode");
        AdLoaderChainBase chain = AdLoadManager.getAdChain(manager);
        AdLoader first = loadedAd(activity, item(1));
        AdLoaderCache.getSelector().putLoader("0", first);
        assertTrue(chain.tryFillLoader(chain.getTopLoader()));
        AdLoader second = loadedAd(activity, item(2));
        AdLoaderCache.getSelector().putLoader("0", second);
        assertTrue(chain.tryFillLoader(chain.getTopLoader()));
        assertSame(second, chain.getTopLoader());
        assertTrue(first.isStillActive());
        AdLoadManager nextPage = new AdLoadManager(activity, new TextHolder("1001"), new AdState(), new AdListener3() {
        });
        AdLoadManager.startLoad(nextPage, AdConfigStore.getPositionConfig("1001"), first, "session");
        assertTrue(first.isStillActive());

        AdLoader pricier = loadedAd(activity, item(0));
        pricier.setEcpm(10);
        AdLoaderCache.getStore().putLoader("1001", pricier);
        chain.showAd(activity, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(List.of("loaded", "shown", "closed"), events);
        assertTrue(pricier.hasImpression());
        assertTrue(second.isStillActive());
    }

    /** An ordinary load of the position's waterfall: the ad the chain keeps for the show is not destroyed. */
    @Test
    public void waterfallKeepsItsLoadedAdAliveForTheShow() throws Exception {
        Activity activity = AdControllerTest.startAdSdk();
        givePositionConfig(activity, null);
        AdLoadManager manager = startManager(activity);
        assertEquals(List.of("loaded"), events);
        assertTrue(AdLoadManager.getAdChain(manager).getTopLoader().isStillActive());
    }

    /**
     * A fallback chain's ad taken from the cache (as chains take them) that the ad SDK has since reported shown, not
     * timed out nor expired: the chain moves on to the next cached ad of the position.
     */
    @Test
    public void fallbackChainMovesPastATakenAdOnceItIsShown() throws Exception {
        Activity activity = AdControllerTest.startAdSdk();
        PositionConfigBean config = givePositionConfig(activity, null);
        Profile profile = new Profile();
        profile.setLoadTask(new AdLoadManager(activity, new TextHolder("2001"), new AdState(), new AdListener3() {
        }));
        profile.setStats(new Profile.Stats());
        FallbackAdLoader chain = new FallbackAdLoader(profile, config);
        AdLoader shown = loadedAd(activity, item(0));
        shown.markTaken();
        chain.loaded = true;
        chain.appendLoader(shown);
        AdLoader next = loadedAd(activity, item(0));
        AdLoaderCache.getStore().putLoader("2001", next);
        assertTrue(chain.isSupported());
        assertSame(shown, chain.findLoader(true));

        shown.notifyAdShown();
        assertTrue(chain.isSupported());
        assertSame(next, chain.findLoader(true));
    }

    /**
     * Two positions loading at once: the first loads and is reported; the second failing afterwards does not report
     * the load a second time (the ad SDK's answers handed to the callbacks the manager registered).
     */
    @Test
    public void dualLoadReportsTheFirstAdOnceWhenTheSecondFailsAfter() throws Exception {
        Activity activity = AdControllerTest.startAdSdk();
        DualAdManager dual = new DualAdManager();
        dual.setExternalCallback(new DualAdManager.AdStateListener() {
            public void onAdLoaded() {
                events.add("loaded");
            }

            public void onAllAdsFailed() {
                events.add("failed");
            }

            public void onAdDismissedByUser() {
            }

            public void onAdSkippedByUser() {
            }

            public void onAdVisibilityChanged(boolean adExpired) {
            }

            public void onTimeout() {
                events.add("timeout");
            }
        });
        dual.loadAd(activity, "1001", "1002", new FrameLayout(activity));
        callbackOf(dual, "primaryAd").onAdLoadSuccess();
        callbackOf(dual, "secondaryAd").onAdLoadFailed("no fill");
        assertEquals(List.of("loaded"), events);
    }

    /** A position's profile copied keeps the auto strategy its chain orders by (its rank). */
    @Test
    public void profileCopyKeepsItsRank() throws Exception {
        AdControllerTest.startAdSdk();
        Profile profile = new Profile();
        profile.setRank(2);
        assertEquals(profile, profile.copy());
    }

    private static AdCallback4 callbackOf(DualAdManager dual, String field) throws Exception {
        Field ad = DualAdManager.class.getDeclaredField(field);
        ad.setAccessible(true);
        return ((AdComponent2) ad.get(dual)).getRequest().getCallback();
    }

    /** An earlier page's ad of the position's item (persistent or preloaded) in the cache; a new page loads it. */
    private AdLoadManager pickUpCachedAd(Activity activity, String cacheMode) throws Exception {
        PositionConfigBean config = givePositionConfig(activity, new ArrayList<>());
        config.setEnableCache(true);
        AdConfigStore.savePositionConfig("1001", config);
        PositionConfigBean.PositionConfigItem item = config.getAdConfig().get(0);
        Field mode = PositionConfigBean.PositionConfigItem.class.getDeclaredField(cacheMode);
        mode.setAccessible(true);
        mode.set(item, true);
        AdLoaderCache.getStore().putLoader("1001", loadedAd(activity, item));
        return startManager(activity);
    }

    /** A page's load manager for the position, loading. */
    private AdLoadManager startManager(Activity activity) throws Exception {
        AdLoadManager manager = new AdLoadManager(activity, new TextHolder("1001"), new AdState(), new AdListener3() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(String msg) {
                events.add("failed");
            }

            @Override
            public void onAdShow() {
                events.add("shown");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        });
        manager.startLoading();
        AdControllerTest.waitFor(events);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return manager;
    }

    private static PositionConfigBean.PositionConfigItem item(int level) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform(new KsSdkInitializer().resolveAdCode());
        item.setAdType(2);
        item.setAdId("1");
        item.setPriorityS(level);
        return item;
    }

    private AdLoader loadedAd(Activity activity, PositionConfigBean.PositionConfigItem item) {
        AdLoader loader = new AdLoaderFactory6().createLoader(activity, new KsSdkInitializer(), item,
                new AdListener3() {
                }, new AdState(), "1001");
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        return loader;
    }

    /** The Kuaishou source under its hidden key "" (as its registration would put it) and the position's config. */
    private PositionConfigBean givePositionConfig(Activity activity,
            ArrayList<PositionConfigBean.PositionConfigItem> bids) throws Exception {
        AdControllerTest.handInKuaishouSource(activity);
        ArrayList<PositionConfigBean.PositionConfigItem> list = new ArrayList<>();
        list.add(item(0));
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(list);
        config.setBidConfigs(bids);
        AdConfigStore.savePositionConfig("1001", config);
        return config;
    }

    private AdController controller(Activity activity) {
        return AdControllerTest.controller(activity, events);
    }
}
