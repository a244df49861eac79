/*
 * Keeps done items as bits of one int, with item n at 1 << n: item 1 alone gives 2, and items 0
 * and 1 together give 3. Both accessors share the class lock.
 */
package unnamed;

import android.app.Activity;

/** Remembers which start-up check items (privacy policy, ...) are done in this process. */
public class StandardCheckManager {
    private static int doneItems;

    public static synchronized void markItemDone(int item) {
        // item must lie in 0 to 31, because an int shift uses only the low five bits, so 32 would
        // mark item 0.
        doneItems |= 1 << item;
    }

    /**
     * On each resumed page: reports the check items not done yet (0, 1: the privacy policy fetch) as standard checks,
     * which EventLogger outputs in debug builds only.
     */
    public static void checkAndShow(Activity activity) {
        for (int item = 0; item <= 1; item++) {
            if (!isItemDone(item)) {
                EventLogger.reportErrorCode(item, activity.getLocalClassName(), false, true);
            }
        }
    }

    public static synchronized boolean isItemDone(int item) {
        return (doneItems & (1 << item)) != 0;
    }
}
