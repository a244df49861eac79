/*
 * Always returns true; the default is fixed in code, not read from any setting.
 */
package unnamed;

/**
 * 上报的默认设置：上报数据默认按支持上报处理。
 */
public class ReportConfig {

    public static boolean isEnabledByDefault() {
        return true;
    }
}
