/*
 * EventReporter8 is the logging implementation; EventReporter7 passes the application context into
 * it.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 事件上报的处理者。
 */
public interface EventHandler {
    void reportEvent(Context context, String eventName, JSONObject params);
}
