/*
 * An eagerly created singleton whose shouldSkipCheck returns false on every call as written, so
 * callers always run the check.
 */
package unnamed;

/** Whether AccountStatusManager skips the account-restriction check: it never does unless configured otherwise. */
public class AccountCheckConfig {
    private static final AccountCheckConfig instance = new AccountCheckConfig();

    public static AccountCheckConfig getInstance() {
        return instance;
    }

    public boolean shouldSkipCheck() {
        return false;
    }
}
