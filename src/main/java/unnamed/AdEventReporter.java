/*
 * Builds small JSON payloads from int arguments and sends each one through
 * EventReporter7.sendJsonObject under an event name decoded by StringDecoder, and copies position
 * limits from a PositionConfigBean into a ReportData. Each report method builds a fresh
 * JSONObject, so calls share no state. The nested interfaces only declare key strings and int code
 * groups.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEventReporter {
    /** 把广告位配置的 eCPM 上限和展示上限写进这次上报。 */
    public static void applyPositionLimits(ReportData reportData, PositionConfigBean config) {
        reportData.setEcpmLimit(config.getEcpmLimit());
        reportData.setShowLimit(config.getShowLimit());
    }

    /**
     * Puts i under one key, and adds the app config's optional text only when TextUtils.isEmpty is
     * false, that is, when the text is neither null nor empty.
     */
    public static void reportUserEvent(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
            if (!TextUtils.isEmpty(AppSdk.getAppConfig().getOptionalText())) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getAppConfig().getOptionalText());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter7.sendJsonObject(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // The elapsed milliseconds around the build and send are printed only when they exceed
        // this fixed threshold; otherwise the method prints nothing.
        if (currentTimeMillis2 > 1716174042822L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Puts i2 before i under two keys decoded on each call rather than read from the EventKeys
     * constants.
     */
    public static void reportEvent(int i, int i2) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter7.sendJsonObject(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042822L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as reportEvent: a fresh object, i2 then i, errors printed, and the send always
     * attempted.
     */
    public static void reportCounts(int i, int i2) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter7.sendJsonObject(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042822L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * These strings are decoded once, when the interface is initialised, and no method in this
     * file reads them.
     */
    public interface UserKeys {
        public static final String firstKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String secondKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public interface EventKeys {
        public static final String firstKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String secondKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String thirdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String fourthKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public interface Mode {
        public static final int MODE_A = 1;
        public static final int MODE_B = 2;
        public static final int MODE_C = 3;
        public static final int MODE_D = 4;
    }

    /**
     * LOW is 1 and HIGH is 2, even though HIGH is declared first.
     */
    public interface Level {
        public static final int LEVEL_HIGH = 2;
        public static final int LEVEL_LOW = 1;
    }

    /**
     * The values run 1 to 6 without a gap, though the names skip from D to F.
     */
    public interface Priority2 {
        public static final int PRIORITY_A = 1;
        public static final int PRIORITY_B = 2;
        public static final int PRIORITY_C = 3;
        public static final int PRIORITY_D = 4;
        public static final int PRIORITY_F = 5;
        public static final int PRIORITY_G = 6;
    }
}
