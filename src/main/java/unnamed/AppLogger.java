/*
 * Static facade in which every method forwards unchanged to the LogHelper method of the same name.
 * Whether a message is shown or filtered is therefore decided entirely in LogHelper. The private
 * constructor blocks instantiation.
 */
package unnamed;

/**
 * 日志，即 {@link LogHelper}
 */
public class AppLogger {

    private AppLogger() {
    }

    public static boolean isDebugEnabled() {
        return LogHelper.isDebugEnabled();
    }

    public static void logDebugWithTag(String tag, String message) {
        LogHelper.logDebugWithTag(tag, message);
    }

    public static void logErrorMessage(String message) {
        LogHelper.logErrorMessage(message);
    }

    /**
     * logException and logThrowable both take a Throwable but call different LogHelper methods;
     * any difference in output comes from LogHelper.
     */
    public static void logException(Throwable throwable) {
        LogHelper.logException(throwable);
    }

    public static void logMessage(String message) {
        LogHelper.logMessage(message);
    }

    public static void logThrowable(Throwable throwable) {
        LogHelper.logThrowable(throwable);
    }
}
