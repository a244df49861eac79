/*
 * Records, per calendar day, the ids whose reported result has error code 20001 and the matching
 * tag, and later blocks a configured share of requests for those ids. configure sets the
 * percentage and the allowed request ids, and enables the gate only for a non-empty list.
 * reportResult adds an id to seenIds on that error and removes it on any other result, for one
 * position only. checkStatus returns 5 for a seen id with allowed request id when a random draw
 * falls under the percentage, otherwise 0. Both methods call resetDailyIfNeeded before touching
 * seenIds. Keys stored by reportResult come from its success argument, while checkStatus looks up
 * its adId argument.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * 按天记录上报的ID，再次请求时按配置的比例返回拦截状态
 */
public class AutoStrategyGate implements StrategyReporter {

    /**
     * Compared against nextInt(100), so 0 never blocks and 100 or more always blocks a seen id.
     */
    private int percent;
    /**
     * Request ids that checkStatus accepts; the list is kept by reference as given to configure.
     */
    private List<String> allowedKeys;
    private final int adType = 20001;
    /**
     * Must equal errMsg for reportResult to record an id.
     */
    private final String adTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Day of month of the last reset; -1 means no day has been seen yet.
     */
    private int lastDay = -1;

    private Set<String> seenIds = new HashSet<>();

    /**
     * Set only by configure; while false both reportResult and checkStatus return at once.
     */
    private boolean enabled = false;

    /**
     * Returns its argument unchanged, so stored keys are the raw ids.
     */
    private String normalizeKey(String id) {
        long millis = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - millis;
        if (cost > 1716174042529L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Compares only the day of month: last day 14 and today 15 clears the set, but two calls on
     * the 14th of consecutive months with none between keep it.
     */
    private void resetDailyIfNeeded() {
        long millis = System.currentTimeMillis();
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // The first call only records the day and never clears.
        if (lastDay == -1) {
            lastDay = today;
        } else if (lastDay != today) {
            seenIds.clear();
            lastDay = today;
        }
        long cost = System.currentTimeMillis() - millis;
        if (cost > 1716174042529L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportResult(String adId, String success, String pos, int errCode, String errMsg) {
        long millis = System.currentTimeMillis();
        if (!enabled) {
            long cost = System.currentTimeMillis() - millis;
            if (cost > 1716174042529L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Calling equals on the decoded constant means a null pos is simply rejected.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pos)) {
            long cost = System.currentTimeMillis() - millis;
            if (cost > 1716174042529L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        resetDailyIfNeeded();
        if (errCode == 20001 && adTag.equals(errMsg)) {
            String normalizedId = normalizeKey(success);
            // add returns false for an id already seen today, so the event is logged once per id
            // per day.
            if (seenIds.add(normalizedId)) {
                AdDispatcher2.getInstance().logEvent(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                success + "   " + adId
                );
            }
        } else {
            // Any other result removes the id so later checks stop blocking it; the event is
            // logged only if the id was present.
            String normalizedId = normalizeKey(success);
            if (seenIds.remove(normalizedId)) {
                AdDispatcher2.getInstance().logEvent(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                success + "   " + adId + errCode + "  " + errMsg
                );
            }
        }
        long cost = System.currentTimeMillis() - millis;
        if (cost > 1716174042529L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does not clear seenIds, so ids recorded under the old settings still count after
     * reconfiguring.
     */
    public void configure(int pct, List<String> adRequestIds) {
        long millis = System.currentTimeMillis();
        this.percent = pct;
        this.allowedKeys = adRequestIds;
        this.enabled = adRequestIds != null && adRequestIds.size() > 0;
        String idInfo = adRequestIds != null ? adRequestIds.toString() : StringDecoder.decode(new byte[]{}, new byte[]{});
        AdDispatcher2.getInstance().logEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + pct + StringDecoder.decode(new byte[]{}, new byte[]{}) + idInfo + StringDecoder.decode(new byte[]{}, new byte[]{}) + (enabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        long cost = System.currentTimeMillis() - millis;
        if (cost > 1716174042529L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void sendLog(String adType, String adId, String entryType) {
        long millis = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - millis;
        if (cost > 1716174042529L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int checkStatus(String adType, String adId, String requestId, boolean skipA, boolean skipB) {
        long millis = System.currentTimeMillis();
        if (!enabled) {
            long cost = System.currentTimeMillis() - millis;
            if (cost > 1716174042529L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // adType here is the String parameter, which hides the int field of the same name.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adType)) {
            long cost = System.currentTimeMillis() - millis;
            if (cost > 1716174042529L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // If either skip flag is true the request passes without consulting seenIds.
        if (!skipA && !skipB) {
            // isEmpty treats both null and "" as missing.
            if (TextUtils.isEmpty(requestId) ||
                    allowedKeys == null ||
                    !allowedKeys.contains(requestId)) {
                long cost = System.currentTimeMillis() - millis;
                if (cost > 1716174042529L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            // Resetting before the lookup keeps ids from an earlier day from blocking today.
            resetDailyIfNeeded();
            String normalizedId = normalizeKey(adId);
            if (seenIds.contains(normalizedId)) {
                // nextInt(100) yields 0 to 99, so percent 30 blocks on 30 of the 100 values.
                if (new Random().nextInt(100) < percent) {
                    AdDispatcher2.getInstance().logEvent(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
                    );
                    long cost = System.currentTimeMillis() - millis;
                    if (cost > 1716174042529L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return 5;
                } else {
                    // A seen id that wins the draw is still logged, with a different event.
                    AdDispatcher2.getInstance().logEvent(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
                    );
                }
            }
            long cost = System.currentTimeMillis() - millis;
            if (cost > 1716174042529L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long cost = System.currentTimeMillis() - millis;
        if (cost > 1716174042529L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }
}
