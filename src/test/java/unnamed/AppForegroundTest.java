/*
 * Follows the app's launch order in Robolectric: the splash screen, the consent flag with the ad
 * SDK init, then MainActivity. The test reads the main business service's private paused flag by
 * reflection before and after the activity's lifecycle steps, to see that
 * ActivityLifecycleTracker's foreground and background events reach it. SharedPreferences are
 * cleared before the launch and again in finally, so no stored consent or count carries over to
 * other tests.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/** The start after consent registers ActivityLifecycleTracker; its foreground/background events reach the main business service. */
@RunWith(RobolectricTestRunner.class)
public class AppForegroundTest {

    @Test
    public void foregroundAndBackgroundReachTheService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The provider is a single shared instance, so the flag written below is the one the
        // tracker's events change.
        IMainBusinessService service = ComponentManager.Companion.getInstance().getProvider();
        // DramaMainBusinessService keeps whether the app is in the background
        Field paused = service.getClass().getDeclaredField("paused");
        paused.setAccessible(true);
        // Set to true before the launch, so the later false can only come from the foreground
        // event.
        paused.setBoolean(service, true);
        try {
            // the launcher's screen starts first, before the consent is stored (DurationTimer, made at the first start, reads
            // its total under the hidden key of the consent flag); the prompt's answer is not stored (AdShowController reads
            // a count under its hidden key)
            PrefsHelper.clearAllStores(); // this test's prefs files, not those an earlier test's start left open
            Robolectric.buildActivity(SplashScreen.class).setup();
            // the privacy prompt agreed: the consent flag and the ad SDK's init, as AppBootstrap.start() runs them
            FeatureCache.getInstance().enableFlag();
            AdSdkStart.init(app);
            // the main screen, as the splash opens it on the permission answer
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            // The tracker must report the just-resumed MainActivity as the current one.
            assertSame(main.get(), ActivityLifecycleTracker.getCurrentActivity());
            assertFalse(paused.getBoolean(service));
            try {
                // Pausing and stopping the only started activity sends the app to the background.
                main.pause().stop();
            } catch (IllegalStateException deadStore) {
                // the tracker's event manager flushes the stat store on the stop: where the store's thread died in this
                // process at its hidden SQL (AdSdkStart), Robolectric throws (a device drops the message); the tracker
                // heard the stop first
            }
            // Checked after the catch, so the background event must have reached the service even
            // when the stop threw.
            assertTrue(paused.getBoolean(service));
        } finally {
            // In finally, so a failed assert still leaves no prefs behind for later tests.
            PrefsHelper.clearAllPrefs(app);
        }
    }
}
