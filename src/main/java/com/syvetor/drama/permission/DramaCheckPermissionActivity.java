/*
 * Shows a permission statement screen, requests permissions through PermissionsDispatcher and
 * reports the outcome to one static callback. Callers check needRequestPermission and then call
 * requestPermission, which stores the callback and starts this activity. onCreate picks a
 * two-permission or three-permission path based on isNotNeedImeiPermission. The annotated grant,
 * rationale, denied and never-ask-again methods end in allowAndFinish or rejectAndFinish. A denial
 * time kept in preferences means that for 24 hours after a denial the screen is skipped and the
 * callback is told it was rejected.
 */
package com.syvetor.drama.permission;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.drama.R;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import unnamed.ApplicationHolder;
import unnamed.EventReporter;
import unnamed.FeatureCache;
import permissions.dispatcher.PermissionRequest;
import unnamed.PrefsHelper;
import unnamed.StoragePermissionHelper;
import unnamed.StringDecoder;
import unnamed.ActivityOrientationFixer;

@RuntimePermissions
public class DramaCheckPermissionActivity extends AppCompatActivity {

    /**
     * Receives onAllowed or onRejected when the activity leaves through allowAndFinish or
     * rejectAndFinish.
     */
    public interface PermissionCallback {
        void onRejected();

        void onAllowed();
    }


    /**
     * Static so the caller's callback survives the startActivity hop; each requestPermission call
     * overwrites the previous one, and nothing here clears it.
     */
    public static PermissionCallback mDramaPermissionCallback;

    /**
     * Compares the time since the stored denial with 86,400,000 ms. Example: a denial at T checked
     * at T + 3,600,000 gives true. The default of 0 when nothing is stored gives a difference far
     * larger than a day, so false.
     */
    private static boolean hasDenied() {
        PrefsHelper sp = PrefsHelper.openPrefsThird(ApplicationHolder.getApplication());
        long denyTime = sp.getLong(StringDecoder.decrypt(new byte[]{}, new byte[]{}), 0L);
        return System.currentTimeMillis() - denyTime < 24 * 60 * 60 * 1000;
    }

    /**
     * Called only from the two OnPermissionDenied handlers, not from never-ask-again, so only a
     * plain denial starts the 24-hour pause.
     */
    private static void saveDenied() {
        PrefsHelper sp = PrefsHelper.openPrefsThird(ApplicationHolder.getApplication());
        sp.putLong(StringDecoder.decrypt(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        sp.commitAsync();
    }

    private static boolean isNotNeedImeiPermission() {
        // API 29 or higher, or FeatureCache holding no non-default value, selects the
        // two-permission path.
        boolean isNotNeed = Build.VERSION.SDK_INT >= 29 || !FeatureCache.getInstance().hasNonDefaultValue();
        if (isNotNeed) {
            StringDecoder.decrypt(new byte[]{}, new byte[]{});
            StringDecoder.decrypt(new byte[]{}, new byte[]{});
        }
        return isNotNeed;
    }

    /**
     * True only when the permissions are missing and no denial was saved in the last 24 hours.
     */
    public static boolean needRequestPermission(Context context) {
        return !hasPermission(context) && !hasDenied();
    }

    /**
     * The callback is stored before the start because the activity reads the static field only
     * when it finishes.
     */
    public static void requestPermission(PermissionCallback callback) {
        DramaCheckPermissionActivity.mDramaPermissionCallback = callback;
        ActivityUtils.startActivity(new Intent(ApplicationHolder.getApplication(), DramaCheckPermissionActivity.class));
    }

    /**
     * Checks two permissions on the two-permission path and three otherwise, matching the two
     * NeedsPermission lists below.
     */
    public static boolean hasPermission(Context context) {
        if (isNotNeedImeiPermission()) {
            return PermissionUtils.isGranted(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        } else {
            return PermissionUtils.isGranted(StringDecoder.decrypt(new byte[]{}, new byte[]{}),
                    StringDecoder.decrypt(new byte[]{}, new byte[]{}),
                    StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean hasStoragePermission() {
        return PermissionUtils.isGranted(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * The result feeds the phone-state analytics flag in the three-permission denied and
     * never-ask-again handlers.
     */
    public static boolean hasPhoneStatePermission() {
        boolean hasPermission = PermissionUtils.isGranted(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        StringDecoder.decrypt(new byte[]{}, new byte[]{});
        String message = StringDecoder.decrypt(new byte[]{}, new byte[]{}) + hasPermission;
        return hasPermission;
    }


    //----------------------------------------系统生命周期---------------------------------------------//

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityOrientationFixer.fixOrientation(this);
        super.onCreate(savedInstanceState);
        // A denial within the last day skips the screen and reports rejection straight away,
        // before any layout is set.
        if (hasDenied()) {
            rejectAndFinish();
            return;
        }
        setContentView(R.layout.gz_drama_permission_statement);
        ((TextView) findViewById(R.id.tv_title)).setText(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        TextView permissionStorage = findViewById(R.id.permission_storage);
        SpannableString permissionStorageContent = new SpannableString(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        // Bolds the first five characters; the decoded text must be at least five characters long
        // or setSpan throws.
        permissionStorageContent.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        permissionStorage.setText(permissionStorageContent);
        TextView permissionPhonestate = findViewById(R.id.permission_phonestate);
        SpannableString permissionPhonestateContent = new SpannableString(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        // Bolds the first eight characters, with the same length requirement on the decoded text.
        permissionPhonestateContent.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        permissionPhonestate.setText(permissionPhonestateContent);

        // Two-permission path: the phone-state row is hidden and only sendStateEvent24 is
        // reported.
        if (isNotNeedImeiPermission()) {
            permissionPhonestate.setVisibility(View.GONE);
            StoragePermissionHelper.requestPhoneStatePermission(this);

            EventReporter.sendStateEvent24();

        } else {

            // 存储权限和获取手机信息权限合并
            StoragePermissionHelper.requestStoragePermission(this);

            // The three-permission path reports both state events.
            EventReporter.sendStateEvent24();
            EventReporter.sendStateEvent25();
        }
    }

    @Override
    public void finish() {
        // Placing the flag report in finish() means every exit sends it, including the early
        // rejection in onCreate.
        EventReporter.reportFlagEvent(true);
        super.finish();
        // Zero transition resources remove the closing animation, so the screen disappears at
        // once.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant results are passed on to StoragePermissionHelper, the same helper that issued the
        // requests in onCreate.
        StoragePermissionHelper.handleRequestPermissionsResult(this, requestCode, grantResults);
    }

    //----------------------------------------业务逻辑---------------------------------------------//

    @NeedsPermission({
            // Runs only when all three permissions are granted, so both analytics flags are sent
            // as true.
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_PHONE_STATE
    })
    public void checkStorageNeedPermission() {
        EventReporter.sendVariantEvent241(true);
        EventReporter.sendVariantEvent251(true);
        allowAndFinish();
    }

    @NeedsPermission({
            // Two-permission counterpart used on the two-permission path; only the storage flag is
            // sent.
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
    })
    public void checkStorageNotPhoneStateNeedPermission() {
        EventReporter.sendVariantEvent241(true);
        allowAndFinish();
    }

    //----------------------------------------权限回调---------------------------------------------//

    @OnShowRationale({
            // No rationale is shown to the user; proceed() continues the system request
            // immediately.
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_PHONE_STATE
    })
    public void onStorageShowRationale(final PermissionRequest request) {
        // 继续后面的申请流程
        request.proceed();
    }

    @OnPermissionDenied({
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_PHONE_STATE
    })
    public void onStorageDenied() {
        // Saving the denial first makes hasDenied true for the next day. Each flag then reports
        // the actual grant state, since some of the three permissions may still have been granted.
        saveDenied();
        EventReporter.sendVariantEvent241(hasStoragePermission());
        EventReporter.sendVariantEvent251(hasPhoneStatePermission());
        rejectAndFinish();
    }

    @OnNeverAskAgain({
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_PHONE_STATE
    })
    public void onStorageNeverAskAgain() {
        // No denial time is saved here, so this outcome does not block needRequestPermission from
        // asking again later.
        EventReporter.sendVariantEvent241(hasStoragePermission());
        EventReporter.sendVariantEvent251(hasPhoneStatePermission());
        rejectAndFinish();
    }


    /**
     * Same immediate proceed for the two-permission path.
     */
    @OnShowRationale({
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void onStorageNotPhoneStateShowRationale(final PermissionRequest request) {
        // 继续后面的申请流程
        request.proceed();
    }

    @OnPermissionDenied({
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void onStorageNotPhoneStateDenied() {
        saveDenied();
        // The storage flag is sent as false without checking, unlike the three-permission denied
        // handler.
        EventReporter.sendVariantEvent241(false);
        rejectAndFinish();
    }

    @OnNeverAskAgain({
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void onStorageNotPhoneStateNeverAskAgain() {
        // Reports false and rejects without saving a denial time.
        EventReporter.sendVariantEvent241(false);
        rejectAndFinish();
    }

    /**
     * finish() is called before the callback, so the callback runs while this activity is already
     * finishing; with a null callback the screen just closes.
     */
    public void allowAndFinish() {
        finish();
        if (mDramaPermissionCallback != null) {
            mDramaPermissionCallback.onAllowed();
        }
    }


    /**
     * Same order as allowAndFinish; used by the early exit in onCreate and by every denied and
     * never-ask-again handler.
     */
    public void rejectAndFinish() {
        finish();
        if (mDramaPermissionCallback != null) {
            mDramaPermissionCallback.onRejected();
        }
    }
}
