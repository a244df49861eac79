/*
 * Robolectric tests of the provider returned by ComponentManager, driven through a MainActivity
 * started by StartToMain. The first test runs in order: back-to-main, then app background, then
 * app foreground. Its later steps depend on state left by earlier ones and on process singletons
 * such as AdDisplayStack and LocalStatsStore. The second test checks that ResourceKey treats owner
 * keys with equal labels as equal.
 */
package com.syvetor.drama.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;
import com.syvetor.main.MainActivity;
import com.syvetor.main.StartToMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.Set;

import unnamed.AdDisplayStack;
import unnamed.AdInfo2;
import unnamed.LocalStatsStore;
import unnamed.ResourceKey;

@RunWith(RobolectricTestRunner.class)
public class DramaMainBusinessServiceTest {

    @Test
    public void hostCallsReachTheService() {
        Application app = RuntimeEnvironment.getApplication();
        // The controller is kept so the test can pause and resume the main screen later.
        ActivityController<MainActivity> main = StartToMain.start();

        IMainBusinessService service = ComponentManager.Companion.getInstance().getProvider();
        assertTrue(service instanceof DramaMainBusinessService);

        // back to main: the purchase check waits for the main screen's return
        assertTrue(service.backToMain());
        assertNotNull(service.getMainReturnListener());
        // Pausing and resuming counts as the main screen returning, which clears the listener that
        // backToMain set.
        main.pause().resume();
        assertNull(service.getMainReturnListener());

        // to the background: privacy not agreed, so no purchase page
        service.onAppBackground();
        // A null result means onAppBackground started no activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        // to the foreground over a splash ad: the foreground time is kept
        AdInfo2 splashAd = new AdInfo2();
        splashAd.setSourceType(AInfoAdSourceType.SPLASH);
        AdDisplayStack.getInstance().pushAd(ResourceKey.ofModel(splashAd));
        LocalStatsStore.INSTANCE.setRequestTimeValue(1L);
        // Taken before the call, so a stored time of at least this value shows onAppForeground
        // wrote it.
        long before = System.currentTimeMillis();
        service.onAppForeground();
        assertTrue(LocalStatsStore.INSTANCE.getValueTime() >= before);
    }

    @Test
    public void ownerKeysWithTheSameLabelAreOneKeyInASet() {
        Set<ResourceKey> keys = new HashSet<>();
        // Two separate Owner instances share one label; a set size of 1 shows equals and hashCode
        // go by the label, not by instance.
        for (int i = 0; i < 2; i++) {
            ResourceKey.Owner owner = new ResourceKey.Owner();
            owner.label = "main";
            keys.add(ResourceKey.ofOwner(owner));
        }
        assertEquals(1, keys.size());
    }
}
