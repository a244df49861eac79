/*
 * Builds Volley requests that send a protobuf message as the HTTP body and deliver the reply as a
 * typed protobuf message. Callers get a ProtoRequestBuilder from newBuilder, set a response
 * prototype and optionally raw mode, and build3 copies those values into a ProtoRequestFactory.
 * createRequest then wraps them in a ProtobufRequest, wiring its success and error callbacks back
 * to this factory's deliverResponse and deliverError, which log and forward to the inherited
 * callback and listener. The builder's response prototype becomes the serialized request body, and
 * the message given to newBuilder is the type that replies are parsed into.
 */
package unnamed;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import com.android.volley.RetryPolicy;
import com.android.volley.DefaultRetryPolicy;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Request factory parameterised by the protobuf type T that successful replies are parsed into;
 * the inherited ApiRequest supplies method, url, headers, listener, callback and the retry counter
 * used here.
 */
public class ProtoRequestFactory<T extends Message> extends ApiRequest<ProtoRequestFactory<T>, T> {

    /**
     * Serialized as the request body by ProtobufRequest.getBody and printed as JSON in debug logs;
     * it is taken from the builder's responsePrototype.
     */
    private final Message requestMessage;
    /**
     * Passed to ProtobufRequest as the prototype whose newBuilderForType parses each successful
     * reply, so its concrete class fixes the reply type.
     */
    private final T message;
    /**
     * When true the whole HTTP body is parsed directly as T; when false it is first unwrapped from
     * a NetProtobuf.Response envelope.
     */
    private boolean raw;

    /**
     * Copies the builder's state through its static accessors, because those fields are private to
     * the nested class, and starts the inherited retry counter at zero.
     */
    public ProtoRequestFactory(ProtoRequestBuilder<T> builder) {
        super(builder);
        this.requestMessage = ProtoRequestBuilder.getResponsePrototype(builder);
        this.message = (T) ProtoRequestBuilder.getMessage(builder);
        this.raw = ProtoRequestBuilder.isRaw(builder);
        this.retryCount = 0;
    }

    /**
     * Fluent builder holding what the outer constructor needs; build3 checks the inherited url and
     * fills defaults before constructing the factory.
     */
    public static class ProtoRequestBuilder<T extends Message> extends ApiRequest.ApiRequestBuilder {

        /**
         * Set by setResponsePrototype; may stay null, in which case the request is sent with no
         * body.
         */
        private Message responsePrototype;
        /**
         * Assigned only through withMessage/setMessage, which newBuilder calls, so builders from
         * newBuilder always carry the caller's message.
         */
        private T message;
        /**
         * Defaults to the enveloped format; setRaw can only turn it on.
         */
        private boolean raw = false;

        /**
         * Static reader of the private prototype field, used by the outer constructor.
         */
        public static Message getResponsePrototype(ProtoRequestBuilder il) {
            long t1 = System.currentTimeMillis();
            Message pRMessage = il.responsePrototype;

            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716174043371L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return pRMessage;
        }

        public static Message getMessage(ProtoRequestBuilder il) {
            long t1 = System.currentTimeMillis();
            Message message = il.message;

            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716174043371L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return message;
        }

        /**
         * Static entry that sets the message on a raw-typed builder, letting newBuilder bypass
         * setMessage's generic parameter; returns the same builder instance.
         */
        public static ProtoRequestBuilder withMessage(ProtoRequestBuilder il, Message message) {
            long t1 = System.currentTimeMillis();
            ProtoRequestBuilder pRBuilder = il.setMessage(message);

            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716174043371L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return pRBuilder;
        }


        /**
         * Stores the message and returns this for chaining; an existing value is overwritten.
         */
        private ProtoRequestBuilder<T> setMessage(T message) {
            long t1 = System.currentTimeMillis();
            this.message = message;

            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716174043371L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Static reader of the raw flag for the outer constructor.
         */
        public static boolean isRaw(ProtoRequestBuilder il) {
            long t1 = System.currentTimeMillis();
            boolean raw = il.raw;

            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716174043371L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return raw;
        }

        /**
         * Private, so newBuilder is the only way to obtain a builder; the context and queue go to
         * the base builder.
         */
        private ProtoRequestBuilder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * Satisfies the base builder's build contract by delegating to build3, which returns the
         * specific type.
         */
        @Override
        public ApiRequest build2() {
            long t1 = System.currentTimeMillis();
            ProtoRequestFactory<T> tProtoRequestFactory = build3();

            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716174043371L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tProtoRequestFactory;
        }

        /**
         * Validates and constructs; the builder is passed as-is, so later changes to it do not
         * affect a factory already built.
         */
        public ProtoRequestFactory<T> build3() {
            long t1 = System.currentTimeMillis();
            // An absent JSON parameter object is replaced by an empty one so inherited code
            // reading jsonParams never sees null.
            if (jsonParams == null) {
                jsonParams = new JSONObject();
            }
            // A missing url is rejected before any factory exists; an empty string is not caught
            // here.
            if (url == null) {
                IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long t2 = System.currentTimeMillis();
                if (t2 - t1 > 1716174043371L) {
                    System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            ProtoRequestFactory<T> protoRequestFactory = new ProtoRequestFactory<>(this);
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716174043371L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return protoRequestFactory;
        }

        /**
         * Accepts any Message type, not only T; the value is later sent as the request body.
         */
        public <M extends Message> ProtoRequestBuilder<T> setResponsePrototype(M responsePrototype) {
            long t1 = System.currentTimeMillis();
            this.responsePrototype = responsePrototype;

            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716174043371L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Switches the built request to parse the HTTP body directly as T with no envelope.
         */
        public ProtoRequestBuilder<T> setRaw() {
            long t1 = System.currentTimeMillis();
            this.raw = true;

            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716174043371L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }

    /**
     * Error path for one request: logs method, url, request message as JSON, apiName and the error
     * text when debug logging is on, then forwards the error to the inherited listener if one is
     * set.
     */
    private void deliverError(String apiName, VolleyError error) {
        long t1 = System.currentTimeMillis();
        // The JSON conversion of the request message only runs inside this check, so its cost is
        // paid only with debug logging enabled.
        if (DebugLog.isEnabled()) {
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(requestMessage != null ? new JsonFormat().printToString(requestMessage) : "").toString());
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + apiName);
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(error != null ? error.getMessage() : "").toString());
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Without a listener the error is logged only and otherwise dropped.
        if (null != this.listener) {
            listener.onError(error);
        }
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716174043372L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success path: logs the request and reply, then hands the parsed reply to the inherited
     * callback, which is cast to SuccessListener.
     */
    private void deliverResponse(String apiName, Message response) {
        long t1 = System.currentTimeMillis();
        if (DebugLog.isEnabled()) {
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(requestMessage == null ? "" : new JsonFormat().printToString(requestMessage)).toString());
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + apiName);
            // For a null reply, or for reply classes whose simple name matches either of two
            // decoded names, a fixed line is logged instead of the JSON dump, so printToString is
            // never called on null.
            if (null == response || response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(response));
            }
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The cast requires callback to be a RequestCallbacks.SuccessListener; any other non-null
        // type throws ClassCastException here.
        if (this.callback != null) {
            ((RequestCallbacks.SuccessListener) this.callback).onSuccess(response);
        }

        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716174043372L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Main entry point: creates a builder on the request queue that ContextHelper returns for this
     * context and stores the given message as the reply prototype.
     */
    public static <T extends Message> ProtoRequestBuilder<T> newBuilder(Context context, T message) {
        long t1 = System.currentTimeMillis();
        ProtoRequestBuilder builder = ProtoRequestBuilder.withMessage(new ProtoRequestBuilder<>(context, ContextHelper.getRequestQueue(context)), message);

        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716174043372L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Creates the Volley request for apiName; the jsonObject argument is not read here, and the
     * returned request still has to be added to a queue by the caller.
     */
    @Override
    public Request<?> createRequest(final String apiName, JSONObject jsonObject) {
        long t1 = System.currentTimeMillis();
        // Both lambdas capture apiName so the factory's log lines can name the API the reply or
        // error belongs to.
        final RequestCallbacks.SuccessListener<T> success = (response) -> ProtoRequestFactory.this.deliverResponse(apiName, response);
        RequestCallbacks.ErrorListener error = (err) -> ProtoRequestFactory.this.deliverError(apiName, err);
        // apiName is passed in the token slot, so ProtobufRequest.getHeaders sends it as a header
        // value.
        final ProtobufRequest<T> protoBufRequest = new ProtobufRequest<>(method, url, apiName, requestMessage, message, raw, success, error);
        // The inherited headers value is used as the retry policy when present; otherwise a
        // default policy applies.
        if (null != headers) {
            protoBufRequest.setRetryPolicy(headers);
        } else {
            // Default policy: 10000 ms initial timeout, one retry, backoff multiplier 1.0, so the
            // retry also waits 10000 ms.
            RetryPolicy policy = new DefaultRetryPolicy(10000, 1, 1.0F);
            protoBufRequest.setRetryPolicy(policy);
        }
        if (DebugLog.isEnabled()) {
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // If a JSON array was set on the base request it is logged in place of the protobuf
            // request body.
            if (jsonArray != null) {
                DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonArray.toString());
            } else {
                DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(requestMessage != null ? new JsonFormat().printToString(requestMessage) : "").toString());
            }
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + apiName);
            DebugLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716174043372L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return protoBufRequest;
    }


    /**
     * Volley request whose network result stays as raw bytes; parsing into T happens when Volley
     * delivers the response, not during parseNetworkResponse.
     */
    public static class ProtobufRequest<T extends Message> extends Request<byte[]> {

        public static final int CODE_SUCCESS = 0;

        /**
         * Receives each parsed reply; when null, deliverProto skips parsing entirely.
         */
        private final RequestCallbacks.SuccessListener<T> listener;
        /**
         * Serialized fresh by getBody for each call; null means no request body.
         */
        private final MessageLite body;
        /**
         * Sent as the only request header when non-empty.
         */
        private final String token;
        /**
         * Only its type matters: newBuilderForType creates a builder of the same message class for
         * each reply.
         */
        private final T prototype;
        /**
         * Selects between direct parsing and the NetProtobuf.Response envelope in handleBytes.
         */
        private final boolean raw;
        /**
         * Guards the read of listener in deliverProto.
         */
        private final Object lock = new Object();

        /**
         * token may be empty or null, which makes getHeaders fall back to the base headers.
         */
        public ProtobufRequest(int method, String url, String token, MessageLite body,
                               T prototype, boolean raw, RequestCallbacks.SuccessListener<T> listener,
                               @Nullable RequestCallbacks.ErrorListener errorListener) {
            // Volley's error listener is adapted from RequestCallbacks.ErrorListener by method
            // reference; a null errorListener leaves Volley with no error callback.
            super(method, url, errorListener == null ? null : errorListener::onError);
            this.token = token;
            this.body = body;
            this.listener = listener;
            this.prototype = prototype;
            this.raw = raw;
        }


        /**
         * Returns the protobuf wire encoding of body, or null when there is none, which makes
         * Volley send an empty body.
         */
        @Override
        public byte[] getBody() {
            long t1 = System.currentTimeMillis();
            byte[] bytes;
            if (body != null) {
                bytes = body.toByteArray();
            } else {
                bytes = null;
            }
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716174043371L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bytes;
        }

        /**
         * Called by Volley with the bytes accepted in parseNetworkResponse; all parsing and error
         * routing is done by handleBytes.
         */
        @Override
        public void deliverResponse(byte[] response) {
            long t1 = System.currentTimeMillis();
            handleBytes(response);
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716174043371L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Turns reply bytes into either a success callback or a Volley error; any
         * InvalidProtocolBufferException from the envelope or from deliverProto ends as a
         * ParseError.
         */
        public void handleBytes(byte[] response) {
            long t1 = System.currentTimeMillis();
            try {
                // in raw mode the body is the message itself, otherwise it is wrapped in NetProtobuf.Response
                if (raw) {
                    deliverProto(ByteString.copyFrom(response));
                } else {
                    // Envelope mode: the outer message carries a status code, a message text and
                    // the payload bytes in data.
                    NetProtobuf.Response resp = NetProtobuf.Response.parseFrom(response);
                    if (DebugLog.isEnabled()) {
                        // Integer division decides how much is logged: 7999 payload bytes gives 7,
                        // so the whole envelope is printed; 8000 gives 8, so only the size in
                        // thousands is logged.
                        if (resp.getData().size() / 1000 <= 7) {
                            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(resp));
                        } else {
                            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + resp.getData().size() / 1000 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // A code of zero means success and the data bytes are parsed as T; any other
                    // code becomes a server error.
                    if (resp.getCode() == 0) {
                        deliverProto(resp.getData());
                    } else {
                        // Carries the server's code and message so the error listener can
                        // distinguish server-side failures from transport or parse errors.
                        YGServerError error = new YGServerError();
                        error.setErrorCode(resp.getCode());
                        error.setMessage(resp.getMsg());
                        deliverError(error);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The stack trace is printed only with debug logging on; the error is delivered
                // either way.
                if (DebugLog.isEnabled()) {
                    e.printStackTrace();
                }
                // The ParseError takes the protobuf exception's stack trace so the reported
                // failure points at the parse site.
                ParseError error = new ParseError(e);
                error.setStackTrace(e.getStackTrace());
                deliverError(error);
            }
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716174043371L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Content type for the request body; the value comes from a decoded constant.
         */
        @Override
        public String getBodyContentType() {
            long t1 = System.currentTimeMillis();
            String bodyContentType = StringDecoder.decode(new byte[]{}, new byte[]{});
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716174043371L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bodyContentType;
        }

        /**
         * Passes the raw bytes through unchanged with cache metadata from the response headers;
         * any exception while building that becomes a ParseError result.
         */
        @Override
        public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            long t1 = System.currentTimeMillis();
            Response<byte[]> tRequestCallbacks;
            try {
                tRequestCallbacks = Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                tRequestCallbacks = Response.error(new ParseError(e));
            }
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716174043371L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tRequestCallbacks;
        }

        /**
         * Either the base class headers, when token is empty or null, or a new map holding just
         * the token, so base headers are not merged in.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long t1 = System.currentTimeMillis();
            // TextUtils.isEmpty treats null and "" alike, so both fall back to the base headers.
            if (TextUtils.isEmpty(token)) {
                Map<String, String> headers = super.getHeaders();
                long t2 = System.currentTimeMillis();
                if (t2 - t1 > 1716174043371L) {
                    System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return headers;
            }
            // A fresh map is built on every call, so callers can modify it without affecting later
            // requests.
            Map<String, String> headers = new HashMap<>();
            headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716174043371L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }

        /**
         * Parses bs into a new T and passes it to the listener; a malformed payload throws before
         * the listener is called.
         */
        private void deliverProto(ByteString bs) throws InvalidProtocolBufferException {
            long t1 = System.currentTimeMillis();
            // With no listener nothing is parsed, so malformed data goes unnoticed in that case.
            if (listener != null) {
                final RequestCallbacks.SuccessListener<T> current;
                synchronized (lock) {
                    current = listener;
                }
                final T response;
                // mergeFrom on an empty builder of the prototype's type yields a new instance; the
                // prototype itself is not modified.
                response = (T) prototype.newBuilderForType().mergeFrom(bs).build();
                current.onSuccess(response);
            }
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716174043371L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


}
