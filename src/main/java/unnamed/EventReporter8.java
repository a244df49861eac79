/*
 * Ignores the context and writes the event name and its parameters, separated by a space, to the
 * long debug log under its simple class name.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 默认的事件处理者：应用没有给出 EventHandler 时由 EventSender2 使用，只把事件写进调试日志。
 */
public class EventReporter8 implements EventHandler {

    @Override
    public void reportEvent(Context context, String eventName, JSONObject params) {
        DebugLog.logDebugLong(EventReporter8.class.getSimpleName(), eventName + " " + params);
    }
}
