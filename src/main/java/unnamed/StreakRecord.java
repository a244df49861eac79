/*
 * Public fields with no logic; the boxed Integer states stay null until set.
 */
package unnamed;

/**
 * One rule of the check-in streak (parsed from JSON by CheckInStreak): for device ids ending in
 * {@link #suffix}, the state moves from {@link #fromState} to {@link #toState}.
 */
public class StreakRecord {
    public String suffix;
    public Integer fromState;
    public Integer toState;
}
