/*
 * Every load in these tests goes through load, which builds a position item, starts the loader,
 * idles the main looper and appends each listener callback to one ordered list; each test then
 * compares the whole list. The SDK classes' static fill flags choose between loaded and failed,
 * and resetFill sets them back after every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.talratra.guang.R;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The Kuaishou and Baidu loader creators make their source's adapter for a position's ad type (reward
 * video, native, Baidu interstitial); started as the pipeline starts a loader, it loads from the
 * stand-in SDK and answers the listener loaded or failed as the stand-in's fill says; a shown Kuaishou
 * full-screen video closes once, and a loaded Kuaishou native ad renders its description into the
 * style view the style factory picks.
 */
@RunWith(RobolectricTestRunner.class)
public class KsBaiduAdaptersTest {
    /**
     * setup() creates, starts and resumes the activity; JUnit builds a new test instance per test,
     * so the activity and the event list are never shared between tests.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();

    @After
    public void resetFill() {
        // Static flags outlive the test, so a test that stops with a fill switched would otherwise
        // pass it on; Kuaishou goes back to filling and Baidu to not filling.
        KsAdSDK.fill = true;
        BDAdConfig.fill = false;
    }

    private AdLoader load(AdLoaderCreator creator, AdBase source, int adType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(adType);
        item.setAdId("1");
        AdLoader loader = creator.createLoader(activity, source, item, new AdListener3() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(String msg) {
                events.add("failed");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        }, new AdState(), "pos");
        loader.load();
        // The idle runs callbacks the loader posted to the paused main looper, so each load's
        // events are in the list before the next load begins.
        shadowOf(Looper.getMainLooper()).idle();
        return loader;
    }

    private String renderedDescription(AdLoader nativeLoader) {
        // The cast holds only once a native load has filled adData, as the type 3 load does in the
        // Kuaishou test.
        NativeAdBase<?> ad = (NativeAdBase<?>) nativeLoader.adData;
        AdDisplay view = AdStyleFactory.createNativeAdStyle(1, activity, new FrameLayout(activity), ad);
        view.setNativeDate(ad);
        return ((TextView) view.getBannerContainer().getRootView()
                .findViewById(R.id.ad_subtitle)).getText().toString();
    }

    @Test
    public void kuaishouAdsLoadOrFailAsTheSdkFillsCloseOnceAndTheNativeAdRenders() {
        KsAdSDK.init(activity, new SdkConfig.Builder().appId("app").build());
        ImageDownloadManager.initDownloader(activity); // as the ad SDK's init (AdService) does
        // Trace: type 1 loads, type 3 with fill off fails, type 2 loads and its show posts a close
        // that the idle delivers, then type 3 with fill on loads.
        load(new AdLoaderFactory6(), new KsSdkInitializer(), 1);
        KsAdSDK.fill = false;
        load(new AdLoaderFactory6(), new KsSdkInitializer(), 3);
        KsAdSDK.fill = true;
        load(new AdLoaderFactory6(), new KsSdkInitializer(), 2).show(activity, 0);
        shadowOf(Looper.getMainLooper()).idle();
        AdLoader nativeLoader = load(new AdLoaderFactory6(), new KsSdkInitializer(), 3);
        assertEquals(List.of("loaded", "failed", "loaded", "closed", "loaded"), events);
        assertEquals("Stand-in ad", renderedDescription(nativeLoader));
    }

    @Test
    public void baiduAdsLoadOrFailAsTheSdkFills() {
        AdSourceConfigManager.reinit(); // the ad config's start (AdConfigManager2.init) does this first
        ProcessMmkv.getMmkv("").clearAll(); // hidden store ids/keys are all "": another part's value can sit under the bid cache's
        BDAdConfig.fill = true;
        // Trace: type 2 loads with fill on; types 2 and 13 fail with it off; types 6 and 10 load
        // with it back on.
        load(new AdLoaderCreator2(), new AdSdkInitializer(), 2);
        BDAdConfig.fill = false;
        load(new AdLoaderCreator2(), new AdSdkInitializer(), 2);
        load(new AdLoaderCreator2(), new AdSdkInitializer(), 13);
        BDAdConfig.fill = true;
        load(new AdLoaderCreator2(), new AdSdkInitializer(), 6);
        load(new AdLoaderCreator2(), new AdSdkInitializer(), 10);
        assertEquals(List.of("loaded", "failed", "failed", "loaded", "loaded"), events);
    }
}
