/*
 * Volley retry policy that keeps DefaultRetryPolicy's timeout growth and retry counting and adds a
 * debug log of the retry count after each retry allowed to proceed.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;

/**
 * 带日志记录的重试策略类，继承自DefaultRetryPolicy
 * 在重试处理后会打印调试日志信息
 */
public class LoggingRetryPolicy extends DefaultRetryPolicy {

    /**
     * 构造函数，初始化日志重试策略
     */
    public LoggingRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }

    /**
     * 先交给父类处理重试，再打印调试日志
     *
     * @param volleyError 当前请求产生的错误
     * @throws com.android.volley.VolleyError 父类处理时抛出的错误
     */
    @Override
    public void retry(VolleyError volleyError) throws VolleyError {
        long time = System.currentTimeMillis();
        // Volley's retry raises the count and timeout, then rethrows once attempts run out, so the
        // log runs only when another attempt remains; with maxNumRetries 1 the first call logs 1,
        // the second throws.
        super.retry(volleyError);
        DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getCurrentRetryCount());
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1716174042399l) {
            System.out.println("" + time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
