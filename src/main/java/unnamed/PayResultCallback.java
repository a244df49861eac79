/*
 * Success has its own method, so type only tells failure kinds apart.
 */
package unnamed;

/** 微信支付结果：type 2 未安装微信，3 出错，1 取消 */
public interface PayResultCallback {

    void onSuccess();

    void onFailure(int type, String message);
}
