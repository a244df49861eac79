/*
 * A process-wide singleton that keeps weak references to activities in order, with the newest or
 * most recently resumed last. Creating and resuming both move an activity to the end, and
 * destroying removes it. Every removal pass also drops entries whose activity has been
 * garbage-collected. getTopActivity scans from the end, skips finishing activities, and returns
 * null when none is left.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 记录存活的 Activity，最近创建或回到前台的在栈顶
 */
public class ActivityTracker {

    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void trackCreated(Activity activity) {
        // Removing first keeps each activity in the list at most once: creating A then B and then
        // resuming A leaves the order B, A.
        remove(activity);
        activities.add(new WeakReference<>(activity));
    }

    public synchronized void trackResumed(Activity activity) {
        trackCreated(activity);
    }

    public synchronized void trackDestroyed(Activity activity) {
        remove(activity);
    }

    public synchronized Activity getTopActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            // Finishing activities stay in the list until trackDestroyed removes them; here they
            // are only skipped.
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    private void remove(Activity activity) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (a == null || a == activity) {
                activities.remove(i);
            }
        }
    }
}
