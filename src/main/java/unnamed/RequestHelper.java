/*
 * Sends a request through an API object's builder and turns the outcome into an ApiResponse for
 * the caller. The body parameters are filled by an optional callback, the URL comes from the path,
 * and the success and error listeners convert results before the request is executed. A successful
 * body is parsed by Gson into the model class; a YGServerError becomes a fresh model carrying the
 * server's error code; other errors and failed conversions become ApiResponse.failure. Each method
 * times itself and prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class RequestHelper {
    public static <T extends BaseModel> void sendJsonRequest(BaseApi2 api, Object requestTag, int requestMethod, String path, Class<T> modelClass, @Nullable ResponseListener2<JSONObject> paramsCallback, @NonNull ResponseListener2<ApiResponse<T>> responseCallback) {
        long t0 = System.currentTimeMillis();
        api.requestBuilder()
                .setUrl(api.getUrl(path))
                .setParams(createJsonParams(paramsCallback))
                .setSuccessListener(new RequestCallbacks.SuccessListener() {
                    public void onJsonResponse(JSONObject response) {
                        long t1 = System.currentTimeMillis();
                        // The success flag is set in code after parsing rather than read back from
                        // the body; a parse error or a null model lands in the catch and is
                        // reported as failure.
                        try {
                            BaseModel model = new GsonBuilder()
                                    .create()
                                    .fromJson(response.toString(), modelClass);
                            model.setSuccess(true);
                            responseCallback.accept(ApiResponse.success(modelClass.cast(model)));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            responseCallback.accept(ApiResponse.failure());
                        }
                        // Only the time spent parsing and delivering is measured here, not the
                        // network round trip.
                        long t2 = System.currentTimeMillis() - t1;
                        if (t2 > 1716174043364L) {
                            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object response) {
                        long t1 = System.currentTimeMillis();
                        // The cast sits outside the try in onJsonResponse, so a response that is
                        // not a JSONObject throws here instead of reaching the failure callback.
                        onJsonResponse((JSONObject) response);
                        long t2 = System.currentTimeMillis() - t1;
                        if (t2 > 1716174043364L) {
                            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new RequestCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long t1 = System.currentTimeMillis();
                        // Server errors are delivered through ApiResponse.success with a model
                        // whose success flag is false, so callers must check the model's flag and
                        // code to tell them apart from real successes.
                        if (error instanceof YGServerError) {
                            try {
                                YGServerError ygServerError = (YGServerError) error;
                                // This needs an accessible no-argument constructor on the model
                                // class; if creation fails the exception is printed and control
                                // falls through to the plain failure below.
                                T errorModel = (T) modelClass.newInstance();
                                errorModel.setCode(ygServerError.getErrorCode());
                                errorModel.setSuccess(false);
                                responseCallback.accept(ApiResponse.success(modelClass.cast(errorModel)));
                                // Returning here skips the timing print at the end of this
                                // listener.
                                return;
                            } catch (InstantiationException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                        responseCallback.accept(ApiResponse.failure());

                        long t2 = System.currentTimeMillis() - t1;
                        if (t2 > 1716174043363L) {
                            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setMethod(requestMethod)
                .build()
                .execute();
        long t3 = System.currentTimeMillis() - t0;
        if (t3 > 1716174043364L) {
            System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns a non-null object: an empty one for a null callback, and if the callback
     * throws, the keys it added before throwing are kept.
     */
    private static JSONObject createJsonParams(@Nullable ResponseListener2<JSONObject> paramsCallback) {
        long t0 = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        if (paramsCallback == null) {
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1716174043364L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return params;
        }
        try {
            paramsCallback.accept(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long t2 = System.currentTimeMillis() - t0;
        if (t2 > 1716174043364L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }

    public static <T> void logElapsedTime(Object requestTag, String path, Class<T> modelClass, ResponseListener2<JSONObject> paramsCallback, ResponseListener2<ApiResponse<T>> responseCallback) {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716174043364L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
