/*
 * Three outcomes of an Alipay authorization: success carrying the AlipayAuthBean, cancel, or an
 * error message.
 */
package unnamed;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

/**
 * 支付宝授权结果
 */
public interface AlipayAuthListener {
    void onSuccess(AlipayAuthBean authBean);

    void onCancel();

    void onError(String message);
}
