/*
 * Posts a JSON object through the request builder inherited from BaseApi2, using a URL made by
 * getUrl and passing the given listeners straight to the builder.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class JsonRequest extends BaseApi2 {

    private final String tag = StringDecoder.decode(new byte[] {}, new byte[] {});

    public JsonRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    // 直接传递JSON对象的方法
    public void postJson(
            @NonNull JSONObject jsonObject,
            RequestCallbacks.SuccessListener<JSONObject> success,
            RequestCallbacks.ErrorListener fail) {

        // 自动拼接URL
        String url = getUrl(
                StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {}));

        // The builder is configured, built and executed in one chain with method code 1, and the
        // caller's success and fail listeners are handed on unchanged.
        requestBuilder()
                .setUrl(url)
                .setParams(jsonObject)
                .setSuccessListener(success)
                .setErrorListener(fail)
                .setMethod(1)
                .build()
                .execute();
    }

    // 该方法不执行任何操作
    public void fetchData(
            int pageIndex,
            String types,
            String latitude,
            String openType,
            String areaCodeUrl,
            RequestCallbacks.SuccessListener<JSONObject> success,
            RequestCallbacks.ErrorListener fail) {

    }
}
