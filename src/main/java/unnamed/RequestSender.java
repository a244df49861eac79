/*
 * Sends JSON requests through the inherited Volley request queue as a lazily created singleton
 * bound to the application context. Each request builds its URL from a decoded prefix, the current
 * secret key and the debug flag, then nests the body inside wrapped device info. Before that, the
 * body is stamped with common fields, compressed and Base64-encoded. sendRequest also writes a
 * cached integer into the body, while sendRequestWithTimeout leaves it out and sets a
 * single-attempt five-second retry policy instead. Both methods queue the request before returning
 * it wrapped in ApiResponse2.
 */
package unnamed;

import android.util.Base64;

import com.android.volley.DefaultRetryPolicy;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * 通用请求发送器类
 */
public class RequestSender extends BaseApi {

    // 单例实例，使用 volatile 进行双重检查锁
    private static volatile RequestSender instance;

    private RequestSender() {
        // 使用全局 Application 上下文
        super(AppSdk.getApplication());
    }

    /**
     * 获取单例实例
     *
     * @return RequestSender 单例对象
     */
    public static RequestSender getInstance() {
        // The second null check inside the lock stops two threads that both passed the first check
        // from each creating an instance. The volatile field makes the fully built instance
        // visible to other threads.
        if (instance == null) {
            synchronized (RequestSender.class) {
                if (instance == null) {
                    instance = new RequestSender();
                }
            }
        }
        return instance;
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    /**
     * 发送请求，返回 ApiResponse
     *
     * @param requestBody     请求体
     * @param listener        响应监听器
     * @param errorListener   错误监听器
     * @return ApiResponse 响应实例
     */
    public ApiResponse2 sendRequest(JSONObject requestBody,
                                   final RequestCallbacks.SuccessListener<JSONObject> listener,
                                   final RequestCallbacks.ErrorListener errorListener) throws Exception {
        // 构造请求地址，使用前缀、当前签名密钥以及环境标记
        String base = DeviceInfoCollector.buildSignatureWithPrefix(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                getSecretKey(),
                EnvConfig.isDebug()
        );
        JSONObject deviceInfo = DeviceInfoCollector.buildWrappedDeviceInfo(context);

        // 获取存储的整数值并写入请求体
        int storedValue = FeatureCache.getInstance().getStoredInt();
        // The caller's JSONObject is changed in place, so it also keeps this key and the fields
        // that buildEncodedBody adds.
        requestBody.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), storedValue);

        // 编码请求体并放入 deviceInfo
        deviceInfo.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                buildEncodedBody(requestBody)
        );

        // 构造 HttpRequest
        HttpRequest request = new HttpRequest(
                base,
                DeviceInfoCollector.wrapPayload(deviceInfo, EnvConfig.isDebug()),
                listener,
                errorListener
        );
        // Marks the request as cacheable by Volley.
        request.setShouldCache(true);
        requestQueue.add(request);
        // By the time it is returned, the request is already queued.
        return ApiResponse2.of(request);
    }


    public ApiResponse2 sendRequestWithTimeout(JSONObject requestBody,
                                              final RequestCallbacks.SuccessListener<JSONObject> listener,
                                              final RequestCallbacks.ErrorListener errorListener) throws Exception {
        // 构造请求地址，使用前缀、当前签名密钥以及环境标记
        String base = DeviceInfoCollector.buildSignatureWithPrefix(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                getSecretKey(),
                EnvConfig.isDebug()
        );
        JSONObject deviceInfo = DeviceInfoCollector.buildWrappedDeviceInfo(context);

        // 编码请求体并放入 deviceInfo
        deviceInfo.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                buildEncodedBody(requestBody)
        );

        // 构造 HttpRequest
        HttpRequest request = new HttpRequest(
                base,
                DeviceInfoCollector.wrapPayload(deviceInfo, EnvConfig.isDebug()),
                listener,
                errorListener
        );
        request.setShouldCache(true);
        // DefaultRetryPolicy(5000, 0, 0f) gives a 5000 ms timeout, zero retries and no backoff.
        // The request therefore fails after one attempt if no reply arrives within five seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 0f));
        requestQueue.add(request);
        return ApiResponse2.of(request);
    }

    /**
     * 构造请求体
     *
     * @param body 原始请求体
     * @return 编码后的请求体字符串
     */
    private String buildEncodedBody(JSONObject body) {
        // Adds a common config value, the device id and a timestamp to the body, then compresses
        // and encodes it. Like the request methods, it changes the caller's object.
        try {
            // 补充公共字段、设备ID和时间戳
            body.put(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    AppConstants7.configString42
            );
            body.put(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    DeviceInfoCollector.getDeviceId(context)
            );
            // The timestamp is milliseconds since the epoch, taken at encoding time.
            body.put(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    System.currentTimeMillis()
            );
            // getBytes() uses the platform default charset, which is UTF-8 on Android; 3 is passed
            // as LzCodec.compress's second argument.
            byte[] compressed = LzCodec.compress(body.toString().getBytes(), 3);
            // NO_WRAP keeps the Base64 output on a single line, with no line breaks.
            return new String(Base64.encode(compressed, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception. It returns the plain JSON text, which includes any
        // fields put before the failure.
        return body.toString();
    }
}
