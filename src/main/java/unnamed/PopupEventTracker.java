/*
 * Builds analytics events as JSON property sets and sends each one through the Sensors Data SDK
 * under a single decoded event name. Each public method calls buildBaseProperties with a numeric
 * report type and a decoded state. It may then add drama fields through attachDramaInfo or its own
 * fields, and hands the object to sendEvent. The red-packet report is gated by shared static
 * state: until onTrackingReady runs, reportRedpacketPrice only stores the latest amount, which
 * onTrackingReady sends once after marking tracking ready, and resetState closes the gate again. A
 * JSONException at any step drops that event silently.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋点上报工具类
 */
public class PopupEventTracker {

    /** 上报追踪是否就绪 */
    private static AtomicBoolean trackingReady = new AtomicBoolean(false);

    /** 缓存待上报的红包金额（trackingReady 前调用） */
    private static AtomicBoolean redpacketPending = new AtomicBoolean(false);
    /**
     * Amount held while tracking is not ready. A later call before readiness overwrites it, so
     * only the latest amount is sent: reportRedpacketPrice(1.5) then reportRedpacketPrice(2.0)
     * produce one type-4 event carrying 2.0 once onTrackingReady runs.
     */
    private static double redpacketPrice;

    /**
     * 上报 reportType=1 事件，标记追踪就绪，并上报缓存的红包金额
     */
    public static void onTrackingReady() {
        try {
            // The type-1 event goes out before readiness is set; if building it fails, readiness
            // is still set below.
            JSONObject properties = buildBaseProperties(1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            sendEvent(properties);
        } catch (JSONException e) {
            // 忽略异常
        }
        // The flag must be set before the pending amount is drained, so that reportRedpacketPrice
        // passes its ready check and sends instead of caching again.
        trackingReady.set(true);

        // compareAndSet clears the pending flag in the same step that reads it, so a cached amount
        // is sent at most once even if onTrackingReady is called again.
        if (redpacketPending.compareAndSet(true, false)) {
            reportRedpacketPrice(redpacketPrice);
        }
    }

    /**
     * 重置追踪就绪状态及缓存的红包金额
     */
    public static void resetState() {
        // Returns to caching mode: later red-packet reports wait for another onTrackingReady, and
        // any amount still pending is discarded.
        trackingReady.set(false);
        redpacketPending.set(false);
        redpacketPrice = 0;
    }

    /**
     * 上报弹窗弹出事件（reportType=50）
     *
     * @param popName  弹窗名称
     * @param dramaItem 短剧信息对象，仅 non-null 时上报短剧信息
     */
    public static void trackShow(String popName, DramaItem dramaItem) {
        try {
            // attachDramaInfo returns the object it receives, so the base fields, the drama fields
            // and the popup name all end up in one payload.
            JSONObject properties = attachDramaInfo(buildBaseProperties(50, StringDecoder.decode(new byte[]{}, new byte[]{})), dramaItem);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            sendEvent(properties);
        } catch (JSONException e) {
            // 忽略异常
        }
    }

    /**
     * 上报弹窗按钮点击事件（reportType=51）
     *
     * @param popName   弹窗名称
     * @param popButton 按钮名称
     * @param dramaItem 短剧信息对象，仅 non-null 时上报短剧信息
     */
    public static void reportPopupClick(String popName, String popButton, DramaItem dramaItem) {
        try {
            JSONObject properties = attachDramaInfo(buildBaseProperties(51, StringDecoder.decode(new byte[]{}, new byte[]{})), dramaItem);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            // The button name is added alongside the popup name, which lets click events be
            // grouped per popup.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            sendEvent(properties);
        } catch (JSONException e) {
            // 忽略异常
        }
    }

    /**
     * 上报 reportType=2 事件
     */
    public static void reportEvent2() {
        try {
            JSONObject properties = buildBaseProperties(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            sendEvent(properties);
        } catch (JSONException e) {
            // 忽略异常
        }
    }

    /**
     * 上报带短剧信息的 reportType=3 事件
     */
    public static void reportDramaItemState(DramaItem dramaItem) {
        try {
            // 构建基础属性
            JSONObject properties = buildBaseProperties(3, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 将短剧信息拼接到属性中
            attachDramaInfo(properties, dramaItem);

            sendEvent(properties);

        } catch (JSONException e) {
            // 忽略异常
        }
    }

    /**
     * 上报红包金额事件（reportType=4）
     * 追踪未就绪时先缓存金额，就绪后再上报
     */
    public static void reportRedpacketPrice(double price) {
        // While tracking is not ready, the method caches the amount and returns, so no type-4
        // event reaches sendEvent before readiness.
        if (!trackingReady.get()) {
            redpacketPrice = price;
            redpacketPending.set(true);
            return;
        }

        try {
            JSONObject properties = buildBaseProperties(4, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The price is stored as a JSON number, not a string.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), price);
            sendEvent(properties);
        } catch (JSONException e) {
            // 忽略异常
        }
    }

    /**
     * 上报带短剧信息的 reportType=5 事件
     */
    public static void reportDramaItemEvent(DramaItem dramaItem) {
        try {
            // 构建基础属性
            JSONObject properties = buildBaseProperties(5, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 将短剧信息拼接到属性中
            attachDramaInfo(properties, dramaItem);

            sendEvent(properties);

        } catch (JSONException e) {
            // 忽略异常
        }
    }

    /**
     * 上报广告关闭事件（reportType=12）
     *
     * @param adposId 广告位ID
     * @param adCloseState 关闭方式
     * @param actionTimeMiss 持续时间
     */
    public static void reportAdCloseWithTime(String adposId, String adCloseState, long actionTimeMiss) {
        try {
            JSONObject properties = buildBaseProperties(12, StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adposId);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adCloseState);
            // The duration is turned into a string, passed to DecimalUtils.divideString with a
            // decoded divisor and the argument 1, and the formatted result is stored as the third
            // ad field.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DecimalUtils.formatNumberString(DecimalUtils.divideString(
                            String.valueOf(actionTimeMiss), StringDecoder.decode(new byte[]{}, new byte[]{}), 1)));
            sendEvent(properties);
        } catch (JSONException e) {
            // 忽略异常
        }
    }

    /**
     * 上报广告关闭事件（reportType=12）
     *
     * @param adposId      广告位ID
     * @param adCloseState 关闭方式
     */
    public static void reportAdClose(String adposId, String adCloseState) {
        try {
            // Same report type and fields as reportAdCloseWithTime, but without the duration
            // property.
            JSONObject properties = buildBaseProperties(12, StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adposId);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adCloseState);
            sendEvent(properties);
        } catch (JSONException e) {
            // 忽略异常
        }
    }

    /**
     * 上报 reportType=13 事件
     */
    public static void reportEvent13() {
        try {
            JSONObject properties = buildBaseProperties(13, StringDecoder.decode(new byte[]{}, new byte[]{}));
            sendEvent(properties);
        } catch (JSONException e) {
            // 忽略异常
        }
    }

    /**
     * 上报 reportType=14 事件
     */
    public static void reportEvent14() {
        try {
            JSONObject properties = buildBaseProperties(14, StringDecoder.decode(new byte[]{}, new byte[]{}));
            sendEvent(properties);
        } catch (JSONException e) {
            // 忽略异常
        }
    }

    /**
     * 上报 reportType=11 事件
     */
    public static void reportEvent11() {
        try {
            JSONObject properties = buildBaseProperties(11, StringDecoder.decode(new byte[]{}, new byte[]{}));
            sendEvent(properties);
        } catch (JSONException e) {
            // 忽略异常
        }
    }

    /**
     * 公共方法：构建基础属性
     *
     * @param reportType 事件类型
     * @param state      事件状态
     * @return 构建好的 JSONObject 基础属性
     * @throws JSONException 若出现异常
     */
    private static JSONObject buildBaseProperties(int reportType, String state) throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state); // 事件状态
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reportType); // 事件类型
        // Besides state and type, every event carries FeatureCache's hasNonDefaultValue flag.
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), FeatureCache.getInstance().hasNonDefaultValue());

        // 从 DataCenter 缓存读取用户信息，缓存为空时不上报
        DataCenter.Companion companion = DataCenter.Companion;
        UserInfo2 userInfo = companion.getInstance().getDramaIndexByCache();
        // Balance is added only when both the cached user info and its balanceInfo exist, so
        // events sent before data loads omit the field instead of failing.
        if (userInfo != null && userInfo.balanceInfo != null) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.balanceInfo.balance); // 用户金额
        }
        int cachedCount = companion.getInstance().getCachedCount();
        // The count is added only when positive; with zero or a negative count the key is absent.
        if (cachedCount > 0) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedCount);
        }
        return properties;
    }

    /**
     * 公共方法：将短剧信息拼接到事件属性中
     *
     * @param properties 目标属性
     * @param dramaItem  短剧信息
     * @return 拼接后的 JSONObject
     */
    private static JSONObject attachDramaInfo(JSONObject properties, DramaItem dramaItem) throws JSONException {
        // A null drama item, or null properties, leaves the input unchanged; the drama id is sent
        // as a string, not a number.
        if (dramaItem != null && properties != null) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(dramaItem.getDramaId())); // 短剧ID
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.getDramaName()); // 短剧名称
        }
        return properties;
    }

    /**
     * 统一上报事件的方法
     *
     * @param properties 上报的事件属性
     */
    private static void sendEvent(final JSONObject properties) {
        // Every event is tracked under the same decoded event name, and reportType inside the
        // properties tells the event kinds apart.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }
}
