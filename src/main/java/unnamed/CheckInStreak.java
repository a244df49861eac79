/*
 * Decides whether a stored state transition holds for this device, and can record today's check-in
 * first. checkIn reads four preference values and picks the JSON record whose suffix matches the
 * device ID's last character. It then computes a day value from today and the last sign date and
 * passes that day and the streak count to isValidTransition. When isCheckIn is true, the day and
 * count are written back and committed before the transition is judged. Any missing value,
 * unmatched record, -1 day value or exception yields false.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 签到连续性检查工具类
 * 根据保存的签到记录判断状态，并可更新连续签到天数
 */
public class CheckInStreak {
    public static final String CHECKIN_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    /**
     * 检查签到状态，需要时更新连续签到天数
     * @param isCheckIn 为 true 时更新保存的签到日与连续签到天数
     * @return 状态转换是否有效
     */
    public static boolean checkIn(boolean isCheckIn) {
        // Preferences are reopened from the application context on every call.
        PrefsHelper prefs = PrefsHelper.openPrefsThird(AppUtils3.getApplication());

        //上次签到日
        int lastSignDay = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        //连续签到天数
        int checkInCount = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        //上次签到日期
        String lastSignDate = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        //签到记录
        String checkInRecords = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

        StringDecoder.decode(new byte[]{}, new byte[]{});

        String record = StringDecoder.decode(new byte[]{}, new byte[]{}) + lastSignDay +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + checkInCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + lastSignDate;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String property = StringDecoder.decode(new byte[]{}, new byte[]{}) + checkInRecords;

        // All four stored values must be present. Otherwise nothing is written and the result is
        // false, even when isCheckIn is true.
        if (TextUtils.isEmpty(lastSignDate) || lastSignDay == -1 || checkInCount == -1 || TextUtils.isEmpty(checkInRecords)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }

        try {
            // Malformed JSON throws here and is turned into false by the catch below.
            List<StreakRecord> records = JSON.parseArray(checkInRecords, StreakRecord.class);

            if (records == null) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }

            String deviceId = DeviceInfoCollector.getDeviceId(AppUtils3.getApplication());

            // This guard also keeps substring below from throwing on an empty ID, where length() -
            // 1 would be -1.
            if (TextUtils.isEmpty(deviceId)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }

            // Only the final character selects a record; for example, an ID ending in 7 matches a
            // record whose suffix is "7".
            String lastChar = deviceId.substring(deviceId.length() - 1);
            Integer fromState = null;
            Integer toState = null;

            // The first matching record wins and later ones with the same suffix are ignored. With
            // no match, both states stay null.
            for (StreakRecord item : records) {
                if (lastChar.equals(item.suffix)) {
                    fromState = item.fromState;
                    toState = item.toState;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String property1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.suffix +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + fromState +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + toState;
                    break;
                }
            }

            // Both must be non-null, because isValidTransition takes primitive ints and unboxing
            // null would throw.
            if (fromState != null && toState != null) {
                String currentDay = DateUtils3.formatDate(new Date());
                // Holds daysBetween(currentDay, lastSignDate). A result of -1 is treated as
                // failure just below.
                int currentDayOfWeek = DateUtils3.daysBetween(currentDay, lastSignDate);

                StringDecoder.decode(new byte[]{}, new byte[]{});
                String property2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentDay +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + lastSignDate +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + currentDayOfWeek;

                if (currentDayOfWeek == -1) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return false;
                }
                if (isCheckIn) {
                    // The streak continues only when the stored day equals this value plus one.
                    // For example, stored day 3 with value 2 raises the count from 4 to 5. Stored
                    // day 3 with value 5 stores day 6 and resets the count to 1.
                    if (lastSignDay == currentDayOfWeek + 1) {
                        checkInCount++;
                    } else {
                        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), currentDayOfWeek + 1);
                        // The local copy is updated too, so the validity check below sees the new
                        // day rather than the stale stored one.
                        lastSignDay = currentDayOfWeek + 1;
                        checkInCount = 1;
                    }
                    // The count is written in both branches, while the day is written only when
                    // the streak restarts.
                    prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), checkInCount);
                    // Changes are committed before validity is judged, so they persist whatever
                    // the result.
                    prefs.commit2();
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String property3 = StringDecoder.decode(new byte[]{}, new byte[]{}) + checkInCount +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + lastSignDay;
                }
                
                // When isCheckIn is false, the stored day and count are judged unchanged.
                boolean isValid = isValidTransition(fromState, toState, lastSignDay, checkInCount);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String property4 = StringDecoder.decode(new byte[]{}, new byte[]{}) + isValid;
                return isValid;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    
    /**
     * 检查签到状态转换是否有效
     * @param fromState 起始状态
     * @param toState 目标状态
     * @param dayOfWeek 上次签到日
     * @param checkInCount 连续签到次数
     * @return 状态转换是否有效
     */
    public static boolean isValidTransition(int fromState, int toState, int dayOfWeek, int checkInCount) {
        // fromState sets the condition on dayOfWeek: 0 means above 1, 1 means exactly 1 and 2
        // means no condition. toState sets the same three kinds of condition on checkInCount, and
        // both must hold. For example, (1, 0) with day 1 and count 3 is true, but with count 1 it
        // is false.
        if (fromState == 0 && toState == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return dayOfWeek > 1 && checkInCount > 1;
        } else if (fromState == 0 && toState == 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return dayOfWeek > 1 && checkInCount == 1;
        } else if (fromState == 0 && toState == 2) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return dayOfWeek > 1;
        } else if (fromState == 1 && toState == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return dayOfWeek == 1 && checkInCount > 1;
        } else if (fromState == 1 && toState == 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return dayOfWeek == 1 && checkInCount == 1;
        } else if (fromState == 1 && toState == 2) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return dayOfWeek == 1;
        } else if (fromState == 2 && toState == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return checkInCount > 1;
        } else if (fromState == 2 && toState == 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return checkInCount == 1;
        } else if (fromState == 2 && toState == 2) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // With both states 2 the result is true for any day and count.
            return true;
        }
        // Any state value outside 0 to 2 gives false.
        return false;
    }
}
