/*
 * Forwards events to the statistics provider from ComponentManager, but only for names found in a
 * fixed allow-list. When a certain declared field exists on FeatureFlags.Keys, it first adds a
 * marker entry with the value 2 to the event parameters. That reflective check runs once per
 * reporter instance and its result is cached.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class EventReporter5 implements EventHandler {

    /**
     * Events whose names are not in this list are dropped without being tracked.
     */
    private static final List<String> allowedEvents = Arrays.asList(new String[]{});

    // 用于缓存字段存在性，避免重复反射
    private Boolean hasTargetFieldCache = null;

    /**
     * The first call does the reflective lookup and stores true or false; later calls return the
     * stored value without reflecting again.
     */
    private boolean hasTargetField() {
        if (hasTargetFieldCache != null) {
            return hasTargetFieldCache;
        }
        try {
            FeatureFlags.Keys.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            hasTargetFieldCache = true;
        } catch (Throwable e) {
            hasTargetFieldCache = false;
        }
        return hasTargetFieldCache;
    }

    @Override
    public void reportEvent(Context context, String eventName, JSONObject params) {
        if (allowedEvents.contains(eventName)) {
            // 目标字段存在时，在 params 中补充一个标记值
            try {
                // When params is null, the marker is skipped but the event is still tracked with
                // null params.
                if (hasTargetField() && params != null) {
                    String plugKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                    params.put(plugKey, 2);
                }
            } catch (Throwable ignore) {}
            ComponentManager.Companion.getInstance().getStatisticsProvider().track(eventName, params);
        }
    }
}
