/*
 * Forwards each message to the wrapped Handler's handleMessage, catching any Exception and
 * printing its stack trace instead of letting it propagate.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * 代理处理器，用于包装原始Handler并在处理消息时捕获异常。
 * 通过此代理防止直接在业务Handler内抛出异常导致崩溃。
 */
public class DelegatingHandler extends Handler {

    private Handler delegate;

    public DelegatingHandler(Handler callback) {
        this.delegate = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            delegate.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
