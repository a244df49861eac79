/*
 * Results go to onConfigLoaded and errors to onConfigFailed. The Integer overload of onError turns
 * a null code into 0 and then calls the int overload, which passes the message on unchanged.
 * onConfigLoaded and onConfigFailed do nothing by default.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告位配置的请求结果。实现方覆写 onSuccess/onError 或 onConfigLoaded/onConfigFailed 之一即可。
 */
public interface AdCallback5 {

    default void onSuccess(PositionConfigBean bean) {
        onConfigLoaded(bean);
    }

    default void onError(int code, String message) {
        onConfigFailed(code, message);
    }

    default void onError(Integer code, String message) {
        onError(code == null ? 0 : code, message);
    }

    default void onConfigLoaded(PositionConfigBean bean) {
    }

    default void onConfigFailed(int code, String message) {
    }
}
