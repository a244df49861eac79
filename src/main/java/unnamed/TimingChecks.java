/*
 * Stateless static checks: both StateChecks methods return false on every call, so every caller
 * always takes its not-holding branch.
 */
package unnamed;

/**
 * AdRequestSender's checks on the device report: while a check does not hold, the report carries the
 * field (SIM state; the selected address), as its sibling ReportRequest always does. Nothing sets a
 * state that holds.
 */
public final class TimingChecks {
    public static final class StateChecks {
        public static boolean isInRangeState() {
            return false;
        }

        public static boolean isAllowedState() {
            return false;
        }
    }
}
