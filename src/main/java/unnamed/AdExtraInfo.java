/*
 * A read-only wrapper around one JSONObject; the field starts null and the class has no setter.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 广告加载任务的附加信息（AdLoadManager 持有）。
 */
public class AdExtraInfo {
    private JSONObject extraInfo;

    public JSONObject getExtraInfo() {
        return extraInfo;
    }
}
