/*
 * Builds analytics events as JSON objects and hands them to EventSender2 for reporting, through
 * one shared instance. Each public log or submit method picks an event type code and reaches
 * buildEvent, either directly with an extra-parameter map or through sendEvent, which passes none.
 * buildEvent fills in the command, page, action, position and type fields, copies the caller's
 * details to the top level, adds the current city from UserService and network data from
 * NetworkInfo2, then calls dispatch. dispatch turns the type code into an event-type name, drops
 * the event when that name is empty, lifts one nested object's fields to the top level and reports
 * the result. sendRequest is a separate path that passes an error report to JsonRequest and only
 * logs how it ended.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打点工具类
 */
public class EventTracker2 {
    /**
     * Application context, so the long-lived singleton keeps no reference to an Activity or other
     * short-lived context; NetworkInfo2 and EventSender2 read it on every event.
     */
    private Context appContext;
    /**
     * Request helper used only by sendRequest; it is built once with the application context.
     */
    private JsonRequest sender;

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile EventTracker2 instance;

    /**
     * Both fields take the application context of whatever context is passed, so the first
     * caller's Activity is not retained.
     */
    private EventTracker2(Context mContext) {
        appContext = mContext.getApplicationContext();
        sender = new JsonRequest(mContext.getApplicationContext());
    }

    /**
     * Double-checked locking: the unsynchronized null check keeps later calls lock-free, and the
     * second check inside the lock stops two racing threads from each creating an instance. Only
     * the first call's context is used; contexts passed on later calls are ignored.
     */
    public static EventTracker2 getInstance(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (EventTracker2.class) {
                    if (instance == null) {
                        instance = new EventTracker2(context);
                    }
                }
            }
            return instance;
        } finally {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174043022L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Builds the event JSON and passes it to dispatch. The textHolder argument is not read here. A
     * JSONException stops filling the object at the failing field, but dispatch still runs with
     * whatever was added before it.
     */
    private void buildEvent(String cmd, String pageId,
                            String actionId, int position,
                            int type, TextHolder textHolder,
                            Map<String, Object> eventDetail,
                            Map<String, Object> mExtraParams) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        // A command that is not an integer is stored as -1, for example "12" gives 12 and "abc" or
        // null gives -1.
        int cmd1 = -1;
        try {
            cmd1 = Integer.parseInt(cmd);
        } catch (Exception ignore) {
        }
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cmd1);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pageId);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), actionId);
            // Only positive positions are sent, as strings: 3 becomes "3", while 0 or -2 become an
            // empty string.
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position > 0 ? String.valueOf(position) : "");
            // Picks one of two fixed values for this field depending on whether pageId equals one
            // particular page id.
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    TextUtils.equals(pageId, StringDecoder.decode(new byte[]{}, new byte[]{}))
                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Caller details go to the top level and may overwrite the standard fields above when
            // a key matches.
            if (eventDetail != null) {
                Set<Map.Entry<String, Object>> entrySet = eventDetail.entrySet();
                for (Map.Entry<String, Object> entry : entrySet) {
                    object.put(entry.getKey(), entry.getValue());
                }
            }
            // A fresh map is made when none is given. When the caller passes a map, the city entry
            // below is written into that same map, so the caller's map is changed.
            if (mExtraParams == null) {
                mExtraParams = new HashMap<>();
            }
            UserInfo userInfo = ModuleManager.getModule(UserService.class).getUserInfo();
            // With no logged-in user info the city value is null.
            String currentCityCode = userInfo != null ? userInfo.getCurrentCity() : null;
            mExtraParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCityCode);
            // The extra parameters are nested as one JSON object under their own key, not merged
            // into the top level.
            JSONObject extraParams = new JSONObject(mExtraParams);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraParams);
            NetworkInfo2 networkInfo = ModuleManager.getModule(NetworkInfo2.class);
            int status = networkInfo.getStatus(appContext);
            // Network status and subtype are added only when positive, so zero or negative
            // readings leave the fields out.
            if (status > 0) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            }
            int netWorkSubType = networkInfo.getSubType(appContext);
            if (netWorkSubType > 0) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), netWorkSubType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even after a JSONException, so a partly filled event can still be reported.
        dispatch(object, type);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports the built event under a name chosen from the type code. Events with an empty name
     * are dropped. A nested object found under the looked-up key is removed and its fields are
     * copied to the top level, overwriting any top-level fields that share a key.
     */
    private void dispatch(@NonNull JSONObject object, int type) {
        long currentTimeMillis = System.currentTimeMillis();
        String eventType;
        switch (type) {
            case EVENT_TYPE_ACTION:
                eventType = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            // Custom events, which logClick sends, get an empty name and so are dropped by the
            // check below, as are unknown type codes.
            case EVENT_TYPE_CUSTOM:
                eventType = "";
                break;
            case EVENT_TYPE_PAGE:
                eventType = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case EVENT_TYPE_ERROR:
                eventType = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case EVENT_TYPE_EMPTY:
                eventType = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case EVENT_TYPE_EXPOSURE:
                eventType = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case EVENT_TYPE_IMMEDIATE:
                eventType = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                eventType = "";
                break;
        }
        // Nothing reaches EventSender2 when the name is empty.
        if (TextUtils.isEmpty(eventType)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174043022L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject eventDetail = object.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (eventDetail != null) {
            // The nested entry is removed before its fields are copied up, so the reported object
            // holds each value once.
            object.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));

            Iterator<String> keys = eventDetail.keys();
            try {
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = eventDetail.opt(key);
                    // A JSONException here stops the copy part-way, and the event is still
                    // reported with the fields copied so far.
                    object.put(key, value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        EventSender2.getInstance().reportEvent(appContext, eventType, object);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the five values to JsonRequest.fetchData. Both callbacks only write to the debug log,
     * and nothing is returned to the caller.
     */
    public void sendRequest(int code, String resName, String errorCode, String errorMsg, String p4) {
        long currentTimeMillis = System.currentTimeMillis();
        sender.fetchData(code, resName, errorCode, errorMsg, p4,
                response -> {
                    // 成功
                    long currentTimeMillis1 = System.currentTimeMillis();
                    DebugLog.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (elapsed1 > 1716174043022L) {
                        System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }, error -> {
                    // 失败
                    long currentTimeMillis1 = System.currentTimeMillis();
                    // The failure log appends the error's message to a fixed prefix.
                    DebugLog.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    long elapsed1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (elapsed1 > 1716174043022L) {
                        System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type codes read by dispatch to choose the event name; only dispatch maps them to names.
     */
    private static final  int EVENT_TYPE_EMPTY = 0;
    private static final  int EVENT_TYPE_ACTION = 1;
    private static final  int EVENT_TYPE_CUSTOM = 2;
    private static final  int EVENT_TYPE_PAGE = 3;
    private static final  int EVENT_TYPE_EXPOSURE = 4;
    private static final  int EVENT_TYPE_ERROR = 5;
    private static final  int EVENT_TYPE_IMMEDIATE = 6;

    /**
     * Sends a custom-type event with no extra parameters; pageId is passed in sendEvent's command
     * position.
     */
    public void logClick(String pageId, String cmd, String actionId, int position,
                         Map<String, Object> params) {
        long currentTimeMillis = System.currentTimeMillis();
        sendEvent(pageId, cmd, actionId, position, EVENT_TYPE_CUSTOM, null, params);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a page event. cmd and pageId go in the same order as sendEvent's parameters.
     */
    public void logPageEvent(String cmd, String pageId, String actionId, int position,
                             Map<String, Object> params) {
        long currentTimeMillis = System.currentTimeMillis();
        sendEvent(cmd, pageId, actionId, position, EVENT_TYPE_PAGE, null, params);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends an exposure event with no extra parameters, with pageId in the command position.
     */
    public void logExposure(String pageId, String cmd, String actionId, int position,
                            Map<String, Object> params) {
        long currentTimeMillis = System.currentTimeMillis();
        sendEvent(pageId, cmd, actionId, position, EVENT_TYPE_EXPOSURE, null, params);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends an error event whose command is a fixed string rather than a caller value.
     */
    public void logError(String pageId, String actionId, int position,
                         Map<String, Object> params) {
        long currentTimeMillis = System.currentTimeMillis();
        sendEvent(pageId, StringDecoder.decode(new byte[]{}, new byte[]{}), actionId, position, EVENT_TYPE_ERROR, null, params);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The holder's value becomes the command, so holder must not be null or a NullPointerException
     * is thrown.
     */
    public void logEvent(TextHolder holder, String pageId, String actionId, int position,
                         Map<String, Object> params) {
        long currentTimeMillis = System.currentTimeMillis();
        sendEvent(holder.getValue(), pageId, actionId, position, EVENT_TYPE_ACTION, holder, params);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like logEvent but uses the empty-type code, which dispatch maps to its own name.
     */
    public void logSilent(TextHolder holder, String pageId, String actionId, int position,
                             Map<String, Object> params) {
        long currentTimeMillis = System.currentTimeMillis();
        sendEvent(holder.getValue(), pageId, actionId, position, EVENT_TYPE_EMPTY, holder, params);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Action event with an extra-parameter map. buildEvent adds the city entry to extraKeys when
     * it is not null.
     */
    public void submitEvent(TextHolder holder, String pageId, String actionId, int position,
                          Map<String, Object> params, Map<String, Object> extraKeys) {
        long currentTimeMillis = System.currentTimeMillis();
        buildEvent(holder.getValue(), pageId, actionId, position, EVENT_TYPE_ACTION, holder, params, extraKeys);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empty-type event with extra parameters, built the same way as submitEvent.
     */
    public void submitSilent(TextHolder holder, String pageId, String actionId, int position,
                             Map<String, Object> params, Map<String, Object> extraKeys) {
        long currentTimeMillis = System.currentTimeMillis();
        buildEvent(holder.getValue(), pageId, actionId, position, EVENT_TYPE_EMPTY, holder, params, extraKeys);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Immediate-type event with extra parameters, built the same way as submitEvent.
     */
    public void submitFlush(TextHolder holder, String pageId, String actionId, int position,
                               Map<String, Object> params, Map<String, Object> extraKeys) {
        long currentTimeMillis = System.currentTimeMillis();
        buildEvent(holder.getValue(), pageId, actionId, position, EVENT_TYPE_IMMEDIATE, holder, params, extraKeys);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shared path for the log methods: it always passes null extra parameters, so buildEvent makes
     * a fresh map that holds only the city entry.
     */
    private void sendEvent(String cmd, String pageId,
                         String actionId, int position,
                         int type, TextHolder textHolder,
                         Map<String, Object> eventDetail) {
        long currentTimeMillis = System.currentTimeMillis();
        buildEvent(cmd, pageId, actionId, position, type, textHolder, eventDetail, null);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
