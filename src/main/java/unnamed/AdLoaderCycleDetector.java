/*
 * Looks for a loop in a chain of AdLoader objects linked through getNextLoader, moving one pointer
 * one link per round and another two links. When they meet, it returns a two-element array holding
 * a loader and the loader it links to inside the loop. A null entry, a missing next loader, or a
 * chain that reaches null yields null.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderCycleDetector {

    // Slow/fast pointer walk over the chain of next loaders to find a loop.
    public static AdLoader[] findCycle(AdLoader entry) {
        long startTime = System.currentTimeMillis();
        if (entry == null || entry.getNextLoader() == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174042835L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // previous stays one link behind slow, so previous.getNextLoader() is slow after every
        // step; this makes both returned pairs an actual link of the loop.
        AdLoader previous = entry;
        AdLoader slow = entry.getNextLoader();
        AdLoader fast = entry.getNextLoader().getNextLoader();

        while (fast != null && fast.getNextLoader() != null) {
            if (fast.getNextLoader() == slow || fast == slow) {
                if (fast.getNextLoader() == slow) {
                    // Example: A->B->A starts with slow B and fast A, A's next is B, so {A, B}
                    // comes back; A->B->C->B gives slow B, fast C and returns {C, B}.
                    AdLoader[] cycle = new AdLoader[]{fast, slow};
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1716174042835L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return cycle;
                } else {
                    AdLoader[] cycle = new AdLoader[] { previous, slow };
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1716174042835L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return cycle;
                }
            }
            previous = slow;
            slow = slow.getNextLoader();
            fast = fast.getNextLoader().getNextLoader();
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174042835L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
