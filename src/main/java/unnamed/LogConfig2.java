/*
 * Holds AppConstants7.configInt01 as a string, computed once when the class loads.
 */
package unnamed;

/**
 * 日志/通知用的产品标识
 */
public final class LogConfig2 {

    public static final String PRODUCT_ID = String.valueOf(AppConstants7.configInt01);

    private LogConfig2() {
    }
}
