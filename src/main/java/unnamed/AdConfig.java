/*
 * Holds one ad placement's settings as public fields that callers may change. It also decides
 * whether the placement is enabled: a non-null enabledOverride wins over the plain enabled flag.
 * StatusCodes groups response codes as int constants.
 */
package unnamed;

import java.util.List;

public class AdConfig {
    public int priority;
    public boolean enabled = true;
    public Boolean enabledOverride;     // 覆写配置（优先级最高）
    public long delayMillis;
    public boolean preload;
    public int maxCount;
    public boolean reportEnabled;
    public ExtraInfo config;
    public String placementId;
    public String sourceName;
    /**
     * Starts at 1 rather than 0, just as enabled starts at true, when nothing assigns these
     * fields.
     */
    public int weight = 1;
    public List<String> tags;

    /**
     * Returns enabledOverride when it is set, otherwise enabled. For example, enabled=true with
     * enabledOverride=FALSE gives false, and a null override with enabled=false gives false. The
     * elapsed-time checks only print and never change the result.
     */
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        if (enabledOverride != null) {
            boolean booleanValue = enabledOverride;
            long calcAndPrintDebugTime = System.currentTimeMillis() - currentTimeMillis;
            if (calcAndPrintDebugTime > 1716174042737L) {
                System.out.println(calcAndPrintDebugTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return booleanValue;
        }
        boolean z = enabled;
        long calcAndPrintDebugTime2 = System.currentTimeMillis() - currentTimeMillis;
        if (calcAndPrintDebugTime2 > 1716174042737L) {
            System.out.println(calcAndPrintDebugTime2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    // 响应码
    public interface StatusCodes {
        int ERROR_NETWORK = -2;   // 网络异常
        int ERROR_UNKNOWN = -1;  // 未知错误
        int SUCCESS = 200;   // 成功
        int SERVER_ERROR = 500;   // 服务器错误
    }
}
