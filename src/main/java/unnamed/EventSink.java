/*
 * Two calls: recordEvent takes an event name with its JSON properties, and flush is called on its
 * own.
 */
package unnamed;

import org.json.JSONObject;

/** Where tracked events go (EventManager, the Sensors reporter, the uploader). */
public interface EventSink {
    void recordEvent(String event, JSONObject properties);

    void flush();
}
