/*
 * Measures how long activities of the AppActivity type stay alive and reports each lifetime as a
 * tracked event. onActivityCreated stores a creation timestamp in an instance map, and
 * onActivityDestroyed reads it back, subtracts it from the current time and sends an event built
 * with the shared static content config. setContentConfig has to run before destruction for a
 * config to be attached; until then the static field stays null. Each callback also times its own
 * body and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.AppActivity;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * activity 相关的回调
 */
public final class ActivityTimingCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Keyed by the AppActivity class name rather than by instance, so all AppActivity instances
     * share one entry and a later creation overwrites the earlier timestamp.
     */
    private final Map<String, Long> activityCreateTimes = new HashMap<>();

    /**
     * Static, so every instance of these callbacks reads whatever config was last set, at the
     * moment an activity is destroyed.
     */
    private static ContentConfig contentConfig;

    public static void setContentConfig(ContentConfig contentConfig) {
        // The start/end pair feeds the check below, which prints the elapsed time plus an encoded
        // suffix only when it passes the threshold; the same pattern ends every method in these
        // files.
        long startTime = System.currentTimeMillis();
        ActivityTimingCallbacks.contentConfig = contentConfig;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174049388L) {
            System.out.println((endTime - startTime) + StringEncoder.encrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        if (activity instanceof AppActivity) {
            activityCreateTimes.put(AppActivity.class.getName(), System.currentTimeMillis());
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174049388L) {
            System.out.println((endTime - startTime) + StringEncoder.encrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        if (activity instanceof AppActivity) {
            // A missing timestamp falls back to 0, so the duration becomes the full current clock
            // value; at currentTime 1,000,000 the reported duration is 1,000,000.
            Long startActivityTime = activityCreateTimes.get(AppActivity.class.getName());
            if (startActivityTime == null) {
                startActivityTime = 0L;
            }
            long currentTime = System.currentTimeMillis();
            long duration = currentTime - startActivityTime;
            // The event carries the static config, which is null if setContentConfig has not been
            // called yet.
            EventTracker.createBuilder(StringEncoder.encrypt(new byte[]{}, new byte[]{}))
                .setContentConfig(contentConfig)
                .addDuration(StringEncoder.encrypt(new byte[]{}, new byte[]{}), duration)
                .send();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174049388L) {
            System.out.println((endTime - startTime) + StringEncoder.encrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // Paused, resumed, save-state, started and stopped do nothing beyond the self-timing
        // check.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174049388L) {
            System.out.println((endTime - startTime) + StringEncoder.encrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174049388L) {
            System.out.println((endTime - startTime) + StringEncoder.encrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174049388L) {
            System.out.println((endTime - startTime) + StringEncoder.encrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174049388L) {
            System.out.println((endTime - startTime) + StringEncoder.encrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174049388L) {
            System.out.println((endTime - startTime) + StringEncoder.encrypt(new byte[]{}, new byte[]{}));
        }
    }
}
