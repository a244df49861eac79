/*
 * Collects app analytics events, builds a JSON payload for each one and routes it through
 * dispatchEvent. While the AppComponent module reports ready, dispatchEvent holds events in an
 * in-memory list; otherwise it hands them to a TimedJsonStore. flushPendingEvents later sends the
 * held events through dispatchEvent again and then asks EventManager to flush. Ad-related reports
 * are passed on unchanged to the EventTracker2 singleton. Two reports also go straight to
 * EventSender2. One process-wide pending extra value set by a static setter is attached to the
 * next reportEventWithExtra call and then cleared.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.talratra.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lazily created singleton, reached through getInstance; the instance methods share the store and
 * the pending-event list.
 */
public class EventTracker3 {

    /**
     * Set once by getInstance and never reset, so every caller shares one tracker for the life of
     * the process.
     */
    private static EventTracker3 instance;
    /**
     * Holds the application context, not the caller's context, so the singleton does not keep a
     * shorter-lived context alive.
     */
    private Context appContext;
    /**
     * Backing store used by dispatchEvent when the component is not ready, and by
     * reportUrlWithTimestamp to load URLs.
     */
    private TimedJsonStore store;
    /**
     * Stays null until cacheEvent queues the first event; flushPendingEvents empties it but never
     * sets it back to null.
     */
    private List<PendingEvent> pendingEvents;

    /**
     * Static and volatile, so a value written by setPendingExtra on one thread is seen by the next
     * reportEventWithExtra call on another thread.
     */
    private static volatile String pendingExtra;

    /**
     * Only getInstance calls this; the store is built from the application context so both fields
     * share one context.
     */
    private EventTracker3(Context context) {
        this.appContext = context.getApplicationContext();
        store = new TimedJsonStore(appContext);
    }

    /**
     * Compares the stored timestamp with the current time in the default time zone and locale
     * calendar.
     */
    private boolean isSameDay(long timestamp) {
        long begin = System.currentTimeMillis();
        Calendar storedCal = Calendar.getInstance();
        storedCal.setTimeInMillis(timestamp);
        Calendar currentCal = Calendar.getInstance();
        // Only the day-of-year fields are compared, so a timestamp from the same day-of-year
        // number in a different year also counts as the same day.
        boolean b = storedCal.get(Calendar.DAY_OF_YEAR) == currentCal.get(Calendar.DAY_OF_YEAR);
        long end = System.currentTimeMillis() - begin;
        if(end>1716174043013L)System.out.println(end+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return b;
    }

    /**
     * A null or empty value is stored as given, but reportEventWithExtra skips it and leaves it in
     * place.
     */
    public static void setPendingExtra(String value) {
        long begin = System.currentTimeMillis();
        pendingExtra = value;
        long end = System.currentTimeMillis() - begin;
        if(end>1716174043013L)System.out.println(end+ StringDecoder.decode(new byte[]{},new byte[]{}));
    }



    /**
     * Tests the reward type against three fixed strings in order and returns the network for the
     * first match; null or any other value falls through to ADN.other, because equals on a
     * non-null string returns false for null.
     */
    private UROIAdEnum.ADN resolveAdNetwork(String rewardType) {
        long begin = System.currentTimeMillis();
        if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(rewardType)) {
            UROIAdEnum.ADN adn = UROIAdEnum.ADN.bytedance_pangle;
            long end = System.currentTimeMillis() - begin;
            if(end>1716174043013L)System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{}));
            return adn;
        } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(rewardType)) {
            UROIAdEnum.ADN adn = UROIAdEnum.ADN.gdt;
            long end = System.currentTimeMillis() - begin;
            if(end>1716174043013L)System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{}));
            return adn;
        } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(rewardType)) {
            UROIAdEnum.ADN adn = UROIAdEnum.ADN.baidu;
            long end = System.currentTimeMillis() - begin;
            if(end>1716174043013L)System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{}));
            return adn;
        } else {
            UROIAdEnum.ADN adn = UROIAdEnum.ADN.other;
            long end = System.currentTimeMillis() - begin;
            if(end>1716174043013L)System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{}));
            return adn;
        }
    }

    /**
     * The first call decides the context; later calls return the same instance and ignore their
     * argument. The outer null check avoids locking once the instance exists, and the inner check
     * under the class lock stops two racing threads from each building one.
     */
    public static EventTracker3 getInstance(Context context) {
        long begin = System.currentTimeMillis();
        if (instance == null) {
            synchronized (EventTracker3.class) {
                if (instance == null) {
                    instance = new EventTracker3(context);
                }
            }
        }
        // The field is read into a local once, so the value returned is the same one this call
        // saw.
        EventTracker3 tracker = instance;
        long end = System.currentTimeMillis() - begin;
        if(end>1716174043013L)System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{}));
        return tracker;
    }

    /**
     * Creates the list on first use and appends in call order, which is the order
     * flushPendingEvents replays.
     */
    private void cacheEvent(String eventName, JSONObject params) {
        long begin = System.currentTimeMillis();
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        pendingEvents.add(new PendingEvent(eventName, params));
        long end = System.currentTimeMillis() - begin;
        if(end>1716174043013L)System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Holds an event name and a reference to its params object, not a copy, so later changes by
     * the caller to that JSONObject show up when the event is replayed. Being a non-static inner
     * class, each instance also keeps a reference to its tracker.
     */
    public class PendingEvent {
        public String eventName;
        public JSONObject params;

        public PendingEvent(String eventName, JSONObject params) {
            this.eventName = eventName;
            this.params = params;
        }
    }

    /**
     * Parses the JSON text, finds or creates one nested object under a fixed key, and writes both
     * arguments into it as values under two fixed keys, not as a key and value pair. For an input
     * of "{}" the result is an object holding one nested object with two string entries. Invalid
     * or null input makes any exception end the method, and the original string comes back
     * unchanged.
     */
    public static String putKeyValueInJson(String jsonString, String keyToPut, String valueToPut) {
        long begin = System.currentTimeMillis();
        String res;
        try {
            JSONObject jsonObj = new JSONObject(jsonString);
            // optJSONObject returns null both when the key is absent and when it holds a
            // non-object value, and in either case a fresh nested object replaces it.
            JSONObject extraObj = jsonObj.optJSONObject(StringDecoder.decode(new byte[]{},new byte[]{}));
            if (extraObj == null) {
                extraObj = new JSONObject();
                jsonObj.put(StringDecoder.decode(new byte[]{},new byte[]{}), extraObj);
            }
            extraObj.put(StringDecoder.decode(new byte[]{},new byte[]{}), keyToPut);
            extraObj.put(StringDecoder.decode(new byte[]{},new byte[]{}), valueToPut);

            res = jsonObj.toString();
        } catch (Exception e) {
            e.printStackTrace();
            long end = System.currentTimeMillis() - begin;
            if(end>1716174043013L)System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{}));
            // Any failure returns the caller's input as it was, so callers always get a usable
            // string back.
            return jsonString;
        }
        long end = System.currentTimeMillis() - begin;
        if(end>1716174043013L)System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{}));
        return res;
    }

    /**
     * Builds a payload with two fixed entries and sends it straight to AppComponent.track, without
     * passing through dispatchEvent, so it is neither queued nor stored even while the component
     * reports ready.
     */
    public void reportInit() {
        long begin = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If the put calls above threw, the event is still tracked with whatever entries were
        // added before the failure.
        ModuleManager.getModule(AppComponent.class).track(StringDecoder.decode(new byte[]{},new byte[]{}), json);
        long end = System.currentTimeMillis() - begin;
        if(end>1716174043013L)System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Passes every argument unchanged to EventTracker2.submitSilent; nothing is queued here.
     */
    public void reportAdEvent(TextHolder pageInfo, String adPosition, String eventAction, int adNetwork, @Nullable Map<String, Object> extraParams, Map<String, Object> adDetails) {
        long begin = System.currentTimeMillis();
        EventTracker2.getInstance(appContext).submitSilent(pageInfo, adPosition, eventAction, adNetwork, extraParams, adDetails);
        long end = System.currentTimeMillis() - begin;
        if(end>1716174043013L)System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Builds a configuration with ConfigProvider and installs it as the interceptor of the
     * EventManager singleton; despite the name, no event payload is built here.
     */
    public void reportDeviceInfo() {
        long begin = System.currentTimeMillis();
        EventManager.getInstance(appContext).initInterceptor(new ConfigProvider().build());
        long end = System.currentTimeMillis() - begin;
        if(end>1716174043013L)System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Wraps the name in a one-entry payload under a fixed event name; a JSONException drops the
     * event after printing its stack trace.
     */
    public void reportSimpleEvent(String eventName) {
        long begin = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), eventName);
            dispatchEvent(StringDecoder.decode(new byte[]{},new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis() - begin;
        if(end>1716174043013L)System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Sends one payload to both dispatchEvent and EventSender2. The pending extra is attached and
     * cleared only when it is non-empty, so it is consumed by exactly one call.
     */
    public void reportEventWithExtra(String eventKey) {
        long begin=System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), eventKey);
            // The field is read twice and cleared without a lock, so a value set by another thread
            // between the check and the clear can be overwritten by null.
            if (!TextUtils.isEmpty(pendingExtra)) {
                json.put(StringDecoder.decode(new byte[]{},new byte[]{}), pendingExtra);
                pendingExtra = null;
            }
            dispatchEvent(StringDecoder.decode(new byte[]{},new byte[]{}), json);
            // The same JSONObject instance goes to both routes; if dispatchEvent queued it, the
            // queued event and this send share that object.
            EventSender2.getInstance().reportEvent(appContext, StringDecoder.decode(new byte[]{},new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long end=System.currentTimeMillis() - begin;
        if(end>1716174043013L)System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Passes every argument unchanged to EventTracker2.logPageEvent.
     */
    public void reportAdRequest(String adUnit, String adNetwork, String eventType, int reward, @Nullable Map<String, Object> extras) {
        long begin = System.currentTimeMillis();
        EventTracker2.getInstance(appContext).logPageEvent(adUnit, adNetwork, eventType, reward, extras);
        long end = System.currentTimeMillis() - begin;
        if(end>1716174043013L)System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Passes every argument unchanged to EventTracker2.submitEvent.
     */
    public void reportAdImpression(TextHolder pageInfo, String adNetwork, String adPosition, int eventType, @Nullable Map<String, Object> extraParams, Map<String, Object> adDetails) {
        long begin = System.currentTimeMillis();
        EventTracker2.getInstance(appContext).submitEvent(pageInfo, adNetwork, adPosition, eventType, extraParams, adDetails);
        long end = System.currentTimeMillis() - begin;
        if(end>1716174043013L)System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Adds two query parameters to the URL and hands it to the store. It stops with a warning log
     * when the URL is empty, the timestamp is zero or negative, or the timestamp is not from
     * today.
     */
    public void reportUrlWithTimestamp(String url, long timestamp) {
        long begin = System.currentTimeMillis();
        // The timestamp must be positive before isSameDay is called; a zero value would otherwise
        // be treated as a real moment in time.
        if (TextUtils.isEmpty(url) || timestamp <= 0) {
            DebugLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis() - begin;
            if(end>1716174043013L)System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }
        // A positive timestamp from any earlier day-of-year number is rejected here, so only
        // same-day URLs are loaded.
        if (!isSameDay(timestamp)) {
            DebugLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis() - begin;
            if(end>1716174043013L)System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }
        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
        uriBuilder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This parameter carries the current time, not the timestamp argument, which is used only
        // to check the day.
        uriBuilder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));
        String finalUrl = uriBuilder.build().toString();
        DebugLog.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalUrl);
        // The store receives the full URL with both appended parameters.
        store.loadJson(finalUrl);
        long end = System.currentTimeMillis() - begin;
        if(end>1716174043013L)System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Builds a two-entry payload from the key and value; a null value makes org.json drop that
     * entry instead of storing null.
     */
    public void reportKeyValue(String key, String value) {
        long begin=System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), key);
            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even if building the payload failed, so a partial payload can still be dispatched.
        dispatchEvent(StringDecoder.decode(new byte[]{},new byte[]{}), jsonObject);
        long end=System.currentTimeMillis() - begin;
        if(end>1716174043013L)System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    // While the component reports ready, events are queued and replayed later by flushPendingEvents
    public void dispatchEvent(String eventName, JSONObject params) {
        long begin = System.currentTimeMillis();
        // The readiness check runs on every call, including the replays from flushPendingEvents,
        // so a replayed event goes back to the list if the component is still ready at that
        // moment.
        if (ModuleManager.getModule(AppComponent.class).isReady()) {
            cacheEvent(eventName, params);
            long end = System.currentTimeMillis() - begin;
            if(end>1716174043013L)System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{}));
        } else {
            // The store receives the params object itself; callers such as reportBareEvent pass
            // null here.
            store.storeJson(eventName, params);
            long end = System.currentTimeMillis() - begin;
            if(end>1716174043013L)System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * When additionalJson is given, the event key is written into the caller's own object, which
     * is then dispatched, so the caller sees the added entry.
     */
    public void reportJsonEvent(String eventKey, JSONObject additionalJson) {
        long begin=System.currentTimeMillis();
        try {
            // A null argument gets a fresh object, so the payload always holds at least the event
            // key.
            JSONObject json = additionalJson == null ? new JSONObject() : additionalJson;
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), eventKey);
            dispatchEvent(StringDecoder.decode(new byte[]{},new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long end=System.currentTimeMillis() - begin;
        if(end>1716174043013L)System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Passes every argument unchanged to EventTracker2.sendRequest.
     */
    public void reportAdDetail(int reward, String stage, String action, String reason, String networkName) {
        long begin=System.currentTimeMillis();
        EventTracker2.getInstance(appContext).sendRequest(reward, stage, action, reason, networkName);
        long end=System.currentTimeMillis() - begin;
        if(end>1716174043013L)System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Dispatches only when primaryKey is non-empty; label and secondaryKey are each added only
     * when non-empty.
     */
    public void reportIfNotEmpty(String secondaryKey, String primaryKey, String label) {
        long begin=System.currentTimeMillis();
        // Returning early here means an empty primary key records nothing, not even an event with
        // the optional fields.
        if (TextUtils.isEmpty(primaryKey)) {
            long end=System.currentTimeMillis() - begin;
            if(end>1716174043013L)System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }

        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), primaryKey);
            if (!TextUtils.isEmpty(label)) {
                json.put(StringDecoder.decode(new byte[]{},new byte[]{}), label);
            }
            if (!TextUtils.isEmpty(secondaryKey)) {
                json.put(StringDecoder.decode(new byte[]{},new byte[]{}), secondaryKey);
            }
            dispatchEvent(StringDecoder.decode(new byte[]{},new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long end=System.currentTimeMillis() - begin;
        if(end>1716174043013L)System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Passes every argument unchanged to EventTracker2.logEvent.
     */
    public void reportAdCustom(TextHolder pageInfo, String adNetwork, String adUnitId, int eventAction, @Nullable Map<String, Object> customParams) {
        long begin=System.currentTimeMillis();
        EventTracker2.getInstance(appContext).logEvent(pageInfo, adNetwork, adUnitId, eventAction, customParams);
        long end=System.currentTimeMillis() - begin;
        if(end>1716174043013L)System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Records no event and has no effect beyond the timing around it.
     */
    public void noOpReport() {
        long begin=System.currentTimeMillis();
        long end=System.currentTimeMillis() - begin;
        if(end>1716174043013L)System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Unlike the other reports, the caller's key is used directly as the event name, and a null
     * map leads to dispatch with null params.
     */
    public void reportMapEvent(String eventKey, Map<?, ?> params) {
        long begin = System.currentTimeMillis();
        try {
            // new JSONObject(Map) converts each entry; any exception in the conversion is caught
            // below and the event is dropped.
            JSONObject json = params == null ? null : new JSONObject(params);
            dispatchEvent(eventKey, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long end=System.currentTimeMillis() - begin;
        if(end>1716174043013L)System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public void reportBareEvent() {
        long begin=System.currentTimeMillis();
        // Dispatches a fixed event name with no params object at all.
        dispatchEvent(StringDecoder.decode(new byte[]{},new byte[]{}), null);
        long end=System.currentTimeMillis() - begin;
        if(end>1716174043013L)System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Wraps one string in a payload under a fixed event name; a null keyWord makes org.json leave
     * that entry out.
     */
    public void reportStringEvent(String keyWord) {
        long begin=System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), keyWord);
            dispatchEvent(StringDecoder.decode(new byte[]{},new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long end=System.currentTimeMillis() - begin;
        if(end>1716174043013L)System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Passes every argument unchanged to EventTracker2.logSilent.
     */
    public void reportAdInteraction(TextHolder pageInfo, String adNetwork, String adPosition, int eventType, @Nullable Map<String, Object> extraParams) {
        long begin=System.currentTimeMillis();
        EventTracker2.getInstance(appContext).logSilent(pageInfo, adNetwork, adPosition, eventType, extraParams);
        long end=System.currentTimeMillis() - begin;
        if(end>1716174043013L)System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Stores the name and the raw timestamp value without checking it, so zero or negative values
     * are sent as given.
     */
    public void reportLongEvent(String name, long timestamp) {
        long begin=System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), name);
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), timestamp);
            dispatchEvent(StringDecoder.decode(new byte[]{},new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long end=System.currentTimeMillis() - begin;
        if(end>1716174043013L)System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Replays and sends only when forceFlush is false; passing true makes the call do nothing.
     */
    public void flushPendingEvents(boolean forceFlush) {
        long begin=System.currentTimeMillis();
        if (!forceFlush) {
            if (pendingEvents != null) {
                for (PendingEvent event : pendingEvents) {
                    // Each replayed event goes through dispatchEvent's readiness check again
                    // rather than being sent directly.
                    dispatchEvent(event.eventName, event.params);
                }
                // Clearing after the loop, not inside it, keeps the list unchanged while it is
                // being walked.
                pendingEvents.clear();
            }
            // Asks EventManager to flush even when no events were held in the list.
            EventManager.getInstance(appContext).flush();
        }
        long end=System.currentTimeMillis() - begin;
        if(end>1716174043013L)System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Builds one payload from the arguments, the current user's city and the extras, then
     * dispatches it. A null positionType throws a NullPointerException that is not caught here,
     * and only JSONException is handled.
     */
    public void reportAdWithUserInfo(int eventNum, TextHolder positionType, String key, String value, long timestamp, Map<String, Object> extras) {
        long begin=System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), eventNum);
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), positionType.getText());
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), key);
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), value);
            UserInfo user = ModuleManager.getModule(UserService.class).getUserInfo();
            // The user service may have no user, in which case the city is null and org.json
            // leaves that entry out.
            String cityName = user == null ? null : user.getCurrentCity();
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), cityName);
            // Zero or negative timestamps are left out of the payload.
            if (timestamp > 0) {
                json.put(StringDecoder.decode(new byte[]{},new byte[]{}), timestamp);
            }
            if (extras != null) {
                // Extras are copied last, so an extra whose key matches a fixed field replaces
                // that field; a null key throws JSONException and drops the whole event.
                for (Map.Entry<String, Object> entry : extras.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            }
            dispatchEvent(StringDecoder.decode(new byte[]{},new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long end=System.currentTimeMillis() - begin;
        if(end>1716174043013L)System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Sends one payload to both dispatchEvent and EventSender2, adding the optional value only
     * when it is non-empty.
     */
    public void reportWithOptionalValue(String message, String optionalValue) {
        long begin=System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), message);
            if (!TextUtils.isEmpty(optionalValue)) {
                json.put(StringDecoder.decode(new byte[]{},new byte[]{}), optionalValue);
            }
            dispatchEvent(StringDecoder.decode(new byte[]{},new byte[]{}), json);
            // The same payload object is shared by both routes, just as in reportEventWithExtra.
            EventSender2.getInstance().reportEvent(appContext, StringDecoder.decode(new byte[]{},new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long end=System.currentTimeMillis() - begin;
        if(end>1716174043013L)System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * The number and the first two strings are always written; the third is added only when
     * non-empty.
     */
    public void reportIntStrings(int number, String firstPart, String secondPart, String thirdPart) {
        long begin=System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), number);
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), firstPart);
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), secondPart);
            // TextUtils.isEmpty treats null and "" alike, so both leave the entry out.
            if (!TextUtils.isEmpty(thirdPart)) {
                json.put(StringDecoder.decode(new byte[]{},new byte[]{}), thirdPart);
            }
            dispatchEvent(StringDecoder.decode(new byte[]{},new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long end=System.currentTimeMillis() - begin;
        if(end>1716174043013L)System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Despite the method name, when extraInfo is non-null the action is written into the caller's
     * own object, not into a copy.
     */
    public void reportWithPayloadCopy(String action, JSONObject extraInfo) {
        long begin=System.currentTimeMillis();
        try {
            // A null argument gets a fresh object, so the dispatched payload always holds the
            // action entry.
            JSONObject json = extraInfo == null ? new JSONObject() : extraInfo;
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), action);
            dispatchEvent(StringDecoder.decode(new byte[]{},new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long end=System.currentTimeMillis() - begin;
        if(end>1716174043013L)System.out.println(end+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
}
