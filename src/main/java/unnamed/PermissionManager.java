/*
 * Gates a runtime permission request for an activity. If the permission is already granted, the
 * granted action runs at once. Otherwise, when a rationale was recorded less than a day ago, it
 * skips the request and shows a tip dialog; if not, it records timestamps and asks through
 * PermissionUtils. Two times live in the singleton: they are loaded from a PrefsStore at
 * construction and updated by recordTimestamp. So the daily check only works if recordTimestamp is
 * called with the matching key. The tip dialog's confirm action starts an activity aimed at this
 * app's package.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.talratra.guang.standard.PermissionTipDialog;

import java.util.List;

public class PermissionManager {

private static final String requestKey = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

/**
 * Equals 1000*60*60*24 = 86,400,000 ms, well inside int range.
 */
private static final  int ONE_DAY_MILLIS = 1000 * 60 * 60 * 24;

private static PermissionManager instance;

private PermissionTipHelper rationaleTracker;
private long lastRequestTime;
private long lastRationaleTime;

/**
 * Loads both times from preferences; requestPermission treats a stored 0 as never recorded.
 */
private PermissionManager() {
    PrefsStore config = new PrefsStore(AppHolder.getApplication(), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    lastRequestTime = config.getLong(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    lastRationaleTime = config.getLong(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

    rationaleTracker = new PermissionTipHelper();
}

/**
 * Lazily builds the single instance, checking again under the class lock so only one is created.
 */
public static PermissionManager getInstance() {
    if (instance == null) {
        synchronized (PermissionManager.class) {
            if (instance == null) {
                instance = new PermissionManager();
            }
        }
    }
    return instance;
}

public void markPermissionMode(Context context) {
    // Runtime permissions exist from Android 6.0 (API 23, M). Older devices log an error and post
    // state 1; newer ones post state 2.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        UserManager.getInstance().postStateChange(2);
    } else {
        DebugLog.logError(requestKey, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        UserManager.getInstance().postStateChange(1);
    }
}

public void requestPermission(Activity activity, String reasonText, Runnable grantedAction, Runnable deniedAction) {
    // When the permission is already granted, the granted action runs synchronously and nothing is
    // stored or shown.
    if (ContextCompat.checkSelfPermission(activity, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
        grantedAction.run();
        return;
    }

    String reason = TextUtils.isEmpty(reasonText) ? IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) : reasonText;

    // Example: a rationale recorded 10 hours ago gives 36,000,000 < 86,400,000. The denied action
    // runs and the tip dialog appears without asking the system again. When the time is 0 or a day
    // or more old, the request goes ahead.
    if ((lastRationaleTime != 0) && (System.currentTimeMillis() - lastRationaleTime < ONE_DAY_MILLIS)) {
        DebugLog.logError(requestKey, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        deniedAction.run();
        showRationaleDialog(activity, reason);
        return;
    }

    // Stored before the request starts, so a time is kept even if no callback ever arrives.
    recordTimestamp(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    recordRationale(reason);

    final long startTime = System.currentTimeMillis();
    PermissionUtils utils = PermissionUtils.permission(PermissionConstants.getPermissions(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})));
    utils.rationale(new PermissionUtils.OnRationaleListener() {
        @Override
        public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
            // Goes straight on to the system prompt without showing any UI of its own.
            shouldRequest.again(true);
        }
    });
    utils.callback(new PermissionUtils.FullCallback() {
        @Override
        public void onGranted(List<String> granted) {
            // Both outcomes cancel the tip scheduled by recordRationale.
            resetRationale();
            grantedAction.run();
        }

        @Override
        public void onDenied(List<String> deniedForever, List<String> denied) {
            resetRationale();
            boolean hasDeniedForever = deniedForever != null && deniedForever.size() > 0;
            boolean hasDenied = denied != null && denied.size() > 0;
            // a denial within 500 ms of the request shows the tip dialog instead
            if (hasDenied && hasDeniedForever) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime < 500) {
                    showRationaleAgain(PermissionManager.this, activity, reason);
                }
            }
            deniedAction.run();
        }
    }).theme(new PermissionUtils.ThemeCallback() {
        @Override
        public void onActivityCreate(Activity activity) {
            // Makes the helper activity that PermissionUtils opens for the request full screen.
            ScreenUtils.setFullScreen(activity);
        }
    }).request();
}

/**
 * Static entry point so the anonymous callback can reach the private dialog through a manager
 * reference.
 */
public static void showRationaleAgain(PermissionManager manager, Activity activity, String reason) {
    manager.showRationaleDialog(activity, reason);
}

private void showRationaleDialog(Activity activity, String msg) {
    new PermissionTipDialog(activity).show(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), msg, new Runnable() {
        @Override
        public void run() {
            ToastUtils.showLong(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            Intent intent = new Intent(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), activity.getPackageName(), null));
            // NEW_TASK lets the activity start even when the context is not the top of a task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }, new Runnable() {
        @Override
        public void run() {
            // nothing to do on cancel
        }
    });
}

public void resetRationale() {
    rationaleTracker.cancelTip();
}

public void recordRationale(String msg) {
    rationaleTracker.scheduleTip(msg);
}

/**
 * 获取时间戳
 */
public long getTimestamp(String key) {
    // Opens a fresh PrefsStore on each call instead of using the cached fields.
    PrefsStore prefs = new PrefsStore(AppHolder.getApplication(), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    return prefs.getLong(key);
}

/**
 * 记录当前时间戳
 */
public void recordTimestamp(String key) {
    long now = System.currentTimeMillis();
    new PrefsStore(AppHolder.getApplication(), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).putLong(key, now);
    // Keeps the in-memory copies in step with storage for the two keys the request logic reads;
    // any other key is only written to preferences.
    if (IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}).equals(key)) {
        lastRequestTime = now;
    } else if (IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}).equals(key)) {
        lastRationaleTime = now;
    }
}
}
