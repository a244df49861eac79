/*
 * Sends POST requests that wrap a caller's JSONObject in an outer body and deliver the reply to
 * the given success and error listeners. Each method builds the URL with getHostCommerceNew, fills
 * the body under keys from IIi1Ill.li1llI1ll, and logs it through DebugLog. It then runs the
 * request via requestBuilder with the same retry policy. postCachedRequest adds a true flag to the
 * body. postRequestWithAction adds an action string and sends the data encrypted by CryptoHelper,
 * falling back to the plain object if that fails.
 */
package unnamed;

import com.android.volley.RetryPolicy;
import com.android.volley.DefaultRetryPolicy;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequestApi extends BaseApi2 {
    /**
     * Tag for the chunked debug logs of each outgoing body.
     */
    private static final String LOG_TAG = IIi1Ill.li1llI1ll(new byte[]{},
            new byte[]{});


    public JsonRequestApi(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    }

    public void postRequest(final JSONObject data,
                                   RequestCallbacks.SuccessListener<JSONObject> successListener,
                                   RequestCallbacks.ErrorListener errorListener) {
        String url = getHostCommerceNew(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));


        JSONObject body = new JSONObject();

        try {
            body.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        DebugLog.logDebugChunked(LOG_TAG, JsonFormatter.format(body.toString()));

        // 15000 ms initial timeout, one retry, backoff multiplier 1, so Volley raises the timeout
        // for the retry to 15000 + 15000 × 1 = 30000 ms.
        RetryPolicy retryPolicy = new DefaultRetryPolicy(15000, 1, 1f);

        requestBuilder().setUrl(url)
                .setParams(body)
                .setRetryPolicy(retryPolicy)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build().execute();
    }

    public void postCachedRequest(final JSONObject data,
                                   RequestCallbacks.SuccessListener<JSONObject> successListener,
                                   RequestCallbacks.ErrorListener errorListener) {
        String url = getHostCommerceNew(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));


        JSONObject body = new JSONObject();

        try {
            // Unlike postRequest, a true flag goes into the body before the data object.
            body.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), true);
            body.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        DebugLog.logDebugChunked(LOG_TAG, JsonFormatter.format(body.toString()));

        RetryPolicy retryPolicy = new DefaultRetryPolicy(15000, 1, 1f);

        requestBuilder().setUrl(url)
                .setParams(body)
                .setRetryPolicy(retryPolicy)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build().execute();
    }

    /**
     * 带action的接口，数据加密后发送
     */
    public void postRequestWithAction(String action, final JSONObject data,
                            RequestCallbacks.SuccessListener<JSONObject> successListener,
                            RequestCallbacks.ErrorListener errorListener) {
        String url = getHostCommerceNew(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));


        JSONObject body = new JSONObject();

        try {
            body.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), action);
            // With null data the body carries only the action, with neither payload nor flag.
            if (data != null) {
                String encryptedData = CryptoHelper.encryptString(data.toString());

                body.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), encryptedData);
                // The flag is written only after the encrypted payload is in place, so an
                // exception on an earlier line leaves it out.
                body.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), true);
            }
        } catch (Exception e) {
            // Any failure, in encryption or in writing the body, lands here and the unencrypted
            // data object goes into the body instead, so the request is still sent.
            e.printStackTrace();
            try {
                body.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), data);
            } catch (JSONException je) {
                je.printStackTrace();
            }
        }


        // Debug builds log the action and the plain data, not the encrypted body; any error while
        // logging is ignored.
        if (AppSdk.isDebugBuild() && data != null) {
            try {
                JSONObject log = new JSONObject();
                log.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), action);
                log.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), data);
                DebugLog.logDebugChunked(LOG_TAG, JsonFormatter.format(log.toString()));
            } catch (Exception e) {
            }
        }

        RetryPolicy retryPolicy = new DefaultRetryPolicy(15000, 1, 1f);

        requestBuilder().setUrl(url)
                .setParams(body)
                .setRetryPolicy(retryPolicy)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build().execute();
    }
}
