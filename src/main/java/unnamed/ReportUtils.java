/*
 * Static helpers for analytics reporting: two selectors that pick one of two ints depending on
 * whether a mode is 0 or 2, manufacturer-name normalization, JSON merge and copy helpers, and
 * methods that build app and device property objects for AnalyticsManager. reportAppInfo hands its
 * object to sendNow, while reportDeviceInfo and sendReport pass theirs to mergeStore. JSON
 * failures are printed or silently ignored rather than thrown to callers.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报相关
 */
public class ReportUtils {


    /**
     * Returns defaultValue when mode is 0 or 2 and alternative otherwise; (2, 10, 20) gives 10 and
     * (1, 10, 20) gives 20.
     */
    public static int selectIfNotZeroOrTwo(int mode, int defaultValue, int alternative) {
        int result;
        long time = System.currentTimeMillis();
        if (mode == 0 || mode == 2) {
            result = defaultValue;
        } else {
            result = alternative;
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1716174042828l) {
            System.out.println("" + time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same test with the branches swapped: (2, 10, 20) gives 20 and (1, 10, 20) gives 10.
     */
    public static int selectIfZeroOrTwo(int mode, int defaultValue, int alternative) {
        int result;
        long time = System.currentTimeMillis();
        if (mode == 0 || mode == 2) {
            result = alternative;
        } else {
            result = defaultValue;
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1716174042828l) {
            System.out.println("" + time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取标准化厂商名称
     *
     * @return 标准化的厂商名称字符串
     */
    public static String getNormalizedManufacturer() {
        long time = System.currentTimeMillis();
        String maker = Build.MANUFACTURER;
        // A null manufacturer is replaced by a decoded fallback; otherwise surrounding whitespace
        // is trimmed before matching.
        if (maker == null) {
            maker = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            maker = maker.trim();
        }
        try {
            // The checks run in order and the first case-insensitive match wins; a name matching
            // none is returned trimmed but unchanged, and an exception keeps the value reached so
            // far.
            if (!TextUtils.isEmpty(maker)) {
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(maker)) {
                    maker = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(maker)) {
                    maker = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(maker)) {
                    maker = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        } catch (Exception ignored) {
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1716174042828l) {
            System.out.println("" + time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return maker;
    }

    /**
     * 合并两个 JSON 对象（忽略键名大小写）
     *
     * @param srcJson  源JSON对象
     * @param destJson 目标JSON对象（合并结果会直接修改此对象）
     */
    public static void mergeJsonIgnoreCase(JSONObject srcJson, JSONObject destJson) {
        long time = System.currentTimeMillis();
        // A null srcJson throws at keys() and is swallowed, leaving destJson untouched; an
        // exception partway through leaves destJson with only part of the source keys.
        try {
            // 遍历源JSON的所有键
            Iterator<String> srcKeys = srcJson.keys();
            // Example: src {"Name":1} into dest {"name":0,"age":2} leaves dest {"age":2,"Name":1},
            // keeping the source key's casing.
            while (srcKeys.hasNext()) {
                String srcKey = srcKeys.next();

                // 遍历目标JSON的键，检查是否存在忽略大小写的重复键
                Iterator<String> destKeys = destJson.keys();
                while (destKeys.hasNext()) {
                    String destKey = destKeys.next();
                    // 忽略大小写比较键名
                    if (!TextUtils.isEmpty(srcKey) && srcKey.toLowerCase().equals(destKey.toLowerCase())) {
                        // Keys match after toLowerCase; an empty source key removes nothing, and
                        // only the first matching destination key is removed, so another casing of
                        // the same key stays.
                        destJson.remove(destKey); // 移除目标中的重复键
                        // Breaking right after remove keeps the destination key iterator from
                        // being advanced after its object changed.
                        break; // 已找到重复键，退出内层循环
                    }
                }

                // 添加源键值对到目标JSON
                destJson.put(srcKey, srcJson.get(srcKey));
            }
        } catch (Exception e) {
            // 忽略异常
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1716174042828l) {
            System.out.println("" + time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报App的相关数据
     */
    public static void reportAppInfo() {
        long time = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getChannelCode());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getDeviceKey());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppName());
            // sendNow sits inside the try, so if any put throws JSONException nothing is sent.
            AnalyticsManager.getInstance().sendNow(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1716174042828l) {
            System.out.println("" + time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报设备相关信息
     * <p>
     * 本方法用于收集并上报渠道号、设备标识、应用版本号以及安卓系统版本等信息。
     */
    public static void reportDeviceInfo() {
        long time = System.currentTimeMillis();
        JSONObject deviceInfo = new JSONObject();
        try {

            // Channel code and device key are each written under two separately decoded keys.
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getChannelCode());
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getChannelCode());

            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getDeviceKey());
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getDeviceKey());

            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppVersionCode());
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // mergeStore is outside the try, so after a JSONException the partly filled object is
        // still merged.
        AnalyticsManager.getInstance().mergeStore(deviceInfo);
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1716174042828l) {
            System.out.println("" + time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将数据合并到上报数据中
     *
     * @param data JSONObject对象，包含需要合并的数据
     */
    public static void sendReport(JSONObject data) {
        long time = System.currentTimeMillis();
        // Unlike reportAppInfo, the data goes to mergeStore rather than sendNow, with no null
        // check here.
        AnalyticsManager.getInstance().mergeStore(data);
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1716174042828l) {
            System.out.println("" + time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 复制JSON对象内容
     *
     * @param src  源JSON对象，如果为null则直接返回
     * @param dest 目标JSON对象，将复制源JSON的内容
     */
    public static void copyJsonObject(JSONObject src, JSONObject dest) {
        long time = System.currentTimeMillis();
        // 检查源对象是否为null，如果为null则直接返回
        if (src == null) {
            // Reached only for a null src; dest is left as it was.
            long time2 = System.currentTimeMillis() - time;
            if (time2 > 1716174042828l) {
                System.out.println("" + time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        try {
            Iterator<String> iterator = src.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object value = src.get(key);
                // Dest keys with exactly the same name are overwritten, matched case-sensitively
                // unlike mergeJsonIgnoreCase, and values are stored as returned by get with no
                // deep copy made here.
                dest.put(key, value);
            }
        } catch (Exception e) {
        }
        // Also reached after a swallowed failure, in which case dest may hold only part of src's
        // keys.
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1716174042828l) {
            System.out.println("" + time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
