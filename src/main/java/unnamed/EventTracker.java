/*
 * Offers two reporting paths. EventBuilder collects parameters into a JSONObject, with device info
 * added when it is built. dispatch then sends the event through a lazily fetched AnalyticsManager,
 * and dispatchToPlatform sends it to the EventTracker3 instance of the application. The static
 * track methods start from properties built out of the cached drama index in DataCenter. They add
 * a numeric type code (1 to 4) and their own fields, then send everything to SensorsDataAPI under
 * one event name. A JSONException in those methods drops that event without sending anything.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventTracker {

    private static final String decodedValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Null until the first report; set once inside reportInternal and reused afterwards.
     */
    private static AnalyticsManager reporter;


    /**
     * 创建builder对象
     */
    public static EventBuilder createBuilder(String eventName) {
        return new EventBuilder(eventName);
    }


    /**
     * The null check runs once outside and once inside the class lock. Concurrent first calls
     * therefore fetch the instance only under the lock, and later calls skip locking entirely.
     */
    private static void reportInternal(String eventName, JSONObject properties) {

        if (reporter == null) {
            synchronized (EventTracker.class) {
                if (reporter == null) {
                    reporter = AnalyticsManager.getInstance();
                }
            }
        }
        reporter.trackEvent(eventName, properties);

    }

    public static void report(String eventName, JSONObject properties) {
        reportInternal(eventName, properties);
    }


    public static class EventBuilder {

        private final String eventName;
        private final JSONObject params;

        /**
         * ReportUtil.addDeviceInfo runs in the constructor, before any caller parameter can be
         * added to the new params object.
         */
        public EventBuilder(String eventName) {
            this.eventName = eventName;
            this.params = new JSONObject();
            ReportUtil.addDeviceInfo(this);
        }

        /**
         * An empty key or a null value leaves params unchanged. For example, putParam("a", null)
         * stores nothing. A JSONException from put is logged and swallowed, and the builder is
         * returned in every case so chained calls continue.
         */
        public EventBuilder putParam(@NonNull String key, @Nullable Object value) {
            if (TextUtils.isEmpty(key) || value == null) {
                return this;
            }
            try {
                this.params.put(key, value);
            } catch (JSONException e) {
                AppLogger.logThrowable(e);
            }
            return this;
        }

        /**
         * A null config is ignored; otherwise ReportUtil copies its fields into this builder.
         */
        public EventBuilder withContent(@Nullable ContentConfig config) {
            if (config == null) {
                return this;
            }
            ReportUtil.addContentConfig(this, config);
            return this;
        }

        /**
         * Same null handling as withContent, applied to a scene config.
         */
        public EventBuilder withScene(@Nullable SceneConfig config) {
            if (config == null) {
                return this;
            }
            ReportUtil.addSceneConfig(this, config);
            return this;
        }

        // the content callers name withContent, dispatch and putParam as below
        public EventBuilder withConfig(@Nullable ContentConfig config) { return withContent(config); }
        /**
         * Like withConfig above, these aliases only forward. All behaviour stays in withContent,
         * putParam and dispatch.
         */
        public EventBuilder setConfig(@Nullable ContentConfig config) { return withContent(config); }
        public EventBuilder setContentConfig(@Nullable ContentConfig config) { return withContent(config); }
        public EventBuilder withContentConfig(@Nullable ContentConfig config) { return withContent(config); }
        /**
         * addDuration and addLong do no type conversion; any Object goes to putParam unchanged.
         */
        public EventBuilder addField(@NonNull String key, @Nullable Object value) { return putParam(key, value); }
        public EventBuilder addDuration(@NonNull String key, @Nullable Object value) { return putParam(key, value); }
        public EventBuilder addLong(@NonNull String key, @Nullable Object value) { return putParam(key, value); }
        /**
         * send and report both end in dispatch, so they reach AnalyticsManager rather than
         * EventTracker3.
         */
        public void send() { dispatch(); }
        public void report() { dispatch(); }

        /**
         * In debug mode it logs the event name and params as one formatted string. It then reports
         * through EventTracker.report, which lazily fetches the AnalyticsManager.
         */
        public void dispatch() {
            if (AppLogger.isDebugEnabled()) {
                AppLogger.logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        JsonFormatter.format(StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                params.toString() + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            EventTracker.report(this.eventName, this.params);
        }

        /**
         * The debug logging is the same as in dispatch, but the event goes to the EventTracker3
         * instance for the application rather than to AnalyticsManager.
         */
        public void dispatchToPlatform() {
            if (AppLogger.isDebugEnabled()) {
                AppLogger.logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        JsonFormatter.format(StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                params.toString() + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            EventTracker3.getInstance(AppSdk.getApplication()).dispatchEvent(this.eventName, this.params);
        }
    }

    public static void trackEventOne() {
        try {
            // If any put throws, sendTrack is never reached and the catch drops the event
            // silently. The same holds for the other track methods.
            JSONObject properties = buildBaseProperties();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            sendTrack(properties);
        } catch (JSONException e) {

        }
    }


    public static void trackEventTwo() {
        try {
            JSONObject properties = buildBaseProperties();
            // Type code 2 is the only field that tells this event apart from trackEventOne in the
            // shared event.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            sendTrack(properties);
        } catch (JSONException e) {

        }
    }

    public static void trackSearch(String searchKeywords, String searchSource) {
        try {
            JSONObject properties = buildBaseProperties();
            // JSONObject.put with a null value removes the key, so a null keyword or source is
            // simply left out of the event.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchKeywords);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchSource);
            sendTrack(properties);
        } catch (JSONException e) {

        }
    }

    public static void trackSearchResult(String searchKeywords, String searchSource, int searchResultNum) {
        try {
            JSONObject properties = buildBaseProperties();
            // Type code 4 extends the search fields with searchResultNum. A result count of 0 is
            // still sent, because only null values are dropped.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchKeywords);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchSource);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchResultNum);
            sendTrack(properties);
        } catch (JSONException e) {

        }
    }

    /**
     * A null cached index gives an empty object. Otherwise the ticket value is always added, and
     * the balance and statistical values are added only when their holder objects are non-null.
     * For example, a user with balanceInfo null yields only the ticket key.
     */
    private static JSONObject buildBaseProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        UserInfo2 userInfo = DataCenter.Companion.getInstance().getDramaIndexByCache();
        if (userInfo != null) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.currMovieTicket);
            if (userInfo.balanceInfo != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.balanceInfo.balance);
            }
            if (userInfo.userStatisticalData != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.userStatisticalData.value);
            }
        }
        return properties;
    }

    private static void sendTrack(final JSONObject properties) {
        // All four track methods share this one event name; the numeric type code distinguishes
        // them.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugConfig.isDebug()) {
            // 调试模式下拼接格式化后的事件属性
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logRecord = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }
}
