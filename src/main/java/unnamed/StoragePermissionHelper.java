/*
 * Runs runtime permission requests for DramaCheckPermissionActivity in two flows. The storage flow
 * uses request code 0 and asks for read and write storage plus read phone state. The other flow
 * uses code 1 and asks for read and write storage only. Each request method calls the activity's
 * action right away if every permission is already granted. If a rationale should be shown, it
 * hands the activity a callback whose proceed or cancel finishes the flow. Otherwise it asks the
 * system directly. The activity must pass its permission results to handleRequestPermissionsResult
 * with the same code so the flow can reach its granted, denied or never-ask-again callback.
 */
package unnamed;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.drama.permission.DramaCheckPermissionActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * 存储权限
 */
public final class StoragePermissionHelper {

    /**
     * The two codes must differ because the result handler picks the flow by code alone.
     */
    private static final int storageRequestCode = 0;
    private static final int phoneStateRequestCode = 1;

    // the permissions of the screen's @NeedsPermission methods (checkStorageNeedPermission, checkStorageNotPhoneStateNeedPermission)
    private static final String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
    /**
     * Holds only the two storage permissions, with no READ_PHONE_STATE. It is paired with the
     * activity's NotPhoneState callbacks.
     */
    private static final String[] phoneStatePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private StoragePermissionHelper() {
    }

    public static void handleRequestPermissionsResult(@NonNull DramaCheckPermissionActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case storageRequestCode:

                // A true result means every requested permission was granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNeedPermission();
                } else {
                    // After a denial, a rationale that can still be shown means the user did not
                    // choose "don't ask again". False means the denial is permanent, and the
                    // activity is routed to its never-ask-again handler.
                    if (PermissionUtils.shouldShowRequestPermissionRationale(target, storagePermissions)) {
                        target.onStorageDenied();
                    } else {
                        target.onStorageNeverAskAgain();
                    }
                }
                break;
            case phoneStateRequestCode:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNotPhoneStateNeedPermission();
                } else {
                    if (PermissionUtils.shouldShowRequestPermissionRationale(target, phoneStatePermissions)) {
                        target.onStorageNotPhoneStateDenied();
                    } else {
                        target.onStorageNotPhoneStateNeverAskAgain();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns the shared array itself, not a copy, so callers must not change it.
     */
    public static String[] getPhoneStatePermissions() {
        return phoneStatePermissions;
    }


    public static void requestPhoneStatePermission(@NonNull DramaCheckPermissionActivity target) {
        String[] permissions = phoneStatePermissions;
        // Skips the system dialog when every permission in the set is already held.
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
            target.onStorageNotPhoneStateShowRationale(new PhoneStateRationaleCallback(target));
        } else {
            ActivityCompat.requestPermissions(target, permissions, phoneStateRequestCode);
        }
    }

    /**
     * Handed to the activity's rationale UI. The weak reference lets a pending prompt avoid
     * keeping a finished activity alive, and both actions do nothing once it has been collected.
     */
    public static final class PhoneStateRationaleCallback implements PermissionRequest {
        private final WeakReference<DramaCheckPermissionActivity> activityRef;

        private PhoneStateRationaleCallback(@NonNull DramaCheckPermissionActivity target) {
            activityRef = new WeakReference<>(target);
        }

        @Override
        public void cancel() {
            DramaCheckPermissionActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            // Declining the rationale reports a denial without showing the system dialog.
            target.onStorageNotPhoneStateDenied();
        }

        @Override
        public void proceed() {
            DramaCheckPermissionActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            // Uses code 1 so the result comes back through the second branch of
            // handleRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, getPhoneStatePermissions(), phoneStateRequestCode);
        }
    }

    /**
     * Same three-step check as the other request method, but for the three-permission set and code
     * 0.
     */
    public static void requestStoragePermission(@NonNull DramaCheckPermissionActivity target) {
        String[] permissions = storagePermissions;
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.checkStorageNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
            target.onStorageShowRationale(new StorageRationaleCallback(target));
        } else {
            ActivityCompat.requestPermissions(target, permissions, storageRequestCode);
        }
    }

    public static String[] getStoragePermissions() {
        return storagePermissions;
    }

    /**
     * Mirrors PhoneStateRationaleCallback for the storage flow.
     */
    public static final class StorageRationaleCallback implements PermissionRequest {
        private final WeakReference<DramaCheckPermissionActivity> activityRef;

        private StorageRationaleCallback(@NonNull DramaCheckPermissionActivity target) {
            activityRef = new WeakReference<>(target);
        }

        @Override
        public void cancel() {
            DramaCheckPermissionActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            target.onStorageDenied();
        }

        @Override
        public void proceed() {
            DramaCheckPermissionActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            // Uses code 0 so the result reaches the first branch of
            // handleRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, getStoragePermissions(), storageRequestCode);
        }
    }
}
