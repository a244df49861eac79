/*
 * Chains the start steps in a fixed order: the prefs reset and the accepted policy come before the
 * splash is built. The permission answer is then given on an uncreated screen, and MainActivity is
 * built from the splash's second started Intent. Callers get the controller so they can pause and
 * resume the main screen.
 */
package com.syvetor.main;

import static org.robolectric.Shadows.shadowOf;

import com.syvetor.drama.permission.DramaCheckPermissionActivity;
import com.syvetor.main.view.SplashScreen;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import unnamed.PrefsHelper;
import unnamed.PrivacyPolicyManager;

/**
 * For tests that need the main screen: the start from the launcher with the privacy prompt agreed at an
 * earlier start; the permission screen's answer given as the screen gives it (its create stops at its hidden
 * texts), on which the splash opens MainActivity.
 */
public final class StartToMain {

    public static ActivityController<MainActivity> start() {
        PrefsHelper.clearAllStores(); // this test's prefs files, not those an earlier test's start left open
        PrivacyPolicyManager.acceptPolicy(PrivacyPolicyManager.getInstance());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The first Intent the splash started is the permission screen's; allowAndFinish delivers
        // the answer without running its create.
        Robolectric.buildActivity(DramaCheckPermissionActivity.class, shadowOf(splash).getNextStartedActivity()).get().allowAndFinish();
        // The static callback is cleared at once so it does not keep this splash for the next
        // start.
        DramaCheckPermissionActivity.mDramaPermissionCallback = null;
        // Taking the next started Intent again yields the second one, the MainActivity the answer
        // caused the splash to start.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
    }

    private StartToMain() {
    }
}
