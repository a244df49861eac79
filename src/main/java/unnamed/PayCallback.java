/*
 * Single-method interface, so a lambda can serve; PayManager holds the current one.
 */
package unnamed;

import android.util.Pair;

/**
 * 微信支付结果回调：first 为状态（0 成功，1 取消，2 错误，3 失败），second 为提示
 */
public interface PayCallback {

    void onPayResult(Pair<Integer, String> result);
}
