/*
 * One method per lifecycle stage, each taking a map of event data; only onError also carries a
 * numeric code and an event name.
 */
package unnamed;

import java.util.Map;

/**
 * 生命周期事件回调
 */
public interface EventCallback {

    void onStart(Map<String, Object> data);

    void onStop(Map<String, Object> data);

    void onError(int code, String event, Map<String, Object> data);

    void onPause(Map<String, Object> data);

    void onResume(Map<String, Object> data);

    void onCreate(Map<String, Object> data);

    void onDestroy(Map<String, Object> data);

    void onLoad(Map<String, Object> data);

    void onInit(Map<String, Object> data);

    void onFinish(Map<String, Object> event);
}
