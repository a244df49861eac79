/*
 * The chain is built once, on first use and under the class lock, then reused for every later
 * call. The array order fixes which handler sees the data first.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * AdDispatcher.dispatch 的兜底：两个反射处理器都没接手跳转数据时，交给跳转处理链
 * （回到应用、打开网页、打开内容页、按字段放行，末尾不处理）；有节点接手才算放行。
 */
final class CheckChain {
    private static ChainHandler head;

    private CheckChain() {
    }

    static boolean isAllowed(Context context, String payload) {
        // Returns early, without building the chain, for a null context or an empty payload.
        if (context == null || TextUtils.isEmpty(payload)) {
            return false;
        }
        return chain().handle(context, payload);
    }

    private static synchronized ChainHandler chain() {
        if (head == null) {
            ChainHandler[] handlers = {new JumpActivityHandler(), new WebLaunchHandler(), new ContentLauncher(),
                    new AdResponseValidator(), new DefaultInterceptor()};
            // Links each handler to the next one; the last handler gets no successor, so the chain
            // ends there.
            for (int i = 0; i < handlers.length - 1; i++) {
                handlers[i].setNext(handlers[i + 1]);
            }
            head = handlers[0];
        }
        return head;
    }
}
