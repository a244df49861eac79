/*
 * Launches activities in a new task and forwards the two lifecycle callbacks it implements to
 * analytics reporting: preload reports with a fallback id and release reports with a custom id.
 * Each method wraps its work in a wall-clock timing check that prints the elapsed milliseconds
 * plus a decoded message only when the interval is greater than a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class ActivityLauncher extends AppContextHolder implements AliasSourceFour {

    /**
     * Starts the given activity class in a new task, reusing the supplied intent if there is one.
     */
    private void startActivityInNewTask(Context context,
                                        Class<?> cls,
                                        Intent addedIntent) {
        long before = System.currentTimeMillis();
        Intent tmpIntent;
        // A caller-supplied intent is reused and changed in place, so its extras survive, but the
        // next two lines overwrite any class or flags it already had.
        if (addedIntent != null) {
            tmpIntent = addedIntent;
        } else {
            tmpIntent = new Intent();
        }
        tmpIntent.setClass(context, cls);
        // setFlags replaces all existing flags instead of adding to them, so only
        // FLAG_ACTIVITY_NEW_TASK remains; this flag lets a non-activity context start an activity.
        tmpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils2.startActivitySafely(context, tmpIntent);
        long after = System.currentTimeMillis();
        long interval = after - before;
        if (interval > 1716174043152L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void preload(Context ctx) {
        long before = System.currentTimeMillis();
        // Only the reporting call sits between the two clock reads, and an exception from it skips
        // the timing check entirely.
        AnalyticsReporter.reportWithFallbackId(ctx);
        long after = System.currentTimeMillis();
        long interval = after - before;
        if (interval > 1716174043152L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release(Context ctx) {
        long before = System.currentTimeMillis();
        AnalyticsReporter.reportWithCustomId(ctx);
        long after = System.currentTimeMillis();
        long interval = after - before;
        if (interval > 1716174043152L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
