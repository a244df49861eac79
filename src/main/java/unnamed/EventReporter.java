/*
 * Builds JSON analytics events for a staged startup funnel, sends them through
 * Analytics.trackEvent, and records the last stage reached as a float in currentState. Every event
 * starts from buildEvent, which writes an event name, an integer code and the cached feature flag.
 * Helpers then add durations measured from static timestamps, the page name, an environment state
 * or caller-supplied fields. Many senders use an AtomicBoolean compareAndSet so they report at
 * most once per process, and some of these flags are shared by several senders. Call order
 * matters: reportInitEvent sets launchStartMillis, which triggerResume reads, and a triggerResume
 * call made before init is only remembered in initFlagSet.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {

    /**
     * Set by triggerResume when it runs before the init event. reportInitEvent reads it once,
     * writes it into the init event and, if true, replays the resume report.
     */
    public static final AtomicBoolean initFlagSet = new AtomicBoolean(false);
    /**
     * Once-guard for reportInitEvent. triggerResume also reads it to decide whether to report now
     * or defer.
     */
    public static final AtomicBoolean initStarted = new AtomicBoolean(false);
    public static final AtomicBoolean resumeStarted = new AtomicBoolean(false);
    /**
     * Shared by reportMessageEvent and reportMessageEventAlt, so only the first of the two that
     * passes its state check sends an event.
     */
    public static final AtomicBoolean messageStarted = new AtomicBoolean(false);
    /**
     * Shared by sendMergedEvent41, 42 and 43: whichever of the three runs first sends, and the
     * others then do nothing.
     */
    public static final AtomicBoolean mergeStarted = new AtomicBoolean(false);
    /**
     * Shared by sendToggleEvent51 and sendToggleEvent52, so only one of the two ever reports.
     */
    public static final AtomicBoolean toggleStarted = new AtomicBoolean(false);
    public static final AtomicBoolean simpleStarted = new AtomicBoolean(false);
    public static final AtomicBoolean onceStarted = new AtomicBoolean(false);
    public static final AtomicBoolean flagStarted = new AtomicBoolean(false);
    public static final AtomicBoolean stateGuard = new AtomicBoolean(false);

    /**
     * A value of 0 means "not marked yet". The mark methods set each timestamp only while it is 0,
     * so the first call wins. pageStartMillis is set by triggerResume instead.
     */
    public static long appStartMillis;
    public static long launchStartMillis;
    public static long resumeStartMillis;
    public static long pageStartMillis;

    /**
     * Null means not computed yet. isFeatureEnabled fills it lazily, and resetCachedFlag pins it
     * to FALSE, which is never recomputed because only null triggers a lookup.
     */
    public static Boolean isCachedEnabled;
    /**
     * setPageName keeps only the first non-empty name it receives.
     */
    public static String pageName = "";
    /**
     * Starts at 0.0f, which the message reporters treat as "before stage 1". Each state sender
     * overwrites it with its own stage code.
     */
    public static float currentState;

    // 状态Code
    public static final float stateCode1 = 1.0f;
    /**
     * These are floats so that sub-stages sort between their parents under <, for example 2.1 <
     * 2.11 < 2.12 < 2.2. The message reporters compare currentState against stateCode1, stateCode7
     * and stateCode8.
     */
    public static final float stateCode2 = 2.0f;
    public static final float stateCode21 = 2.1f;
    public static final float stateCode211 = 2.11f;
    public static final float stateCode212 = 2.12f;
    public static final float stateCode22 = 2.2f;
    public static final float stateCode221 = 2.21f;
    public static final float stateCode222 = 2.22f;
    public static final float stateCode23 = 2.3f;
    public static final float stateCode231 = 2.31f;
    public static final float stateCode232 = 2.32f;
    public static final float stateCode24 = 2.4f;
    public static final float stateCode241 = 2.41f;
    public static final float stateCode242 = 2.42f;
    public static final float stateCode25 = 2.5f;
    public static final float stateCode251 = 2.51f;
    public static final float stateCode252 = 2.52f;
    public static final float stateCode3 = 3.0f;
    public static final float stateCode41 = 4.1f;
    public static final float stateCode42 = 4.2f;
    public static final float stateCode43 = 4.3f;
    public static final float stateCode51 = 5.1f;
    public static final float stateCode52 = 5.2f;
    public static final float stateCode6 = 6.0f;
    public static final float stateCode7 = 7.0f;
    public static final float stateCode8 = 8.0f;
    public static final float stateCode9 = 9.0f;
    public static final float stateCode10 = 10.0f;

    public static final String eventNameA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String eventNameB = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Only the first call records a time. appStartMillis is the base for the first duration in
     * addTimingFields.
     */
    public static void markAppStart() {
        if (appStartMillis == 0) {
            appStartMillis = System.currentTimeMillis();
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + appStartMillis;
        }
    }

    /**
     * Called from reportInitEvent. triggerResume measures its launch duration from this value.
     */
    public static void markLaunchStart() {
        if (launchStartMillis == 0) {
            launchStartMillis = System.currentTimeMillis();
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + launchStartMillis;
        }
    }

    /**
     * Called from reportFlagEvent. Until then, addTimingFields leaves out its second duration.
     */
    public static void markResumeStart() {
        if (resumeStartMillis == 0) {
            resumeStartMillis = System.currentTimeMillis();
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + resumeStartMillis;
        }
    }

    /**
     * Queries FeatureCache only on the first call and reuses the cached Boolean afterwards.
     * buildEvent calls this for every event, so the first event built triggers the lookup.
     */
    public static boolean isFeatureEnabled() {
        if (isCachedEnabled == null) {
            isCachedEnabled = FeatureCache.getInstance().hasNonDefaultValue();
        }
        return isCachedEnabled;
    }

    public static void resetCachedFlag() {
        isCachedEnabled = Boolean.FALSE;
    }

    /**
     * A null object is ignored. Otherwise one of three values is written: the first when
     * EnvironmentChecker2.checkAll passes for the application, else the second when FeatureCache
     * reports the feature available, else the third.
     */
    public static void addNetworkType(@NonNull JSONObject jsonObject) {
        if (jsonObject == null) return;
        String state = EnvironmentChecker2.checkAll(AppUtils3.getApplication()) ?
                StringDecoder.decode(new byte[]{}, new byte[]{}) :
                FeatureCache.getInstance().isFeatureAvailable() ?
                        StringDecoder.decode(new byte[]{}, new byte[]{}) :
                        StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Payload fields are copied after the base fields and can overwrite them. Timing fields are
     * added last, so they overwrite payload keys of the same name.
     */
    public static void sendMergedEvent41(org.json.JSONObject payload) {
        if (mergeStarted.compareAndSet(false, true)) {
            JSONObject event = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            copyAllFields(event, payload);
            addTimingFields(event);
            Analytics.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            currentState = stateCode41;
        }
    }

    /**
     * Copies only top-level keys, so nested objects are shared rather than duplicated. Any
     * exception stops the loop silently and leaves the keys copied so far in place.
     */
    public static void copyAllFields(JSONObject destJson, JSONObject srcJson) {
        if (destJson == null || srcJson == null) return;
        try {
            java.util.Iterator<String> it = srcJson.keys();
            while (it.hasNext()) {
                String key = it.next();
                Object val = srcJson.get(key);
                destJson.put(key, val);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Delegates to triggerResume through relayResumeEvent, so the same before-init deferral
     * applies.
     */
    public static void relayResumeEventAlt() {
        relayResumeEvent();
    }

    /**
     * Not guarded, so each call sends again. Because addStringFields skips empty values, the ""
     * argument means only the key field is written.
     */
    public static void sendStateEvent21() {
        JSONObject event = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        addStringFields(event, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        Analytics.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        currentState = stateCode21;
    }

    public static void reportInitEvent() {
        // Only the first call does anything. From then on, triggerResume reports directly instead
        // of setting initFlagSet.
        if (initStarted.compareAndSet(false, true)) {
            // Read before any sending, so a resume request that arrived earlier is both recorded
            // in this event and replayed below.
            boolean flag = initFlagSet.get();
            JSONObject event = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
            addNetworkType(event);
            try {
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Analytics.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            // Set before the replay so that, when a resume was pending, the resume event's stage
            // 7.0 is the one left in currentState.
            currentState = stateCode6;
            // Must run before relayResumeEvent, because triggerResume writes the launch duration
            // only when launchStartMillis > 0. On replay that duration is close to zero.
            markLaunchStart();
            
            if (flag) {
                relayResumeEvent();
            }
        }
    }

    /**
     * Moves currentState to 1.0, the lowest stage at which the message reporters stop returning
     * early.
     */
    public static void sendStateEvent1() {
        JSONObject event = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        Analytics.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        currentState = stateCode1;
    }

    public static void sendStateEvent25() {
        JSONObject event = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        addStringFields(event, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        Analytics.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        currentState = stateCode25;
    }

    /**
     * Loses to sendToggleEvent51 if that one ran first, since both share toggleStarted.
     */
    public static void sendToggleEvent52(boolean flag) {
        if (toggleStarted.compareAndSet(false, true)) {
            JSONObject event = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            addTimingFields(event);
            try {
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Analytics.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            currentState = stateCode52;
        }
    }

    /**
     * Reports at most once, and only after init. pageStartMillis is set here, so addPageDuration
     * writes nothing until this runs.
     */
    public static void triggerResume() {
        // Before the init event is reported, only remember the request; the init event replays it
        if (!initStarted.get()) {
            initFlagSet.set(true);
            return;
        }
        if (resumeStarted.compareAndSet(false, true)) {
            pageStartMillis = System.currentTimeMillis();
            JSONObject event = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
            addNetworkType(event);
            try {
                // Example: launch marked at 1000 ms and the resume reported at 1600 ms gives a
                // value of 600. The field is omitted if the launch was never marked.
                if (launchStartMillis > 0) {
                    event.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            System.currentTimeMillis() - launchStartMillis);
                }
                addPageName(event);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Analytics.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            currentState = stateCode7;
        }
    }

    /**
     * Not guarded. It writes a fixed key plus one of two fixed values chosen by the flag, then
     * sets stage 2.51 or 2.52 to match.
     */
    public static void sendVariantEvent251(boolean variantFlag) {
        JSONObject event = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value = variantFlag ? 
            StringDecoder.decode(new byte[]{-44, -87, -67, -48, -75, -68}, new byte[]{}) : 
            StringDecoder.decode(new byte[]{-41, -78, -93, -47, -118, -82}, new byte[]{});
        addStringFields(event, key, value);
        Analytics.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        
        currentState = variantFlag ? stateCode251 : stateCode252;
    }

    public static void sendStateEvent24() {
        JSONObject event = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        addStringFields(event, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        Analytics.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        currentState = stateCode24;
    }

    /**
     * Shared entry point used by reportInitEvent's replay and by the public relay methods.
     */
    private static void relayResumeEvent() {
        triggerResume();
    }

    public static void sendMergedEvent42(org.json.JSONObject payload) {
        if (mergeStarted.compareAndSet(false, true)) {
            JSONObject event = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            copyAllFields(event, payload);
            addTimingFields(event);
            Analytics.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            currentState = stateCode42;
        }
    }

    /**
     * Uses its own flag, separate from sendOnceEvent5 even though both send code 5, so each can
     * send once. currentState is left unchanged.
     */
    public static void reportSimpleEvent() {
        if (simpleStarted.compareAndSet(false, true)) {
            JSONObject event = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            Analytics.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        }
    }

    /**
     * A null or empty name is ignored, and once a name is stored, later names are discarded.
     */
    public static void setPageName(String name) {
        if (TextUtils.isEmpty(pageName) && !TextUtils.isEmpty(name)) {
            pageName = name;
        }
    }

    /**
     * Same structure as sendVariantEvent251, but it sets stage 2.41 or 2.42.
     */
    public static void sendVariantEvent241(boolean flag) {
        JSONObject json = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value = flag ? 
            StringDecoder.decode(new byte[]{-44, -87, -67, -48, -75, -68}, new byte[]{}) : 
            StringDecoder.decode(new byte[]{-41, -78, -93, -47, -118, -82}, new byte[]{});
        
        addStringFields(json, key, value);
        Analytics.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        currentState = flag ? stateCode241 : stateCode242;
    }

    /**
     * Once-only. Besides setting stage 3.0, it starts the resume timer, so later addTimingFields
     * calls include a second duration.
     */
    public static void reportFlagEvent(boolean featureFlag) {
        if (flagStarted.compareAndSet(false, true)) {
            JSONObject json = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            try {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), featureFlag);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Analytics.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
            currentState = stateCode3;
            markResumeStart();
        }
    }

    public static void sendStateEvent22() {
        JSONObject json = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        addStringFields(json, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        Analytics.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        currentState = stateCode22;
    }

    /**
     * Once-only, sends code 5, and does not change currentState.
     */
    public static void sendOnceEvent5() {
        if (onceStarted.compareAndSet(false, true)) {
            JSONObject json = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            Analytics.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        }
    }

    public static void sendStateEvent23() {
        JSONObject json = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        addStringFields(json, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        Analytics.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        currentState = stateCode23;
    }

    /**
     * Sends only when 1.0 <= currentState < 8.0. The && evaluates compareAndSet only inside that
     * range, so a call outside the range does not use up messageStarted. For example, at 8.0
     * nothing is sent and a later call can still fire.
     */
    public static void reportMessageEvent(@NonNull String msg) {
        if (currentState < stateCode1) return;
        if (currentState < stateCode8 && messageStarted.compareAndSet(false, true)) {
            JSONObject json = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
            addTimingFields(json);
            try {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            addPageName(json);
            addPageDuration(json);
            Analytics.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        }
    }

    public static void sendToggleEvent51(boolean flag) {
        if (toggleStarted.compareAndSet(false, true)) {
            JSONObject json = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            addTimingFields(json);
            try {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Analytics.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
            currentState = stateCode51;
        }
    }

    /**
     * Always returns a new object. If a put fails, the error is printed and the partly filled
     * object is returned.
     */
    @NonNull
    public static JSONObject buildEvent(@NonNull String eventName, int stateCode) {
        JSONObject eventObj = new JSONObject();
        try {
            eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stateCode);
            eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isFeatureEnabled());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return eventObj;
    }

    /**
     * Another public delegate to triggerResume via relayResumeEvent.
     */
    public static void relayResumeEvent21() {
        relayResumeEvent();
    }

    /**
     * Narrower range than reportMessageEvent: 1.0 <= currentState < 7.0, so at 6.0 after init it
     * sends, but at 7.0 after the resume event it does not. It sends code 9 instead of 10.
     */
    public static void reportMessageEventAlt(@NonNull String message) {
        if (currentState < stateCode1) return;
        if (currentState < stateCode7 && messageStarted.compareAndSet(false, true)) {
            JSONObject event = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
            addTimingFields(event);
            try {
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            addPageName(event);
            addPageDuration(event);
            Analytics.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        }
    }

    /**
     * Not guarded, so each call resends and resets currentState to 2.0.
     */
    public static void sendStateEvent2() {
        JSONObject event = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        Analytics.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        currentState = stateCode2;
    }

    /**
     * Sets stage 2.11 or 2.12 according to the flag.
     */
    public static void sendVariantEvent211(boolean value) {
        JSONObject event = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fieldValue = value ? 
            StringDecoder.decode(new byte[]{-44, -87, -67, -48, -75, -68}, new byte[]{}) : 
            StringDecoder.decode(new byte[]{-41, -78, -93, -47, -118, -82}, new byte[]{});
        addStringFields(event, key, fieldValue);
        Analytics.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        currentState = value ? stateCode211 : stateCode212;
    }

    /**
     * Despite its name, it sets stage 2.21 or 2.22 according to the flag.
     */
    public static void sendVariantEvent21(boolean flag) {
        JSONObject event = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value = flag ? 
            StringDecoder.decode(new byte[]{-44, -87, -67, -48, -75, -68}, new byte[]{}) : 
            StringDecoder.decode(new byte[]{-41, -78, -93, -47, -118, -82}, new byte[]{});
        addStringFields(event, key, value);
        Analytics.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        if (flag) {
            currentState = stateCode221;
        } else {
            currentState = stateCode222;
        }
    }

    /**
     * Same as sendMergedEvent41 except that it records stage 4.3.
     */
    public static void sendMergedEvent43(JSONObject jsonPayload) {
        if (mergeStarted.compareAndSet(false, true)) {
            JSONObject newJson = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            copyAllFields(newJson, jsonPayload);
            addTimingFields(newJson);
            Analytics.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), newJson);
            currentState = stateCode43;
        }
    }

    /**
     * Sets stage 2.31 or 2.32 according to the flag.
     */
    public static void sendVariantEvent231(boolean variant) {
        JSONObject json = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value = variant ? 
            StringDecoder.decode(new byte[]{-44, -87, -67, -48, -75, -68}, new byte[]{}) : 
            StringDecoder.decode(new byte[]{-41, -78, -93, -47, -118, -82}, new byte[]{});
        addStringFields(json, key, value);
        Analytics.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        if (variant) {
            currentState = stateCode231;
        } else {
            currentState = stateCode232;
        }
    }

    // 添加时间字段
    public static void addTimingFields(@NonNull JSONObject jsonObject) {
        // Example: app start at 10000 ms, resume at 12000 ms and now at 15000 ms gives 5000 and
        // 3000. The second value is written only once resumeStartMillis is set.
        if (jsonObject == null) return;
        try {
            // A single reading of the clock keeps both durations consistent with each other.
            long now = System.currentTimeMillis();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                          now - appStartMillis);
            if (resumeStartMillis > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                              now - resumeStartMillis);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the time since triggerResume set pageStartMillis, and writes nothing before that.
     */
    public static void addPageDuration(@NonNull JSONObject json) {
        if (json == null) return;
        try {
            if (pageStartMillis > 0) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                               System.currentTimeMillis() - pageStartMillis);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void addStringFields(@NonNull JSONObject jsonObject, 
                                       @NonNull String key, 
                                       String value) {
        // The key and the value go under two fixed field names. Each is skipped when null or
        // empty, which is how the state events send a key without a value.
        if (jsonObject == null) return;
        try {
            if (!TextUtils.isEmpty(key)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            }
            if (!TextUtils.isEmpty(value)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves the field out while no page name has been set.
     */
    public static void addPageName(@NonNull JSONObject json) {
        if (json == null) return;
        if (!TextUtils.isEmpty(pageName)) {
            try {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pageName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
