/*
 * Copies into dest each key of source that dest lacks, so values already in dest are kept. Date
 * values are stored as text formatted with the China locale, except under one excluded key.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SALog;
import com.sensorsdata.analytics.android.sdk.util.TimeUtils;

import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

public class JsonMerger {

    public static void mergeMissingKeys(final JSONObject source, JSONObject dest) {
        try {
            Iterator<String> iter = source.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                if (dest.has(key)) continue;
                Object value = source.get(key);
                if (value instanceof Date
                        && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
                    dest.put(key, TimeUtils.formatDate((Date) value, Locale.CHINA));
                } else {
                    dest.put(key, value);
                }
            }
        } catch (Exception e) {
            // The exception is only logged, so keys copied before the failure stay in dest.
            SALog.printStackTrace(e);
        }
    }
}
