/*
 * Decrypts the values of a flat JSON object and reshapes them, either into a map of fixed
 * four-item string lists or, in debug builds only, into a nested JSON object that is logged. Both
 * public entry points walk the object's keys and send each non-empty string value through decrypt,
 * which uses the single key held in decryptKey. Each method times itself and prints the elapsed
 * time with a decoded suffix only when it exceeds the shared threshold constant.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EncryptedJsonParser {
    /**
     * Decoded once during class initialization and shared by every decrypt call.
     */
    private static final String decryptKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 解析 JSON 字符串为 Map<String, List<String>>
     *
     * @param json 要解析的 JSON 字符串
     * @return 解析后的 Map
     */
    public static Map<String, List<String>> parseJsonToMap(String json) {
        long start = System.currentTimeMillis();
        // 创建一个 Map 用于存储解析后的数据
        Map<String, List<String>> resultMap = new HashMap<>();
        // 检查 JSON 字符串是否为空
        if (TextUtils.isEmpty(json)) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174042525L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return resultMap;
        }
        // A malformed document or a value that fails to parse stops the loop, but keys already
        // stored stay in the returned map, so the result can be partial rather than empty.
        try {
            // 创建 JSONObject 对象
            JSONObject jsonObject = new JSONObject(json);
            // 遍历 JSON 对象的所有键
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                // 获取当前键
                String key = keys.next();
                // 获取当前键对应的值
                String encryptedValue = jsonObject.optString(key);
                // 创建一个 List 用于存储列表项
                List<String> valueList = new ArrayList<>();
                // Every visited key is stored, even when its value is missing or decrypts to
                // nothing; such keys map to an empty list, so {"a":""} gives {a=[]}.
                if (!TextUtils.isEmpty(encryptedValue)) {
                    // 解密值
                    String decryptedValue = decrypt(encryptedValue);
                    if (!TextUtils.isEmpty(decryptedValue)) {
                        // 解析字段列表
                        List<String> parsedValues = parseFieldList(decryptedValue);
                        // 将解析后的值添加到 List 中
                        valueList.addAll(parsedValues);
                    }
                }
                // 将键和 List 添加到结果 Map 中
                resultMap.put(key, valueList);
            }
        } catch (JSONException e) {
            // 打印异常堆栈信息
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174042525L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 返回解析后的 Map
        return resultMap;
    }

    public static void reportConfig(String jsonString) {
        long start = System.currentTimeMillis();
        // Outside debug builds nothing is parsed or logged; only the timing check runs.
        if (AppSdk.isDebugBuild()) {
            if (TextUtils.isEmpty(jsonString)) {
                DebugLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - start;
                if (duration > 1716174042525L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            JSONObject jsonObject;
            try {
                // 创建 JSONObject 对象
                jsonObject = new JSONObject(jsonString);
                // 遍历 JSON 对象的所有键
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    // 获取当前键
                    String key = keys.next();
                    // 获取当前键对应的值
                    String encryptedValue = jsonObject.optString(key);
                    if (!TextUtils.isEmpty(encryptedValue)) {
                        // 解密值
                        String decryptedValue = decrypt(encryptedValue);
                        // Overwrites the encrypted string under the same key with the decrypted
                        // object, so the logged JSON shows nested objects; a decrypted value that
                        // is not a JSON object throws and sends control to the catch below.
                        jsonObject.put(key, new JSONObject(decryptedValue));
                    }
                }
            } catch (JSONException e) {
                // 打印异常堆栈信息
                e.printStackTrace();
                // After any failure the log shows an empty object instead of partially decrypted
                // data.
                jsonObject = new JSONObject();
            }
            String json = jsonObject.toString();
            DebugLog.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174042525L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 解析字段列表
     *
     * @param decryptedValue 解密后的值
     * @return 解析后的字段列表
     */
    private static List<String> parseFieldList(String decryptedValue) {
        long start = System.currentTimeMillis();
        // Stays empty when decryptedValue is not a JSON object, because the exception is thrown
        // before any add.
        List<String> fieldList = new ArrayList<>();
        try {
            // 创建 JSONObject 对象
            JSONObject jsonObject = new JSONObject(decryptedValue);
            // 获取字段值，如果字段不存在则默认为空字符串
            String field1 = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String field2 = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String field3 = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String field4 = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            // 将字段值添加到 List 中
            fieldList.add(field1);
            fieldList.add(field2);
            fieldList.add(field3);
            fieldList.add(field4);
        } catch (JSONException e) {
            // 打印异常堆栈信息
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174042525L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 返回字段列表
        return fieldList;
    }

    /**
     * 用私钥解密字符串
     *
     * @param encryptedString 加密后的字符串
     * @return 解密后的字符串
     */
    public static String decrypt(String encryptedString) {
        long start = System.currentTimeMillis();
        // Delegates to ConvertR.decryptByPrivate with the shared decryptKey; parseJsonToMap checks
        // the result only for emptiness, while reportConfig parses it directly as a JSON object.
        String data = ConvertR.decryptByPrivate(encryptedString, decryptKey);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174042525L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }
}
