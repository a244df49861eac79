/*
 * Adds an encrypted secret field and a signature field to a JSON request object. addSignature gets
 * the secret from getSecretKey, which encrypts the module-provided secret once and caches it. It
 * gets the signature from computeSignature, which keys a Mac with the app id over a source string
 * built from fields of the same JSON object. Both fields are written only when both values are
 * non-empty, so a missing app id or secret leaves the object unchanged.
 */
package unnamed;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：签名工具类
 */
public class SignUtils {

    private static final String keyFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});// 加密后的密钥字段名
    private static final String signFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});// 签名字段名
    private static final String algorithm = StringDecoder.decode(new byte[]{}, new byte[]{});// 签名算法
    private static final String charsetName = StringDecoder.decode(new byte[]{}, new byte[]{});// 字符集
    /**
     * Stays null until encryption of a non-empty raw secret succeeds, so an empty or failed
     * attempt is tried again on the next call; volatile lets the unlocked null check see a value
     * written under the lock.
     */
    private static volatile String cachedSecret;// Cached secret

    /**
     * 向jsonObject添加密钥和签名
     *
     * @param jsonObject JSON对象
     */
    public static void addSignature(JSONObject jsonObject) {
        String secret = getSecretKey();
        String signature = computeSignature(jsonObject);

        // Requiring both values means a secret is never sent without its signature, or the
        // reverse.
        if (!TextUtils.isEmpty(secret) && !TextUtils.isEmpty(signature)) {
            try {
                jsonObject.put(keyFieldName, secret);
                jsonObject.put(signFieldName, signature);
            } catch (JSONException e) {
                // The exception is printed and swallowed, and a field put before the failure stays
                // in the object.
                e.printStackTrace();
            }
        }
    }

    /**
     * 计算签名
     *
     * @param jsonObject JSON对象
     * @return 签名字符串
     */
    private static String computeSignature(JSONObject jsonObject) {
        String appId = getAppId();
        String signature = null;
        // Without an app id there is no Mac key, so null is returned and addSignature skips both
        // fields.
        if (TextUtils.isEmpty(appId)) {
            return signature;
        }
        String signSource = buildSignSource(jsonObject);
        try {
            signature = hmacHex(appId, signSource);
        } catch (Exception e) {
            // Any failure inside hmacHex leaves signature null, which also makes addSignature
            // skip.
            e.printStackTrace();
        }
        return signature;
    }

    /**
     * 构建签名源字符串
     *
     * @param jsonObject JSON对象
     * @return 签名源字符串
     */
    private static String buildSignSource(JSONObject jsonObject) {
        String token = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The token is read from a second field and decrypted only when the first field is empty
        // and the second is present; if decryption throws, the token keeps the undecrypted value.
        if (TextUtils.isEmpty(token) && jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            token = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                token = CryptoHelper.decryptString(token);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // optString yields an empty string and optLong yields 0 for absent keys, so a missing
        // field changes the source string without throwing.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}) + token + StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取原始密钥
     *
     * @return 原始密钥
     */
    private static String getRawSecret() {
        return ModuleManager.getModule(AppComponent.class).getSecret();
    }

    /**
     * 获取加密后的密钥
     *
     * @return 加密后的密钥
     */
    private static String getSecretKey() {
        // Once a secret is cached, calls return without taking the lock.
        if (cachedSecret == null) {
            synchronized (SignUtils.class) {
                String rawSecret = getRawSecret();
                try {
                    // The encrypted form, not the raw secret, is what gets cached and written into
                    // requests.
                    cachedSecret = !TextUtils.isEmpty(rawSecret) ? CryptoHelper.encryptString(rawSecret) : null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return cachedSecret;
    }

    /**
     * 生成HMAC签名
     *
     * @param secret 密钥
     * @param data   数据
     * @return 每个字节以三位十六进制字符表示的大写签名字符串
     */
    private static String hmacHex(String secret, String data) throws Exception {
        // The same charset encodes both the key and the data, so the signature depends on that
        // encoding.
        SecretKeySpec secretKeySpec = new SecretKeySpec(secret.getBytes(charsetName), algorithm);
        Mac mac = Mac.getInstance(algorithm);
        mac.init(secretKeySpec);
        byte[] bytes = mac.doFinal(data.getBytes(charsetName));
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // ORing with 0x100 forces three hex digits: byte 0x0A gives 0x10A, so "10a", and byte
            // -1 gives 0x1FF, so "1ff".
            String hex = Integer.toHexString(0xFF & b | 0x100);
            sb.append(hex);
            sb.substring(1, 3);
        }
        return sb.toString().toUpperCase();
    }

    /**
     * 获取应用ID
     *
     * @return 应用ID
     */
    private static String getAppId() {
        // The app id is fetched from the module on every signature rather than cached.
        return ModuleManager.getModule(AppComponent.class).getAppId();
    }
}
