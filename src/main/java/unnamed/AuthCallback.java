/*
 * Result callback with two branches: onSuccess carries a BidToken, onError only a message string.
 */
package unnamed;

/** 支付宝授权结果 */
public interface AuthCallback {

    void onSuccess(BidToken token);

    void onError(String message);
}
