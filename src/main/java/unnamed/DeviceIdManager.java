/*
 * Obtains a device identifier once, caches it in preferences, and reports the first fetch outcome
 * to analytics. requestDeviceId is the entry point: a stored id is handed out at once and then
 * refreshed, otherwise fetchIdentifier asks either MiitHelper or OpenIdManager, depending on the
 * app config. Success and error callbacks come back through the static helpers at the bottom,
 * which reach into private state. The callers' state changes go to UserManager: 3 once an id is
 * delivered, 4 on failure or when no fetch will be made. The static requestStartTime marks a fetch
 * in flight and is cleared when its result is reported.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Create it through getInstance so every caller shares one set of flags and one persisted record.
 */
public class DeviceIdManager {
    /**
     * Declared volatile so the double-checked read in getInstance sees a fully built object.
     */
    private static volatile DeviceIdManager instance;
    /**
     * Holds an elapsedRealtime value while a reported fetch runs, and -1 when none does; it is
     * static, so all instances share it.
     */
    public static long requestStartTime = -1;
    private PrefsStore storage;
    private String deviceId;
    /**
     * Persisted, so the analytics event in reportResult is sent at most once across app runs.
     */
    private boolean reported;
    /**
     * Set only after a 500 error while the network was up. The shown code never clears it, so
     * later requests keep taking the retry branch of requestDeviceId.
     */
    private boolean needsRetry;
    /**
     * Set on the first load and never reset here, so each instance starts at most one background
     * refresh.
     */
    private boolean requesting = false;

    /**
     * Restores the cached id and both flags from the same preferences store, so a fresh process
     * resumes where the last one stopped.
     */
    public DeviceIdManager(Context context) {
        this.storage = new PrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.deviceId = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.reported = storage.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        this.needsRetry = storage.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Runs a silent refresh: with isLoad true the result only updates the stored id, and errors
     * are ignored.
     */
    private void loadIdentifier(Context context) {
        long startTime = System.currentTimeMillis();
        if (requesting) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716174042701L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Set before fetching, so a second call returns early even while the first fetch is still
        // pending.
        requesting = true;
        fetchIdentifier(context, true, null);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042701L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the outcome, then sends a one-time analytics event. A 500 error with the network up
     * also marks the id for retry.
     */
    private void reportResult(Context context, int errorCode, String result) {
        long startTime = System.currentTimeMillis();
        // Read before the reset below. For example, a fetch started at 10000 ms and reported at
        // 10450 ms logs 450.
        long elapsedTime = SystemClock.elapsedRealtime() - requestStartTime;
        DebugLog.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        // Cleared before the reported check, so requestDeviceId can start a new fetch even when no
        // event is sent.
        requestStartTime = -1;
        // An event from any earlier run suppresses this one, because the flag is persisted.
        if (reported) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716174042701L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject eventProps = new JSONObject();

        try {
            eventProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), elapsedTime);
            // Success is defined solely as code 200; every other code, known or not, goes down the
            // error branch.
            eventProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorCode == 200);
            if (errorCode != 200) {
                // Default message for codes missing from the switch below.
                String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                switch (errorCode) {
                    case 1008611:
                        errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008612:
                        errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008613:
                        errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008615:
                        errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 500:
                        errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
                // Failures carry a message chosen from the code, never the result string.
                eventProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMsg);
            } else {
                // Only a successful fetch includes the identifier itself in the event.
                eventProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AnalyticsManager.getInstance().trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventProps);
        // Persisted before the in-memory flag, so a restart also skips the event.
        storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        reported = true;
        // Only a server error seen while connected is worth retrying; a 500 with no network, or
        // any other code, leaves needsRetry unchanged.
        if (errorCode == 500 && DeviceInfo.isNetworkConnected(context)) {
            needsRetry = true;
            storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042701L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * isLoad picks the mode. true stores a new id quietly with no reporting or callback; false
     * reports the result and runs the callback through saveIdentifier.
     */
    private void fetchIdentifier(final Context context, final boolean isLoad, final Runnable callback) {
        final long startTime = System.currentTimeMillis();
        final AdConfig5 config = AppSdk.getAppConfig();
        // isDisabled always returns false, so a missing config or empty dialog text alone picks
        // MiitHelper; otherwise OpenIdManager gets that text.
        if (isDisabled() || config == null || TextUtils.isEmpty(config.getDialogTextOrDefault())) {
            // A null manufacturer is replaced by a decoded default and a present one is trimmed,
            // so the comparisons below never see null or stray spaces.
            String manufacturer = Build.MANUFACTURER;
            if (manufacturer == null) {
                manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                manufacturer = manufacturer.trim();
            }
            // Devices from these manufacturers are reported as unsupported without querying
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer) || StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                // Only a reported request answers the caller; a background load just stops.
                if (!isLoad) {
                    reportResult(context, 1008611, "");
                    UserManager.getInstance().postStateChange(4);
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716174042701L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Both providers get the same callback logic; only the provider and its start call
            // differ.
            new MiitHelper(new MiitHelper.IdCallback() {
                @Override
                public void onSuccess(@NonNull String id) {
                    long innerStartTime = System.currentTimeMillis();
                    // Load mode updates the app-wide value, the field and the stored copy, but
                    // posts no state and runs no callback.
                    if (isLoad) {
                        AppSdk.putString(id);
                        setDeviceId(DeviceIdManager.this, id);
                        getStorage(DeviceIdManager.this).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                    } else {
                        recordResult(DeviceIdManager.this, context, 200, id);
                        completeWithId(DeviceIdManager.this, id, callback);
                    }
                    long innerDuration = System.currentTimeMillis() - innerStartTime;
                    if (innerDuration > 1716174042701L) {
                        System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(int errorCode) {
                    long innerStartTime = System.currentTimeMillis();
                    // Load failures change nothing, so the cached id stays in use.
                    if (!isLoad) {
                        recordResult(DeviceIdManager.this, context, errorCode, "");
                        UserManager.getInstance().postStateChange(4);
                    }
                    long innerDuration = System.currentTimeMillis() - innerStartTime;
                    if (innerDuration > 1716174042701L) {
                        System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }).getIds(context);
        } else {
            new OpenIdManager(new OpenIdManager.ResultCallback() {
                @Override
                public void onSuccess(@NonNull String id) {
                    long innerStartTime = System.currentTimeMillis();
                    if (isLoad) {
                        AppSdk.putString(id);
                        setDeviceId(DeviceIdManager.this, id);
                        getStorage(DeviceIdManager.this).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                    } else {
                        recordResult(DeviceIdManager.this, context, 200, id);
                        completeWithId(DeviceIdManager.this, id, callback);
                    }
                    long innerDuration = System.currentTimeMillis() - innerStartTime;
                    if (innerDuration > 1716174042700L) {
                        System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(int errorCode) {
                    long innerStartTime = System.currentTimeMillis();
                    if (!isLoad) {
                        recordResult(DeviceIdManager.this, context, errorCode, "");
                        UserManager.getInstance().postStateChange(4);
                    }
                    long innerDuration = System.currentTimeMillis() - innerStartTime;
                    if (innerDuration > 1716174042700L) {
                        System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }).start(context, config.getDialogTextOrDefault());
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042701L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always false, so it never forces the MiitHelper path by itself.
     */
    private boolean isDisabled() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042701L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * The context only matters for the first call, which builds the instance; later calls ignore
     * it.
     */
    public static DeviceIdManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        DeviceIdManager result = instance;
        if (result == null) {
            try {
                // Checked again under the lock, so two threads racing past the first check still
                // create one instance.
                synchronized (DeviceIdManager.class) {
                    result = instance;
                    if (result == null) {
                        result = new DeviceIdManager(context);
                        instance = result;
                    }
                }
            } catch (Throwable e) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716174042701L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Any error from building the instance is rethrown unchanged, and instance stays
                // null for the next attempt.
                throw e;
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042701L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Four cases, checked in order: a cached id, a pending retry, a fetch already in flight, or a
     * new fetch.
     */
    public void requestDeviceId(Context context, Runnable callback) {
        long startTime = System.currentTimeMillis();
        // A cached id reaches the callback at once, and a background load then refreshes it.
        if (!TextUtils.isEmpty(deviceId)) {
            DebugLog.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);
            saveIdentifier(deviceId, callback);
            loadIdentifier(context);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716174042701L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (needsRetry) {
            DebugLog.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            UserManager.getInstance().postStateChange(4);
            loadIdentifier(context);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716174042701L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (requestStartTime != -1) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716174042701L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // Must be set before the fetch, because reportResult measures elapsed time from it and
            // clears it.
            requestStartTime = SystemClock.elapsedRealtime();
            fetchIdentifier(context, false, callback);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716174042701L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Publishes the id, runs the callback, stores the id, then posts state 3. The callback
     * therefore runs before the id is persisted.
     */
    private void saveIdentifier(String id, Runnable callback) {
        long startTime = System.currentTimeMillis();
        AppSdk.putString(id);
        if (callback != null) {
            callback.run();
        }
        storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        UserManager.getInstance().postStateChange(3);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042701L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessors like this let the anonymous callbacks in fetchIdentifier reach private
     * state through an explicit instance.
     */
    public static PrefsStore getStorage(DeviceIdManager instance) {
        long startTime = System.currentTimeMillis();
        PrefsStore storage = instance.storage;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042701L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return storage;
    }

    public static void completeWithId(DeviceIdManager instance, String id, Runnable callback) {
        long startTime = System.currentTimeMillis();
        instance.saveIdentifier(id, callback);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042701L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates only the in-memory field; the callers store the id themselves. Returns the value it
     * was given.
     */
    public static String setDeviceId(DeviceIdManager instance, String deviceId) {
        long startTime = System.currentTimeMillis();
        instance.deviceId = deviceId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042701L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    /**
     * Called only for non-load results, so each reported fetch clears requestStartTime through
     * reportResult.
     */
    public static void recordResult(DeviceIdManager instance, Context context, int errorCode, String result) {
        long startTime = System.currentTimeMillis();
        instance.reportResult(context, errorCode, result);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042701L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
