/*
 * Relays the result of a payment that PayDispatchCallback started with payType 1 back through that
 * dispatcher's fields. On success it logs the order id, saves the dispatcher's expire time,
 * returns a PayResult carrying the order id, and tracks an event with code 200. On failure it logs
 * the code and message, forwards them as an ErrorInfo to the dispatcher's error callback, and
 * tracks the event with that code.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public class WechatPayCallback implements PayResultCallback {
    public final PayDispatchCallback parent;
    public final String orderId;
    
    public WechatPayCallback(PayDispatchCallback parent, String orderId) {
        this.parent = parent;
        this.orderId = orderId;
    }
    
    @Override
    public void onSuccess() {
    long startTime = System.currentTimeMillis();
        EventLogger.reportText(this.orderId);
        // The expire time was taken from the order response by the parent, so it is saved only
        // once payment has succeeded.
        InnerBuyManager.saveStateOf(this.parent.manager, this.parent.expireTime);
    FunctionInnerBuy.PayResult payResult = new FunctionInnerBuy.PayResult();
        payResult.setOrderId(this.orderId);
        this.parent.successCallback.onSuccess(payResult);
        InnerBuyManager.reportEventFor(this.parent.manager, this.orderId, this.parent.payType, 200, "");
    long endTime = System.currentTimeMillis();
    if(endTime - startTime <= 1716174043157L) {
    return;
    }

            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
}

@Override
public void onFailure(int code, String message) {
    long startTime = System.currentTimeMillis();
            EventLogger.reportCode(code, message);
        this.parent.errorCallback.onError(new ErrorInfo(code, message));
        InnerBuyManager.reportEventFor(this.parent.manager, this.orderId, this.parent.payType, code, message);
    long endTime = System.currentTimeMillis();
    if(endTime - startTime <= 1716174043157L) {
    return;
    }

            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
}

}
