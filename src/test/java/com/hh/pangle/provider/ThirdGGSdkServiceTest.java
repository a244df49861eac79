package com.hh.pangle.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import unnamed.TubeDetail;

@RunWith(RobolectricTestRunner.class)
public class ThirdGGSdkServiceTest {

    @Test
    public void routedServiceAnswersDramaListAndByIdFromTheKuaishouCatalogue() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        KsAdSDK.init(app, new SdkConfig.Builder().appId("test").build());  // the ad framework's KS init
        IThirdGGSdkService.DramaKSService ks = ComponentManager.Companion.getInstance().getKsDramaService();
        assertTrue(ks instanceof ThirdGGSdkService);

        List<TubeDetail> all = new ArrayList<>();
        List<TubeDetail> byId = new ArrayList<>();
        ks.loadFeedList(app, 1L, list -> { all.addAll(list); return Unit.INSTANCE; });
        ks.loadFilteredList(app, 1L, Collections.singletonList(1004L), list -> { byId.addAll(list); return Unit.INSTANCE; });
        ShadowLooper.idleMainLooper();

        assertEquals(10, all.size());
        assertEquals(1, byId.size());
        assertEquals("Stone Bridge Detective", byId.get(0).tubeName);
    }
}
