package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.calvaza.mycx.R;
import com.hh.pangle.provider.ThirdGGSdkService;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.ad.AdService;
import com.syvetor.basis.componentprovider.user.UserService;
import com.syvetor.drama.main.DramaMainFragment;
import com.syvetor.drama.router.DramaMainBusinessService;
import com.syvetor.main.view.SplashScreen;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPIEmptyImplementation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.PrivacyPolicyManager;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensMainActivity() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DramaApplication);
        PrivacyPolicyManager.acceptPolicy(PrivacyPolicyManager.getInstance()); // the privacy prompt agreed at an earlier start
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertNotNull(main.findViewById(R.id.fra_container));
        // MainActivity hosts the main fragment (the business service it asks builds a hidden route, so by the fragment's own);
        // each kind of service ComponentManager hands out is the real one
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fra_container) instanceof DramaMainFragment);
        ComponentManager services = ComponentManager.Companion.getInstance();
        assertTrue(services.getProvider() instanceof DramaMainBusinessService);
        assertTrue(services.getUserService() instanceof UserService);
        assertTrue(services.getAdService() instanceof AdService);
        assertTrue(services.getDramaProvider() instanceof ThirdGGSdkService);
        // AppBootstrap.init ran: Analytics started the analytics SDK
        assertFalse(SensorsDataAPI.sharedInstance() instanceof SensorsDataAPIEmptyImplementation);
    }
}
