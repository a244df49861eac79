/*
 * Keeps one ad component per placement string for an activity, creating, refreshing, showing,
 * attaching, dismissing and closing it on request from JSON arguments. obtainItem must run first
 * for a placement: it builds the component and wires a callback that reports each ad event to the
 * caller as a JSON string with a numeric event code. showIfReady and scheduleCallback look the
 * component up by the same placement key and defer their work through DelayedTaskRunner. The
 * markDestroyed flag only stops that deferred work. Two static fields, reportPending and
 * lastTimeMillis, are shared by every instance and are updated from the ad events.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.statistics.SensorsMustangAD;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds per-placement state in three maps that share the same placement string as key.
 */
public class ActivityAdManager {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Shared by all instances: set true by onDestroyed, set false by a non-retry onAdFailed, and
     * cleared by onShown when it records the time.
     */
    private static boolean reportPending;
    /**
     * Stays 0 until an onShown event arrives while reportPending is true.
     */
    private static long lastTimeMillis = 0;
    /**
     * Set only by markDestroyed and read only inside the deferred tasks, so work already posted
     * does nothing after destruction.
     */
    private boolean destroyed;

    private Activity activity;
    private HashMap<String, AdComponent2> entries = new HashMap<>();
    /**
     * False from each obtainItem call until that placement's onLoaded event sets it true.
     */
    private HashMap<String, Boolean> readyStates = new HashMap<>();
    /**
     * Holds at most one runnable per placement; a later scheduleCallback replaces the earlier one.
     */
    private HashMap<String, Runnable> pendingCallbacks = new HashMap<>();

    public ActivityAdManager(Activity activity) {
        this.activity = activity;
    }
    /**
     * Runs on the deferred path from showIfReady and prefers the current top activity, falling
     * back to the activity given to the constructor.
     */
    private void dispatchShow(int type, JSONObject json, AdComponent2 iAdComponent2) {
        if (destroyed) {
            return;
        }
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            activity = this.activity;
        }

        // Type 1 hands the whole JSON to the provider; any other value reads a boolean that
        // defaults to false into the component's skippable setting, then shows it directly.
        if (type == 1) {
            ComponentManager.Companion.getInstance().getAdProvider().showWithConfig(activity, json, iAdComponent2);
        } else {
            boolean skippable = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            iAdComponent2.getSettings().setSkippable(skippable);
            iAdComponent2.show(activity);
        }
    }

    /**
     * Shows only when a component exists and its ready flag is true; a missing ready entry gives
     * null, which Boolean.TRUE.equals treats as not ready.
     */
    public void showIfReady(JSONObject json) throws JSONException {
        if (entries == null) {
            return;
        }

        String placement = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // optInt returns 0 when the field is missing, so a missing type takes the non-config
        // branch in dispatchShow.
        int type = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

        AdComponent2 iAdComponent2 = entries.get(placement);
        if (iAdComponent2 != null && Boolean.TRUE.equals(readyStates.get(placement))) {
            DelayedTaskRunner.post(() -> dispatchShow(type, json, iAdComponent2), false);
        }
    }

    /**
     * Returns true only when a non-empty placement has a component; the component stays in entries
     * afterwards.
     */
    public boolean dismissItem(JSONObject json) {
        if (json == null) {
            return false;
        }

        String placement = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(placement)) {
            AdComponent2 iAdComponent2 = entries.get(placement);
            if (iAdComponent2 != null) {
                iAdComponent2.dismiss();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing for an unknown placement. The stored runnable runs later only when onAdFailed
     * reports the retry error code.
     */
    public void scheduleCallback(JSONObject json, Runnable runnable) {
        if (json == null) {
            return;
        }

        if (entries == null) {
            return;
        }

        String placement = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdComponent2 iAdComponent2 = entries.get(placement);

        if (iAdComponent2 != null) {
            DelayedTaskRunner.post(() -> queueCallback(placement, runnable, iAdComponent2), false);
        }
    }

    /**
     * Stores the runnable before attaching, so a failure reported during attach can already find
     * it.
     */
    private void queueCallback(String placement, Runnable runnable, AdComponent2 iAdComponent2) {
        if (destroyed) {
            return;
        }

        pendingCallbacks.put(placement, runnable);
        iAdComponent2.attach(activity);
    }

    /**
     * Returns the existing component after refreshing it, or builds a new one on the first call
     * for a placement. The callback and result object are created only on that first call, so
     * events from a reused component still go to the first caller's resultCallback.
     */
    public AdComponent2 obtainItem(JSONObject json, ResultCallback4 resultCallback) throws JSONException {
        if (json == null || entries == null) {
            return null;
        }

        String placement = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reused by every event of this component: each event overwrites the same code field. Once
        // a failure adds its message field, that field stays in later payloads.
        JSONObject result = new JSONObject();
        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), placement);
        AdComponent2 iAdComponent2 = entries.get(placement);
        // Reset before either branch, so showIfReady refuses this placement until a new onLoaded
        // arrives.
        readyStates.put(placement, false);

        if (iAdComponent2 == null) {
            AdRequest aDRequest = new AdRequest();
            aDRequest.setActivity(activity);
            aDRequest.setPlacement(placement);

            // Event codes sent are: loaded 1, error 2, impression 3, destroyed 4, failed 5, shown
            // 6, closed 7, reward verified 8, clicked 9, video finished 10.
            AdCallback4 adCallback = new AdCallback4() {
                @Override
                public void onLoaded() {
                    // Marked ready before the caller is told, so a showIfReady issued from inside
                    // resultCallback already sees true.
                    readyStates.put(placement, true);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                        resultCallback.call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onVideoFinished() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
                        resultCallback.call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onRewardVerified() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
                        resultCallback.call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onImpression() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                        resultCallback.call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onShown() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                        resultCallback.call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Records the show time only if a destroy event set the shared flag first; the
                    // flag is then cleared, so later shows do not move the timestamp.
                    if (isReportPending()) {
                        setReportPending(false);
                        setLastTimeMillis(System.currentTimeMillis());
                    }
                }

                @Override
                public void onClicked() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                        resultCallback.call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onClosed() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
                        resultCallback.call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String s1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String s = s1 + errorMsg;
                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                        resultCallback.call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdFailed(AdError2 iAdError) {
                    super.onAdFailed(iAdError);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // this error code means the queued callback should run instead of reporting a failure
                    if (iAdError.getCode() == ComponentManager.Companion.getInstance().getErrorCodes().getRetryErrorCode()) {
                        // The runnable is removed after it runs, so it runs at most once per
                        // schedule.
                        Runnable runnable  = pendingCallbacks.get(placement);
                        if (runnable != null) {
                            runnable.run();
                            pendingCallbacks.remove(placement);
                        }
                    } else {
                        try {
                            // Any other error code reports code 5 with the error message and
                            // clears the shared pending flag.
                            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
                            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), iAdError.getMessage());
                            resultCallback.call(result.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        setReportPending(false);
                    }
                }

                @Override
                public void onDestroyed() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Dropping the queued runnable here keeps a later retry failure from running a
                    // callback scheduled before this destroy.
                    if (pendingCallbacks.get(placement) != null) {
                        pendingCallbacks.remove(placement);
                    }
                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                        resultCallback.call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Sets the shared flag, so the next onShown from any instance records
                    // lastTimeMillis.
                    setReportPending(true);
                    // The tracker reports read the component from entries, so they use whatever is
                    // stored under this placement at the time of the event.
                    if (AppConstants7.PRODUCT_NAME.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        SensorsMustangAD.Companion tracker = SensorsMustangAD.Companion;
                        tracker.getInstance().reportAdShow(entries.get(placement));
                        tracker.getInstance().reportAdInfo(entries.get(placement));
                        tracker.getInstance().reportAdPosition(entries.get(placement), placement);
                    }
                }
            };

            // The sized path applies only when an int field equals 1, with -1 as its default, and
            // both ratio fields are present. Otherwise control falls through to createAd.
            if (json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1) == 1) {
                double widthRatio = json.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                double heightRatio = json.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                if (widthRatio != -1 && heightRatio != -1) {
                    FrameLayout frameLayout = new FrameLayout(activity);
                    frameLayout.setLeft(0);
                    // Sizes are fractions of the screen and the cast truncates. For example, a
                    // 1080-pixel width with a 0.333 ratio gives 359.64, so the right edge is 359.
                    frameLayout.setRight((int) (ScreenUtils.getScreenWidth() * widthRatio));
                    frameLayout.setTop(0);
                    frameLayout.setBottom((int) (ScreenUtils.getScreenHeight() * heightRatio));

                    aDRequest.setContainer(frameLayout);
                    iAdComponent2 = ComponentManager.Companion.getInstance().getAdProvider().createAdWithConfig(activity, json, adCallback);
                    String s1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + placement;
                    entries.put(placement, iAdComponent2);
                    // Returns before refresh, so a component made on this path is not refreshed on
                    // its first call.
                    return iAdComponent2;
                }
            }

            // The request carries only the activity and placement set above.
            iAdComponent2 = ComponentManager.Companion.getInstance().getAdProvider().createAd(aDRequest, adCallback);
            String s1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + placement;
            entries.put(placement, iAdComponent2);
        }
        // Runs for reused components and for new ones built by createAd.
        iAdComponent2.refresh();
        return iAdComponent2;
    }

    /**
     * Same lookup and result rules as dismissItem, but calls close on the component.
     */
    public boolean closeItem(JSONObject json) {
        if (json == null) {
            return false;
        }
        String placement = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(placement)) {
            AdComponent2 iAdComponent2 = entries.get(placement);

            if (iAdComponent2 != null) {
                iAdComponent2.close();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Clears no maps and touches no component; it only makes pending deferred tasks return early.
     */
    public void markDestroyed() {
        destroyed = true;
    }

    public static long getLastTimeMillis() {
        return lastTimeMillis;
    }

    public static boolean isReportPending() {
        return reportPending;
    }

    /**
     * Each static setter returns the value it has just stored.
     */
    public static long setLastTimeMillis(long lastTimeMillis) {
        ActivityAdManager.lastTimeMillis = lastTimeMillis;
        return lastTimeMillis;
    }

    public static boolean setReportPending(boolean reportPending) {
        ActivityAdManager.reportPending = reportPending;
        return reportPending;
    }

    /**
     * Each static accessor returns the instance's own live map, so changes made through it affect
     * this manager.
     */
    public static HashMap getEntries(ActivityAdManager activityAdManager) {
        return activityAdManager.entries;
    }

    public static HashMap getReadyStates(ActivityAdManager activityAdManager) {
        return activityAdManager.readyStates;
    }

    public static HashMap getPendingCallbacks(ActivityAdManager activityAdManager) {
        return activityAdManager.pendingCallbacks;
    }
}
