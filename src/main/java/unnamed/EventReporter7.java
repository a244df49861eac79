/*
 * Every public report method ends in send, which turns the data object into JSON, adds a code, a
 * message and the per-process session id, writes it to the debug log and reports it under one
 * event name. sendJsonObject is the only exit: on each call it looks up the handler from
 * EventSender2 and drops the event when there is none. logBasicInfo only logs and never reports.
 */
package unnamed;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

import java.util.UUID;

/**
 * 广告统计的上报：把加载器、广告位的上报数据（ReportData 等）连同事件码转成 JSON，交给事件上报处理者
 * （{@link EventSender2}）。数据对象按其 getter 转成 JSON，所以各方法收的是 Object。
 * 事件名与字段名沿用本包的隐藏字符串。
 */
public class EventReporter7 {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** 本次进程的会话 ID，竞价请求与统计共用 */
    private static final String SESSION_ID = UUID.randomUUID().toString();

    public static String getSessionId() {
        return SESSION_ID;
    }

    /** 上报一条事件 */
    public static void sendJsonObject(String eventName, JSONObject params) {
        EventHandler handler = EventSender2.getInstance();
        if (handler != null) {
            // A null params becomes an empty object, so handlers never receive null.
            handler.reportEvent(AppSdk.getApplication(), eventName, params == null ? new JSONObject() : params);
        }
    }

    private static JSONObject toJson(Object data) {
        try {
            // The conversion goes through fastjson text and back into org.json; null data or any
            // failure gives an empty object, so the report still goes out with only the added
            // fields.
            return data == null ? new JSONObject() : new JSONObject(JSON.toJSONString(data));
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    private static void send(Object data, int code, String message) {
        JSONObject json = toJson(data);
        try {
            // A failing put is swallowed; fields already added stay in the object.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SESSION_ID);
        } catch (Exception ignored) {
        }
        DebugLog.logDebugChunked(TAG, json.toString());
        sendJsonObject(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
    }

    /** 一次加载会话的结果 */
    public static void reportSession(Object reportData, int type) {
        send(reportData, type, null);
    }

    public static void reportState(Object reportData) {
        send(reportData, 0, null);
    }

    public static void logBasicInfo(Object reportData) {
        DebugLog.logDebugChunked(TAG, toJson(reportData).toString());
    }

    public static void buildFullReport(Object reportData) {
        send(reportData, 0, null);
    }

    /** 展示结束时的完整上报：带上开始、结束时间与耗时 */
    public static void sendFullReport(Object reportData, long startTime, long endTime, long elapsed) {
        // The three numbers are comma-joined: 1000, 4000 and 3000 give "1000,4000,3000".
        send(reportData, 0, startTime + "," + endTime + "," + elapsed);
    }

    public static void reportErrorCode(Object reportData, String key, int code, String extra) {
        // A null extra shows up as the text null after the comma.
        send(reportData, code, key + "," + extra);
    }

    public static void reportError(Object reportData, Object statInfo, int code, String message) {
        // statInfo is appended after a comma only when it is non-null, using its toString.
        send(reportData, code, message + (statInfo == null ? "" : "," + statInfo));
    }

    /** 广告源（平台、代码位）上的事件 */
    public static void sendReportWithCode(Object adSource, int code) {
        send(adSource, code, null);
    }

    public static void reportEvent(Object adSource, int code, String message) {
        send(adSource, code, message);
    }

    public static void reportIssue(int code, String message) {
        send(null, code, message);
    }

    public static void reportStringPair(String key, String value) {
        send(null, 0, key + "," + value);
    }

    public static void sendBeanReport(Object errorInfo) {
        send(errorInfo, 0, null);
    }

    public static void uploadExtendedEvent(Object reportData) {
        send(reportData, 0, null);
    }

    /** 一次竞价出价：是否作为底价、出的价（分） */
    public static void reportAttempt(Object reporter, boolean floor, int price) {
        // Floor true with price 150 gives code 1 and message "150".
        send(reporter, floor ? 1 : 0, String.valueOf(price));
    }
}
