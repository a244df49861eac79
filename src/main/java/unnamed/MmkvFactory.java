/*
 * Returns the MMKV store for an instance name by delegating to ProcessMmkv.getMmkv and timing the
 * call.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * 工厂类，返回 MMKV 对象
 */
public class MmkvFactory {

    public static MMKV getMmkv(String instanceName) {
        long startTime = System.currentTimeMillis();
        MMKV mmkv = ProcessMmkv.getMmkv(instanceName);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042709L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mmkv;
    }
}
