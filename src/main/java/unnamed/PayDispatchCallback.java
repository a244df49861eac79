/*
 * Handles the create-order response from purchase. It reads an order id, an encrypted payload and
 * an expire time, decrypts the payload, and starts a payment through the module for payType 1 or
 * 2. It passes a WechatPayCallback or AlipayPayCallback that holds a reference back to this
 * object. Those callbacks later read the manager, callbacks, pay type and stored expire time from
 * these fields. A null response, or any exception while decrypting or starting the payment,
 * reaches errorCallback with -1.
 */
package unnamed;

import android.app.Activity;

import org.json.JSONObject;

public class PayDispatchCallback implements RequestCallbacks.SuccessListener {
    public final Activity activity;
    public final InnerBuyManager manager;
    public final ErrorCallback errorCallback;
    public final int payType;
    public final BooleanCallback successCallback;
    /**
     * Set by handleResponse before the payment starts; the pay-result callbacks save it only when
     * payment succeeds.
     */
    public long expireTime;
    
    @Override
    public void onSuccess(Object response) {
        long startTime = System.currentTimeMillis();
        handleResponse((JSONObject) response);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174043157L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public PayDispatchCallback(InnerBuyManager manager, ErrorCallback errorCallback,
                           int payType, BooleanCallback successCallback,
                           Activity activity) {
        this.manager = manager;
        this.errorCallback = errorCallback;
        this.payType = payType;
        this.successCallback = successCallback;
        this.activity = activity;
    }
    
    public void handleResponse(JSONObject response) {
    long startTime = System.currentTimeMillis();
    if(response == null) {
            this.errorCallback.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{},new byte[]{})));
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1716174043157L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
    }

    String orderId = response.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
            String encrypted = response.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        long expireTime = response.optLong(StringDecoder.decode(new byte[]{},new byte[]{}));
            this.expireTime = expireTime;

    try {
    String decrypted = CipherUtils.decryptString(encrypted);
    // A payType other than 1 or 2 starts no payment and calls neither callback; purchase passes
    // only 1 or 2.
    if(this.payType == 1) {
            ModuleManager.getModule(AdService.class).startWxPay(InnerBuyManager.getApplication(this.manager), decrypted,
                                new WechatPayCallback(this, orderId));
    } else if(this.payType == 2) {
            ModuleManager.getModule(AliasSourceOne.class).pay(this.activity, decrypted,
                                    orderId, new AlipayPayCallback(this, orderId));
    }
    }
    catch(Exception e) {
            EventLogger.reportCode(-1, StringDecoder.decode(new byte[]{},new byte[]{}));
    this.errorCallback.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{},new byte[]{})));
    }

    long endTime = System.currentTimeMillis();
    if(endTime - startTime > 1716174043157L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
    }
}

    }
