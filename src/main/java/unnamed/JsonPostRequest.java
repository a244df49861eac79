/*
 * A JSON request built on JsonApiRequest2. It gzip-compresses the body that the parent class
 * produces and adds one extra header to the parent's headers. Both constructors pass every
 * argument straight to the parent. The second constructor also forwards an expected code.
 */
package unnamed;

import com.android.volley.AuthFailureError;

import java.util.Map;

import org.json.JSONObject;

/**
 * post请求
 */
public class JsonPostRequest extends JsonApiRequest2 {

    /**
     * method is passed through as given, so this class does not itself force the HTTP method.
     */
    public JsonPostRequest(int method, String url, JSONObject jsonObject, String paramsJson, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        super(method, url, jsonObject, paramsJson, successListener, errorListener);
    }

    public JsonPostRequest(int method, String url, JSONObject jsonObject, String paramsJson, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener, int expectedCode) {
        super(method, url, jsonObject, paramsJson, successListener, errorListener, expectedCode);
    }

    // 压缩数据
    @Override
    public byte[] getBody() {
        long currentTimeMillis = System.currentTimeMillis();
        // Compression wraps whatever bytes the parent builds. Volley reads getBody when it sends
        // the request, so the compressed form is what gets sent.
        byte[] data = FileUtils4.gzipCompress(super.getBody());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043366L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long currentTimeMillis = System.currentTimeMillis();
        // The extra entry goes into the map the parent returns. put replaces any existing entry
        // with the same name.
        Map<String, String> headers = super.getHeaders();
        headers.put(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043366L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headers;
    }
}
