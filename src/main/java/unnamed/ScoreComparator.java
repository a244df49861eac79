/*
 * Orders CacheEntry2 values by their loader's eCPM, highest first, through a raw Comparator.
 */
package unnamed;

import java.util.Comparator;

public class ScoreComparator implements Comparator {
    /**
     * Both arguments are cast to CacheEntry2, so any other type throws ClassCastException.
     */
    @Override
    public int compare(Object o1, Object o2) {
        long startTime = System.currentTimeMillis();
        int cpm = compareByScore((CacheEntry2) o1, (CacheEntry2) o2);
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1716174042391L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cpm;
    }

    // Sorts in descending order of the loader's score.
    public int compareByScore(CacheEntry2 e1, CacheEntry2 e2) {
        long startTime = System.currentTimeMillis();
        // Swapping the arguments to Double.compare gives the descending order: eCPMs 2.5 and 4.0
        // give compare(4.0, 2.5) = 1, so the 4.0 entry sorts first; NaN counts as greater than
        // every number, so such entries come first as well.
        double d1 = e1.loader.getEcpm();
        double d2 = e2.loader.getEcpm();
        int cpm = Double.compare(d2, d1);
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1716174042391L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cpm;
    }
}
