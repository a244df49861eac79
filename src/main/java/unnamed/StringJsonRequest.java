/*
 * Builds a Volley GET request whose response body comes back as a String, and sends both success
 * and failure through logging and then to the caller's handlers. createBuilder returns a Builder
 * tied to the context's request queue, and the Builder refuses to build unless a url is set.
 * createRequest wraps the method name in two listeners that forward to deliverResponse or
 * deliverError. Those methods log the request method, url, JSON params and outcome when DebugLog
 * is enabled, then call callback or listener. Only the inherited url and the GET method reach the
 * StringRequest.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import unnamed.RequestCallbacks.ErrorListener;
import unnamed.RequestCallbacks.SuccessListener;

public final class StringJsonRequest extends ApiRequest<StringJsonRequest, String> {

	/**
	 * Passes the builder to ApiRequest; this constructor sets none of the fields read later, such
	 * as url, jsonParams, callback or listener.
	 */
	public StringJsonRequest(ApiRequestBuilder<StringJsonRequest, String> builder) {
		super(builder);
	}

	/**
	 * Runs on the success path from the listener made in createRequest. When DebugLog is enabled
	 * it logs the method, url, JSON params and response, writing empty text for null params or a
	 * null response. It then passes the response to callback, or drops it silently when no
	 * callback is set.
	 */
	private void deliverResponse(final String methodName, String response) {
	long timestamp = System.currentTimeMillis();
	    
		if (DebugLog.isEnabled()) {
			DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
			DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
			DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
			DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
			DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonParams != null ? jsonParams.toString() : ""));
			DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + methodName);
			DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response : ""));
			DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		if (callback != null) {
			callback.onSuccess(response);
		}

		timestamp = System.currentTimeMillis() - timestamp;
		if (timestamp > 1716174043359L)
		System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	
	    
	/**
	 * Every builder made here shares the RequestQueue that ContextHelper holds for this context,
	 * so requests from separate builders go through the same queue.
	 */
	public static ApiRequestBuilder<StringJsonRequest, String> createBuilder(Context context) {
	long timestamp = System.currentTimeMillis();
	
		ApiRequestBuilder<StringJsonRequest, String> ret = new Builder(context, ContextHelper.getRequestQueue(context));
	
		timestamp = System.currentTimeMillis() - timestamp;
		if (timestamp > 1716174043359L)
		System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return ret;
	}
	    
	/**
	 * Mirrors deliverResponse for failures: a null error logs an empty message but is still passed
	 * on to listener, so listener must handle a null argument.
	 */
	private void deliverError(String methodName, VolleyError error) {
	long timestamp = System.currentTimeMillis();
	
		if (DebugLog.isEnabled()) {
			DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
			DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
			DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
			DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
			DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonParams != null ? jsonParams.toString() : ""));
			DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + methodName);
			DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
			DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		if (listener != null) {
			listener.onError(error);
		}

		timestamp = System.currentTimeMillis() - timestamp;
		if (timestamp > 1716174043359L)
		System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	@Override
	public Request<?> createRequest(final String methodName, JSONObject params) {
		long timestamp = System.currentTimeMillis();
		
		// methodName is final so both anonymous listeners can capture it and pass it on to the
		// delivery methods, which only use it in their log lines.
		SuccessListener<String> successListener = new SuccessListener<String>() {
			@Override
			public void onSuccess(String response) {
				deliverResponse(methodName, response);
			}

		};

		ErrorListener errorListener = new ErrorListener() {
			@Override
			public void onError(VolleyError error) {
				deliverError(methodName, error);
			}

		};

		// The request always uses GET and the inherited url; the params argument is not passed on,
		// so a caller's JSON reaches only the debug log.
		StringRequest ret = new StringRequest(Request.Method.GET, url, successListener, errorListener);
		
		timestamp = System.currentTimeMillis() - timestamp;
        if (timestamp > 1716174043359L)
        System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return ret;
	}

	/**
	 * Builder gathers the shared request settings from ApiRequestBuilder and produces a
	 * StringJsonRequest that reads them through its superclass.
	 */
	public static class Builder extends ApiRequestBuilder<StringJsonRequest, String> {

		public Builder(Context context, RequestQueue queue) {
			super(context, queue);
		}

		public StringJsonRequest buildStringJsonRequest() {
		long timestamp = System.currentTimeMillis();
		
			// With no url, building stops with IllegalArgumentException after the timing check, so
			// a caller must set the url before calling either build method.
			if (url == null) {
			
			    IllegalArgumentException ret = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
			    
			    timestamp = System.currentTimeMillis() - timestamp;
    			if (timestamp > 1716174043358L)
    			System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
    			
			    throw ret;
			}
			final StringJsonRequest ret = new StringJsonRequest(this);
			
			timestamp = System.currentTimeMillis() - timestamp;
			if (timestamp > 1716174043358L)
			System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return ret;
		}
		
		/**
		 * Delegates so that the generic ApiRequestBuilder entry point gets the same url check as
		 * the direct call.
		 */
		@Override
		public StringJsonRequest build2() {
		long timestamp = System.currentTimeMillis();
		
			StringJsonRequest ret = buildStringJsonRequest();
			
			timestamp = System.currentTimeMillis() - timestamp;
			if (timestamp > 1716174043358L)
			System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return ret;
			
		}
	}
}
