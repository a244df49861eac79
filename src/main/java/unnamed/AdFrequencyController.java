/*
 * Decides whether an ad placement may be shown, using frequency rules that arrive as a JSON array
 * and are cached in MMKV. Rules come either from updateRules, which parses them at once and writes
 * the JSON to storage in the background, or lazily from storage the first time canShow needs them.
 * Parsing keeps only rules whose user groups match the current device and indexes them by
 * placement in the shared rules map. canShow then compares the days since the user's first launch
 * and a counter from FeatureCache against the matched rule's day and count limits.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdFrequencyController {

    private static final String placeholderKey =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
    /**
     * Storage key under which persist writes the raw rule JSON and getRules reads it back.
     */
    private static final String cacheKey =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
    private static final String cacheKeyPrefix =
            StringDecoder.decode(new byte[]{},
                    new byte[]{})
                    + AdFrequencyController.class.getSimpleName();

    /**
     * Placement-to-rule map; stays null until a parse with a non-empty device ID produces a
     * non-null list.
     */
    private Map<String, FrequencyRule> rules = null;
    /**
     * MMKV instance that holds the cached rule JSON between app runs.
     */
    private final MMKV storage = MmkvManager.getInstance().getMmkv(
            StringDecoder.decode(new byte[]{},
                    new byte[]{}));

    private AdFrequencyController() {
    }

    /**
     * Runs on the TaskExecutor thread from updateRules; a failed write is dropped, so the
     * in-memory rules stay in effect for this run but the next run may load older JSON.
     */
    private void persist(String json) {
        try {
            storage.encode(cacheKey, json);
        } catch (Exception e) {
            // Ignore
        }
    }

    public static AdFrequencyController getInstance() {
        return Holder.getInstance();
    }

    /**
     * Loads rules from storage only while the map is null, so when parsing keeps returning early,
     * each call reads storage again.
     */
    private Map<String, FrequencyRule> getRules() {
        if (rules == null) {
            parseRules(storage.decodeString(cacheKey, ""));
        }
        return rules;
    }

    /**
     * When the device ID is empty, rules are left untouched, which makes canShow report false
     * until an ID is available.
     */
    private void parseRules(String json) {
        String deviceId = DeviceInfoCollector.getDeviceId(AppUtils3.getApplication());
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }

        if (json != null) {
            try {
                List<FrequencyRule> list = JSON.parseArray(json, FrequencyRule.class);
                if (list != null) {
                    // A fresh map replaces the old one, so a successful update discards rules from
                    // earlier JSON.
                    rules = new HashMap<>();
                    for (FrequencyRule rule : list) {
                        // 判断命中分组
                        String[] userGroups = rule.getUserGroups();
                        // A rule with a null userGroup makes this loop throw; the catch below ends
                        // parsing with only the rules added so far.
                        for (String userGroup : userGroups) {
                            if (SignatureCodec.matchesCurrentDigit(userGroup)) {
                                // Later rules for the same placement overwrite earlier ones, and a
                                // rule that matches several groups is simply put again.
                                rules.put(rule.adPlacement, rule);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // ignore
            }
        }

    }

    /**
     * 判断该广告点位是否可以展示
     */
    public boolean canShow(String adPlacement) {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String prefix = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String tag = adPlacement + prefix;

        // Every path that finds no usable rule returns false, so showing an ad requires a matching
        // rule.
        Map<String, FrequencyRule> rules = getRules();
        if (rules == null) {
            String log = adPlacement + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String log1 = adPlacement + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});

            return false;
        }
        if (rules.isEmpty()) {
            String log = adPlacement + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String log1 = adPlacement + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});

            return false;
        }
        if (rules.containsKey(adPlacement)) {
            FrequencyRule rule = rules.get(adPlacement);
            if (rule != null) {
                String log = adPlacement + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String dayAndTimes = rule.dayAndTimes;
                try {

                    // The first part of dayAndTimes is the day window and the second is the show
                    // limit; a missing part, a non-number or a null string lands in the catch and
                    // returns false.
                    String[] split = dayAndTimes.split(StringDecoder.decode(new byte[]{},
                            new byte[]{}));

                    int days = Integer.parseInt(split[0]);
                    int times = Integer.parseInt(split[1]);

                    String log1 = adPlacement + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + days;
                    String log2 = adPlacement + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + times;

                    UserInfo3 userInfo = ComponentManager.Holder.getInstance().getUserProvider().getUserInfo();
                    // With no user info, the current time is used as the start point.
                    long firstTimeMills =
                            userInfo != null ? userInfo.firstLaunchTime : System.currentTimeMillis();
                    long betweenDays =
                            DateUtils2.daysBetweenIgnoringTime(firstTimeMills,
                                    System.currentTimeMillis());

                    String log3 = adPlacement + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + betweenDays
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{});

                    // The day window is exclusive: with days = 3, a user whose betweenDays is 0, 1
                    // or 2 can qualify, and one at 3 cannot.
                    if (betweenDays < days) {
                        String log4 = adPlacement + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + betweenDays;
                        String log5;
                        // A times value of -1 means no count limit, so only the day window
                        // decides.
                        if (times == -1) {
                            log5 = adPlacement + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + times;
                            String log6 = adPlacement + StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});

                            return true;
                        } else {
                            long counter = FeatureCache.getCounter();

                            log5 = adPlacement + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + counter
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{});

                            // The limit is inclusive: with times = 3, a counter of 3 still returns
                            // true and only 4 or more returns false.
                            if (counter <= times) {
                                String log6 = adPlacement + StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + times;
                                String log7 = adPlacement + StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{});

                                return true;
                            } else {
                                String log6 = adPlacement + StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + betweenDays;
                                String log7 = adPlacement + StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{});

                                return false;
                            }
                        }
                    } else {
                        String log4 = adPlacement + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + betweenDays;
                        String log5 = adPlacement + StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});

                        return false;
                    }
                } catch (Exception e) {
                    String log3 = adPlacement + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + e.toString();
                    String log4 = adPlacement + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});

                    return false;
                }
            } else {
                String log2 = adPlacement + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String log3 = adPlacement + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});

                return false;
            }
        } else {
            String log1 = adPlacement + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String log2 = adPlacement + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});

            return false;
        }
    }

    /**
     * Empty or null JSON is ignored, which keeps the current rules. Parsing runs before the
     * background write, so canShow sees the new rules at once.
     */
    public void updateRules(String json) {
        if (!TextUtils.isEmpty(json)) {
            parseRules(json);

            TaskExecutor.getInstance().execute(() -> persist(json));
        }
    }

    /**
     * 用户组使用分组枚举值
     */
    public static class FrequencyRule {
        @JSONField(name = "userGroup")
        public String userGroup;

        @JSONField(name = "adPlacement")
        public String adPlacement;

        /*
        3-3 (天-次)
        0-1 (天-次)
        -1：不限
         */
        @JSONField(name = "dayAndTimes")
        public String dayAndTimes;

        /**
         * Splits the comma-style group list into the values that parseRules checks against
         * SignatureCodec; returns null when no group is set.
         */
        public String[] getUserGroups() {
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
    }

    /**
     * The single controller is created when Holder is first loaded, which happens on the first
     * getInstance call.
     */
    public static final class Holder {
        private final static AdFrequencyController instance = new AdFrequencyController();

        private Holder() {
        }

        public static AdFrequencyController getInstance() {
            return instance;
        }
    }

}
