/*
 * Measures how long two content detail screens live and reports each lifetime as an event. It
 * works only after registration as an Application lifecycle callback. Creation of a
 * DPNewsDetailActivity or DPDrawPlayActivity records the wall-clock time. Destruction reads that
 * time back, computes the elapsed milliseconds and sends them through EventTracker together with
 * the static ContentConfig. The config stays null until setContentConfig is called, so it should
 * be set before these screens are destroyed.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.core.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.core.act.DPNewsDetailActivity;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.HashMap;
import java.util.Map;

public final class DetailPageDurationTracker implements Application.ActivityLifecycleCallbacks {
    private static ContentConfig contentConfig;
    /**
     * Keyed by activity class name, so two live instances of the same class share one entry and
     * the later creation overwrites the earlier start.
     */
    private final Map<String, Long> activityStartTimes = new HashMap<>();

    public static void setContentConfig(ContentConfig config) {
        contentConfig = config;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        if (activity instanceof DPNewsDetailActivity || activity instanceof DPDrawPlayActivity) {
            activityStartTimes.put(activity.getClass().getName(), System.currentTimeMillis());
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {}

    @Override
    public void onActivityResumed(@NonNull Activity activity) {}

    @Override
    public void onActivityPaused(@NonNull Activity activity) {}

    @Override
    public void onActivityStopped(@NonNull Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity,
                                            @NonNull Bundle outState) {}

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (activity instanceof DPNewsDetailActivity || activity instanceof DPDrawPlayActivity) {
            Long startTime = activityStartTimes.get(activity.getClass().getName());

            // A missing entry is read as 0 rather than left null, which avoids a
            // NullPointerException when the Long is unboxed below.
            if (startTime == null) {
                startTime = 0L;
            }

            // Example: created at 1,000,000 ms and destroyed at 1,045,000 ms gives a duration of
            // 45,000.
            long duration = System.currentTimeMillis() - startTime;

            // The event name and the duration field are decoded strings; the builder attaches the
            // current static config before sending.
            EventTracker.createBuilder(StringDecoder.decode(
                            new byte[]{}, new byte[]{}))
                    .setContentConfig(contentConfig)
                    .addLong(StringDecoder.decode(
                            new byte[]{}, new byte[]{}), duration)
                    .send();
        }
    }
}
