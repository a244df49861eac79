/*
 * Exercises the storage-permission screen under Robolectric. The package manager is told to show
 * the rationale for both storage permissions, and the screen's static callback records its answer.
 * The storage request is issued through StoragePermissionHelper and a denied result is fed back.
 * The test then checks that the callback heard a rejection and the screen finished, and that a
 * second, fully set-up screen answers and finishes without asking again.
 */
package com.syvetor.drama.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.EventReporter;
import unnamed.StoragePermissionHelper;

@RunWith(RobolectricTestRunner.class)
public class DramaCheckPermissionActivityTest {

    @Test
    public void requestsStorageAndRemembersDenial() {
        Application app = RuntimeEnvironment.getApplication();
        // The order here is the order the request must carry, because assertArrayEquals compares
        // element by element.
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        for (String permission : storage) {
            // Both permissions get the rationale flag before the first needRequestPermission
            // check, which this state is expected to make true.
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        assertTrue(DramaCheckPermissionActivity.needRequestPermission(app));
        // A one-slot array lets the anonymous callback write its answer, since a captured local
        // must be effectively final.
        String[] answer = new String[1];
        // The callback is a static field, so it outlives this screen and is also the one the
        // second screen answers through.
        DramaCheckPermissionActivity.mDramaPermissionCallback = new DramaCheckPermissionActivity.PermissionCallback() {
            @Override public void onRejected() { answer[0] = "rejected"; }
            @Override public void onAllowed() { answer[0] = "allowed"; }
        };

        // what onCreate asks for on API 29+ (its statement texts are hidden strings, which stop a full create here)
        DramaCheckPermissionActivity screen = Robolectric.buildActivity(DramaCheckPermissionActivity.class).get();
        StoragePermissionHelper.requestPhoneStatePermission(screen);
        EventReporter.sendStateEvent24();
        // The shadow records the last permission request instead of showing a system dialog, so
        // its code and array can be replayed.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(storage, request.requestedPermissions);

        // Replaying the shadow's own request code and permission array makes the result match the
        // request exactly; both grant results are DENIED.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("rejected", answer[0]);
        assertTrue(screen.isFinishing());
        // the denial is remembered: no new request for a day, and the screen answers at once
        assertFalse(DramaCheckPermissionActivity.needRequestPermission(app));
        // Clearing the answer first proves that the second screen sets it, not the value left over
        // from the first.
        answer[0] = null;
        // setup() runs the full create/start/resume lifecycle, unlike the bare get() above, so
        // this screen's own start path answers the callback.
        DramaCheckPermissionActivity again = Robolectric.buildActivity(DramaCheckPermissionActivity.class).setup().get();
        assertEquals("rejected", answer[0]);
        assertTrue(again.isFinishing());
    }
}
