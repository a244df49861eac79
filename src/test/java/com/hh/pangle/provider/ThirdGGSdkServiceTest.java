/*
 * Robolectric tests of the routed content service. One checks that ComponentManager hands back
 * ThirdGGSdkService and that its full list and id filter come from one catalogue. The other runs
 * the start steps, waits for the tab page, and then resets the prefs and singleton flags it
 * changed.
 */
package com.hh.pangle.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.hh.pangle.center.PangleContentADHelper;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import unnamed.AdSdkStart;
import unnamed.ContentPosInfo;
import unnamed.FeatureCache;
import unnamed.PrefsHelper;
import unnamed.TubeDetail;

@RunWith(RobolectricTestRunner.class)
public class ThirdGGSdkServiceTest {

    @Test
    public void routedServiceAnswersDramaListAndByIdFromTheKuaishouCatalogue() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        KsAdSDK.init(app, new SdkConfig.Builder().appId("test").build());  // the ad framework's KS init
        IThirdGGSdkService.DramaKSService ks = ComponentManager.Companion.getInstance().getKsDramaService();
        // Fails if the route resolves to any other implementation, so the calls below test
        // ThirdGGSdkService itself.
        assertTrue(ks instanceof ThirdGGSdkService);

        List<TubeDetail> all = new ArrayList<>();
        List<TubeDetail> byId = new ArrayList<>();
        ks.loadFeedList(app, 1L, list -> { all.addAll(list); return Unit.INSTANCE; });
        ks.loadFilteredList(app, 1L, Collections.singletonList(1004L), list -> { byId.addAll(list); return Unit.INSTANCE; });
        // Delivers anything the loads posted to the main looper before the lists are read.
        ShadowLooper.idleMainLooper();

        // Page 1 of the feed gives ten entries, while filtering on id 1004 keeps exactly one.
        assertEquals(10, all.size());
        assertEquals(1, byId.size());
        assertEquals("Stone Bridge Detective", byId.get(0).tubeName);
    }

    /**
     * The news tabs: the service reports the open (EventTracker with the content config, whose signature reads the ad source
     * configs the ad SDK's init starts) and then builds the news SDK's tab page. After the start's steps (AppBootstrap.start:
     * the consent flag, then the ad SDK's init) the caller gets the page.
     */
    @Test
    public void newsTabsBuildAfterTheAdSdkStart() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        PangleContentADHelper helper = PangleContentADHelper.Companion.getInstance();
        try {
            FeatureCache.getInstance().enableFlag();
            AdSdkStart.init(app);
            List<Fragment> pages = new ArrayList<>();
            ((ThirdGGSdkService) ComponentManager.Companion.getInstance().getKsDramaService())
                    .openContentFragment(app, new ContentPosInfo(), page -> { pages.add(page); return Unit.INSTANCE; });
            // Up to 60 rounds, each advancing the main looper 50 ms and sleeping 20 ms of real
            // time, give background work about 1.2 s; the loop stops once a page arrives.
            for (int i = 0; i < 60 && pages.isEmpty(); i++) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            assertEquals(1, pages.size());
        } finally {
            // Runs even when the assertion fails, so later tests start without this test's prefs.
            PrefsHelper.clearAllPrefs(app);
            for (String name : new String[]{"contentInitialized", "dpInitStarted"}) {  // the helper is one instance for all tests
                Field field = PangleContentADHelper.class.getDeclaredField(name);
                // Both fields are private, so setAccessible comes first; a renamed field makes
                // getDeclaredField throw and fails the test.
                field.setAccessible(true);
                field.setBoolean(helper, false);
            }
        }
    }
}
