/*
 * Fluent builder that gathers request settings into the JsonApiRequest.Builder held in
 * requestHelper, plus an optional string map in extras, and then hands itself to ParsedJsonRequest
 * in build(). Each setter forwards one value and returns this, so calls can be chained in any
 * order before build(). Several method names do not match what they set, so go by the call inside
 * each method. Every method times its own body with System.currentTimeMillis and prints the
 * elapsed time with a decoded string when it exceeds a fixed threshold.
 */
package unnamed;

import com.android.volley.RetryPolicy;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdRequestBuilder {
    /**
     * Created once in the constructor and never replaced. ParsedJsonRequest receives this whole
     * builder, so this field and extras are what build() passes on.
     */
    public final JsonApiRequest.Builder requestHelper;
    /**
     * Stays null until the first putExtra call, so any code reading it must handle null.
     */
    public Map<String, String> extras;

    /**
     * Private, so instances come only from create(), which adds the timing wrapper.
     */
    private AdRequestBuilder(Context context) {
        
        requestHelper = JsonApiRequest.createBuilder(context);
    }

    public static AdRequestBuilder create(Context context) {
        long startTime = System.currentTimeMillis();
        AdRequestBuilder builder = new AdRequestBuilder(context);
        long elapsed = System.currentTimeMillis() - startTime;
        // Only a printout depends on this check; the builder is returned either way.
        if (elapsed > 1716174049369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Despite its name, this sets the retry policy on requestHelper, not a callback.
     */
    public AdRequestBuilder withCallback(RetryPolicy retryPolicy) {
        long startTime = System.currentTimeMillis();
        requestHelper.setRetryPolicy(retryPolicy);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * The int is passed to requestHelper as the request method, not as a count.
     */
    public AdRequestBuilder setCount(int method) {
        long startTime = System.currentTimeMillis();
        requestHelper.setMethod(method);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public AdRequestBuilder putExtra(String key, String value) {
        long startTime = System.currentTimeMillis();
        // The map is created lazily on first use, so builders without extras keep a null field.
        if (extras == null) {
            extras = new HashMap<>();
        }

        // A repeated key replaces the earlier value; a HashMap also accepts null keys and values.
        extras.put(key, value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Registers the success listener, which receives a JSONObject.
     */
    public AdRequestBuilder withJsonCallback(RequestCallbacks.SuccessListener<JSONObject> listener) {
        long startTime = System.currentTimeMillis();
        requestHelper.setSuccessListener(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public AdRequestBuilder withJsonArray(JSONArray array) {
        long startTime = System.currentTimeMillis();
        requestHelper.setParamArray(array);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * T is chosen by the caller and is not checked here. Each call creates a new request from the
     * builder's current state.
     */
    public <T> ParsedJsonRequest<T> build() {
        long startTime = System.currentTimeMillis();
        ParsedJsonRequest<T> request = new ParsedJsonRequest<>(this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    public AdRequestBuilder withJson(JSONObject params) {
        long startTime = System.currentTimeMillis();
        requestHelper.setParams(params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Despite its name, the string is set as the request URL.
     */
    public AdRequestBuilder withKey(String url) {
        long startTime = System.currentTimeMillis();
        requestHelper.setUrl(url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Registers the error listener on requestHelper.
     */
    public AdRequestBuilder withListener(RequestCallbacks.ErrorListener listener) {
        long startTime = System.currentTimeMillis();
        requestHelper.setErrorListener(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * The int is passed on as the request timeout, not a type.
     */
    public AdRequestBuilder withType(int timeout) {
        long startTime = System.currentTimeMillis();
        requestHelper.setTimeout(timeout);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }
    
}
