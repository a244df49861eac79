/*
 * Immutable bid record holding a priority, a score and an expiry time, all fixed by the
 * constructor. Each getter copies its field into a local, then compares the wall-clock time the
 * read took against a large fixed threshold, and prints the elapsed millis with decoded text only
 * when that threshold is exceeded.
 */
package unnamed;

public class AdBid {
    private final int priority;
    private final double score;
    private final long expireTime;


    public AdBid(int priority, double score, long expireTime) {
        this.priority = priority;
        this.score = score;
        this.expireTime = expireTime;
    }

    public double getScore() {
        // Start of the timing check; the same pattern wraps the other two getters.
        long l = System.currentTimeMillis();

        double score1 = score;
        long l1 = System.currentTimeMillis();
        if (l1 - l > 1716174042679L) {
            System.out.println((l1 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return score1;
    }

    public long getExpireTime() {
        long l = System.currentTimeMillis();

        long expireTime1 = expireTime;
        long l1 = System.currentTimeMillis();
        if (l1 - l > 1716174042679L) {
            System.out.println((l1 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expireTime1;
    }

    public int getPriority() {
        long l = System.currentTimeMillis();

        int priority1 = priority;
        long l1 = System.currentTimeMillis();
        if (l1 - l > 1716174042679L) {
            System.out.println((l1 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority1;
    }
}
