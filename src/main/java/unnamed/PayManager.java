/*
 * Eagerly built singleton holding at most one PayCallback. A later setPayCallback replaces the
 * earlier one, so a second payment started before the first reports overwrites the first one's
 * callback.
 */
package unnamed;

/**
 * 持有当前一次微信支付的结果回调（WxPayHelper 发起支付时设置）
 */
public class PayManager {

    private static final PayManager INSTANCE = new PayManager();

    private PayCallback payCallback;

    public static PayManager getInstance() {
        return INSTANCE;
    }

    public PayCallback getPayCallback() {
        return payCallback;
    }

    public void setPayCallback(PayCallback payCallback) {
        this.payCallback = payCallback;
    }
}
