/*
 * Sends analytics events through SensorsDataAPI with a shared set of properties. buildEventProps
 * writes an activity-state label and its number, then adds fields from DataCenter's cached index
 * and its cached count when present. trackWithdrawal adds three withdrawal fields to that base,
 * and trackActivity sends the base alone. A JSONException drops the event without any report.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawalTracker {
    /**
     * Each event from this class is tracked under one fixed event name, so events differ only in
     * their properties.
     */
    private static void trackEvent(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + JsonUtils.formatJson(properties.toString());
        }
    }

    /**
     * Uses state value 4, while trackActivity uses 1; the three withdrawal fields are added after
     * the shared ones.
     */
    public static void trackWithdrawal(int thresholdOrder, double thresholdMoney, int withdrawalOrder) {
        try {
            JSONObject properties = buildEventProps(4, StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thresholdOrder);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thresholdMoney);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), withdrawalOrder);
            trackEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    public static void trackActivity() {
        try {
            trackEvent(buildEventProps(1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException ignored) {
        }
    }

    /**
     * Optional fields are left out rather than set to null. They are skipped when there is no
     * cached index, no statistics object, no wallet, or a cached count of zero or less.
     */
    private static JSONObject buildEventProps(int activityStateValue, String activityState) throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);
        DataCenter.Companion companion = DataCenter.Companion;
        UserInfo2 dramaIndexByCache = companion.getInstance().getDramaIndexByCache();
        if (dramaIndexByCache != null) {
            if (dramaIndexByCache.userStatisticalData != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaIndexByCache.userStatisticalData.value);
            }
            UserInfo2.BalanceInfo info = dramaIndexByCache.balanceInfo;
            if (info != null && info.wallet != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaIndexByCache.balanceInfo.wallet.amount);
            }
        }
        // A count of zero or less is treated as absent and not sent.
        int cachedCount = companion.getInstance().getCachedCount();
        if (cachedCount > 0) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedCount);
        }
        return properties;
    }
}
