/*
 * It adds nothing to DelegatingHandler and only passes the wrapped Handler to the super
 * constructor.
 */
package unnamed;

import android.os.Handler;

/**
 * 包装 Handler 并捕获处理消息时的异常，即 {@link DelegatingHandler}
 */
public class HandlerProxy extends DelegatingHandler {

    public HandlerProxy(Handler handler) {
        super(handler);
    }
}
