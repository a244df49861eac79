/*
 * Generates identifiers. generateUniqueId returns the MD5 hex of the Android ID joined with a
 * random UUID, wall-clock milliseconds and elapsed-realtime nanoseconds. generateRandomCode
 * returns a random nine-digit integer.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Random;
import java.util.UUID;

/**
 * 唯一id生成器
 */
public final class UniqueIdUtil {

    public static String generateUniqueId() {
        long used = System.currentTimeMillis();
        String androidId = "";
        try {
            // Any failure here leaves the Android ID empty, and the UUID and clock values still
            // make the hashed input differ on every call.
            androidId = DeviceInfo.getAndroidId(ModuleManager.getModule(AppComponent.class).getApplication());
        } catch (Exception e) {
        }
        String uniqueId = Md5Utils.md5Hex(androidId + UUID.randomUUID().toString() + System.currentTimeMillis() + SystemClock.elapsedRealtimeNanos());
        used = System.currentTimeMillis() - used;
        if (used > 1716174043383L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return uniqueId;
    }

    /**
     * 随机生成100000000-999999998的整数
     *
     * @return 100000000-999999998
     */
    public static int generateRandomCode() {
        long used = System.currentTimeMillis();
        // Each call seeds a new Random from nanoTime rather than sharing one generator.
        Random random = new Random(System.nanoTime());
        // nextInt(899999999) returns 0 to 899999998, so adding 100000000 gives 100000000 to
        // 999999998.
        int code = random.nextInt(899999999) + 100000000;
        used = System.currentTimeMillis() - used;
        if (used > 1716174043383L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

}
