/*
 * Follows the app's start the way a launch runs it: the Application's player setup, the splash
 * under an agreed privacy prompt, the permission screen, and then the main screen with its
 * fragment, services, analytics and pending link. A second test opens the splash over a running
 * task and checks that it finishes toward the existing main screen instead of starting another.
 * Both tests clear prefs and accept the policy first. Both reset the static permission callback
 * afterwards, since it outlives the activity.
 */
package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Looper;

import com.alibaba.android.arouter.exception.HandlerException;
import com.calvaza.mycx.R;
import com.hh.pangle.provider.ThirdGGSdkService;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.ad.AdService;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.basis.componentprovider.user.UserService;
import com.syvetor.drama.main.DramaMainFragment;
import com.syvetor.drama.permission.DramaCheckPermissionActivity;
import com.syvetor.drama.router.DramaMainBusinessService;
import com.syvetor.main.view.SplashScreen;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPIEmptyImplementation;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.MainReturnListener;
import unnamed.PendingUrlEvent;
import unnamed.PrefsHelper;
import unnamed.PrivacyPolicyManager;
import unnamed.ProgressRecordManager;
import unnamed.StoragePermissionHelper;
import unnamed.StringDecoder;
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * From the launcher with the privacy prompt agreed: the splash has the main business service set up its window and
     * read its Intent, the service's checkPermission opens the permission screen, and its answer opens MainActivity.
     */
    @Test
    public void launcherOpensMainActivityAfterThePermissionAnswer() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof DramaApplication);
        // the Application had the service set up the in-house player: Ijk player factory, progress kept by ProgressRecordManager
        VideoViewConfig player = VideoViewManager.getConfig();
        assertTrue(player.mPlayerFactory instanceof IjkPlayerFactory);
        assertSame(ProgressRecordManager.getInstance(), player.mProgressManager);

        PrefsHelper.clearAllStores(); // a permission statement no earlier test answered in this process
        PrivacyPolicyManager.acceptPolicy(PrivacyPolicyManager.getInstance()); // the privacy prompt agreed at an earlier start
        // the launch carries a link under the service's (hidden) extra name
        Intent launch = new Intent(app, SplashScreen.class).putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), "drama/7");
        try {
            SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
            assertEquals(Color.WHITE, splash.getWindow().getNavigationBarColor()); // setupSplashWindow

            // The splash's first started activity must be the permission screen, and the following
            // null shows nothing else was started before the answer.
            Intent permission = shadowOf(splash).getNextStartedActivity();
            assertEquals(DramaCheckPermissionActivity.class.getName(), permission.getComponent().getClassName());
            assertNull(shadowOf(splash).getNextStartedActivity());
            // the screen's statement texts are hidden strings, which stop its create; its request answered as granted
            DramaCheckPermissionActivity screen = Robolectric.buildActivity(DramaCheckPermissionActivity.class, permission).get();
            StoragePermissionHelper.requestPhoneStatePermission(screen);
            ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
            // Every entry is PERMISSION_GRANTED, so each requested permission reads as allowed.
            screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

            // The grant travels back to the splash: the splash, not the permission screen, starts
            // MainActivity and finishes itself.
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(splash.isFinishing());
            // The main screen is created from the exact Intent the splash started, so it sees the
            // same extras.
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
            // onSplashIntent kept the splash Intent's link; the main screen's resume posts it
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("drama/7", EventBus.getDefault().getStickyEvent(PendingUrlEvent.class).url);
        } finally {
            // The sticky event and the static callback live beyond this test, so they are cleared
            // whatever the outcome.
            EventBus.getDefault().removeStickyEvent(PendingUrlEvent.class);
            DramaCheckPermissionActivity.mDramaPermissionCallback = null;
        }
    }

    /** A splash opened over a running app (not its task's root) goes back to the main screen through the service's backToMain. */
    @Test
    public void splashOverARunningAppGoesBackToMain() {
        PrefsHelper.clearAllStores(); // a permission statement no earlier test answered in this process
        PrivacyPolicyManager.acceptPolicy(PrivacyPolicyManager.getInstance()); // the privacy prompt agreed at an earlier start
        IMainBusinessService service = ComponentManager.Companion.getInstance().getProvider();
        // Built with no launch Intent, so this splash carries no link.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The flag is set after setup but before the permission answer, because the answer is
        // where the splash chooses between opening MainActivity and going back.
        shadowOf(splash).setIsTaskRoot(false);
        Intent permission = shadowOf(splash).getNextStartedActivity();
        try {
            // allowAndFinish gives the screen's allowed answer without its create having run.
            Robolectric.buildActivity(DramaCheckPermissionActivity.class, permission).get().allowAndFinish();
            assertNull(shadowOf(splash).getNextStartedActivity()); // no second main screen
            assertTrue(splash.isFinishing());
            assertNotNull(service.getMainReturnListener()); // the purchase check waits for the main screen's return
            // the service goes back by a hidden route, which ARouter refuses: the run stops there
            assertThrows(HandlerException.class, () -> ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS));
        } finally {
            // Calling onReturnToMain by hand releases the listener the service left, so later
            // tests do not start with a pending purchase check.
            MainReturnListener back = service.getMainReturnListener();
            if (back != null) {
                back.onReturnToMain();
            }
            DramaCheckPermissionActivity.mDramaPermissionCallback = null;
        }
    }
}
