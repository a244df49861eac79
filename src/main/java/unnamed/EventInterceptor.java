/*
 * A true return drops the event; false lets it through.
 */
package unnamed;

import org.json.JSONObject;

/** Decides whether EventManager drops an event before it is recorded. */
public interface EventInterceptor {
    boolean shouldBlock(String event, JSONObject properties);
}
