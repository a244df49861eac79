package unnamed;

/**
 * A count kept per day (stored as JSON by LocalStatsStore): today's count, the count of all days,
 * and when it last went up.
 */
public class DailyCounter {
    /** today's count */
    public int li1llI1ll;
    /** the count of all days */
    public int illIIl;
    /** when it last went up (ms) */
    public long lIii1i;
}
