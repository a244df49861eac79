package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.syvetor.basis.componentprovider.ComponentManager;

import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The start after consent registers ActivityLifecycleTracker; its foreground/background events reach the main business service. */
@RunWith(RobolectricTestRunner.class)
public class AppForegroundTest {

    public static class States {
        final List<Integer> seen = new ArrayList<>();

        @Subscribe
        public void onState(AppStateEvent event) {
            seen.add(event.state);
        }
    }

    @Test
    public void foregroundAndBackgroundReachTheService() {
        Application app = RuntimeEnvironment.getApplication();
        States states = new States();
        EventBus.getDefault().register(states);
        try {
            long before = System.currentTimeMillis();
            PrivacyPolicyManager.acceptPolicy(PrivacyPolicyManager.getInstance()); // the privacy prompt agreed at an earlier start
            SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
            // the privacy prompt agreed: the consent flag and the ad SDK's init, as AppBootstrap.start() runs them
            FeatureCache.getInstance().enableFlag();
            ComponentManager.Companion.getInstance().getAdService().init(app, new AdInitParams());
            Intent next = shadowOf(splash).getNextStartedActivity();
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
            assertSame(main.get(), ActivityLifecycleTracker.getCurrentActivity());
            // DramaMainBusinessService.onAppForeground keeps the foreground time
            assertTrue(LocalStatsStore.INSTANCE.getValueTime() >= before);
            main.pause().stop();
            assertEquals(List.of(1, 2), states.seen);
        } finally {
            EventBus.getDefault().unregister(states);
            PrefsHelper.clearAllPrefs(app);
        }
    }
}
