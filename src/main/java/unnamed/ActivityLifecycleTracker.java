/*
 * Tracks the app's activity lifecycle. It keeps a static weak reference to the most recent
 * activity for other code to look up, and counts started activities to detect when the app enters
 * the foreground or background. When the count rises to one, it schedules daily user work, posts
 * AppStateEvent(1) and refreshes the user service. When the count falls back to zero, it posts
 * AppStateEvent(2). Start and stop events also go to an optional AdShowController, which is built
 * from the config's placement.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Static, so every tracker instance shares it and getCurrentActivity works without an
     * instance. It is weak, so a finished activity can still be garbage collected.
     */
    private static WeakReference<Activity> currentActivityRef;

    /**
     * This is null when the config is null or its placement is empty. Every use below checks for
     * null first.
     */
    private final AdShowController screenTracker;
    private boolean firstActivity = true;
    /**
     * Raised in onActivityStarted and lowered in onActivityStopped. When moving between
     * activities, the next one starts before the previous one stops, so the count does not touch
     * zero. For example, A starts (1), B starts (2), then A stops (1).
     */
    private int startedActivityCount;

    /**
     * A null adConfig and an empty placement both leave screenTracker null, so no ad events are
     * forwarded.
     */
    public ActivityLifecycleTracker(AdConfig5 adConfig) {
        String screenId = adConfig == null ? null : adConfig.getPlacement();
        screenTracker = TextUtils.isEmpty(screenId) ? null : new AdShowController(screenId);
    }

    /**
     * Points the shared reference at this activity. If it currently holds a different activity, it
     * is cleared first. A new WeakReference is made only when none exists or its referent is gone,
     * so tracking the same activity again reuses the existing reference.
     */
    private void trackActivity(Activity activity) {
        long ___startTime = System.currentTimeMillis();
        if (currentActivityRef != null && currentActivityRef.get() != activity) {
            currentActivityRef.clear();
        }
        if (currentActivityRef == null || currentActivityRef.get() == null) {
            currentActivityRef = new WeakReference<>(activity);
        }
        long ___endTime = System.currentTimeMillis();
        long ___executionTime = (___endTime - ___startTime);
        if (___executionTime > 1716174042649l) {
            System.out.println(___executionTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null before any activity has been tracked, after the tracked activity was destroyed,
     * or once it has been collected.
     */
    public static Activity getCurrentActivity()
    {
        long ___startTime = System.currentTimeMillis();
        Activity ___current = currentActivityRef == null ? null : currentActivityRef.get();
        long ___endTime = System.currentTimeMillis();
        long ___executionTime = (___endTime - ___startTime);
        if (___executionTime > 1716174042649l) {
            System.out.println(___executionTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ___current;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long ___startTime = System.currentTimeMillis();
        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        trackActivity(activity);
        if (screenTracker != null)
            screenTracker.onActivityPaused(activity);
        if (firstActivity) {
            firstActivity = false;
        }
        long ___endTime = System.currentTimeMillis();
        long ___executionTime = (___endTime - ___startTime);
        if (___executionTime > 1716174042649l) {
            System.out.println(___executionTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long ___startTime = System.currentTimeMillis();
        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        trackActivity(activity);
        // The count is raised before the check, so only the transition from zero to one counts as
        // entering the foreground.
        ++startedActivityCount;
        // First started activity: the app came to the foreground
        if (startedActivityCount == 1) {
            UserManager.getInstance().scheduleDaily();
            EventBus.getDefault().post(new AppStateEvent(1));
            // The module is dereferenced without a null check, so UserService must already be
            // registered with ModuleManager when the first activity starts.
            UserService userService = ModuleManager.getModule(UserService.class);
            userService.refresh();
        }
        if (screenTracker != null)
            screenTracker.onActivityStarted(activity, startedActivityCount);
        long ___endTime = System.currentTimeMillis();
        long ___executionTime = (___endTime - ___startTime);
        if (___executionTime > 1716174042649l) {
            System.out.println(___executionTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long ___startTime = System.currentTimeMillis();
        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        trackActivity(activity);
        // This runs on every resume, including when returning from another activity in the app,
        // not only on first display.
        StandardCheckManager.checkAndShow(activity);
        long ___endTime = System.currentTimeMillis();
        long ___executionTime = (___endTime - ___startTime);
        if (___executionTime > 1716174042649l) {
            System.out.println(___executionTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long ___startTime = System.currentTimeMillis();
        long ___endTime = System.currentTimeMillis();
        long ___executionTime = (___endTime - ___startTime);
        if (___executionTime > 1716174042649l) {
            System.out.println(___executionTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long ___startTime = System.currentTimeMillis();
        // Each stop must follow an earlier start for the same activity. An unmatched stop would
        // push the count below zero, and the background event would then never fire.
        --startedActivityCount;
        // No started activity left: the app went to the background
        if (startedActivityCount == 0) {
            EventBus.getDefault().post(new AppStateEvent(2));
        }
        if (screenTracker != null)
            screenTracker.onActivityResumed(activity, startedActivityCount);
        long ___endTime = System.currentTimeMillis();
        long ___executionTime = (___endTime - ___startTime);
        if (___executionTime > 1716174042649l) {
            System.out.println(___executionTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long ___startTime = System.currentTimeMillis();
        // Do not clear currentActivityRef if it's re-initialized should new activity start before
        // onActivityDestroyed is called on previous one.
        if (currentActivityRef != null && currentActivityRef.get() == activity) {
            currentActivityRef.clear();
        }
        long ___endTime = System.currentTimeMillis();
        long ___executionTime = (___endTime - ___startTime);
        if (___executionTime > 1716174042649l) {
            System.out.println(___executionTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long ___startTime = System.currentTimeMillis();
        long ___endTime = System.currentTimeMillis();
        long ___executionTime = (___endTime - ___startTime);
        if (___executionTime > 1716174042649l) {
            System.out.println(___executionTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
