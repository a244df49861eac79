/*
 * Turns raw values into display text: a timestamp into an elapsed-time label scaled to the largest
 * fitting unit, an integer count into text that switches to units of ten thousand, and an ad
 * response into a yes or no on whether it carries every field of a download ad. All methods are
 * static and keep no state beyond the seconds-per-unit constants; every text fragment comes from
 * StringDecoder.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 格式化工具类
 *
 */
public class FormatUtils2 {

    /**
     * 格式化相对时间
     */
    public static String formatRelativeTime(String dateTime) {
        // A parse failure or any other throwable is swallowed here and falls through to returning
        // the input unchanged, as do a null parse result and a time in the future.
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US);
            Date postDate = dateFormat.parse(dateTime);

            if (postDate == null) {
                return dateTime;
            }

            long time = postDate.getTime();
            long now = System.currentTimeMillis();
            if (now < time) {
                return dateTime;
            }

            // The difference is in whole seconds and picks the first unit it stays below; for 7200
            // s, it is not below 3600 but is below 86400, so the label is 7200 / 3600 = 2 hours.
            long diff = (now - time) / 1000;
            if (diff < SECONDS_PER_MINUTE) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (diff < SECONDS_PER_HOUR) {
                return (int) (diff / SECONDS_PER_MINUTE) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (diff < SECONDS_PER_DAY) {
                return (int) (diff / SECONDS_PER_HOUR) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (diff < SECONDS_PER_MONTH) {
                return (int) (diff / SECONDS_PER_DAY) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (diff < SECONDS_PER_YEAR) {
                return (int) (diff / SECONDS_PER_MONTH) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                return (int) (diff / SECONDS_PER_YEAR) + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Throwable ignore) {

        }
        return dateTime;
    }

    private static final long SECONDS_PER_MINUTE = 60;
    private static final long SECONDS_PER_HOUR = 60 * SECONDS_PER_MINUTE;
    private static final long SECONDS_PER_DAY = 24 * SECONDS_PER_HOUR;
    private static final long SECONDS_PER_MONTH = 30 * SECONDS_PER_DAY;
    private static final long SECONDS_PER_YEAR = 365 * SECONDS_PER_DAY;

    /**
     * 是否是下载类型的广告
     */
    public static boolean isDownloadAd(NativeResponse nativeResponse) {
        // The action type must be 2, and each of the four app fields must be non-empty; any one
        // empty or null field makes the result false.
        return nativeResponse.getAdActionType() == 2 &&
                !TextUtils.isEmpty(nativeResponse.getAppVersion()) &&
                !TextUtils.isEmpty(nativeResponse.getPublisher()) &&
                !TextUtils.isEmpty(nativeResponse.getAppPermissionLink()) &&
                !TextUtils.isEmpty(nativeResponse.getAppPrivacyLink());
    }

    /**
     * Negative counts show as 0 and counts below 10000 show as is; above that, the quotient by
     * 10000 is followed by the thousands digit of the remainder when there is one, so 123456 gives
     * 12, a separator, 3, then a suffix, and 10500 gives 1, a separator, 0.
     */
    public static String formatCount(int count) {
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (count < 0) {
            builder.append(0);
        } else if (count < 10000) {
            builder.append(count);
        } else {
            builder.append(count / 10000);
            int tmp = count % 10000;
            if (tmp > 0) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(tmp / 1000);
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
    }
}
