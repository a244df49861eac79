/*
 * Parses a fixed JSON configuration into a BottomAdPoolConfig and hands it synchronously to a
 * callback, timing the work.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolLoader {

    /**
     * Decoded once per instance, so every call parses the same text.
     */
    private final String configJson = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    public void loadBottomAdPool(ResultCallback3<BottomAdPoolConfig> listener) {
        long start = System.currentTimeMillis();
        BottomAdPoolConfig config = JSON.parseObject(configJson, BottomAdPoolConfig.class);
        // A null listener is allowed; the config is still parsed, then dropped.
        if (listener != null) {
            listener.onSuccess(config);
        }
        // The measured span includes the listener's own work.
        long end = System.currentTimeMillis();
        if (end - start > 1716174042578L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
