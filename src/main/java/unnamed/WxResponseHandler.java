/*
 * Takes an ad config and an OpenSDK BaseResp but reads neither. Calling it only runs the
 * elapsed-time print check and returns.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class WxResponseHandler {
    public static void handleResponse(AdConfig2 adConfig, BaseResp baseResp) {
        long currentTimeMillis = System.currentTimeMillis();
        long calcAndPrintDebugTime = System.currentTimeMillis() - currentTimeMillis;
        if (calcAndPrintDebugTime > 1716174043343L) {
            System.out.println(calcAndPrintDebugTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
