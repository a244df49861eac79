/*
 * Sends requests to a commerce endpoint through the request builder inherited from BaseApi2. The
 * two public methods build the same URL from getHostCommerceNew and pass the caller's JSON success
 * and error listeners straight through. They differ only in the method code handed to setMethod,
 * which is 1 for the post variant and 0 for the get variant. getFunName resolves its name string
 * each time it is called.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class CommerceRequest extends BaseApi2 {
    private final String funName = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

    public CommerceRequest(Context application) {
        super(application);
    }

    @Override
    public String getFunName() {
        long tick = System.currentTimeMillis();
        String funName = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1716174042393L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * The call returns as soon as execute() is called; the outcome reaches the caller only through
     * responseListener or errorListener.
     */
    public void postHostCommerce(RequestCallbacks.SuccessListener<JSONObject> responseListener, RequestCallbacks.ErrorListener errorListener) {
        long tick = System.currentTimeMillis();
        String url = getHostCommerceNew(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

        requestBuilder()
                .setUrl(url)
                .setSuccessListener(responseListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1716174042393L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same URL and listeners as postHostCommerce; only the method code passed to setMethod is 0
     * here instead of 1.
     */
    public void getHostCommerce(RequestCallbacks.SuccessListener<JSONObject> responseListener, RequestCallbacks.ErrorListener errorListener) {
        long tick = System.currentTimeMillis();
        String url = getHostCommerceNew(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

        requestBuilder()
                .setUrl(url)
                .setSuccessListener(responseListener)
                .setErrorListener(errorListener)
                .setMethod(0)
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1716174042393L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
