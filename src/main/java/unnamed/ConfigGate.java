/*
 * Asks the server whether a logout is required, stores the reply's flags in local preferences, and
 * opens the logout tip screen when the answer is yes. One lazily created instance holds a
 * CommerceRequest built from the application context. checkLogoutStatus first reads a stored
 * boolean and answers true without any network call when it is set; otherwise it requests the
 * server, saves the reply through saveLogoutState, and then reports the restricted flag.
 * showLogoutTip runs that check only after AccountStatusManager's listener reports false.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

/**
 * Decides whether the logout tip should be shown, caching the server's
 * answer in local preferences.
 */
public class ConfigGate {

    private static final String logTag = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Receives true straight away when the stored flag is set, otherwise the restricted flag from
     * the server reply.
     */
    public interface LogoutCallback {
        void onResult(boolean logoutRequired);
    }

    /**
     * Volatile is needed for the double-checked locking below, so that another thread never sees a
     * half-built instance.
     */
    private static volatile ConfigGate instance;

    private final CommerceRequest requester;

    /**
     * Keeping the application context rather than the one passed in means the singleton never
     * holds an Activity.
     */
    private ConfigGate(Context context) {
        this.requester = new CommerceRequest(context.getApplicationContext());
    }

    /**
     * Only the first call uses its context; every later call returns the same instance and ignores
     * the argument.
     */
    public static ConfigGate getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigGate.class) {
                if (instance == null) {
                    instance = new ConfigGate(context);
                }
            }
        }
        return instance;
    }

    public void checkLogoutStatus(final LogoutCallback callback) {
        final PrefsStore store =
            new PrefsStore(
                AppSdk.getApplication(),
                StringDecoder.decode(new byte[] {}, new byte[] {})
            );

        boolean cachedLogout =
            store.getBoolean(
                StringDecoder.decode(new byte[] {}, new byte[] {}),
                false
            );

        // A stored true wins over the server, so once set the answer stays true until that
        // preference is cleared.
        if (cachedLogout) {
            callback.onResult(true);
            return;
        }

        requester.getHostCommerce(
            new RequestCallbacks.SuccessListener<JSONObject>() {
                @Override
                public void onSuccess(JSONObject object) {
                    boolean restricted =
                        object.optBoolean(
                            StringDecoder.decode(new byte[] {}, new byte[] {}),
                            false
                        );
                    boolean notify =
                        object.optBoolean(
                            StringDecoder.decode(new byte[] {}, new byte[] {}),
                            false
                        );
                    // The minimum time is read only when restricted is true; for example, a reply
                    // with restricted false and notify true is saved as false, true, 0.
                    long minMillis = 0L;
                    if (restricted) {
                        minMillis = object.optLong(
                            StringDecoder.decode(new byte[] {}, new byte[] {}),
                            0L
                        );
                    }
                    // Saving before invoking the callback means anything the callback triggers
                    // already sees the new stored values.
                    saveLogoutState(restricted, notify, minMillis);
                    callback.onResult(restricted);
                }
            },
            null
        );
    }

    /**
     * Reads the stored boolean synchronously with no network call, returning false when nothing
     * has been stored yet.
     */
    public boolean isLogoutRequired() {
        PrefsStore store =
            new PrefsStore(
                AppSdk.getApplication(),
                StringDecoder.decode(new byte[] {}, new byte[] {})
            );
        return store.getBoolean(
            StringDecoder.decode(new byte[] {}, new byte[] {}),
            false
        );
    }

    /**
     * Each call opens its own PrefsStore and writes the three values under three separate keys,
     * overwriting whatever was there before.
     */
    public void saveLogoutState(boolean stateA, boolean stateB, long millis) {
        PrefsStore store =
            new PrefsStore(
                AppSdk.getApplication(),
                StringDecoder.decode(new byte[] {}, new byte[] {})
            );
        store.putBoolean(
            StringDecoder.decode(new byte[] {}, new byte[] {}),
            stateA
        );
        store.putBoolean(
            StringDecoder.decode(new byte[] {}, new byte[] {}),
            stateB
        );
        store.putLong(
            StringDecoder.decode(new byte[] {}, new byte[] {}),
            millis
        );
    }

    /**
     * The tip opens only when two checks agree: the account listener must report false, and
     * checkLogoutStatus must then report true. A cancel does nothing.
     */
    public void showLogoutTip(final Activity activity) {
        AccountStatusManager.getInstance()
            .registerCallback(
                new LoginStateListener() {
                    @Override
                    public void onResult(boolean restricted) {
                        if (restricted) {
                            return;
                        }
                        checkLogoutStatus(
                            new LogoutCallback() {
                                @Override
                                public void onResult(boolean logoutRequired) {
                                    if (logoutRequired) {
                                        LogoutTipActivity.start(activity);
                                    }
                                }
                            }
                        );
                    }

                    @Override
                    public void onCancel() {
                        // no-op
                    }
                }
            );
    }

    /**
     * Hands both listeners straight to the requester's POST call, and nothing is stored here.
     */
    public void postRequest(
        RequestCallbacks.SuccessListener<JSONObject> successListener,
        RequestCallbacks.ErrorListener errorListener
    ) {
        requester.postHostCommerce(successListener, errorListener);
    }
}
