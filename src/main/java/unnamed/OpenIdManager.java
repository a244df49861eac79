/*
 * Fetches an open device ID through the Main SDK and reports it through a ResultCallback. start
 * arms a 3000 ms timeout on the main looper, then initializes and configures Main. After 200 ms, a
 * background task resets both stored IDs and requests them; the HMS request is made only when
 * DeviceUtils.isHmsSupported() returns true. Each listener stores its ID and calls deliverResult,
 * which waits while a requested ID still equals PLACEHOLDER_ID, prefers a valid HMS ID, cancels
 * the timeout and reports success or INVALID_ERROR. A timeout that fires first reports
 * TIMEOUT_ERROR and drops the callback.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

public class OpenIdManager {
    private static final long TIMEOUT_MILLIS = 3000;
    private static final String PLACEHOLDER_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int TIMEOUT_ERROR = 500;
    public static final int INVALID_ERROR = -1;
    public static final int START_DELAY_MILLIS = 200;
    /**
     * Kept with handler so deliverResult can cancel the pending timeout.
     */
    private Runnable timeoutTask;
    private Handler handler;

    private String openAnmsId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String hmsOpenId = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set to null by onTimeout, so reports in deliverResult are skipped after a timeout.
     */
    private ResultCallback callback;
    /**
     * When false, deliverResult does not wait for hmsOpenId.
     */
    private boolean hmsAvailable = false;

    public OpenIdManager(ResultCallback callback) {
        this.callback = callback;
    }

    public interface ResultCallback {
        void onSuccess(@NonNull String openId);
        void onError(int errorCode);
    }

    public void start(Context context, String appId) {
// Set a timeout for the request
        handler = new Handler(Looper.getMainLooper());
        timeoutTask = () -> {
            onTimeout();
        };
        // Armed before the SDK work so a listener that never answers still ends in TIMEOUT_ERROR.
        handler.postDelayed(timeoutTask, TIMEOUT_MILLIS);

        // Initialize and configure the SDK
        Main.init(context, appId);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
// Run Main operations in background
        HandlerUtils.setBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                // Overwrites values left by an earlier start before any request is made.
                setOpenAnmsId(OpenIdManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                setHmsOpenId(OpenIdManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // hmsAvailable is set before the requests so deliverResult knows whether to wait
                // for hmsOpenId.
                if (DeviceUtils.isHmsSupported()) {
                    setHmsAvailable(OpenIdManager.this, true);
                    Main.getHMSOpenAnmsID(context, new Listener() {
                        @Override
                        public void handler(String s) {
                            setHmsOpenId(OpenIdManager.this, s);
                            finishLoading(OpenIdManager.this);
                        }
                    });
                } else {
                    setHmsAvailable(OpenIdManager.this, false);
                }
                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String s) {
                        setOpenAnmsId(OpenIdManager.this, s);
                        finishLoading(OpenIdManager.this);
                    }
                });
            }
        }, 200);
    }

    /**
     * The null check stops a repeated report once the callback has been dropped.
     */
    private void onTimeout() {
        if (callback == null) return;
        callback.onError(TIMEOUT_ERROR);
        DebugLog.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        callback = null;
    }

    /**
     * Used by the anonymous listeners; stores the value and returns it unchanged.
     */
    public static String setOpenAnmsId(OpenIdManager openIdManager, String openAnmsId) {
        openIdManager.openAnmsId = openAnmsId;
        return openAnmsId;
    }

    public static void finishLoading(OpenIdManager openIdManager) {
        openIdManager.deliverResult();
    }

    public static String setHmsOpenId(OpenIdManager openIdManager, String hmsOpenId) {
        openIdManager.hmsOpenId = hmsOpenId;
        return hmsOpenId;
    }

    public static boolean setHmsAvailable(OpenIdManager openIdManager, boolean hmsAvailable) {
        openIdManager.hmsAvailable = hmsAvailable;
        return hmsAvailable;
    }

    /**
     * TextUtils.isEmpty rejects null and empty strings; three further decoded values are also
     * rejected.
     */
    private boolean isInvalidId(String openId) {
        return TextUtils.isEmpty(openId) ||
                StringDecoder.decode(new byte[]{}, new byte[]{}).equals(openId) ||
                        StringDecoder.decode(new byte[]{}, new byte[]{}).equals(openId) ||
                        StringDecoder.decode(new byte[]{}, new byte[]{}).equals(openId);
    }

    /**
     * Example: with hmsAvailable true, the open ID arrives first while hmsOpenId still equals
     * PLACEHOLDER_ID, so this returns; when the HMS listener then stores "abc", finalId is "abc".
     */
    private void deliverResult() {
        // Wait until the pending IDs have arrived
        if (PLACEHOLDER_ID.equals(openAnmsId)) {
            return;
        }
        if (hmsAvailable && PLACEHOLDER_ID.equals(hmsOpenId)) {
            return;
        }

        // Get the final Open ID (prefer HMS over Open Anms)
        String finalId = PLACEHOLDER_ID.equals(hmsOpenId) ||
                (isInvalidId(hmsOpenId)) ?
                openAnmsId : hmsOpenId;

        // Only the first call that gets past the waiting checks cancels the timeout; nulling the
        // fields makes later calls skip this.
        if (handler != null) {
            // Remove timeout callback
            handler.removeCallbacks(timeoutTask);
            timeoutTask = null;
            handler = null;
        }
        // The openAnmsId fallback may itself be invalid, which gives INVALID_ERROR.
        if (isInvalidId(finalId)) {
            DebugLog.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalId);
            if (callback != null) callback.onError(INVALID_ERROR);
        } else {
            DebugLog.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalId);
            if (callback != null) callback.onSuccess(finalId);
        }
    }
}
