package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.syvetor.drama.permission.DramaCheckPermissionActivity;
import com.syvetor.main.view.SplashScreen;
import com.talratra.guang.R;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class PrivacyConsentTest {

    /** The launcher asks for consent on a fresh install: a refusal closes it and is not kept, an agreement goes on to the permission check (its screen) and is not asked again. */
    @Test
    public void promptShowsUntilTheUserAgrees() throws Exception {
        // a fresh install: the singletons of earlier tests in this process forget their state
        forget(PrivacyPolicyManager.class);
        forget(AccountStatusManager.class);
        PrefsHelper.clearAllStores();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(refused instanceof PrivacyPolicyDialog && refused.isShowing());
        refused.findViewById(R.id.trackchain_privacy_disagree).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(PrivacyPolicyManager.getInstance().isPolicyAccepted());

        splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Dialog agreed = ShadowDialog.getLatestDialog();
        assertNotSame(refused, agreed);
        agreed.findViewById(R.id.trackchain_privacy_agree).performClick();
        assertEquals(DramaCheckPermissionActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(PrivacyPolicyManager.getInstance().isPolicyAccepted());

        splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertSame(agreed, ShadowDialog.getLatestDialog());
        assertEquals(DramaCheckPermissionActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /** The launcher opened before the ad SDK has handed over its config: the fresh install is still asked for consent. */
    @Test
    public void promptShowsBeforeTheSdkConfigIsSet() throws Exception {
        forget(PrivacyPolicyManager.class);
        forget(AccountStatusManager.class);
        PrefsHelper.clearAllStores();
        AdConfig5 config = AppSdk.getAppConfig();
        AppSdk.setAppConfig(null);
        try {
            Robolectric.buildActivity(SplashScreen.class).setup();
            Dialog prompt = ShadowDialog.getLatestDialog();
            assertTrue(prompt instanceof PrivacyPolicyDialog && prompt.isShowing());
        } finally {
            AppSdk.setAppConfig(config);
        }
    }

    private static void forget(Class<?> singleton) throws Exception {
        Field instance = singleton.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
